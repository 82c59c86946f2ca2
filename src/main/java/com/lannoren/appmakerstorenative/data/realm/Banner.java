/*
 * Realm record for one banner: a type string, target ids, a gadget key, a URL and two linked image
 * sets. The TYPE_ constants name the type strings the code refers to.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

@SuppressWarnings("unused")
public class Banner extends RealmObject {

  public static final String TYPE_WIDGET = "widget";
  public static final String TYPE_CATEGORY = "category";
  public static final String TYPE_ITEM = "item";
  public static final String TYPE_URL = "url";

  private String type;

  /**
   * The JSON key id maps to itemId rather than to an id of the banner. The gadget's id comes from
   * added_widget_id instead.
   */
  @SerializedName("id")
  private long itemId;

  @SerializedName("key")
  private String gadgetKey;

  @SerializedName("added_widget_id")
  private long gadgetId;

  private BannerImage images;

  @SerializedName("mobile_images")
  private BannerImage mobileImages;

  private String url;

  public Banner() {
  }

  public long getGadgetId() {
    return gadgetId;
  }

  public long getItemId() {
    return itemId;
  }

  public String getGadgetKey() {
    return gadgetKey;
  }

  public String getType() {
    return type;
  }

  public BannerImage getImages() {
    return images;
  }

  public BannerImage getMobileImages() {
    return mobileImages;
  }

  public String getUrl() {
    return url;
  }

  /**
   * The image sets are separate Realm objects, and Realm does not delete them along with the
   * banner. Either set may be null, so each goes through deleteNotNull. Call this before deleting
   * the banner, while its links can still be read.
   */
  public void deleteCascade() {
    RealmUtils.deleteNotNull(mobileImages);
    RealmUtils.deleteNotNull(images);
  }

}
