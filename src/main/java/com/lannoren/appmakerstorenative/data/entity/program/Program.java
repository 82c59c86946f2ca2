/*
 * Describes a program: title, description, position, photo, creation and update times, its steps,
 * an optional participation id, sub-gadget ids and an attached gadget. Gson maps the snake_case
 * keys. The class writes itself to an Android Parcel and rebuilds from one in the same field
 * order. ProgramsList gives a concrete list type for whole collections.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Program implements Parcelable {
    public long id;
    public String title;
    public String description;
    public int position;
    public Photo photo;
    /**
     * created_at and updated_at are primitive longs written with writeLong, so a missing JSON
     * value becomes 0 instead of null.
     */
    public long created_at;
    public long updated_at;
    public List<Step> steps;
    @SerializedName("participation_id")
    public Long participationId;
    @SerializedName("sub_gadget_ids")
    public List<RealmLong> subgadgetIds;
    @SerializedName("attached_gadget_id")
    public Long attachedGadgetId;
    public String attachedGadgetKey;

    public Program() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.position);
        dest.writeParcelable(this.photo, flags);
        dest.writeLong(this.created_at);
        dest.writeLong(this.updated_at);
        dest.writeTypedList(this.steps);
        // participationId and attachedGadgetId are boxed and go through writeValue, so a null id
        // survives the round trip.
        dest.writeValue(this.participationId);
        // Each RealmLong is written through its own writeToParcel and rebuilt with
        // RealmLong.CREATOR at the matching read step.
        dest.writeTypedList(this.subgadgetIds);
        dest.writeValue(this.attachedGadgetId);
        dest.writeString(this.attachedGadgetKey);
    }

    protected Program(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.description = in.readString();
        this.position = in.readInt();
        this.photo = in.readParcelable(Photo.class.getClassLoader());
        this.created_at = in.readLong();
        this.updated_at = in.readLong();
        this.steps = in.createTypedArrayList(Step.CREATOR);
        this.participationId = (Long) in.readValue(Long.class.getClassLoader());
        this.subgadgetIds = in.createTypedArrayList(RealmLong.CREATOR);
        this.attachedGadgetId = (Long) in.readValue(Long.class.getClassLoader());
        this.attachedGadgetKey = in.readString();
    }

    public static final Parcelable.Creator<Program> CREATOR = new Parcelable.Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel source) {
            return new Program(source);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    /**
     * Fixes the element type to Program, so Gson can deserialize a JSON array straight into
     * ProgramsList.class.
     */
    public static class ProgramsList extends ArrayList<Program> {
    }
}
