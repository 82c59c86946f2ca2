/*
 * Holds one Telegram channel entry as a Realm row tied to a gadget by gadgetId, and shows its
 * channel name as its list title.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmTelegramItem extends RealmObject implements RealmItem, RealmListItem {

    /**
     * Realm field name for queries that filter or sort entries by channel.
     */
    public static final String FIELD_CHANNEL = "channel";

    @PrimaryKey
    private long id;

    private String channel;
    private String url;
    private int position;
    private long gadgetId;

    public RealmTelegramItem() {
    }

    @Override
    public long getId() {
        return id;
    }

    public String getChannel() {
        return channel;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public String getListTitle() {
        return channel;
    }

    @Override
    public void deleteCascade() {
    }
}
