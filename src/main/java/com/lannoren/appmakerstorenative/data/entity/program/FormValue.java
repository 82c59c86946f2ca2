/*
 * Holds one answer in a form result, in one of three shapes chosen by type: a single Value for
 * "select", a list of Value for "multiselect", or plain text for any other type. getValue renders
 * the answer as display text, convertToFieldItem builds a FieldItem whose value carries option
 * ids, and the object can be written to and read from an Android Parcel. The type field must be
 * set before these methods run, since switching on a null string throws NullPointerException.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.gadgets.form_editor.FieldItem;

import java.util.ArrayList;
import java.util.List;

public class FormValue implements Parcelable {
    public long id;
    public String type;
    public String title;
    public Value valueObject;
    public List<Value> valueList;
    public String valueString;
    private static final String TYPE_SELECT = "select";
    private static final String TYPE_MULTI_SELECT = "multiselect";

    public FormValue() {
    }

    /**
     * Copies field by field, so the new object shares the same valueObject and valueList instances
     * with the source.
     */
    public FormValue(FormValue values){
        this.id = values.id;
        this.type = values.type;
        this.title = values.title;
        this.valueObject = values.valueObject;
        this.valueList= values.valueList;
        this.valueString = values.valueString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        // Both valueObject and valueList are written whatever the type, and a null in either comes
        // back as null.
        dest.writeParcelable(this.valueObject, flags);
        dest.writeTypedList(this.valueList);
        dest.writeString(this.valueString);
    }

    protected FormValue(Parcel in) {
        this.id = in.readLong();
        this.type = in.readString();
        this.title = in.readString();
        this.valueObject = in.readParcelable(Value.class.getClassLoader());
        this.valueList = in.createTypedArrayList(Value.CREATOR);
        this.valueString = in.readString();
    }

    public FieldItem convertToFieldItem() {
        // The key joins type and id, so type "select" with id 12 gives "select12".
        String key = type.concat(String.valueOf(id));
        String value = getValueForFieldItem();
        return new FieldItem(
                key,
                value);
    }

    private String getValueForFieldItem() {
        switch (type) {
            case TYPE_SELECT:
                // Uses the chosen option's id, so valueObject must be non-null for select answers.
                return String.valueOf(valueObject.id);
            case TYPE_MULTI_SELECT:
                StringBuilder sb = new StringBuilder();
                // Joins the ids with ", " and no trailing separator: ids 4 and 7 give "4, 7", and
                // an empty list gives an empty string.
                for (int i = 0; i < valueList.size(); i++){
                    Value value = valueList.get(i);
                    if (i == valueList.size() - 1){
                        sb.append(value.id);
                    } else {
                        sb.append(value.id + ", ");
                    }
                }
                return sb.toString();
            default:
                return valueString;
        }
    }

    public String getValue() {
        switch (type) {
            case TYPE_SELECT:
                // Same shape rules as getValueForFieldItem, but shows titles instead of ids, so
                // titles Red and Blue give "Red, Blue".
                return String.valueOf(valueObject.title);
            case TYPE_MULTI_SELECT:
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < valueList.size(); i++){
                    Value value = valueList.get(i);
                    if (i == valueList.size() - 1){
                        sb.append(value.title);
                    } else {
                        sb.append(value.title + ", ");
                    }
                }
                return sb.toString();
            default:
                return valueString;
        }
    }

    public void setValue(String string) {
        switch (type) {
            case TYPE_SELECT:
                valueObject.title = string;
            case TYPE_MULTI_SELECT:
                Value value = new Value();
                value.title = string;
                valueList = new ArrayList<>();
                valueList.add(value);
                valueString = string;
            default:
                valueString = string;
        }
    }

    public static final Parcelable.Creator<FormValue> CREATOR = new Parcelable.Creator<FormValue>() {
        @Override
        public FormValue createFromParcel(Parcel source) {
            return new FormValue(source);
        }

        @Override
        public FormValue[] newArray(int size) {
            return new FormValue[size];
        }
    };
}
