/*
 * Constant string keys, one per kind of gadget. As interface fields they are implicitly public,
 * static and final, so they can be compared with equals or used as switch labels. The string
 * value, not the constant name, is what gets matched.
 */
package com.lannoren.appmakerstorenative.gadgets;

public interface GadgetKey {
    String INFORMATION = "information";
    String POI = "poi";
    String BLOG = "blog";
    String NEWS = "news";
    String ABOUT_US = "about_us";
    String FACEBOOK = "facebook";
    String TWITTER = "twitter";
    String PHOTO = "photo";
    /**
     * The value differs from the constant's name, and code matching NEWSFEED compares against this
     * string.
     */
    String NEWSFEED = "dogpal";
    String FB_LIKE = "fblike";
    String STAMP = "stamp";
    String PROMO = "promo";
    String EVENTS = "events";
    String GOODS = "goods";
    String LINKS = "links";
    String BOOKING = "booking";
    String QRCODE = "qrcode";
    String ADMOB = "admob";
    String EMPLOYEES = "employees";
    String FORECAST = "forecast";
    String EMAIL = "email";
    String SHARE = "share";
    String TELEGRAM = "telegram";
    String FORM_EDITOR = "form_editor";
    String TAKE_AWAY = "take_away";
    String GO_TO_WEB = "gotoweb";
    String PODCASTS = "podcasts";
    String APARAT = "aparat";
    String YOU_TUBE = "you_tube";
    String RADIO = "radio";
    String INSTAGRAM = "instagram";
    String FLICKR = "flickr";
}
