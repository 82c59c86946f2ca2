/*
 * Realm record holding the sharing text, read from the JSON key sharing_text.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AppPublishData extends RealmObject {

  @SerializedName("sharing_text")
  public String sharingText;

  public AppPublishData() {
  }

  public String getSharingText() {
    return sharingText;
  }

}
