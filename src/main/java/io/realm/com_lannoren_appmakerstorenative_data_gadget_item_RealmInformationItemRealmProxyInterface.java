/*
 * Declares the Realm accessor pairs for an information entry. It holds text fields, an optional
 * coordinate pair, a photo link, ordering and distance values, a parent id, a category id and
 * display flags. Ratings, tags, contacts and sub-gadget ids are separate RealmLists of linked
 * objects. Each getter has a matching setter backed by the Realm proxy.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.RealmString;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmInformationItemRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$title();

    void realmSet$title(String value);

    /**
     * The searchable title is a separate column from the title, so code that changes the title has
     * to set it as well to keep the two in step.
     */
    String realmGet$searchableTitle();

    void realmSet$searchableTitle(String value);

    String realmGet$description();

    void realmSet$description(String value);

    String realmGet$address();

    void realmSet$address(String value);

    /**
     * Latitude and longitude are boxed Doubles, so either can be null when no location is set;
     * unboxing without a check throws NullPointerException.
     */
    Double realmGet$latitude();

    void realmSet$latitude(Double value);

    Double realmGet$longitude();

    void realmSet$longitude(Double value);

    Photo realmGet$photo();

    void realmSet$photo(Photo value);

    int realmGet$position();

    void realmSet$position(int value);

    int realmGet$distance();

    void realmSet$distance(int value);

    String realmGet$type();

    void realmSet$type(String value);

    long realmGet$gadgetId();

    void realmSet$gadgetId(long value);

    /**
     * Parent and category ids are plain longs with no link, so the referenced records are looked
     * up separately and read as 0 when unset.
     */
    long realmGet$parentId();

    void realmSet$parentId(long value);

    int realmGet$totalItemsCount();

    void realmSet$totalItemsCount(int value);

    boolean realmGet$showPhoto();

    void realmSet$showPhoto(boolean value);

    RealmList<InfoRating> realmGet$ratings();

    void realmSet$ratings(RealmList<InfoRating> value);

    /**
     * Tags are stored as RealmString objects rather than Strings, so each tag is its own Realm
     * object inside the list.
     */
    RealmList<RealmString> realmGet$tags();

    void realmSet$tags(RealmList<RealmString> value);

    RealmList<RealmContact> realmGet$contacts();

    void realmSet$contacts(RealmList<RealmContact> value);

    boolean realmGet$isShowDistance();

    void realmSet$isShowDistance(boolean value);

    boolean realmGet$isTeamEditing();

    void realmSet$isTeamEditing(boolean value);

    boolean realmGet$isTeamAdding();

    void realmSet$isTeamAdding(boolean value);

    long realmGet$categoryId();

    void realmSet$categoryId(long value);

    /**
     * Sub-gadget ids use RealmLong wrappers in the same way, giving one linked object for each id.
     */
    RealmList<RealmLong> realmGet$subGadgetIds();

    void realmSet$subGadgetIds(RealmList<RealmLong> value);

    boolean realmGet$showMapFirst();

    void realmSet$showMapFirst(boolean value);
}
