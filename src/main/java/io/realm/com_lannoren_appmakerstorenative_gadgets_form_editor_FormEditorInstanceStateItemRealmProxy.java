/*
 * Binds the FormEditorInstanceStateItem model to one row of a Realm table: the instance accessors
 * read and write that row's columns through a ProxyState whose realm, row and column info come
 * from BaseRealm's object context, while the static helpers create, copy, insert, upsert, update
 * and detach objects. Column indexes are looked up by property name in the nested ColumnInfo, and
 * every static path finds rows by the integer primary key "create". The FieldItem list is handled
 * element by element through the FieldItem proxy's matching static methods, and a cache map is
 * passed down so an item met twice maps to one row or one copy. Creation paths set the object
 * context, construct the proxy and then clear the context, and that order must be kept because
 * construction reads from it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannoren.appmakerstorenative.gadgets.form_editor.FieldItem;
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorInstanceStateItem;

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
 * Subclass of the model that keeps no field values of its own. Every accessor goes to the row held
 * by proxyState, and checks the realm is still valid before each access, so the object reflects
 * the stored row live.
 */
@SuppressWarnings("all")
public class com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy extends FormEditorInstanceStateItem
    implements RealmObjectProxy, com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface {

    /**
     * Maps each of the five persisted properties to its column index, resolved by name from the
     * schema so accessors never depend on the physical column order in the file.
     */
    static final class FormEditorInstanceStateItemColumnInfo extends ColumnInfo {
        long createIndex;
        long gadgetIdIndex;
        long appUidIndex;
        long ownerEmailIndex;
        long fieldItemListIndex;
        /**
         * Highest column index in this table's schema; copy and update pass it to OsObjectBuilder
         * so the builder can address every column.
         */
        long maxColumnIndexValue;

        FormEditorInstanceStateItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the five properties registered below and in
            // createExpectedObjectSchemaInfo; adding or removing a property means changing all
            // three places together.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FormEditorInstanceStateItem");
            this.createIndex = addColumnDetails("create", "create", objectSchemaInfo);
            this.gadgetIdIndex = addColumnDetails("gadgetId", "gadgetId", objectSchemaInfo);
            this.appUidIndex = addColumnDetails("appUid", "appUid", objectSchemaInfo);
            this.ownerEmailIndex = addColumnDetails("ownerEmail", "ownerEmail", objectSchemaInfo);
            this.fieldItemListIndex = addColumnDetails("fieldItemList", "fieldItemList", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor with a chosen mutability; the index fields are then filled by copy(src,
         * this), whose casts require src to be this same ColumnInfo subclass.
         */
        FormEditorInstanceStateItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FormEditorInstanceStateItemColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer of every index. A new column index field must be added here too,
         * or copies made through copy(boolean) would leave it at zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FormEditorInstanceStateItemColumnInfo src = (FormEditorInstanceStateItemColumnInfo) rawSrc;
            final FormEditorInstanceStateItemColumnInfo dst = (FormEditorInstanceStateItemColumnInfo) rawDst;
            dst.createIndex = src.createIndex;
            dst.gadgetIdIndex = src.gadgetIdIndex;
            dst.appUidIndex = src.appUidIndex;
            dst.ownerEmailIndex = src.ownerEmailIndex;
            dst.fieldItemListIndex = src.fieldItemListIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; afterwards gives the column indexes used by every
     * accessor of this instance.
     */
    private FormEditorInstanceStateItemColumnInfo columnInfo;
    /**
     * Holds the realm, the row, and the construction flags; null until injection, which the
     * constructor relies on having happened.
     */
    private ProxyState<FormEditorInstanceStateItem> proxyState;
    /**
     * Wrapper over the row's FieldItem list, created on the first read and then reused by
     * realmGet$fieldItemList.
     */
    private RealmList<FieldItem> fieldItemListRealmList;

    /**
     * Calls proxyState straight away, so proxyState must already be set. The static paths below
     * put the realm, row and column info into BaseRealm.objectContext before using new, and clear
     * it after, so injection can pick them up.
     */
    com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the existing proxyState and the cached
        // list wrapper instead of replacing them.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that the creating code filled just before construction; if it was not
        // filled, the values read here are whatever the context currently holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FormEditorInstanceStateItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FormEditorInstanceStateItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings only matter while the object is under construction; they decide
        // whether setters write default values and which fields they skip.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$create() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createIndex);
    }

    /**
     * While under construction the value is dropped, since the row was already created with its
     * key; once constructed, every call checks validity and then throws.
     */
    public void realmSet$create(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields are not allowed to be changed after they have been set.
        throw new RealmException("Primary key field 'create' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public long realmGet$gadgetId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.gadgetIdIndex);
    }

    /**
     * Under construction, a value is written only when acceptDefaultValue is true, for example
     * when an initializer in the model's constructor sets gadgetId; newProxyInstance passes false
     * so such initializers do not overwrite a stored value. After construction the write goes
     * straight to the row.
     */
    public void realmSet$gadgetId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with the row index and the default flag set to true,
            // marking this as a default value rather than a normal change.
            row.getTable().setLong(columnInfo.gadgetIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.gadgetIdIndex, value);
    }

    public String realmGet$appUid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appUidIndex);
    }

    /**
     * Same pattern as gadgetId, but the column is nullable: null is stored with setNull, both
     * during construction and afterwards.
     */
    public void realmSet$appUid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appUidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.appUidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appUidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.appUidIndex, value);
    }

    public String realmGet$ownerEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ownerEmailIndex);
    }

    /**
     * Same handling as appUid: a nullable string column, null stored with setNull, defaults
     * written only when acceptDefaultValue is true.
     */
    public void realmSet$ownerEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ownerEmailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ownerEmailIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ownerEmailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ownerEmailIndex, value);
    }

    /**
     * The first call wraps the row's native list in a RealmList bound to this realm and keeps it;
     * later calls return that same wrapper, so changes made through it go straight to the stored
     * list.
     */
    public RealmList<FieldItem> realmGet$fieldItemList() {
        proxyState.getRealm$realm().checkIfValid();
        // Use the cached value if available.
        if (fieldItemListRealmList != null) {
            return fieldItemListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.fieldItemListIndex);
            fieldItemListRealmList = new RealmList<FieldItem>(FieldItem.class, osList, proxyState.getRealm$realm());
            return fieldItemListRealmList;
        }
    }

    /**
     * Under construction it returns early when defaults are not accepted or when "fieldItemList"
     * is excluded; the JSON import excludes it because it fills the list itself afterwards. An
     * accepted default falls through and is written like a normal set.
     */
    public void realmSet$fieldItemList(RealmList<FieldItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("fieldItemList")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list is used as given. In the rebuilt
            // list each unmanaged item is copied into the realm, and null or managed items are
            // kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FieldItem> original = value;
                value = new RealmList<FieldItem>();
                for (FieldItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after construction and for an accepted default value during construction;
        // the list is then written into the row's native list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.fieldItemListIndex);
        // Decides between overwriting in place and rebuilding. Example: a stored list of 3 and a
        // value of 3 gives three setRow calls and no removal; a stored list of 2 and a value of 3
        // gives removeAll and then three addRow calls.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FieldItem linkedObject = value.get(i);
                // Each element is checked before its row index is read through the
                // RealmObjectProxy cast, which only works for managed proxies; unmanaged items
                // were already copied in above during construction.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Everything is removed first, so passing null leaves an empty list in the row rather
            // than keeping the old entries.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FieldItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this class expects: four scalar columns and one link list, with names
     * and types that must match the ColumnInfo lookups and the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Capacity for five persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FormEditorInstanceStateItem", 5, 0);
        // The three flags mark "create" as primary key, indexed and required, which is why its
        // setter refuses changes and JSON import rejects a null key.
        builder.addPersistedProperty("create", RealmFieldType.INTEGER, true, true, true);
        // Required integer, so the JSON paths throw when gadgetId is given as null; the two string
        // columns that follow are optional and accept null.
        builder.addPersistedProperty("gadgetId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("appUid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ownerEmail", RealmFieldType.STRING, false, false, false);
        // A list of links to the FieldItem table; the elements are rows of that table, not copies
        // stored inside this row.
        builder.addPersistedLinkProperty("fieldItemList", RealmFieldType.LIST, "FieldItem");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("hiding")
    public static FormEditorInstanceStateItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormEditorInstanceStateItemColumnInfo(schemaInfo);
    }

    /**
     * Must equal the table name used in the schema builder and in ColumnInfo, since tables are
     * found by this name.
     */
    public static String getSimpleClassName() {
        return "FormEditorInstanceStateItem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FormEditorInstanceStateItem";
    }

    /**
     * With update true, an existing row whose key equals json "create" is wrapped and its present
     * fields are overwritten. Otherwise a new row is created with that key. Example: update true,
     * json {"create":7,"gadgetId":3}, row 7 exists: that row gets gadgetId 3, and appUid,
     * ownerEmail and the list are left as they were.
     */
    @SuppressWarnings("cast")
    public static FormEditorInstanceStateItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most one name: "fieldItemList" when the JSON carries that list.
        final List<String> excludeFields = new ArrayList<String>(1);
        FormEditorInstanceStateItem obj = null;
        if (update) {
            Table table = realm.getTable(FormEditorInstanceStateItem.class);
            FormEditorInstanceStateItemColumnInfo columnInfo = (FormEditorInstanceStateItemColumnInfo) realm.getSchema().getColumnInfo(FormEditorInstanceStateItem.class);
            long pkColumnIndex = columnInfo.createIndex;
            long rowIndex = Table.NO_MATCH;
            // A null "create" skips the lookup, so rowIndex stays NO_MATCH and the code goes on to
            // the creation branch with a null key.
            if (!json.isNull("create")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("create"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are refused and nothing is excluded, so field initializers in
                    // the model's constructor cannot overwrite the stored row; the finally clears
                    // the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FormEditorInstanceStateItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Stops the creation step from writing a default list that the JSON list below would
            // replace anyway.
            if (json.has("fieldItemList")) {
                excludeFields.add("fieldItemList");
            }
            // A missing key throws; an explicit null is passed as a null key to
            // createObjectInternal.
            if (json.has("create")) {
                if (json.isNull("create")) {
                    obj = (io.realm.com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy) realm.createObjectInternal(FormEditorInstanceStateItem.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy) realm.createObjectInternal(FormEditorInstanceStateItem.class, json.getLong("create"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'create'.");
            }
        }

        final com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) obj;
        // Fields absent from the JSON leave the row untouched. A present null on gadgetId throws,
        // because the column is required.
        if (json.has("gadgetId")) {
            if (json.isNull("gadgetId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gadgetId' to null.");
            } else {
                objProxy.realmSet$gadgetId((long) json.getLong("gadgetId"));
            }
        }
        if (json.has("appUid")) {
            if (json.isNull("appUid")) {
                objProxy.realmSet$appUid(null);
            } else {
                objProxy.realmSet$appUid((String) json.getString("appUid"));
            }
        }
        if (json.has("ownerEmail")) {
            if (json.isNull("ownerEmail")) {
                objProxy.realmSet$ownerEmail(null);
            } else {
                objProxy.realmSet$ownerEmail((String) json.getString("ownerEmail"));
            }
        }
        if (json.has("fieldItemList")) {
            if (json.isNull("fieldItemList")) {
                objProxy.realmSet$fieldItemList(null);
            } else {
                // Clearing first makes the JSON array replace the stored list instead of adding to
                // it; each element is created or updated by the FieldItem proxy with the same
                // update flag and appended in array order.
                objProxy.realmGet$fieldItemList().clear();
                JSONArray array = json.getJSONArray("fieldItemList");
                for (int i = 0; i < array.length(); i++) {
                    FieldItem item = com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$fieldItemList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Builds a plain unmanaged object from the stream; its setters only fill its own fields, and
     * nothing reaches the realm until copyToRealm at the end. Names the code does not recognise
     * are skipped.
     */
    @SuppressWarnings("cast")
    public static FormEditorInstanceStateItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FormEditorInstanceStateItem obj = new FormEditorInstanceStateItem();
        final com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("create")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader
                    // does not still point at that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'create' to null.");
                } else {
                    objProxy.realmSet$create((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("gadgetId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gadgetId' to null.");
                } else {
                    objProxy.realmSet$gadgetId((long) reader.nextLong());
                }
            } else if (name.equals("appUid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appUid(null);
                } else {
                    objProxy.realmSet$appUid((String) reader.nextString());
                }
            } else if (name.equals("ownerEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ownerEmail(null);
                } else {
                    objProxy.realmSet$ownerEmail((String) reader.nextString());
                }
            } else if (name.equals("fieldItemList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fieldItemList(null);
                } else {
                    // A new list is set, then each array element is parsed from the same reader by
                    // the FieldItem proxy, between beginArray and endArray, and appended in order.
                    objProxy.realmSet$fieldItemList(new RealmList<FieldItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FieldItem item = com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$fieldItemList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read, so a missing "create" is
        // reported at the end, not when the stream starts.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'create'.");
        }
        // The unmanaged object is copied in here, which creates the row from the collected values.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is cleared right after construction so a
     * later construction on this thread cannot pick up this row.
     */
    private static com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FormEditorInstanceStateItem.class), false, Collections.<String>emptyList());
        io.realm.com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy obj = new io.realm.com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object that is already managed by a realm at the same path unchanged, and throws
     * for one managed on another thread. Otherwise it uses the cache, then update when update is
     * true and the key exists, else copy. Example: update true, key 7 not in the table: canUpdate
     * becomes false, and copy still gets update true for the nested items.
     */
    public static FormEditorInstanceStateItem copyOrUpdate(Realm realm, FormEditorInstanceStateItemColumnInfo columnInfo, FormEditorInstanceStateItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // fails even when its realm has the same path.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                " threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object; a hit returns the managed object already made
        // for it earlier in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FormEditorInstanceStateItem) cachedRealmObject;
        } else {
            com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(FormEditorInstanceStateItem.class);
                long pkColumnIndex = columnInfo.createIndex;
                long rowIndex = table.findFirstLong(pkColumnIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy();
                        // The target is cached before update runs, so a FieldItem that leads back
                        // to this source object resolves to this row instead of starting another
                        // update.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Writes the scalar columns with OsObjectBuilder, creates the row, wraps it through
     * newProxyInstance, caches it, and only then links the list items.
     */
    public static FormEditorInstanceStateItem copy(Realm realm, FormEditorInstanceStateItemColumnInfo columnInfo, FormEditorInstanceStateItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FormEditorInstanceStateItem) cachedRealmObject;
        } else {
            com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) newObject;
            Table table = realm.getTable(FormEditorInstanceStateItem.class);
            // The flags are passed through unchanged, and the column count comes from
            // maxColumnIndexValue.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.createIndex, realmObjectSource.realmGet$create());
            builder.addInteger(columnInfo.gadgetIdIndex, realmObjectSource.realmGet$gadgetId());
            builder.addString(columnInfo.appUidIndex, realmObjectSource.realmGet$appUid());
            builder.addString(columnInfo.ownerEmailIndex, realmObjectSource.realmGet$ownerEmail());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            cache.put(newObject, realmObjectCopy);

            RealmList<FieldItem> fieldItemListList = realmObjectSource.realmGet$fieldItemList();
            // A null source list leaves the new row's list empty; otherwise the list is cleared
            // and then filled in source order.
            if (fieldItemListList != null) {
                RealmList<FieldItem> fieldItemListRealmList = realmObjectCopy.realmGet$fieldItemList();
                fieldItemListRealmList.clear();
                for (int i = 0; i < fieldItemListList.size(); i++) {
                    FieldItem fieldItemListItem = fieldItemListList.get(i);
                    // An element already in the cache is linked directly; otherwise FieldItem's
                    // copyOrUpdate copies or updates it with the same update flag and cache, so an
                    // item appearing twice in the list links to one row twice.
                    FieldItem cachefieldItemList = (FieldItem) cache.get(fieldItemListItem);
                    if (cachefieldItemList != null) {
                        fieldItemListRealmList.add(cachefieldItemList);
                    } else {
                        fieldItemListRealmList.add(com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.FieldItemColumnInfo) realm.getSchema().getColumnInfo(FieldItem.class), fieldItemListItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Adds a new row and never overwrites: an object already managed by this realm just returns
     * its row index, and an existing key is handed to throwDuplicatePrimaryKeyException. It
     * returns the index of the row it wrote.
     */
    public static long insert(Realm realm, FormEditorInstanceStateItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FormEditorInstanceStateItem.class);
        long tableNativePtr = table.getNativePtr();
        FormEditorInstanceStateItemColumnInfo columnInfo = (FormEditorInstanceStateItemColumnInfo) realm.getSchema().getColumnInfo(FormEditorInstanceStateItem.class);
        long pkColumnIndex = columnInfo.createIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create());
        } else {
            // Example: inserting with "create" 7 when row 7 exists goes to
            // throwDuplicatePrimaryKeyException instead of changing row 7.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching the row index before linking the list means an item that leads back to this
        // object reuses this row.
        cache.put(object, rowIndex);
        // The last argument false writes these as normal values, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.gadgetIdIndex, rowIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$gadgetId(), false);
        String realmGet$appUid = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$appUid();
        // A null string is skipped because the row was just created; insertOrUpdate instead writes
        // null explicitly so an old value is cleared.
        if (realmGet$appUid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appUidIndex, rowIndex, realmGet$appUid, false);
        }
        String realmGet$ownerEmail = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$ownerEmail();
        if (realmGet$ownerEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerEmailIndex, rowIndex, realmGet$ownerEmail, false);
        }

        RealmList<FieldItem> fieldItemListList = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$fieldItemList();
        if (fieldItemListList != null) {
            // The list on the new row starts empty, and each item is appended in order, either as
            // its cached row index or after FieldItem's insert adds it.
            OsList fieldItemListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fieldItemListIndex);
            for (FieldItem fieldItemListItem : fieldItemListList) {
                Long cacheItemIndexfieldItemList = cache.get(fieldItemListItem);
                if (cacheItemIndexfieldItemList == null) {
                    cacheItemIndexfieldItemList = com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.insert(realm, fieldItemListItem, cache);
                }
                fieldItemListOsList.addRow(cacheItemIndexfieldItemList);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are fetched once before the loop.
     * Objects already in the cache are skipped, so one object listed twice is written once, and
     * objects already managed by this realm are only recorded by row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FormEditorInstanceStateItem.class);
        long tableNativePtr = table.getNativePtr();
        FormEditorInstanceStateItemColumnInfo columnInfo = (FormEditorInstanceStateItemColumnInfo) realm.getSchema().getColumnInfo(FormEditorInstanceStateItem.class);
        long pkColumnIndex = columnInfo.createIndex;
        FormEditorInstanceStateItem object = null;
        while (objects.hasNext()) {
            object = (FormEditorInstanceStateItem) objects.next();
            // The same per-object steps as the single insert follow, including the duplicate key
            // check and the cache write before the list.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.gadgetIdIndex, rowIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$gadgetId(), false);
                String realmGet$appUid = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$appUid();
                if (realmGet$appUid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appUidIndex, rowIndex, realmGet$appUid, false);
                }
                String realmGet$ownerEmail = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$ownerEmail();
                if (realmGet$ownerEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerEmailIndex, rowIndex, realmGet$ownerEmail, false);
                }

                RealmList<FieldItem> fieldItemListList = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$fieldItemList();
                if (fieldItemListList != null) {
                    OsList fieldItemListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fieldItemListIndex);
                    for (FieldItem fieldItemListItem : fieldItemListList) {
                        Long cacheItemIndexfieldItemList = cache.get(fieldItemListItem);
                        if (cacheItemIndexfieldItemList == null) {
                            cacheItemIndexfieldItemList = com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.insert(realm, fieldItemListItem, cache);
                        }
                        fieldItemListOsList.addRow(cacheItemIndexfieldItemList);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused and overwritten instead of rejected. Null
     * strings are stored as null, and the list is made to match the source. Example: a stored list
     * of 2 and a source of 3 gives removeAll and then three addRow calls.
     */
    public static long insertOrUpdate(Realm realm, FormEditorInstanceStateItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FormEditorInstanceStateItem.class);
        long tableNativePtr = table.getNativePtr();
        FormEditorInstanceStateItemColumnInfo columnInfo = (FormEditorInstanceStateItemColumnInfo) realm.getSchema().getColumnInfo(FormEditorInstanceStateItem.class);
        long pkColumnIndex = columnInfo.createIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create());
        }
        // With no else branch, an existing row is kept and every column below is rewritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.gadgetIdIndex, rowIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$gadgetId(), false);
        String realmGet$appUid = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$appUid();
        if (realmGet$appUid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appUidIndex, rowIndex, realmGet$appUid, false);
        } else {
            // setNull clears a value that a reused row may still hold from earlier.
            Table.nativeSetNull(tableNativePtr, columnInfo.appUidIndex, rowIndex, false);
        }
        String realmGet$ownerEmail = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$ownerEmail();
        if (realmGet$ownerEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerEmailIndex, rowIndex, realmGet$ownerEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerEmailIndex, rowIndex, false);
        }

        OsList fieldItemListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fieldItemListIndex);
        RealmList<FieldItem> fieldItemListList = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$fieldItemList();
        if (fieldItemListList != null && fieldItemListList.size() == fieldItemListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = fieldItemListList.size();
            for (int i = 0; i < objects; i++) {
                FieldItem fieldItemListItem = fieldItemListList.get(i);
                Long cacheItemIndexfieldItemList = cache.get(fieldItemListItem);
                if (cacheItemIndexfieldItemList == null) {
                    // Nested items go through FieldItem's insertOrUpdate, so they are upserted by
                    // their own keys in the same way.
                    cacheItemIndexfieldItemList = com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.insertOrUpdate(realm, fieldItemListItem, cache);
                }
                fieldItemListOsList.setRow(i, cacheItemIndexfieldItemList);
            }
        } else {
            // A null source list or a size mismatch clears the stored list; with a null source it
            // stays empty.
            fieldItemListOsList.removeAll();
            if (fieldItemListList != null) {
                for (FieldItem fieldItemListItem : fieldItemListList) {
                    Long cacheItemIndexfieldItemList = cache.get(fieldItemListItem);
                    if (cacheItemIndexfieldItemList == null) {
                        cacheItemIndexfieldItemList = com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.insertOrUpdate(realm, fieldItemListItem, cache);
                    }
                    fieldItemListOsList.addRow(cacheItemIndexfieldItemList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the same per-object steps, skipping objects already in the
     * cache and recording same-realm managed objects by row index without writing them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FormEditorInstanceStateItem.class);
        long tableNativePtr = table.getNativePtr();
        FormEditorInstanceStateItemColumnInfo columnInfo = (FormEditorInstanceStateItemColumnInfo) realm.getSchema().getColumnInfo(FormEditorInstanceStateItem.class);
        long pkColumnIndex = columnInfo.createIndex;
        FormEditorInstanceStateItem object = null;
        while (objects.hasNext()) {
            object = (FormEditorInstanceStateItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The continue skips every write for this object, so its stored values stay as
                    // they are.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$create());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.gadgetIdIndex, rowIndex, ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$gadgetId(), false);
                String realmGet$appUid = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$appUid();
                if (realmGet$appUid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appUidIndex, rowIndex, realmGet$appUid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appUidIndex, rowIndex, false);
                }
                String realmGet$ownerEmail = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$ownerEmail();
                if (realmGet$ownerEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerEmailIndex, rowIndex, realmGet$ownerEmail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ownerEmailIndex, rowIndex, false);
                }

                OsList fieldItemListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fieldItemListIndex);
                RealmList<FieldItem> fieldItemListList = ((com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) object).realmGet$fieldItemList();
                // Same size rule as the single upsert: equal sizes overwrite by position, any
                // other case clears and appends.
                if (fieldItemListList != null && fieldItemListList.size() == fieldItemListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsSize = fieldItemListList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        FieldItem fieldItemListItem = fieldItemListList.get(i);
                        Long cacheItemIndexfieldItemList = cache.get(fieldItemListItem);
                        if (cacheItemIndexfieldItemList == null) {
                            cacheItemIndexfieldItemList = com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.insertOrUpdate(realm, fieldItemListItem, cache);
                        }
                        fieldItemListOsList.setRow(i, cacheItemIndexfieldItemList);
                    }
                } else {
                    fieldItemListOsList.removeAll();
                    if (fieldItemListList != null) {
                        for (FieldItem fieldItemListItem : fieldItemListList) {
                            Long cacheItemIndexfieldItemList = cache.get(fieldItemListItem);
                            if (cacheItemIndexfieldItemList == null) {
                                cacheItemIndexfieldItemList = com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.insertOrUpdate(realm, fieldItemListItem, cache);
                            }
                            fieldItemListOsList.addRow(cacheItemIndexfieldItemList);
                        }
                    }
                }

            }
        }
    }

    /**
     * Makes an unmanaged copy down to maxDepth, returning null for a null object or one reached
     * past maxDepth. Example: currentDepth 0 and maxDepth 0 copies the four scalar fields and sets
     * the list to null.
     */
    public static FormEditorInstanceStateItem createDetachedCopy(FormEditorInstanceStateItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FormEditorInstanceStateItem unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FormEditorInstanceStateItem)cachedObject.object;
            } else {
                unmanagedObject = (FormEditorInstanceStateItem) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new FormEditorInstanceStateItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface unmanagedCopy = (com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) unmanagedObject;
        com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface realmSource = (com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) realmObject;
        // unmanagedCopy is a plain model instance, not this proxy, so this call does not reach the
        // throwing primary key setter defined here.
        unmanagedCopy.realmSet$create(realmSource.realmGet$create());
        unmanagedCopy.realmSet$gadgetId(realmSource.realmGet$gadgetId());
        unmanagedCopy.realmSet$appUid(realmSource.realmGet$appUid());
        unmanagedCopy.realmSet$ownerEmail(realmSource.realmGet$ownerEmail());

        // Deep copy of fieldItemList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$fieldItemList(null);
        } else {
            RealmList<FieldItem> managedfieldItemListList = realmSource.realmGet$fieldItemList();
            RealmList<FieldItem> unmanagedfieldItemListList = new RealmList<FieldItem>();
            // The new list is attached before it is filled, and the object is already cached, so
            // recursion that leads back here finds a complete reference.
            unmanagedCopy.realmSet$fieldItemList(unmanagedfieldItemListList);
            int nextDepth = currentDepth + 1;
            int size = managedfieldItemListList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper with the shared cache; a null result
                // from past the limit is still added to the list.
                FieldItem item = com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.createDetachedCopy(managedfieldItemListList.get(i), nextDepth, maxDepth, cache);
                unmanagedfieldItemListList.add(item);
            }
        }

        return unmanagedObject;
    }
    /**
     * Overwrites every column of an existing row with the source values through
     * builder.updateExistingObject and returns the same target reference. List items come from the
     * cache or from FieldItem's copyOrUpdate with update true; a null source list is written as an
     * empty list.
     */
    static FormEditorInstanceStateItem update(Realm realm, FormEditorInstanceStateItemColumnInfo columnInfo, FormEditorInstanceStateItem realmObject, FormEditorInstanceStateItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface realmObjectTarget = (com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) realmObject;
        com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxyInterface) newObject;
        Table table = realm.getTable(FormEditorInstanceStateItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // The key is written again with the same value, since the row was found by this key in
        // copyOrUpdate.
        builder.addInteger(columnInfo.createIndex, realmObjectSource.realmGet$create());
        builder.addInteger(columnInfo.gadgetIdIndex, realmObjectSource.realmGet$gadgetId());
        builder.addString(columnInfo.appUidIndex, realmObjectSource.realmGet$appUid());
        builder.addString(columnInfo.ownerEmailIndex, realmObjectSource.realmGet$ownerEmail());

        RealmList<FieldItem> fieldItemListList = realmObjectSource.realmGet$fieldItemList();
        if (fieldItemListList != null) {
            RealmList<FieldItem> fieldItemListRealmList = new RealmList<FieldItem>();
            for (int i = 0; i < fieldItemListList.size(); i++) {
                FieldItem fieldItemListItem = fieldItemListList.get(i);
                FieldItem cachefieldItemList = (FieldItem) cache.get(fieldItemListItem);
                if (cachefieldItemList != null) {
                    fieldItemListRealmList.add(cachefieldItemList);
                } else {
                    fieldItemListRealmList.add(com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_gadgets_form_editor_FieldItemRealmProxy.FieldItemColumnInfo) realm.getSchema().getColumnInfo(FieldItem.class), fieldItemListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.fieldItemListIndex, fieldItemListRealmList);
        } else {
            builder.addObjectList(columnInfo.fieldItemListIndex, new RealmList<FieldItem>());
        }

        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Builds a readable summary without changing anything. Example: create 7, gadgetId 3, null
     * strings and two items gives FormEditorInstanceStateItem =
     * proxy[{create:7},{gadgetId:3},{appUid:null},{ownerEmail:null},{fieldItemList:RealmList<FieldItem>[2]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormEditorInstanceStateItem = proxy[");
        stringBuilder.append("{create:");
        stringBuilder.append(realmGet$create());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gadgetId:");
        stringBuilder.append(realmGet$gadgetId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appUid:");
        stringBuilder.append(realmGet$appUid() != null ? realmGet$appUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerEmail:");
        stringBuilder.append(realmGet$ownerEmail() != null ? realmGet$ownerEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldItemList:");
        // Only the list size is shown, so printing does not load the linked items.
        stringBuilder.append("RealmList<FieldItem>[").append(realmGet$fieldItemList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index, matching the three things equals compares, so
     * two proxies for the same row give the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: for index 5 the high half is 0, so 5 is added;
        // larger indexes mix both halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two distinct proxy instances are equal when they have the same realm path, table name and
     * row index, so they point at the same stored row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison means a plain unmanaged model never equals a proxy, even one
        // holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy aFormEditorInstanceStateItem = (com_lannoren_appmakerstorenative_gadgets_form_editor_FormEditorInstanceStateItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFormEditorInstanceStateItem.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFormEditorInstanceStateItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aFormEditorInstanceStateItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
