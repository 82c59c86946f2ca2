package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmItem;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The gadget-independent view of one entry of a gadget's "items": its id, kind ("item" or "category")
 * and the sub gadgets it shows. Stored next to the gadget's own item class (gadget_item.Realm*Item).
 */
public class RealmGadgetItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    private long gadgetId;
    private String type;
    @SerializedName(value = "sub_gadget_ids", alternate = {"subGadgetIds"})
    private RealmList<RealmLong> subGadgetIds;

    public RealmGadgetItem() {
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public boolean isCategory() {
        return "category".equals(type);
    }

    public RealmList<RealmLong> getSubGadgetIds() {
        return subGadgetIds;
    }

    @Override
    public void deleteCascade() {
        if (subGadgetIds != null) {
            subGadgetIds.deleteAllFromRealm();
        }
    }
}
