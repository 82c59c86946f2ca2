/*
 * Realm record of catalog payment settings: URLs and ids for one-time and subscription payments,
 * plus a failed-payment URL. Each field is mapped from a snake_case JSON key and has a getter and
 * setter pair.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

@SuppressWarnings("unused")
public class CatalogConf extends RealmObject {
  @SerializedName("failed_payment_url")
  @Expose
  private String failedPaymentUrl;

  @SerializedName("once_payment_url")
  @Expose
  private String oncePaymentUrl;

  @SerializedName("subscription_payment_url")
  @Expose
  private String subscriptionPaymentUrl;

  /**
   * Both payment ids are stored as strings, not numbers, so they pass through exactly as the JSON
   * gives them.
   */
  @SerializedName("subscription_payment_id")
  @Expose
  private String subscriptionPaymentId;

  @SerializedName("once_payment_id")
  @Expose
  private String oncePaymentId;

  public CatalogConf() {
  }

  public String getFailedPaymentUrl() {
    return failedPaymentUrl;
  }

  public void setFailedPaymentUrl(String failedPaymentUrl) {
    this.failedPaymentUrl = failedPaymentUrl;
  }

  public String getOncePaymentUrl() {
    return oncePaymentUrl;
  }

  public void setOncePaymentUrl(String oncePaymentUrl) {
    this.oncePaymentUrl = oncePaymentUrl;
  }

  public String getSubscriptionPaymentUrl() {
    return subscriptionPaymentUrl;
  }

  public void setSubscriptionPaymentUrl(String subscriptionPaymentUrl) {
    this.subscriptionPaymentUrl = subscriptionPaymentUrl;
  }

  public String getSubscriptionPaymentId() {
    return subscriptionPaymentId;
  }

  public void setSubscriptionPaymentId(String subscriptionPaymentId) {
    this.subscriptionPaymentId = subscriptionPaymentId;
  }

  public String getOncePaymentId() {
    return oncePaymentId;
  }

  public void setOncePaymentId(String oncePaymentId) {
    this.oncePaymentId = oncePaymentId;
  }

}
