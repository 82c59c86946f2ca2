/*
 * Describes one field of a form: its title, help text, type, position, page, flags and select
 * options, plus optional alert offsets. Elements sort by position through compareTo. The whole
 * object can be flattened into an Android Parcel and rebuilt, and the write and read sequences
 * must list the fields in the same order with the same types.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormElement implements Parcelable, Comparable<FormElement> {
    public long id;
    public String title;
    @SerializedName("title_help")
    public String titleHelp;
    @SerializedName("element_type")
    public String elementType;
    /**
     * The three alert offsets are boxed Longs, so a missing JSON value stays null instead of
     * becoming 0.
     */
    @SerializedName("alert_time_offset")
    public Long alertTimeOffset;
    @SerializedName("alert_repeat_offset")
    public Long alertRepeatOffset;
    @SerializedName("alert_repeat_end_at_offset")
    public Long alertRepeatEndAtOffset;
    public int position;
    @SerializedName("field_id")
    public String fieldId;
    @SerializedName("is_mandatory")
    public boolean isMandatory;
    @SerializedName("is_obligatory_for_step_end")
    public boolean isObligatoryForStepEnd;
    @SerializedName("is_shown_on_results_page")
    public boolean isShownOnResultsPage;
    @SerializedName("page_number")
    public int pageNumber;
    @SerializedName("field_name")
    public String fieldName;
    @SerializedName("select_options")
    public List<SelectOption> selectOptions;

    public FormElement() {
    }

    @Override
    public int compareTo(FormElement second) {
        // Comparing with null returns 0, so a null element counts as equal instead of throwing.
        if (second == null) return 0;
        // Ascending by position: 3 against 5 gives -2, so the element at 3 sorts first.
        return this.position - second.position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.titleHelp);
        dest.writeString(this.elementType);
        // writeValue tags each Long with its type, or writes a null marker, so readValue can
        // restore null.
        dest.writeValue(this.alertTimeOffset);
        dest.writeValue(this.alertRepeatOffset);
        dest.writeValue(this.alertRepeatEndAtOffset);
        dest.writeInt(this.position);
        dest.writeString(this.fieldId);
        // Booleans go in as one byte each, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isMandatory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isObligatoryForStepEnd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShownOnResultsPage ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pageNumber);
        dest.writeString(this.fieldName);
        // Must stay last to match createTypedArrayList at the end of the Parcel constructor.
        dest.writeTypedList(this.selectOptions);
    }

    protected FormElement(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.titleHelp = in.readString();
        this.elementType = in.readString();
        this.alertTimeOffset = (Long) in.readValue(Long.class.getClassLoader());
        this.alertRepeatOffset = (Long) in.readValue(Long.class.getClassLoader());
        this.alertRepeatEndAtOffset = (Long) in.readValue(Long.class.getClassLoader());
        this.position = in.readInt();
        this.fieldId = in.readString();
        this.isMandatory = in.readByte() != 0;
        this.isObligatoryForStepEnd = in.readByte() != 0;
        this.isShownOnResultsPage = in.readByte() != 0;
        this.pageNumber = in.readInt();
        this.fieldName = in.readString();
        this.selectOptions = in.createTypedArrayList(SelectOption.CREATOR);
    }

    public static final Parcelable.Creator<FormElement> CREATOR = new Parcelable.Creator<FormElement>() {
        @Override
        public FormElement createFromParcel(Parcel source) {
            return new FormElement(source);
        }

        @Override
        public FormElement[] newArray(int size) {
            return new FormElement[size];
        }
    };
}
