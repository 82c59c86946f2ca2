/*
 * Realm record of one banner image, held as three strings (regular, small and thumb) with getters
 * only.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

@SuppressWarnings("unused")
public class BannerImage extends RealmObject {
  private String regular;
  private String small;
  private String thumb;

  public BannerImage() {
  }

  public String getThumb() {
    return thumb;
  }

  public String getSmall() {
    return small;
  }

  public String getRegular() {
    return regular;
  }

}
