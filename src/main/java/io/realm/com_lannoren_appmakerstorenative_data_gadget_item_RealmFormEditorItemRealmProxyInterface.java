/*
 * Declares the Realm accessor pairs for one element of a form: its title, help text, element type,
 * position and the flags that mark it as mandatory, conditional, an address or a sender email.
 * Content is held in several links. These are a single RealmObjectValue, three RealmLists of
 * TitleObject, a list of locations, a list of select options and a Photo, alongside a plain String
 * value. Each getter has a matching setter backed by the Realm proxy.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmObjectValue;
import com.lannoren.appmakerstorenative.data.gadget_item.TitleObject;
import com.lannoren.appmakerstorenative.data.realm.FormEditorLocation;
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption;
import com.lannoren.appmakerstorenative.data.realm.Photo;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$title();

    void realmSet$title(String value);

    long realmGet$gadgetId();

    void realmSet$gadgetId(long value);

    boolean realmGet$isMandatory();

    void realmSet$isMandatory(boolean value);

    String realmGet$titleHelp();

    void realmSet$titleHelp(String value);

    boolean realmGet$isAddress();

    void realmSet$isAddress(boolean value);

    String realmGet$elementType();

    void realmSet$elementType(String value);

    boolean realmGet$isSenderEmail();

    void realmSet$isSenderEmail(boolean value);

    boolean realmGet$isConditional();

    void realmSet$isConditional(boolean value);

    String realmGet$video_link();

    void realmSet$video_link(String value);

    String realmGet$wrong_answer_text();

    void realmSet$wrong_answer_text(String value);

    /**
     * Position is an int that defaults to 0 when unset, so several elements can share position 0.
     */
    int realmGet$position();

    void realmSet$position(int value);

    boolean realmGet$isKeepAfterSubmit();

    void realmSet$isKeepAfterSubmit(boolean value);

    /**
     * Single link that can be null; the plain String value further down is a separate field, and
     * setting one does not change the other.
     */
    RealmObjectValue realmGet$objectValue();

    void realmSet$objectValue(RealmObjectValue value);

    /**
     * Three lists share the TitleObject type, each under its own field, so elements written to one
     * do not appear in the others.
     */
    RealmList<TitleObject> realmGet$masse();

    void realmSet$masse(RealmList<TitleObject> value);

    RealmList<FormEditorLocation> realmGet$locations();

    void realmSet$locations(RealmList<FormEditorLocation> value);

    RealmList<FormEditorSelectOption> realmGet$selectOptions();

    void realmSet$selectOptions(RealmList<FormEditorSelectOption> value);

    RealmList<TitleObject> realmGet$lastested();

    void realmSet$lastested(RealmList<TitleObject> value);

    RealmList<TitleObject> realmGet$tippsted();

    void realmSet$tippsted(RealmList<TitleObject> value);

    String realmGet$value();

    void realmSet$value(String value);

    Photo realmGet$photo();

    void realmSet$photo(Photo value);
}
