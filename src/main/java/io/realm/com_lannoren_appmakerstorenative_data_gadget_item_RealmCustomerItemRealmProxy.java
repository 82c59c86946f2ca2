/*
 * Maps the RealmCustomerItem model onto a Realm table row, so that the proxy subclass sends every
 * property read and write to the native row instead of to Java fields. Its static helpers create,
 * copy, bulk-insert, parse from JSON and detach such rows. A RealmCustomerItemColumnInfo resolves
 * the column index of each of the 25 properties by name from the schema. Each proxy keeps that
 * column info, plus a ProxyState holding the Realm, the row and the construction flags, all taken
 * from the thread's object context. The 24 scalar columns are always written before the
 * logisticProjects link list, so the parent row exists, and is cached where a cache is kept,
 * before child RealmLogisticProjectItem rows are created through that class's matching static
 * methods. Identity maps passed through the recursive calls let an object reached twice in one
 * graph reuse the row or copy already made for it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxy
    extends com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem
    implements RealmObjectProxy,
    com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface {

    /**
     * Caches the native column index of each RealmCustomerItem property so accessors can address a
     * cell by a long instead of looking up a name on every call. One instance is built per schema
     * and copied when a mutable or immutable variant is needed.
     */
    static final class RealmCustomerItemColumnInfo extends ColumnInfo {
        long idIndex;
        long companyNameIndex;
        long companyNumberIndex;
        long customerTypeIndex;
        long invoiceAddressIndex;
        long secondInvoiceAddressIndex;
        long zipCodeIndex;
        long billingCityIndex;
        long billingCountryIndex;
        long contactIndex;
        long telephoneIndex;
        long mobilePhoneIndex;
        long emailToContactIndex;
        long emailForInvoiceIndex;
        long carThreeAxleIndex;
        long fourAkslingIndex;
        long carAndTrailerIndex;
        long semiIndex;
        long redRiverIndex;
        long pauseIndex;
        long fieldOneIndex;
        long fieldTwoIndex;
        long fieldThreeIndex;
        long fieldFourIndex;
        /**
         * Index of the list column that links to RealmLogisticProjectItem rows; it is read with
         * getModelList rather than a scalar getter.
         */
        long logisticProjectsIndex;
        /**
         * Highest column index in the object schema; copy passes it to OsObjectBuilder so the
         * builder can size its value buffer to cover every column.
         */
        long maxColumnIndexValue;

        /**
         * Looks up every property by its Java name in the "RealmCustomerItem" object schema and
         * records the index returned by addColumnDetails. A property missing from the schema would
         * make this lookup fail here, before any accessor runs.
         */
        RealmCustomerItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 25 given to the base class matches the 24 scalar properties plus the
            // single logisticProjects list registered below and in createExpectedObjectSchemaInfo.
            super(25);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmCustomerItem");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.companyNameIndex = addColumnDetails("companyName", "companyName", objectSchemaInfo);
            this.companyNumberIndex = addColumnDetails("companyNumber", "companyNumber", objectSchemaInfo);
            this.customerTypeIndex = addColumnDetails("customerType", "customerType", objectSchemaInfo);
            this.invoiceAddressIndex = addColumnDetails("invoiceAddress", "invoiceAddress", objectSchemaInfo);
            this.secondInvoiceAddressIndex = addColumnDetails("secondInvoiceAddress", "secondInvoiceAddress", objectSchemaInfo);
            this.zipCodeIndex = addColumnDetails("zipCode", "zipCode", objectSchemaInfo);
            this.billingCityIndex = addColumnDetails("billingCity", "billingCity", objectSchemaInfo);
            this.billingCountryIndex = addColumnDetails("billingCountry", "billingCountry", objectSchemaInfo);
            this.contactIndex = addColumnDetails("contact", "contact", objectSchemaInfo);
            this.telephoneIndex = addColumnDetails("telephone", "telephone", objectSchemaInfo);
            this.mobilePhoneIndex = addColumnDetails("mobilePhone", "mobilePhone", objectSchemaInfo);
            this.emailToContactIndex = addColumnDetails("emailToContact", "emailToContact", objectSchemaInfo);
            this.emailForInvoiceIndex = addColumnDetails("emailForInvoice", "emailForInvoice", objectSchemaInfo);
            this.carThreeAxleIndex = addColumnDetails("carThreeAxle", "carThreeAxle", objectSchemaInfo);
            this.fourAkslingIndex = addColumnDetails("fourAksling", "fourAksling", objectSchemaInfo);
            this.carAndTrailerIndex = addColumnDetails("carAndTrailer", "carAndTrailer", objectSchemaInfo);
            this.semiIndex = addColumnDetails("semi", "semi", objectSchemaInfo);
            this.redRiverIndex = addColumnDetails("redRiver", "redRiver", objectSchemaInfo);
            this.pauseIndex = addColumnDetails("pause", "pause", objectSchemaInfo);
            this.fieldOneIndex = addColumnDetails("fieldOne", "fieldOne", objectSchemaInfo);
            this.fieldTwoIndex = addColumnDetails("fieldTwo", "fieldTwo", objectSchemaInfo);
            this.fieldThreeIndex = addColumnDetails("fieldThree", "fieldThree", objectSchemaInfo);
            this.fieldFourIndex = addColumnDetails("fieldFour", "fieldFour", objectSchemaInfo);
            this.logisticProjectsIndex = addColumnDetails("logisticProjects", "logisticProjects", objectSchemaInfo);
            // Read after all columns are registered, so it reflects the full schema that
            // OsObjectBuilder in copy must be able to index into.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own bookkeeping and
         * the mutable flag, then copy(src, this) transfers the 26 index fields declared here.
         */
        RealmCustomerItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh column info with the same indices; the mutable flag only reaches the
         * base class, the indices are copied as they are.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmCustomerItemColumnInfo(this, mutable);
        }

        /**
         * Transfers every index field one by one; a field left out here would stay at zero in the
         * copy and make its accessor read or write column 0 instead of its own column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts hold only when the base class calls this with instances of this same
            // class, which is the case for the constructor and copy(boolean) above.
            final RealmCustomerItemColumnInfo src = (RealmCustomerItemColumnInfo) rawSrc;
            final RealmCustomerItemColumnInfo dst = (RealmCustomerItemColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.companyNameIndex = src.companyNameIndex;
            dst.companyNumberIndex = src.companyNumberIndex;
            dst.customerTypeIndex = src.customerTypeIndex;
            dst.invoiceAddressIndex = src.invoiceAddressIndex;
            dst.secondInvoiceAddressIndex = src.secondInvoiceAddressIndex;
            dst.zipCodeIndex = src.zipCodeIndex;
            dst.billingCityIndex = src.billingCityIndex;
            dst.billingCountryIndex = src.billingCountryIndex;
            dst.contactIndex = src.contactIndex;
            dst.telephoneIndex = src.telephoneIndex;
            dst.mobilePhoneIndex = src.mobilePhoneIndex;
            dst.emailToContactIndex = src.emailToContactIndex;
            dst.emailForInvoiceIndex = src.emailForInvoiceIndex;
            dst.carThreeAxleIndex = src.carThreeAxleIndex;
            dst.fourAkslingIndex = src.fourAkslingIndex;
            dst.carAndTrailerIndex = src.carAndTrailerIndex;
            dst.semiIndex = src.semiIndex;
            dst.redRiverIndex = src.redRiverIndex;
            dst.pauseIndex = src.pauseIndex;
            dst.fieldOneIndex = src.fieldOneIndex;
            dst.fieldTwoIndex = src.fieldTwoIndex;
            dst.fieldThreeIndex = src.fieldThreeIndex;
            dst.fieldFourIndex = src.fieldFourIndex;
            dst.logisticProjectsIndex = src.logisticProjectsIndex;
            // maxColumnIndexValue is copied too, so a copied column info still gives
            // OsObjectBuilder the right buffer size.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * for comparison against the schema on disk.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext from the thread's object context; every accessor below
     * reads its column index from here, so it must be set before any accessor runs.
     */
    private RealmCustomerItemColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the under-construction flag and the accept-default and exclude
     * settings for this proxy; null until realm$injectObjectContext runs.
     */
    private ProxyState<com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem> proxyState;
    /**
     * Lazily created wrapper around the native logisticProjects list, cached so that repeated
     * realmGet$logisticProjects calls return the same RealmList object.
     */
    private RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem> logisticProjectsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the object context that newProxyInstance sets up. Marking construction finished
     * switches every setter from its default-value branch to its normal checked write.
     */
    com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, accept-default flag and exclude list from the
     * thread-local object context into a new ProxyState. newProxyInstance sets that context just
     * before calling the constructor and clears it just after.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first state, so the proxy cannot be rebound to another row or
        // Realm once set.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, which is why newProxyInstance must set it and construct the
        // proxy on the same thread without another proxy being built in between.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmCustomerItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the required integer id from the row after checking that the owning Realm is still
     * usable on this thread.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // checkIfValid fails if the Realm is closed or used from another thread, so every getter
        // starts with it before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // Columns store integers as long; the narrowing cast drops the high 32 bits, so a stored
        // value such as 4294967297 would come back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes the id column in one of two ways depending on whether the proxy is still under
     * construction.
     */
    @Override
    public void realmSet$id(int value) {
        // During construction the superclass field initialisers may call this setter; those values
        // count as defaults and are honoured only when the accept-default flag from the object
        // context is set.
        if (proxyState.isUnderConstruction()) {
            // With accept-default off, default values from the model's initialisers are dropped
            // and the cell keeps whatever the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // While under construction, the write goes straight to the table by row index with the
            // final true flag marking it as a default value, not through the checked row path.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        // After construction, writes are validated against the Realm first; outside a write
        // transaction the row write that follows would not succeed.
        proxyState.getRealm$realm().checkIfValid();

        // id has no null branch because its parameter is a primitive int and the column is
        // declared required.
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * Returns the companyName cell as a Java String; the column is nullable, so an unset cell
     * comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$companyName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyNameIndex);
    }

    /**
     * Same two-phase write as realmSet$id, with a separate null branch because the string column
     * is nullable and a null value must be written with setNull rather than setString.
     */
    @Override
    public void realmSet$companyName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null default has to be stored explicitly through setNull; passing null to
            // setString is not used for nullable cells anywhere in this class.
            if (value == null) {
                row.getTable().setNull(columnInfo.companyNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.companyNameIndex, row.getIndex(), value, true);
            return;
        }
        // The checked path is reached only once construction has finished;
        // createOrUpdateUsingJsonObject calls this setter on such a finished proxy.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyNameIndex, value);
        }
    }

    /**
     * Reads the nullable companyNumber string column in the same way as companyName.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$companyNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyNumberIndex);
    }

    /**
     * Stores companyNumber with the construction-time default branch and the null-versus-string
     * split shared by every nullable string setter here.
     */
    @Override
    public void realmSet$companyNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyNumberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.companyNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyNumberIndex, value);
        }
    }

    /**
     * customerType is an Integer, not an int: the schema marks this integer column as nullable,
     * unlike id.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$customerType() {
        proxyState.getRealm$realm().checkIfValid();
        // Checking isNull first means an unset customerType is returned as null rather than as a
        // number read out of an empty cell.
        if (proxyState.getRow$realm().isNull(columnInfo.customerTypeIndex)) {
            return null;
        }
        // As with id, the stored long is narrowed to int before autoboxing.
        return (int) proxyState.getRow$realm().getLong(columnInfo.customerTypeIndex);
    }

    /**
     * Null is handled before setLong so that the Integer is unboxed only when it holds a value;
     * unboxing null would throw a NullPointerException.
     */
    @Override
    public void realmSet$customerType(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerTypeIndex, row.getIndex(), true);
                return;
            }
            // The Integer is unboxed and widened to long for the table write; any int value fits
            // without loss.
            row.getTable().setLong(columnInfo.customerTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerTypeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.customerTypeIndex, value);
        }
    }

    /**
     * Reads invoiceAddress, a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$invoiceAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.invoiceAddressIndex);
    }

    /**
     * Writes invoiceAddress; null clears the cell, any other string replaces it.
     */
    @Override
    public void realmSet$invoiceAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invoiceAddressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.invoiceAddressIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invoiceAddressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.invoiceAddressIndex, value);
        }
    }

    /**
     * Reads secondInvoiceAddress, a nullable string column kept separate from invoiceAddress.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$secondInvoiceAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.secondInvoiceAddressIndex);
    }

    /**
     * Writes secondInvoiceAddress with the same default and null handling as invoiceAddress.
     */
    @Override
    public void realmSet$secondInvoiceAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secondInvoiceAddressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.secondInvoiceAddressIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.secondInvoiceAddressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.secondInvoiceAddressIndex, value);
        }
    }

    /**
     * Reads zipCode as stored text; the column is a string, so no numeric conversion happens.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$zipCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.zipCodeIndex);
    }

    /**
     * Writes zipCode; it is a string column, so a value such as "0123" keeps its leading zero.
     */
    @Override
    public void realmSet$zipCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zipCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.zipCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.zipCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.zipCodeIndex, value);
        }
    }

    /**
     * Reads the nullable billingCity string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$billingCity() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.billingCityIndex);
    }

    /**
     * Writes billingCity with the construction-time default branch and the null split.
     */
    @Override
    public void realmSet$billingCity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.billingCityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.billingCityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.billingCityIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.billingCityIndex, value);
        }
    }

    /**
     * Reads the nullable billingCountry string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$billingCountry() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.billingCountryIndex);
    }

    /**
     * Writes billingCountry; an empty string is stored as an empty string, and only null clears
     * the cell.
     */
    @Override
    public void realmSet$billingCountry(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.billingCountryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.billingCountryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.billingCountryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.billingCountryIndex, value);
        }
    }

    /**
     * Reads the nullable contact string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$contact() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contactIndex);
    }

    /**
     * Writes contact using the same rules as the other nullable string setters.
     */
    @Override
    public void realmSet$contact(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contactIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.contactIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contactIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contactIndex, value);
        }
    }

    /**
     * Reads the nullable telephone string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$telephone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.telephoneIndex);
    }

    /**
     * Writes telephone; the value is stored as given, with no format checks in this class.
     */
    @Override
    public void realmSet$telephone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.telephoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.telephoneIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.telephoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.telephoneIndex, value);
        }
    }

    /**
     * Reads the nullable mobilePhone string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mobilePhone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mobilePhoneIndex);
    }

    /**
     * Writes mobilePhone with the default-value branch during construction and the checked write
     * afterwards.
     */
    @Override
    public void realmSet$mobilePhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobilePhoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mobilePhoneIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobilePhoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mobilePhoneIndex, value);
        }
    }

    /**
     * Reads the nullable emailToContact string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$emailToContact() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailToContactIndex);
    }

    /**
     * Writes emailToContact; the text is stored without validation.
     */
    @Override
    public void realmSet$emailToContact(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailToContactIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailToContactIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailToContactIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailToContactIndex, value);
        }
    }

    /**
     * Reads the nullable emailForInvoice string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$emailForInvoice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailForInvoiceIndex);
    }

    /**
     * Writes emailForInvoice with the standard nullable string handling.
     */
    @Override
    public void realmSet$emailForInvoice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailForInvoiceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailForInvoiceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailForInvoiceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailForInvoiceIndex, value);
        }
    }

    /**
     * Reads carThreeAxle, which is declared as a string column even though its name suggests a
     * quantity.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$carThreeAxle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carThreeAxleIndex);
    }

    /**
     * Writes carThreeAxle as text; callers that hold a number must convert it to a String first.
     */
    @Override
    public void realmSet$carThreeAxle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.carThreeAxleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.carThreeAxleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carThreeAxleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.carThreeAxleIndex, value);
        }
    }

    /**
     * Reads fourAksling, a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fourAksling() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fourAkslingIndex);
    }

    /**
     * Writes fourAksling with the null-versus-string split.
     */
    @Override
    public void realmSet$fourAksling(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fourAkslingIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fourAkslingIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fourAkslingIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fourAkslingIndex, value);
        }
    }

    /**
     * Reads carAndTrailer, a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$carAndTrailer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carAndTrailerIndex);
    }

    /**
     * Writes carAndTrailer using the shared two-phase setter pattern.
     */
    @Override
    public void realmSet$carAndTrailer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.carAndTrailerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.carAndTrailerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carAndTrailerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.carAndTrailerIndex, value);
        }
    }

    /**
     * Reads semi, a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$semi() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.semiIndex);
    }

    /**
     * Writes semi; null clears the cell and any string replaces it.
     */
    @Override
    public void realmSet$semi(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.semiIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.semiIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.semiIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.semiIndex, value);
        }
    }

    /**
     * Reads redRiver, a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$redRiver() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.redRiverIndex);
    }

    /**
     * Writes redRiver with the construction-time default branch and the checked write after it.
     */
    @Override
    public void realmSet$redRiver(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redRiverIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.redRiverIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redRiverIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.redRiverIndex, value);
        }
    }

    /**
     * Reads pause, a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$pause() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pauseIndex);
    }

    /**
     * Writes pause; the setter does not interpret the value.
     */
    @Override
    public void realmSet$pause(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pauseIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pauseIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pauseIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pauseIndex, value);
        }
    }

    /**
     * Reads fieldOne, the first of four generic nullable string columns.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldOne() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldOneIndex);
    }

    /**
     * Writes fieldOne with the standard nullable string handling.
     */
    @Override
    public void realmSet$fieldOne(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldOneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fieldOneIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fieldOneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fieldOneIndex, value);
        }
    }

    /**
     * Reads fieldTwo, a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldTwo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldTwoIndex);
    }

    /**
     * Writes fieldTwo, clearing the cell on null.
     */
    @Override
    public void realmSet$fieldTwo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldTwoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fieldTwoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fieldTwoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fieldTwoIndex, value);
        }
    }

    /**
     * Reads fieldThree, a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldThree() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldThreeIndex);
    }

    /**
     * Writes fieldThree using the same pattern as the other field setters.
     */
    @Override
    public void realmSet$fieldThree(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldThreeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fieldThreeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fieldThreeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fieldThreeIndex, value);
        }
    }

    /**
     * Reads fieldFour, the last scalar column and the last one copy and insert write before the
     * link list.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldFour() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldFourIndex);
    }

    /**
     * Writes fieldFour; after it only the logisticProjects list remains in the column order.
     */
    @Override
    public void realmSet$fieldFour(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldFourIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fieldFourIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fieldFourIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fieldFourIndex, value);
        }
    }

    /**
     * Returns a live RealmList over the row's link list. It is built on the first call and cached
     * in logisticProjectsRealmList, so later calls return the same list and changes to the list go
     * straight to the database.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem> realmGet$logisticProjects() {
        proxyState.getRealm$realm().checkIfValid();
        // The cached wrapper stays bound to the same native list, so it does not need rebuilding
        // when the row's links change.
        if (logisticProjectsRealmList != null) {
            return logisticProjectsRealmList;
        } else {
            // getModelList yields the native list of row links for the list column; the RealmList
            // below wraps it with the linked class and the Realm used to build element proxies.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.logisticProjectsIndex);
            logisticProjectsRealmList = new RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem>(com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem.class, osList, proxyState.getRealm$realm());
            return logisticProjectsRealmList;
        }
    }

    /**
     * Replaces the linked RealmLogisticProjectItem rows with those in value. During construction,
     * unmanaged items are first copied into the Realm; then the list is either overwritten in
     * place or cleared and refilled.
     */
    @Override
    public void realmSet$logisticProjects(RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "logisticProjects" in the exclude list when the
            // JSON carries that key. A default list from the model's initialiser is then ignored,
            // and the JSON fills the list afterwards.
            if (proxyState.getExcludeFields$realm().contains("logisticProjects")) {
                return;
            }
            // A list that is not managed may hold plain Java objects with no row; each such item
            // is copied with copyToRealm so that it gets a row index that can be linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem> original = value;
                value = new RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem>();
                for (com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem item : original) {
                    // Null items and items that are already managed are kept as they are; only
                    // unmanaged items are copied, so a managed item is never duplicated.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction branch above does not return, so a construction-time value also falls
        // through to this write once it has been converted.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.logisticProjectsIndex);
        // When the new list and the stored list have the same length, each slot is overwritten
        // with setRow instead of clearing and re-adding. For example, 3 items against 3 stored
        // links give setRow at positions 0, 1 and 2.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are overwritten element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem linkedObject = value.get(i);
                // checkValidObject rejects an item that is unmanaged, invalid or from another
                // Realm, so the cast to RealmObjectProxy below only runs on a usable proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Lengths differ or value is null: every stored link is dropped first. For example, 3
            // items against 5 stored links give removeAll and then three addRow calls.
            osList.removeAll();
            // A null value leaves the list empty rather than failing.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: 24 scalar properties in declaration order and one
     * list link to RealmLogisticProjectItem.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder takes the class name and its property counts; 25 persisted and 0 computed
        // properties match the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmCustomerItem", 25, 0);
        // id is an integer marked required, which is why both JSON readers throw on a null id and
        // its accessors use a primitive int.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("companyName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("companyNumber", RealmFieldType.STRING, false, false, false);
        // customerType is an integer but not required, so it may hold null; its accessors use
        // Integer for that reason.
        builder.addPersistedProperty("customerType", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("invoiceAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("secondInvoiceAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("zipCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("billingCity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("billingCountry", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contact", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("telephone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mobilePhone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("emailToContact", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("emailForInvoice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("carThreeAxle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fourAksling", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("carAndTrailer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("semi", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("redRiver", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pause", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fieldOne", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fieldTwo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fieldThree", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fieldFour", RealmFieldType.STRING, false, false, false);
        // A list of links, not a stored value; its target table is named by the internal class
        // name "RealmLogisticProjectItem".
        builder.addPersistedLinkProperty("logisticProjects", RealmFieldType.LIST, "RealmLogisticProjectItem");
        return builder.build();
    }

    /**
     * Gives Realm the prebuilt schema description stored in expectedObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the column index map for the schema currently open; callers get a fresh instance for
     * each schema passed in.
     */
    public static RealmCustomerItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmCustomerItemColumnInfo(schemaInfo);
    }

    /**
     * Internal table class name for this model, the same string used in the schema and column info
     * lookups.
     */
    public static String getSimpleClassName() {
        return "RealmCustomerItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmCustomerItem";
    }

    /**
     * Creates a managed RealmCustomerItem and copies into it each key present in json. A missing
     * key leaves the column at its default, while a JSON null clears it, except for id, which
     * rejects null. The update flag is passed on unchanged to the nested RealmLogisticProjectItem
     * creation.
     */
    public static com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The exclude list holds at most this one name; it tells the logisticProjects setter to
        // skip any default list during construction.
        List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("logisticProjects")) {
            excludeFields.add("logisticProjects");
        }
        // createObjectInternal creates the row and its proxy; the true argument asks it to accept
        // default values from the model's initialisers.
        com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem obj = realm.createObjectInternal(com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem.class, true, excludeFields);
        // Writing through the proxy interface sends every value to the row through the setters
        // above rather than to Java fields.
        final com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                // Rejects a JSON null for id because the column is required; the row has already
                // been created when this throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt converts numeric strings and truncates doubles as org.json does, so "7"
                // and 7.9 both store 7.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        // The has check means an absent key is left alone, while isNull distinguishes an explicit
        // null from a value.
        if (json.has("companyName")) {
            if (json.isNull("companyName")) {
                objProxy.realmSet$companyName(null);
            } else {
                // getString coerces non-string JSON values to their text form, so a number such as
                // 42 is stored as "42".
                objProxy.realmSet$companyName((String) json.getString("companyName"));
            }
        }
        if (json.has("companyNumber")) {
            if (json.isNull("companyNumber")) {
                objProxy.realmSet$companyNumber(null);
            } else {
                objProxy.realmSet$companyNumber((String) json.getString("companyNumber"));
            }
        }
        // customerType follows the id pattern, except that a JSON null clears the nullable column
        // instead of throwing.
        if (json.has("customerType")) {
            if (json.isNull("customerType")) {
                objProxy.realmSet$customerType(null);
            } else {
                objProxy.realmSet$customerType((int) json.getInt("customerType"));
            }
        }
        if (json.has("invoiceAddress")) {
            if (json.isNull("invoiceAddress")) {
                objProxy.realmSet$invoiceAddress(null);
            } else {
                objProxy.realmSet$invoiceAddress((String) json.getString("invoiceAddress"));
            }
        }
        if (json.has("secondInvoiceAddress")) {
            if (json.isNull("secondInvoiceAddress")) {
                objProxy.realmSet$secondInvoiceAddress(null);
            } else {
                objProxy.realmSet$secondInvoiceAddress((String) json.getString("secondInvoiceAddress"));
            }
        }
        if (json.has("zipCode")) {
            if (json.isNull("zipCode")) {
                objProxy.realmSet$zipCode(null);
            } else {
                objProxy.realmSet$zipCode((String) json.getString("zipCode"));
            }
        }
        if (json.has("billingCity")) {
            if (json.isNull("billingCity")) {
                objProxy.realmSet$billingCity(null);
            } else {
                objProxy.realmSet$billingCity((String) json.getString("billingCity"));
            }
        }
        if (json.has("billingCountry")) {
            if (json.isNull("billingCountry")) {
                objProxy.realmSet$billingCountry(null);
            } else {
                objProxy.realmSet$billingCountry((String) json.getString("billingCountry"));
            }
        }
        if (json.has("contact")) {
            if (json.isNull("contact")) {
                objProxy.realmSet$contact(null);
            } else {
                objProxy.realmSet$contact((String) json.getString("contact"));
            }
        }
        if (json.has("telephone")) {
            if (json.isNull("telephone")) {
                objProxy.realmSet$telephone(null);
            } else {
                objProxy.realmSet$telephone((String) json.getString("telephone"));
            }
        }
        if (json.has("mobilePhone")) {
            if (json.isNull("mobilePhone")) {
                objProxy.realmSet$mobilePhone(null);
            } else {
                objProxy.realmSet$mobilePhone((String) json.getString("mobilePhone"));
            }
        }
        if (json.has("emailToContact")) {
            if (json.isNull("emailToContact")) {
                objProxy.realmSet$emailToContact(null);
            } else {
                objProxy.realmSet$emailToContact((String) json.getString("emailToContact"));
            }
        }
        if (json.has("emailForInvoice")) {
            if (json.isNull("emailForInvoice")) {
                objProxy.realmSet$emailForInvoice(null);
            } else {
                objProxy.realmSet$emailForInvoice((String) json.getString("emailForInvoice"));
            }
        }
        if (json.has("carThreeAxle")) {
            if (json.isNull("carThreeAxle")) {
                objProxy.realmSet$carThreeAxle(null);
            } else {
                objProxy.realmSet$carThreeAxle((String) json.getString("carThreeAxle"));
            }
        }
        if (json.has("fourAksling")) {
            if (json.isNull("fourAksling")) {
                objProxy.realmSet$fourAksling(null);
            } else {
                objProxy.realmSet$fourAksling((String) json.getString("fourAksling"));
            }
        }
        if (json.has("carAndTrailer")) {
            if (json.isNull("carAndTrailer")) {
                objProxy.realmSet$carAndTrailer(null);
            } else {
                objProxy.realmSet$carAndTrailer((String) json.getString("carAndTrailer"));
            }
        }
        if (json.has("semi")) {
            if (json.isNull("semi")) {
                objProxy.realmSet$semi(null);
            } else {
                objProxy.realmSet$semi((String) json.getString("semi"));
            }
        }
        if (json.has("redRiver")) {
            if (json.isNull("redRiver")) {
                objProxy.realmSet$redRiver(null);
            } else {
                objProxy.realmSet$redRiver((String) json.getString("redRiver"));
            }
        }
        if (json.has("pause")) {
            if (json.isNull("pause")) {
                objProxy.realmSet$pause(null);
            } else {
                objProxy.realmSet$pause((String) json.getString("pause"));
            }
        }
        if (json.has("fieldOne")) {
            if (json.isNull("fieldOne")) {
                objProxy.realmSet$fieldOne(null);
            } else {
                objProxy.realmSet$fieldOne((String) json.getString("fieldOne"));
            }
        }
        if (json.has("fieldTwo")) {
            if (json.isNull("fieldTwo")) {
                objProxy.realmSet$fieldTwo(null);
            } else {
                objProxy.realmSet$fieldTwo((String) json.getString("fieldTwo"));
            }
        }
        if (json.has("fieldThree")) {
            if (json.isNull("fieldThree")) {
                objProxy.realmSet$fieldThree(null);
            } else {
                objProxy.realmSet$fieldThree((String) json.getString("fieldThree"));
            }
        }
        if (json.has("fieldFour")) {
            if (json.isNull("fieldFour")) {
                objProxy.realmSet$fieldFour(null);
            } else {
                objProxy.realmSet$fieldFour((String) json.getString("fieldFour"));
            }
        }
        // Handles the link list last, after every scalar has been set on the row.
        if (json.has("logisticProjects")) {
            if (json.isNull("logisticProjects")) {
                // An explicit null clears all stored links through realmSet$logisticProjects,
                // which leaves the list empty.
                objProxy.realmSet$logisticProjects(null);
            } else {
                // The managed list is cleared before filling, so links from the defaults are
                // replaced rather than appended to.
                objProxy.realmGet$logisticProjects().clear();
                JSONArray array = json.getJSONArray("logisticProjects");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element becomes a RealmLogisticProjectItem through that class's
                    // own JSON method, receiving the same update flag; the result is then linked
                    // into this row's list.
                    com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem item = com_lannoren_appmakerstorenative_data_gadget_item_RealmLogisticProjectItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$logisticProjects().add(item);
                }
            }
        }
        // Returns the managed proxy created above, not a plain RealmCustomerItem.
        return obj;
    }

    /**
     * Parses one JSON object from a streaming reader into a new unmanaged RealmCustomerItem, then
     * stores it with copyToRealm. Unknown keys are skipped, and the only error raised by this
     * method is for a null id.
     */
    public static com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is a plain instance, so the setters below fill its Java fields; the database
        // is touched only by the copyToRealm call at the end.
        com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem obj = new com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem();
        final com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject fails otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is checked before reading so that a JSON null can be consumed with
                // skipValue instead of nextInt, which would throw on a null token.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, so the reader is past the
                    // value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt also accepts a numeric string; the value is stored in the plain
                    // object's field.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("companyName")) {
                // For nullable properties a null token is consumed and stored as Java null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$companyName(null);
                } else {
                    objProxy.realmSet$companyName((String) reader.nextString());
                }
            } else if (name.equals("companyNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$companyNumber(null);
                } else {
                    objProxy.realmSet$companyNumber((String) reader.nextString());
                }
            } else if (name.equals("customerType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customerType(null);
                } else {
                    // The narrowing cast is a no-op, since nextInt already returns an int.
                    objProxy.realmSet$customerType((int) reader.nextInt());
                }
            } else if (name.equals("invoiceAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$invoiceAddress(null);
                } else {
                    objProxy.realmSet$invoiceAddress((String) reader.nextString());
                }
            } else if (name.equals("secondInvoiceAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$secondInvoiceAddress(null);
                } else {
                    objProxy.realmSet$secondInvoiceAddress((String) reader.nextString());
                }
            } else if (name.equals("zipCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$zipCode(null);
                } else {
                    objProxy.realmSet$zipCode((String) reader.nextString());
                }
            } else if (name.equals("billingCity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$billingCity(null);
                } else {
                    objProxy.realmSet$billingCity((String) reader.nextString());
                }
            } else if (name.equals("billingCountry")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$billingCountry(null);
                } else {
                    objProxy.realmSet$billingCountry((String) reader.nextString());
                }
            } else if (name.equals("contact")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contact(null);
                } else {
                    objProxy.realmSet$contact((String) reader.nextString());
                }
            } else if (name.equals("telephone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$telephone(null);
                } else {
                    objProxy.realmSet$telephone((String) reader.nextString());
                }
            } else if (name.equals("mobilePhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mobilePhone(null);
                } else {
                    objProxy.realmSet$mobilePhone((String) reader.nextString());
                }
            } else if (name.equals("emailToContact")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$emailToContact(null);
                } else {
                    objProxy.realmSet$emailToContact((String) reader.nextString());
                }
            } else if (name.equals("emailForInvoice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$emailForInvoice(null);
                } else {
                    objProxy.realmSet$emailForInvoice((String) reader.nextString());
                }
            } else if (name.equals("carThreeAxle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$carThreeAxle(null);
                } else {
                    objProxy.realmSet$carThreeAxle((String) reader.nextString());
                }
            } else if (name.equals("fourAksling")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fourAksling(null);
                } else {
                    objProxy.realmSet$fourAksling((String) reader.nextString());
                }
            } else if (name.equals("carAndTrailer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$carAndTrailer(null);
                } else {
                    objProxy.realmSet$carAndTrailer((String) reader.nextString());
                }
            } else if (name.equals("semi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$semi(null);
                } else {
                    objProxy.realmSet$semi((String) reader.nextString());
                }
            } else if (name.equals("redRiver")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$redRiver(null);
                } else {
                    objProxy.realmSet$redRiver((String) reader.nextString());
                }
            } else if (name.equals("pause")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pause(null);
                } else {
                    objProxy.realmSet$pause((String) reader.nextString());
                }
            } else if (name.equals("fieldOne")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fieldOne(null);
                } else {
                    objProxy.realmSet$fieldOne((String) reader.nextString());
                }
            } else if (name.equals("fieldTwo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fieldTwo(null);
                } else {
                    objProxy.realmSet$fieldTwo((String) reader.nextString());
                }
            } else if (name.equals("fieldThree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fieldThree(null);
                } else {
                    objProxy.realmSet$fieldThree((String) reader.nextString());
                }
            } else if (name.equals("fieldFour")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fieldFour(null);
                } else {
                    objProxy.realmSet$fieldFour((String) reader.nextString());
                }
            } else if (name.equals("logisticProjects")) {
                // A JSON null for the list is stored as a null list on the plain object;
                // copyToRealm later decides what that means for the row.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$logisticProjects(null);
                } else {
                    // A fresh unmanaged RealmList is installed first so that each parsed child
                    // below can be appended to it through the getter.
                    objProxy.realmSet$logisticProjects(new RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested parser reads exactly one object from the shared reader,
                        // leaving it at the next array element or at the closing bracket.
                        com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem item = com_lannoren_appmakerstorenative_data_gadget_item_RealmLogisticProjectItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$logisticProjects().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, including any nested object or array under them, so
                // extra JSON properties do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only here does the parsed graph reach the database; copyToRealm creates the row and its
        // child rows and returns the managed proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy for an existing row by placing realm, row and column info in the thread's
     * object context, running the constructor, which picks them up through
     * realm$injectObjectContext, and clearing the context afterwards.
     */
    private static com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The constructor reads its realm, row and column info from the thread's object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The accept-default flag is false and the exclude list is empty, so field initialisers
        // that run during construction cannot overwrite the row's values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem.class), false, Collections.<String>emptyList());
        com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxy obj = new com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxy();
        // Clearing right after construction stops a later proxy on this thread from picking up
        // this realm and row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it is already managed by a Realm at the same path. Otherwise it
     * returns the copy already made in this cache, or makes a new one through copy.
     */
    public static com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem copyOrUpdate(Realm realm, RealmCustomerItemColumnInfo columnInfo, com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy whose ProxyState has no Realm is treated like a plain object and copied.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to their Realm's thread, so an object from a Realm on
                // another thread is rejected instead of read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in the target Realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies already made in this operation, so an object
        // reached twice, such as one referenced through two paths, is copied only once.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes all 24 scalar values of newObject into a new row through OsObjectBuilder. It then
     * wraps the row in a proxy, caches it under newObject, and copies the logisticProjects links,
     * recursing into RealmLogisticProjectItem.copyOrUpdate for items not yet copied.
     */
    public static com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem copy(Realm realm, RealmCustomerItemColumnInfo columnInfo, com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy may be reached without copyOrUpdate having looked at the
        // cache first.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem) cachedRealmObject;
        }

        // newObject may be a plain instance or a proxy from another Realm; reading through the
        // interface works for both.
        com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) newObject;

        Table table = realm.getTable(com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem.class);
        // The builder collects values by column index and creates the row in a single native call;
        // maxColumnIndexValue sizes its buffer and flags carry the caller's import options.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.companyNameIndex, realmObjectSource.realmGet$companyName());
        builder.addString(columnInfo.companyNumberIndex, realmObjectSource.realmGet$companyNumber());
        // A null customerType is passed to the builder as is, so the nullable column stays null.
        builder.addInteger(columnInfo.customerTypeIndex, realmObjectSource.realmGet$customerType());
        builder.addString(columnInfo.invoiceAddressIndex, realmObjectSource.realmGet$invoiceAddress());
        builder.addString(columnInfo.secondInvoiceAddressIndex, realmObjectSource.realmGet$secondInvoiceAddress());
        builder.addString(columnInfo.zipCodeIndex, realmObjectSource.realmGet$zipCode());
        builder.addString(columnInfo.billingCityIndex, realmObjectSource.realmGet$billingCity());
        builder.addString(columnInfo.billingCountryIndex, realmObjectSource.realmGet$billingCountry());
        builder.addString(columnInfo.contactIndex, realmObjectSource.realmGet$contact());
        builder.addString(columnInfo.telephoneIndex, realmObjectSource.realmGet$telephone());
        builder.addString(columnInfo.mobilePhoneIndex, realmObjectSource.realmGet$mobilePhone());
        builder.addString(columnInfo.emailToContactIndex, realmObjectSource.realmGet$emailToContact());
        builder.addString(columnInfo.emailForInvoiceIndex, realmObjectSource.realmGet$emailForInvoice());
        builder.addString(columnInfo.carThreeAxleIndex, realmObjectSource.realmGet$carThreeAxle());
        builder.addString(columnInfo.fourAkslingIndex, realmObjectSource.realmGet$fourAksling());
        builder.addString(columnInfo.carAndTrailerIndex, realmObjectSource.realmGet$carAndTrailer());
        builder.addString(columnInfo.semiIndex, realmObjectSource.realmGet$semi());
        builder.addString(columnInfo.redRiverIndex, realmObjectSource.realmGet$redRiver());
        builder.addString(columnInfo.pauseIndex, realmObjectSource.realmGet$pause());
        builder.addString(columnInfo.fieldOneIndex, realmObjectSource.realmGet$fieldOne());
        builder.addString(columnInfo.fieldTwoIndex, realmObjectSource.realmGet$fieldTwo());
        builder.addString(columnInfo.fieldThreeIndex, realmObjectSource.realmGet$fieldThree());
        builder.addString(columnInfo.fieldFourIndex, realmObjectSource.realmGet$fieldFour());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached before any links are followed, so a child that points back to this
        // customer resolves to this proxy and the recursion ends.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem> logisticProjectsList = realmObjectSource.realmGet$logisticProjects();
        // A null source list leaves the new row's list as it was created; only a non-null list is
        // copied.
        if (logisticProjectsList != null) {
            RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem> logisticProjectsRealmList = realmObjectCopy.realmGet$logisticProjects();
            // Cleared so that the copy holds exactly the source items, in source order.
            logisticProjectsRealmList.clear();
            for (int i = 0; i < logisticProjectsList.size(); i++) {
                com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem logisticProjectsItem = logisticProjectsList.get(i);
                // Children already copied in this operation are linked through the cache rather
                // than copied again.
                com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem cacheLogisticProjectsItem = (com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem) cache.get(logisticProjectsItem);
                if (cacheLogisticProjectsItem != null) {
                    logisticProjectsRealmList.add(cacheLogisticProjectsItem);
                } else {
                    // Uncached children are handed to RealmLogisticProjectItem's copyOrUpdate with
                    // the same realm, cache, flags and update value, using that class's column
                    // info from the schema.
                    logisticProjectsRealmList.add(com_lannoren_appmakerstorenative_data_gadget_item_RealmLogisticProjectItemRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_RealmLogisticProjectItemRealmProxy.RealmLogisticProjectItemColumnInfo) realm.getSchema().getColumnInfo(com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem.class), logisticProjectsItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is bound to the new row and the calling thread's Realm.
        return realmObjectCopy;
    }

    /**
     * Adds one object as a new row without building a proxy and returns its row index. Null
     * scalars are skipped, and children are inserted through RealmLogisticProjectItem.insert
     * unless the cache already holds their index.
     */
    public static long insert(Realm realm, com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm is not inserted again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem.class);
        // The native table pointer lets the static nativeSet calls below write cells without a Row
        // object for each write.
        long tableNativePtr = table.getNativePtr();
        RealmCustomerItemColumnInfo columnInfo = (RealmCustomerItemColumnInfo) realm.getSchema().getColumnInfo(com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem.class);
        // Each call makes a new row, so inserting the same plain object twice without a shared
        // cache gives two rows.
        long rowIndex = OsObject.createRow(table);
        // Recorded before the links are written, so a child list that points back to this object
        // resolves to this row index.
        cache.put(object, rowIndex);
        // The false flag passed to each nativeSet call marks the write as a regular value, not a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$companyName = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$companyName();
        // A null string is skipped rather than written; insert relies on the fresh row to supply
        // the cell's initial value.
        if (realmGet$companyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyNameIndex, rowIndex, realmGet$companyName, false);
        }
        String realmGet$companyNumber = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$companyNumber();
        if (realmGet$companyNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyNumberIndex, rowIndex, realmGet$companyNumber, false);
        }
        // Read as Number so that the nullable Integer can be tested for null and then widened to
        // long with longValue.
        Number realmGet$customerType = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$customerType();
        if (realmGet$customerType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerTypeIndex, rowIndex, realmGet$customerType.longValue(), false);
        }
        String realmGet$invoiceAddress = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$invoiceAddress();
        if (realmGet$invoiceAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoiceAddressIndex, rowIndex, realmGet$invoiceAddress, false);
        }
        String realmGet$secondInvoiceAddress = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$secondInvoiceAddress();
        if (realmGet$secondInvoiceAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondInvoiceAddressIndex, rowIndex, realmGet$secondInvoiceAddress, false);
        }
        String realmGet$zipCode = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$zipCode();
        if (realmGet$zipCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipCodeIndex, rowIndex, realmGet$zipCode, false);
        }
        String realmGet$billingCity = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$billingCity();
        if (realmGet$billingCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.billingCityIndex, rowIndex, realmGet$billingCity, false);
        }
        String realmGet$billingCountry = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$billingCountry();
        if (realmGet$billingCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.billingCountryIndex, rowIndex, realmGet$billingCountry, false);
        }
        String realmGet$contact = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$contact();
        if (realmGet$contact != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactIndex, rowIndex, realmGet$contact, false);
        }
        String realmGet$telephone = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$telephone();
        if (realmGet$telephone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.telephoneIndex, rowIndex, realmGet$telephone, false);
        }
        String realmGet$mobilePhone = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$mobilePhone();
        if (realmGet$mobilePhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobilePhoneIndex, rowIndex, realmGet$mobilePhone, false);
        }
        String realmGet$emailToContact = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$emailToContact();
        if (realmGet$emailToContact != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailToContactIndex, rowIndex, realmGet$emailToContact, false);
        }
        String realmGet$emailForInvoice = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$emailForInvoice();
        if (realmGet$emailForInvoice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailForInvoiceIndex, rowIndex, realmGet$emailForInvoice, false);
        }
        String realmGet$carThreeAxle = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$carThreeAxle();
        if (realmGet$carThreeAxle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carThreeAxleIndex, rowIndex, realmGet$carThreeAxle, false);
        }
        String realmGet$fourAksling = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fourAksling();
        if (realmGet$fourAksling != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fourAkslingIndex, rowIndex, realmGet$fourAksling, false);
        }
        String realmGet$carAndTrailer = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$carAndTrailer();
        if (realmGet$carAndTrailer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carAndTrailerIndex, rowIndex, realmGet$carAndTrailer, false);
        }
        String realmGet$semi = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$semi();
        if (realmGet$semi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.semiIndex, rowIndex, realmGet$semi, false);
        }
        String realmGet$redRiver = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$redRiver();
        if (realmGet$redRiver != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redRiverIndex, rowIndex, realmGet$redRiver, false);
        }
        String realmGet$pause = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$pause();
        if (realmGet$pause != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pauseIndex, rowIndex, realmGet$pause, false);
        }
        String realmGet$fieldOne = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldOne();
        if (realmGet$fieldOne != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldOneIndex, rowIndex, realmGet$fieldOne, false);
        }
        String realmGet$fieldTwo = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldTwo();
        if (realmGet$fieldTwo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldTwoIndex, rowIndex, realmGet$fieldTwo, false);
        }
        String realmGet$fieldThree = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldThree();
        if (realmGet$fieldThree != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldThreeIndex, rowIndex, realmGet$fieldThree, false);
        }
        String realmGet$fieldFour = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldFour();
        if (realmGet$fieldFour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldFourIndex, rowIndex, realmGet$fieldFour, false);
        }

        RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem> logisticProjectsList = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$logisticProjects();
        // A null list writes no links, and the row keeps its initial empty list.
        if (logisticProjectsList != null) {
            // OsList is opened on the new row's list column; getUncheckedRow skips bounds checks
            // because rowIndex was just created.
            OsList logisticProjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.logisticProjectsIndex);
            for (com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem logisticProjectsItem : logisticProjectsList) {
                // Children inserted earlier in this operation, in this or another list, are linked
                // by their cached index instead of being inserted twice.
                Long cacheItemIndexlogisticProjects = cache.get(logisticProjectsItem);
                if (cacheItemIndexlogisticProjects == null) {
                    cacheItemIndexlogisticProjects = com_lannoren_appmakerstorenative_data_gadget_item_RealmLogisticProjectItemRealmProxy.insert(realm, logisticProjectsItem, cache);
                }
                // Links are appended in source order, so the stored list keeps the Java list's
                // order.
                logisticProjectsOsList.addRow(cacheItemIndexlogisticProjects);
            }
        }

        // The row index lets a parent insert link to this customer row.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator with the same per-field rules as the single insert,
     * but resolves the table, pointer and column info once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem.class);
        long tableNativePtr = table.getNativePtr();
        RealmCustomerItemColumnInfo columnInfo = (RealmCustomerItemColumnInfo) realm.getSchema().getColumnInfo(com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem.class);
        com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem object = null;
        while (objects.hasNext()) {
            object = (com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem) objects.next();
            // An object already in the cache, for example one inserted as a child earlier, is
            // skipped, so duplicates in the iterator produce one row.
            if(!cache.containsKey(object)) {
                // Managed objects of this Realm are cached under their existing row index and
                // skipped, so later links to them still resolve.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on the steps match the single insert, repeated for each object the
                // iterator yields.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$companyName = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$companyName();
                if (realmGet$companyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyNameIndex, rowIndex, realmGet$companyName, false);
                }
                String realmGet$companyNumber = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$companyNumber();
                if (realmGet$companyNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyNumberIndex, rowIndex, realmGet$companyNumber, false);
                }
                Number realmGet$customerType = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$customerType();
                if (realmGet$customerType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.customerTypeIndex, rowIndex, realmGet$customerType.longValue(), false);
                }
                String realmGet$invoiceAddress = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$invoiceAddress();
                if (realmGet$invoiceAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invoiceAddressIndex, rowIndex, realmGet$invoiceAddress, false);
                }
                String realmGet$secondInvoiceAddress = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$secondInvoiceAddress();
                if (realmGet$secondInvoiceAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secondInvoiceAddressIndex, rowIndex, realmGet$secondInvoiceAddress, false);
                }
                String realmGet$zipCode = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$zipCode();
                if (realmGet$zipCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zipCodeIndex, rowIndex, realmGet$zipCode, false);
                }
                String realmGet$billingCity = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$billingCity();
                if (realmGet$billingCity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.billingCityIndex, rowIndex, realmGet$billingCity, false);
                }
                String realmGet$billingCountry = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$billingCountry();
                if (realmGet$billingCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.billingCountryIndex, rowIndex, realmGet$billingCountry, false);
                }
                String realmGet$contact = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$contact();
                if (realmGet$contact != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contactIndex, rowIndex, realmGet$contact, false);
                }
                String realmGet$telephone = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$telephone();
                if (realmGet$telephone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.telephoneIndex, rowIndex, realmGet$telephone, false);
                }
                String realmGet$mobilePhone = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$mobilePhone();
                if (realmGet$mobilePhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobilePhoneIndex, rowIndex, realmGet$mobilePhone, false);
                }
                String realmGet$emailToContact = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$emailToContact();
                if (realmGet$emailToContact != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailToContactIndex, rowIndex, realmGet$emailToContact, false);
                }
                String realmGet$emailForInvoice = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$emailForInvoice();
                if (realmGet$emailForInvoice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailForInvoiceIndex, rowIndex, realmGet$emailForInvoice, false);
                }
                String realmGet$carThreeAxle = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$carThreeAxle();
                if (realmGet$carThreeAxle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carThreeAxleIndex, rowIndex, realmGet$carThreeAxle, false);
                }
                String realmGet$fourAksling = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fourAksling();
                if (realmGet$fourAksling != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fourAkslingIndex, rowIndex, realmGet$fourAksling, false);
                }
                String realmGet$carAndTrailer = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$carAndTrailer();
                if (realmGet$carAndTrailer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carAndTrailerIndex, rowIndex, realmGet$carAndTrailer, false);
                }
                String realmGet$semi = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$semi();
                if (realmGet$semi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.semiIndex, rowIndex, realmGet$semi, false);
                }
                String realmGet$redRiver = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$redRiver();
                if (realmGet$redRiver != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.redRiverIndex, rowIndex, realmGet$redRiver, false);
                }
                String realmGet$pause = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$pause();
                if (realmGet$pause != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pauseIndex, rowIndex, realmGet$pause, false);
                }
                String realmGet$fieldOne = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldOne();
                if (realmGet$fieldOne != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldOneIndex, rowIndex, realmGet$fieldOne, false);
                }
                String realmGet$fieldTwo = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldTwo();
                if (realmGet$fieldTwo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldTwoIndex, rowIndex, realmGet$fieldTwo, false);
                }
                String realmGet$fieldThree = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldThree();
                if (realmGet$fieldThree != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldThreeIndex, rowIndex, realmGet$fieldThree, false);
                }
                String realmGet$fieldFour = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldFour();
                if (realmGet$fieldFour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldFourIndex, rowIndex, realmGet$fieldFour, false);
                }

                // Link handling is the same as the single insert: cached children are reused and
                // new ones are inserted through RealmLogisticProjectItem.insert.
                RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem> logisticProjectsList = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$logisticProjects();
                if (logisticProjectsList != null) {
                    OsList logisticProjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.logisticProjectsIndex);
                    for (com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem logisticProjectsItem : logisticProjectsList) {
                        Long cacheItemIndexlogisticProjects = cache.get(logisticProjectsItem);
                        if (cacheItemIndexlogisticProjects == null) {
                            cacheItemIndexlogisticProjects = com_lannoren_appmakerstorenative_data_gadget_item_RealmLogisticProjectItemRealmProxy.insert(realm, logisticProjectsItem, cache);
                        }
                        logisticProjectsOsList.addRow(cacheItemIndexlogisticProjects);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but every nullable column is written explicitly, with null written as null, and
     * children go through RealmLogisticProjectItem.insertOrUpdate. The link list is reconciled
     * with setRow or cleared and rebuilt.
     */
    public static long insertOrUpdate(Realm realm, com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem.class);
        long tableNativePtr = table.getNativePtr();
        RealmCustomerItemColumnInfo columnInfo = (RealmCustomerItemColumnInfo) realm.getSchema().getColumnInfo(com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem.class);
        // A row is created here as in insert; no existing row is looked up first, since this table
        // declares no primary key in the schema above.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$companyName = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$companyName();
        if (realmGet$companyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyNameIndex, rowIndex, realmGet$companyName, false);
        } else {
            // Unlike insert, a null value is written with nativeSetNull, so the cell is null
            // regardless of what it held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.companyNameIndex, rowIndex, false);
        }
        String realmGet$companyNumber = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$companyNumber();
        if (realmGet$companyNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyNumberIndex, rowIndex, realmGet$companyNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyNumberIndex, rowIndex, false);
        }
        Number realmGet$customerType = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$customerType();
        if (realmGet$customerType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.customerTypeIndex, rowIndex, realmGet$customerType.longValue(), false);
        } else {
            // Clears customerType when the source holds null, matching the nullable integer
            // column.
            Table.nativeSetNull(tableNativePtr, columnInfo.customerTypeIndex, rowIndex, false);
        }
        String realmGet$invoiceAddress = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$invoiceAddress();
        if (realmGet$invoiceAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoiceAddressIndex, rowIndex, realmGet$invoiceAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invoiceAddressIndex, rowIndex, false);
        }
        String realmGet$secondInvoiceAddress = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$secondInvoiceAddress();
        if (realmGet$secondInvoiceAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondInvoiceAddressIndex, rowIndex, realmGet$secondInvoiceAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secondInvoiceAddressIndex, rowIndex, false);
        }
        String realmGet$zipCode = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$zipCode();
        if (realmGet$zipCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipCodeIndex, rowIndex, realmGet$zipCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zipCodeIndex, rowIndex, false);
        }
        String realmGet$billingCity = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$billingCity();
        if (realmGet$billingCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.billingCityIndex, rowIndex, realmGet$billingCity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.billingCityIndex, rowIndex, false);
        }
        String realmGet$billingCountry = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$billingCountry();
        if (realmGet$billingCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.billingCountryIndex, rowIndex, realmGet$billingCountry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.billingCountryIndex, rowIndex, false);
        }
        String realmGet$contact = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$contact();
        if (realmGet$contact != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactIndex, rowIndex, realmGet$contact, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactIndex, rowIndex, false);
        }
        String realmGet$telephone = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$telephone();
        if (realmGet$telephone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.telephoneIndex, rowIndex, realmGet$telephone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.telephoneIndex, rowIndex, false);
        }
        String realmGet$mobilePhone = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$mobilePhone();
        if (realmGet$mobilePhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobilePhoneIndex, rowIndex, realmGet$mobilePhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobilePhoneIndex, rowIndex, false);
        }
        String realmGet$emailToContact = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$emailToContact();
        if (realmGet$emailToContact != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailToContactIndex, rowIndex, realmGet$emailToContact, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailToContactIndex, rowIndex, false);
        }
        String realmGet$emailForInvoice = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$emailForInvoice();
        if (realmGet$emailForInvoice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailForInvoiceIndex, rowIndex, realmGet$emailForInvoice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailForInvoiceIndex, rowIndex, false);
        }
        String realmGet$carThreeAxle = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$carThreeAxle();
        if (realmGet$carThreeAxle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carThreeAxleIndex, rowIndex, realmGet$carThreeAxle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carThreeAxleIndex, rowIndex, false);
        }
        String realmGet$fourAksling = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fourAksling();
        if (realmGet$fourAksling != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fourAkslingIndex, rowIndex, realmGet$fourAksling, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fourAkslingIndex, rowIndex, false);
        }
        String realmGet$carAndTrailer = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$carAndTrailer();
        if (realmGet$carAndTrailer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carAndTrailerIndex, rowIndex, realmGet$carAndTrailer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carAndTrailerIndex, rowIndex, false);
        }
        String realmGet$semi = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$semi();
        if (realmGet$semi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.semiIndex, rowIndex, realmGet$semi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.semiIndex, rowIndex, false);
        }
        String realmGet$redRiver = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$redRiver();
        if (realmGet$redRiver != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redRiverIndex, rowIndex, realmGet$redRiver, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redRiverIndex, rowIndex, false);
        }
        String realmGet$pause = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$pause();
        if (realmGet$pause != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pauseIndex, rowIndex, realmGet$pause, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pauseIndex, rowIndex, false);
        }
        String realmGet$fieldOne = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldOne();
        if (realmGet$fieldOne != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldOneIndex, rowIndex, realmGet$fieldOne, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldOneIndex, rowIndex, false);
        }
        String realmGet$fieldTwo = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldTwo();
        if (realmGet$fieldTwo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldTwoIndex, rowIndex, realmGet$fieldTwo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldTwoIndex, rowIndex, false);
        }
        String realmGet$fieldThree = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldThree();
        if (realmGet$fieldThree != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldThreeIndex, rowIndex, realmGet$fieldThree, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldThreeIndex, rowIndex, false);
        }
        String realmGet$fieldFour = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldFour();
        if (realmGet$fieldFour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldFourIndex, rowIndex, realmGet$fieldFour, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldFourIndex, rowIndex, false);
        }
        // Reads the index into a local so the OsList below and the source list refer to the same
        // column.
        long logisticProjectsIndex = columnInfo.logisticProjectsIndex;
        OsList logisticProjectsOsList = new OsList(table.getUncheckedRow(rowIndex), logisticProjectsIndex);
        RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem> logisticProjectsList = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$logisticProjects();
        // When the source list and the stored list have equal length, slots are overwritten in
        // place; otherwise the stored list is cleared and refilled. A null source list always
        // takes the clearing path.
        if (logisticProjectsList != null && logisticProjectsList.size() == logisticProjectsOsList.size()) {
            // Lists of equal length are overwritten element by element
            int objectCount = logisticProjectsList.size();
            for (int i = 0; i < objectCount; i++) {
                com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem logisticProjectsItem = logisticProjectsList.get(i);
                Long cacheItemIndexlogisticProjects = cache.get(logisticProjectsItem);
                if (cacheItemIndexlogisticProjects == null) {
                    // Children are stored with insertOrUpdate so that nested objects follow the
                    // same explicit-null rules as this row.
                    cacheItemIndexlogisticProjects = com_lannoren_appmakerstorenative_data_gadget_item_RealmLogisticProjectItemRealmProxy.insertOrUpdate(realm, logisticProjectsItem, cache);
                }
                // setRow replaces the link at position i, keeping the list length unchanged.
                logisticProjectsOsList.setRow(i, cacheItemIndexlogisticProjects);
            }
        } else {
            // removeAll runs before the null check, so a null source list leaves the row with no
            // links.
            logisticProjectsOsList.removeAll();
            if (logisticProjectsList != null) {
                for (com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem logisticProjectsItem : logisticProjectsList) {
                    Long cacheItemIndexlogisticProjects = cache.get(logisticProjectsItem);
                    if (cacheItemIndexlogisticProjects == null) {
                        cacheItemIndexlogisticProjects = com_lannoren_appmakerstorenative_data_gadget_item_RealmLogisticProjectItemRealmProxy.insertOrUpdate(realm, logisticProjectsItem, cache);
                    }
                    // Links are appended in iteration order after the clear, giving the stored
                    // list the source list's order and length.
                    logisticProjectsOsList.addRow(cacheItemIndexlogisticProjects);
                }
            }
        }

        // Returned so a parent's insertOrUpdate can link to this row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each object from the iterator not yet in the cache gets a row
     * with explicit nulls and a reconciled link list, and each managed object of this Realm is
     * cached under its existing row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem.class);
        long tableNativePtr = table.getNativePtr();
        RealmCustomerItemColumnInfo columnInfo = (RealmCustomerItemColumnInfo) realm.getSchema().getColumnInfo(com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem.class);
        com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem object = null;
        while (objects.hasNext()) {
            object = (com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem) objects.next();
            // The cache check makes a repeated object in the iterator, or one already stored as a
            // child, a no-op.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The steps from here match the single insertOrUpdate, applied to each object in
                // turn.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$companyName = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$companyName();
                if (realmGet$companyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyNameIndex, rowIndex, realmGet$companyName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.companyNameIndex, rowIndex, false);
                }
                String realmGet$companyNumber = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$companyNumber();
                if (realmGet$companyNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.companyNumberIndex, rowIndex, realmGet$companyNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.companyNumberIndex, rowIndex, false);
                }
                Number realmGet$customerType = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$customerType();
                if (realmGet$customerType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.customerTypeIndex, rowIndex, realmGet$customerType.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerTypeIndex, rowIndex, false);
                }
                String realmGet$invoiceAddress = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$invoiceAddress();
                if (realmGet$invoiceAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invoiceAddressIndex, rowIndex, realmGet$invoiceAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invoiceAddressIndex, rowIndex, false);
                }
                String realmGet$secondInvoiceAddress = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$secondInvoiceAddress();
                if (realmGet$secondInvoiceAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secondInvoiceAddressIndex, rowIndex, realmGet$secondInvoiceAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.secondInvoiceAddressIndex, rowIndex, false);
                }
                String realmGet$zipCode = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$zipCode();
                if (realmGet$zipCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zipCodeIndex, rowIndex, realmGet$zipCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.zipCodeIndex, rowIndex, false);
                }
                String realmGet$billingCity = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$billingCity();
                if (realmGet$billingCity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.billingCityIndex, rowIndex, realmGet$billingCity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.billingCityIndex, rowIndex, false);
                }
                String realmGet$billingCountry = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$billingCountry();
                if (realmGet$billingCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.billingCountryIndex, rowIndex, realmGet$billingCountry, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.billingCountryIndex, rowIndex, false);
                }
                String realmGet$contact = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$contact();
                if (realmGet$contact != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contactIndex, rowIndex, realmGet$contact, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contactIndex, rowIndex, false);
                }
                String realmGet$telephone = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$telephone();
                if (realmGet$telephone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.telephoneIndex, rowIndex, realmGet$telephone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.telephoneIndex, rowIndex, false);
                }
                String realmGet$mobilePhone = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$mobilePhone();
                if (realmGet$mobilePhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mobilePhoneIndex, rowIndex, realmGet$mobilePhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mobilePhoneIndex, rowIndex, false);
                }
                String realmGet$emailToContact = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$emailToContact();
                if (realmGet$emailToContact != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailToContactIndex, rowIndex, realmGet$emailToContact, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailToContactIndex, rowIndex, false);
                }
                String realmGet$emailForInvoice = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$emailForInvoice();
                if (realmGet$emailForInvoice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailForInvoiceIndex, rowIndex, realmGet$emailForInvoice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailForInvoiceIndex, rowIndex, false);
                }
                String realmGet$carThreeAxle = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$carThreeAxle();
                if (realmGet$carThreeAxle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carThreeAxleIndex, rowIndex, realmGet$carThreeAxle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carThreeAxleIndex, rowIndex, false);
                }
                String realmGet$fourAksling = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fourAksling();
                if (realmGet$fourAksling != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fourAkslingIndex, rowIndex, realmGet$fourAksling, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fourAkslingIndex, rowIndex, false);
                }
                String realmGet$carAndTrailer = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$carAndTrailer();
                if (realmGet$carAndTrailer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carAndTrailerIndex, rowIndex, realmGet$carAndTrailer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carAndTrailerIndex, rowIndex, false);
                }
                String realmGet$semi = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$semi();
                if (realmGet$semi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.semiIndex, rowIndex, realmGet$semi, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.semiIndex, rowIndex, false);
                }
                String realmGet$redRiver = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$redRiver();
                if (realmGet$redRiver != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.redRiverIndex, rowIndex, realmGet$redRiver, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.redRiverIndex, rowIndex, false);
                }
                String realmGet$pause = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$pause();
                if (realmGet$pause != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pauseIndex, rowIndex, realmGet$pause, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pauseIndex, rowIndex, false);
                }
                String realmGet$fieldOne = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldOne();
                if (realmGet$fieldOne != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldOneIndex, rowIndex, realmGet$fieldOne, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldOneIndex, rowIndex, false);
                }
                String realmGet$fieldTwo = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldTwo();
                if (realmGet$fieldTwo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldTwoIndex, rowIndex, realmGet$fieldTwo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldTwoIndex, rowIndex, false);
                }
                String realmGet$fieldThree = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldThree();
                if (realmGet$fieldThree != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldThreeIndex, rowIndex, realmGet$fieldThree, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldThreeIndex, rowIndex, false);
                }
                String realmGet$fieldFour = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$fieldFour();
                if (realmGet$fieldFour != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldFourIndex, rowIndex, realmGet$fieldFour, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldFourIndex, rowIndex, false);
                }
                // The list column index is read once per object; it is the same value for every
                // row in the table.
                long logisticProjectsIndex = columnInfo.logisticProjectsIndex;
                OsList logisticProjectsOsList = new OsList(table.getUncheckedRow(rowIndex), logisticProjectsIndex);
                RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem> logisticProjectsList = ((com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) object).realmGet$logisticProjects();
                // The same equal-length overwrite or clear-and-refill rule as the single
                // insertOrUpdate, applied to each object's row.
                if (logisticProjectsList != null && logisticProjectsList.size() == logisticProjectsOsList.size()) {
                    // Lists of equal length are overwritten element by element
                    int objectCount = logisticProjectsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem logisticProjectsItem = logisticProjectsList.get(i);
                        Long cacheItemIndexlogisticProjects = cache.get(logisticProjectsItem);
                        if (cacheItemIndexlogisticProjects == null) {
                            cacheItemIndexlogisticProjects = com_lannoren_appmakerstorenative_data_gadget_item_RealmLogisticProjectItemRealmProxy.insertOrUpdate(realm, logisticProjectsItem, cache);
                        }
                        logisticProjectsOsList.setRow(i, cacheItemIndexlogisticProjects);
                    }
                } else {
                    logisticProjectsOsList.removeAll();
                    if (logisticProjectsList != null) {
                        for (com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem logisticProjectsItem : logisticProjectsList) {
                            Long cacheItemIndexlogisticProjects = cache.get(logisticProjectsItem);
                            if (cacheItemIndexlogisticProjects == null) {
                                cacheItemIndexlogisticProjects = com_lannoren_appmakerstorenative_data_gadget_item_RealmLogisticProjectItemRealmProxy.insertOrUpdate(realm, logisticProjectsItem, cache);
                            }
                            logisticProjectsOsList.addRow(cacheItemIndexlogisticProjects);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds a plain, unmanaged RealmCustomerItem holding the values of a managed one, following
     * logisticProjects links down to maxDepth levels. The cache maps each managed object to its
     * copy and the lowest depth at which it was copied, so shared or cyclic references reuse one
     * copy.
     */
    public static com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem createDetachedCopy(com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth counts link levels from the root at 0. Past maxDepth, or for a null reference, the
        // caller receives null in place of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem unmanagedObject;
        // A first visit creates the copy and records it with the current depth before any fields
        // are filled, so a cycle back to this object hits the cache.
        if (cachedObject == null) {
            unmanagedObject = new com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem)cachedObject.object;
            }
            unmanagedObject = (com.lannoren.appmakerstorenative.data.gadget_item.RealmCustomerItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both sides are accessed through the proxy interface: the copy's setters fill plain
        // fields, and the source's getters read the managed row.
        com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface unmanagedCopy = (com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) unmanagedObject;
        com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface realmSource = (com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxyInterface) realmObject;
        // Scalars are always copied, even at maxDepth; only the link list depends on depth.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$companyName(realmSource.realmGet$companyName());
        unmanagedCopy.realmSet$companyNumber(realmSource.realmGet$companyNumber());
        unmanagedCopy.realmSet$customerType(realmSource.realmGet$customerType());
        unmanagedCopy.realmSet$invoiceAddress(realmSource.realmGet$invoiceAddress());
        unmanagedCopy.realmSet$secondInvoiceAddress(realmSource.realmGet$secondInvoiceAddress());
        unmanagedCopy.realmSet$zipCode(realmSource.realmGet$zipCode());
        unmanagedCopy.realmSet$billingCity(realmSource.realmGet$billingCity());
        unmanagedCopy.realmSet$billingCountry(realmSource.realmGet$billingCountry());
        unmanagedCopy.realmSet$contact(realmSource.realmGet$contact());
        unmanagedCopy.realmSet$telephone(realmSource.realmGet$telephone());
        unmanagedCopy.realmSet$mobilePhone(realmSource.realmGet$mobilePhone());
        unmanagedCopy.realmSet$emailToContact(realmSource.realmGet$emailToContact());
        unmanagedCopy.realmSet$emailForInvoice(realmSource.realmGet$emailForInvoice());
        unmanagedCopy.realmSet$carThreeAxle(realmSource.realmGet$carThreeAxle());
        unmanagedCopy.realmSet$fourAksling(realmSource.realmGet$fourAksling());
        unmanagedCopy.realmSet$carAndTrailer(realmSource.realmGet$carAndTrailer());
        unmanagedCopy.realmSet$semi(realmSource.realmGet$semi());
        unmanagedCopy.realmSet$redRiver(realmSource.realmGet$redRiver());
        unmanagedCopy.realmSet$pause(realmSource.realmGet$pause());
        unmanagedCopy.realmSet$fieldOne(realmSource.realmGet$fieldOne());
        unmanagedCopy.realmSet$fieldTwo(realmSource.realmGet$fieldTwo());
        unmanagedCopy.realmSet$fieldThree(realmSource.realmGet$fieldThree());
        unmanagedCopy.realmSet$fieldFour(realmSource.realmGet$fieldFour());

        // At the depth limit the list is set to null rather than to an empty list, so a caller can
        // tell a cut-off list from one that has no items.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$logisticProjects(null);
        } else {
            RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem> managedlogisticProjectsList = realmSource.realmGet$logisticProjects();
            RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem> unmanagedlogisticProjectsList = new RealmList<com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem>();
            // The new list is attached to the copy before the children are made, so the copy is
            // complete in structure while the recursion runs.
            unmanagedCopy.realmSet$logisticProjects(unmanagedlogisticProjectsList);
            // For example, with maxDepth 1 the root at depth 0 copies its children at depth 1, and
            // each child, now at its limit, cuts off its own links.
            int nextDepth = currentDepth + 1;
            int size = managedlogisticProjectsList.size();
            for (int i = 0; i < size; i++) {
                // Each child is copied by RealmLogisticProjectItem's own createDetachedCopy with
                // the shared cache, so a child reached twice appears as one object in both places.
                com.lannoren.appmakerstorenative.data.gadget_item.RealmLogisticProjectItem item = com_lannoren_appmakerstorenative_data_gadget_item_RealmLogisticProjectItemRealmProxy.createDetachedCopy(managedlogisticProjectsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlogisticProjectsList.add(item);
            }
        }

        // The same unmanagedObject instance is returned whether it was just created or taken from
        // the cache and refilled.
        return unmanagedObject;
    }

    /**
     * Builds a one-line text form listing each property as {name:value} inside "RealmCustomerItem
     * = proxy[...]"; null values print as the word null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or closed Realm would make the getters below fail, so an invalid object
        // prints a fixed text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmCustomerItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyName:");
        stringBuilder.append(realmGet$companyName() != null ? realmGet$companyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyNumber:");
        stringBuilder.append(realmGet$companyNumber() != null ? realmGet$companyNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerType:");
        stringBuilder.append(realmGet$customerType() != null ? realmGet$customerType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceAddress:");
        stringBuilder.append(realmGet$invoiceAddress() != null ? realmGet$invoiceAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondInvoiceAddress:");
        stringBuilder.append(realmGet$secondInvoiceAddress() != null ? realmGet$secondInvoiceAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zipCode:");
        stringBuilder.append(realmGet$zipCode() != null ? realmGet$zipCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{billingCity:");
        stringBuilder.append(realmGet$billingCity() != null ? realmGet$billingCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{billingCountry:");
        stringBuilder.append(realmGet$billingCountry() != null ? realmGet$billingCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contact:");
        stringBuilder.append(realmGet$contact() != null ? realmGet$contact() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{telephone:");
        stringBuilder.append(realmGet$telephone() != null ? realmGet$telephone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobilePhone:");
        stringBuilder.append(realmGet$mobilePhone() != null ? realmGet$mobilePhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailToContact:");
        stringBuilder.append(realmGet$emailToContact() != null ? realmGet$emailToContact() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailForInvoice:");
        stringBuilder.append(realmGet$emailForInvoice() != null ? realmGet$emailForInvoice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carThreeAxle:");
        stringBuilder.append(realmGet$carThreeAxle() != null ? realmGet$carThreeAxle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fourAksling:");
        stringBuilder.append(realmGet$fourAksling() != null ? realmGet$fourAksling() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carAndTrailer:");
        stringBuilder.append(realmGet$carAndTrailer() != null ? realmGet$carAndTrailer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{semi:");
        stringBuilder.append(realmGet$semi() != null ? realmGet$semi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redRiver:");
        stringBuilder.append(realmGet$redRiver() != null ? realmGet$redRiver() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pause:");
        stringBuilder.append(realmGet$pause() != null ? realmGet$pause() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldOne:");
        stringBuilder.append(realmGet$fieldOne() != null ? realmGet$fieldOne() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldTwo:");
        stringBuilder.append(realmGet$fieldTwo() != null ? realmGet$fieldTwo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldThree:");
        stringBuilder.append(realmGet$fieldThree() != null ? realmGet$fieldThree() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldFour:");
        stringBuilder.append(realmGet$fieldFour() != null ? realmGet$fieldFour() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logisticProjects:");
        // Only the list's size is printed, as RealmList<RealmLogisticProjectItem>[n], so the
        // linked items are not loaded or printed in turn.
        stringBuilder.append("RealmList<RealmLogisticProjectItem>[").append(realmGet$logisticProjects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to this proxy's Realm and row; returns null only before
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the managed identity, meaning Realm path, table name and row index, rather than field
     * values, so it is consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // For example, with rowIndex 5 the last step adds 5, since 5 >>> 32 is 0 and 5 ^ 0 is 5;
        // the path and table name hashes are mixed in before it, starting from 17 and multiplying
        // by 31 at each step.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folding the high 32 bits into the low ones by XOR lets row indices above the int range
        // still affect the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row index of the same table in the same
     * Realm file, whatever their field values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a proxy never equals a plain
        // RealmCustomerItem, even one with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxy aRealmCustomerItem = (com_lannoren_appmakerstorenative_data_gadget_item_RealmCustomerItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmCustomerItem.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, but one null and one
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmCustomerItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; with path and table already matching, it alone decides
        // whether the proxies share a row.
        if (proxyState.getRow$realm().getIndex() != aRealmCustomerItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
