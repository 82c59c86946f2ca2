/*
 * Realm record for a booking service: an id, a name, and an interval in minutes read from the JSON
 * key interval_minutes.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class BookingService extends RealmObject {

  private long id;
  private String name;
  @SerializedName("interval_minutes")
  private int intervalMinutes;

  public BookingService() {
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getIntervalMinutes() {
    return intervalMinutes;
  }

}
