package com.lannoren.appmakerstorenative.gadgets.poi;

/**
 * The page a POI's geofence notification opens (the item's "push_page").
 */
public enum Pages {
    CALL_PHONE("call_phone"),
    SMS_PHONE("sms_phone"),
    YOUTUBE_URL("youtube_url"),
    FACEBOOK_URL("facebook_url"),
    EMAIL("email"),
    QR_IMAGE("qr_image"),
    DETAILS("details");

    private final String text;

    Pages(String text) {
        this.text = text;
    }

    /** The page named by the text; the place's details for any other text. */
    public static Pages getPageByText(String text) {
        for (Pages page : values()) {
            if (page.text.equals(text)) return page;
        }
        return DETAILS;
    }
}
