/*
 * Stores one entry that is either a plain item or a category, depending on its type string, as a
 * Realm object whose fields Gson fills from snake_case JSON keys through the @SerializedName
 * mappings. The public field-name constants feed Realm queries, such as filtering by type,
 * coordinates, a user's rating, the upper-cased title or position. The child list in items is
 * marked @Ignore, so Realm never stores it. deleteCascade removes the photo and the contents of
 * three linked lists. writeToParcel and the Parcel constructor must handle fields in exactly the
 * same order.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class RealmInformationItem extends RealmObject implements RealmItem, RealmChildItem, RealmSearchableItem, Parcelable {

    /**
     * Values of type; isCategory tests for TYPE_CATEGORY, and any other value, including null,
     * counts as not a category.
     */
    public static final String TYPE_ITEM = "item";
    public static final String TYPE_CATEGORY = "category";

    /**
     * Field names for Realm queries; they must match the Java field names, which are what Realm
     * uses as column names.
     */
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_LATITUDE = "latitude";
    public static final String FIELD_LONGITUDE = "longitude";
    public static final String FIELD_ID = "id";
    /**
     * Link path through the ratings list, so a query on it matches items having any rating with
     * the given userId.
     */
    public static final String FIELD_USER_RATING = "ratings.userId";
    public static final String FIELD_SEARCHABLE_TITLE = "searchableTitle";
    public static final String FIELD_POSITION = "position";
    public static final String FIELD_DISTANCE = "distance";

    /**
     * Realm keeps at most one object per id, so writing an object with an existing id replaces the
     * stored one.
     */
    @PrimaryKey
    private long id;
    private long gadgetId;
    @SerializedName("parent_id")
    private long parentId;
    @SerializedName("category_id")
    private long categoryId;
    private String type;
    private Photo photo;
    private String address;
    private String title;
    private String description;
    private int distance;
    /**
     * Boxed so that a missing coordinate stays null instead of becoming 0.0; the parcel code uses
     * writeValue and readValue to keep that null.
     */
    private Double latitude;
    private Double longitude;
    @SerializedName("is_team_editing")
    private boolean isTeamEditing;
    @SerializedName("is_team_adding")
    private boolean isTeamAdding;
    private RealmList<RealmContact> contacts;
    private int position;
    @SerializedName("show_km")
    private boolean isShowDistance;

    /* search */
    private String searchableTitle;

    private RealmList<RealmString> tags;
    private RealmList<InfoRating> ratings;
    private RealmList<RealmLong> subGadgetIds;
    @SerializedName("show_photo")
    private boolean showPhoto;
    @SerializedName("show_map_first")
    private boolean showMapFirst;

    @SerializedName("total_items_count")
    private int totalItemsCount;

    /**
     * Realm neither persists nor loads this list, and the parcel code skips it, so it stays null
     * unless the field is assigned directly.
     */
    @Ignore
    private RealmList<RealmInformationItem> items;

    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isTeamEditing() {
        return isTeamEditing;
    }

    public boolean isTeamAdding() {
        return isTeamAdding;
    }

    public void setTeamAdding(boolean teamAdding) {
        isTeamAdding = teamAdding;
    }

    public void setTeamEditing(boolean teamEditing) {
        isTeamEditing = teamEditing;
    }

    /**
     * May return null, since items is never filled from Realm or from a parcel.
     */
    public List<? extends RealmItem> getItems() {
        return items;
    }

    public RealmList<RealmContact> getContacts() {
        return contacts;
    }

    @Override
    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public long getParentId() {
        return parentId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getType() {
        return type;
    }

    /**
     * The constant sits on the left so a null type yields false instead of throwing.
     */
    public boolean isCategory() {
        return TYPE_CATEGORY.equals(type);
    }

    public Photo getPhoto() {
        return photo;
    }

    public RealmList<RealmString> getTags() {
        return tags;
    }

    public String getAddress() {
        return address;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public RealmList<InfoRating> getRatings() {
        return ratings;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public boolean isShowDistance() {
        return isShowDistance;
    }

    public void setShowDistance(boolean showDistance) {
        isShowDistance = showDistance;
    }

    /**
     * Null when there is no photo, as is getLargePhoto.
     */
    public String getOriginalPhoto() {
        return photo != null ? photo.getOriginal() : null;
    }

    public String getLargePhoto() {
        return photo != null ? photo.getLarge() : null;
    }

    public boolean isShowMapFirst() {
        return showMapFirst;
    }

    public boolean isShowPhoto() {
        return showPhoto;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public RealmList<RealmLong> getSubGadgetIds() {
        return subGadgetIds;
    }

    @Override
    public void deleteCascade() {
        // Photo goes through a helper that skips null, whereas the three lists are used directly
        // and so must be non-null here.
        RealmUtils.deleteNotNull(photo);
        // Elements are removed from Realm, not just unlinked. Run this inside a write transaction
        // while this object is still valid, that is, before deleting the item itself.
        subGadgetIds.deleteAllFromRealm();
        ratings.deleteAllFromRealm();
        contacts.deleteAllFromRealm();
    }

    /**
     * Joins tag values with ", ", with no separator after the last. For tags "a", "b", "c" the
     * loop appends "a", then ", ", then "b", then ", ", then "c", giving "a, b, c". An empty list
     * gives an empty builder, and a null list gives null.
     */
    public CharSequence getTagsFromList() {
        if (getTags() == null)
            return null;

        SpannableStringBuilder tagFormatted = new SpannableStringBuilder();
        for (int j = 0; j < getTags().size(); j++) {
            tagFormatted.append(getTags().get(j).getValue());
            if (j < getTags().size() - 1) {
                tagFormatted.append(", ");
            }
        }
        return tagFormatted;
    }

    @Override
    public void updateSearchFieldsToUpperCase() {
        // Refreshes the upper-cased copy used by FIELD_SEARCHABLE_TITLE queries; after any change
        // to title it must be called again, or searches match the old title.
        searchableTitle = RealmSearchableItem.getInUpperCase(title);
    }

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public RealmInformationItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.gadgetId);
        dest.writeLong(this.parentId);
        dest.writeLong(this.categoryId);
        dest.writeString(this.type);
        dest.writeParcelable(this.photo, flags);
        dest.writeTypedList(this.tags);
        dest.writeString(this.address);
        dest.writeString(this.title);
        dest.writeString(this.searchableTitle);
        dest.writeString(this.description);
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeTypedList(this.ratings);
        dest.writeTypedList(this.contacts);
        dest.writeInt(this.position);
        dest.writeInt(this.distance);
        dest.writeByte(this.isTeamEditing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTeamAdding ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.subGadgetIds);
        dest.writeInt(this.totalItemsCount);
        dest.writeByte(this.showPhoto ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showMapFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowDistance ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each list is a new RealmList
     * filled through its element CREATOR, so the result is an unmanaged copy not tied to any
     * Realm.
     */
    protected RealmInformationItem(Parcel in) {
        this.id = in.readLong();
        this.gadgetId = in.readLong();
        this.parentId = in.readLong();
        this.categoryId = in.readLong();
        this.type = in.readString();
        this.photo = in.readParcelable(Photo.class.getClassLoader());
        this.tags = new RealmList<>();
        in.readTypedList(this.tags, RealmString.CREATOR);
        this.address = in.readString();
        this.title = in.readString();
        this.searchableTitle = in.readString();
        this.description = in.readString();
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.ratings = new RealmList<>();
        in.readTypedList(this.ratings, InfoRating.CREATOR);
        this.contacts = new RealmList<>();
        in.readTypedList(this.contacts, RealmContact.CREATOR);
        this.position = in.readInt();
        this.distance = in.readInt();
        this.isTeamEditing = in.readByte() != 0;
        this.isTeamAdding = in.readByte() != 0;
        this.subGadgetIds = new RealmList<>();
        in.readTypedList(this.subGadgetIds, RealmLong.CREATOR);
        this.totalItemsCount = in.readInt();
        this.showPhoto = in.readByte() != 0;
        this.showMapFirst = in.readByte() != 0;
        this.isShowDistance = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel, and it delegates to the protected
     * constructor.
     */
    public static final Creator<RealmInformationItem> CREATOR = new Creator<RealmInformationItem>() {
        @Override
        public RealmInformationItem createFromParcel(Parcel source) {
            return new RealmInformationItem(source);
        }

        @Override
        public RealmInformationItem[] newArray(int size) {
            return new RealmInformationItem[size];
        }
    };
}
