/*
 * Binds RealmAppStatus objects to rows of the "RealmAppStatus" table in a Realm database. Every
 * accessor reads or writes the current row through proxyState, using the column indices in
 * RealmAppStatusColumnInfo, after checking that the owning Realm is still valid. A proxy is
 * created by putting a Realm, a row and column info into the thread-local BaseRealm.objectContext,
 * constructing the proxy, and then clearing the context, so that realm$injectObjectContext can
 * pick them up. The static methods bring data in from a JSONObject, from streamed JSON, by copying
 * unmanaged object graphs, or by writing straight into the native table, and they recurse into the
 * proxies of the linked classes with a shared identity cache. createDetachedCopy works the other
 * way, building unmanaged objects up to a depth limit, while equality and hashing follow the Realm
 * path, table name and row index rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannoren.appmakerstorenative.data.realm.AppPublishData;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.EndUserField;
import com.lannoren.appmakerstorenative.data.realm.PoweredByInfo;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmWorkHours;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;

import io.realm.exceptions.RealmException;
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

/**
 * Extends the model class so a proxy can be returned wherever a RealmAppStatus is expected. It
 * also implements the accessor interface, so the static code can call realmGet$ and realmSet$
 * through one cast on either a proxy or a plain model object; createUsingJsonStream and
 * createDetachedCopy rely on that cast succeeding for a plain RealmAppStatus.
 */
@SuppressWarnings("all")
public class com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy extends RealmAppStatus
    implements RealmObjectProxy, com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface {

    /**
     * Maps each persisted field to its column index in the schema of the open Realm. Each index is
     * looked up by column name rather than assumed, so accessors keep working whatever physical
     * order the columns have. Proxies hold one instance in columnInfo, and the static methods
     * fetch one from realm.getSchema().getColumnInfo(RealmAppStatus.class).
     */
    static final class RealmAppStatusColumnInfo extends ColumnInfo {
        /**
         * Column of the integer primary key. It is the column that findFirstLong and
         * nativeFindFirstInt search when the update and insert paths decide between reusing a row
         * and creating one.
         */
        long idIndex;
        long viewuidIndex;
        long userIdIndex;
        long privacyPolicyTextIndex;
        long nameIndex;
        long updatedAtIndex;
        long protectionIndex;
        long canRegisterIndex;
        long isCyDomainIndex;
        long paypalClientIdIndex;
        /**
         * Index of a column holding an ordered list of links to EndUserCustomField rows, read
         * through getModelList rather than a scalar getter. endUserFieldsIndex and
         * widgetUpdatesIndex are list columns of the same kind.
         */
        long customFieldsListIndex;
        long endUserFieldsIndex;
        long isSearchInAppAvailableIndex;
        long poweredByAmsIndex;
        /**
         * Index of a single-link column to a PoweredByInfo row; appPublishDataIndex and
         * workHoursIndex are single links as well, read with isNullLink and getLink.
         */
        long poweredByInfoIndex;
        long appPublishDataIndex;
        long widgetUpdatesIndex;
        long renewPasswordBySmsIndex;
        long workHoursIndex;
        /**
         * Highest column index reported by the schema. It is passed to OsObjectBuilder as the
         * upper bound of the column indices it will be given, so it must be copied along with the
         * per-field indices.
         */
        long maxColumnIndexValue;

        /**
         * Reads the index of each of the 19 properties from the schema. The count passed to super
         * matches the number of addColumnDetails calls, and each call passes the same string as
         * the Java field name and as the stored column name. The class name looked up here must
         * match the one used in createExpectedObjectSchemaInfo, or the object schema lookup finds
         * nothing.
         */
        RealmAppStatusColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmAppStatus");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.viewuidIndex = addColumnDetails("viewuid", "viewuid", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.privacyPolicyTextIndex = addColumnDetails("privacyPolicyText", "privacyPolicyText", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.protectionIndex = addColumnDetails("protection", "protection", objectSchemaInfo);
            this.canRegisterIndex = addColumnDetails("canRegister", "canRegister", objectSchemaInfo);
            this.isCyDomainIndex = addColumnDetails("isCyDomain", "isCyDomain", objectSchemaInfo);
            this.paypalClientIdIndex = addColumnDetails("paypalClientId", "paypalClientId", objectSchemaInfo);
            this.customFieldsListIndex = addColumnDetails("customFieldsList", "customFieldsList", objectSchemaInfo);
            this.endUserFieldsIndex = addColumnDetails("endUserFields", "endUserFields", objectSchemaInfo);
            this.isSearchInAppAvailableIndex = addColumnDetails("isSearchInAppAvailable", "isSearchInAppAvailable", objectSchemaInfo);
            this.poweredByAmsIndex = addColumnDetails("poweredByAms", "poweredByAms", objectSchemaInfo);
            this.poweredByInfoIndex = addColumnDetails("poweredByInfo", "poweredByInfo", objectSchemaInfo);
            this.appPublishDataIndex = addColumnDetails("appPublishData", "appPublishData", objectSchemaInfo);
            this.widgetUpdatesIndex = addColumnDetails("widgetUpdates", "widgetUpdates", objectSchemaInfo);
            this.renewPasswordBySmsIndex = addColumnDetails("renewPasswordBySms", "renewPasswordBySms", objectSchemaInfo);
            this.workHoursIndex = addColumnDetails("workHours", "workHours", objectSchemaInfo);
            // Read only after every column has been registered, so the value covers all 19 indices
            // above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used to make mutable or immutable snapshots. super receives the mutable
         * flag, and copy(src, this) then transfers every index field, because the base class knows
         * nothing about these subclass fields.
         */
        RealmAppStatusColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called by the base class when it needs a snapshot; it delegates to the copy constructor
         * so the subclass fields come along.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmAppStatusColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so passing column info that belongs to another
         * model class fails with ClassCastException instead of silently mixing indices. Any new
         * persisted field needs a line here as well as in the schema constructor, or copies will
         * carry a zero index for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmAppStatusColumnInfo src = (RealmAppStatusColumnInfo) rawSrc;
            final RealmAppStatusColumnInfo dst = (RealmAppStatusColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.viewuidIndex = src.viewuidIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.privacyPolicyTextIndex = src.privacyPolicyTextIndex;
            dst.nameIndex = src.nameIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.protectionIndex = src.protectionIndex;
            dst.canRegisterIndex = src.canRegisterIndex;
            dst.isCyDomainIndex = src.isCyDomainIndex;
            dst.paypalClientIdIndex = src.paypalClientIdIndex;
            dst.customFieldsListIndex = src.customFieldsListIndex;
            dst.endUserFieldsIndex = src.endUserFieldsIndex;
            dst.isSearchInAppAvailableIndex = src.isSearchInAppAvailableIndex;
            dst.poweredByAmsIndex = src.poweredByAmsIndex;
            dst.poweredByInfoIndex = src.poweredByInfoIndex;
            dst.appPublishDataIndex = src.appPublishDataIndex;
            dst.widgetUpdatesIndex = src.widgetUpdatesIndex;
            dst.renewPasswordBySmsIndex = src.renewPasswordBySmsIndex;
            dst.workHoursIndex = src.workHoursIndex;
            // Copied along with the field indices because OsObjectBuilder instances built from a
            // copied ColumnInfo read it in copy and update.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised, before any proxy exists, and handed out unchanged
     * by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context. Every accessor dereferences
     * it, so it must be set before any getter or setter runs.
     */
    private RealmAppStatusColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded field names for this proxy. It stays
     * null until realm$injectObjectContext fills it, and that method uses the null check to run
     * only once.
     */
    private ProxyState<RealmAppStatus> proxyState;
    /**
     * Lazily created RealmList wrappers over the row's native lists. They are cached for the
     * lifetime of the proxy, so repeated realmGet$ calls on one proxy return the same RealmList
     * instance.
     */
    private RealmList<EndUserCustomField> customFieldsListRealmList;
    private RealmList<EndUserField> endUserFieldsRealmList;
    private RealmList<WidgetUpdates> widgetUpdatesRealmList;

    /**
     * Runs only after realm$injectObjectContext has filled proxyState from the context that the
     * creating code set just before calling this constructor. Marking construction finished
     * switches every setter from the construction path, which can ignore or flag default writes,
     * to the normal path that writes to the row.
     */
    com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls this proxy's Realm, row, column info and construction options out of the thread-local
     * BaseRealm.objectContext. Callers such as newProxyInstance set that context immediately
     * before constructing and clear it afterwards, so the values belong to exactly one
     * construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns at once if state was already injected, so a second call cannot rebind the proxy
        // to a different row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds column info for RealmAppStatus; every caller in this
        // class passes realm.getSchema().getColumnInfo(RealmAppStatus.class) or the columnInfo it
        // was given for that class.
        this.columnInfo = (RealmAppStatusColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmAppStatus>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, values assigned while the object is still under construction are dropped
        // instead of written, so they do not overwrite an existing row that is being wrapped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of relationship fields whose construction-time writes must be skipped because the
        // caller will set them explicitly afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Fails fast if the Realm was closed or the row is gone, before any native read is
        // attempted.
        proxyState.getRealm$realm().checkIfValid();
        // Reads the primary key straight from the row; the long cast on an already long result has
        // no effect.
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes to the primary key are accepted only while the proxy is being constructed. Any later
     * call checks validity and then always throws RealmException, so changing an id means creating
     * a new object instead.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is only set when the object is created
            return;
        }
        // Validity is checked before throwing so that a closed Realm reports that problem rather
        // than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$viewuid() {
        // Strings are nullable in this schema, so null is a valid result here and is not converted
        // to an empty string.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.viewuidIndex);
    }

    /**
     * Writes the viewuid column and accepts null. While under construction, the write is dropped
     * if default values are not accepted. Otherwise it goes through the Table with a trailing true
     * flag that marks it as a default-value write. After construction, it goes through the Row
     * setters.
     */
    public void realmSet$viewuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves whatever the row already holds, for example the stored value
            // of an existing row wrapped during an update.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null takes the setNull branch because setString is not used for a null value.
            if (value == null) {
                row.getTable().setNull(columnInfo.viewuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.viewuidIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal path after construction: checks validity first, so writing to an object of a
        // closed Realm throws instead of reaching the native layer.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.viewuidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.viewuidIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$userId() {
        // userId is a required integer column, so the row always has a value and the getter never
        // returns null.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Same two-phase pattern as the string setters, without a null branch, since the primitive
     * long cannot be null.
     */
    public void realmSet$userId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Passes the row index explicitly because the construction path writes through the
            // Table rather than the Row.
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$privacyPolicyText() {
        // Returns the nullable privacyPolicyText string from the row after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privacyPolicyTextIndex);
    }

    /**
     * Accepts null and follows the same construction and post-construction paths as
     * realmSet$viewuid.
     */
    public void realmSet$privacyPolicyText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privacyPolicyTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.privacyPolicyTextIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privacyPolicyTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.privacyPolicyTextIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Reads the nullable name column; null comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Nullable string setter with the same three outcomes as realmSet$viewuid: dropped during
     * construction when defaults are refused, a default-flagged Table write during construction
     * otherwise, and a Row write after construction.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$updatedAt() {
        // Returns the stored updatedAt value unchanged; it is a required integer column, so
        // nothing converts it.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtIndex);
    }

    /**
     * Writes a required long column; during construction with defaults refused, the call has no
     * effect.
     */
    public void realmSet$updatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updatedAtIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$protection() {
        // Boolean columns here are all required, so the getter always has a concrete true or false
        // to return.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.protectionIndex);
    }

    /**
     * Boolean setter following the construction/default rules shared by all setters in this class.
     */
    public void realmSet$protection(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The final true marks this as a default-value write made during object construction.
            row.getTable().setBoolean(columnInfo.protectionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.protectionIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$canRegister() {
        // Reads canRegister from the current row after confirming the Realm is usable.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canRegisterIndex);
    }

    /**
     * Writes canRegister; before construction finishes, it only writes if the creator accepted
     * default values.
     */
    public void realmSet$canRegister(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canRegisterIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canRegisterIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isCyDomain() {
        // Reads the required boolean isCyDomain column.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCyDomainIndex);
    }

    /**
     * Writes isCyDomain through the Table during construction and through the Row afterwards.
     */
    public void realmSet$isCyDomain(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCyDomainIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCyDomainIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$paypalClientId() {
        // Returns the nullable paypalClientId string as stored.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paypalClientIdIndex);
    }

    /**
     * Nullable string setter that behaves the same way as the other string setters, including
     * setNull for a null value.
     */
    public void realmSet$paypalClientId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paypalClientIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.paypalClientIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paypalClientIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.paypalClientIdIndex, value);
        }
    }

    /**
     * Returns a live RealmList backed by the row's native list, so adding to or removing from it
     * changes the stored relationship directly. The wrapper is created on the first call and then
     * reused.
     */
    public RealmList<EndUserCustomField> realmGet$customFieldsList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customFieldsListRealmList != null) {
            return customFieldsListRealmList;
        } else {
            // getModelList returns the native list for the link-list column; the RealmList built
            // from it carries the element class and the Realm needed to create element proxies.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsListIndex);
            customFieldsListRealmList = new RealmList<EndUserCustomField>(EndUserCustomField.class, osList, proxyState.getRealm$realm());
            return customFieldsListRealmList;
        }
    }

    /**
     * Replaces the contents of the customFieldsList relationship. Outside construction, every
     * non-null element must already be an object this Realm can link, because checkValidObject
     * rejects anything else and no copying happens on that path. During construction, unmanaged
     * elements are first copied into the Realm.
     */
    public void realmSet$customFieldsList(RealmList<EndUserCustomField> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists every relationship key present in the JSON here,
            // so construction does not touch those lists and the JSON values are applied
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("customFieldsList")) {
                return;
            }
            // An unmanaged list is rebuilt into a new RealmList in which each unmanaged element is
            // replaced by its managed copy from copyToRealm, so the loop below can link row
            // indices. For example, [unmanaged X, managed Y, null] becomes [copy of X, Y, null].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EndUserCustomField> original = value;
                value = new RealmList<EndUserCustomField>();
                for (EndUserCustomField item : original) {
                    // Null and already-managed elements are kept as they are; only unmanaged
                    // objects are copied into the Realm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path and the normal path reach this point, so validity is checked
        // here for both.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsListIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EndUserCustomField linkedObject = value.get(i);
                // Throws if the element cannot be linked from this Realm, before its row index is
                // read below.
                proxyState.checkValidObject(linkedObject);
                // The link stores only the target's row index, taken from that object's own proxy
                // state.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The list is emptied first, so when the sizes differ, or value is null, the old links
            // are dropped; a null value therefore leaves an empty list rather than a null one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EndUserCustomField linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Elements are appended in input order, so the stored order matches the given
                // list.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached, live RealmList as realmGet$customFieldsList, for the endUserFields
     * column.
     */
    public RealmList<EndUserField> realmGet$endUserFields() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (endUserFieldsRealmList != null) {
            return endUserFieldsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.endUserFieldsIndex);
            endUserFieldsRealmList = new RealmList<EndUserField>(EndUserField.class, osList, proxyState.getRealm$realm());
            return endUserFieldsRealmList;
        }
    }

    /**
     * Replaces the endUserFields relationship under the same rules as realmSet$customFieldsList:
     * it honours the exclude list during construction, copies unmanaged elements during
     * construction, and requires linkable elements afterwards.
     */
    public void realmSet$endUserFields(RealmList<EndUserField> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when the JSON import will fill this list itself.
            if (proxyState.getExcludeFields$realm().contains("endUserFields")) {
                return;
            }
            // Unmanaged elements are swapped for managed copies so that each has a row index to
            // link.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EndUserField> original = value;
                value = new RealmList<EndUserField>();
                for (EndUserField item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.endUserFieldsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EndUserField linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ, or value is null, so the native list is cleared and rebuilt from
            // value; null stops here with the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                EndUserField linkedObject = value.get(i);
                // Every element is validated before its row index is appended.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isSearchInAppAvailable() {
        // Reads isSearchInAppAvailable from the current row.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSearchInAppAvailableIndex);
    }

    /**
     * Boolean setter; a construction-time call is dropped when the creator refuses default values.
     */
    public void realmSet$isSearchInAppAvailable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSearchInAppAvailableIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSearchInAppAvailableIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$poweredByAms() {
        // Reads the required boolean poweredByAms column.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.poweredByAmsIndex);
    }

    /**
     * Writes poweredByAms with the usual construction and validity rules.
     */
    public void realmSet$poweredByAms(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.poweredByAmsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.poweredByAmsIndex, value);
    }

    /**
     * Returns the linked PoweredByInfo, or null when the link column is empty. The proxy is not
     * cached in a field, so each call resolves the link from the row again.
     */
    public PoweredByInfo realmGet$poweredByInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.poweredByInfoIndex)) {
            return null;
        }
        // getLink gives the target row index, and realm.get builds a proxy for that row with
        // default values refused and no excluded fields.
        return proxyState.getRealm$realm().get(PoweredByInfo.class, proxyState.getRow$realm().getLink(columnInfo.poweredByInfoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single link to PoweredByInfo. During construction, an unmanaged value is
     * copied into the Realm first and the link is written as a default value. After construction,
     * the value must already be linkable, and null clears the link.
     */
    public void realmSet$poweredByInfo(PoweredByInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when the caller has listed this field for explicit
            // assignment later.
            if (proxyState.getExcludeFields$realm().contains("poweredByInfo")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                // Only unmanaged objects are copied; a managed value is linked as is.
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link instead of pointing it at any row.
                row.nullifyLink(columnInfo.poweredByInfoIndex);
            } else {
                // Validates the target, which may be the managed copy made just above, before its
                // row index is stored.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.poweredByInfoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Post-construction path: checks validity, then either nullifies or points the link at the
        // value's row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.poweredByInfoIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores only the target row index; the value object itself is not kept by this proxy.
        proxyState.getRow$realm().setLink(columnInfo.poweredByInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the linked AppPublishData or null, resolving the link on each call.
     */
    public AppPublishData realmGet$appPublishData() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.appPublishDataIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AppPublishData.class, proxyState.getRow$realm().getLink(columnInfo.appPublishDataIndex), false, Collections.<String>emptyList());
    }

    /**
     * Single-link setter for appPublishData, with the same rules as realmSet$poweredByInfo: it
     * copies unmanaged values during construction and validates the target before linking.
     */
    public void realmSet$appPublishData(AppPublishData value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Left for the JSON import to assign when the key appears in the input.
            if (proxyState.getExcludeFields$realm().contains("appPublishData")) {
                return;
            }
            if (value != null) {
                // Unmanaged values get a managed copy so that the link can refer to a real row.
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value empties the link column for this row.
                row.nullifyLink(columnInfo.appPublishDataIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.appPublishDataIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction there is no copying, so an unmanaged value fails checkValidObject
        // below.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.appPublishDataIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.appPublishDataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Lazily wraps the widgetUpdates link list and caches the wrapper for later calls on this
     * proxy.
     */
    public RealmList<WidgetUpdates> realmGet$widgetUpdates() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (widgetUpdatesRealmList != null) {
            return widgetUpdatesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.widgetUpdatesIndex);
            widgetUpdatesRealmList = new RealmList<WidgetUpdates>(WidgetUpdates.class, osList, proxyState.getRealm$realm());
            return widgetUpdatesRealmList;
        }
    }

    /**
     * Replaces widgetUpdates with the same list rules as the other two list setters: copy during
     * construction, validate always, and overwrite in place when the sizes match.
     */
    public void realmSet$widgetUpdates(RealmList<WidgetUpdates> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("widgetUpdates")) {
                return;
            }
            // Rebuilds an unmanaged input list so that every non-null element is managed before
            // linking.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<WidgetUpdates> original = value;
                value = new RealmList<WidgetUpdates>();
                for (WidgetUpdates item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.widgetUpdatesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WidgetUpdates linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WidgetUpdates linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends the row index of each validated element in order.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$renewPasswordBySms() {
        // Reads renewPasswordBySms from the row.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.renewPasswordBySmsIndex);
    }

    /**
     * Boolean setter; during construction it only writes when default values are accepted.
     */
    public void realmSet$renewPasswordBySms(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.renewPasswordBySmsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.renewPasswordBySmsIndex, value);
    }

    /**
     * Returns the linked RealmWorkHours, or null when no row is linked.
     */
    public RealmWorkHours realmGet$workHours() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workHoursIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmWorkHours.class, proxyState.getRow$realm().getLink(columnInfo.workHoursIndex), false, Collections.<String>emptyList());
    }

    /**
     * Single-link setter for workHours: it honours the exclude list and copies unmanaged values
     * during construction, validates the target, and clears the link for null.
     */
    public void realmSet$workHours(RealmWorkHours value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON import sets workHours itself when the key is present, so the
            // construction-time write is skipped.
            if (proxyState.getExcludeFields$realm().contains("workHours")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // Ensures the link target is managed before its row index is used.
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.workHoursIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.workHoursIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction, a null value clears the link and returns before any validation.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.workHoursIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.workHoursIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Describes the table that this proxy expects: 19 persisted properties and no computed ones.
     * For each plain property, the three booleans are primary key, indexed and required: id is all
     * three, the strings are none (nullable), and the integers and booleans are required. Link and
     * list properties name their target class instead. The class name must stay the same as the
     * one used by RealmAppStatusColumnInfo and getSimpleClassName.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmAppStatus", 19, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("viewuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("privacyPolicyText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("protection", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("canRegister", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isCyDomain", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("paypalClientId", RealmFieldType.STRING, false, false, false);
        // List properties take the target class name instead of the three flags; customFieldsList,
        // endUserFields and widgetUpdates are lists, while poweredByInfo, appPublishData and
        // workHours are single links.
        builder.addPersistedLinkProperty("customFieldsList", RealmFieldType.LIST, "EndUserCustomField");
        builder.addPersistedLinkProperty("endUserFields", RealmFieldType.LIST, "EndUserField");
        builder.addPersistedProperty("isSearchInAppAvailable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("poweredByAms", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("poweredByInfo", RealmFieldType.OBJECT, "PoweredByInfo");
        builder.addPersistedLinkProperty("appPublishData", RealmFieldType.OBJECT, "AppPublishData");
        builder.addPersistedLinkProperty("widgetUpdates", RealmFieldType.LIST, "WidgetUpdates");
        builder.addPersistedProperty("renewPasswordBySms", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("workHours", RealmFieldType.OBJECT, "RealmWorkHours");
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from the actual schema of an opened Realm; the lookup fails if
     * "RealmAppStatus" is not present in that schema.
     */
    public static RealmAppStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmAppStatusColumnInfo(schemaInfo);
    }

    /**
     * Returns the stored class name, which is the same string used as the table and schema name
     * throughout this class.
     */
    public static String getSimpleClassName() {
        return "RealmAppStatus";
    }

    /**
     * Exposes the same class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmAppStatus";
    }

    /**
     * Creates or updates one RealmAppStatus from a JSONObject and returns the managed object. Keys
     * that are absent leave the corresponding field untouched, and JSON null for a required field
     * throws IllegalArgumentException. Nested objects and arrays are imported through the proxies
     * of the linked classes with the same update flag. A JSON object without "id" is always
     * rejected.
     */
    @SuppressWarnings("cast")
    public static RealmAppStatus createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 6 covers the six relationship keys checked below. Listing a key stops
        // construction-time writes to that relationship, so the value from the JSON is the one
        // kept.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("customFieldsList")) {
            excludeFields.add("customFieldsList");
        }
        if (json.has("endUserFields")) {
            excludeFields.add("endUserFields");
        }
        if (json.has("poweredByInfo")) {
            excludeFields.add("poweredByInfo");
        }
        if (json.has("appPublishData")) {
            excludeFields.add("appPublishData");
        }
        if (json.has("widgetUpdates")) {
            excludeFields.add("widgetUpdates");
        }
        if (json.has("workHours")) {
            excludeFields.add("workHours");
        }
        RealmAppStatus obj = null;
        // With update set, an existing row with the same id is wrapped instead of creating a
        // duplicate.
        if (update) {
            Table table = realm.getTable(RealmAppStatus.class);
            RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true for a missing key as well as an explicit null, so without an id no
            // lookup happens and the create branch below decides.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // NO_MATCH means no row has this id, and obj stays null so that a new object is
            // created.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are refused, so construction cannot overwrite the stored
                    // fields of the existing row before the JSON values are applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmAppStatus.class), false, Collections.<String> emptyList());
                    obj = new com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy();
                } finally {
                    // The context is cleared in finally, so a failing construction does not leave
                    // this row bound to the thread for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no existing row was found, so a new object is created
        // with the JSON id as its primary key.
        if (obj == null) {
            if (json.has("id")) {
                // An explicit JSON null id is passed on as a null primary key to
                // createObjectInternal.
                if (json.isNull("id")) {
                    obj = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy) realm.createObjectInternal(RealmAppStatus.class, null, true, excludeFields);
                } else {
                    obj = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy) realm.createObjectInternal(RealmAppStatus.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // A missing "id" key is rejected here, because a new object needs a primary key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Everything after this point goes through the accessor interface, so both a wrapped
        // existing row and a newly created object take the same setter path.
        final com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) obj;
        // Absent keys are skipped entirely. On an update, for example, JSON without "name" keeps
        // the stored name, while "name": null sets it to null.
        if (json.has("viewuid")) {
            if (json.isNull("viewuid")) {
                objProxy.realmSet$viewuid(null);
            } else {
                objProxy.realmSet$viewuid((String) json.getString("viewuid"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                // userId is required, so an explicit null is rejected instead of being stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                objProxy.realmSet$userId((long) json.getLong("userId"));
            }
        }
        if (json.has("privacyPolicyText")) {
            if (json.isNull("privacyPolicyText")) {
                objProxy.realmSet$privacyPolicyText(null);
            } else {
                objProxy.realmSet$privacyPolicyText((String) json.getString("privacyPolicyText"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            } else {
                objProxy.realmSet$updatedAt((long) json.getLong("updatedAt"));
            }
        }
        if (json.has("protection")) {
            if (json.isNull("protection")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'protection' to null.");
            } else {
                objProxy.realmSet$protection((boolean) json.getBoolean("protection"));
            }
        }
        if (json.has("canRegister")) {
            if (json.isNull("canRegister")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canRegister' to null.");
            } else {
                objProxy.realmSet$canRegister((boolean) json.getBoolean("canRegister"));
            }
        }
        if (json.has("isCyDomain")) {
            if (json.isNull("isCyDomain")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCyDomain' to null.");
            } else {
                objProxy.realmSet$isCyDomain((boolean) json.getBoolean("isCyDomain"));
            }
        }
        if (json.has("paypalClientId")) {
            if (json.isNull("paypalClientId")) {
                objProxy.realmSet$paypalClientId(null);
            } else {
                objProxy.realmSet$paypalClientId((String) json.getString("paypalClientId"));
            }
        }
        // An explicit null empties the list through realmSet$customFieldsList(null); an array
        // replaces the whole list.
        if (json.has("customFieldsList")) {
            if (json.isNull("customFieldsList")) {
                objProxy.realmSet$customFieldsList(null);
            } else {
                // The list is cleared before appending, so the result holds exactly the array's
                // elements in array order and nothing from before.
                objProxy.realmGet$customFieldsList().clear();
                JSONArray array = json.getJSONArray("customFieldsList");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated through the EndUserCustomField proxy with
                    // the same update flag, so with update set a nested element whose primary key
                    // already exists may be reused rather than duplicated.
                    EndUserCustomField item = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$customFieldsList().add(item);
                }
            }
        }
        if (json.has("endUserFields")) {
            if (json.isNull("endUserFields")) {
                objProxy.realmSet$endUserFields(null);
            } else {
                objProxy.realmGet$endUserFields().clear();
                JSONArray array = json.getJSONArray("endUserFields");
                for (int i = 0; i < array.length(); i++) {
                    // Builds or updates each EndUserField from the array and appends it to the
                    // live list.
                    EndUserField item = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$endUserFields().add(item);
                }
            }
        }
        if (json.has("isSearchInAppAvailable")) {
            if (json.isNull("isSearchInAppAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSearchInAppAvailable' to null.");
            } else {
                objProxy.realmSet$isSearchInAppAvailable((boolean) json.getBoolean("isSearchInAppAvailable"));
            }
        }
        if (json.has("poweredByAms")) {
            if (json.isNull("poweredByAms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'poweredByAms' to null.");
            } else {
                objProxy.realmSet$poweredByAms((boolean) json.getBoolean("poweredByAms"));
            }
        }
        if (json.has("poweredByInfo")) {
            if (json.isNull("poweredByInfo")) {
                objProxy.realmSet$poweredByInfo(null);
            } else {
                // The nested JSON object is imported first, and the resulting managed object is
                // then linked from this one.
                PoweredByInfo poweredByInfoObj = com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("poweredByInfo"), update);
                objProxy.realmSet$poweredByInfo(poweredByInfoObj);
            }
        }
        if (json.has("appPublishData")) {
            if (json.isNull("appPublishData")) {
                objProxy.realmSet$appPublishData(null);
            } else {
                AppPublishData appPublishDataObj = com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("appPublishData"), update);
                objProxy.realmSet$appPublishData(appPublishDataObj);
            }
        }
        if (json.has("widgetUpdates")) {
            if (json.isNull("widgetUpdates")) {
                objProxy.realmSet$widgetUpdates(null);
            } else {
                // Clears widgetUpdates before filling it from the JSON array.
                objProxy.realmGet$widgetUpdates().clear();
                JSONArray array = json.getJSONArray("widgetUpdates");
                for (int i = 0; i < array.length(); i++) {
                    WidgetUpdates item = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$widgetUpdates().add(item);
                }
            }
        }
        if (json.has("renewPasswordBySms")) {
            if (json.isNull("renewPasswordBySms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'renewPasswordBySms' to null.");
            } else {
                objProxy.realmSet$renewPasswordBySms((boolean) json.getBoolean("renewPasswordBySms"));
            }
        }
        if (json.has("workHours")) {
            if (json.isNull("workHours")) {
                objProxy.realmSet$workHours(null);
            } else {
                // Imports the nested workHours object and links the result; JSON null instead
                // clears the link.
                RealmWorkHours workHoursObj = com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("workHours"), update);
                objProxy.realmSet$workHours(workHoursObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged RealmAppStatus and then copies the
     * whole graph into the Realm. Keys may appear in any order, and unknown keys are skipped. A
     * null for a required field, or a missing id, throws IllegalArgumentException. No lookup by
     * primary key happens here, so copyToRealm decides what happens when the id already exists.
     */
    @SuppressWarnings("cast")
    public static RealmAppStatus createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmAppStatus obj = new RealmAppStatus();
        final com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether "id" was seen, because the check can only happen once the whole object
        // has been read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // sitting on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // Sets the id on the unmanaged object; the proxy's primary-key guard does not
                    // apply to a plain model instance.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Only reached for a non-null id, since the null branch has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("viewuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Nullable strings accept JSON null and store it as null.
                    objProxy.realmSet$viewuid(null);
                } else {
                    objProxy.realmSet$viewuid((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    objProxy.realmSet$userId((long) reader.nextLong());
                }
            } else if (name.equals("privacyPolicyText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$privacyPolicyText(null);
                } else {
                    objProxy.realmSet$privacyPolicyText((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
                } else {
                    objProxy.realmSet$updatedAt((long) reader.nextLong());
                }
            } else if (name.equals("protection")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'protection' to null.");
                } else {
                    objProxy.realmSet$protection((boolean) reader.nextBoolean());
                }
            } else if (name.equals("canRegister")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canRegister' to null.");
                } else {
                    objProxy.realmSet$canRegister((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isCyDomain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCyDomain' to null.");
                } else {
                    objProxy.realmSet$isCyDomain((boolean) reader.nextBoolean());
                }
            } else if (name.equals("paypalClientId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paypalClientId(null);
                } else {
                    objProxy.realmSet$paypalClientId((String) reader.nextString());
                }
            } else if (name.equals("customFieldsList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customFieldsList(null);
                } else {
                    // A fresh RealmList is installed before the array is read, so the elements
                    // below are appended to an empty list.
                    objProxy.realmSet$customFieldsList(new RealmList<EndUserCustomField>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The element reader consumes exactly one array element per iteration and
                        // leaves the reader on the next one.
                        EndUserCustomField item = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$customFieldsList().add(item);
                    }
                    // Closes the array so the outer loop resumes at the next property name.
                    reader.endArray();
                }
            } else if (name.equals("endUserFields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endUserFields(null);
                } else {
                    objProxy.realmSet$endUserFields(new RealmList<EndUserField>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EndUserField item = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$endUserFields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isSearchInAppAvailable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSearchInAppAvailable' to null.");
                } else {
                    objProxy.realmSet$isSearchInAppAvailable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("poweredByAms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'poweredByAms' to null.");
                } else {
                    objProxy.realmSet$poweredByAms((boolean) reader.nextBoolean());
                }
            } else if (name.equals("poweredByInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$poweredByInfo(null);
                } else {
                    // The nested object is read by the PoweredByInfo proxy, and its result is
                    // linked on the unmanaged object.
                    PoweredByInfo poweredByInfoObj = com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$poweredByInfo(poweredByInfoObj);
                }
            } else if (name.equals("appPublishData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appPublishData(null);
                } else {
                    AppPublishData appPublishDataObj = com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$appPublishData(appPublishDataObj);
                }
            } else if (name.equals("widgetUpdates")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$widgetUpdates(null);
                } else {
                    objProxy.realmSet$widgetUpdates(new RealmList<WidgetUpdates>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WidgetUpdates item = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$widgetUpdates().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("renewPasswordBySms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'renewPasswordBySms' to null.");
                } else {
                    objProxy.realmSet$renewPasswordBySms((boolean) reader.nextBoolean());
                }
            } else if (name.equals("workHours")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$workHours(null);
                } else {
                    RealmWorkHours workHoursObj = com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$workHours(workHoursObj);
                }
            } else {
                // Unknown keys are skipped, including any nested objects or arrays under them, so
                // extra JSON fields cause no error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object has been consumed even when it is rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged graph built above becomes managed here, together with all linked objects
        // reachable from it.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy for an existing row by setting the thread-local context, constructing, and
     * then clearing it. Default values are refused and no fields are excluded, so construction
     * writes nothing to the row.
     */
    private static com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are ignored for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmAppStatus.class), false, Collections.<String>emptyList());
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy obj = new com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmAppStatus that corresponds to the given object. An object already
     * managed by this same Realm file is returned unchanged; one from another thread's Realm is
     * rejected. Otherwise, with update set and a row with the same id present, that row is
     * overwritten through update; in every other case a new row is created through copy. The cache
     * maps source objects to their managed results, so shared or cyclic references are copied only
     * once.
     */
    public static RealmAppStatus copyOrUpdate(Realm realm, RealmAppStatusColumnInfo columnInfo, RealmAppStatus object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects cannot cross threads, so an object owned by a Realm instance on
                // another thread is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object already lives here, so nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled in this copy operation returns the same managed result,
        // so a graph that reaches one object twice produces one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAppStatus) cachedRealmObject;
        }

        RealmAppStatus realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's flag and drops to false when no row has the object's
        // id.
        if (canUpdate) {
            Table table = realm.getTable(RealmAppStatus.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The primary key is read from the source object, which may be unmanaged or belong to
            // another Realm file.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the existing row with default values refused, so construction cannot
                    // alter it before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy();
                    // Cached before update recurses into linked objects, so a link that leads back
                    // to this object resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // When no row matched, copy still receives the original update flag, so linked objects are
        // still copied with update semantics.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged or foreign object. Scalar fields go into an
     * OsObjectBuilder, which creates the row in one step; relationships are then filled through
     * the new proxy's setters, reusing cached copies or recursing through the linked classes'
     * copyOrUpdate. A new row with an id that already exists is not checked for here.
     */
    public static RealmAppStatus copy(Realm realm, RealmAppStatusColumnInfo columnInfo, RealmAppStatus newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmAppStatus) cachedRealmObject;
        }

        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmAppStatus.class);
        // The builder takes the table, the highest column index and the import flags; the values
        // added below are written when createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.viewuidIndex, realmObjectSource.realmGet$viewuid());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.privacyPolicyTextIndex, realmObjectSource.realmGet$privacyPolicyText());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.protectionIndex, realmObjectSource.realmGet$protection());
        builder.addBoolean(columnInfo.canRegisterIndex, realmObjectSource.realmGet$canRegister());
        builder.addBoolean(columnInfo.isCyDomainIndex, realmObjectSource.realmGet$isCyDomain());
        builder.addString(columnInfo.paypalClientIdIndex, realmObjectSource.realmGet$paypalClientId());
        builder.addBoolean(columnInfo.isSearchInAppAvailableIndex, realmObjectSource.realmGet$isSearchInAppAvailable());
        builder.addBoolean(columnInfo.poweredByAmsIndex, realmObjectSource.realmGet$poweredByAms());
        builder.addBoolean(columnInfo.renewPasswordBySmsIndex, realmObjectSource.realmGet$renewPasswordBySms());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // The proxy for the new row must exist before relationships are set, because links are
        // written through its setters.
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registering the copy before following links means a cycle, such as a linked object
        // pointing back at this one, finds this copy in the cache instead of recursing forever.
        cache.put(newObject, realmObjectCopy);

        RealmList<EndUserCustomField> customFieldsListList = realmObjectSource.realmGet$customFieldsList();
        // A null source list leaves the new row's list as created; a non-null one replaces it
        // element by element.
        if (customFieldsListList != null) {
            RealmList<EndUserCustomField> customFieldsListRealmList = realmObjectCopy.realmGet$customFieldsList();
            // Cleared before appending, so the result matches the source list exactly even if the
            // row's list already held entries.
            customFieldsListRealmList.clear();
            for (int i = 0; i < customFieldsListList.size(); i++) {
                EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                // A linked object already copied in this operation is reused, keeping shared
                // elements as shared rows.
                EndUserCustomField cachecustomFieldsList = (EndUserCustomField) cache.get(customFieldsListItem);
                if (cachecustomFieldsList != null) {
                    customFieldsListRealmList.add(cachecustomFieldsList);
                } else {
                    // Uncached elements are copied or updated through their own proxy class, with
                    // this call's update flag, cache and import flags.
                    customFieldsListRealmList.add(com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.EndUserCustomFieldColumnInfo) realm.getSchema().getColumnInfo(EndUserCustomField.class), customFieldsListItem, update, cache, flags));
                }
            }
        }

        RealmList<EndUserField> endUserFieldsList = realmObjectSource.realmGet$endUserFields();
        if (endUserFieldsList != null) {
            // Fills the new row's endUserFields from the source list, again reusing cached copies
            // when present.
            RealmList<EndUserField> endUserFieldsRealmList = realmObjectCopy.realmGet$endUserFields();
            endUserFieldsRealmList.clear();
            for (int i = 0; i < endUserFieldsList.size(); i++) {
                EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                EndUserField cacheendUserFields = (EndUserField) cache.get(endUserFieldsItem);
                if (cacheendUserFields != null) {
                    endUserFieldsRealmList.add(cacheendUserFields);
                } else {
                    endUserFieldsRealmList.add(com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.EndUserFieldColumnInfo) realm.getSchema().getColumnInfo(EndUserField.class), endUserFieldsItem, update, cache, flags));
                }
            }
        }

        PoweredByInfo poweredByInfoObj = realmObjectSource.realmGet$poweredByInfo();
        // A null source link is written as an explicit null through the setter.
        if (poweredByInfoObj == null) {
            realmObjectCopy.realmSet$poweredByInfo(null);
        } else {
            PoweredByInfo cachepoweredByInfo = (PoweredByInfo) cache.get(poweredByInfoObj);
            if (cachepoweredByInfo != null) {
                realmObjectCopy.realmSet$poweredByInfo(cachepoweredByInfo);
            } else {
                // The linked object is copied first, and the link then points at the managed copy.
                realmObjectCopy.realmSet$poweredByInfo(com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.PoweredByInfoColumnInfo) realm.getSchema().getColumnInfo(PoweredByInfo.class), poweredByInfoObj, update, cache, flags));
            }
        }

        AppPublishData appPublishDataObj = realmObjectSource.realmGet$appPublishData();
        if (appPublishDataObj == null) {
            // appPublishData is null in the source, so the copy's link is cleared.
            realmObjectCopy.realmSet$appPublishData(null);
        } else {
            AppPublishData cacheappPublishData = (AppPublishData) cache.get(appPublishDataObj);
            if (cacheappPublishData != null) {
                realmObjectCopy.realmSet$appPublishData(cacheappPublishData);
            } else {
                realmObjectCopy.realmSet$appPublishData(com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.AppPublishDataColumnInfo) realm.getSchema().getColumnInfo(AppPublishData.class), appPublishDataObj, update, cache, flags));
            }
        }

        RealmList<WidgetUpdates> widgetUpdatesList = realmObjectSource.realmGet$widgetUpdates();
        if (widgetUpdatesList != null) {
            // widgetUpdates are copied with the same clear-and-append approach as the other lists.
            RealmList<WidgetUpdates> widgetUpdatesRealmList = realmObjectCopy.realmGet$widgetUpdates();
            widgetUpdatesRealmList.clear();
            for (int i = 0; i < widgetUpdatesList.size(); i++) {
                WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                WidgetUpdates cachewidgetUpdates = (WidgetUpdates) cache.get(widgetUpdatesItem);
                if (cachewidgetUpdates != null) {
                    widgetUpdatesRealmList.add(cachewidgetUpdates);
                } else {
                    widgetUpdatesRealmList.add(com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.WidgetUpdatesColumnInfo) realm.getSchema().getColumnInfo(WidgetUpdates.class), widgetUpdatesItem, update, cache, flags));
                }
            }
        }

        RealmWorkHours workHoursObj = realmObjectSource.realmGet$workHours();
        if (workHoursObj == null) {
            realmObjectCopy.realmSet$workHours(null);
        } else {
            // Reuses an already-copied RealmWorkHours, or copies it through its proxy class.
            RealmWorkHours cacheworkHours = (RealmWorkHours) cache.get(workHoursObj);
            if (cacheworkHours != null) {
                realmObjectCopy.realmSet$workHours(cacheworkHours);
            } else {
                realmObjectCopy.realmSet$workHours(com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.RealmWorkHoursColumnInfo) realm.getSchema().getColumnInfo(RealmWorkHours.class), workHoursObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object into the table through native calls without building proxies, and returns
     * the row index. A proxy already managed by this same Realm file returns its current row index
     * and writes nothing. An unmanaged object whose id already exists causes a
     * duplicate-primary-key exception. The cache maps source objects to row indices so linked
     * objects are inserted only once.
     */
    public static long insert(Realm realm, RealmAppStatus object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Matching is by Realm file path; an object from another file is inserted as new data.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmAppStatus.class);
        // The native table pointer is fetched once and reused for every write to this row.
        long tableNativePtr = table.getNativePtr();
        RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface object2 = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object;
        Long value = object2.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (value != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key already set; the other columns are filled
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  object2.realmGet$id());
        } else {
            // Throws, so the writes below never run for a duplicate id. For example, inserting two
            // different unmanaged objects with id 7 succeeds for the first and fails on the
            // second.
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // The row index is cached before links are followed, so a linked object that refers back
        // to this object reuses this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$viewuid = object2.realmGet$viewuid();
        // A null string is simply not written, leaving the column as it was when the row was
        // created.
        if (realmGet$viewuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewuidIndex, rowIndex, realmGet$viewuid, false);
        }
        // The final false on the native setters marks these as ordinary writes, not default
        // values.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object2.realmGet$userId(), false);
        String realmGet$privacyPolicyText = object2.realmGet$privacyPolicyText();
        if (realmGet$privacyPolicyText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, realmGet$privacyPolicyText, false);
        }
        String realmGet$name = object2.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object2.realmGet$updatedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.protectionIndex, rowIndex, object2.realmGet$protection(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canRegisterIndex, rowIndex, object2.realmGet$canRegister(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCyDomainIndex, rowIndex, object2.realmGet$isCyDomain(), false);
        String realmGet$paypalClientId = object2.realmGet$paypalClientId();
        if (realmGet$paypalClientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, realmGet$paypalClientId, false);
        }
        RealmList<EndUserCustomField> realmGet$customFieldsList = object2.realmGet$customFieldsList();
        if (realmGet$customFieldsList != null) {
            // Opens the native list of the new row directly, so elements are linked by row index
            // without going through a RealmList.
            OsList customFieldsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsListIndex);
            for (EndUserCustomField customFieldsListItem : realmGet$customFieldsList) {
                // An element already inserted in this operation, or one cached by an earlier call,
                // is linked by its cached row index.
                Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                if (cacheItemIndexcustomFieldsList == null) {
                    // Uncached elements are inserted through their own proxy class, which records
                    // them in the same cache.
                    cacheItemIndexcustomFieldsList = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insert(realm, customFieldsListItem, cache);
                }
                // Appends in source order; the new row's list starts empty, so no clearing is
                // needed.
                customFieldsListOsList.addRow(cacheItemIndexcustomFieldsList);
            }
        }
        RealmList<EndUserField> realmGet$endUserFields = object2.realmGet$endUserFields();
        if (realmGet$endUserFields != null) {
            OsList endUserFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserFieldsIndex);
            for (EndUserField endUserFieldsItem : realmGet$endUserFields) {
                Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                if (cacheItemIndexendUserFields == null) {
                    cacheItemIndexendUserFields = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.insert(realm, endUserFieldsItem, cache);
                }
                endUserFieldsOsList.addRow(cacheItemIndexendUserFields);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchInAppAvailableIndex, rowIndex, object2.realmGet$isSearchInAppAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.poweredByAmsIndex, rowIndex, object2.realmGet$poweredByAms(), false);
        PoweredByInfo poweredByInfoObj = object2.realmGet$poweredByInfo();
        if (poweredByInfoObj != null) {
            // The cache gives the linked object's row index; otherwise the object is inserted
            // first.
            Long cacheItemIndexpoweredByInfo = cache.get(poweredByInfoObj);
            if (cacheItemIndexpoweredByInfo == null) {
                cacheItemIndexpoweredByInfo = com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.insert(realm, poweredByInfoObj, cache);
            }
            // Stores the link as a row index; a null source link writes nothing here.
            Table.nativeSetLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex, cacheItemIndexpoweredByInfo, false);
        }
        AppPublishData appPublishDataObj = object2.realmGet$appPublishData();
        if (appPublishDataObj != null) {
            Long cacheItemIndexappPublishData = cache.get(appPublishDataObj);
            if (cacheItemIndexappPublishData == null) {
                cacheItemIndexappPublishData = com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.insert(realm, appPublishDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex, cacheItemIndexappPublishData, false);
        }
        RealmList<WidgetUpdates> realmGet$widgetUpdates = object2.realmGet$widgetUpdates();
        if (realmGet$widgetUpdates != null) {
            // widgetUpdates are appended one by one in source order, reusing cached row indices.
            OsList widgetUpdatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.widgetUpdatesIndex);
            for (WidgetUpdates widgetUpdatesItem : realmGet$widgetUpdates) {
                Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                if (cacheItemIndexwidgetUpdates == null) {
                    cacheItemIndexwidgetUpdates = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.insert(realm, widgetUpdatesItem, cache);
                }
                widgetUpdatesOsList.addRow(cacheItemIndexwidgetUpdates);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.renewPasswordBySmsIndex, rowIndex, object2.realmGet$renewPasswordBySms(), false);
        RealmWorkHours workHoursObj = object2.realmGet$workHours();
        if (workHoursObj != null) {
            // Resolves the workHours target to a row index by cache or insertion, then links it.
            Long cacheItemIndexworkHours = cache.get(workHoursObj);
            if (cacheItemIndexworkHours == null) {
                cacheItemIndexworkHours = com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.insert(realm, workHoursObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workHoursIndex, rowIndex, cacheItemIndexworkHours, false);
        }
        // Returns the index of the row that was just filled.
        return rowIndex;
    }

    /**
     * Bulk version of insert: the table, its pointer and the column info are fetched once for all
     * objects. Objects already in the cache are skipped, so passing the same instance twice
     * inserts it only once, while two distinct objects with the same id still raise a
     * duplicate-primary-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmAppStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmAppStatus object;
        while (objects.hasNext()) {
            object = (RealmAppStatus) objects.next();
            // The cache check comes first, so an object inserted earlier in this batch, for
            // example as a link target, is not inserted again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A proxy already in this Realm file is recorded by its existing row index
                        // and skipped, so later links to it resolve without writing.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface object2 = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object;
                Long value = object2.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (value != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  object2.realmGet$id());
                } else {
                    // Stops the whole batch at the first duplicate id; rows written before it are
                    // not undone here.
                    Table.throwDuplicatePrimaryKeyException(value);
                }
                // Cached immediately so that links from later objects in the batch, or cycles,
                // reuse this row.
                cache.put(object, rowIndex);
                String realmGet$viewuid = object2.realmGet$viewuid();
                if (realmGet$viewuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.viewuidIndex, rowIndex, realmGet$viewuid, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object2.realmGet$userId(), false);
                String realmGet$privacyPolicyText = object2.realmGet$privacyPolicyText();
                if (realmGet$privacyPolicyText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, realmGet$privacyPolicyText, false);
                }
                String realmGet$name = object2.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object2.realmGet$updatedAt(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.protectionIndex, rowIndex, object2.realmGet$protection(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canRegisterIndex, rowIndex, object2.realmGet$canRegister(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCyDomainIndex, rowIndex, object2.realmGet$isCyDomain(), false);
                String realmGet$paypalClientId = object2.realmGet$paypalClientId();
                if (realmGet$paypalClientId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, realmGet$paypalClientId, false);
                }

                RealmList<EndUserCustomField> realmGet$customFieldsList = object2.realmGet$customFieldsList();
                if (realmGet$customFieldsList != null) {
                    // Attaches the customFieldsList elements to the new row, inserting each
                    // uncached element first.
                    OsList customFieldsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsListIndex);
                    for (EndUserCustomField customFieldsListItem : realmGet$customFieldsList) {
                        Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                        if (cacheItemIndexcustomFieldsList == null) {
                            cacheItemIndexcustomFieldsList = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insert(realm, customFieldsListItem, cache);
                        }
                        customFieldsListOsList.addRow(cacheItemIndexcustomFieldsList);
                    }
                }

                RealmList<EndUserField> realmGet$endUserFields = object2.realmGet$endUserFields();
                if (realmGet$endUserFields != null) {
                    OsList endUserFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserFieldsIndex);
                    for (EndUserField endUserFieldsItem : realmGet$endUserFields) {
                        Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                        if (cacheItemIndexendUserFields == null) {
                            cacheItemIndexendUserFields = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.insert(realm, endUserFieldsItem, cache);
                        }
                        endUserFieldsOsList.addRow(cacheItemIndexendUserFields);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchInAppAvailableIndex, rowIndex, object2.realmGet$isSearchInAppAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.poweredByAmsIndex, rowIndex, object2.realmGet$poweredByAms(), false);

                PoweredByInfo poweredByInfoObj = object2.realmGet$poweredByInfo();
                if (poweredByInfoObj != null) {
                    Long cacheItemIndexpoweredByInfo = cache.get(poweredByInfoObj);
                    if (cacheItemIndexpoweredByInfo == null) {
                        cacheItemIndexpoweredByInfo = com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.insert(realm, poweredByInfoObj, cache);
                    }
                    // Links through the Table object rather than the native pointer; either way
                    // the link stores the target's row index.
                    table.setLink(columnInfo.poweredByInfoIndex, rowIndex, cacheItemIndexpoweredByInfo, false);
                }

                AppPublishData appPublishDataObj = object2.realmGet$appPublishData();
                if (appPublishDataObj != null) {
                    Long cacheItemIndexappPublishData = cache.get(appPublishDataObj);
                    if (cacheItemIndexappPublishData == null) {
                        cacheItemIndexappPublishData = com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.insert(realm, appPublishDataObj, cache);
                    }
                    table.setLink(columnInfo.appPublishDataIndex, rowIndex, cacheItemIndexappPublishData, false);
                }

                RealmList<WidgetUpdates> realmGet$widgetUpdates = object2.realmGet$widgetUpdates();
                if (realmGet$widgetUpdates != null) {
                    // Appends the widgetUpdates row indices to the new row's list.
                    OsList widgetUpdatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.widgetUpdatesIndex);
                    for (WidgetUpdates widgetUpdatesItem : realmGet$widgetUpdates) {
                        Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                        if (cacheItemIndexwidgetUpdates == null) {
                            cacheItemIndexwidgetUpdates = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.insert(realm, widgetUpdatesItem, cache);
                        }
                        widgetUpdatesOsList.addRow(cacheItemIndexwidgetUpdates);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.renewPasswordBySmsIndex, rowIndex, object2.realmGet$renewPasswordBySms(), false);

                RealmWorkHours workHoursObj = object2.realmGet$workHours();
                if (workHoursObj != null) {
                    Long cacheItemIndexworkHours = cache.get(workHoursObj);
                    if (cacheItemIndexworkHours == null) {
                        cacheItemIndexworkHours = com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.insert(realm, workHoursObj, cache);
                    }
                    // Links workHours once its row index is known from the cache or a fresh
                    // insert.
                    table.setLink(columnInfo.workHoursIndex, rowIndex, cacheItemIndexworkHours, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and fully overwritten instead of
     * raising a duplicate error. Null strings are written as nulls, null links are cleared, and
     * each list is replaced, so the row ends up matching the object in every column. Returns the
     * row index that was written.
     */
    public static long insertOrUpdate(Realm realm, RealmAppStatus object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Already managed in this Realm file: nothing to write, and its row index is
                // returned.
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmAppStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface object2 = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        if (Long.valueOf(object2.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$id());
        }
        // A row is created only when no row has the id; otherwise the existing row is overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.realmGet$id());
        }
        // The cache entry is made before links are followed, so cycles and shared references reuse
        // this row.
        cache.put(object, rowIndex);
        String realmGet$viewuid = object2.realmGet$viewuid();
        if (realmGet$viewuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewuidIndex, rowIndex, realmGet$viewuid, false);
        } else {
            // Unlike insert, a null string is written explicitly, clearing any value the existing
            // row had.
            Table.nativeSetNull(tableNativePtr, columnInfo.viewuidIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object2.realmGet$userId(), false);
        String realmGet$privacyPolicyText = object2.realmGet$privacyPolicyText();
        if (realmGet$privacyPolicyText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, realmGet$privacyPolicyText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, false);
        }
        String realmGet$name = object2.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object2.realmGet$updatedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.protectionIndex, rowIndex, object2.realmGet$protection(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canRegisterIndex, rowIndex, object2.realmGet$canRegister(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCyDomainIndex, rowIndex, object2.realmGet$isCyDomain(), false);
        String realmGet$paypalClientId = object2.realmGet$paypalClientId();
        if (realmGet$paypalClientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, realmGet$paypalClientId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, false);
        }
        // Opened whether or not the source list is null, because a null source still has to empty
        // the stored list.
        OsList customFieldsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsListIndex);
        RealmList<EndUserCustomField> customFieldsListList = object2.realmGet$customFieldsList();
        // Example: the stored list has three links and the source has three elements, so each slot
        // is overwritten in place. With two source elements, the stored list is cleared and
        // refilled with two.
        if (customFieldsListList != null && customFieldsListList.size() == customFieldsListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = customFieldsListList.size();
            for (int i = 0; i < objectCount; i++) {
                EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                if (cacheItemIndexcustomFieldsList == null) {
                    // Uncached elements are inserted or updated through their own proxy class,
                    // which also adds them to the cache.
                    cacheItemIndexcustomFieldsList = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsListItem, cache);
                }
                customFieldsListOsList.setRow(i, cacheItemIndexcustomFieldsList);
            }
        } else {
            // Clears first, so a null source list leaves the relationship empty and a shorter or
            // longer one replaces it entirely.
            customFieldsListOsList.removeAll();
            if (customFieldsListList != null) {
                for (EndUserCustomField customFieldsListItem : customFieldsListList) {
                    Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                    if (cacheItemIndexcustomFieldsList == null) {
                        cacheItemIndexcustomFieldsList = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsListItem, cache);
                    }
                    customFieldsListOsList.addRow(cacheItemIndexcustomFieldsList);
                }
            }
        }

        // endUserFields are reconciled the same way: set in place for equal sizes, otherwise
        // cleared and refilled.
        OsList endUserFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserFieldsIndex);
        RealmList<EndUserField> endUserFieldsList = object2.realmGet$endUserFields();
        if (endUserFieldsList != null && endUserFieldsList.size() == endUserFieldsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = endUserFieldsList.size();
            for (int i = 0; i < objectCount; i++) {
                EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                if (cacheItemIndexendUserFields == null) {
                    cacheItemIndexendUserFields = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.insertOrUpdate(realm, endUserFieldsItem, cache);
                }
                endUserFieldsOsList.setRow(i, cacheItemIndexendUserFields);
            }
        } else {
            endUserFieldsOsList.removeAll();
            if (endUserFieldsList != null) {
                for (EndUserField endUserFieldsItem : endUserFieldsList) {
                    Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                    if (cacheItemIndexendUserFields == null) {
                        cacheItemIndexendUserFields = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.insertOrUpdate(realm, endUserFieldsItem, cache);
                    }
                    endUserFieldsOsList.addRow(cacheItemIndexendUserFields);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchInAppAvailableIndex, rowIndex, object2.realmGet$isSearchInAppAvailable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.poweredByAmsIndex, rowIndex, object2.realmGet$poweredByAms(), false);
        PoweredByInfo poweredByInfoObj = object2.realmGet$poweredByInfo();
        if (poweredByInfoObj != null) {
            Long cacheItemIndexpoweredByInfo = cache.get(poweredByInfoObj);
            if (cacheItemIndexpoweredByInfo == null) {
                cacheItemIndexpoweredByInfo = com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.insertOrUpdate(realm, poweredByInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex, cacheItemIndexpoweredByInfo, false);
        } else {
            // A null source link clears the stored link, so no link from the old row values
            // survives.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex);
        }
        AppPublishData appPublishDataObj = object2.realmGet$appPublishData();
        if (appPublishDataObj != null) {
            Long cacheItemIndexappPublishData = cache.get(appPublishDataObj);
            if (cacheItemIndexappPublishData == null) {
                cacheItemIndexappPublishData = com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.insertOrUpdate(realm, appPublishDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex, cacheItemIndexappPublishData, false);
        } else {
            // Clears appPublishData when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex);
        }
        // widgetUpdates follow the same equal-size and clear-and-refill rule as the other lists.
        OsList widgetUpdatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.widgetUpdatesIndex);
        RealmList<WidgetUpdates> widgetUpdatesList = object2.realmGet$widgetUpdates();
        if (widgetUpdatesList != null && widgetUpdatesList.size() == widgetUpdatesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = widgetUpdatesList.size();
            for (int i = 0; i < objectCount; i++) {
                WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                if (cacheItemIndexwidgetUpdates == null) {
                    cacheItemIndexwidgetUpdates = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.insertOrUpdate(realm, widgetUpdatesItem, cache);
                }
                widgetUpdatesOsList.setRow(i, cacheItemIndexwidgetUpdates);
            }
        } else {
            widgetUpdatesOsList.removeAll();
            if (widgetUpdatesList != null) {
                for (WidgetUpdates widgetUpdatesItem : widgetUpdatesList) {
                    Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                    if (cacheItemIndexwidgetUpdates == null) {
                        cacheItemIndexwidgetUpdates = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.insertOrUpdate(realm, widgetUpdatesItem, cache);
                    }
                    widgetUpdatesOsList.addRow(cacheItemIndexwidgetUpdates);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.renewPasswordBySmsIndex, rowIndex, object2.realmGet$renewPasswordBySms(), false);
        RealmWorkHours workHoursObj = object2.realmGet$workHours();
        if (workHoursObj != null) {
            Long cacheItemIndexworkHours = cache.get(workHoursObj);
            if (cacheItemIndexworkHours == null) {
                cacheItemIndexworkHours = com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.insertOrUpdate(realm, workHoursObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workHoursIndex, rowIndex, cacheItemIndexworkHours, false);
        } else {
            // Clears workHours when the source has no value, completing the full overwrite of the
            // row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workHoursIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate: objects already in the cache are skipped, managed objects of
     * this Realm file are recorded without writing, and every other object creates or overwrites
     * the row with its id. Because existing rows are overwritten, two objects in one batch with
     * the same id leave the row with the later object's values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmAppStatus.class);
        long tableNativePtr = table.getNativePtr();
        RealmAppStatusColumnInfo columnInfo = (RealmAppStatusColumnInfo) realm.getSchema().getColumnInfo(RealmAppStatus.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmAppStatus object;
        while (objects.hasNext()) {
            object = (RealmAppStatus) objects.next();
            // Skipping cached objects keeps one instance from being written twice in the same
            // batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Records the row of an object already in this Realm file so that later
                        // links can point to it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface object2 = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                if (Long.valueOf(object2.realmGet$id()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$id());
                }
                // Creates the row only when its id is new; an existing row is overwritten by the
                // writes that follow.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  object2.realmGet$id());
                }
                // Cached before links are processed, so references back to this object resolve to
                // this row.
                cache.put(object, rowIndex);
                String realmGet$viewuid = object2.realmGet$viewuid();
                if (realmGet$viewuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.viewuidIndex, rowIndex, realmGet$viewuid, false);
                } else {
                    // Writes an explicit null so that a stale viewuid on an existing row does not
                    // survive.
                    Table.nativeSetNull(tableNativePtr, columnInfo.viewuidIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object2.realmGet$userId(), false);
                String realmGet$privacyPolicyText = object2.realmGet$privacyPolicyText();
                if (realmGet$privacyPolicyText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, realmGet$privacyPolicyText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privacyPolicyTextIndex, rowIndex, false);
                }
                String realmGet$name = object2.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object2.realmGet$updatedAt(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.protectionIndex, rowIndex, object2.realmGet$protection(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canRegisterIndex, rowIndex, object2.realmGet$canRegister(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCyDomainIndex, rowIndex, object2.realmGet$isCyDomain(), false);
                String realmGet$paypalClientId = object2.realmGet$paypalClientId();
                if (realmGet$paypalClientId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, realmGet$paypalClientId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paypalClientIdIndex, rowIndex, false);
                }
                // Reconciles customFieldsList: slots are overwritten in place when the sizes
                // match, otherwise the list is cleared and refilled, and a null source leaves it
                // empty.
                OsList customFieldsListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsListIndex);
                RealmList<EndUserCustomField> customFieldsListList = object2.realmGet$customFieldsList();
                if (customFieldsListList != null && customFieldsListList.size() == customFieldsListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = customFieldsListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                        Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                        if (cacheItemIndexcustomFieldsList == null) {
                            cacheItemIndexcustomFieldsList = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsListItem, cache);
                        }
                        customFieldsListOsList.setRow(i, cacheItemIndexcustomFieldsList);
                    }
                } else {
                    customFieldsListOsList.removeAll();
                    if (customFieldsListList != null) {
                        for (EndUserCustomField customFieldsListItem : customFieldsListList) {
                            Long cacheItemIndexcustomFieldsList = cache.get(customFieldsListItem);
                            if (cacheItemIndexcustomFieldsList == null) {
                                cacheItemIndexcustomFieldsList = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsListItem, cache);
                            }
                            customFieldsListOsList.addRow(cacheItemIndexcustomFieldsList);
                        }
                    }
                }

                // Same reconciliation for endUserFields on this row.
                OsList endUserFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.endUserFieldsIndex);
                RealmList<EndUserField> endUserFieldsList = object2.realmGet$endUserFields();
                if (endUserFieldsList != null && endUserFieldsList.size() == endUserFieldsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = endUserFieldsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                        Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                        if (cacheItemIndexendUserFields == null) {
                            cacheItemIndexendUserFields = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.insertOrUpdate(realm, endUserFieldsItem, cache);
                        }
                        endUserFieldsOsList.setRow(i, cacheItemIndexendUserFields);
                    }
                } else {
                    endUserFieldsOsList.removeAll();
                    if (endUserFieldsList != null) {
                        for (EndUserField endUserFieldsItem : endUserFieldsList) {
                            Long cacheItemIndexendUserFields = cache.get(endUserFieldsItem);
                            if (cacheItemIndexendUserFields == null) {
                                cacheItemIndexendUserFields = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.insertOrUpdate(realm, endUserFieldsItem, cache);
                            }
                            endUserFieldsOsList.addRow(cacheItemIndexendUserFields);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchInAppAvailableIndex, rowIndex, object2.realmGet$isSearchInAppAvailable(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.poweredByAmsIndex, rowIndex, object2.realmGet$poweredByAms(), false);

                PoweredByInfo poweredByInfoObj = object2.realmGet$poweredByInfo();
                if (poweredByInfoObj != null) {
                    Long cacheItemIndexpoweredByInfo = cache.get(poweredByInfoObj);
                    if (cacheItemIndexpoweredByInfo == null) {
                        cacheItemIndexpoweredByInfo = com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.insertOrUpdate(realm, poweredByInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex, cacheItemIndexpoweredByInfo, false);
                } else {
                    // Clears the stored poweredByInfo link when the source has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.poweredByInfoIndex, rowIndex);
                }

                AppPublishData appPublishDataObj = object2.realmGet$appPublishData();
                if (appPublishDataObj != null) {
                    Long cacheItemIndexappPublishData = cache.get(appPublishDataObj);
                    if (cacheItemIndexappPublishData == null) {
                        cacheItemIndexappPublishData = com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.insertOrUpdate(realm, appPublishDataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex, cacheItemIndexappPublishData, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.appPublishDataIndex, rowIndex);
                }
                // Same reconciliation for widgetUpdates on this row.
                OsList widgetUpdatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.widgetUpdatesIndex);
                RealmList<WidgetUpdates> widgetUpdatesList = object2.realmGet$widgetUpdates();
                if (widgetUpdatesList != null && widgetUpdatesList.size() == widgetUpdatesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = widgetUpdatesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                        Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                        if (cacheItemIndexwidgetUpdates == null) {
                            cacheItemIndexwidgetUpdates = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.insertOrUpdate(realm, widgetUpdatesItem, cache);
                        }
                        widgetUpdatesOsList.setRow(i, cacheItemIndexwidgetUpdates);
                    }
                } else {
                    widgetUpdatesOsList.removeAll();
                    if (widgetUpdatesList != null) {
                        for (WidgetUpdates widgetUpdatesItem : widgetUpdatesList) {
                            Long cacheItemIndexwidgetUpdates = cache.get(widgetUpdatesItem);
                            if (cacheItemIndexwidgetUpdates == null) {
                                cacheItemIndexwidgetUpdates = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.insertOrUpdate(realm, widgetUpdatesItem, cache);
                            }
                            widgetUpdatesOsList.addRow(cacheItemIndexwidgetUpdates);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.renewPasswordBySmsIndex, rowIndex, object2.realmGet$renewPasswordBySms(), false);

                RealmWorkHours workHoursObj = object2.realmGet$workHours();
                if (workHoursObj != null) {
                    Long cacheItemIndexworkHours = cache.get(workHoursObj);
                    if (cacheItemIndexworkHours == null) {
                        cacheItemIndexworkHours = com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.insertOrUpdate(realm, workHoursObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workHoursIndex, rowIndex, cacheItemIndexworkHours, false);
                } else {
                    // A null workHours in the source clears the stored link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.workHoursIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following relationships down to maxDepth.
     * Lists are set to null on an object at exactly maxDepth, and single links are copied at
     * currentDepth + 1, which gives null once that passes maxDepth. The cache maps each source
     * object to its unmanaged copy and the shallowest depth at which it was reached, so shared
     * objects stay shared in the copy.
     */
    public static RealmAppStatus createDetachedCopy(RealmAppStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, the top object is copied with null lists, and its single links
        // are asked for at depth 1 > 0, so they come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmAppStatus unmanagedObject;
        // The first time an object is reached, it is recorded with its depth before any recursion,
        // so a cycle back to it reuses this copy.
        if (cachedObject == null) {
            unmanagedObject = new RealmAppStatus();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmAppStatus)cachedObject.object;
            }
            // Reached at a shallower depth than before, so the same copy is refilled below with
            // more levels, and its recorded depth is lowered.
            unmanagedObject = (RealmAppStatus)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface unmanagedCopy = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) unmanagedObject;
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface realmSource = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) realmObject;

        // Setting the id works here because the target is a plain model object, not a proxy, so
        // the primary-key guard does not apply.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$viewuid(realmSource.realmGet$viewuid());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$privacyPolicyText(realmSource.realmGet$privacyPolicyText());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$protection(realmSource.realmGet$protection());
        unmanagedCopy.realmSet$canRegister(realmSource.realmGet$canRegister());
        unmanagedCopy.realmSet$isCyDomain(realmSource.realmGet$isCyDomain());
        unmanagedCopy.realmSet$paypalClientId(realmSource.realmGet$paypalClientId());

        // Deep copy of customFieldsList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$customFieldsList(null);
        } else {
            RealmList<EndUserCustomField> managedcustomFieldsListList = ((com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) realmObject).realmGet$customFieldsList();
            // The new unmanaged list is attached before it is filled, so the copy holds the same
            // list instance that receives the elements.
            RealmList<EndUserCustomField> unmanagedcustomFieldsListList = new RealmList<EndUserCustomField>();
            unmanagedCopy.realmSet$customFieldsList(unmanagedcustomFieldsListList);
            // Elements are copied one level deeper. For example, with currentDepth 0 and maxDepth
            // 1, each element is copied at depth 1 with its own lists set to null.
            int nextDepth = currentDepth + 1;
            int size = managedcustomFieldsListList.size();
            for (int i = 0; i < size; i++) {
                // Element copies share this call's cache, so one element appearing in several
                // lists becomes one unmanaged object.
                EndUserCustomField item = com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.createDetachedCopy(managedcustomFieldsListList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomFieldsListList.add(item);
            }
        }

        // Deep copy of endUserFields
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$endUserFields(null);
        } else {
            RealmList<EndUserField> managedendUserFieldsList = ((com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) realmObject).realmGet$endUserFields();
            RealmList<EndUserField> unmanagedendUserFieldsList = new RealmList<EndUserField>();
            unmanagedCopy.realmSet$endUserFields(unmanagedendUserFieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedendUserFieldsList.size();
            for (int i = 0; i < size; i++) {
                EndUserField item = com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.createDetachedCopy(managedendUserFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedendUserFieldsList.add(item);
            }
        }

        unmanagedCopy.realmSet$isSearchInAppAvailable(realmSource.realmGet$isSearchInAppAvailable());
        unmanagedCopy.realmSet$poweredByAms(realmSource.realmGet$poweredByAms());

        // Deep copy of poweredByInfo
        unmanagedCopy.realmSet$poweredByInfo(com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.createDetachedCopy(realmSource.realmGet$poweredByInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of appPublishData
        unmanagedCopy.realmSet$appPublishData(com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.createDetachedCopy(realmSource.realmGet$appPublishData(), currentDepth + 1, maxDepth, cache));

        // Deep copy of widgetUpdates
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$widgetUpdates(null);
        } else {
            RealmList<WidgetUpdates> managedwidgetUpdatesList = ((com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) realmObject).realmGet$widgetUpdates();
            RealmList<WidgetUpdates> unmanagedwidgetUpdatesList = new RealmList<WidgetUpdates>();
            unmanagedCopy.realmSet$widgetUpdates(unmanagedwidgetUpdatesList);
            int nextDepth = currentDepth + 1;
            int size = managedwidgetUpdatesList.size();
            for (int i = 0; i < size; i++) {
                // Copies each widget update one level deeper, sharing the cache.
                WidgetUpdates item = com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.createDetachedCopy(managedwidgetUpdatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedwidgetUpdatesList.add(item);
            }
        }
        unmanagedCopy.realmSet$renewPasswordBySms(realmSource.realmGet$renewPasswordBySms());

        // Deep copy of workHours
        unmanagedCopy.realmSet$workHours(com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.createDetachedCopy(realmSource.realmGet$workHours(), currentDepth + 1, maxDepth, cache));

        // Returns the copy, which may be an object already in the cache that has just been
        // refilled at a shallower depth.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed object realmObject with every field of newObject, including
     * the primary key, in one builder pass. Linked objects are reused from the cache or copied
     * with update forced to true. A null source list writes an empty list, and a null source link
     * writes null, so nothing from the old row values survives. Returns the target, not the
     * source.
     */
    static RealmAppStatus update(Realm realm, RealmAppStatusColumnInfo columnInfo, RealmAppStatus realmObject, RealmAppStatus newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface realmObjectTarget = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) realmObject;
        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmAppStatus.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id is included as well; it has the same value as the existing row, because
        // copyOrUpdate found that row by this id.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.viewuidIndex, realmObjectSource.realmGet$viewuid());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.privacyPolicyTextIndex, realmObjectSource.realmGet$privacyPolicyText());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());
        builder.addBoolean(columnInfo.protectionIndex, realmObjectSource.realmGet$protection());
        builder.addBoolean(columnInfo.canRegisterIndex, realmObjectSource.realmGet$canRegister());
        builder.addBoolean(columnInfo.isCyDomainIndex, realmObjectSource.realmGet$isCyDomain());
        builder.addString(columnInfo.paypalClientIdIndex, realmObjectSource.realmGet$paypalClientId());

        RealmList<EndUserCustomField> customFieldsListList = realmObjectSource.realmGet$customFieldsList();
        if (customFieldsListList != null) {
            // Builds a list of managed objects first, because the builder stores the list as a
            // whole rather than through a proxy.
            RealmList<EndUserCustomField> customFieldsListManagedCopy = new RealmList<EndUserCustomField>();
            for (int i = 0; i < customFieldsListList.size(); i++) {
                EndUserCustomField customFieldsListItem = customFieldsListList.get(i);
                EndUserCustomField cachecustomFieldsList = (EndUserCustomField) cache.get(customFieldsListItem);
                if (cachecustomFieldsList != null) {
                    customFieldsListManagedCopy.add(cachecustomFieldsList);
                } else {
                    // Nested objects are always copied with update true here, so elements whose
                    // ids already exist overwrite their rows instead of failing.
                    customFieldsListManagedCopy.add(com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.EndUserCustomFieldColumnInfo) realm.getSchema().getColumnInfo(EndUserCustomField.class), customFieldsListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.customFieldsListIndex, customFieldsListManagedCopy);
        } else {
            // A null source list is written as an empty list, so the existing links are removed.
            builder.addObjectList(columnInfo.customFieldsListIndex, new RealmList<EndUserCustomField>());
        }

        RealmList<EndUserField> endUserFieldsList = realmObjectSource.realmGet$endUserFields();
        if (endUserFieldsList != null) {
            RealmList<EndUserField> endUserFieldsManagedCopy = new RealmList<EndUserField>();
            for (int i = 0; i < endUserFieldsList.size(); i++) {
                EndUserField endUserFieldsItem = endUserFieldsList.get(i);
                EndUserField cacheendUserFields = (EndUserField) cache.get(endUserFieldsItem);
                if (cacheendUserFields != null) {
                    endUserFieldsManagedCopy.add(cacheendUserFields);
                } else {
                    endUserFieldsManagedCopy.add(com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_EndUserFieldRealmProxy.EndUserFieldColumnInfo) realm.getSchema().getColumnInfo(EndUserField.class), endUserFieldsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.endUserFieldsIndex, endUserFieldsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.endUserFieldsIndex, new RealmList<EndUserField>());
        }
        builder.addBoolean(columnInfo.isSearchInAppAvailableIndex, realmObjectSource.realmGet$isSearchInAppAvailable());
        builder.addBoolean(columnInfo.poweredByAmsIndex, realmObjectSource.realmGet$poweredByAms());

        PoweredByInfo poweredByInfoObj = realmObjectSource.realmGet$poweredByInfo();
        if (poweredByInfoObj == null) {
            // A null link is written as null, clearing the stored reference.
            builder.addNull(columnInfo.poweredByInfoIndex);
        } else {
            PoweredByInfo cachepoweredByInfo = (PoweredByInfo) cache.get(poweredByInfoObj);
            if (cachepoweredByInfo != null) {
                builder.addObject(columnInfo.poweredByInfoIndex, cachepoweredByInfo);
            } else {
                // The linked object is copied or updated first, and the managed result is stored
                // through the builder.
                builder.addObject(columnInfo.poweredByInfoIndex, com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PoweredByInfoRealmProxy.PoweredByInfoColumnInfo) realm.getSchema().getColumnInfo(PoweredByInfo.class), poweredByInfoObj, true, cache, flags));
            }
        }

        AppPublishData appPublishDataObj = realmObjectSource.realmGet$appPublishData();
        if (appPublishDataObj == null) {
            builder.addNull(columnInfo.appPublishDataIndex);
        } else {
            AppPublishData cacheappPublishData = (AppPublishData) cache.get(appPublishDataObj);
            if (cacheappPublishData != null) {
                builder.addObject(columnInfo.appPublishDataIndex, cacheappPublishData);
            } else {
                builder.addObject(columnInfo.appPublishDataIndex, com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_AppPublishDataRealmProxy.AppPublishDataColumnInfo) realm.getSchema().getColumnInfo(AppPublishData.class), appPublishDataObj, true, cache, flags));
            }
        }

        RealmList<WidgetUpdates> widgetUpdatesList = realmObjectSource.realmGet$widgetUpdates();
        if (widgetUpdatesList != null) {
            RealmList<WidgetUpdates> widgetUpdatesManagedCopy = new RealmList<WidgetUpdates>();
            for (int i = 0; i < widgetUpdatesList.size(); i++) {
                WidgetUpdates widgetUpdatesItem = widgetUpdatesList.get(i);
                WidgetUpdates cachewidgetUpdates = (WidgetUpdates) cache.get(widgetUpdatesItem);
                if (cachewidgetUpdates != null) {
                    widgetUpdatesManagedCopy.add(cachewidgetUpdates);
                } else {
                    widgetUpdatesManagedCopy.add(com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_WidgetUpdatesRealmProxy.WidgetUpdatesColumnInfo) realm.getSchema().getColumnInfo(WidgetUpdates.class), widgetUpdatesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.widgetUpdatesIndex, widgetUpdatesManagedCopy);
        } else {
            // Replaces widgetUpdates with an empty list when the source has none.
            builder.addObjectList(columnInfo.widgetUpdatesIndex, new RealmList<WidgetUpdates>());
        }
        builder.addBoolean(columnInfo.renewPasswordBySmsIndex, realmObjectSource.realmGet$renewPasswordBySms());

        RealmWorkHours workHoursObj = realmObjectSource.realmGet$workHours();
        if (workHoursObj == null) {
            // Clears workHours when the source has no value.
            builder.addNull(columnInfo.workHoursIndex);
        } else {
            RealmWorkHours cacheworkHours = (RealmWorkHours) cache.get(workHoursObj);
            if (cacheworkHours != null) {
                builder.addObject(columnInfo.workHoursIndex, cacheworkHours);
            } else {
                builder.addObject(columnInfo.workHoursIndex, com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_RealmWorkHoursRealmProxy.RealmWorkHoursColumnInfo) realm.getSchema().getColumnInfo(RealmWorkHours.class), workHoursObj, true, cache, flags));
            }
        }

        // Writes every value collected above onto the existing object in one step; nothing is
        // written to the row before this call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Gives the static helpers access to the Realm and row behind this proxy; it is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Produces a one-line summary that lists, in schema order, each scalar field's value, each
     * list's size and whether each single link is set. For example, an object with id 5 and no
     * viewuid starts with "RealmAppStatus = proxy[{id:5},{viewuid:null}". Linked objects show only
     * their class name, so printing never follows links recursively.
     */
    @Override
    public String toString() {
        // A deleted object or one from a closed Realm prints a fixed marker instead of reading its
        // row, because the getters would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAppStatus = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewuid:");
        stringBuilder.append(realmGet$viewuid() != null ? realmGet$viewuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacyPolicyText:");
        stringBuilder.append(realmGet$privacyPolicyText() != null ? realmGet$privacyPolicyText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{protection:");
        stringBuilder.append(realmGet$protection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canRegister:");
        stringBuilder.append(realmGet$canRegister());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCyDomain:");
        stringBuilder.append(realmGet$isCyDomain());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paypalClientId:");
        stringBuilder.append(realmGet$paypalClientId() != null ? realmGet$paypalClientId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFieldsList:");
        // Each list prints as its element type and size, for example
        // "RealmList<WidgetUpdates>[3]", without the elements.
        stringBuilder.append("RealmList<EndUserCustomField>[").append(realmGet$customFieldsList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endUserFields:");
        stringBuilder.append("RealmList<EndUserField>[").append(realmGet$endUserFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSearchInAppAvailable:");
        stringBuilder.append(realmGet$isSearchInAppAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poweredByAms:");
        stringBuilder.append(realmGet$poweredByAms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poweredByInfo:");
        // Single links print the target class name or "null", never the linked object's fields.
        stringBuilder.append(realmGet$poweredByInfo() != null ? "PoweredByInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appPublishData:");
        stringBuilder.append(realmGet$appPublishData() != null ? "AppPublishData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{widgetUpdates:");
        stringBuilder.append("RealmList<WidgetUpdates>[").append(realmGet$widgetUpdates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{renewPasswordBySms:");
        stringBuilder.append(realmGet$renewPasswordBySms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workHours:");
        stringBuilder.append(realmGet$workHours() != null ? "RealmWorkHours" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the identity of the stored row rather than field values, matching equals: the Realm
     * path, the table name and the row index, combined with the usual 17/31 scheme. Proxies for
     * the same row therefore hash the same, and the hash can change if the row index changes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For example, index 4294967298 (2^32 + 2) XORed with
        // its upper half (1) gives 2^32 + 3, which the int cast reduces to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of the same class, come from the same Realm file
     * path, and refer to the same table and row index. Field values are never compared, so two
     * rows with identical fields are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A proxy is never equal to a plain RealmAppStatus with the same values, because the
        // classes differ.
        if (o == null || getClass() != o.getClass()) return false;

        com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy aRealmAppStatus = (com_lannoren_appmakerstorenative_data_realm_RealmAppStatusRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmAppStatus.proxyState.getRealm$realm().getPath();
        // Compares the Realm paths, treating two null paths as equal and a null against a non-null
        // path as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmAppStatus.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table, so the row index alone decides equality.
        return proxyState.getRow$realm().getIndex() == aRealmAppStatus.proxyState.getRow$realm().getIndex();
    }
}
