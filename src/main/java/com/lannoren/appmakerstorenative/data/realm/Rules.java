package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A rule of a form editor conditional logic: the field {@code fieldId} "is" / "is not" the option {@code inputId}.
 */
@SuppressWarnings("unused")
public class Rules extends RealmObject {

    private String operator;
    @SerializedName("field_id")
    private long fieldId;
    @SerializedName("input_id")
    private long inputId;

    public Rules() {
    }

    public String getOperator() {
        return operator;
    }

    public long getFieldId() {
        return fieldId;
    }

    public long getInputId() {
        return inputId;
    }
}
