/*
 * Models a take-away order as sent by the server: tax and delivery settings, status, payment,
 * custom fields and options, its order lines and a QR code image. Orders sort newest first by
 * their RFC 3339 creation time and print as a comma-separated list of their lines. They move
 * between Android components as a Parcelable whose write and read orders mirror each other.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.google.api.client.util.DateTime;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayOrder implements Parcelable, Comparable<TakeAwayOrder> {

    /**
     * uniqueId has no Gson name and is set here only by the Parcel constructor; it is still
     * written and read so that it survives parceling.
     */
    private long uniqueId;
    public List<Long> widgets;
    public long id;

    @SerializedName("tax_percent")
    public float taxPercent;

    @SerializedName("delivery_price")
    public float deliveryPrice;

    public String status;

    @SerializedName("custom_fields")
    public List<EndUserCustomField> customFields;

    @SerializedName("custom_options")
    public List<TACustomOption> customOptions;

    @SerializedName("tax_is_included")
    public boolean taxIsIncluded;

    @SerializedName("tax_title")
    public String taxTitle;

    @SerializedName("qr_code_image")
    public Photo qrCodeImage;// QR code image
    /**
     * Constants for the two deliveryType values named in this class.
     */
    public static final String DELIVERY_TYPE_PICK_UP = "pick_up";
    public static final String DELIVERY_TYPE_DELIVERY = "delivery";

    @SerializedName("delivery_type")
    public String deliveryType;

    @SerializedName("payment_solution")
    public String paymentSolution;

    @SerializedName("text")
    public String text;

    @SerializedName(value = "items")
    public List<OrderItem> items;

    @SerializedName(value = "total_price")
    public double totalPrice;

    @SerializedName(value = "created_at")
    public String createdAt;

    @Override
    public String toString() {
        // A null list gives the fallback text, while an empty list gives an empty string.
        if (items != null) {
            StringBuilder sb = new StringBuilder();
            int count = items.size();
            for (OrderItem item : items) {
                sb.append(item.toString());
                // count reaches zero at the last item, so no separator trails; items A, B and C
                // give "A, B, C".
                if (--count != 0) {
                    sb.append(", ");
                }
            }
            return sb.toString();
        } else {
            return "No items in cart";
        }
    }

    // newest orders first
    @Override
    public int compareTo(TakeAwayOrder another) {
        // Both timestamps become epoch milliseconds. Comparing the other's time to this one's
        // reverses natural order: with this at 10:00 and another at 09:00 the result is negative,
        // so this sorts first.
        Long t1 = DateTime.parseRfc3339(this.createdAt).getValue();
        Long t2 = DateTime.parseRfc3339(another.createdAt).getValue();
        return t2.compareTo(t1);

    }

    public TakeAwayOrder() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first and uniqueId second; the constructor must read in exactly this
        // sequence, since Parcel values are positional.
        dest.writeList(this.widgets);
        dest.writeLong(this.uniqueId);
        dest.writeLong(this.id);
        dest.writeFloat(this.taxPercent);
        dest.writeFloat(this.deliveryPrice);
        dest.writeString(this.status);
        dest.writeString(this.createdAt);
        dest.writeDouble(this.totalPrice);
        dest.writeByte(this.taxIsIncluded ? (byte) 1 : (byte) 0);
        dest.writeString(this.taxTitle);
        dest.writeString(this.deliveryType);
        dest.writeString(this.paymentSolution);
        dest.writeString(this.text);
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.customFields);
        dest.writeTypedList(this.customOptions);
        dest.writeParcelable(this.qrCodeImage, flags);
    }

    protected TakeAwayOrder(Parcel in) {
        // readList fills an existing list, so a fresh ArrayList is created first; Long's class
        // loader resolves the boxed ids.
        this.widgets = new ArrayList<>();
        in.readList(this.widgets, Long.class.getClassLoader());
        this.uniqueId = in.readLong();
        this.id = in.readLong();
        this.taxPercent = in.readFloat();
        this.deliveryPrice = in.readFloat();
        this.status = in.readString();
        this.createdAt = in.readString();
        this.totalPrice = in.readDouble();
        this.taxIsIncluded = in.readByte() != 0;
        this.taxTitle = in.readString();
        this.deliveryType = in.readString();
        this.paymentSolution = in.readString();
        this.text = in.readString();
        // Each typed list is rebuilt with the CREATOR of its element type, matching the
        // writeTypedList calls above.
        this.items = in.createTypedArrayList(OrderItem.CREATOR);
        this.customFields = in.createTypedArrayList(EndUserCustomField.CREATOR);
        this.customOptions = in.createTypedArrayList(TACustomOption.CREATOR);
        this.qrCodeImage = in.readParcelable(Photo.class.getClassLoader());
    }

    public static final Parcelable.Creator<TakeAwayOrder> CREATOR = new Parcelable.Creator<TakeAwayOrder>() {
        @Override
        public TakeAwayOrder createFromParcel(Parcel source) {
            return new TakeAwayOrder(source);
        }

        @Override
        public TakeAwayOrder[] newArray(int size) {
            return new TakeAwayOrder[size];
        }
    };
}
