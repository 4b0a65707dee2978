package com.allavex.market.entity;

/**
 * A shop's question and answer.
 */
public class FaqBean {
    private long faqId;
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }
}
