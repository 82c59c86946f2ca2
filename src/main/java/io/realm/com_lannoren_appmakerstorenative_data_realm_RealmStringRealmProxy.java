/*
 * Backs RealmString objects stored in a Realm table whose single persisted string column,
 * stringValue, is the primary key. Every creation path here fills the shared object context with a
 * Realm, a row and column info before calling the constructor. realm$injectObjectContext then
 * copies that context into proxyState, and the getter reads the row through it. The static methods
 * bring data in from JSON objects or streams, by copying unmanaged objects (copyOrUpdate picks
 * copy or update by a primary-key lookup), or by native bulk inserts, each keeping a cache map so
 * one source object maps to one row. createDetachedCopy brings data back out into plain
 * RealmString objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannoren.appmakerstorenative.data.realm.RealmString;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed object can stand wherever a RealmString is expected, while
 * the overridden getter reads from the bound database row.
 */
public class com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy extends RealmString
  implements RealmObjectProxy, com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface
{
  /**
   * Built once when the class loads: the table layout this class expects, holding one persisted
   * string column named stringValue.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Both this and proxyState stay null until realm$injectObjectContext runs, and most instance
   * methods dereference proxyState without a null check.
   */
  private RealmStringColumnInfo columnInfo;
  private ProxyState<RealmString> proxyState;

  /**
   * Needs proxyState to be already filled from the object context when this body runs, which is
   * why each caller sets the context immediately before construction.
   */
  com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy()
  {
    this.proxyState.setConstructionFinished();
  }

  public void realm$injectObjectContext()
  {
    // Repeated calls keep the first binding; without this return a later context could rebind an
    // existing proxy to a different row.
    if (this.proxyState != null)
      return;
    // The caller must have set this context just before constructing the proxy, as
    // newProxyInstance and the lookup branches below do, and clears it afterwards.
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    this.columnInfo = ((RealmStringColumnInfo)context.getColumnInfo());
    this.proxyState = new ProxyState<RealmString>(this);
    this.proxyState.setRealm$realm(context.getRealm());
    this.proxyState.setRow$realm(context.getRow());
    this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    this.proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  public String realmGet$stringValue()
  {
    // Validates the owning Realm first, then reads the column at the index that columnInfo
    // resolved from the live schema.
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.stringValueIndex);
  }

  /**
   * Once construction has finished, any call throws because the primary key is fixed. While the
   * proxy is still under construction the call returns without touching the row, since the key is
   * supplied when the row itself is created.
   */
  public void realmSet$stringValue(String value)
  {
    if (!this.proxyState.isUnderConstruction())
    {
      this.proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'stringValue' cannot be changed after object was created.");
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // Declares one persisted property and no computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmString", 1, 0);
    // The flags make stringValue the indexed primary key and leave it nullable, which matches the
    // null-key lookups done with findFirstNull elsewhere in this class.
    builder.addPersistedProperty("stringValue", RealmFieldType.STRING, true, true, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column indices against the given schema; all row reads and writes in this class go
   * through the result.
   */
  public static RealmStringColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new RealmStringColumnInfo(schemaInfo);
  }

  /**
   * With update on, an existing row with the same key is reused as it is, because the key is the
   * only column. Otherwise a new row is created from the key. Example: {"stringValue":"red"} with
   * a "red" row present returns a proxy bound to that row; with no such row, a new "red" row is
   * created.
   */
  public static RealmString createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
    throws JSONException
  {
    List<String> excludeFields = Collections.emptyList();
    com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy proxy = null;
    if (update)
    {
      Table table = realm.getTable(RealmString.class);
      long pkColumnIndex = ((RealmStringColumnInfo)realm.getSchema().getColumnInfo(RealmString.class)).stringValueIndex;
      long rowIndex;
      // JSONObject.isNull is also true when the key is absent, so with update on, a missing
      // stringValue looks up the row whose key is null.
      if (json.isNull("stringValue"))
        rowIndex = table.findFirstNull(pkColumnIndex);
      else
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("stringValue"));
      // A result of -1 means no match, so control falls through to creating a new row.
      if (rowIndex != -1L)
      {
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        try
        {
          // The context is set before the constructor and cleared in finally, so a failure does
          // not leave a stale row for the next proxy built on this context.
          context.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmString.class), false, Collections.<String>emptyList());
          proxy = new com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy();
        }
        finally
        {
          context.clear();
        }
      }
    }
    if (proxy == null)
    {
      // Only the create path demands the key; a JSON null creates a row whose key is null.
      if (!json.has("stringValue"))
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'stringValue'.");
      if (json.isNull("stringValue"))
        proxy = (com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy)realm.createObjectInternal(RealmString.class, null, true, excludeFields);
      else
        proxy = (com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy)realm.createObjectInternal(RealmString.class, json.getString("stringValue"), true, excludeFields);
    }
    com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface proxyInterface = proxy;
    return proxy;
  }

  /**
   * Collects the key into an unmanaged RealmString, then copies it into the Realm. Example:
   * {"stringValue":"a","x":1} yields key "a", and x is skipped.
   */
  public static RealmString createUsingJsonStream(Realm realm, JsonReader reader)
    throws IOException
  {
    RealmString realmString = new RealmString();
    com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface objectInterface = (com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface)realmString;
    boolean hasPrimaryKey = false;
    reader.beginObject();
    while (reader.hasNext())
    {
      if (reader.nextName().equals("stringValue"))
      {
        // A JSON null must be consumed with skipValue before moving on; it still counts as a key,
        // namely null.
        if (reader.peek() != JsonToken.NULL)
        {
          objectInterface.realmSet$stringValue(reader.nextString());
          hasPrimaryKey = true;
        }
        else
        {
          reader.skipValue();
          objectInterface.realmSet$stringValue(null);
          hasPrimaryKey = true;
        }
      }
      else
        reader.skipValue();
    }
    reader.endObject();
    // Fails only when no stringValue name appeared anywhere in the object.
    if (hasPrimaryKey)
      return (RealmString)realm.copyToRealm(realmString);
    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'stringValue'.");
  }

  /**
   * Binds a new proxy to an existing row by wrapping the constructor call with context set and
   * clear, with default values off and no excluded fields.
   */
  private static com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy newProxyInstance(BaseRealm realm, Row row)
  {
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    context.set(realm, row, realm.getSchema().getColumnInfo(RealmString.class), false, Collections.<String>emptyList());
    com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy proxy = new com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy();
    context.clear();
    return proxy;
  }

  public static RealmString copyOrUpdate(Realm realm, RealmStringColumnInfo columnInfo, RealmString realmString, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    // A source already managed by a Realm on another thread is rejected. One managed by a Realm at
    // the same path is returned as it is, without copying.
    if (((realmString instanceof RealmObjectProxy)) && (((RealmObjectProxy)realmString).realmGet$proxyState().getRealm$realm() != null))
    {
      BaseRealm otherRealm = ((RealmObjectProxy)realmString).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId)
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      if (otherRealm.getPath().equals(realm.getPath()))
        return realmString;
    }
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
    // A source already handled earlier in the same operation returns its earlier proxy, so it
    // never produces a second row.
    RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(realmString);
    if (cachedProxy != null)
      return (RealmString)cachedProxy;
    com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy proxy = null;
    boolean canUpdate = update;
    // When updating, look for an existing row with the same key, treating null as a real key
    // value.
    if (canUpdate)
    {
      Table table = realm.getTable(RealmString.class);
      long pkColumnIndex = columnInfo.stringValueIndex;
      String value = ((com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface)realmString).realmGet$stringValue();
      long rowIndex;
      if (value == null)
        rowIndex = table.findFirstNull(pkColumnIndex);
      else
        rowIndex = table.findFirstString(pkColumnIndex, value);
      // No matching row means nothing to update, so the object is copied as a new row instead.
      if (rowIndex == -1L)
      {
        canUpdate = false;
      }
      else
      {
        try
        {
          context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
          proxy = new com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy();
          // The source is cached before update runs, so a later visit to the same object in this
          // operation reuses this proxy.
          cache.put(realmString, proxy);
        }
        finally
        {
          context.clear();
        }
      }
    }
    if (canUpdate)
      return update(realm, columnInfo, proxy, realmString, cache, flags);
    return copy(realm, columnInfo, realmString, update, cache, flags);
  }

  public static RealmString copy(Realm realm, RealmStringColumnInfo columnInfo, RealmString newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(newObject);
    if (cachedProxy != null)
      return (RealmString)cachedProxy;
    com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface sourceInterface = (com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface)newObject;
    // The key is written through the native builder when the row is created, so the proxy's key
    // setter is never involved.
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(RealmString.class), columnInfo.maxColumnIndexValue, flags);
    builder.addString(columnInfo.stringValueIndex, sourceInterface.realmGet$stringValue());
    com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy proxy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, proxy);
    return proxy;
  }

  /**
   * Writes the object's key as a new row and returns its row index without building a proxy. An
   * object already managed at this Realm's path returns its own row index. A row that already has
   * the same key goes to Table.throwDuplicatePrimaryKeyException instead of getting a new row.
   * Example: inserting key "a" into a table without "a" creates a row and maps the object to that
   * index in cache.
   */
  public static long insert(Realm realm, RealmString object, Map<RealmModel, Long> cache)
  {
    if (((object instanceof RealmObjectProxy)) && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    Table table = realm.getTable(RealmString.class);
    long tableNativePtr = table.getNativePtr();
    long pkColumnIndex = ((RealmStringColumnInfo)realm.getSchema().getColumnInfo(RealmString.class)).stringValueIndex;
    String primaryKeyValue = ((com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface)object).realmGet$stringValue();
    long rowIndex;
    if (primaryKeyValue == null)
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    else
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    if (rowIndex == -1L)
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    else
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    cache.put(object, Long.valueOf(rowIndex));
    return rowIndex;
  }

  /**
   * Applies the single-insert logic to each object, but looks up the table pointer and key column
   * once. Objects already in cache are skipped, so an object repeated in the iterator yields one
   * row.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(RealmString.class);
    long tableNativePtr = table.getNativePtr();
    long pkColumnIndex = ((RealmStringColumnInfo)realm.getSchema().getColumnInfo(RealmString.class)).stringValueIndex;
    while (objects.hasNext())
    {
      RealmString object = (RealmString)objects.next();
      if (cache.containsKey(object))
        continue;
      if (((object instanceof RealmObjectProxy)) && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
      {
        cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
        continue;
      }
      String primaryKeyValue = ((com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface)object).realmGet$stringValue();
      long rowIndex;
      if (primaryKeyValue == null)
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      else
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      if (rowIndex == -1L)
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      else
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      cache.put(object, Long.valueOf(rowIndex));
    }
  }

  /**
   * Unlike insert, a found row is reused. Because the key is the only column there is nothing else
   * to write, so the result is simply the existing or newly created row index.
   */
  public static long insertOrUpdate(Realm realm, RealmString object, Map<RealmModel, Long> cache)
  {
    if (((object instanceof RealmObjectProxy)) && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    Table table = realm.getTable(RealmString.class);
    long tableNativePtr = table.getNativePtr();
    long pkColumnIndex = ((RealmStringColumnInfo)realm.getSchema().getColumnInfo(RealmString.class)).stringValueIndex;
    String primaryKeyValue = ((com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface)object).realmGet$stringValue();
    long rowIndex;
    if (primaryKeyValue == null)
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    else
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    if (rowIndex == -1L)
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    cache.put(object, Long.valueOf(rowIndex));
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate: cached objects are skipped and objects already managed at this
   * path record their own row index.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(RealmString.class);
    long tableNativePtr = table.getNativePtr();
    RealmStringColumnInfo columnInfo = (RealmStringColumnInfo)realm.getSchema().getColumnInfo(RealmString.class);
    long pkColumnIndex = columnInfo.stringValueIndex;
    while (objects.hasNext())
    {
      RealmString object = (RealmString)objects.next();
      if (cache.containsKey(object))
        continue;
      if (((object instanceof RealmObjectProxy)) && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
      {
        cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
        continue;
      }
      String primaryKeyValue = ((com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface)object).realmGet$stringValue();
      long rowIndex;
      if (primaryKeyValue == null)
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      else
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      if (rowIndex == -1L)
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      cache.put(object, Long.valueOf(rowIndex));
    }
  }

  /**
   * Returns null when depth exceeds maxDepth or the input is null. The cache holds one unmanaged
   * copy per source, tagged with the shallowest depth seen. Example: visited first at depth 2 and
   * then at depth 1, the second call reuses that object, lowers minDepth to 1 and fills it again.
   */
  public static RealmString createDetachedCopy(RealmString realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
  {
    if ((currentDepth > maxDepth) || (realmObject == null))
      return null;
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmString unmanagedObject;
    if (cachedObject == null)
    {
      unmanagedObject = new RealmString();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    else
    {
      // an already detached copy from the same or a shallower depth can be reused
      if (currentDepth >= cachedObject.minDepth)
        return (RealmString)cachedObject.object;
      unmanagedObject = (RealmString)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface unmanagedInterface = (com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface)unmanagedObject;
    com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface realmInterface = (com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface)realmObject;
    unmanagedInterface.realmSet$stringValue(realmInterface.realmGet$stringValue());
    return unmanagedObject;
  }

  /**
   * Rewrites the existing row through updateExistingObject using the source's key. That key equals
   * the row's key, since copyOrUpdate found the row by it. Returns the managed object that was
   * passed in, not a new proxy.
   */
  static RealmString update(Realm realm, RealmStringColumnInfo columnInfo, RealmString realmObject, RealmString newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface realmObjectTarget = (com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface)realmObject;
    com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxyInterface)newObject;
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(RealmString.class), columnInfo.maxColumnIndexValue, flags);
    builder.addString(columnInfo.stringValueIndex, realmObjectSource.realmGet$stringValue());
    builder.updateExistingObject();
    return realmObject;
  }

  public ProxyState<?> realmGet$proxyState()
  {
    return this.proxyState;
  }

  /**
   * Mixes Realm path, table name and row index, the same three values equals compares, so equal
   * proxies hash alike. The seed 527 is 17 * 31. The 64-bit index is folded by XOR with its high
   * half; for example index 5 gives 5 ^ 0 = 5.
   */
  public int hashCode()
  {
    String realmName = this.proxyState.getRealm$realm().getPath();
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    long rowIndex = this.proxyState.getRow$realm().getIndex();
    int result = 527 + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
    return result;
  }

  /**
   * Two proxies are equal when Realm path, table name and row index all match, meaning they point
   * at the same row. The stored string itself is not compared.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy otherProxy = (com_lannoren_appmakerstorenative_data_realm_RealmStringRealmProxy)other;
    String path = this.proxyState.getRealm$realm().getPath();
    String otherPath = otherProxy.proxyState.getRealm$realm().getPath();
    // Null-safe comparison: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null)
      return false;
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
      return false;
    return this.proxyState.getRow$realm().getIndex() == otherProxy.proxyState.getRow$realm().getIndex();
  }

  /**
   * Same name used in the schema builder and in ClassNameHelper.
   */
  public static String getSimpleClassName()
  {
    return "RealmString";
  }

  /**
   * Holds the resolved index of stringValue and the table's highest column index, which copy and
   * update pass to OsObjectBuilder.
   */
  static final class RealmStringColumnInfo extends ColumnInfo
  {
    long stringValueIndex;
    long maxColumnIndexValue;

    RealmStringColumnInfo(OsSchemaInfo schemaInfo)
    {
      // Sized for this class's single column.
      super(1);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmString");
      this.stringValueIndex = addColumnDetails("stringValue", "stringValue", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copy constructor: takes the base state from the superclass, then this class's two indices
     * through copy(src, this).
     */
    RealmStringColumnInfo(ColumnInfo src, boolean mutable)
    {
      super(src, mutable);
      copy(src, this);
    }

    protected final ColumnInfo copy(boolean mutable)
    {
      return new RealmStringColumnInfo(this, mutable);
    }

    /**
     * Each field declared in this class must be copied here, or copies built by copy(boolean)
     * would keep default zero indices.
     */
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
    {
      RealmStringColumnInfo src = (RealmStringColumnInfo)rawSrc;
      RealmStringColumnInfo dst = (RealmStringColumnInfo)rawDst;
      dst.stringValueIndex = src.stringValueIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  public static final class ClassNameHelper
  {
    public static final String INTERNAL_CLASS_NAME = "RealmString";
  }
}
