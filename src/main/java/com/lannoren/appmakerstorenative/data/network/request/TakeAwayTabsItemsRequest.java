/*
 * Loads the take-away tab items for one widget. A default Realm is opened on each call and closed
 * in the finally block. If the stored copy carries the same update stamp as the widget's
 * WidgetUpdates record, that copy is returned without a network call. Otherwise the items are
 * fetched from the service and, when an update record exists, cached under the widget id.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;

import io.realm.Realm;

public class TakeAwayTabsItemsRequest extends BaseRetrofitRequest<TakeAwayTabsGadgetItems> {

  private long widgetId;

  public TakeAwayTabsItemsRequest(long widgetId) {
    this.widgetId = widgetId;
  }

  @Override
  public TakeAwayTabsGadgetItems loadDataFromNetwork() throws Exception {
    Realm realm = Realm.getDefaultInstance();
    try {
      WidgetUpdates widgetUpdates = realm.where(WidgetUpdates.class)
          .equalTo("id", widgetId)
          .findFirst();

      TakeAwayTabsGadgetItems gadgetItems = realm.where(TakeAwayTabsGadgetItems.class)
          .equalTo("id", widgetId)
          .findFirst();

      // Both records must exist and their stamps must be equal. copyFromRealm returns an unmanaged
      // copy, which stays readable after the Realm is closed below.
      if (widgetUpdates != null && gadgetItems != null && gadgetItems.getUpdatedAt() == widgetUpdates.getUpdatedAt()) {
        return realm.copyFromRealm(gadgetItems);
      }

      TakeAwayTabsGadgetItems items = getService().getTakeAwayTabsItems(widgetId);

      // Without an update record, the fetched items are returned but not stored, so the next call
      // fetches again.
      if (widgetUpdates != null) {
        items.setId(widgetId);
        items.setUpdatedAt(widgetUpdates.getUpdatedAt());
        realm.executeTransaction(realm1 -> {
          // This clears every stored TakeAwayTabsGadgetItems object, not only this widget's, so
          // afterwards the cache holds just the widget inserted next.
          realm1.delete(TakeAwayTabsGadgetItems.class);
          realm1.insertOrUpdate(items);
        });
      }

      return items;
    } finally {
      realm.close();
    }
  }
}
