/*
 * Holds one line of a take-away order: the product, an optional subproduct and size, price,
 * quantity, discount and nested subproduct lines. It is filled from JSON through its Gson names
 * and passed between Android components as a Parcelable. Identity rests only on itemId, quantity
 * can be scaled by the product's pack size, and price prints with two decimals.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class OrderItem implements Parcelable{

    public RealmTakeAwayItem product;

    @SerializedName("subproduct")
    public TakeAwayPrice subProduct;
    public double price;

    @SerializedName("item_id")
    public long itemId;

    public int quantity;
    public float discount;

    @SerializedName("initial_price")
    public double initialPrice;

    @SerializedName("subproducts")
    public List<OrderItem> subProducts;

    public TakeAwayPrice size;

    public boolean available;

    @SerializedName("item_type")
    public String itemType;

    @Override
    public int hashCode() {
        return (int) itemId;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof OrderItem) {
            return itemId == ((OrderItem) o).itemId;
        } else {
            return !(hashCode() != o.hashCode());
        }
    }

    @Override
    public String toString() {
        return String.valueOf(product);
    }

    /**
     * Counts units rather than packs. With quantity 3 and a product packing 6, this returns 18; a
     * missing product, or a pack size of zero or less, leaves quantity as is.
     */
    public int getQuantity() {
        if (product != null && product.getQuantityInPack() > 0) {
            return quantity * product.getQuantityInPack();
        } else {
            return quantity;
        }
    }

    public OrderItem() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, since Parcel values carry no
        // names; a new field has to be added at the same position in both.
        dest.writeParcelable(this.product, flags);
        dest.writeParcelable(this.subProduct, flags);
        dest.writeDouble(this.price);
        dest.writeLong(this.itemId);
        dest.writeInt(this.quantity);
        dest.writeFloat(this.discount);
        dest.writeDouble(this.initialPrice);
        dest.writeTypedList(this.subProducts);
        dest.writeParcelable(this.size, flags);
        dest.writeString(this.itemType);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
    }

    protected OrderItem(Parcel in) {
        this.product = in.readParcelable(RealmTakeAwayItem.class.getClassLoader());
        this.subProduct = in.readParcelable(TakeAwayPrice.class.getClassLoader());
        this.price = in.readDouble();
        this.itemId = in.readLong();
        this.quantity = in.readInt();
        this.discount = in.readFloat();
        this.initialPrice = in.readDouble();
        // Nested subproduct lines are rebuilt with this class's own CREATOR, so lines can contain
        // lines.
        this.subProducts = in.createTypedArrayList(OrderItem.CREATOR);
        this.size = in.readParcelable(TakeAwayPrice.class.getClassLoader());
        this.itemType = in.readString();
        this.available = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrderItem> CREATOR = new Parcelable.Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel source) {
            return new OrderItem(source);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    public String getFormattedPrice() {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so 4.5
        // becomes "4.50" and 10 becomes "10.00".
        return String.format(Locale.US, "%.2f", price);
    }
}
