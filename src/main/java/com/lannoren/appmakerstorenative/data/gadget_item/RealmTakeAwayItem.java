/*
 * Realm-stored model of one takeaway catalog entry, which is either a category or a sellable item
 * depending on its type string. Gson fills it from JSON through the SerializedName keys, and
 * Android passes it between components as a Parcel. getParentId chooses the parent link by type,
 * getMaxAvailableQuantity merges the stock limit with the per-order cap, and deleteCascade removes
 * the child objects this record holds. The field order in writeToParcel must match the Parcel
 * constructor exactly. rootItem, nextItem and prevItem are Realm-ignored links that exist only in
 * memory.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.SubProduct;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Locale;

public class RealmTakeAwayItem extends RealmObject implements RealmItem, Parcelable {
    /**
     * The constants from here to FIELD_TYPE hold the same text as the Java field names below, so
     * renaming one of those fields means changing its constant as well.
     */
    public static final String FIELD_BARCODE1 = "barcode1";

    public static final String FIELD_BARCODE2 = "barcode2";

    public static final String FIELD_DESCRIPTION = "description";

    public static final String FIELD_ID = "id";

    public static final String FIELD_SUBTITLE = "subtitle";

    public static final String FIELD_NAME = "name";

    public static final String FIELD_TYPE = "type";

    /**
     * These are the values the type field is compared against. isCategory checks only
     * TYPE_CATEGORY, so any other string, null included, is treated as not a category.
     */
    public static final String TYPE_CATEGORY = "category";

    public static final String TYPE_ITEM = "item";

    public static final String FIELD_IS_PROMO = "isPromo";

    /**
     * Realm primary key, so no two stored objects of this class can share an id.
     */
    @PrimaryKey
    private long id;

    private String type;

    private String name;

    private String description;

    private String subtitle;

    private Photo photo;

    private String vendor;

    private float price;

    /**
     * Boxed so that null can mean no custom price was set. The parcel code writes it with
     * writeValue so that null survives the round trip.
     */
    private Float customPrice;

    private String barcode1;

    private String barcode2;

    @SerializedName("deleted_at")
    private String deletedAt;

    @SerializedName("is_subscription")
    private boolean is_subscription;

    @SerializedName("disable_invoice_discount")
    private boolean disabledInvoiceDiscount;

    @SerializedName("priced_sizes")
    private RealmList<TakeAwayPrice> pricedSizes;

    @SerializedName("status")
    private TakeAwayStatus status;

    @SerializedName("subproducts")
    private RealmList<SubProduct> subproducts;

    /**
     * getMaxAvailableQuantity uses this value for stock, not remainingQuantity.
     */
    @SerializedName("remaining_qty_for_calculations")
    private int remainingQuantityForCalculations;

    @SerializedName("remaining_qty")
    private int remainingQuantity;

    @SerializedName("remaining_qty_alert")
    private int remainingQuantityAlert;

    /**
     * When true, stock is not a limit. getMaxAvailableQuantity then uses Integer.MAX_VALUE in
     * place of the remaining count.
     */
    @SerializedName("remaining_qty_not_limited")
    private boolean remainingQuantityNotLimited;

    @SerializedName("pieces_in_pack")
    private int quantityInPack;

    @SerializedName("initial_price")
    private float initialPrice;

    private float discount;

    @SerializedName("items_count")
    private int itemsCount;

    @SerializedName("products_count")
    private int productsCount;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("added_widget_id")
    private Long addedWidgetId;

    @SerializedName("category_id")
    private Long categoryId;

    /**
     * Realm does not store this field, but writeToParcel does write it. It survives passing
     * between components and is lost when the object is loaded again from Realm.
     */
    @Ignore
    private RealmTakeAwayItem rootItem;

    @SerializedName("show_packs_for_one")
    private boolean showPacksForOne;

    @SerializedName("show_price_if_zero")
    private boolean showPriceIfZero;

    /**
     * A null value means there is no per-order cap. Only the null check is used in calculations.
     * The cap value itself comes from maxQuantityPerOrderForCalc.
     */
    @SerializedName("max_qty_per_order")
    private Integer maxQuantityPerOrder;

    @SerializedName("max_qty_per_order_for_calculations")
    private int maxQuantityPerOrderForCalc;

    private int position;

    @SerializedName("sub_gadget_ids")
    private RealmList<RealmLong> subGadgetIds;

    /**
     * getParentId returns this as the parent for categories only. Items use categoryId instead.
     */
    @SerializedName("parent_id")
    private Long gadgetParentId;

    @SerializedName("total_pages_count")
    private int totalPagesCount;

    /**
     * There is no getter for this, but it is the first value written to and read from the parcel.
     */
    @SerializedName("updated_at")
    private long updatedAt;

    /**
     * Ignored by Realm and not included in the parcel, so these neighbour links are null after a
     * parcel round trip.
     */
    @Ignore
    private RealmTakeAwayItem nextItem;

    @Ignore
    private RealmTakeAwayItem prevItem;

    @SerializedName("base_qty")
    private Integer baseQty;

    @Override
    public void setGadgetId(long gadgetId) {

    }

    /**
     * Returns the name, which may be null when no name was set.
     */
    @Override
    public String toString() {
        return getName();
    }

    public boolean isShowPriceIfZero() {
        return showPriceIfZero;
    }

    /**
     * Categories and items keep their parent in different fields. A category with gadgetParentId 5
     * returns 5. An item with categoryId 9 returns 9 whatever gadgetParentId holds.
     */
    public Long getParentId() {
        return isCategory() ? gadgetParentId : categoryId;
    }

    public boolean isIs_subscription() {
        return is_subscription;
    }

    public void setIs_subscription(boolean is_subscription) {
        this.is_subscription = is_subscription;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public Integer getBaseQty () {
        return baseQty;
    }

    public boolean isCategory() {
        return TYPE_CATEGORY.equals(getType());
    }

    /**
     * Removes the owned children but not this object itself. The caller must be inside a Realm
     * write transaction. deleteAllFromRealm deletes the listed objects from the Realm, not just
     * the links to them. photo and status go through RealmUtils.deleteNotNull instead.
     */
    @Override
    public void deleteCascade() {
        subGadgetIds.deleteAllFromRealm();
        RealmUtils.deleteNotNull(getPhoto());
        RealmUtils.deleteNotNull(getStatus());
        subproducts.deleteAllFromRealm();
    }

    public Float getCustomPrice() {
        return customPrice;
    }

    public void setCustomPrice(Float customPrice) {
        this.customPrice = customPrice;
    }

    public void setTotalPagesCount(int totalPagesCount) {
        this.totalPagesCount = totalPagesCount;
    }

    public int getTotalPagesCount() {
        return totalPagesCount;
    }

    public void setInitialPrice(float initialPrice) {
        this.initialPrice = initialPrice;
    }

    public List<RealmLong> getSubGadgetIds() {
        return subGadgetIds;
    }

    public int getMaxQuantityPerOrderForCalc() {
        return maxQuantityPerOrderForCalc;
    }

    public Integer getMaxQuantityPerOrder() {
        return maxQuantityPerOrder;
    }

    /**
     * True only when there is no per-order cap and stock is also unlimited.
     * getMaxAvailableQuantity uses this as its early exit.
     */
    public boolean isQuantityNotLimited() {
        return maxQuantityPerOrder == null && remainingQuantityNotLimited;
    }

    /**
     * Combines the stock limit with the per-order cap. Example: stock is limited with
     * remainingQuantityForCalculations 12, maxQuantityPerOrder is set, and
     * maxQuantityPerOrderForCalc is 10, so the result is min(10, 12) = 10. With no cap the result
     * is 12. With unlimited stock and a cap it is min(10, MAX_VALUE) = 10.
     */
    public int getMaxAvailableQuantity() {
        if (isQuantityNotLimited()) {
            return Integer.MAX_VALUE;
        }

        int maxQuantity = remainingQuantityNotLimited ? Integer.MAX_VALUE : remainingQuantityForCalculations;

        // The presence of a cap is decided by the boxed field, but the number compared is the
        // ForCalc value.
        if (maxQuantityPerOrder != null) {
            maxQuantity = Math.min(getMaxQuantityPerOrderForCalc(), maxQuantity);
        }

        return maxQuantity;
    }

    public boolean isShowPacksForOne() {
        return showPacksForOne;
    }

    public boolean isDisabledInvoiceDiscount() {
        return disabledInvoiceDiscount;
    }

    public RealmTakeAwayItem getNextItem() {
        return nextItem;
    }

    public void setNextItem(RealmTakeAwayItem nextItem) {
        this.nextItem = nextItem;
    }

    public RealmTakeAwayItem getPrevItem() {
        return prevItem;
    }

    public void setPrevItem(RealmTakeAwayItem prevItem) {
        this.prevItem = prevItem;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public void setProductsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    public RealmTakeAwayItem getRootItem() {
        return rootItem;
    }

    public void setRootItem(RealmTakeAwayItem rootItem) {
        this.rootItem = rootItem;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setGadgetParentId(Long gadgetParentId) {
        this.gadgetParentId = gadgetParentId;
    }

    public Long getAddedWidgetId() {
        return addedWidgetId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Locale.US keeps a dot as the decimal separator on every device locale. For example, 3.5
     * becomes "3.50".
     */
    public String getFormattedPrice() {
        return String.format(Locale.US, "%.2f", price);
    }

    public float getInitialPrice() {
        return initialPrice;
    }

    public String getFormattedInitialPrice() {
        return String.format(Locale.US, "%.2f", initialPrice);
    }

    public String getBarcode1() {
        return barcode1;
    }

    public String getBarcode2() {
        return barcode2;
    }

    public float getDiscount() {
        return discount;
    }

    /**
     * Whole discounts print without decimals, and others print with one decimal place. For
     * example, 15.0 gives "15" and 7.5 gives "7.5".
     */
    public String getFormattedDiscount() {
        if (discount == (int) discount) {
            return String.valueOf((int) discount);
        } else {
            return String.format(Locale.US, "%.1f", discount);
        }
    }

    public int getRemainingQuantity() {
        return remainingQuantity;
    }

    public int getRemainingQuantityAlert() {
        return remainingQuantityAlert;
    }

    public boolean isRemainingQuantityNotLimited() {
        return remainingQuantityNotLimited;
    }

    public int getQuantityInPack() {
        return quantityInPack;
    }

    public String getType() {
        return type;
    }

    public String getVendor() {
        return vendor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Photo getPhoto() {
        return photo;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * These photo getters return null when there is no photo instead of throwing.
     */
    public String getOriginalPhoto() {
        return photo != null ? photo.getOriginal() : null;
    }

    public String getLargePhoto() {
        return photo != null ? photo.getLarge() : null;
    }

    public String getSmallPhoto() {
        return photo != null ? photo.getSmall() : null;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public List<TakeAwayPrice> getPricedSizes() {
        return pricedSizes;
    }

    public TakeAwayStatus getStatus() {
        return status;
    }

    public List<SubProduct> getSubproducts() {
        return subproducts;
    }

    public int getRemainingQuantityForCalculations() {
        return remainingQuantityForCalculations;
    }

    /**
     * Realm requires model classes to have a public no-argument constructor.
     */
    public RealmTakeAwayItem() {
    }

    /**
     * The values are written in a fixed order that the Parcel constructor reads back one by one.
     * Adding, removing or reordering a value here without the same change there shifts every later
     * read. Booleans are stored as bytes 1 or 0. Boxed numbers use writeValue so that nulls are
     * kept.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.updatedAt);
        dest.writeLong(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.subtitle);
        // Writes the nested photo object together with this item, so Photo must be Parcelable.
        dest.writeParcelable(this.photo, flags);
        dest.writeString(this.vendor);
        dest.writeFloat(this.price);
        dest.writeValue(this.customPrice);
        dest.writeString(this.barcode1);
        dest.writeString(this.barcode2);
        dest.writeString(this.deletedAt);
        dest.writeByte(this.disabledInvoiceDiscount ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.pricedSizes);
        dest.writeParcelable(this.status, flags);
        dest.writeTypedList(this.subproducts);
        dest.writeInt(this.remainingQuantityForCalculations);
        dest.writeInt(this.remainingQuantity);
        dest.writeInt(this.remainingQuantityAlert);
        dest.writeByte(this.remainingQuantityNotLimited ? (byte) 1 : (byte) 0);
        dest.writeInt(this.quantityInPack);
        dest.writeFloat(this.initialPrice);
        dest.writeFloat(this.discount);
        dest.writeInt(this.itemsCount);
        dest.writeInt(this.productsCount);
        dest.writeString(this.categoryName);
        dest.writeValue(this.addedWidgetId);
        dest.writeValue(this.gadgetParentId);
        dest.writeValue(this.categoryId);
        // Written recursively, so a root item's own rootItem is written too, down the whole chain.
        dest.writeParcelable(this.rootItem, flags);
        dest.writeByte(this.showPacksForOne ? (byte) 1 : (byte) 0);
        dest.writeValue(this.maxQuantityPerOrder);
        dest.writeInt(this.maxQuantityPerOrderForCalc);
        dest.writeInt(this.position);
        // Reads the list through its getter. The Parcel constructor fills the same list back
        // through the same getter.
        dest.writeTypedList(this.getSubGadgetIds());
        dest.writeValue(this.baseQty);
        dest.writeByte(this.is_subscription ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showPriceIfZero ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalPagesCount);
    }

    /**
     * Builds an unmanaged copy that is not attached to any Realm. Each list is created as an empty
     * RealmList before readTypedList, because that call appends into the list it is given.
     */
    protected RealmTakeAwayItem(Parcel in) {
        this.updatedAt = in.readLong();
        this.id = in.readLong();
        this.type = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.subtitle = in.readString();
        this.photo = in.readParcelable(Photo.class.getClassLoader());
        this.vendor = in.readString();
        this.price = in.readFloat();
        // The cast matches writeValue on the other side, and a null written there comes back as
        // null.
        this.customPrice = (Float) in.readValue(Float.class.getClassLoader());
        this.barcode1 = in.readString();
        this.barcode2 = in.readString();
        this.deletedAt = in.readString();
        this.disabledInvoiceDiscount = in.readByte() != 0;
        this.pricedSizes = new RealmList<>();
        in.readTypedList(this.pricedSizes, TakeAwayPrice.CREATOR);
        this.status = in.readParcelable(TakeAwayStatus.class.getClassLoader());
        this.subproducts = new RealmList<>();
        in.readTypedList(this.subproducts, SubProduct.CREATOR);
        this.remainingQuantityForCalculations = in.readInt();
        this.remainingQuantity = in.readInt();
        this.remainingQuantityAlert = in.readInt();
        this.remainingQuantityNotLimited = in.readByte() != 0;
        this.quantityInPack = in.readInt();
        this.initialPrice = in.readFloat();
        this.discount = in.readFloat();
        this.itemsCount = in.readInt();
        this.productsCount = in.readInt();
        this.categoryName = in.readString();
        this.addedWidgetId = (Long) in.readValue(Long.class.getClassLoader());
        this.gadgetParentId = (Long) in.readValue(Long.class.getClassLoader());
        this.categoryId = (Long) in.readValue(Long.class.getClassLoader());
        // Uses this class's own CREATOR recursively, mirroring the nested write of rootItem.
        this.rootItem = in.readParcelable(RealmTakeAwayItem.class.getClassLoader());
        this.showPacksForOne = in.readByte() != 0;
        this.maxQuantityPerOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxQuantityPerOrderForCalc = in.readInt();
        this.position = in.readInt();
        this.subGadgetIds = new RealmList<>();
        in.readTypedList(this.getSubGadgetIds(), RealmLong.CREATOR);
        this.baseQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.is_subscription = in.readByte() != 0;
        this.showPriceIfZero = in.readByte() != 0;
        this.totalPagesCount = in.readInt();
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances and arrays when reading a Parcel. It passes the work
     * to the protected constructor.
     */
    public static final Creator<RealmTakeAwayItem> CREATOR = new Creator<RealmTakeAwayItem>() {
        @Override
        public RealmTakeAwayItem createFromParcel(Parcel in) {
            return new RealmTakeAwayItem(in);
        }

        @Override
        public RealmTakeAwayItem[] newArray(int size) {
            return new RealmTakeAwayItem[size];
        }
    };
}
