/*
 * Immutable holder for one feed entry: an image URL, a title, a description and a date, where the
 * title and the date each come with a link. All values are set once in the constructor and only
 * read back through the getters.
 */
package com.lannoren.appmakerstorenative.gadgets.facebook;

import java.util.ArrayList;
import java.util.Date;

public class FacebookItem {

    private String urlImage;
    private String title;
    private String urlTitle;
    private String description;
    private Date date;
    private String urlDate;

    public FacebookItem(String urlImage, String title, String urlTitle, String description, Date date, String urlDate) {
        this.urlImage = urlImage;
        this.title = title;
        this.urlTitle = urlTitle;
        this.description = description;
        this.date = date;
        this.urlDate = urlDate;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public String getDescription() {
        return description;
    }

    public Date getDate() {
        return date;
    }

    public String getUrlDate() {
        return urlDate;
    }


    /**
     * Named subclass of ArrayList with no members of its own, giving a concrete, non-generic type
     * for a list of items.
     */
    public static class FacebookItemsList extends ArrayList<FacebookItem> {
    }
}
