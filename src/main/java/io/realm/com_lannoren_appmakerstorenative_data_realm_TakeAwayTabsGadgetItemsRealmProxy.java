/*
 * Maps the TakeAwayTabsGadgetItems model onto a Realm table row with a long primary key id, a
 * required long updatedAt and three link lists of RealmTakeAwayItem (newestItems, hotItems,
 * discountedItems). Each proxy instance reads and writes its row through proxyState, which
 * realm$injectObjectContext fills from the thread-local BaseRealm.objectContext, so that context
 * must be set right before a proxy is constructed and cleared after. The static methods move whole
 * object graphs in and out: JSON import, copyOrUpdate/copy/update for managed copies,
 * insert/insertOrUpdate that write rows through native table calls, and createDetachedCopy back to
 * unmanaged objects. Each graph walk shares an identity cache keyed by source object, so an item
 * reached twice is written or copied once, and each list element is handed to the
 * RealmTakeAwayItem proxy's matching static method.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;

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

@SuppressWarnings("all")
public class com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy extends TakeAwayTabsGadgetItems
    implements RealmObjectProxy, com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface {

    /**
     * Holds the column index of each persisted field of the TakeAwayTabsGadgetItems table as
     * resolved from the live schema, so accessors and builders address columns by index instead of
     * by name.
     */
    static final class TakeAwayTabsGadgetItemsColumnInfo extends ColumnInfo {
        /**
         * Column index of the primary key; also used as the lookup column in every find-by-id in
         * this proxy.
         */
        long idIndex;
        long updatedAtIndex;
        long newestItemsIndex;
        long hotItemsIndex;
        long discountedItemsIndex;
        /**
         * Largest column index in the table schema, passed to OsObjectBuilder so it can size its
         * value buffer to cover every column.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each field name against the table's object schema; the names given here must
         * match those in createExpectedObjectSchemaInfo or the lookup cannot find the column.
         */
        TakeAwayTabsGadgetItemsColumnInfo(OsSchemaInfo schemaInfo) {
            // Five columns are declared, matching the five addColumnDetails calls below; adding a
            // persisted field needs both this count and a new call changed.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TakeAwayTabsGadgetItems");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.newestItemsIndex = addColumnDetails("newestItems", "newestItems", objectSchemaInfo);
            this.hotItemsIndex = addColumnDetails("hotItems", "hotItems", objectSchemaInfo);
            this.discountedItemsIndex = addColumnDetails("discountedItems", "discountedItems", objectSchemaInfo);
            // Read after the columns are added so it reflects the schema's full column range, not
            // just these five.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the mutable flag is handled by the base class
         * and the indices are filled by copy(src, this).
         */
        TakeAwayTabsGadgetItemsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class produce a snapshot of this column map, mutable or frozen, without
         * knowing the concrete field set.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TakeAwayTabsGadgetItemsColumnInfo(this, mutable);
        }

        /**
         * Copies every index field including maxColumnIndexValue; a new field added to this class
         * must be copied here too or copies will hold stale zero indices.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TakeAwayTabsGadgetItemsColumnInfo src = (TakeAwayTabsGadgetItemsColumnInfo) rawSrc;
            final TakeAwayTabsGadgetItemsColumnInfo dst = (TakeAwayTabsGadgetItemsColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.newestItemsIndex = src.newestItemsIndex;
            dst.hotItemsIndex = src.hotItemsIndex;
            dst.discountedItemsIndex = src.discountedItemsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load and returned by getExpectedObjectSchemaInfo, describing the table
     * shape this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the context's column info; all accessors read
     * indices from it.
     */
    private TakeAwayTabsGadgetItemsColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it pairs this proxy with its Realm and row, and
     * its construction flag switches the setters between default-value mode and normal writes.
     */
    private ProxyState<TakeAwayTabsGadgetItems> proxyState;
    /**
     * Lazily built wrappers around the row's link lists, cached so repeated getter calls return
     * the same live RealmList instance.
     */
    private RealmList<RealmTakeAwayItem> newestItemsRealmList;
    private RealmList<RealmTakeAwayItem> hotItemsRealmList;
    private RealmList<RealmTakeAwayItem> discountedItemsRealmList;

    /**
     * Relies on proxyState having already been set by realm$injectObjectContext before this body
     * runs; marking construction finished makes later setter calls write to the row instead of
     * taking the under-construction branch.
     */
    com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Captures the Realm, row, column info, default-value policy and excluded fields from the
     * thread-local context that callers set just before constructing a proxy, such as
     * newProxyInstance or createOrUpdateUsingJsonObject.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: once a proxy is bound to a row, a later call cannot rebind it
        // to whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so it must have been set on this same thread immediately
        // before construction; an empty context would leave the proxy without a row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TakeAwayTabsGadgetItemsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TakeAwayTabsGadgetItems>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row after checkIfValid, which rejects access through
     * a closed Realm or from the wrong thread.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed when the row is created, so this setter never writes: during
     * construction the value is dropped and afterwards any call throws.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        // Thrown even when the new value equals the current id, since the value is never compared.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtIndex);
    }

    /**
     * During construction the value is written only if the context accepts default values, and it
     * is flagged as a default; after construction it is a plain column write.
     */
    public void realmSet$updatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            // Contexts built by newProxyInstance and copyOrUpdate pass false here, so field
            // initializers running while the proxy is built cannot overwrite copied or existing
            // data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with the final true flag marking it as a default value,
            // because the row cursor's own setter is not used while the proxy is still being
            // built.
            row.getTable().setLong(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            return;
        }

        // The validity check runs first so a write through a closed Realm or another thread fails
        // before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updatedAtIndex, value);
    }

    /**
     * Returns a live list over the row's newestItems links; later changes made through it go
     * directly to the stored link list.
     */
    public RealmList<RealmTakeAwayItem> realmGet$newestItems() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (newestItemsRealmList != null) {
            return newestItemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.newestItemsIndex);
            // The wrapper is built once and cached in newestItemsRealmList, so callers that hold
            // it see the same instance on each call.
            newestItemsRealmList = new RealmList<RealmTakeAwayItem>(RealmTakeAwayItem.class, osList, proxyState.getRealm$realm());
            return newestItemsRealmList;
        }
    }

    /**
     * Replaces the stored newestItems links with the given list. During construction it may first
     * copy unmanaged items into the Realm; then it either rewrites positions in place or clears
     * and refills the link list. A null value leaves the list empty.
     */
    public void realmSet$newestItems(RealmList<RealmTakeAwayItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields are skipped during construction because the caller,
            // such as createOrUpdateUsingJsonObject, fills them itself afterwards.
            if (proxyState.getExcludeFields$realm().contains("newestItems")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so a fresh list is built in which each
            // unmanaged item is replaced by its managed copy from realm.copyToRealm; the caller's
            // list is left unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmTakeAwayItem> original = value;
                value = new RealmList<RealmTakeAwayItem>();
                for (RealmTakeAwayItem item : original) {
                    // Null entries and items that are already managed are kept as they are; only
                    // unmanaged items are copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // This part runs both for construction defaults and normal writes; links holds the row's
        // stored list of target row indices.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.newestItemsIndex);
        // When sizes match, each position is overwritten with setRow: a stored list of 3 links and
        // a new list of 3 items gives three in-place replacements and no removals.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // With differing sizes, such as 2 stored links and 3 new items, the whole link list is
            // cleared and the 3 row indices are appended in order.
            links.removeAll();
            // A null value therefore empties the stored list rather than leaving the old links in
            // place.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked by checkValidObject before its row index is read, so the
                // cast to RealmObjectProxy on the next line is only reached after that check.
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live-list wrapper as realmGet$newestItems, over the hotItems column.
     */
    public RealmList<RealmTakeAwayItem> realmGet$hotItems() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hotItemsRealmList != null) {
            return hotItemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hotItemsIndex);
            hotItemsRealmList = new RealmList<RealmTakeAwayItem>(RealmTakeAwayItem.class, osList, proxyState.getRealm$realm());
            return hotItemsRealmList;
        }
    }

    /**
     * Same rules as realmSet$newestItems applied to hotItems: construction-time defaults honour
     * acceptDefaultValue and excludeFields, equal sizes rewrite in place, otherwise clear and
     * append, and null empties the list.
     */
    public void realmSet$hotItems(RealmList<RealmTakeAwayItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("hotItems")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmTakeAwayItem> original = value;
                value = new RealmList<RealmTakeAwayItem>();
                for (RealmTakeAwayItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.hotItemsIndex);
        // Equal sizes keep the link list's length and overwrite each slot by position.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Unequal sizes or a null value clear every stored link before any new row index is
            // appended.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live-list wrapper as realmGet$newestItems, over the discountedItems
     * column.
     */
    public RealmList<RealmTakeAwayItem> realmGet$discountedItems() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (discountedItemsRealmList != null) {
            return discountedItemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.discountedItemsIndex);
            discountedItemsRealmList = new RealmList<RealmTakeAwayItem>(RealmTakeAwayItem.class, osList, proxyState.getRealm$realm());
            return discountedItemsRealmList;
        }
    }

    /**
     * Same rules as realmSet$newestItems applied to discountedItems, including the copy of
     * unmanaged items during construction and emptying on null.
     */
    public void realmSet$discountedItems(RealmList<RealmTakeAwayItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("discountedItems")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmTakeAwayItem> original = value;
                value = new RealmList<RealmTakeAwayItem>();
                for (RealmTakeAwayItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.discountedItemsIndex);
        // Equal sizes keep the link list's length and overwrite each slot by position.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Unequal sizes or a null value clear every stored link before any new row index is
            // appended.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: five persisted properties and no computed ones,
     * matching the names resolved by the column info constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TakeAwayTabsGadgetItems", 5, 0);
        // The three flags mark id as primary key, indexed and required, which is why every lookup
        // by id and the primary-key guards in the setters rely on it being unique and non-null.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // updatedAt is neither key nor indexed but is required, so JSON input that sets it to null
        // is rejected by both import paths.
        builder.addPersistedProperty("updatedAt", RealmFieldType.INTEGER, false, false, true);
        // Each list property links to the RealmTakeAwayItem table by its internal name.
        builder.addPersistedLinkProperty("newestItems", RealmFieldType.LIST, "RealmTakeAwayItem");
        builder.addPersistedLinkProperty("hotItems", RealmFieldType.LIST, "RealmTakeAwayItem");
        builder.addPersistedLinkProperty("discountedItems", RealmFieldType.LIST, "RealmTakeAwayItem");
        return builder.build();
    }

    /**
     * Exposes the schema built once at class load; the same instance is returned on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column map against the live schema; it is the only place the schema-reading
     * constructor is used in this file.
     */
    public static TakeAwayTabsGadgetItemsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TakeAwayTabsGadgetItemsColumnInfo(schemaInfo);
    }

    /**
     * Internal table name, kept identical to INTERNAL_CLASS_NAME and to the name used in the
     * schema and column lookups.
     */
    public static String getSimpleClassName() {
        return "TakeAwayTabsGadgetItems";
    }

    /**
     * Holds the internal name as a compile-time constant for code that needs it without calling
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TakeAwayTabsGadgetItems";
    }

    /**
     * Imports one object from a JSON object. With update true and a matching id it binds a proxy
     * to the existing row; otherwise it creates a new row keyed by the JSON id. Then it sets
     * updatedAt and replaces each list present in the JSON, leaving absent fields untouched.
     */
    @SuppressWarnings("cast")
    public static TakeAwayTabsGadgetItems createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list fields present in the JSON so that object creation skips their
        // defaults; they are filled from the JSON below instead.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TakeAwayTabsGadgetItems.class);
            final TakeAwayTabsGadgetItemsColumnInfo columnInfo = (TakeAwayTabsGadgetItemsColumnInfo) realm.getSchema().getColumnInfo(TakeAwayTabsGadgetItems.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Stays NO_MATCH when id is absent or null, because org.json's isNull is true for a
            // missing key; the method then falls through to creation.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // Only a row found by id is reused; update true with an unknown id still creates a new
            // object.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the proxy to the found row with default values refused and nothing
                    // excluded, so construction cannot overwrite stored fields; the finally clears
                    // the thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TakeAwayTabsGadgetItems.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Only the three link lists can be excluded; updatedAt is a primitive and is set
            // explicitly further down when present.
            if (json.has("newestItems")) {
                excludeFields.add("newestItems");
            }
            if (json.has("hotItems")) {
                excludeFields.add("hotItems");
            }
            if (json.has("discountedItems")) {
                excludeFields.add("discountedItems");
            }
            // A present but null id is passed to createObjectInternal as a null key, while an
            // absent id key aborts the import with IllegalArgumentException.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // Creation uses acceptDefaultValue true, so model field initializers apply
                    // except for the excluded lists.
                    obj = (io.realm.com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy) realm.createObjectInternal(TakeAwayTabsGadgetItems.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy) realm.createObjectInternal(TakeAwayTabsGadgetItems.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // The interface view lets the same setter calls work for both a reused proxy and a newly
        // created one.
        final com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface) obj;
        // An absent updatedAt keeps the existing or default value; an explicit null throws because
        // the column is required.
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            } else {
                objProxy.realmSet$updatedAt((long) json.getLong("updatedAt"));
            }
        }
        // An explicit null empties the stored list through realmSet$newestItems(null); an absent
        // key leaves the list as it was.
        if (json.has("newestItems")) {
            if (json.isNull("newestItems")) {
                objProxy.realmSet$newestItems(null);
            } else {
                // The live list is cleared first, so the JSON array fully replaces the previous
                // contents rather than being appended to them.
                objProxy.realmGet$newestItems().clear();
                JSONArray array = json.getJSONArray("newestItems");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported recursively with the same update flag, so an
                    // existing item with a matching key may be updated rather than duplicated, and
                    // the managed result is appended in array order.
                    RealmTakeAwayItem item = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$newestItems().add(item);
                }
            }
        }
        // Same null, replace and recursive-import handling as newestItems, for hotItems.
        if (json.has("hotItems")) {
            if (json.isNull("hotItems")) {
                objProxy.realmSet$hotItems(null);
            } else {
                objProxy.realmGet$hotItems().clear();
                JSONArray array = json.getJSONArray("hotItems");
                for (int i = 0; i < array.length(); i++) {
                    RealmTakeAwayItem item = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$hotItems().add(item);
                }
            }
        }
        // Same null, replace and recursive-import handling as newestItems, for discountedItems.
        if (json.has("discountedItems")) {
            if (json.isNull("discountedItems")) {
                objProxy.realmSet$discountedItems(null);
            } else {
                objProxy.realmGet$discountedItems().clear();
                JSONArray array = json.getJSONArray("discountedItems");
                for (int i = 0; i < array.length(); i++) {
                    RealmTakeAwayItem item = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$discountedItems().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged model and only then copies it into the
     * Realm, so no row is created until the whole object has been read and checked.
     */
    @SuppressWarnings("cast")
    public static TakeAwayTabsGadgetItems createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain model instance, not a proxy, so these setter calls store values on the
        // object and the proxy's primary-key guard does not apply.
        final TakeAwayTabsGadgetItems obj = new TakeAwayTabsGadgetItems();
        final com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, leaving the reader positioned after
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Marks that the required key was seen; a missing id is only detected after the
                // whole object has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
                } else {
                    objProxy.realmSet$updatedAt((long) reader.nextLong());
                }
            } else if (name.equals("newestItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$newestItems(null);
                } else {
                    // A fresh unmanaged list is installed before reading the array, so items are
                    // appended to it rather than to whatever list the model held.
                    objProxy.realmSet$newestItems(new RealmList<RealmTakeAwayItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read by the item proxy's stream reader, which
                        // advances the same JsonReader past that element.
                        RealmTakeAwayItem item = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$newestItems().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hotItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hotItems(null);
                } else {
                    objProxy.realmSet$hotItems(new RealmList<RealmTakeAwayItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmTakeAwayItem item = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$hotItems().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("discountedItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discountedItems(null);
                } else {
                    objProxy.realmSet$discountedItems(new RealmList<RealmTakeAwayItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmTakeAwayItem item = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$discountedItems().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown property names are skipped with their whole value, so extra JSON fields
                // do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Runs after endObject, so a JSON object without id is fully consumed before the
        // exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The returned object is the managed copy, not the unmanaged obj filled above.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy for an existing row by setting the thread-local context, constructing, then
     * clearing the context so later constructions on this thread do not reuse it.
     */
    private static com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for acceptDefaultValue keeps model field initializers from writing into
        // the row while the proxy is built.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TakeAwayTabsGadgetItems.class), false, Collections.<String> emptyList());
        io.realm.com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy obj = new io.realm.com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TakeAwayTabsGadgetItems for the given object: the object itself if it
     * already belongs to this Realm file, a cached result if the graph walk met it before, an
     * updated existing row when update is true and its id exists, or otherwise a new copy.
     */
    public static TakeAwayTabsGadgetItems copyOrUpdate(Realm realm, TakeAwayTabsGadgetItemsColumnInfo columnInfo, TakeAwayTabsGadgetItems object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Only proxies bound to some Realm are checked; unmanaged objects skip straight to the
            // cache lookup.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Objects of a Realm opened on another thread are rejected before any path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already managed here, so it is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for this walk, which stops cycles
        // and repeated items from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TakeAwayTabsGadgetItems) cachedRealmObject;
        }
        TakeAwayTabsGadgetItems realmObject = null;
        // canUpdate drops to false when no row has this id, so the call falls back to copy even
        // though update was requested.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TakeAwayTabsGadgetItems.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The id is read through the interface, which works for both plain model objects and
            // proxies from another Realm.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy();
                    // The existing row's proxy is cached before update runs, so links leading back
                    // to this object resolve to it instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // copy still receives the original update flag, which it passes on to the list items'
        // copyOrUpdate.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object not yet in this Realm: primitives go through
     * OsObjectBuilder, the row is created and cached, then each list is rebuilt item by item
     * through the item proxy's copyOrUpdate.
     */
    public static TakeAwayTabsGadgetItems copy(Realm realm, TakeAwayTabsGadgetItemsColumnInfo columnInfo, TakeAwayTabsGadgetItems newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TakeAwayTabsGadgetItems) cachedRealmObject;
        }

        com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface) newObject;

        Table table = realm.getTable(TakeAwayTabsGadgetItems.class);
        // The builder collects column values by index and honours the import flags when creating
        // the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The new proxy is cached before any list is filled, so an item graph that leads back to
        // newObject finds this copy instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmTakeAwayItem> newestItemsList = realmObjectSource.realmGet$newestItems();
        // A null source list leaves the new row's list empty; a non-null list is copied element by
        // element.
        if (newestItemsList != null) {
            RealmList<RealmTakeAwayItem> newestItemsRealmList = realmObjectCopy.realmGet$newestItems();
            // Clearing drops any links the fresh row may already hold, so the copy matches the
            // source list exactly.
            newestItemsRealmList.clear();
            for (int i = 0; i < newestItemsList.size(); i++) {
                RealmTakeAwayItem newestItemsItem = newestItemsList.get(i);
                // An item already copied in this walk is linked again rather than copied twice, so
                // shared items stay shared.
                RealmTakeAwayItem cacheditem = (RealmTakeAwayItem) cache.get(newestItemsItem);
                if (cacheditem != null) {
                    newestItemsRealmList.add(cacheditem);
                } else {
                    // Uncached items are copied or updated with the same update flag and import
                    // flags as this call, which also caches them.
                    newestItemsRealmList.add(com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.RealmTakeAwayItemColumnInfo) realm.getSchema().getColumnInfo(RealmTakeAwayItem.class), newestItemsItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmTakeAwayItem> hotItemsList = realmObjectSource.realmGet$hotItems();
        if (hotItemsList != null) {
            RealmList<RealmTakeAwayItem> hotItemsRealmList = realmObjectCopy.realmGet$hotItems();
            hotItemsRealmList.clear();
            for (int i = 0; i < hotItemsList.size(); i++) {
                RealmTakeAwayItem hotItemsItem = hotItemsList.get(i);
                RealmTakeAwayItem cacheditem = (RealmTakeAwayItem) cache.get(hotItemsItem);
                if (cacheditem != null) {
                    hotItemsRealmList.add(cacheditem);
                } else {
                    hotItemsRealmList.add(com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.RealmTakeAwayItemColumnInfo) realm.getSchema().getColumnInfo(RealmTakeAwayItem.class), hotItemsItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmTakeAwayItem> discountedItemsList = realmObjectSource.realmGet$discountedItems();
        if (discountedItemsList != null) {
            RealmList<RealmTakeAwayItem> discountedItemsRealmList = realmObjectCopy.realmGet$discountedItems();
            discountedItemsRealmList.clear();
            for (int i = 0; i < discountedItemsList.size(); i++) {
                RealmTakeAwayItem discountedItemsItem = discountedItemsList.get(i);
                RealmTakeAwayItem cacheditem = (RealmTakeAwayItem) cache.get(discountedItemsItem);
                if (cacheditem != null) {
                    discountedItemsRealmList.add(cacheditem);
                } else {
                    discountedItemsRealmList.add(com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.RealmTakeAwayItemColumnInfo) realm.getSchema().getColumnInfo(RealmTakeAwayItem.class), discountedItemsItem, update, cache, flags));
                }
            }
        }

        // The result is the managed proxy for the new row; the input object stays unmanaged.
        return realmObjectCopy;
    }

    /**
     * Writes one object directly into the table without building proxies and returns its row
     * index. An object already managed in this Realm returns its row index unchanged, a second
     * object with the same id aborts with a duplicate-primary-key exception, and linked items are
     * inserted through the shared cache.
     */
    public static long insert(Realm realm, TakeAwayTabsGadgetItems object, Map<RealmModel, Long> cache) {
        // Managed objects from this same Realm file already have a row, so its index is returned
        // and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TakeAwayTabsGadgetItems.class);
        long rowIndex = Table.NO_MATCH;
        // The native table pointer lets the primitive writes below skip the Java table wrapper.
        long tableNativePtr = table.getNativePtr();
        TakeAwayTabsGadgetItemsColumnInfo columnInfo = (TakeAwayTabsGadgetItemsColumnInfo) realm.getSchema().getColumnInfo(TakeAwayTabsGadgetItems.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface object_Safe = (com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface) object;
        if (Long.valueOf(object_Safe.realmGet$id()) != null) {
            // Looks up an existing row with this id so a duplicate can be detected before creating
            // one.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_Safe.realmGet$id());
        }
        // A new row is created with its primary key set at creation; a found row means the id is
        // already taken and the insert aborts.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_Safe.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(object_Safe.realmGet$id());
        }
        // The row index is cached before lists are written, so an item graph that refers back to
        // this object resolves to this row.
        cache.put(object, rowIndex);
        // The final false writes updatedAt as an explicit value rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object_Safe.realmGet$updatedAt(), false);
        RealmList<RealmTakeAwayItem> newestItemsList = object_Safe.realmGet$newestItems();
        // A null list is skipped; the row is new, so its list is already empty.
        if (newestItemsList != null) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.newestItemsIndex);
            for (RealmTakeAwayItem newestItemsItem : newestItemsList) {
                // Items already inserted in this run reuse their cached row index, so an item in
                // two lists or two parents is stored once.
                Long cacheItemIndexnewestItems = cache.get(newestItemsItem);
                if (cacheItemIndexnewestItems == null) {
                    // Uncached items are inserted through the item proxy, which adds them to the
                    // same cache and returns their row index.
                    cacheItemIndexnewestItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insert(realm, newestItemsItem, cache);
                }
                osList.addRow(cacheItemIndexnewestItems);
            }
        }
        RealmList<RealmTakeAwayItem> hotItemsList = object_Safe.realmGet$hotItems();
        if (hotItemsList != null) {
            OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotItemsIndex);
            for (RealmTakeAwayItem hotItemsItem : hotItemsList) {
                Long cacheItemIndexhotItems = cache.get(hotItemsItem);
                if (cacheItemIndexhotItems == null) {
                    cacheItemIndexhotItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insert(realm, hotItemsItem, cache);
                }
                osList1.addRow(cacheItemIndexhotItems);
            }
        }
        RealmList<RealmTakeAwayItem> discountedItemsList = object_Safe.realmGet$discountedItems();
        if (discountedItemsList != null) {
            OsList osList2 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discountedItemsIndex);
            for (RealmTakeAwayItem discountedItemsItem : discountedItemsList) {
                Long cacheItemIndexdiscountedItems = cache.get(discountedItemsItem);
                if (cacheItemIndexdiscountedItems == null) {
                    cacheItemIndexdiscountedItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insert(realm, discountedItemsItem, cache);
                }
                osList2.addRow(cacheItemIndexdiscountedItems);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert over an iterator: objects already in the cache are skipped, managed
     * objects of this Realm only record their row index, and every other object is written like
     * the single insert, with the same duplicate-id abort.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TakeAwayTabsGadgetItems.class);
        long tableNativePtr = table.getNativePtr();
        TakeAwayTabsGadgetItemsColumnInfo columnInfo = (TakeAwayTabsGadgetItemsColumnInfo) realm.getSchema().getColumnInfo(TakeAwayTabsGadgetItems.class);
        long pkColumnIndex = columnInfo.idIndex;
        TakeAwayTabsGadgetItems object = null;
        while (objects.hasNext()) {
            object = (TakeAwayTabsGadgetItems) objects.next();
            // An object already cached, for example one repeated in the iterator, is not written a
            // second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the managed object's row index lets later links to it resolve
                    // without writing anything.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface object_Safe = (com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface) object;
                if (Long.valueOf(object_Safe.realmGet$id()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_Safe.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_Safe.realmGet$id());
                } else {
                    // A duplicate id within the batch or against stored rows aborts the batch at
                    // this object; rows written for earlier objects are not undone here.
                    Table.throwDuplicatePrimaryKeyException(object_Safe.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object_Safe.realmGet$updatedAt(), false);
                RealmList<RealmTakeAwayItem> newestItemsList = object_Safe.realmGet$newestItems();
                // As in the single insert, a null list is skipped because the new row's list
                // starts empty.
                if (newestItemsList != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.newestItemsIndex);
                    for (RealmTakeAwayItem newestItemsItem : newestItemsList) {
                        Long cacheItemIndexnewestItems = cache.get(newestItemsItem);
                        if (cacheItemIndexnewestItems == null) {
                            cacheItemIndexnewestItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insert(realm, newestItemsItem, cache);
                        }
                        osList.addRow(cacheItemIndexnewestItems);
                    }
                }
                RealmList<RealmTakeAwayItem> hotItemsList = object_Safe.realmGet$hotItems();
                if (hotItemsList != null) {
                    OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotItemsIndex);
                    for (RealmTakeAwayItem hotItemsItem : hotItemsList) {
                        Long cacheItemIndexhotItems = cache.get(hotItemsItem);
                        if (cacheItemIndexhotItems == null) {
                            cacheItemIndexhotItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insert(realm, hotItemsItem, cache);
                        }
                        osList1.addRow(cacheItemIndexhotItems);
                    }
                }
                RealmList<RealmTakeAwayItem> discountedItemsList = object_Safe.realmGet$discountedItems();
                if (discountedItemsList != null) {
                    OsList osList2 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discountedItemsIndex);
                    for (RealmTakeAwayItem discountedItemsItem : discountedItemsList) {
                        Long cacheItemIndexdiscountedItems = cache.get(discountedItemsItem);
                        if (cacheItemIndexdiscountedItems == null) {
                            cacheItemIndexdiscountedItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insert(realm, discountedItemsItem, cache);
                        }
                        osList2.addRow(cacheItemIndexdiscountedItems);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with a matching id is overwritten instead of rejected. updatedAt and
     * all three lists are rewritten from the object, and a null list clears the stored one.
     */
    public static long insertOrUpdate(Realm realm, TakeAwayTabsGadgetItems object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TakeAwayTabsGadgetItems.class);
        long rowIndex = Table.NO_MATCH;
        long tableNativePtr = table.getNativePtr();
        TakeAwayTabsGadgetItemsColumnInfo columnInfo = (TakeAwayTabsGadgetItemsColumnInfo) realm.getSchema().getColumnInfo(TakeAwayTabsGadgetItems.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface object_Safe = (com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface) object;
        if (Long.valueOf(object_Safe.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_Safe.realmGet$id());
        }
        // Only a missing id creates a row; an existing one is reused and its fields overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_Safe.realmGet$id());
        }
        cache.put(object, rowIndex);
        // updatedAt is always overwritten, since the row may already hold a value.
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object_Safe.realmGet$updatedAt(), false);
        // The stored list is opened before comparing sizes, because the row may be an existing one
        // with links already present.
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.newestItemsIndex);
        RealmList<RealmTakeAwayItem> newestItemsList = object_Safe.realmGet$newestItems();
        // Equal sizes let each slot be replaced in place: 2 stored links and 2 new items give two
        // setRow calls and no removals.
        if (newestItemsList != null && newestItemsList.size() == osList.size()) {
            int objectCount = newestItemsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmTakeAwayItem newestItemsItem = newestItemsList.get(i);
                Long cacheItemIndexnewestItems = cache.get(newestItemsItem);
                if (cacheItemIndexnewestItems == null) {
                    // Items are written with insertOrUpdate as well, so items whose keys already
                    // exist are updated rather than rejected.
                    cacheItemIndexnewestItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, newestItemsItem, cache);
                }
                osList.setRow(i, cacheItemIndexnewestItems);
            }
        } else {
            // Unequal sizes or a null list clear all stored links first; with null nothing is
            // appended, so the stored list ends up empty.
            osList.removeAll();
            if (newestItemsList != null) {
                for (RealmTakeAwayItem newestItemsItem : newestItemsList) {
                    Long cacheItemIndexnewestItems = cache.get(newestItemsItem);
                    if (cacheItemIndexnewestItems == null) {
                        cacheItemIndexnewestItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, newestItemsItem, cache);
                    }
                    osList.addRow(cacheItemIndexnewestItems);
                }
            }
        }
        OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotItemsIndex);
        RealmList<RealmTakeAwayItem> hotItemsList = object_Safe.realmGet$hotItems();
        // Same in-place or clear-and-refill handling as newestItems, applied to hotItems.
        if (hotItemsList != null && hotItemsList.size() == osList1.size()) {
            int objectCount = hotItemsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmTakeAwayItem hotItemsItem = hotItemsList.get(i);
                Long cacheItemIndexhotItems = cache.get(hotItemsItem);
                if (cacheItemIndexhotItems == null) {
                    cacheItemIndexhotItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, hotItemsItem, cache);
                }
                osList1.setRow(i, cacheItemIndexhotItems);
            }
        } else {
            osList1.removeAll();
            if (hotItemsList != null) {
                for (RealmTakeAwayItem hotItemsItem : hotItemsList) {
                    Long cacheItemIndexhotItems = cache.get(hotItemsItem);
                    if (cacheItemIndexhotItems == null) {
                        cacheItemIndexhotItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, hotItemsItem, cache);
                    }
                    osList1.addRow(cacheItemIndexhotItems);
                }
            }
        }
        OsList osList2 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discountedItemsIndex);
        RealmList<RealmTakeAwayItem> discountedItemsList = object_Safe.realmGet$discountedItems();
        // Same in-place or clear-and-refill handling as newestItems, applied to discountedItems.
        if (discountedItemsList != null && discountedItemsList.size() == osList2.size()) {
            int objectCount = discountedItemsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmTakeAwayItem discountedItemsItem = discountedItemsList.get(i);
                Long cacheItemIndexdiscountedItems = cache.get(discountedItemsItem);
                if (cacheItemIndexdiscountedItems == null) {
                    cacheItemIndexdiscountedItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, discountedItemsItem, cache);
                }
                osList2.setRow(i, cacheItemIndexdiscountedItems);
            }
        } else {
            osList2.removeAll();
            if (discountedItemsList != null) {
                for (RealmTakeAwayItem discountedItemsItem : discountedItemsList) {
                    Long cacheItemIndexdiscountedItems = cache.get(discountedItemsItem);
                    if (cacheItemIndexdiscountedItems == null) {
                        cacheItemIndexdiscountedItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, discountedItemsItem, cache);
                    }
                    osList2.addRow(cacheItemIndexdiscountedItems);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: objects already in the cache are skipped, managed objects of
     * this Realm only record their row index, and each other object creates or overwrites the row
     * with its id, lists included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TakeAwayTabsGadgetItems.class);
        long tableNativePtr = table.getNativePtr();
        TakeAwayTabsGadgetItemsColumnInfo columnInfo = (TakeAwayTabsGadgetItemsColumnInfo) realm.getSchema().getColumnInfo(TakeAwayTabsGadgetItems.class);
        long pkColumnIndex = columnInfo.idIndex;
        TakeAwayTabsGadgetItems object = null;
        while (objects.hasNext()) {
            object = (TakeAwayTabsGadgetItems) objects.next();
            // Skips objects already handled in this run so a repeated object is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface object_Safe = (com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface) object;
                    if (Long.valueOf(object_Safe.realmGet$id()) != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_Safe.realmGet$id());
                    }
                // A missing id creates a new row; an existing one is overwritten, never rejected.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_Safe.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object_Safe.realmGet$updatedAt(), false);
                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.newestItemsIndex);
                RealmList<RealmTakeAwayItem> newestItemsList = object_Safe.realmGet$newestItems();
                // Same in-place replacement when sizes match, otherwise clear and refill; a null
                // list leaves the stored list empty.
                if (newestItemsList != null && newestItemsList.size() == osList.size()) {
                    int objectCount = newestItemsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmTakeAwayItem newestItemsItem = newestItemsList.get(i);
                        Long cacheItemIndexnewestItems = cache.get(newestItemsItem);
                        if (cacheItemIndexnewestItems == null) {
                            cacheItemIndexnewestItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, newestItemsItem, cache);
                        }
                        osList.setRow(i, cacheItemIndexnewestItems);
                    }
                } else {
                    osList.removeAll();
                    if (newestItemsList != null) {
                        for (RealmTakeAwayItem newestItemsItem : newestItemsList) {
                            Long cacheItemIndexnewestItems = cache.get(newestItemsItem);
                            if (cacheItemIndexnewestItems == null) {
                                cacheItemIndexnewestItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, newestItemsItem, cache);
                            }
                            osList.addRow(cacheItemIndexnewestItems);
                        }
                    }
                }
                OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotItemsIndex);
                RealmList<RealmTakeAwayItem> hotItemsList = object_Safe.realmGet$hotItems();
                if (hotItemsList != null && hotItemsList.size() == osList1.size()) {
                    int objectCount = hotItemsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmTakeAwayItem hotItemsItem = hotItemsList.get(i);
                        Long cacheItemIndexhotItems = cache.get(hotItemsItem);
                        if (cacheItemIndexhotItems == null) {
                            cacheItemIndexhotItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, hotItemsItem, cache);
                        }
                        osList1.setRow(i, cacheItemIndexhotItems);
                    }
                } else {
                    osList1.removeAll();
                    if (hotItemsList != null) {
                        for (RealmTakeAwayItem hotItemsItem : hotItemsList) {
                            Long cacheItemIndexhotItems = cache.get(hotItemsItem);
                            if (cacheItemIndexhotItems == null) {
                                cacheItemIndexhotItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, hotItemsItem, cache);
                            }
                            osList1.addRow(cacheItemIndexhotItems);
                        }
                    }
                }
                OsList osList2 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discountedItemsIndex);
                RealmList<RealmTakeAwayItem> discountedItemsList = object_Safe.realmGet$discountedItems();
                if (discountedItemsList != null && discountedItemsList.size() == osList2.size()) {
                    int objectCount = discountedItemsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmTakeAwayItem discountedItemsItem = discountedItemsList.get(i);
                        Long cacheItemIndexdiscountedItems = cache.get(discountedItemsItem);
                        if (cacheItemIndexdiscountedItems == null) {
                            cacheItemIndexdiscountedItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, discountedItemsItem, cache);
                        }
                        osList2.setRow(i, cacheItemIndexdiscountedItems);
                    }
                } else {
                    osList2.removeAll();
                    if (discountedItemsList != null) {
                        for (RealmTakeAwayItem discountedItemsItem : discountedItemsList) {
                            Long cacheItemIndexdiscountedItems = cache.get(discountedItemsItem);
                            if (cacheItemIndexdiscountedItems == null) {
                                cacheItemIndexdiscountedItems = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, discountedItemsItem, cache);
                            }
                            osList2.addRow(cacheItemIndexdiscountedItems);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following list links down to maxDepth. The
     * cache records each copy with the smallest depth it was made at, so a shared object is copied
     * once unless it is met again nearer the root, where more of its links can be copied.
     */
    public static TakeAwayTabsGadgetItems createDetachedCopy(TakeAwayTabsGadgetItems realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for null input, the result is null, which is what a list
        // element becomes beyond the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        TakeAwayTabsGadgetItems unmanagedObject;
        // The new copy is cached before its fields are filled, so a cycle back to realmObject
        // returns this same instance.
        if (cachedObject == null) {
            unmanagedObject = new TakeAwayTabsGadgetItems();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at this depth or nearer the root already holds at least as many
                // levels, so it is reused unchanged.
                return (TakeAwayTabsGadgetItems) cachedObject.object;
            }
            unmanagedObject = (TakeAwayTabsGadgetItems) cachedObject.object;
            // Met nearer the root than before: the same instance is refilled below with one more
            // level. Example: first copied at depth 2 with maxDepth 2, its lists were null; met
            // again at depth 1, its lists are now copied.
            cachedObject.minDepth = currentDepth;
        }
        com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface unmanagedCopy = (com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface) unmanagedObject;
        com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface realmSource = (com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface) realmObject;
        // unmanagedObject is a plain model instance, not this proxy, so the primary-key guard of
        // the proxy setter is not involved.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

        // Deep copy of newestItems
        if (currentDepth == maxDepth) {
            // At exactly maxDepth the primitives are kept but links are cut, so with maxDepth 0
            // only id and updatedAt survive and all three lists are null.
            unmanagedCopy.realmSet$newestItems(null);
        } else {
            RealmList<RealmTakeAwayItem> managednewestItemsList = realmSource.realmGet$newestItems();
            RealmList<RealmTakeAwayItem> unmanagednewestItemsList = new RealmList<RealmTakeAwayItem>();
            unmanagedCopy.realmSet$newestItems(unmanagednewestItemsList);
            // Each item is copied one level deeper, so with maxDepth 1 the items are copied but
            // their own links are cut.
            int nextDepth = currentDepth + 1;
            int size = managednewestItemsList.size();
            for (int i = 0; i < size; i++) {
                RealmTakeAwayItem item = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.createDetachedCopy(managednewestItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagednewestItemsList.add(item);
            }
        }

        // Deep copy of hotItems
        if (currentDepth == maxDepth) {
            // Same depth cut-off as newestItems.
            unmanagedCopy.realmSet$hotItems(null);
        } else {
            RealmList<RealmTakeAwayItem> manageedhotItemsList = realmSource.realmGet$hotItems();
            RealmList<RealmTakeAwayItem> unmanageedhotItemsList = new RealmList<RealmTakeAwayItem>();
            unmanagedCopy.realmSet$hotItems(unmanageedhotItemsList);
            int nextDepth = currentDepth + 1;
            int size = manageedhotItemsList.size();
            for (int i = 0; i < size; i++) {
                RealmTakeAwayItem item = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.createDetachedCopy(manageedhotItemsList.get(i), nextDepth, maxDepth, cache);
                unmanageedhotItemsList.add(item);
            }
        }

        // Deep copy of discountedItems
        if (currentDepth == maxDepth) {
            // Same depth cut-off as newestItems.
            unmanagedCopy.realmSet$discountedItems(null);
        } else {
            RealmList<RealmTakeAwayItem> manageddiscountedItemsList = realmSource.realmGet$discountedItems();
            RealmList<RealmTakeAwayItem> unmanageddiscountedItemsList = new RealmList<RealmTakeAwayItem>();
            unmanagedCopy.realmSet$discountedItems(unmanageddiscountedItemsList);
            int nextDepth = currentDepth + 1;
            int size = manageddiscountedItemsList.size();
            for (int i = 0; i < size; i++) {
                RealmTakeAwayItem item = com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.createDetachedCopy(manageddiscountedItemsList.get(i), nextDepth, maxDepth, cache);
                unmanageddiscountedItemsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject. Each list is
     * rebuilt from cached or copyOrUpdate-ed items and a null source list becomes an empty one, so
     * the stored list is emptied.
     */
    static TakeAwayTabsGadgetItems update(Realm realm, TakeAwayTabsGadgetItemsColumnInfo columnInfo, TakeAwayTabsGadgetItems realmObject, TakeAwayTabsGadgetItems newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface realmObjectTarget = (com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface) realmObject;
        com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxyInterface) newObject;
        Table table = realm.getTable(TakeAwayTabsGadgetItems.class);
        // A builder is used so all columns, lists included, are applied together by
        // updateExistingObject at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());

        // Add all "object reference" fields

        RealmList<RealmTakeAwayItem> newestItemsList = realmObjectSource.realmGet$newestItems();
        if (newestItemsList != null) {
            // Collects managed items in a separate list, which is handed to the builder rather
            // than written into the row here.
            RealmList<RealmTakeAwayItem> newestItemsManagedCopy = new RealmList<RealmTakeAwayItem>();
            for (int i = 0; i < newestItemsList.size(); i++) {
                RealmTakeAwayItem newestItemsItem = newestItemsList.get(i);
                RealmTakeAwayItem cacheitem = (RealmTakeAwayItem) cache.get(newestItemsItem);
                if (cacheitem != null) {
                    newestItemsManagedCopy.add(cacheitem);
                } else {
                    // Items are always copied with update true here, regardless of the caller's
                    // flag, so existing items with the same key are updated.
                    newestItemsManagedCopy.add(com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.RealmTakeAwayItemColumnInfo) realm.getSchema().getColumnInfo(RealmTakeAwayItem.class), newestItemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.newestItemsIndex, newestItemsManagedCopy);
        } else {
            // An empty list is passed for a null source list, so the stored links are cleared
            // rather than kept.
            builder.addObjectList(columnInfo.newestItemsIndex, new RealmList<RealmTakeAwayItem>());
        }

        RealmList<RealmTakeAwayItem> hotItemsList = realmObjectSource.realmGet$hotItems();
        if (hotItemsList != null) {
            RealmList<RealmTakeAwayItem> hotItemsManagedCopy = new RealmList<RealmTakeAwayItem>();
            for (int i = 0; i < hotItemsList.size(); i++) {
                RealmTakeAwayItem hotItemsItem = hotItemsList.get(i);
                RealmTakeAwayItem cacheitem = (RealmTakeAwayItem) cache.get(hotItemsItem);
                if (cacheitem != null) {
                    hotItemsManagedCopy.add(cacheitem);
                } else {
                    hotItemsManagedCopy.add(com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.RealmTakeAwayItemColumnInfo) realm.getSchema().getColumnInfo(RealmTakeAwayItem.class), hotItemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.hotItemsIndex, hotItemsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.hotItemsIndex, new RealmList<RealmTakeAwayItem>());
        }

        RealmList<RealmTakeAwayItem> discountedItemsList = realmObjectSource.realmGet$discountedItems();
        if (discountedItemsList != null) {
            RealmList<RealmTakeAwayItem> discountedItemsManagedCopy = new RealmList<RealmTakeAwayItem>();
            for (int i = 0; i < discountedItemsList.size(); i++) {
                RealmTakeAwayItem discountedItemsItem = discountedItemsList.get(i);
                RealmTakeAwayItem cacheitem = (RealmTakeAwayItem) cache.get(discountedItemsItem);
                if (cacheitem != null) {
                    discountedItemsManagedCopy.add(cacheitem);
                } else {
                    discountedItemsManagedCopy.add(com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_RealmTakeAwayItemRealmProxy.RealmTakeAwayItemColumnInfo) realm.getSchema().getColumnInfo(RealmTakeAwayItem.class), discountedItemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.discountedItemsIndex, discountedItemsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.discountedItemsIndex, new RealmList<RealmTakeAwayItem>());
        }

        // Applies all collected values as an update of the existing object with this id.
        builder.updateExistingObject();
        // Returns the same proxy passed in, which now reads the updated row.
        return realmObject;
    }

    /**
     * Describes the row for debugging; lists are shown only by their size, for example
     * RealmList<RealmTakeAwayItem>[3], not by their items.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed Realm gives a fixed string instead of reading columns that
        // would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TakeAwayTabsGadgetItems = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newestItems:");
        stringBuilder.append("RealmList<RealmTakeAwayItem>[").append(realmGet$newestItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hotItems:");
        stringBuilder.append("RealmList<RealmTakeAwayItem>[").append(realmGet$hotItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountedItems:");
        stringBuilder.append("RealmList<RealmTakeAwayItem>[").append(realmGet$discountedItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding that the static methods use to read another proxy's Realm and row
     * index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, table name and row index so equal proxies hash alike. The row
     * index is folded to an int by XOR of its halves: index 5 stays 5, while 2^32+1 becomes 2^32
     * and casts to 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm file path, same table and
     * same row index, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so an unmanaged model object is never equal to a proxy,
        // even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy aTakeAwayTabsGadgetItems = (com_lannoren_appmakerstorenative_data_realm_TakeAwayTabsGadgetItemsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTakeAwayTabsGadgetItems.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTakeAwayTabsGadgetItems.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after path and table name, since a row index is only meaningful inside
        // one table of one file.
        if (proxyState.getRow$realm().getIndex() != aTakeAwayTabsGadgetItems.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
