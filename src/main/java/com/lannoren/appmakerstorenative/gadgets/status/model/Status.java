package com.lannoren.appmakerstorenative.gadgets.status.model;

/**
 * A status a user can take in a status gadget: a title shown on a colour ("#rrggbb").
 * Java, so that Kotlin callers may use both {@code status.color} and {@code status.getColor()}.
 */
public class Status {
    private int id;
    private String title;
    private String color;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
