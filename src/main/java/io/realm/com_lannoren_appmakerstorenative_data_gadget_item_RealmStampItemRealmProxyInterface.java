/*
 * Declares the accessor pairs for a stamp item record. It mixes primitive ints and a boolean,
 * boxed Doubles, two Photo links and two RealmList to-many links. Every stored field is reached
 * only through its own realmGet$ and realmSet$ pair.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.data.realm.RealmStampLocation;

public interface com_lannoren_appmakerstorenative_data_gadget_item_RealmStampItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$issuedMessage();
    public void realmSet$issuedMessage(String value);
    public Photo realmGet$photo();
    public void realmSet$photo(Photo value);
    /**
     * lastPhoto is a second Photo link, independent of photo.
     */
    public Photo realmGet$lastPhoto();
    public void realmSet$lastPhoto(Photo value);
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
    public int realmGet$intervalMinutes();
    public void realmSet$intervalMinutes(int value);
    public String realmGet$timeIntervalAccuracy();
    public void realmSet$timeIntervalAccuracy(String value);
    public boolean realmGet$isUnlimited();
    public void realmSet$isUnlimited(boolean value);
    /**
     * issuances and locations are RealmList links. Their setters take a whole list, not a single
     * element.
     */
    public RealmList<RealmIssuance> realmGet$issuances();
    public void realmSet$issuances(RealmList<RealmIssuance> value);
    public int realmGet$radius();
    public void realmSet$radius(int value);
    public RealmList<RealmStampLocation> realmGet$locations();
    public void realmSet$locations(RealmList<RealmStampLocation> value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    /**
     * latitude and longitude are boxed Double, unlike the primitive int radius. They can therefore
     * hold null where radius cannot.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
}
