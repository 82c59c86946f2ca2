/*
 * Realm object that wraps one project under the JSON key "project", with a getter and a setter.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RealmLogisticProjectItem extends RealmObject {

    @SerializedName("project")
    @Expose
    private RealmProjectItem project;

    public RealmProjectItem getProject() {
        return project;
    }

    public void setProject(RealmProjectItem project) {
        this.project = project;
    }

    public RealmLogisticProjectItem() {
    }

}
