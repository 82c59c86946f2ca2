/*
 * Backs RealmPromoContent with a row in the Realm table of the same name, which has six columns:
 * the integer primary key commonId, four ordered link lists of PromoGadget rows (newest, hot,
 * discounted, promo) and the integer updatedAt. Each proxy instance reads and writes straight
 * through a Row held in proxyState. realm$injectObjectContext fills that state from the thread's
 * object context, so each place here that constructs the proxy sets that context first and clears
 * it afterwards. Static entry points bring outside data in from JSON objects, JSON streams, copy,
 * copyOrUpdate, insert and insertOrUpdate, and each hands PromoGadget elements to the PromoGadget
 * proxy's matching method. The copy and insert paths share a caller-supplied cache map, so an
 * object met twice maps to one row. createDetachedCopy goes the other way and builds unmanaged
 * copies down to a maximum depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannoren.appmakerstorenative.data.realm.PromoGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Managed subclass of RealmPromoContent. Field access goes through the realmGet$/realmSet$
 * accessors declared by the proxy interface, so reads and writes hit the underlying Row instead of
 * Java fields. The static methods below are the only code in this class that creates or fills rows
 * of this table.
 */
public class com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy extends RealmPromoContent
    implements RealmObjectProxy, com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface {

    /**
     * Caches the column index of each of the six persisted properties so accessors can address the
     * Row by number instead of looking columns up by name on every call. One instance per schema
     * is shared by every proxy of this type, through the object context.
     */
    static final class RealmPromoContentColumnInfo extends ColumnInfo {
        /**
         * Each *Index field holds the column position that addColumnDetails resolved for the
         * property of the same name. The copy method must copy every one of these fields, or a
         * copied ColumnInfo would point at column 0.
         */
        long commonIdIndex;
        long newestIndex;
        long hotIndex;
        long discountedIndex;
        long promoIndex;
        long updatedAtIndex;
        /**
         * Highest column index in the table's schema. OsObjectBuilder uses it to size its buffer
         * in copy and update, so it has to be refreshed whenever the schema changes.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column against the live schema. It throws inside getObjectSchemaInfo or
         * addColumnDetails if the RealmPromoContent table or one of its properties is missing.
         */
        RealmPromoContentColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to the base class matches the six addColumnDetails calls below. Adding
            // or removing a persisted property means changing both.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmPromoContent");
            this.commonIdIndex = addColumnDetails("commonId", "commonId", objectSchemaInfo);
            this.newestIndex = addColumnDetails("newest", "newest", objectSchemaInfo);
            this.hotIndex = addColumnDetails("hot", "hot", objectSchemaInfo);
            this.discountedIndex = addColumnDetails("discounted", "discounted", objectSchemaInfo);
            this.promoIndex = addColumnDetails("promo", "promo", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            // Read after all columns are registered, so the value covers every column resolved
            // above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class records mutability, and copy(src,
         * this) then transfers the seven index values.
         */
        RealmPromoContentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmPromoContentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are this same ColumnInfo subtype. Passing a
            // ColumnInfo from another model class throws ClassCastException.
            final RealmPromoContentColumnInfo src = (RealmPromoContentColumnInfo) rawSrc;
            final RealmPromoContentColumnInfo dst = (RealmPromoContentColumnInfo) rawDst;
            dst.commonIdIndex = src.commonIdIndex;
            dst.newestIndex = src.newestIndex;
            dst.hotIndex = src.hotIndex;
            dst.discountedIndex = src.discountedIndex;
            dst.promoIndex = src.promoIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and returned unchanged by getExpectedObjectSchemaInfo,
     * so every caller sees the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext, from the context that created this proxy. It is null
     * until then, and any accessor call before injection fails with NullPointerException.
     */
    private RealmPromoContentColumnInfo columnInfo;
    /**
     * Holds the Realm and Row this proxy is bound to, plus the construction-time flags (accept
     * defaults, excluded fields) that the setters consult.
     */
    private ProxyState<RealmPromoContent> proxyState;
    /**
     * Lazily filled by the matching realmGet$ accessor. This makes repeated gets return one
     * RealmList wrapper over the same native list instead of creating a new wrapper each call. The
     * three fields below follow the same rule.
     */
    private RealmList<PromoGadget> newestRealmList;
    private RealmList<PromoGadget> hotRealmList;
    private RealmList<PromoGadget> discountedRealmList;
    private RealmList<PromoGadget> promoRealmList;

    /**
     * proxyState is dereferenced here without a null check, so it must already have been injected
     * when this body runs. Every construction site in this file sets BaseRealm.objectContext just
     * before calling new. Marking construction finished switches the setters from their
     * default-value branch to their normal checked-write branch.
     */
    com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, Row and column info that the caller stored in the
     * thread-local object context. It runs at most once per instance.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding, so re-injection cannot move an existing proxy
        // onto another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread. Callers set it immediately before constructing the proxy and
        // clear it afterwards, so this read must happen during construction, on the same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmPromoContentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmPromoContent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the construction flags so the setters, while isUnderConstruction is true, know
        // whether to write default values at all and which list fields to leave for the caller to
        // fill.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$commonId() {
        // Throws if the Realm is closed or used from the wrong thread, before the Row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.commonIdIndex);
    }

    /**
     * The primary key can only be set when the row is created, through createObjectInternal,
     * createRowWithPrimaryKey or OsObjectBuilder in this file. This setter never writes it.
     */
    public void realmSet$commonId(long value) {
        // During construction the call is silently ignored. Any key value assigned while the model
        // object is being built therefore never reaches the row, which already holds its key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // As the primary key is always ignored, the value will never be changed.
        // The following exception will be thrown.
        proxyState.getRealm$realm().checkIfValid();
        // Reached for any call after construction, even one passing the current value, once the
        // Realm validity check has passed.
        throw new RealmException("Primary key field 'commonId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<PromoGadget> realmGet$newest() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the cached wrapper if one exists. A proxy bound to one row always refers to the
        // same list column, so a single wrapper stays valid for it.
        if (newestRealmList != null) {
            return newestRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.newestIndex);
        newestRealmList = new RealmList<PromoGadget>(PromoGadget.class, osList, proxyState.getRealm$realm());
        return newestRealmList;
    }

    /**
     * Replaces the whole newest list with the given items, in order. A null value empties the
     * stored list rather than storing null, because the column is a list and has no null state.
     */
    public void realmSet$newest(RealmList<PromoGadget> value) {
        // While the object is being constructed, this call carries a default value from model
        // initialisation rather than a user assignment. It is applied only when the context allows
        // default values.
        if (proxyState.isUnderConstruction()) {
            // The context sets this to false when proxies are wrapped around existing rows, as
            // newProxyInstance does. Defaults are then dropped so they cannot overwrite stored
            // data or create unexpected objects.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields the caller will fill itself, such as those present in the JSON being
            // imported, are skipped so their default is not written first.
            if (proxyState.getExcludeFields$realm().contains("newest")) {
                return;
            }
            // Unmanaged default items must become managed before their row indices can be linked.
            // Nulls and already-managed items are kept as they are, and each other item is
            // inserted with copyToRealm into a fresh list. The cast to Realm assumes a typed
            // Realm, not a DynamicRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<PromoGadget> original = value;
                value = new RealmList<PromoGadget>();
                for (PromoGadget item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared by the default path and the normal set path. The construction guard above only
        // filters or converts the value; it never bypasses this write.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.newestIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: the stored list has 3 links and the value has 3 items, so indices 0 to 2
            // are overwritten in place with setRow. Clearing first would fail when value is this
            // same managed list, because clearing the target would also empty the source being
            // read.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PromoGadget linkedObject = value.get(i);
                // Throws unless the item is a managed object from this same Realm. This is why the
                // default path above first converts unmanaged items with copyToRealm.
                proxyState.checkValidObject(linkedObject);
                // Only the target row index is stored. The link points at the existing PromoGadget
                // row and does not copy it.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached when sizes differ or value is null. Example: 3 stored links and a 2-item
            // value give removeAll followed by two addRow calls, leaving 2 links.
            osList.removeAll();
            // Returning after removeAll leaves the list empty, which is how a null assignment is
            // represented.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PromoGadget linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<PromoGadget> realmGet$hot() {
        proxyState.getRealm$realm().checkIfValid();
        if (hotRealmList != null) {
            return hotRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hotIndex);
        hotRealmList = new RealmList<PromoGadget>(PromoGadget.class, osList, proxyState.getRealm$realm());
        return hotRealmList;
    }

    /**
     * Replaces the hot list, following the same construction, equal-length and null rules as
     * realmSet$newest. The only difference is the excluded-field name and the column index.
     */
    public void realmSet$hot(RealmList<PromoGadget> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("hot")) {
                return;
            }
            // Unmanaged default items are copied into the Realm so that checkValidObject below
            // accepts them.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<PromoGadget> original = value;
                value = new RealmList<PromoGadget>();
                for (PromoGadget item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hotIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PromoGadget linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null: the list is rebuilt from scratch, or left empty for
            // null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PromoGadget linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<PromoGadget> realmGet$discounted() {
        proxyState.getRealm$realm().checkIfValid();
        if (discountedRealmList != null) {
            return discountedRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.discountedIndex);
        discountedRealmList = new RealmList<PromoGadget>(PromoGadget.class, osList, proxyState.getRealm$realm());
        return discountedRealmList;
    }

    /**
     * Replaces the discounted list, using the same rules as realmSet$newest, checked against the
     * "discounted" exclusion entry.
     */
    public void realmSet$discounted(RealmList<PromoGadget> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("discounted")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<PromoGadget> original = value;
                value = new RealmList<PromoGadget>();
                for (PromoGadget item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.discountedIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PromoGadget linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Rebuild path for differing sizes or null input. A null value returns with the list
            // emptied.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PromoGadget linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<PromoGadget> realmGet$promo() {
        proxyState.getRealm$realm().checkIfValid();
        if (promoRealmList != null) {
            return promoRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.promoIndex);
        promoRealmList = new RealmList<PromoGadget>(PromoGadget.class, osList, proxyState.getRealm$realm());
        return promoRealmList;
    }

    /**
     * Replaces the promo list, using the same rules as realmSet$newest, checked against the
     * "promo" exclusion entry.
     */
    public void realmSet$promo(RealmList<PromoGadget> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("promo")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<PromoGadget> original = value;
                value = new RealmList<PromoGadget>();
                for (PromoGadget item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.promoIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PromoGadget linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Rebuild path. Every item must pass checkValidObject, or the call throws partway
            // through, with the list already cleared and partly refilled.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PromoGadget linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedAtIndex);
    }

    /**
     * Unlike the primary key, updatedAt can be written both during and after construction.
     */
    public void realmSet$updatedAt(long value) {
        // During construction the value is written only when defaults are accepted. It is not
        // checked against excludeFields, because that list is only filled with the four list field
        // names.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with its trailing flag set to true, where the
            // post-construction path and the insert methods use false. The return skips the
            // validity check done for ordinary writes.
            row.getTable().setLong(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Ordinary managed write. It needs an open Realm on the owning thread and an active write
        // transaction.
        proxyState.getRow$realm().setLong(columnInfo.updatedAtIndex, value);
    }

    /**
     * Describes the exact table layout this proxy expects: property names, types, link targets and
     * flags. Realm compares it with the stored schema, so it must agree with
     * RealmPromoContentColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 6 persisted properties and 0 computed ones, the same six that the column info
        // resolves.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmPromoContent", 6, 0);
        // commonId is the primary key, indexed and required. Lookups by key in insert and
        // copyOrUpdate rely on this single integer column.
        builder.addPersistedProperty("commonId", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        // Each list column links to rows of the PromoGadget table by class name. Renaming that
        // model's table would break these four link declarations.
        builder.addPersistedLinkProperty("newest", RealmFieldType.LIST, "PromoGadget");
        builder.addPersistedLinkProperty("hot", RealmFieldType.LIST, "PromoGadget");
        builder.addPersistedLinkProperty("discounted", RealmFieldType.LIST, "PromoGadget");
        builder.addPersistedLinkProperty("promo", RealmFieldType.LIST, "PromoGadget");
        // Required but neither key nor indexed, so a JSON null for updatedAt is rejected by the
        // import methods.
        builder.addPersistedProperty("updatedAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load. It is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column indices for a given schema. Calling it again after a schema change
     * produces matching indices.
     */
    public static RealmPromoContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmPromoContentColumnInfo(schemaInfo);
    }

    /**
     * The name returned here is the table name used in the schema builder and column-info
     * constructor above. All three must stay equal.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmPromoContent";
    }

    /**
     * Imports one JSON object into the Realm and returns the managed proxy. With update set, an
     * existing row with the same commonId is reused and overwritten. Only keys present in the JSON
     * are written on that row; absent keys keep their current values.
     */
    @SuppressWarnings("cast")
    public static RealmPromoContent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 matches the four list fields, the only names ever added here.
        final List<String> excludeFields = new ArrayList<String>(4);
        com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy obj = null;
        // With update false this block is skipped, so an existing key always leads to a create
        // attempt below.
        if (update) {
            Table table = realm.getTable(RealmPromoContent.class);
            final long pkColumnIndex = ((RealmPromoContentColumnInfo) realm.getSchema().getColumnInfo(RealmPromoContent.class)).commonIdIndex;
            long rowIndex = Table.NO_MATCH;
            // When commonId is absent or null, no lookup is done, rowIndex stays NO_MATCH, and the
            // code falls through to creation.
            if (!json.isNull("commonId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("commonId"));
            }
            // Example: JSON {"commonId":7} with row 7 present gives a proxy over that row. Default
            // values are disabled, so construction writes nothing.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag turns off default values, so model initialisers run during
                    // construction cannot overwrite the existing row's data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmPromoContent.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy();
                } finally {
                    // Cleared in finally, so a failed construction does not leave a stale context
                    // for the next proxy created on this thread.
                    objectContext.clear();
                }
            }
        }
        // Either update was false or no matching row exists, so a new row must be created.
        if (obj == null) {
            // Each list present in the JSON is excluded from defaults, because it is replaced
            // below. This also stops default lists from creating gadget rows that would be thrown
            // away at once.
            if (json.has("newest")) {
                excludeFields.add("newest");
            }
            if (json.has("hot")) {
                excludeFields.add("hot");
            }
            if (json.has("discounted")) {
                excludeFields.add("discounted");
            }
            if (json.has("promo")) {
                excludeFields.add("promo");
            }
            // The primary key is mandatory for creation. A JSON object without it is rejected
            // before any row is made.
            if (json.has("commonId")) {
                if (json.isNull("commonId")) {
                    // A JSON null for commonId passes null as the key value to
                    // createObjectInternal.
                    obj = (io.realm.com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy) realm.createObjectInternal(RealmPromoContent.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy) realm.createObjectInternal(RealmPromoContent.class, json.getLong("commonId"), true, excludeFields);
                }
            } else {
                // Also reached in update mode when the key is missing, because the lookup above
                // was skipped.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'commonId'.");
            }
        }

        // Field writes go through the proxy interface, so they land on the managed row.
        final com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) obj;
        if (json.has("newest")) {
            // A JSON null empties the stored list through realmSet$newest(null); it does not store
            // a null.
            if (json.isNull("newest")) {
                objProxy.realmSet$newest(null);
            } else {
                // Clears the existing links first, so the stored list ends up holding exactly the
                // JSON array's elements, in order.
                objProxy.realmGet$newest().clear();
                JSONArray array = json.getJSONArray("newest");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element becomes a managed PromoGadget, created or updated with
                    // the same update flag, and is then appended as a link.
                    PromoGadget item = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$newest().add(item);
                }
            }
        }
        if (json.has("hot")) {
            // The hot, discounted and promo blocks below use the same null-empties, array-replaces
            // handling as newest.
            if (json.isNull("hot")) {
                objProxy.realmSet$hot(null);
            } else {
                objProxy.realmGet$hot().clear();
                JSONArray array = json.getJSONArray("hot");
                for (int i = 0; i < array.length(); i++) {
                    PromoGadget item = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$hot().add(item);
                }
            }
        }
        if (json.has("discounted")) {
            if (json.isNull("discounted")) {
                objProxy.realmSet$discounted(null);
            } else {
                objProxy.realmGet$discounted().clear();
                JSONArray array = json.getJSONArray("discounted");
                for (int i = 0; i < array.length(); i++) {
                    PromoGadget item = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$discounted().add(item);
                }
            }
        }
        if (json.has("promo")) {
            if (json.isNull("promo")) {
                objProxy.realmSet$promo(null);
            } else {
                objProxy.realmGet$promo().clear();
                JSONArray array = json.getJSONArray("promo");
                for (int i = 0; i < array.length(); i++) {
                    PromoGadget item = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$promo().add(item);
                }
            }
        }
        // updatedAt is written only when present. A missing key leaves a reused row's value
        // unchanged, or leaves whatever construction wrote on a new row.
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                // The column is required, so an explicit JSON null is rejected after the row and
                // its lists have already been written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            } else {
                objProxy.realmSet$updatedAt((long) json.getLong("updatedAt"));
            }
        }
        // The returned object is managed. It may be a newly created row or a reused row.
        return obj;
    }

    @SuppressWarnings("cast")
    public static RealmPromoContent createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Unmanaged instance, so the realmSet$ calls below are the model's own plain accessors,
        // not this proxy's row writers.
        final RealmPromoContent obj = new RealmPromoContent();
        final com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys are matched one at a time in stream order. A repeated key is processed again,
            // and its later value replaces the earlier one.
            if (name.equals("commonId")) {
                // The null token is consumed before throwing, so the reader stays positioned past
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'commonId' to null.");
                } else {
                    objProxy.realmSet$commonId((long) reader.nextLong());
                }
                // Recorded only after a successful read. A null key throws above and never reaches
                // this point.
                jsonHasPrimaryKey = true;
            } else if (name.equals("newest")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null array leaves the unmanaged newest field null. copyToRealm then treats
                    // it as an empty list.
                    reader.skipValue();
                    objProxy.realmSet$newest(null);
                } else {
                    // A fresh list is installed first, so the items read below are appended to it
                    // through realmGet$newest.
                    objProxy.realmSet$newest(new RealmList<PromoGadget>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed and inserted as a managed PromoGadget right away,
                        // before the parent row exists.
                        PromoGadget item = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$newest().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hot(null);
                } else {
                    objProxy.realmSet$hot(new RealmList<PromoGadget>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PromoGadget item = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$hot().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("discounted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discounted(null);
                } else {
                    objProxy.realmSet$discounted(new RealmList<PromoGadget>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PromoGadget item = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$discounted().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("promo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$promo(null);
                } else {
                    objProxy.realmSet$promo(new RealmList<PromoGadget>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PromoGadget item = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$promo().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
                } else {
                    objProxy.realmSet$updatedAt((long) reader.nextLong());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so the key may appear anywhere among the
        // fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'commonId'.");
        }
        // Creates the row with the parsed key and copies updatedAt and the four lists. The gadgets
        // are already managed, so they are linked rather than copied again.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. It is used by copy once OsObjectBuilder has created the
     * row.
     */
    private static com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are refused (false), and no fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmPromoContent.class), false, Collections.<String>emptyList());
        io.realm.com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy obj = new io.realm.com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy();
        // Cleared right after construction so the context does not leak to the next proxy built on
        // this thread. There is no try/finally here, so an exception in the constructor leaves the
        // context set.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmPromoContent for the given object. It may be the object itself, an
     * entry already in the cache, an updated existing row (update true and key found), or a new
     * copy.
     */
    public static RealmPromoContent copyOrUpdate(Realm realm, RealmPromoContentColumnInfo columnInfo, RealmPromoContent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy bound to a Realm at the same path is already managed here and is returned
        // unchanged.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A proxy from a Realm instance on another thread is rejected before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this database, so no copy is
                // needed. A proxy from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Keyed by the source object. An object reached earlier in the same graph, for example
        // through a gadget's back-reference, resolves to the copy made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmPromoContent) cachedRealmObject;
        } else {
            com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy obj = null;
            boolean canUpdate = update;
            // Turned off below when no row has this key, so update mode then falls back to a plain
            // copy.
            if (canUpdate) {
                Table table = realm.getTable(RealmPromoContent.class);
                long pkColumnIndex = columnInfo.commonIdIndex;
                // Looks up the existing row by the source's commonId in the primary key column.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        obj = new io.realm.com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy();
                        // Cached before update runs, so cycles reached while copying the gadget
                        // lists resolve to this proxy instead of recursing forever.
                        cache.put(object, (RealmObjectProxy) obj);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                // Overwrites every field of the existing row from the source object.
                return update(realm, columnInfo, obj, object, cache, flags);
            } else {
                // Creates a new row. The update flag is passed on so that nested gadgets can still
                // be updated by key.
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from an unmanaged source and returns its proxy. Scalars are written first,
     * then the object is cached, then the lists are filled.
     */
    public static RealmPromoContent copy(Realm realm, RealmPromoContentColumnInfo columnInfo, RealmPromoContent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmPromoContent) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) newObject;

            Table table = realm.getTable(RealmPromoContent.class);
            // Collects column values and writes them in one native call. Only the two integer
            // columns are added before the row is created.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.commonIdIndex, realmObjectSource.realmGet$commonId());
            // Both integers go in the same builder as the key, so the row starts out with its
            // final scalar values.
            builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // The proxy is built with default values refused, so constructing it does not write
            // any list defaults onto the new row.
            io.realm.com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Caching before the lists are filled lets a gadget that refers back to this object
            // find this copy in the cache.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<PromoGadget> newestList = realmObjectSource.realmGet$newest();
            // A null source list is skipped, and the new row keeps its empty list.
            if (newestList != null) {
                RealmList<PromoGadget> newestRealmList = realmObjectCopy.realmGet$newest();
                // The new row's list is cleared before items are added. This guarantees the result
                // holds exactly the source items.
                newestRealmList.clear();
                for (int i = 0; i < newestList.size(); i++) {
                    PromoGadget newestItem = newestList.get(i);
                    // A gadget already copied in this call, even one reached through another list,
                    // is linked again instead of being duplicated.
                    PromoGadget cachenewest = (PromoGadget) cache.get(newestItem);
                    if (cachenewest != null) {
                        newestRealmList.add(cachenewest);
                    } else {
                        // Any other gadget is copied or updated by the PromoGadget proxy, using
                        // the column info looked up from the schema, and shares the same cache and
                        // flags.
                        newestRealmList.add(com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.PromoGadgetColumnInfo) realm.getSchema().getColumnInfo(PromoGadget.class), newestItem, update, cache, flags));
                    }
                }
            }

            // The hot, discounted and promo lists are filled below with the same cache-or-copy
            // rule as newest.
            RealmList<PromoGadget> hotList = realmObjectSource.realmGet$hot();
            if (hotList != null) {
                RealmList<PromoGadget> hotRealmList = realmObjectCopy.realmGet$hot();
                hotRealmList.clear();
                for (int i = 0; i < hotList.size(); i++) {
                    PromoGadget hotItem = hotList.get(i);
                    PromoGadget cachehot = (PromoGadget) cache.get(hotItem);
                    if (cachehot != null) {
                        hotRealmList.add(cachehot);
                    } else {
                        hotRealmList.add(com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.PromoGadgetColumnInfo) realm.getSchema().getColumnInfo(PromoGadget.class), hotItem, update, cache, flags));
                    }
                }
            }

            RealmList<PromoGadget> discountedList = realmObjectSource.realmGet$discounted();
            if (discountedList != null) {
                RealmList<PromoGadget> discountedRealmList = realmObjectCopy.realmGet$discounted();
                discountedRealmList.clear();
                for (int i = 0; i < discountedList.size(); i++) {
                    PromoGadget discountedItem = discountedList.get(i);
                    PromoGadget cachediscounted = (PromoGadget) cache.get(discountedItem);
                    if (cachediscounted != null) {
                        discountedRealmList.add(cachediscounted);
                    } else {
                        discountedRealmList.add(com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.PromoGadgetColumnInfo) realm.getSchema().getColumnInfo(PromoGadget.class), discountedItem, update, cache, flags));
                    }
                }
            }

            RealmList<PromoGadget> promoList = realmObjectSource.realmGet$promo();
            if (promoList != null) {
                RealmList<PromoGadget> promoRealmList = realmObjectCopy.realmGet$promo();
                promoRealmList.clear();
                for (int i = 0; i < promoList.size(); i++) {
                    PromoGadget promoItem = promoList.get(i);
                    PromoGadget cachepromo = (PromoGadget) cache.get(promoItem);
                    if (cachepromo != null) {
                        promoRealmList.add(cachepromo);
                    } else {
                        promoRealmList.add(com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.PromoGadgetColumnInfo) realm.getSchema().getColumnInfo(PromoGadget.class), promoItem, update, cache, flags));
                    }
                }
            }

            // Returns the new proxy, which is also the value cached for newObject.
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object and its gadget lists straight into the table and returns the row index. It
     * does not build proxies. cache maps each written object to its row index.
     */
    public static long insert(Realm realm, RealmPromoContent object, Map<RealmModel, Long> cache) {
        // An object already managed in this Realm file is not written again, and its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmPromoContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmPromoContentColumnInfo columnInfo = (RealmPromoContentColumnInfo) realm.getSchema().getColumnInfo(RealmPromoContent.class);
        long pkColumnIndex = columnInfo.commonIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId();
        // The boxed key is checked before searching the key column for an existing row.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row has this key, so a new row is created with the key already set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId());
        } else {
            // An existing row with the same key is an error for plain insert, unlike
            // insertOrUpdate, which reuses it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists are written, so gadgets linking back to this object resolve to
        // this row index.
        cache.put(object, rowIndex);

        RealmList<PromoGadget> newestList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$newest();
        if (newestList != null) {
            // An OsList over the fresh row's list column. A new row's lists start empty, so only
            // addRow is needed.
            OsList newestOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.newestIndex);
            for (PromoGadget newestItem : newestList) {
                // A gadget already written in this call reuses its row index. Otherwise it is
                // inserted recursively with the same cache.
                Long cacheItemIndexnewest = cache.get(newestItem);
                if (cacheItemIndexnewest == null) {
                    cacheItemIndexnewest = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insert(realm, newestItem, cache);
                }
                // Appends a link to the gadget row, keeping the source list's order.
                newestOsList.addRow(cacheItemIndexnewest);
            }
        }

        // The remaining three lists follow the same pattern. A null list leaves the column empty.
        RealmList<PromoGadget> hotList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$hot();
        if (hotList != null) {
            OsList hotOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotIndex);
            for (PromoGadget hotItem : hotList) {
                Long cacheItemIndexhot = cache.get(hotItem);
                if (cacheItemIndexhot == null) {
                    cacheItemIndexhot = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insert(realm, hotItem, cache);
                }
                hotOsList.addRow(cacheItemIndexhot);
            }
        }

        RealmList<PromoGadget> discountedList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$discounted();
        if (discountedList != null) {
            OsList discountedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discountedIndex);
            for (PromoGadget discountedItem : discountedList) {
                Long cacheItemIndexdiscounted = cache.get(discountedItem);
                if (cacheItemIndexdiscounted == null) {
                    cacheItemIndexdiscounted = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insert(realm, discountedItem, cache);
                }
                discountedOsList.addRow(cacheItemIndexdiscounted);
            }
        }

        RealmList<PromoGadget> promoList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$promo();
        if (promoList != null) {
            OsList promoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.promoIndex);
            for (PromoGadget promoItem : promoList) {
                Long cacheItemIndexpromo = cache.get(promoItem);
                if (cacheItemIndexpromo == null) {
                    cacheItemIndexpromo = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insert(realm, promoItem, cache);
                }
                promoOsList.addRow(cacheItemIndexpromo);
            }
        }

        // Written last, after the lists, with the trailing flag false.
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface)object).realmGet$updatedAt(), false);
        // Returns the index of the row that was created. Earlier failures throw instead of
        // returning.
        return rowIndex;
    }

    /**
     * Bulk form of insert. It resolves the table, column info and key column once for all objects
     * and returns nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmPromoContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmPromoContentColumnInfo columnInfo = (RealmPromoContentColumnInfo) realm.getSchema().getColumnInfo(RealmPromoContent.class);
        long pkColumnIndex = columnInfo.commonIdIndex;
        RealmPromoContent object = null;
        while (objects.hasNext()) {
            object = (RealmPromoContent) objects.next();
            // Objects already in the cache, including repeats in the iterator or ones written as
            // gadget back-references, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects in this Realm are recorded with their current row and left
                    // untouched.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId());
                } else {
                    // A key that is already present throws, stopping the loop. Rows written
                    // earlier in the same iteration stay in the transaction.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the lists, for the same cycle reason as in single insert.
                cache.put(object, rowIndex);

                RealmList<PromoGadget> newestList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$newest();
                if (newestList != null) {
                    OsList newestOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.newestIndex);
                    for (PromoGadget newestItem : newestList) {
                        Long cacheItemIndexnewest = cache.get(newestItem);
                        if (cacheItemIndexnewest == null) {
                            cacheItemIndexnewest = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insert(realm, newestItem, cache);
                        }
                        newestOsList.addRow(cacheItemIndexnewest);
                    }
                }

                RealmList<PromoGadget> hotList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$hot();
                if (hotList != null) {
                    OsList hotOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotIndex);
                    for (PromoGadget hotItem : hotList) {
                        Long cacheItemIndexhot = cache.get(hotItem);
                        if (cacheItemIndexhot == null) {
                            cacheItemIndexhot = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insert(realm, hotItem, cache);
                        }
                        hotOsList.addRow(cacheItemIndexhot);
                    }
                }

                RealmList<PromoGadget> discountedList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$discounted();
                if (discountedList != null) {
                    OsList discountedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discountedIndex);
                    for (PromoGadget discountedItem : discountedList) {
                        Long cacheItemIndexdiscounted = cache.get(discountedItem);
                        if (cacheItemIndexdiscounted == null) {
                            cacheItemIndexdiscounted = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insert(realm, discountedItem, cache);
                        }
                        discountedOsList.addRow(cacheItemIndexdiscounted);
                    }
                }

                RealmList<PromoGadget> promoList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$promo();
                if (promoList != null) {
                    OsList promoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.promoIndex);
                    for (PromoGadget promoItem : promoList) {
                        Long cacheItemIndexpromo = cache.get(promoItem);
                        if (cacheItemIndexpromo == null) {
                            cacheItemIndexpromo = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insert(realm, promoItem, cache);
                        }
                        promoOsList.addRow(cacheItemIndexpromo);
                    }
                }

                // updatedAt is set last, as in the single-object insert.
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface)object).realmGet$updatedAt(), false);
            }
        }
    }

    /**
     * Like insert, except that a row with the same key is reused and its lists and updatedAt are
     * overwritten instead of raising a duplicate error.
     */
    public static long insertOrUpdate(Realm realm, RealmPromoContent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmPromoContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmPromoContentColumnInfo columnInfo = (RealmPromoContentColumnInfo) realm.getSchema().getColumnInfo(RealmPromoContent.class);
        long pkColumnIndex = columnInfo.commonIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when the key is new. Otherwise the found row index is kept.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId());
        }
        // Recorded before the lists, so gadget links back to this object resolve to this row.
        cache.put(object, rowIndex);
        // The row may already hold links, so each list column is reconciled with the source rather
        // than just appended to.
        OsList newestOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.newestIndex);
        RealmList<PromoGadget> newestList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$newest();
        // Example: the stored list has 2 links and the source has 2 gadgets, so slots 0 and 1 are
        // overwritten with setRow. A 3-gadget source would take the rebuild branch below.
        if (newestList != null && newestList.size() == newestOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = newestList.size();
            for (int i = 0; i < objects; i++) {
                PromoGadget newestItem = newestList.get(i);
                Long cacheItemIndexnewest = cache.get(newestItem);
                if (cacheItemIndexnewest == null) {
                    // Gadgets are written with insertOrUpdate, so an existing gadget row with the
                    // same key is updated and reused.
                    cacheItemIndexnewest = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, newestItem, cache);
                }
                newestOsList.setRow(i, cacheItemIndexnewest);
            }
        } else {
            // A null source list clears the stored links and adds nothing.
            newestOsList.removeAll();
            if (newestList != null) {
                for (PromoGadget newestItem : newestList) {
                    Long cacheItemIndexnewest = cache.get(newestItem);
                    if (cacheItemIndexnewest == null) {
                        cacheItemIndexnewest = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, newestItem, cache);
                    }
                    newestOsList.addRow(cacheItemIndexnewest);
                }
            }
        }

        // The hot, discounted and promo lists are reconciled below with the same equal-size and
        // rebuild rules.
        OsList hotOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotIndex);
        RealmList<PromoGadget> hotList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$hot();
        if (hotList != null && hotList.size() == hotOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = hotList.size();
            for (int i = 0; i < objects; i++) {
                PromoGadget hotItem = hotList.get(i);
                Long cacheItemIndexhot = cache.get(hotItem);
                if (cacheItemIndexhot == null) {
                    cacheItemIndexhot = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, hotItem, cache);
                }
                hotOsList.setRow(i, cacheItemIndexhot);
            }
        } else {
            hotOsList.removeAll();
            if (hotList != null) {
                for (PromoGadget hotItem : hotList) {
                    Long cacheItemIndexhot = cache.get(hotItem);
                    if (cacheItemIndexhot == null) {
                        cacheItemIndexhot = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, hotItem, cache);
                    }
                    hotOsList.addRow(cacheItemIndexhot);
                }
            }
        }

        OsList discountedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discountedIndex);
        RealmList<PromoGadget> discountedList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$discounted();
        if (discountedList != null && discountedList.size() == discountedOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = discountedList.size();
            for (int i = 0; i < objects; i++) {
                PromoGadget discountedItem = discountedList.get(i);
                Long cacheItemIndexdiscounted = cache.get(discountedItem);
                if (cacheItemIndexdiscounted == null) {
                    cacheItemIndexdiscounted = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, discountedItem, cache);
                }
                discountedOsList.setRow(i, cacheItemIndexdiscounted);
            }
        } else {
            discountedOsList.removeAll();
            if (discountedList != null) {
                for (PromoGadget discountedItem : discountedList) {
                    Long cacheItemIndexdiscounted = cache.get(discountedItem);
                    if (cacheItemIndexdiscounted == null) {
                        cacheItemIndexdiscounted = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, discountedItem, cache);
                    }
                    discountedOsList.addRow(cacheItemIndexdiscounted);
                }
            }
        }

        OsList promoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.promoIndex);
        RealmList<PromoGadget> promoList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$promo();
        if (promoList != null && promoList.size() == promoOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = promoList.size();
            for (int i = 0; i < objects; i++) {
                PromoGadget promoItem = promoList.get(i);
                Long cacheItemIndexpromo = cache.get(promoItem);
                if (cacheItemIndexpromo == null) {
                    cacheItemIndexpromo = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, promoItem, cache);
                }
                promoOsList.setRow(i, cacheItemIndexpromo);
            }
        } else {
            promoOsList.removeAll();
            if (promoList != null) {
                for (PromoGadget promoItem : promoList) {
                    Long cacheItemIndexpromo = cache.get(promoItem);
                    if (cacheItemIndexpromo == null) {
                        cacheItemIndexpromo = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, promoItem, cache);
                    }
                    promoOsList.addRow(cacheItemIndexpromo);
                }
            }
        }

        // Always overwrites updatedAt, including on a reused row.
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface)object).realmGet$updatedAt(), false);
        // Returns either the reused row index or a newly created one.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same per-object steps and cache-based skipping as bulk
     * insert, but with no duplicate-key error.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmPromoContent.class);
        long tableNativePtr = table.getNativePtr();
        RealmPromoContentColumnInfo columnInfo = (RealmPromoContentColumnInfo) realm.getSchema().getColumnInfo(RealmPromoContent.class);
        long pkColumnIndex = columnInfo.commonIdIndex;
        RealmPromoContent object = null;
        while (objects.hasNext()) {
            object = (RealmPromoContent) objects.next();
            // Objects already written in this call, or already managed here, are not processed a
            // second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing key creates the row. An existing key silently reuses the row found
                    // above.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$commonId());
                }
                cache.put(object, rowIndex);
                OsList newestOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.newestIndex);
                RealmList<PromoGadget> newestList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$newest();
                // Each list is reconciled the same way as in the single-object insertOrUpdate.
                if (newestList != null && newestList.size() == newestOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int size = newestList.size();
                    for (int i = 0; i < size; i++) {
                        PromoGadget newestItem = newestList.get(i);
                        Long cacheItemIndexnewest = cache.get(newestItem);
                        if (cacheItemIndexnewest == null) {
                            cacheItemIndexnewest = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, newestItem, cache);
                        }
                        newestOsList.setRow(i, cacheItemIndexnewest);
                    }
                } else {
                    newestOsList.removeAll();
                    if (newestList != null) {
                        for (PromoGadget newestItem : newestList) {
                            Long cacheItemIndexnewest = cache.get(newestItem);
                            if (cacheItemIndexnewest == null) {
                                cacheItemIndexnewest = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, newestItem, cache);
                            }
                            newestOsList.addRow(cacheItemIndexnewest);
                        }
                    }
                }

                OsList hotOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hotIndex);
                RealmList<PromoGadget> hotList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$hot();
                if (hotList != null && hotList.size() == hotOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int size = hotList.size();
                    for (int i = 0; i < size; i++) {
                        PromoGadget hotItem = hotList.get(i);
                        Long cacheItemIndexhot = cache.get(hotItem);
                        if (cacheItemIndexhot == null) {
                            cacheItemIndexhot = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, hotItem, cache);
                        }
                        hotOsList.setRow(i, cacheItemIndexhot);
                    }
                } else {
                    hotOsList.removeAll();
                    if (hotList != null) {
                        for (PromoGadget hotItem : hotList) {
                            Long cacheItemIndexhot = cache.get(hotItem);
                            if (cacheItemIndexhot == null) {
                                cacheItemIndexhot = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, hotItem, cache);
                            }
                            hotOsList.addRow(cacheItemIndexhot);
                        }
                    }
                }

                OsList discountedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.discountedIndex);
                RealmList<PromoGadget> discountedList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$discounted();
                if (discountedList != null && discountedList.size() == discountedOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int size = discountedList.size();
                    for (int i = 0; i < size; i++) {
                        PromoGadget discountedItem = discountedList.get(i);
                        Long cacheItemIndexdiscounted = cache.get(discountedItem);
                        if (cacheItemIndexdiscounted == null) {
                            cacheItemIndexdiscounted = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, discountedItem, cache);
                        }
                        discountedOsList.setRow(i, cacheItemIndexdiscounted);
                    }
                } else {
                    discountedOsList.removeAll();
                    if (discountedList != null) {
                        for (PromoGadget discountedItem : discountedList) {
                            Long cacheItemIndexdiscounted = cache.get(discountedItem);
                            if (cacheItemIndexdiscounted == null) {
                                cacheItemIndexdiscounted = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, discountedItem, cache);
                            }
                            discountedOsList.addRow(cacheItemIndexdiscounted);
                        }
                    }
                }

                OsList promoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.promoIndex);
                RealmList<PromoGadget> promoList = ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) object).realmGet$promo();
                if (promoList != null && promoList.size() == promoOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int size = promoList.size();
                    for (int i = 0; i < size; i++) {
                        PromoGadget promoItem = promoList.get(i);
                        Long cacheItemIndexpromo = cache.get(promoItem);
                        if (cacheItemIndexpromo == null) {
                            cacheItemIndexpromo = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, promoItem, cache);
                        }
                        promoOsList.setRow(i, cacheItemIndexpromo);
                    }
                } else {
                    promoOsList.removeAll();
                    if (promoList != null) {
                        for (PromoGadget promoItem : promoList) {
                            Long cacheItemIndexpromo = cache.get(promoItem);
                            if (cacheItemIndexpromo == null) {
                                cacheItemIndexpromo = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.insertOrUpdate(realm, promoItem, cache);
                            }
                            promoOsList.addRow(cacheItemIndexpromo);
                        }
                    }
                }

                // Each object's updatedAt is overwritten last.
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface)object).realmGet$updatedAt(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following gadget links down to maxDepth. cache
     * maps each source to its copy and the shallowest depth it was reached at, so shared objects
     * are copied once.
     */
    public static RealmPromoContent createDetachedCopy(RealmPromoContent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or a depth beyond the limit, yields null. A caller placing the result in
        // a list then gets a null entry.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmPromoContent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmPromoContent();
            // Cached before any fields are copied, so a cycle that returns to this object reuses
            // the copy instead of looping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so its fields already reach at least
                // as deep as this visit would.
                return (RealmPromoContent)cachedObject.object;
            }
            // Example: first met at depth 2, now reached at depth 1. The same instance is reused,
            // minDepth becomes 1, and its fields are refilled so the links go one level deeper.
            unmanagedObject = (RealmPromoContent) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface unmanagedCopy = (com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) unmanagedObject;
        com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface realmSource = (com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) realmObject;
        // Writes the plain model field, because unmanagedCopy is an unmanaged object.
        unmanagedCopy.realmSet$commonId(realmSource.realmGet$commonId());

        // Deep copy of newest
        if (currentDepth == maxDepth) {
            // At the depth limit the four lists are left null rather than empty. Example: maxDepth
            // 0 copies only commonId and updatedAt.
            unmanagedCopy.realmSet$newest(null);
        } else {
            // Below the limit, the managed list is read and each gadget is detached one level
            // deeper.
            RealmList<PromoGadget> managednewestList = realmSource.realmGet$newest();
            RealmList<PromoGadget> unmanagednewestList = new RealmList<PromoGadget>();
            // The new list is attached before it is filled, so the copy is complete even when the
            // items are added later.
            unmanagedCopy.realmSet$newest(unmanagednewestList);
            int nextDepth = currentDepth + 1;
            int size = managednewestList.size();
            for (int i = 0; i < size; i++) {
                // Example: currentDepth 0 and maxDepth 1 copy each newest gadget at depth 1, and
                // that call handles its own depth limit.
                PromoGadget item = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.createDetachedCopy(managednewestList.get(i), nextDepth, maxDepth, cache);
                unmanagednewestList.add(item);
            }
        }

        // Deep copy of hot
        if (currentDepth == maxDepth) {
            // hot, discounted and promo below follow the same depth rule as newest.
            unmanagedCopy.realmSet$hot(null);
        } else {
            RealmList<PromoGadget> managedhotList = realmSource.realmGet$hot();
            RealmList<PromoGadget> unmanagedhotList = new RealmList<PromoGadget>();
            unmanagedCopy.realmSet$hot(unmanagedhotList);
            int nextDepth = currentDepth + 1;
            int size = managedhotList.size();
            for (int i = 0; i < size; i++) {
                PromoGadget item = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.createDetachedCopy(managedhotList.get(i), nextDepth, maxDepth, cache);
                unmanagedhotList.add(item);
            }
        }

        // Deep copy of discounted
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$discounted(null);
        } else {
            RealmList<PromoGadget> manageddiscountedList = realmSource.realmGet$discounted();
            RealmList<PromoGadget> unmanageddiscountedList = new RealmList<PromoGadget>();
            unmanagedCopy.realmSet$discounted(unmanageddiscountedList);
            int nextDepth = currentDepth + 1;
            int size = manageddiscountedList.size();
            for (int i = 0; i < size; i++) {
                PromoGadget item = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.createDetachedCopy(manageddiscountedList.get(i), nextDepth, maxDepth, cache);
                unmanageddiscountedList.add(item);
            }
        }

        // Deep copy of promo
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$promo(null);
        } else {
            RealmList<PromoGadget> managedpromoList = realmSource.realmGet$promo();
            RealmList<PromoGadget> unmanagedpromoList = new RealmList<PromoGadget>();
            unmanagedCopy.realmSet$promo(unmanagedpromoList);
            int nextDepth = currentDepth + 1;
            int size = managedpromoList.size();
            for (int i = 0; i < size; i++) {
                PromoGadget item = com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.createDetachedCopy(managedpromoList.get(i), nextDepth, maxDepth, cache);
                unmanagedpromoList.add(item);
            }
        }
        // updatedAt is copied regardless of depth, like commonId.
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        // Returns the copy that is also stored in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row (realmObject) with every field of newObject in one native
     * update, then returns realmObject. It is called from copyOrUpdate after the target was
     * cached.
     */
    static RealmPromoContent update(Realm realm, RealmPromoContentColumnInfo columnInfo, RealmPromoContent realmObject, RealmPromoContent newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface realmObjectTarget = (com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) realmObject;
        com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmPromoContent.class);
        // All columns are collected first and then applied together by updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.commonIdIndex, realmObjectSource.realmGet$commonId());

        // Add all typed list<object> fields
        RealmList<PromoGadget> newestList = realmObjectSource.realmGet$newest();
        // Each source list becomes a list of managed gadgets. A null source list becomes an empty
        // list below, so null clears the stored links.
        if (newestList != null) {
            RealmList<PromoGadget> newestManagedCopy = new RealmList<PromoGadget>();
            for (int i = 0; i < newestList.size(); i++) {
                PromoGadget newestItem = newestList.get(i);
                PromoGadget cachednewest = (PromoGadget) cache.get(newestItem);
                if (cachednewest != null) {
                    newestManagedCopy.add(cachednewest);
                } else {
                    // Nested gadgets are always copied in update mode (true), so existing gadget
                    // rows with matching keys are overwritten and reused.
                    newestManagedCopy.add(com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.PromoGadgetColumnInfo) realm.getSchema().getColumnInfo(PromoGadget.class), newestItem, true, cache, flags));
                }
            }
            // The collected managed list replaces the row's whole newest list.
            builder.addObjectList(columnInfo.newestIndex, newestManagedCopy);
        } else {
            builder.addObjectList(columnInfo.newestIndex, new RealmList<PromoGadget>());
        }

        // hot, discounted and promo are converted and replaced the same way.
        RealmList<PromoGadget> hotList = realmObjectSource.realmGet$hot();
        if (hotList != null) {
            RealmList<PromoGadget> hotManagedCopy = new RealmList<PromoGadget>();
            for (int i = 0; i < hotList.size(); i++) {
                PromoGadget hotItem = hotList.get(i);
                PromoGadget cachehot = (PromoGadget) cache.get(hotItem);
                if (cachehot != null) {
                    hotManagedCopy.add(cachehot);
                } else {
                    hotManagedCopy.add(com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.PromoGadgetColumnInfo) realm.getSchema().getColumnInfo(PromoGadget.class), hotItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.hotIndex, hotManagedCopy);
        } else {
            builder.addObjectList(columnInfo.hotIndex, new RealmList<PromoGadget>());
        }

        RealmList<PromoGadget> discountedList = realmObjectSource.realmGet$discounted();
        if (discountedList != null) {
            RealmList<PromoGadget> discountedManagedCopy = new RealmList<PromoGadget>();
            for (int i = 0; i < discountedList.size(); i++) {
                PromoGadget discountedItem = discountedList.get(i);
                PromoGadget cacheddiscounted = (PromoGadget) cache.get(discountedItem);
                if (cacheddiscounted != null) {
                    discountedManagedCopy.add(cacheddiscounted);
                } else {
                    discountedManagedCopy.add(com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.PromoGadgetColumnInfo) realm.getSchema().getColumnInfo(PromoGadget.class), discountedItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.discountedIndex, discountedManagedCopy);
        } else {
            builder.addObjectList(columnInfo.discountedIndex, new RealmList<PromoGadget>());
        }

        RealmList<PromoGadget> promoList = realmObjectSource.realmGet$promo();
        if (promoList != null) {
            RealmList<PromoGadget> promoManagedCopy = new RealmList<PromoGadget>();
            for (int i = 0; i < promoList.size(); i++) {
                PromoGadget promoItem = promoList.get(i);
                PromoGadget cachepromo = (PromoGadget) cache.get(promoItem);
                if (cachepromo != null) {
                    promoManagedCopy.add(cachepromo);
                } else {
                    promoManagedCopy.add(com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PromoGadgetRealmProxy.PromoGadgetColumnInfo) realm.getSchema().getColumnInfo(PromoGadget.class), promoItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.promoIndex, promoManagedCopy);
        } else {
            builder.addObjectList(columnInfo.promoIndex, new RealmList<PromoGadget>());
        }
        // updatedAt is also overwritten unconditionally.
        builder.addInteger(columnInfo.updatedAtIndex, realmObjectSource.realmGet$updatedAt());

        // Applies every collected value to the existing row that matches the key, in a single
        // call.
        builder.updateExistingObject();
        // Returns the target proxy. Its lazily cached list wrappers still point at the same
        // columns, so they show the new contents.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object returns a fixed text instead of touching the Row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmPromoContent = proxy[");
        stringBuilder.append("{commonId:");
        stringBuilder.append(realmGet$commonId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newest:");
        // realmGet$newest creates the list wrapper if none is cached yet. It also runs the Realm
        // validity check, so calling toString from the wrong thread still throws.
        stringBuilder.append("RealmList<PromoGadget>[").append(realmGet$newest().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hot:");
        stringBuilder.append("RealmList<PromoGadget>[").append(realmGet$hot().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discounted:");
        stringBuilder.append("RealmList<PromoGadget>[").append(realmGet$discounted().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promo:");
        stringBuilder.append("RealmList<PromoGadget>[").append(realmGet$promo().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Used by the static methods to reach another proxy's Realm and Row, for example when checking
     * its path or reading its row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination. A null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Example: rowIndex 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the same proxy class can be equal. An unmanaged RealmPromoContent is never equal to
        // a proxy, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy aRealmPromoContent = (com_lannoren_appmakerstorenative_data_realm_RealmPromoContentRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmPromoContent.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmPromoContent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, once the path and table match, so equal row indices in different tables
        // or files do not match.
        if (proxyState.getRow$realm().getIndex() != aRealmPromoContent.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
