/*
 * Declares accessor pairs for a QR-code item record. It has two primitive long keys, one Photo
 * link and a set of String fields. Every field is read and written only through its own realmGet$
 * and realmSet$ pair.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.Photo;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmQrcodeItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * image is the only link to another object here; every field other than the two ids and image
     * is a String.
     */
    public Photo realmGet$image();
    public void realmSet$image(Photo value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$smsPhone();
    public void realmSet$smsPhone(String value);
    public String realmGet$smsText();
    public void realmSet$smsText(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    /**
     * type is a free String, and this interface neither limits its values nor ties it to the other
     * fields.
     */
    public String realmGet$type();
    public void realmSet$type(String value);
}
