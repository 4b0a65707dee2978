package com.allavex.market.entity;

/**
 * One sort tab of the category filter: icon, label, direction and the column it sorts by.
 */
public class FilterBean {
    public enum State {
        NORMAL, UP, DOWN
    }

    private final int icon;
    private final String content;
    private State state;
    private final String param;

    public FilterBean(int icon, String content, State state, String param) {
        this.icon = icon;
        this.content = content;
        this.state = state;
        this.param = param;
    }

    public int getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getParam() {
        return param;
    }
}
