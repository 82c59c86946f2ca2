/*
 * Realm-stored holder that pairs a list of customer items with one supplier item. The customers
 * list can be replaced outright by another RealmList, or refilled in place from any List.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class RealmObjectValue extends RealmObject {

    public RealmList<RealmCustomerItem> customers;
    public RealmSupplierItem supplier;

    public RealmObjectValue() {
    }

    public RealmList<RealmCustomerItem> getCustomers() {
        return customers;
    }

    public void setCustomers(RealmList<RealmCustomerItem> customers) {
        this.customers = customers;
    }

    /**
     * Refills the stored list in place rather than swapping references, and creates the list first
     * if it is absent. For example, a stored [a, b] with argument [c] ends as [c]. A RealmList
     * argument picks the other overload instead.
     */
    public void setCustomers(List<RealmCustomerItem> customers) {
        if(this.customers == null) {
            this.customers = new RealmList<>();
        }
        this.customers.clear();
        this.customers.addAll(customers);
    }

    public RealmSupplierItem getSupplier() {
        return supplier;
    }

    public void setSupplier(RealmSupplierItem supplier) {
        this.supplier = supplier;
    }
}
