/*
 * Holds one participation record: notification choices, step progress, start, finish and next-step
 * times, program data, the current step, submitted form results and an access code. Gson fills it
 * from JSON using the snake_case names. It can be flattened into an Android Parcel and rebuilt,
 * with the Parcelable children nested inside. ParticipationsList gives a concrete list type of
 * participations.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Participation implements Parcelable {
    public long id;
    @SerializedName("notify_by_email")
    public boolean notifyByEmail;
    @SerializedName("notify_by_push_message")
    public boolean notifyByPush;
    /**
     * stepsCompleted and stepsCount are plain ints, so they stay 0 when the JSON lacks them.
     */
    @SerializedName("steps_completed_count")
    public int stepsCompleted;
    @SerializedName("steps_count")
    public int stepsCount;
    @SerializedName("started_at")
    public Long startedAt;
    @SerializedName("finished_at")
    public Long finishedAt;
    /**
     * Nullable Long; null means the JSON gave no value, and writeValue/readValue keep that null
     * through a Parcel.
     */
    @SerializedName("next_step_is_available_since_time")
    public Long nextStepAvailableSinceTime;
    @SerializedName("program_data")
    public ProgramData programData;
    @SerializedName("current_step")
    public Step currentStep;
    @SerializedName("form_results")
    public List<FormResult> formResults;
    @SerializedName("access_code")
    public AccessCode accessCode;

    public Participation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeByte(this.notifyByEmail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.notifyByPush ? (byte) 1 : (byte) 0);
        dest.writeInt(this.stepsCompleted);
        dest.writeInt(this.stepsCount);
        dest.writeValue(this.startedAt);
        dest.writeValue(this.finishedAt);
        dest.writeValue(this.nextStepAvailableSinceTime);
        // Nested objects are written by their own writeToParcel inside this Parcel, and the reader
        // below must take them back in this exact order.
        dest.writeParcelable(this.programData, flags);
        dest.writeParcelable(this.currentStep, flags);
        dest.writeTypedList(this.formResults);
        dest.writeParcelable(this.accessCode, flags);
    }

    protected Participation(Parcel in) {
        this.id = in.readLong();
        this.notifyByEmail = in.readByte() != 0;
        this.notifyByPush = in.readByte() != 0;
        this.stepsCompleted = in.readInt();
        this.stepsCount = in.readInt();
        this.startedAt = (Long) in.readValue(Long.class.getClassLoader());
        this.finishedAt = (Long) in.readValue(Long.class.getClassLoader());
        this.nextStepAvailableSinceTime = (Long) in.readValue(Long.class.getClassLoader());
        this.programData = in.readParcelable(ProgramData.class.getClassLoader());
        // Each child is read with its own class's loader so the Parcel can instantiate
        // ProgramData, Step and AccessCode.
        this.currentStep = in.readParcelable(Step.class.getClassLoader());
        this.formResults = in.createTypedArrayList(FormResult.CREATOR);
        this.accessCode = in.readParcelable(AccessCode.class.getClassLoader());
    }

    public static final Parcelable.Creator<Participation> CREATOR = new Parcelable.Creator<Participation>() {
        @Override
        public Participation createFromParcel(Parcel source) {
            return new Participation(source);
        }

        @Override
        public Participation[] newArray(int size) {
            return new Participation[size];
        }
    };

    /**
     * Extends ArrayList<Participation> with a fixed element type, so Gson can read the element
     * type from the superclass when given ParticipationsList.class.
     */
    public static class ParticipationsList extends ArrayList<Participation> {
    }
}
