/*
 * Realm record of one location: title, address, website, latitude and longitude. It has getters
 * only, so nothing in this class changes its fields.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class AboutUsLocation extends RealmObject {
  private String title;
  private String address;
  private String website;
  private double latitude;
  private double longitude;

  public AboutUsLocation() {
  }

  public String getTitle() {
    return title;
  }

  public String getAddress() {
    return address;
  }

  public String getWebsite() {
    return website;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

}
