package com.allavex.guild.entity;

/**
 * One catalog share of a guild's contribution pie. catalogName and percentage (in percent, 25
 * draws a quarter) come from the server; the rest is drawing state set by PieView.
 */
public class GuildPieEntry {

    private String catalogName;
    private float percentage;
    private transient int color;
    private transient float currentStartAngle;
    private transient float sweepAngle;

    public String getCatalogName() {
        return catalogName;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getCurrentStartAngle() {
        return currentStartAngle;
    }

    public void setCurrentStartAngle(float currentStartAngle) {
        this.currentStartAngle = currentStartAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
}
