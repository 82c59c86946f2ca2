/*
 * Records one submitted form: the participation and step it belongs to, its start and finish
 * times, and the list of FormValue answers. It goes into and out of an Android Parcel, with the
 * nullable Long ids and times written by writeValue so that null is kept.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormResult implements Parcelable {
    public long id;
    @SerializedName("participation_id")
    public Long participationId;
    @SerializedName("step_id")
    public Long stepId;
    @SerializedName("started_at")
    public Long startedAt;
    @SerializedName("finished_at")
    public Long finishedAt;
    /**
     * Each entry is one answered field; FormValue.getValue turns it into display text.
     */
    public List<FormValue> values;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (id, participation, step, start, finish, values) is the order the Parcel
        // constructor reads back.
        dest.writeLong(this.id);
        dest.writeValue(this.participationId);
        dest.writeValue(this.stepId);
        dest.writeValue(this.startedAt);
        dest.writeValue(this.finishedAt);
        dest.writeTypedList(this.values);
    }

    public FormResult() {
    }

    protected FormResult(Parcel in) {
        this.id = in.readLong();
        this.participationId = (Long) in.readValue(Long.class.getClassLoader());
        this.stepId = (Long) in.readValue(Long.class.getClassLoader());
        this.startedAt = (Long) in.readValue(Long.class.getClassLoader());
        this.finishedAt = (Long) in.readValue(Long.class.getClassLoader());
        // A null values list comes back as null, not as an empty list.
        this.values = in.createTypedArrayList(FormValue.CREATOR);
    }

    public static final Parcelable.Creator<FormResult> CREATOR = new Parcelable.Creator<FormResult>() {
        @Override
        public FormResult createFromParcel(Parcel source) {
            return new FormResult(source);
        }

        @Override
        public FormResult[] newArray(int size) {
            return new FormResult[size];
        }
    };
}
