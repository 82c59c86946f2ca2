/*
 * Maps the RealmFormEditorItem model onto a row of the "RealmFormEditorItem" table and moves its
 * data in and out of that row. Accessors read and write the row's cells through column indexes
 * that RealmFormEditorItemColumnInfo looks up once from the schema. Static helpers create, copy,
 * insert, update, import from JSON and detach objects, and hand linked TitleObject, Photo,
 * FormEditorSelectOption, FormEditorLocation and RealmObjectValue instances to those types' proxy
 * classes. Each instance keeps a ProxyState (Realm, row, default-value flag, excluded fields)
 * taken from the per-thread BaseRealm.objectContext, so a factory sets that context, calls the
 * constructor and then clears it. Setters work in two modes: while the object is under
 * construction they may only write defaults, and afterwards they check the Realm and write
 * straight to the row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmObjectValue;
import com.lannoren.appmakerstorenative.data.gadget_item.TitleObject;
import com.lannoren.appmakerstorenative.data.realm.FormEditorLocation;
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption;
import com.lannoren.appmakerstorenative.data.realm.Photo;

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
 * Extends the model class so a managed instance can be used wherever a RealmFormEditorItem is
 * expected. Every realmGet$/realmSet$ override below sends field access to the row held in
 * proxyState, and RealmObjectProxy exposes that state to the static helpers in this class.
 */
@SuppressWarnings("all")
public class com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy extends RealmFormEditorItem
    implements RealmObjectProxy, com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface {

  /**
   * Caches the column index of each of the 21 persisted properties, found by name in the object
   * schema, so accessors never look a column up by name. maxColumnIndexValue is handed to every
   * OsObjectBuilder in copy and update.
   */
  static final class RealmFormEditorItemColumnInfo extends ColumnInfo {
    /**
     * Primary-key column. createOrUpdateUsingJsonObject, copyOrUpdate and the insert methods
     * search it with findFirstLong or nativeFindFirstInt to decide whether a row already exists.
     */
    long idIndex;
    long gadgetIdIndex;
    long titleIndex;
    long isConditionalIndex;
    long isKeepAfterSubmitIndex;
    long elementTypeIndex;
    long isAddressIndex;
    long isSenderEmailIndex;
    long isMandatoryIndex;
    long masseIndex;
    long lastestedIndex;
    long tippstedIndex;
    long titleHelpIndex;
    long video_linkIndex;
    long wrong_answer_textIndex;
    /**
     * photo and objectValue are single-link columns that hold a target row index or nothing.
     * masse, lastested, tippsted, selectOptions and locations are list columns that are reached
     * through OsList.
     */
    long photoIndex;
    long positionIndex;
    long selectOptionsIndex;
    long locationsIndex;
    long objectValueIndex;
    long valueIndex;
    /**
     * Highest column index in the schema, read from OsObjectSchemaInfo instead of counted here.
     */
    long maxColumnIndexValue;

    RealmFormEditorItemColumnInfo(OsSchemaInfo schemaInfo) {
      // The 21 must equal the number of addColumnDetails calls below and the persisted count
      // passed to the builder in createExpectedObjectSchemaInfo. Adding a field means changing all
      // three places and copy(ColumnInfo, ColumnInfo).
      super(21);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmFormEditorItem");
      // Each call maps a Java field name to the schema column with the same name and returns that
      // column's index in this schema. Here the two names are identical for every field.
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.gadgetIdIndex = addColumnDetails("gadgetId", "gadgetId", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.isConditionalIndex = addColumnDetails("isConditional", "isConditional", objectSchemaInfo);
      this.isKeepAfterSubmitIndex = addColumnDetails("isKeepAfterSubmit", "isKeepAfterSubmit", objectSchemaInfo);
      this.elementTypeIndex = addColumnDetails("elementType", "elementType", objectSchemaInfo);
      this.isAddressIndex = addColumnDetails("isAddress", "isAddress", objectSchemaInfo);
      this.isSenderEmailIndex = addColumnDetails("isSenderEmail", "isSenderEmail", objectSchemaInfo);
      this.isMandatoryIndex = addColumnDetails("isMandatory", "isMandatory", objectSchemaInfo);
      this.masseIndex = addColumnDetails("masse", "masse", objectSchemaInfo);
      this.lastestedIndex = addColumnDetails("lastested", "lastested", objectSchemaInfo);
      this.tippstedIndex = addColumnDetails("tippsted", "tippsted", objectSchemaInfo);
      this.titleHelpIndex = addColumnDetails("titleHelp", "titleHelp", objectSchemaInfo);
      this.video_linkIndex = addColumnDetails("video_link", "video_link", objectSchemaInfo);
      this.wrong_answer_textIndex = addColumnDetails("wrong_answer_text", "wrong_answer_text", objectSchemaInfo);
      this.photoIndex = addColumnDetails("photo", "photo", objectSchemaInfo);
      this.positionIndex = addColumnDetails("position", "position", objectSchemaInfo);
      this.selectOptionsIndex = addColumnDetails("selectOptions", "selectOptions", objectSchemaInfo);
      this.locationsIndex = addColumnDetails("locations", "locations", objectSchemaInfo);
      this.objectValueIndex = addColumnDetails("objectValue", "objectValue", objectSchemaInfo);
      this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
      // Stored with the indexes so copies made through copy(ColumnInfo, ColumnInfo) carry it
      // along.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Builds a copy of another column-info set. super records the mutable flag, and copy(src,
     * this) then fills in every index field from src.
     */
    RealmFormEditorItemColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Produces a copy with the requested mutability through the copy constructor above.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new RealmFormEditorItemColumnInfo(this, mutable);
    }

    /**
     * Both arguments are cast to this subclass, so a ColumnInfo from another model makes this
     * throw ClassCastException. Every index field, including maxColumnIndexValue, must be listed
     * here or a copied set will hold zeros for the missing ones.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final RealmFormEditorItemColumnInfo src = (RealmFormEditorItemColumnInfo) rawSrc;
      final RealmFormEditorItemColumnInfo dst = (RealmFormEditorItemColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.gadgetIdIndex = src.gadgetIdIndex;
      dst.titleIndex = src.titleIndex;
      dst.isConditionalIndex = src.isConditionalIndex;
      dst.isKeepAfterSubmitIndex = src.isKeepAfterSubmitIndex;
      dst.elementTypeIndex = src.elementTypeIndex;
      dst.isAddressIndex = src.isAddressIndex;
      dst.isSenderEmailIndex = src.isSenderEmailIndex;
      dst.isMandatoryIndex = src.isMandatoryIndex;
      dst.masseIndex = src.masseIndex;
      dst.lastestedIndex = src.lastestedIndex;
      dst.tippstedIndex = src.tippstedIndex;
      dst.titleHelpIndex = src.titleHelpIndex;
      dst.video_linkIndex = src.video_linkIndex;
      dst.wrong_answer_textIndex = src.wrong_answer_textIndex;
      dst.photoIndex = src.photoIndex;
      dst.positionIndex = src.positionIndex;
      dst.selectOptionsIndex = src.selectOptionsIndex;
      dst.locationsIndex = src.locationsIndex;
      dst.objectValueIndex = src.objectValueIndex;
      dst.valueIndex = src.valueIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads and then shared. It describes the table layout this proxy
   * expects and is returned unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indexes for the row this proxy wraps. It is set once from the object context in
   * realm$injectObjectContext and read by every accessor.
   */
  private RealmFormEditorItemColumnInfo columnInfo;
  /**
   * Holds the Realm, row, default-value flag and excluded-field list. It stays null until
   * realm$injectObjectContext runs, and every accessor and equals/hashCode dereference it.
   */
  private ProxyState<RealmFormEditorItem> proxyState;
  /**
   * Lazily created wrappers around the row's list columns. They are kept so that repeated getter
   * calls on one proxy return the same RealmList instance.
   */
  private RealmList<TitleObject> masseRealmList;
  private RealmList<TitleObject> lastestedRealmList;
  private RealmList<TitleObject> tippstedRealmList;
  private RealmList<FormEditorSelectOption> selectOptionsRealmList;
  private RealmList<FormEditorLocation> locationsRealmList;

  /**
   * Ends the construction phase. After this call the setters stop treating writes as defaults, and
   * realmSet$id starts throwing. proxyState has to be in place before this body runs, which is why
   * the factories in this class set the per-thread context before calling the constructor.
   */
  com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies realm, row, column info, default-value flag and excluded fields from the per-thread
   * BaseRealm.objectContext into a new ProxyState. Because of the early return the copy happens at
   * most once per instance, so a later call cannot point the proxy at another row.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (RealmFormEditorItemColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<RealmFormEditorItem>(this);
    // The order below does not matter, but all four values must come from the same context
    // snapshot that the factory set for this row.
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // The default-value flag decides whether setter calls during construction write anything.
    // createOrUpdateUsingJsonObject and copyOrUpdate pass false when wrapping an existing row, so
    // construction-time setter calls leave the stored values alone.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Every getter first calls checkIfValid on the Realm, which throws if that Realm can no longer
   * be used. It then reads the cell through the cached column index, so no lookup by name happens
   * per call.
   */
  @Override
  public long realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(long value) {
    // During construction the value is dropped, because the primary key is written when the row is
    // created by createObjectInternal or OsObjectBuilder. After construction any call throws, so
    // the id of a managed object cannot change.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // If the Realm is unusable, checkIfValid throws before the primary-key exception is reached.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public long realmGet$gadgetId() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.gadgetIdIndex);
  }

  /**
   * Shows the pattern all scalar setters follow. Under construction it writes only when defaults
   * are accepted, using the Table setter whose final true marks the value as a default. Otherwise
   * it writes through the Row, which needs an open write transaction.
   */
  @Override
  public void realmSet$gadgetId(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Goes through the Table with the row index, rather than the Row setter, because only the
      // Table form takes the default flag.
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.gadgetIdIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.gadgetIdIndex, value);
  }

  /**
   * May return null, because title is declared nullable (not REQUIRED) in
   * createExpectedObjectSchemaInfo.
   */
  @Override
  public String realmGet$title() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
  }

  /**
   * Null is written with setNull because the column is optional. The null/non-null split appears
   * in both the construction branch and the normal branch, and any change must be made in both.
   */
  @Override
  public void realmSet$title(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.titleIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }
  }

  @Override
  public boolean realmGet$isConditional() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isConditionalIndex);
  }

  /**
   * Same two-mode pattern as realmSet$gadgetId. The boolean column is required, so there is no
   * null case.
   */
  @Override
  public void realmSet$isConditional(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isConditionalIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isConditionalIndex, value);
  }

  @Override
  public boolean realmGet$isKeepAfterSubmit() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isKeepAfterSubmitIndex);
  }

  /**
   * Same two-mode write as the other boolean setters, on the isKeepAfterSubmit column.
   */
  @Override
  public void realmSet$isKeepAfterSubmit(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isKeepAfterSubmitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isKeepAfterSubmitIndex, value);
  }

  /**
   * Nullable string column, so the result can be null.
   */
  @Override
  public String realmGet$elementType() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.elementTypeIndex);
  }

  /**
   * Same null-aware two-mode write as realmSet$title, on the elementType column.
   */
  @Override
  public void realmSet$elementType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.elementTypeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.elementTypeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.elementTypeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.elementTypeIndex, value);
    }
  }

  @Override
  public boolean realmGet$isAddress() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAddressIndex);
  }

  /**
   * Same two-mode boolean write, on the isAddress column.
   */
  @Override
  public void realmSet$isAddress(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isAddressIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isAddressIndex, value);
  }

  @Override
  public boolean realmGet$isSenderEmail() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSenderEmailIndex);
  }

  /**
   * Same two-mode boolean write, on the isSenderEmail column.
   */
  @Override
  public void realmSet$isSenderEmail(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isSenderEmailIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isSenderEmailIndex, value);
  }

  @Override
  public boolean realmGet$isMandatory() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMandatoryIndex);
  }

  /**
   * Same two-mode boolean write, on the isMandatory column.
   */
  @Override
  public void realmSet$isMandatory(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isMandatoryIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isMandatoryIndex, value);
  }

  /**
   * Builds the RealmList wrapper over the row's masse OsList on first use and keeps it in
   * masseRealmList. The wrapper reads the stored list directly, so later changes made through the
   * setter or another proxy show through it without rebuilding.
   */
  @Override
  public RealmList<TitleObject> realmGet$masse() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (masseRealmList != null) {
      return masseRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.masseIndex);
      masseRealmList = new RealmList<TitleObject>(TitleObject.class, osList, proxyState.getRealm$realm());
      return masseRealmList;
    }
  }

  /**
   * Replaces the whole masse list. Under construction it returns early unless defaults are
   * accepted, and also when "masse" is excluded, which createOrUpdateUsingJsonObject arranges so
   * that the JSON array is applied afterwards instead.
   */
  @Override
  public void realmSet$masse(RealmList<TitleObject> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("masse")) {
        return;
      }
      // An unmanaged input list is rebuilt so that every unmanaged element is first copied into
      // the Realm with copyToRealm. Managed elements and null entries are carried over as they
      // are, because only managed rows have an index to store.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<TitleObject> original = value;
        value = new RealmList<TitleObject>();
        for (TitleObject item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Both modes reach this point, so the list write is shared by construction-time defaults and
    // normal updates.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.masseIndex);
    // When the sizes match, elements are overwritten in place with setRow instead of clearing the
    // list. For example, a stored [A,B] with a new value [C,A] gives setRow(0,C) then setRow(1,A).
    if (value != null && value.size() == osList.size()) {
      // Update all elements at once.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        TitleObject linkedObject = value.get(i);
        // Checks that each element is a valid managed object before the RealmObjectProxy cast
        // reads its row index.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // For any other size, the stored list is emptied and rebuilt with addRow in input order. A
      // null value stops right after the removal, which leaves the list empty rather than null.
      osList.removeAll();
      if (value == null) {
        return;
      }
      for (RealmModel linkedObject : value) {
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same caching as realmGet$masse, on the lastested column and its own cached field.
   */
  @Override
  public RealmList<TitleObject> realmGet$lastested() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (lastestedRealmList != null) {
      return lastestedRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lastestedIndex);
      lastestedRealmList = new RealmList<TitleObject>(TitleObject.class, osList, proxyState.getRealm$realm());
      return lastestedRealmList;
    }
  }

  /**
   * Same rules as realmSet$masse, on the lastested column. The excluded-field check uses the name
   * "lastested", which must match the name createOrUpdateUsingJsonObject adds.
   */
  @Override
  public void realmSet$lastested(RealmList<TitleObject> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("lastested")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<TitleObject> original = value;
        value = new RealmList<TitleObject>();
        for (TitleObject item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lastestedIndex);
    if (value != null && value.size() == osList.size()) {
      // Update all elements at once.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        TitleObject linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      for (RealmModel linkedObject : value) {
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same caching as realmGet$masse, on the tippsted column.
   */
  @Override
  public RealmList<TitleObject> realmGet$tippsted() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (tippstedRealmList != null) {
      return tippstedRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tippstedIndex);
      tippstedRealmList = new RealmList<TitleObject>(TitleObject.class, osList, proxyState.getRealm$realm());
      return tippstedRealmList;
    }
  }

  /**
   * Same rules as realmSet$masse, on the tippsted column, with "tippsted" as the excluded-field
   * name.
   */
  @Override
  public void realmSet$tippsted(RealmList<TitleObject> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("tippsted")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<TitleObject> original = value;
        value = new RealmList<TitleObject>();
        for (TitleObject item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tippstedIndex);
    if (value != null && value.size() == osList.size()) {
      // Update all elements at once.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        TitleObject linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      for (RealmModel linkedObject : value) {
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Nullable string column, so the result can be null.
   */
  @Override
  public String realmGet$titleHelp() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleHelpIndex);
  }

  /**
   * Same null-aware two-mode write as realmSet$title, on the titleHelp column.
   */
  @Override
  public void realmSet$titleHelp(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.titleHelpIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.titleHelpIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.titleHelpIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.titleHelpIndex, value);
    }
  }

  @Override
  public String realmGet$video_link() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.video_linkIndex);
  }

  /**
   * Same null-aware two-mode write, on the video_link column.
   */
  @Override
  public void realmSet$video_link(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.video_linkIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.video_linkIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.video_linkIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.video_linkIndex, value);
    }
  }

  @Override
  public String realmGet$wrong_answer_text() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.wrong_answer_textIndex);
  }

  /**
   * Same null-aware two-mode write, on the wrong_answer_text column.
   */
  @Override
  public void realmSet$wrong_answer_text(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.wrong_answer_textIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.wrong_answer_textIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.wrong_answer_textIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.wrong_answer_textIndex, value);
    }
  }

  /**
   * Returns null when the link is empty. Otherwise it asks the Realm for a Photo at the linked row
   * index with no excluded fields. Unlike the list getters nothing is cached, so every call goes
   * to the Realm again.
   */
  @Override
  public Photo realmGet$photo() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.photoIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(Photo.class, proxyState.getRow$realm().getLink(columnInfo.photoIndex), false, Collections.<String>emptyList());
  }

  /**
   * Under construction, an unmanaged Photo is first copied into the Realm so that it has a row
   * index, and the link is then written as a default. Disallowed defaults and an excluded "photo"
   * skip the write entirely.
   */
  @Override
  public void realmSet$photo(Photo value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("photo")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        value = realm.copyToRealm(value);
      }

      Row row = proxyState.getRow$realm();
      if (value == null) {
        // A null value clears the link instead of storing a row index.
        row.nullifyLink(columnInfo.photoIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.photoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    // Outside construction no copy is made, so a non-null value must already be a managed object
    // of this Realm for checkValidObject to pass.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.photoIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.photoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  /**
   * Stored as a 64-bit integer and narrowed to int here. The schema declares position as a
   * required INTEGER.
   */
  @Override
  public int realmGet$position() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.positionIndex);
  }

  /**
   * Same two-mode write as realmSet$gadgetId. The int widens to long for storage.
   */
  @Override
  public void realmSet$position(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.positionIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.positionIndex, value);
  }

  /**
   * Same caching as realmGet$masse, on the selectOptions column of FormEditorSelectOption links.
   */
  @Override
  public RealmList<FormEditorSelectOption> realmGet$selectOptions() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (selectOptionsRealmList != null) {
      return selectOptionsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.selectOptionsIndex);
      selectOptionsRealmList = new RealmList<FormEditorSelectOption>(FormEditorSelectOption.class, osList, proxyState.getRealm$realm());
      return selectOptionsRealmList;
    }
  }

  /**
   * Same replacement rules as realmSet$masse, for FormEditorSelectOption elements. Unmanaged
   * elements are copied in with copyToRealm only while the object is under construction.
   */
  @Override
  public void realmSet$selectOptions(RealmList<FormEditorSelectOption> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("selectOptions")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<FormEditorSelectOption> original = value;
        value = new RealmList<FormEditorSelectOption>();
        for (FormEditorSelectOption item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.selectOptionsIndex);
    if (value != null && value.size() == osList.size()) {
      // Update all elements at once.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        FormEditorSelectOption linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      for (RealmModel linkedObject : value) {
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same caching as realmGet$masse, on the locations column of FormEditorLocation links.
   */
  @Override
  public RealmList<FormEditorLocation> realmGet$locations() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (locationsRealmList != null) {
      return locationsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.locationsIndex);
      locationsRealmList = new RealmList<FormEditorLocation>(FormEditorLocation.class, osList, proxyState.getRealm$realm());
      return locationsRealmList;
    }
  }

  /**
   * Same replacement rules as realmSet$masse, for FormEditorLocation elements under the
   * excluded-field name "locations".
   */
  @Override
  public void realmSet$locations(RealmList<FormEditorLocation> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("locations")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<FormEditorLocation> original = value;
        value = new RealmList<FormEditorLocation>();
        for (FormEditorLocation item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.locationsIndex);
    if (value != null && value.size() == osList.size()) {
      // Update all elements at once.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        FormEditorLocation linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      for (RealmModel linkedObject : value) {
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same lookup as realmGet$photo: null for an empty link, otherwise a RealmObjectValue at the
   * linked row index that is fetched again on each call.
   */
  @Override
  public RealmObjectValue realmGet$objectValue() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.objectValueIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(RealmObjectValue.class, proxyState.getRow$realm().getLink(columnInfo.objectValueIndex), false, Collections.<String>emptyList());
  }

  /**
   * Same rules as realmSet$photo. Under construction an unmanaged value is copied in first.
   * Afterwards null clears the link and a non-null value must already be managed.
   */
  @Override
  public void realmSet$objectValue(RealmObjectValue value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("objectValue")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        value = realm.copyToRealm(value);
      }

      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.objectValueIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.objectValueIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.objectValueIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.objectValueIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @Override
  public String realmGet$value() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.valueIndex);
  }

  /**
   * Same null-aware two-mode write as realmSet$title, on the value column.
   */
  @Override
  public void realmSet$value(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.valueIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.valueIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.valueIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.valueIndex, value);
    }
  }

  /**
   * Describes the expected table with 21 persisted and 0 computed properties. Only id is the
   * primary key and indexed. gadgetId, the five booleans and position are required. The strings
   * are optional. Each link property names its target class, and OBJECT and LIST distinguish a
   * single link from a list.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmFormEditorItem", 21, 0);
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("gadgetId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("isConditional", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("isKeepAfterSubmit", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("elementType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("isAddress", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("isSenderEmail", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("isMandatory", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedLinkProperty("masse", RealmFieldType.LIST, "TitleObject");
    builder.addPersistedLinkProperty("lastested", RealmFieldType.LIST, "TitleObject");
    builder.addPersistedLinkProperty("tippsted", RealmFieldType.LIST, "TitleObject");
    builder.addPersistedProperty("titleHelp", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("video_link", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("wrong_answer_text", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedLinkProperty("photo", RealmFieldType.OBJECT, "Photo");
    builder.addPersistedProperty("position", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedLinkProperty("selectOptions", RealmFieldType.LIST, "FormEditorSelectOption");
    builder.addPersistedLinkProperty("locations", RealmFieldType.LIST, "FormEditorLocation");
    builder.addPersistedLinkProperty("objectValue", RealmFieldType.OBJECT, "RealmObjectValue");
    builder.addPersistedProperty("value", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    return builder.build();
  }

  /**
   * Returns the single description built when the class loaded.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column indexes against the given schema. The indexes depend on that schema, so a new
   * set is built on each call.
   */
  public static RealmFormEditorItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new RealmFormEditorItemColumnInfo(schemaInfo);
  }

  /**
   * Class name the schema and createExpectedObjectSchemaInfo use for this table.
   */
  public static String getSimpleClassName() {
    return "RealmFormEditorItem";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "RealmFormEditorItem";
  }

  /**
   * Imports one item from a JSONObject. With update true and a non-null id already in the table,
   * it wraps that row. Otherwise it creates a row with the JSON id, and throws if "id" is absent.
   * Fields are then set in a fixed order: missing keys leave the row alone, null for a required
   * field throws IllegalArgumentException, and nested objects are imported recursively with the
   * same update flag.
   */
  public static RealmFormEditorItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // Collects the link fields present in the JSON. Passing them to createObjectInternal makes
    // those setters skip construction-time defaults, and the JSON values are applied further down.
    // The capacity 7 equals the number of link fields.
    final List<String> excludeFields = new ArrayList<String>(7);
    com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(RealmFormEditorItem.class);
      RealmFormEditorItemColumnInfo columnInfo = (RealmFormEditorItemColumnInfo) realm.getSchema().getColumnInfo(RealmFormEditorItem.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = Table.NO_MATCH;
      // A JSON null id leaves rowIndex at NO_MATCH, so the code falls through to creating a new
      // object instead of updating.
      if (!json.isNull("id")) {
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        // try/finally clears the per-thread context even if the constructor throws, so a later
        // proxy cannot pick up this row by mistake.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // acceptDefaultValue is false here, so setter calls made while constructing the wrapper
          // leave the existing stored values in place.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmFormEditorItem.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached on every call with update false, and with update true when no row has this id.
    if (obj == null) {
      if (json.has("masse")) {
        excludeFields.add("masse");
      }
      if (json.has("lastested")) {
        excludeFields.add("lastested");
      }
      if (json.has("tippsted")) {
        excludeFields.add("tippsted");
      }
      if (json.has("photo")) {
        excludeFields.add("photo");
      }
      if (json.has("selectOptions")) {
        excludeFields.add("selectOptions");
      }
      if (json.has("locations")) {
        excludeFields.add("locations");
      }
      if (json.has("objectValue")) {
        excludeFields.add("objectValue");
      }
      // The id decides the new row's primary key. A JSON null is passed on as a null key, and a
      // missing key is rejected before any row is created.
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (io.realm.com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy) realm.createObjectInternal(RealmFormEditorItem.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy) realm.createObjectInternal(RealmFormEditorItem.class, json.getLong("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }

    // From here on the object is managed, so each realmSet$ call writes straight to the row inside
    // the caller's transaction.
    com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface) obj;
    // Required scalar pattern, also used for the booleans and position: a present null throws and
    // an absent key keeps the current value. An update therefore only touches the fields named in
    // the JSON.
    if (json.has("gadgetId")) {
      if (json.isNull("gadgetId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'gadgetId' to null.");
      } else {
        objProxy.realmSet$gadgetId((long) json.getLong("gadgetId"));
      }
    }
    // Optional string pattern: a JSON null stores null and a string stores its value.
    if (json.has("title")) {
      if (json.isNull("title")) {
        objProxy.realmSet$title(null);
      } else {
        objProxy.realmSet$title((String) json.getString("title"));
      }
    }
    if (json.has("isConditional")) {
      if (json.isNull("isConditional")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isConditional' to null.");
      } else {
        objProxy.realmSet$isConditional((boolean) json.getBoolean("isConditional"));
      }
    }
    if (json.has("isKeepAfterSubmit")) {
      if (json.isNull("isKeepAfterSubmit")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isKeepAfterSubmit' to null.");
      } else {
        objProxy.realmSet$isKeepAfterSubmit((boolean) json.getBoolean("isKeepAfterSubmit"));
      }
    }
    if (json.has("elementType")) {
      if (json.isNull("elementType")) {
        objProxy.realmSet$elementType(null);
      } else {
        objProxy.realmSet$elementType((String) json.getString("elementType"));
      }
    }
    if (json.has("isAddress")) {
      if (json.isNull("isAddress")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isAddress' to null.");
      } else {
        objProxy.realmSet$isAddress((boolean) json.getBoolean("isAddress"));
      }
    }
    if (json.has("isSenderEmail")) {
      if (json.isNull("isSenderEmail")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isSenderEmail' to null.");
      } else {
        objProxy.realmSet$isSenderEmail((boolean) json.getBoolean("isSenderEmail"));
      }
    }
    if (json.has("isMandatory")) {
      if (json.isNull("isMandatory")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isMandatory' to null.");
      } else {
        objProxy.realmSet$isMandatory((boolean) json.getBoolean("isMandatory"));
      }
    }
    // A JSON array replaces the list. The live list is cleared, then each element is created or
    // updated through the TitleObject importer and appended in array order. For example, "masse":
    // [a, b] leaves exactly two entries. A JSON null calls the setter with null, which empties the
    // list.
    if (json.has("masse")) {
      if (json.isNull("masse")) {
        objProxy.realmSet$masse(null);
      } else {
        // The getter result is a live list over the row, so clearing it removes the stored links
        // before the array's elements are added.
        objProxy.realmGet$masse().clear();
        JSONArray array = json.getJSONArray("masse");
        for (int i = 0; i < array.length(); i++) {
          TitleObject item = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$masse().add(item);
        }
      }
    }
    if (json.has("lastested")) {
      if (json.isNull("lastested")) {
        objProxy.realmSet$lastested(null);
      } else {
        objProxy.realmGet$lastested().clear();
        JSONArray array = json.getJSONArray("lastested");
        for (int i = 0; i < array.length(); i++) {
          TitleObject item = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$lastested().add(item);
        }
      }
    }
    if (json.has("tippsted")) {
      if (json.isNull("tippsted")) {
        objProxy.realmSet$tippsted(null);
      } else {
        objProxy.realmGet$tippsted().clear();
        JSONArray array = json.getJSONArray("tippsted");
        for (int i = 0; i < array.length(); i++) {
          TitleObject item = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$tippsted().add(item);
        }
      }
    }
    if (json.has("titleHelp")) {
      if (json.isNull("titleHelp")) {
        objProxy.realmSet$titleHelp(null);
      } else {
        objProxy.realmSet$titleHelp((String) json.getString("titleHelp"));
      }
    }
    if (json.has("video_link")) {
      if (json.isNull("video_link")) {
        objProxy.realmSet$video_link(null);
      } else {
        objProxy.realmSet$video_link((String) json.getString("video_link"));
      }
    }
    if (json.has("wrong_answer_text")) {
      if (json.isNull("wrong_answer_text")) {
        objProxy.realmSet$wrong_answer_text(null);
      } else {
        objProxy.realmSet$wrong_answer_text((String) json.getString("wrong_answer_text"));
      }
    }
    // The nested object is imported first (created or, with update, matched) and then linked. A
    // JSON null clears the link.
    if (json.has("photo")) {
      if (json.isNull("photo")) {
        objProxy.realmSet$photo(null);
      } else {
        Photo photoObj = com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("photo"), update);
        objProxy.realmSet$photo(photoObj);
      }
    }
    if (json.has("position")) {
      if (json.isNull("position")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
      } else {
        // getInt is used because position is an int field. A non-numeric value makes JSONObject
        // throw JSONException.
        objProxy.realmSet$position((int) json.getInt("position"));
      }
    }
    if (json.has("selectOptions")) {
      if (json.isNull("selectOptions")) {
        objProxy.realmSet$selectOptions(null);
      } else {
        objProxy.realmGet$selectOptions().clear();
        JSONArray array = json.getJSONArray("selectOptions");
        for (int i = 0; i < array.length(); i++) {
          FormEditorSelectOption item = com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$selectOptions().add(item);
        }
      }
    }
    if (json.has("locations")) {
      if (json.isNull("locations")) {
        objProxy.realmSet$locations(null);
      } else {
        objProxy.realmGet$locations().clear();
        JSONArray array = json.getJSONArray("locations");
        for (int i = 0; i < array.length(); i++) {
          FormEditorLocation item = com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$locations().add(item);
        }
      }
    }
    if (json.has("objectValue")) {
      if (json.isNull("objectValue")) {
        objProxy.realmSet$objectValue(null);
      } else {
        // Same import-then-link handling as photo, through the RealmObjectValue proxy.
        RealmObjectValue objectValueObj = com_lannoren_appmakerstorenative_data_gadget_item_RealmObjectValueRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("objectValue"), update);
        objProxy.realmSet$objectValue(objectValueObj);
      }
    }
    if (json.has("value")) {
      if (json.isNull("value")) {
        objProxy.realmSet$value(null);
      } else {
        objProxy.realmSet$value((String) json.getString("value"));
      }
    }
    // Returns the managed proxy that was either found or created above.
    return obj;
  }

  /**
   * Reads one item from a streaming JsonReader into an unmanaged RealmFormEditorItem and only at
   * the end copies it into the Realm with copyToRealm, so nothing is written until the whole
   * object has been read. There is no update mode. Unknown keys are skipped. A null id throws at
   * once, and a missing id throws after the object ends.
   */
  public static RealmFormEditorItem createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    boolean jsonHasPrimaryKey = false;
    // obj is a plain model instance, so the setters below fill an unmanaged object and do not
    // touch a row.
    final RealmFormEditorItem obj = new RealmFormEditorItem();
    com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // The null token is consumed before throwing so that the reader's position matches the
        // error being reported.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          objProxy.realmSet$id((long) reader.nextLong());
        }
        // Set only after a valid id has been read, because a null id has already thrown.
        jsonHasPrimaryKey = true;
      } else if (name.equals("gadgetId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'gadgetId' to null.");
        } else {
          objProxy.realmSet$gadgetId((long) reader.nextLong());
        }
      } else if (name.equals("title")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$title(null);
        } else {
          objProxy.realmSet$title((String) reader.nextString());
        }
      } else if (name.equals("isConditional")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isConditional' to null.");
        } else {
          objProxy.realmSet$isConditional((boolean) reader.nextBoolean());
        }
      } else if (name.equals("isKeepAfterSubmit")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isKeepAfterSubmit' to null.");
        } else {
          objProxy.realmSet$isKeepAfterSubmit((boolean) reader.nextBoolean());
        }
      } else if (name.equals("elementType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$elementType(null);
        } else {
          objProxy.realmSet$elementType((String) reader.nextString());
        }
      } else if (name.equals("isAddress")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isAddress' to null.");
        } else {
          objProxy.realmSet$isAddress((boolean) reader.nextBoolean());
        }
      } else if (name.equals("isSenderEmail")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isSenderEmail' to null.");
        } else {
          objProxy.realmSet$isSenderEmail((boolean) reader.nextBoolean());
        }
      } else if (name.equals("isMandatory")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isMandatory' to null.");
        } else {
          objProxy.realmSet$isMandatory((boolean) reader.nextBoolean());
        }
      } else if (name.equals("masse")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$masse(null);
        } else {
          objProxy.realmSet$masse(new RealmList<TitleObject>());
          reader.beginArray();
          while (reader.hasNext()) {
            TitleObject item = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$masse().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("lastested")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$lastested(null);
        } else {
          objProxy.realmSet$lastested(new RealmList<TitleObject>());
          reader.beginArray();
          while (reader.hasNext()) {
            TitleObject item = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$lastested().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("tippsted")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$tippsted(null);
        } else {
          objProxy.realmSet$tippsted(new RealmList<TitleObject>());
          reader.beginArray();
          while (reader.hasNext()) {
            TitleObject item = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$tippsted().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("titleHelp")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$titleHelp(null);
        } else {
          objProxy.realmSet$titleHelp((String) reader.nextString());
        }
      } else if (name.equals("video_link")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$video_link(null);
        } else {
          objProxy.realmSet$video_link((String) reader.nextString());
        }
      } else if (name.equals("wrong_answer_text")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$wrong_answer_text(null);
        } else {
          objProxy.realmSet$wrong_answer_text((String) reader.nextString());
        }
      } else if (name.equals("photo")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$photo(null);
        } else {
          // The nested object is read by the Photo stream importer from the reader's current
          // position and then attached to the unmanaged item.
          Photo photoObj = com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$photo(photoObj);
        }
      } else if (name.equals("position")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
        } else {
          objProxy.realmSet$position((int) reader.nextInt());
        }
      } else if (name.equals("selectOptions")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$selectOptions(null);
        } else {
          objProxy.realmSet$selectOptions(new RealmList<FormEditorSelectOption>());
          reader.beginArray();
          while (reader.hasNext()) {
            FormEditorSelectOption item = com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$selectOptions().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("locations")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$locations(null);
        } else {
          objProxy.realmSet$locations(new RealmList<FormEditorLocation>());
          reader.beginArray();
          while (reader.hasNext()) {
            FormEditorLocation item = com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$locations().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("objectValue")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$objectValue(null);
        } else {
          RealmObjectValue objectValueObj = com_lannoren_appmakerstorenative_data_gadget_item_RealmObjectValueRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$objectValue(objectValueObj);
        }
      } else if (name.equals("value")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$value(null);
        } else {
          objProxy.realmSet$value((String) reader.nextString());
        }
      } else {
        // Skips the value of any key this model does not know, so extra JSON fields are ignored
        // rather than rejected.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after the whole object is consumed, since "id" may appear anywhere among the
    // keys.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // The copy also brings the nested unmanaged lists and links into the Realm, through
    // copyOrUpdate and copy in this class.
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps an existing row in a new proxy. The per-thread context is filled with the row and the
   * column info for this class, the constructor picks it up through realm$injectObjectContext, and
   * the context is cleared. Defaults are not accepted, so the row keeps the values the builder
   * wrote.
   */
  private static com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmFormEditorItem.class), false, Collections.<String>emptyList());
    com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy obj = new com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Entry point for copying an object into this Realm. A managed object from the same file comes
   * back unchanged, and one from a Realm on another thread throws. Otherwise an earlier copy in
   * the cache is reused. With update true and the id found, the existing row is wrapped, cached
   * and overwritten by update. In every other case copy creates a new row.
   */
  public static RealmFormEditorItem copyOrUpdate(Realm realm, RealmFormEditorItemColumnInfo columnInfo, RealmFormEditorItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // Only managed proxies have a Realm here. Unmanaged objects skip this block and are copied.
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // Managed objects are tied to the thread of their Realm instance, so reading one from
        // another thread is refused.
        if (realm$realm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object already lives in this file. Objects from a different
        // file on the same thread fall through and are copied.
        if (realm$realm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache is keyed by source object, so an object referenced several times within one copy
    // maps to a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmFormEditorItem) cachedRealmObject;
    } else {
      RealmFormEditorItem realmObject = null;
      // canUpdate becomes false when no row has this id, which turns the update request into a
      // plain copy.
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.getTable(RealmFormEditorItem.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = table.findFirstLong(pkColumnIndex, ((com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface) object).realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
          canUpdate = false;
        } else {
          try {
            objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
            realmObject = new io.realm.com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy();
            // Cached before update runs, so nested references back to this object resolve to the
            // same row instead of recursing.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            objectContext.clear();
          }
        }
      }
      // Both branches receive the same cache and flags, so nested objects share the bookkeeping of
      // this call.
      return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row. The primary key, scalars and strings are staged in an OsObjectBuilder and
   * written at once with createNewObject, and the links are then filled through the new proxy's
   * setters. The update flag is not used for this row, only passed on to nested copyOrUpdate
   * calls.
   */
  public static RealmFormEditorItem copy(Realm realm, RealmFormEditorItemColumnInfo columnInfo, RealmFormEditorItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmFormEditorItem) cachedRealmObject;
    } else {
      com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface) newObject;
      Table table = realm.getTable(RealmFormEditorItem.class);
      // Any ImportFlag values in flags are handed to the builder together with the column range.
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

      // Add all non-"object reference" types from 'newObject' to the builder.
      builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
      builder.addInteger(columnInfo.gadgetIdIndex, realmObjectSource.realmGet$gadgetId());
      builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
      builder.addBoolean(columnInfo.isConditionalIndex, realmObjectSource.realmGet$isConditional());
      builder.addBoolean(columnInfo.isKeepAfterSubmitIndex, realmObjectSource.realmGet$isKeepAfterSubmit());
      builder.addString(columnInfo.elementTypeIndex, realmObjectSource.realmGet$elementType());
      builder.addBoolean(columnInfo.isAddressIndex, realmObjectSource.realmGet$isAddress());
      builder.addBoolean(columnInfo.isSenderEmailIndex, realmObjectSource.realmGet$isSenderEmail());
      builder.addBoolean(columnInfo.isMandatoryIndex, realmObjectSource.realmGet$isMandatory());
      builder.addString(columnInfo.titleHelpIndex, realmObjectSource.realmGet$titleHelp());
      builder.addString(columnInfo.video_linkIndex, realmObjectSource.realmGet$video_link());
      builder.addString(columnInfo.wrong_answer_textIndex, realmObjectSource.realmGet$wrong_answer_text());
      builder.addInteger(columnInfo.positionIndex, realmObjectSource.realmGet$position());
      builder.addString(columnInfo.valueIndex, realmObjectSource.realmGet$value());

      // Create the underlying object and cache it before setting any object/objectlist references
      com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
      // Caching here lets a nested object that refers back to newObject resolve to realmObjectCopy
      // instead of starting a second copy of it.
      cache.put(newObject, realmObjectCopy);

      // A null source list leaves the new row's list untouched. Otherwise the list is cleared and
      // each element appended: a cached copy is reused, and an uncached element is copied or
      // updated with the parent's update flag.
      RealmList<TitleObject> masseList = realmObjectSource.realmGet$masse();
      if (masseList != null) {
        RealmList<TitleObject> masseRealmList = realmObjectCopy.realmGet$masse();
        masseRealmList.clear();
        for (int i = 0; i < masseList.size(); i++) {
          TitleObject masseItem = masseList.get(i);
          // The cache lookup comes before copyOrUpdate, so a TitleObject that appears in masse,
          // lastested and tippsted is still copied only once.
          TitleObject cachemasse = (TitleObject) cache.get(masseItem);
          if (cachemasse != null) {
            masseRealmList.add(cachemasse);
          } else {
            masseRealmList.add(com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.TitleObjectColumnInfo) realm.getSchema().getColumnInfo(TitleObject.class), masseItem, update, cache, flags));
          }
        }
      }

      RealmList<TitleObject> lastestedList = realmObjectSource.realmGet$lastested();
      if (lastestedList != null) {
        RealmList<TitleObject> lastestedRealmList = realmObjectCopy.realmGet$lastested();
        lastestedRealmList.clear();
        for (int i = 0; i < lastestedList.size(); i++) {
          TitleObject lastestedItem = lastestedList.get(i);
          TitleObject cachelastested = (TitleObject) cache.get(lastestedItem);
          if (cachelastested != null) {
            lastestedRealmList.add(cachelastested);
          } else {
            lastestedRealmList.add(com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.TitleObjectColumnInfo) realm.getSchema().getColumnInfo(TitleObject.class), lastestedItem, update, cache, flags));
          }
        }
      }

      RealmList<TitleObject> tippstedList = realmObjectSource.realmGet$tippsted();
      if (tippstedList != null) {
        RealmList<TitleObject> tippstedRealmList = realmObjectCopy.realmGet$tippsted();
        tippstedRealmList.clear();
        for (int i = 0; i < tippstedList.size(); i++) {
          TitleObject tippstedItem = tippstedList.get(i);
          TitleObject cachetippsted = (TitleObject) cache.get(tippstedItem);
          if (cachetippsted != null) {
            tippstedRealmList.add(cachetippsted);
          } else {
            tippstedRealmList.add(com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.TitleObjectColumnInfo) realm.getSchema().getColumnInfo(TitleObject.class), tippstedItem, update, cache, flags));
          }
        }
      }

      // The photo link is always set. Null clears it, a cached copy is reused, and otherwise the
      // Photo goes through its own copyOrUpdate first.
      Photo photoObj = realmObjectSource.realmGet$photo();
      if (photoObj == null) {
        realmObjectCopy.realmSet$photo(null);
      } else {
        Photo cachephoto = (Photo) cache.get(photoObj);
        if (cachephoto != null) {
          realmObjectCopy.realmSet$photo(cachephoto);
        } else {
          realmObjectCopy.realmSet$photo(com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.PhotoColumnInfo) realm.getSchema().getColumnInfo(Photo.class), photoObj, update, cache, flags));
        }
      }

      // Same list handling as masse, delegating uncached elements to the FormEditorSelectOption
      // proxy.
      RealmList<FormEditorSelectOption> selectOptionsList = realmObjectSource.realmGet$selectOptions();
      if (selectOptionsList != null) {
        RealmList<FormEditorSelectOption> selectOptionsRealmList = realmObjectCopy.realmGet$selectOptions();
        selectOptionsRealmList.clear();
        for (int i = 0; i < selectOptionsList.size(); i++) {
          FormEditorSelectOption selectOptionsItem = selectOptionsList.get(i);
          FormEditorSelectOption cacheselectOptions = (FormEditorSelectOption) cache.get(selectOptionsItem);
          if (cacheselectOptions != null) {
            selectOptionsRealmList.add(cacheselectOptions);
          } else {
            selectOptionsRealmList.add(com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.FormEditorSelectOptionColumnInfo) realm.getSchema().getColumnInfo(FormEditorSelectOption.class), selectOptionsItem, update, cache, flags));
          }
        }
      }

      // Same list handling as masse, delegating uncached elements to the FormEditorLocation proxy.
      RealmList<FormEditorLocation> locationsList = realmObjectSource.realmGet$locations();
      if (locationsList != null) {
        RealmList<FormEditorLocation> locationsRealmList = realmObjectCopy.realmGet$locations();
        locationsRealmList.clear();
        for (int i = 0; i < locationsList.size(); i++) {
          FormEditorLocation locationsItem = locationsList.get(i);
          FormEditorLocation cachelocations = (FormEditorLocation) cache.get(locationsItem);
          if (cachelocations != null) {
            locationsRealmList.add(cachelocations);
          } else {
            locationsRealmList.add(com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.FormEditorLocationColumnInfo) realm.getSchema().getColumnInfo(FormEditorLocation.class), locationsItem, update, cache, flags));
          }
        }
      }

      // Same single-link handling as photo, delegating to the RealmObjectValue proxy.
      RealmObjectValue objectValueObj = realmObjectSource.realmGet$objectValue();
      if (objectValueObj == null) {
        realmObjectCopy.realmSet$objectValue(null);
      } else {
        RealmObjectValue cacheobjectValue = (RealmObjectValue) cache.get(objectValueObj);
        if (cacheobjectValue != null) {
          realmObjectCopy.realmSet$objectValue(cacheobjectValue);
        } else {
          realmObjectCopy.realmSet$objectValue(com_lannoren_appmakerstorenative_data_gadget_item_RealmObjectValueRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_RealmObjectValueRealmProxy.RealmObjectValueColumnInfo) realm.getSchema().getColumnInfo(RealmObjectValue.class), objectValueObj, update, cache, flags));
        }
      }

      return realmObjectCopy;
    }
  }

  /**
   * Writes one object straight into the table through native setters, without building a proxy,
   * and returns its row index. A managed object of this file just returns its own index. An
   * existing row with the same id throws a duplicate-primary-key exception, so insert never
   * overwrites. Null strings and links are left unwritten on the new row.
   */
  public static long insert(Realm realm, RealmFormEditorItem object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(RealmFormEditorItem.class);
    // The native table pointer is fetched once and passed to the static native setters below.
    long tableNativePtr = table.getNativePtr();
    RealmFormEditorItemColumnInfo columnInfo = (RealmFormEditorItemColumnInfo) realm.getSchema().getColumnInfo(RealmFormEditorItem.class);
    long pkColumnIndex = columnInfo.idIndex;
    com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface) object;
    long pkValue = realmObjectSource.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = (Object) pkValue;
    if (primaryKeyValue != null) {
      // Searches the primary-key column for the id. NO_MATCH means the key is free.
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmObjectSource.realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // Creates the row with its primary key already set, which is why id never goes through a
      // separate setter here.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObjectSource.realmGet$id());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before the links are written, so nested objects that point back here reuse this row
    // index instead of inserting a duplicate.
    cache.put(object, rowIndex);
    // Required scalars are always written. The final false means these are not default values.
    Table.nativeSetLong(tableNativePtr, columnInfo.gadgetIdIndex, rowIndex, realmObjectSource.realmGet$gadgetId(), false);
    String realmGet$title = realmObjectSource.realmGet$title();
    // A null title is skipped, leaving the new row's cell at whatever value the row was created
    // with.
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isConditionalIndex, rowIndex, realmObjectSource.realmGet$isConditional(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isKeepAfterSubmitIndex, rowIndex, realmObjectSource.realmGet$isKeepAfterSubmit(), false);
    String realmGet$elementType = realmObjectSource.realmGet$elementType();
    if (realmGet$elementType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.elementTypeIndex, rowIndex, realmGet$elementType, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddressIndex, rowIndex, realmObjectSource.realmGet$isAddress(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isSenderEmailIndex, rowIndex, realmObjectSource.realmGet$isSenderEmail(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, realmObjectSource.realmGet$isMandatory(), false);

    // The new row's list starts empty, so elements are only appended. A cached element is linked
    // by its row index, and any other element is inserted recursively through TitleObject's
    // insert.
    RealmList<TitleObject> masseList = realmObjectSource.realmGet$masse();
    if (masseList != null) {
      OsList masseOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masseIndex);
      for (TitleObject masseItem : masseList) {
        Long cacheItemIndexmasse = cache.get(masseItem);
        if (cacheItemIndexmasse == null) {
          cacheItemIndexmasse = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insert(realm, masseItem, cache);
        }
        masseOsList.addRow(cacheItemIndexmasse);
      }
    }

    // Same append-only list handling as masse, on lastested.
    RealmList<TitleObject> lastestedList = realmObjectSource.realmGet$lastested();
    if (lastestedList != null) {
      OsList lastestedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lastestedIndex);
      for (TitleObject lastestedItem : lastestedList) {
        Long cacheItemIndexlastested = cache.get(lastestedItem);
        if (cacheItemIndexlastested == null) {
          cacheItemIndexlastested = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insert(realm, lastestedItem, cache);
        }
        lastestedOsList.addRow(cacheItemIndexlastested);
      }
    }

    // Same append-only list handling as masse, on tippsted.
    RealmList<TitleObject> tippstedList = realmObjectSource.realmGet$tippsted();
    if (tippstedList != null) {
      OsList tippstedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tippstedIndex);
      for (TitleObject tippstedItem : tippstedList) {
        Long cacheItemIndextippsted = cache.get(tippstedItem);
        if (cacheItemIndextippsted == null) {
          cacheItemIndextippsted = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insert(realm, tippstedItem, cache);
        }
        tippstedOsList.addRow(cacheItemIndextippsted);
      }
    }
    String realmGet$titleHelp = realmObjectSource.realmGet$titleHelp();
    if (realmGet$titleHelp != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleHelpIndex, rowIndex, realmGet$titleHelp, false);
    }
    String realmGet$video_link = realmObjectSource.realmGet$video_link();
    if (realmGet$video_link != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.video_linkIndex, rowIndex, realmGet$video_link, false);
    }
    String realmGet$wrong_answer_text = realmObjectSource.realmGet$wrong_answer_text();
    if (realmGet$wrong_answer_text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.wrong_answer_textIndex, rowIndex, realmGet$wrong_answer_text, false);
    }

    // The photo link is written only when there is a Photo. A cached row index is reused,
    // otherwise the Photo is inserted first.
    Photo photoObj = realmObjectSource.realmGet$photo();
    if (photoObj != null) {
      Long cachephoto = cache.get(photoObj);
      if (cachephoto == null) {
        cachephoto = com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.insert(realm, photoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.photoIndex, rowIndex, cachephoto, false);
    }
    // position widens from int to long for the native setter.
    Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, realmObjectSource.realmGet$position(), false);

    // Same append-only list handling, with FormEditorSelectOption's insert for uncached elements.
    RealmList<FormEditorSelectOption> selectOptionsList = realmObjectSource.realmGet$selectOptions();
    if (selectOptionsList != null) {
      OsList selectOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.selectOptionsIndex);
      for (FormEditorSelectOption selectOptionsItem : selectOptionsList) {
        Long cacheItemIndexselectOptions = cache.get(selectOptionsItem);
        if (cacheItemIndexselectOptions == null) {
          cacheItemIndexselectOptions = com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.insert(realm, selectOptionsItem, cache);
        }
        selectOptionsOsList.addRow(cacheItemIndexselectOptions);
      }
    }

    // Same append-only list handling, with FormEditorLocation's insert for uncached elements.
    RealmList<FormEditorLocation> locationsList = realmObjectSource.realmGet$locations();
    if (locationsList != null) {
      OsList locationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.locationsIndex);
      for (FormEditorLocation locationsItem : locationsList) {
        Long cacheItemIndexlocations = cache.get(locationsItem);
        if (cacheItemIndexlocations == null) {
          cacheItemIndexlocations = com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.insert(realm, locationsItem, cache);
        }
        locationsOsList.addRow(cacheItemIndexlocations);
      }
    }

    // Same as photo: the link is set only for a non-null value, inserting the RealmObjectValue
    // first when it is not cached.
    RealmObjectValue objectValueObj = realmObjectSource.realmGet$objectValue();
    if (objectValueObj != null) {
      Long cacheobjectValue = cache.get(objectValueObj);
      if (cacheobjectValue == null) {
        cacheobjectValue = com_lannoren_appmakerstorenative_data_gadget_item_RealmObjectValueRealmProxy.insert(realm, objectValueObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.objectValueIndex, rowIndex, cacheobjectValue, false);
    }
    String realmGet$value = realmObjectSource.realmGet$value();
    if (realmGet$value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
    }
    return rowIndex;
  }

  /**
   * Bulk insert for an iterator of items. The table, native pointer and column info are looked up
   * once for the whole batch. Cached objects are skipped, managed objects of this file are only
   * recorded, and every other object is written as in the single-object insert, including the
   * duplicate-key exception.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmFormEditorItem.class);
    long tableNativePtr = table.getNativePtr();
    RealmFormEditorItemColumnInfo columnInfo = (RealmFormEditorItemColumnInfo) realm.getSchema().getColumnInfo(RealmFormEditorItem.class);
    long pkColumnIndex = columnInfo.idIndex;
    RealmFormEditorItem object = null;
    while (objects.hasNext()) {
      object = (RealmFormEditorItem) objects.next();
      // Skipping cached objects means an item that appears twice in the iterator, or was already
      // inserted as a child of an earlier item, is written only once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy objectProxy = (RealmObjectProxy) object;
          if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A managed object of this file is not written again; its existing row index is
            // recorded so later links can point at it.
            cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface) object;
        long pkValue = realmObjectSource.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = (Object) pkValue;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmObjectSource.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObjectSource.realmGet$id());
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.gadgetIdIndex, rowIndex, realmObjectSource.realmGet$gadgetId(), false);
        String realmGet$title = realmObjectSource.realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isConditionalIndex, rowIndex, realmObjectSource.realmGet$isConditional(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isKeepAfterSubmitIndex, rowIndex, realmObjectSource.realmGet$isKeepAfterSubmit(), false);
        String realmGet$elementType = realmObjectSource.realmGet$elementType();
        if (realmGet$elementType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.elementTypeIndex, rowIndex, realmGet$elementType, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddressIndex, rowIndex, realmObjectSource.realmGet$isAddress(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSenderEmailIndex, rowIndex, realmObjectSource.realmGet$isSenderEmail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, realmObjectSource.realmGet$isMandatory(), false);

        RealmList<TitleObject> masseList = realmObjectSource.realmGet$masse();
        if (masseList != null) {
          OsList masseOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masseIndex);
          for (TitleObject masseItem : masseList) {
            Long cacheItemIndexmasse = cache.get(masseItem);
            if (cacheItemIndexmasse == null) {
              cacheItemIndexmasse = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insert(realm, masseItem, cache);
            }
            masseOsList.addRow(cacheItemIndexmasse);
          }
        }

        RealmList<TitleObject> lastestedList = realmObjectSource.realmGet$lastested();
        if (lastestedList != null) {
          OsList lastestedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lastestedIndex);
          for (TitleObject lastestedItem : lastestedList) {
            Long cacheItemIndexlastested = cache.get(lastestedItem);
            if (cacheItemIndexlastested == null) {
              cacheItemIndexlastested = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insert(realm, lastestedItem, cache);
            }
            lastestedOsList.addRow(cacheItemIndexlastested);
          }
        }

        RealmList<TitleObject> tippstedList = realmObjectSource.realmGet$tippsted();
        if (tippstedList != null) {
          OsList tippstedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tippstedIndex);
          for (TitleObject tippstedItem : tippstedList) {
            Long cacheItemIndextippsted = cache.get(tippstedItem);
            if (cacheItemIndextippsted == null) {
              cacheItemIndextippsted = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insert(realm, tippstedItem, cache);
            }
            tippstedOsList.addRow(cacheItemIndextippsted);
          }
        }
        String realmGet$titleHelp = realmObjectSource.realmGet$titleHelp();
        if (realmGet$titleHelp != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleHelpIndex, rowIndex, realmGet$titleHelp, false);
        }
        String realmGet$video_link = realmObjectSource.realmGet$video_link();
        if (realmGet$video_link != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.video_linkIndex, rowIndex, realmGet$video_link, false);
        }
        String realmGet$wrong_answer_text = realmObjectSource.realmGet$wrong_answer_text();
        if (realmGet$wrong_answer_text != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.wrong_answer_textIndex, rowIndex, realmGet$wrong_answer_text, false);
        }

        Photo photoObj = realmObjectSource.realmGet$photo();
        if (photoObj != null) {
          Long cachephoto = cache.get(photoObj);
          if (cachephoto == null) {
            cachephoto = com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.insert(realm, photoObj, cache);
          }
          // Same link write as the single-object insert, made through the Table instance method
          // rather than the static native call.
          table.setLink(columnInfo.photoIndex, rowIndex, cachephoto, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, realmObjectSource.realmGet$position(), false);

        RealmList<FormEditorSelectOption> selectOptionsList = realmObjectSource.realmGet$selectOptions();
        if (selectOptionsList != null) {
          OsList selectOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.selectOptionsIndex);
          for (FormEditorSelectOption selectOptionsItem : selectOptionsList) {
            Long cacheItemIndexselectOptions = cache.get(selectOptionsItem);
            if (cacheItemIndexselectOptions == null) {
              cacheItemIndexselectOptions = com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.insert(realm, selectOptionsItem, cache);
            }
            selectOptionsOsList.addRow(cacheItemIndexselectOptions);
          }
        }

        RealmList<FormEditorLocation> locationsList = realmObjectSource.realmGet$locations();
        if (locationsList != null) {
          OsList locationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.locationsIndex);
          for (FormEditorLocation locationsItem : locationsList) {
            Long cacheItemIndexlocations = cache.get(locationsItem);
            if (cacheItemIndexlocations == null) {
              cacheItemIndexlocations = com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.insert(realm, locationsItem, cache);
            }
            locationsOsList.addRow(cacheItemIndexlocations);
          }
        }

        RealmObjectValue objectValueObj = realmObjectSource.realmGet$objectValue();
        if (objectValueObj != null) {
          Long cacheobjectValue = cache.get(objectValueObj);
          if (cacheobjectValue == null) {
            cacheobjectValue = com_lannoren_appmakerstorenative_data_gadget_item_RealmObjectValueRealmProxy.insert(realm, objectValueObj, cache);
          }
          table.setLink(columnInfo.objectValueIndex, rowIndex, cacheobjectValue, false);
        }
        String realmGet$value = realmObjectSource.realmGet$value();
        if (realmGet$value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        }
      }
    }
  }

  /**
   * Like insert, but an existing row with the same id is reused and overwritten instead of raising
   * an error. Because that row may hold old data, nulls are written explicitly: null strings
   * become null cells, null links are cleared, and lists are rewritten even when the source list
   * is null.
   */
  public static long insertOrUpdate(Realm realm, RealmFormEditorItem object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(RealmFormEditorItem.class);
    long tableNativePtr = table.getNativePtr();
    RealmFormEditorItemColumnInfo columnInfo = (RealmFormEditorItemColumnInfo) realm.getSchema().getColumnInfo(RealmFormEditorItem.class);
    long pkColumnIndex = columnInfo.idIndex;
    com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface) object;
    long rowIndex = Table.NO_MATCH;
    long pkValue = realmObjectSource.realmGet$id();
    Object primaryKeyValue = (Object) pkValue;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmObjectSource.realmGet$id());
    }
    // No duplicate check here. A found row is kept and every column below overwrites it.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObjectSource.realmGet$id());
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.gadgetIdIndex, rowIndex, realmObjectSource.realmGet$gadgetId(), false);
    String realmGet$title = realmObjectSource.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    } else {
      // Clears any earlier title on a reused row. Without this, a null in the source would leave
      // the old value behind.
      Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isConditionalIndex, rowIndex, realmObjectSource.realmGet$isConditional(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isKeepAfterSubmitIndex, rowIndex, realmObjectSource.realmGet$isKeepAfterSubmit(), false);
    String realmGet$elementType = realmObjectSource.realmGet$elementType();
    if (realmGet$elementType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.elementTypeIndex, rowIndex, realmGet$elementType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.elementTypeIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddressIndex, rowIndex, realmObjectSource.realmGet$isAddress(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isSenderEmailIndex, rowIndex, realmObjectSource.realmGet$isSenderEmail(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, realmObjectSource.realmGet$isMandatory(), false);

    // If the source list has the same length as the stored one, entries are replaced in place with
    // setRow. Otherwise the stored list is emptied and refilled. For example, stored [x,y,z] and
    // source [p,q] give removeAll, then addRow p and addRow q. A null source list leaves the list
    // empty.
    OsList masseOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masseIndex);
    RealmList<TitleObject> masseList = realmObjectSource.realmGet$masse();
    if (masseList != null && masseList.size() == masseOsList.size()) {
      int objects = masseList.size();
      for (int i = 0; i < objects; i++) {
        TitleObject masseItem = masseList.get(i);
        Long cacheItemIndexmasse = cache.get(masseItem);
        if (cacheItemIndexmasse == null) {
          // Uncached children go through insertOrUpdate of their own proxy, so the whole graph
          // follows the same insert-or-overwrite rule.
          cacheItemIndexmasse = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insertOrUpdate(realm, masseItem, cache);
        }
        masseOsList.setRow(i, cacheItemIndexmasse);
      }
    } else {
      masseOsList.removeAll();
      if (masseList != null) {
        for (TitleObject masseItem : masseList) {
          Long cacheItemIndexmasse = cache.get(masseItem);
          if (cacheItemIndexmasse == null) {
            cacheItemIndexmasse = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insertOrUpdate(realm, masseItem, cache);
          }
          masseOsList.addRow(cacheItemIndexmasse);
        }
      }
    }

    // Same in-place or rebuild rule as masse, on lastested.
    OsList lastestedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lastestedIndex);
    RealmList<TitleObject> lastestedList = realmObjectSource.realmGet$lastested();
    if (lastestedList != null && lastestedList.size() == lastestedOsList.size()) {
      int objects = lastestedList.size();
      for (int i = 0; i < objects; i++) {
        TitleObject lastestedItem = lastestedList.get(i);
        Long cacheItemIndexlastested = cache.get(lastestedItem);
        if (cacheItemIndexlastested == null) {
          cacheItemIndexlastested = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insertOrUpdate(realm, lastestedItem, cache);
        }
        lastestedOsList.setRow(i, cacheItemIndexlastested);
      }
    } else {
      lastestedOsList.removeAll();
      if (lastestedList != null) {
        for (TitleObject lastestedItem : lastestedList) {
          Long cacheItemIndexlastested = cache.get(lastestedItem);
          if (cacheItemIndexlastested == null) {
            cacheItemIndexlastested = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insertOrUpdate(realm, lastestedItem, cache);
          }
          lastestedOsList.addRow(cacheItemIndexlastested);
        }
      }
    }

    // Same in-place or rebuild rule as masse, on tippsted.
    OsList tippstedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tippstedIndex);
    RealmList<TitleObject> tippstedList = realmObjectSource.realmGet$tippsted();
    if (tippstedList != null && tippstedList.size() == tippstedOsList.size()) {
      int objects = tippstedList.size();
      for (int i = 0; i < objects; i++) {
        TitleObject tippstedItem = tippstedList.get(i);
        Long cacheItemIndextippsted = cache.get(tippstedItem);
        if (cacheItemIndextippsted == null) {
          cacheItemIndextippsted = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insertOrUpdate(realm, tippstedItem, cache);
        }
        tippstedOsList.setRow(i, cacheItemIndextippsted);
      }
    } else {
      tippstedOsList.removeAll();
      if (tippstedList != null) {
        for (TitleObject tippstedItem : tippstedList) {
          Long cacheItemIndextippsted = cache.get(tippstedItem);
          if (cacheItemIndextippsted == null) {
            cacheItemIndextippsted = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insertOrUpdate(realm, tippstedItem, cache);
          }
          tippstedOsList.addRow(cacheItemIndextippsted);
        }
      }
    }

    String realmGet$titleHelp = realmObjectSource.realmGet$titleHelp();
    if (realmGet$titleHelp != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleHelpIndex, rowIndex, realmGet$titleHelp, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleHelpIndex, rowIndex, false);
    }
    String realmGet$video_link = realmObjectSource.realmGet$video_link();
    if (realmGet$video_link != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.video_linkIndex, rowIndex, realmGet$video_link, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.video_linkIndex, rowIndex, false);
    }
    String realmGet$wrong_answer_text = realmObjectSource.realmGet$wrong_answer_text();
    if (realmGet$wrong_answer_text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.wrong_answer_textIndex, rowIndex, realmGet$wrong_answer_text, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.wrong_answer_textIndex, rowIndex, false);
    }

    // A Photo is linked after being inserted or updated when not cached. A null photo clears any
    // link left on a reused row.
    Photo photoObj = realmObjectSource.realmGet$photo();
    if (photoObj != null) {
      Long cachephoto = cache.get(photoObj);
      if (cachephoto == null) {
        cachephoto = com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.insertOrUpdate(realm, photoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.photoIndex, rowIndex, cachephoto, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.photoIndex, rowIndex);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, realmObjectSource.realmGet$position(), false);

    // Same in-place or rebuild rule, with FormEditorSelectOption's insertOrUpdate for children.
    OsList selectOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.selectOptionsIndex);
    RealmList<FormEditorSelectOption> selectOptionsList = realmObjectSource.realmGet$selectOptions();
    if (selectOptionsList != null && selectOptionsList.size() == selectOptionsOsList.size()) {
      int objects = selectOptionsList.size();
      for (int i = 0; i < objects; i++) {
        FormEditorSelectOption selectOptionsItem = selectOptionsList.get(i);
        Long cacheItemIndexselectOptions = cache.get(selectOptionsItem);
        if (cacheItemIndexselectOptions == null) {
          cacheItemIndexselectOptions = com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.insertOrUpdate(realm, selectOptionsItem, cache);
        }
        selectOptionsOsList.setRow(i, cacheItemIndexselectOptions);
      }
    } else {
      selectOptionsOsList.removeAll();
      if (selectOptionsList != null) {
        for (FormEditorSelectOption selectOptionsItem : selectOptionsList) {
          Long cacheItemIndexselectOptions = cache.get(selectOptionsItem);
          if (cacheItemIndexselectOptions == null) {
            cacheItemIndexselectOptions = com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.insertOrUpdate(realm, selectOptionsItem, cache);
          }
          selectOptionsOsList.addRow(cacheItemIndexselectOptions);
        }
      }
    }

    // Same in-place or rebuild rule, with FormEditorLocation's insertOrUpdate for children.
    OsList locationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.locationsIndex);
    RealmList<FormEditorLocation> locationsList = realmObjectSource.realmGet$locations();
    if (locationsList != null && locationsList.size() == locationsOsList.size()) {
      int objects = locationsList.size();
      for (int i = 0; i < objects; i++) {
        FormEditorLocation locationsItem = locationsList.get(i);
        Long cacheItemIndexlocations = cache.get(locationsItem);
        if (cacheItemIndexlocations == null) {
          cacheItemIndexlocations = com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.insertOrUpdate(realm, locationsItem, cache);
        }
        locationsOsList.setRow(i, cacheItemIndexlocations);
      }
    } else {
      locationsOsList.removeAll();
      if (locationsList != null) {
        for (FormEditorLocation locationsItem : locationsList) {
          Long cacheItemIndexlocations = cache.get(locationsItem);
          if (cacheItemIndexlocations == null) {
            cacheItemIndexlocations = com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.insertOrUpdate(realm, locationsItem, cache);
          }
          locationsOsList.addRow(cacheItemIndexlocations);
        }
      }
    }

    // Same as photo: link the inserted or updated RealmObjectValue, or clear the link when the
    // source has none.
    RealmObjectValue objectValueObj = realmObjectSource.realmGet$objectValue();
    if (objectValueObj != null) {
      Long cacheobjectValue = cache.get(objectValueObj);
      if (cacheobjectValue == null) {
        cacheobjectValue = com_lannoren_appmakerstorenative_data_gadget_item_RealmObjectValueRealmProxy.insertOrUpdate(realm, objectValueObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.objectValueIndex, rowIndex, cacheobjectValue, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.objectValueIndex, rowIndex);
    }
    String realmGet$value = realmObjectSource.realmGet$value();
    if (realmGet$value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk insertOrUpdate for an iterator. The table data is looked up once, cached objects are
   * skipped, and managed objects of this file are only recorded. Every other item is found by id
   * or created, then fully overwritten, with nulls and lists handled as in the single-object
   * insertOrUpdate.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmFormEditorItem.class);
    long tableNativePtr = table.getNativePtr();
    RealmFormEditorItemColumnInfo columnInfo = (RealmFormEditorItemColumnInfo) realm.getSchema().getColumnInfo(RealmFormEditorItem.class);
    long pkColumnIndex = columnInfo.idIndex;
    RealmFormEditorItem object = null;
    while (objects.hasNext()) {
      object = (RealmFormEditorItem) objects.next();
      // An item already in the cache was written earlier in this batch or as someone's child, so
      // it is not written again.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy objectProxy = (RealmObjectProxy) object;
          if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        long pkValue = realmObjectSource.realmGet$id();
        Object primaryKeyValue = (Object) pkValue;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmObjectSource.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObjectSource.realmGet$id());
        }
        // Cached before the links are processed, so a child that refers back to this item resolves
        // to rowIndex.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.gadgetIdIndex, rowIndex, realmObjectSource.realmGet$gadgetId(), false);
        String realmGet$title = realmObjectSource.realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isConditionalIndex, rowIndex, realmObjectSource.realmGet$isConditional(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isKeepAfterSubmitIndex, rowIndex, realmObjectSource.realmGet$isKeepAfterSubmit(), false);
        String realmGet$elementType = realmObjectSource.realmGet$elementType();
        if (realmGet$elementType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.elementTypeIndex, rowIndex, realmGet$elementType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.elementTypeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAddressIndex, rowIndex, realmObjectSource.realmGet$isAddress(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSenderEmailIndex, rowIndex, realmObjectSource.realmGet$isSenderEmail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, realmObjectSource.realmGet$isMandatory(), false);

        OsList masseOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masseIndex);
        RealmList<TitleObject> masseList = realmObjectSource.realmGet$masse();
        if (masseList != null && masseList.size() == masseOsList.size()) {
          // Named objectsCount because objects already names the iterator parameter.
          int objectsCount = masseList.size();
          for (int i = 0; i < objectsCount; i++) {
            TitleObject masseItem = masseList.get(i);
            Long cacheItemIndexmasse = cache.get(masseItem);
            if (cacheItemIndexmasse == null) {
              cacheItemIndexmasse = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insertOrUpdate(realm, masseItem, cache);
            }
            masseOsList.setRow(i, cacheItemIndexmasse);
          }
        } else {
          masseOsList.removeAll();
          if (masseList != null) {
            for (TitleObject masseItem : masseList) {
              Long cacheItemIndexmasse = cache.get(masseItem);
              if (cacheItemIndexmasse == null) {
                cacheItemIndexmasse = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insertOrUpdate(realm, masseItem, cache);
              }
              masseOsList.addRow(cacheItemIndexmasse);
            }
          }
        }

        OsList lastestedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lastestedIndex);
        RealmList<TitleObject> lastestedList = realmObjectSource.realmGet$lastested();
        if (lastestedList != null && lastestedList.size() == lastestedOsList.size()) {
          int objectsCount = lastestedList.size();
          for (int i = 0; i < objectsCount; i++) {
            TitleObject lastestedItem = lastestedList.get(i);
            Long cacheItemIndexlastested = cache.get(lastestedItem);
            if (cacheItemIndexlastested == null) {
              cacheItemIndexlastested = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insertOrUpdate(realm, lastestedItem, cache);
            }
            lastestedOsList.setRow(i, cacheItemIndexlastested);
          }
        } else {
          lastestedOsList.removeAll();
          if (lastestedList != null) {
            for (TitleObject lastestedItem : lastestedList) {
              Long cacheItemIndexlastested = cache.get(lastestedItem);
              if (cacheItemIndexlastested == null) {
                cacheItemIndexlastested = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insertOrUpdate(realm, lastestedItem, cache);
              }
              lastestedOsList.addRow(cacheItemIndexlastested);
            }
          }
        }

        OsList tippstedOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tippstedIndex);
        RealmList<TitleObject> tippstedList = realmObjectSource.realmGet$tippsted();
        if (tippstedList != null && tippstedList.size() == tippstedOsList.size()) {
          int objectsCount = tippstedList.size();
          for (int i = 0; i < objectsCount; i++) {
            TitleObject tippstedItem = tippstedList.get(i);
            Long cacheItemIndextippsted = cache.get(tippstedItem);
            if (cacheItemIndextippsted == null) {
              cacheItemIndextippsted = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insertOrUpdate(realm, tippstedItem, cache);
            }
            tippstedOsList.setRow(i, cacheItemIndextippsted);
          }
        } else {
          tippstedOsList.removeAll();
          if (tippstedList != null) {
            for (TitleObject tippstedItem : tippstedList) {
              Long cacheItemIndextippsted = cache.get(tippstedItem);
              if (cacheItemIndextippsted == null) {
                cacheItemIndextippsted = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.insertOrUpdate(realm, tippstedItem, cache);
              }
              tippstedOsList.addRow(cacheItemIndextippsted);
            }
          }
        }

        String realmGet$titleHelp = realmObjectSource.realmGet$titleHelp();
        if (realmGet$titleHelp != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleHelpIndex, rowIndex, realmGet$titleHelp, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.titleHelpIndex, rowIndex, false);
        }
        String realmGet$video_link = realmObjectSource.realmGet$video_link();
        if (realmGet$video_link != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.video_linkIndex, rowIndex, realmGet$video_link, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.video_linkIndex, rowIndex, false);
        }
        String realmGet$wrong_answer_text = realmObjectSource.realmGet$wrong_answer_text();
        if (realmGet$wrong_answer_text != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.wrong_answer_textIndex, rowIndex, realmGet$wrong_answer_text, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.wrong_answer_textIndex, rowIndex, false);
        }

        Photo photoObj = realmObjectSource.realmGet$photo();
        if (photoObj != null) {
          Long cachephoto = cache.get(photoObj);
          if (cachephoto == null) {
            cachephoto = com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.insertOrUpdate(realm, photoObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.photoIndex, rowIndex, cachephoto, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.photoIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, realmObjectSource.realmGet$position(), false);

        OsList selectOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.selectOptionsIndex);
        RealmList<FormEditorSelectOption> selectOptionsList = realmObjectSource.realmGet$selectOptions();
        if (selectOptionsList != null && selectOptionsList.size() == selectOptionsOsList.size()) {
          int objectsCount = selectOptionsList.size();
          for (int i = 0; i < objectsCount; i++) {
            FormEditorSelectOption selectOptionsItem = selectOptionsList.get(i);
            Long cacheItemIndexselectOptions = cache.get(selectOptionsItem);
            if (cacheItemIndexselectOptions == null) {
              cacheItemIndexselectOptions = com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.insertOrUpdate(realm, selectOptionsItem, cache);
            }
            selectOptionsOsList.setRow(i, cacheItemIndexselectOptions);
          }
        } else {
          selectOptionsOsList.removeAll();
          if (selectOptionsList != null) {
            for (FormEditorSelectOption selectOptionsItem : selectOptionsList) {
              Long cacheItemIndexselectOptions = cache.get(selectOptionsItem);
              if (cacheItemIndexselectOptions == null) {
                cacheItemIndexselectOptions = com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.insertOrUpdate(realm, selectOptionsItem, cache);
              }
              selectOptionsOsList.addRow(cacheItemIndexselectOptions);
            }
          }
        }

        OsList locationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.locationsIndex);
        RealmList<FormEditorLocation> locationsList = realmObjectSource.realmGet$locations();
        if (locationsList != null && locationsList.size() == locationsOsList.size()) {
          int objectsCount = locationsList.size();
          for (int i = 0; i < objectsCount; i++) {
            FormEditorLocation locationsItem = locationsList.get(i);
            Long cacheItemIndexlocations = cache.get(locationsItem);
            if (cacheItemIndexlocations == null) {
              cacheItemIndexlocations = com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.insertOrUpdate(realm, locationsItem, cache);
            }
            locationsOsList.setRow(i, cacheItemIndexlocations);
          }
        } else {
          locationsOsList.removeAll();
          if (locationsList != null) {
            for (FormEditorLocation locationsItem : locationsList) {
              Long cacheItemIndexlocations = cache.get(locationsItem);
              if (cacheItemIndexlocations == null) {
                cacheItemIndexlocations = com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.insertOrUpdate(realm, locationsItem, cache);
              }
              locationsOsList.addRow(cacheItemIndexlocations);
            }
          }
        }

        RealmObjectValue objectValueObj = realmObjectSource.realmGet$objectValue();
        if (objectValueObj != null) {
          Long cacheobjectValue = cache.get(objectValueObj);
          if (cacheobjectValue == null) {
            cacheobjectValue = com_lannoren_appmakerstorenative_data_gadget_item_RealmObjectValueRealmProxy.insertOrUpdate(realm, objectValueObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.objectValueIndex, rowIndex, cacheobjectValue, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.objectValueIndex, rowIndex);
        }
        String realmGet$value = realmObjectSource.realmGet$value();
        if (realmGet$value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed item, following links up to maxDepth levels. The cache
   * keeps each managed object's copy and the shallowest depth at which it was seen. A repeat at
   * the same or a deeper depth returns the existing copy, while a shallower repeat refills it so
   * links cut at the deeper level get filled in.
   */
  public static RealmFormEditorItem createDetachedCopy(RealmFormEditorItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null past the depth limit or for a null source, so links beyond maxDepth come out as
    // null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmFormEditorItem unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new RealmFormEditorItem();
      // Cached before the fields are filled, so a cycle that leads back to realmObject returns
      // this copy instead of recursing.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmFormEditorItem)cachedObject.object;
      }
      unmanagedObject = (RealmFormEditorItem)cachedObject.object;
      // The copy is reused and its minimum depth lowered. The fields below are then rewritten with
      // the deeper reach this shallower visit allows.
      cachedObject.minDepth = currentDepth;
    }
    com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface unmanagedCopy = (com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface) unmanagedObject;
    com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface realmSource = (com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface) realmObject;
    // The target is unmanaged, so setting id here just stores the value and does not hit the
    // primary-key check of the managed setter.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$gadgetId(realmSource.realmGet$gadgetId());
    unmanagedCopy.realmSet$title(realmSource.realmGet$title());
    unmanagedCopy.realmSet$isConditional(realmSource.realmGet$isConditional());
    unmanagedCopy.realmSet$isKeepAfterSubmit(realmSource.realmGet$isKeepAfterSubmit());
    unmanagedCopy.realmSet$elementType(realmSource.realmGet$elementType());
    unmanagedCopy.realmSet$isAddress(realmSource.realmGet$isAddress());
    unmanagedCopy.realmSet$isSenderEmail(realmSource.realmGet$isSenderEmail());
    unmanagedCopy.realmSet$isMandatory(realmSource.realmGet$isMandatory());

    // Deep copy of masse
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$masse(null);
    } else {
      RealmList<TitleObject> managedmasseList = realmSource.realmGet$masse();
      RealmList<TitleObject> unmanagedmasseList = new RealmList<TitleObject>();
      unmanagedCopy.realmSet$masse(unmanagedmasseList);
      int nextDepth = currentDepth + 1;
      // The managed list is read once; each element is detached at nextDepth with the shared
      // cache.
      int size = managedmasseList.size();
      for (int i = 0; i < size; i++) {
        TitleObject item = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.createDetachedCopy(managedmasseList.get(i), nextDepth, maxDepth, cache);
        unmanagedmasseList.add(item);
      }
    }

    // Deep copy of lastested
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$lastested(null);
    } else {
      RealmList<TitleObject> managedlastestedList = realmSource.realmGet$lastested();
      RealmList<TitleObject> unmanagedlastestedList = new RealmList<TitleObject>();
      unmanagedCopy.realmSet$lastested(unmanagedlastestedList);
      int nextDepth = currentDepth + 1;
      int size = managedlastestedList.size();
      for (int i = 0; i < size; i++) {
        TitleObject item = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.createDetachedCopy(managedlastestedList.get(i), nextDepth, maxDepth, cache);
        unmanagedlastestedList.add(item);
      }
    }

    // Deep copy of tippsted
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$tippsted(null);
    } else {
      RealmList<TitleObject> managedtippstedList = realmSource.realmGet$tippsted();
      RealmList<TitleObject> unmanagedtippstedList = new RealmList<TitleObject>();
      unmanagedCopy.realmSet$tippsted(unmanagedtippstedList);
      int nextDepth = currentDepth + 1;
      int size = managedtippstedList.size();
      for (int i = 0; i < size; i++) {
        TitleObject item = com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.createDetachedCopy(managedtippstedList.get(i), nextDepth, maxDepth, cache);
        unmanagedtippstedList.add(item);
      }
    }

    unmanagedCopy.realmSet$titleHelp(realmSource.realmGet$titleHelp());
    unmanagedCopy.realmSet$video_link(realmSource.realmGet$video_link());
    unmanagedCopy.realmSet$wrong_answer_text(realmSource.realmGet$wrong_answer_text());

    // Deep copy of photo
    unmanagedCopy.realmSet$photo(com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.createDetachedCopy(realmSource.realmGet$photo(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$position(realmSource.realmGet$position());

    // Deep copy of selectOptions
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$selectOptions(null);
    } else {
      // Same depth-limited deep copy as masse, delegating each element to the
      // FormEditorSelectOption proxy.
      RealmList<FormEditorSelectOption> managedselectOptionsList = realmSource.realmGet$selectOptions();
      RealmList<FormEditorSelectOption> unmanagedselectOptionsList = new RealmList<FormEditorSelectOption>();
      unmanagedCopy.realmSet$selectOptions(unmanagedselectOptionsList);
      int nextDepth = currentDepth + 1;
      int size = managedselectOptionsList.size();
      for (int i = 0; i < size; i++) {
        FormEditorSelectOption item = com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.createDetachedCopy(managedselectOptionsList.get(i), nextDepth, maxDepth, cache);
        unmanagedselectOptionsList.add(item);
      }
    }

    // Deep copy of locations
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$locations(null);
    } else {
      // Same depth-limited deep copy as masse, delegating each element to the FormEditorLocation
      // proxy.
      RealmList<FormEditorLocation> managedlocationsList = realmSource.realmGet$locations();
      RealmList<FormEditorLocation> unmanagedlocationsList = new RealmList<FormEditorLocation>();
      unmanagedCopy.realmSet$locations(unmanagedlocationsList);
      int nextDepth = currentDepth + 1;
      int size = managedlocationsList.size();
      for (int i = 0; i < size; i++) {
        FormEditorLocation item = com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.createDetachedCopy(managedlocationsList.get(i), nextDepth, maxDepth, cache);
        unmanagedlocationsList.add(item);
      }
    }

    // Deep copy of objectValue
    unmanagedCopy.realmSet$objectValue(com_lannoren_appmakerstorenative_data_gadget_item_RealmObjectValueRealmProxy.createDetachedCopy(realmSource.realmGet$objectValue(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$value(realmSource.realmGet$value());

    return unmanagedObject;
  }

  /**
   * Overwrites an existing managed row, realmObject, with every field of newObject. All values,
   * including lists and links, are staged in an OsObjectBuilder and applied together by
   * updateExistingObject. Nested objects come from the cache or from copyOrUpdate with update
   * forced to true, so children with matching keys are updated as well.
   */
  static RealmFormEditorItem update(Realm realm, RealmFormEditorItemColumnInfo columnInfo, RealmFormEditorItem realmObject, RealmFormEditorItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface realmObjectTarget = (com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface) realmObject;
    com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxyInterface) newObject;
    Table table = realm.getTable(RealmFormEditorItem.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    // The id is written too. It equals the row's own id, because copyOrUpdate found this row by
    // it.
    builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.addInteger(columnInfo.gadgetIdIndex, realmObjectSource.realmGet$gadgetId());
    builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
    builder.addBoolean(columnInfo.isConditionalIndex, realmObjectSource.realmGet$isConditional());
    builder.addBoolean(columnInfo.isKeepAfterSubmitIndex, realmObjectSource.realmGet$isKeepAfterSubmit());
    builder.addString(columnInfo.elementTypeIndex, realmObjectSource.realmGet$elementType());
    builder.addBoolean(columnInfo.isAddressIndex, realmObjectSource.realmGet$isAddress());
    builder.addBoolean(columnInfo.isSenderEmailIndex, realmObjectSource.realmGet$isSenderEmail());
    builder.addBoolean(columnInfo.isMandatoryIndex, realmObjectSource.realmGet$isMandatory());

    // The list is rebuilt as a list of managed objects for the builder. Cached copies are reused,
    // and other elements are copied or updated with update set to true.
    RealmList<TitleObject> masseList = realmObjectSource.realmGet$masse();
    if (masseList != null) {
      RealmList<TitleObject> masseManagedCopy = new RealmList<TitleObject>();
      for (int i = 0; i < masseList.size(); i++) {
        TitleObject masseItem = masseList.get(i);
        TitleObject cachemasse = (TitleObject) cache.get(masseItem);
        if (cachemasse != null) {
          masseManagedCopy.add(cachemasse);
        } else {
          masseManagedCopy.add(com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.TitleObjectColumnInfo) realm.getSchema().getColumnInfo(TitleObject.class), masseItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.masseIndex, masseManagedCopy);
    } else {
      // A null source list is written as an empty list, which clears the stored list rather than
      // keeping it.
      builder.addObjectList(columnInfo.masseIndex, new RealmList<TitleObject>());
    }

    RealmList<TitleObject> lastestedList = realmObjectSource.realmGet$lastested();
    if (lastestedList != null) {
      RealmList<TitleObject> lastestedManagedCopy = new RealmList<TitleObject>();
      for (int i = 0; i < lastestedList.size(); i++) {
        TitleObject lastestedItem = lastestedList.get(i);
        TitleObject cachelastested = (TitleObject) cache.get(lastestedItem);
        if (cachelastested != null) {
          lastestedManagedCopy.add(cachelastested);
        } else {
          lastestedManagedCopy.add(com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.TitleObjectColumnInfo) realm.getSchema().getColumnInfo(TitleObject.class), lastestedItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.lastestedIndex, lastestedManagedCopy);
    } else {
      builder.addObjectList(columnInfo.lastestedIndex, new RealmList<TitleObject>());
    }

    RealmList<TitleObject> tippstedList = realmObjectSource.realmGet$tippsted();
    if (tippstedList != null) {
      RealmList<TitleObject> tippstedManagedCopy = new RealmList<TitleObject>();
      for (int i = 0; i < tippstedList.size(); i++) {
        TitleObject tippstedItem = tippstedList.get(i);
        TitleObject cachetippsted = (TitleObject) cache.get(tippstedItem);
        if (cachetippsted != null) {
          tippstedManagedCopy.add(cachetippsted);
        } else {
          tippstedManagedCopy.add(com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_TitleObjectRealmProxy.TitleObjectColumnInfo) realm.getSchema().getColumnInfo(TitleObject.class), tippstedItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.tippstedIndex, tippstedManagedCopy);
    } else {
      builder.addObjectList(columnInfo.tippstedIndex, new RealmList<TitleObject>());
    }
    builder.addString(columnInfo.titleHelpIndex, realmObjectSource.realmGet$titleHelp());
    builder.addString(columnInfo.video_linkIndex, realmObjectSource.realmGet$video_link());
    builder.addString(columnInfo.wrong_answer_textIndex, realmObjectSource.realmGet$wrong_answer_text());

    Photo photoObj = realmObjectSource.realmGet$photo();
    if (photoObj == null) {
      // A null photo is staged as a null cell, which clears an existing link on update.
      builder.addNull(columnInfo.photoIndex);
    } else {
      Photo cachephoto = (Photo) cache.get(photoObj);
      if (cachephoto != null) {
        builder.addObject(columnInfo.photoIndex, cachephoto);
      } else {
        builder.addObject(columnInfo.photoIndex, com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.PhotoColumnInfo) realm.getSchema().getColumnInfo(Photo.class), photoObj, true, cache, flags));
      }
    }
    builder.addInteger(columnInfo.positionIndex, realmObjectSource.realmGet$position());

    RealmList<FormEditorSelectOption> selectOptionsList = realmObjectSource.realmGet$selectOptions();
    if (selectOptionsList != null) {
      RealmList<FormEditorSelectOption> selectOptionsManagedCopy = new RealmList<FormEditorSelectOption>();
      for (int i = 0; i < selectOptionsList.size(); i++) {
        FormEditorSelectOption selectOptionsItem = selectOptionsList.get(i);
        FormEditorSelectOption cacheselectOptions = (FormEditorSelectOption) cache.get(selectOptionsItem);
        if (cacheselectOptions != null) {
          selectOptionsManagedCopy.add(cacheselectOptions);
        } else {
          selectOptionsManagedCopy.add(com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_FormEditorSelectOptionRealmProxy.FormEditorSelectOptionColumnInfo) realm.getSchema().getColumnInfo(FormEditorSelectOption.class), selectOptionsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.selectOptionsIndex, selectOptionsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.selectOptionsIndex, new RealmList<FormEditorSelectOption>());
    }

    RealmList<FormEditorLocation> locationsList = realmObjectSource.realmGet$locations();
    if (locationsList != null) {
      RealmList<FormEditorLocation> locationsManagedCopy = new RealmList<FormEditorLocation>();
      for (int i = 0; i < locationsList.size(); i++) {
        FormEditorLocation locationsItem = locationsList.get(i);
        FormEditorLocation cachelocations = (FormEditorLocation) cache.get(locationsItem);
        if (cachelocations != null) {
          locationsManagedCopy.add(cachelocations);
        } else {
          locationsManagedCopy.add(com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_realm_FormEditorLocationRealmProxy.FormEditorLocationColumnInfo) realm.getSchema().getColumnInfo(FormEditorLocation.class), locationsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.locationsIndex, locationsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.locationsIndex, new RealmList<FormEditorLocation>());
    }

    RealmObjectValue objectValueObj = realmObjectSource.realmGet$objectValue();
    if (objectValueObj == null) {
      // Same as photo: a null value clears the objectValue link of the existing row.
      builder.addNull(columnInfo.objectValueIndex);
    } else {
      RealmObjectValue cacheobjectValue = (RealmObjectValue) cache.get(objectValueObj);
      if (cacheobjectValue != null) {
        builder.addObject(columnInfo.objectValueIndex, cacheobjectValue);
      } else {
        builder.addObject(columnInfo.objectValueIndex, com_lannoren_appmakerstorenative_data_gadget_item_RealmObjectValueRealmProxy.copyOrUpdate(realm, (com_lannoren_appmakerstorenative_data_gadget_item_RealmObjectValueRealmProxy.RealmObjectValueColumnInfo) realm.getSchema().getColumnInfo(RealmObjectValue.class), objectValueObj, true, cache, flags));
      }
    }
    builder.addString(columnInfo.valueIndex, realmObjectSource.realmGet$value());

    // Applies all staged values to the row in one step, then returns the same proxy the caller
    // passed in.
    builder.updateExistingObject();
    return realmObject;
  }

  /**
   * Shows scalars by value, lists by size and links only by type name or null, so nested objects
   * are not expanded. An object that is no longer valid prints a fixed text without touching the
   * row.
   */
  @Override
  public String toString() {
    // Checked first because every getter below would throw on an invalid object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RealmFormEditorItem = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gadgetId:");
    stringBuilder.append(realmGet$gadgetId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isConditional:");
    stringBuilder.append(realmGet$isConditional());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isKeepAfterSubmit:");
    stringBuilder.append(realmGet$isKeepAfterSubmit());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{elementType:");
    stringBuilder.append(realmGet$elementType() != null ? realmGet$elementType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isAddress:");
    stringBuilder.append(realmGet$isAddress());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isSenderEmail:");
    stringBuilder.append(realmGet$isSenderEmail());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isMandatory:");
    stringBuilder.append(realmGet$isMandatory());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{masse:");
    // Only the size is read, through the cached list wrapper, which also creates masseRealmList if
    // it did not exist yet.
    stringBuilder.append("RealmList<TitleObject>[").append(realmGet$masse().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastested:");
    stringBuilder.append("RealmList<TitleObject>[").append(realmGet$lastested().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tippsted:");
    stringBuilder.append("RealmList<TitleObject>[").append(realmGet$tippsted().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{titleHelp:");
    stringBuilder.append(realmGet$titleHelp() != null ? realmGet$titleHelp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{video_link:");
    stringBuilder.append(realmGet$video_link() != null ? realmGet$video_link() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{wrong_answer_text:");
    stringBuilder.append(realmGet$wrong_answer_text() != null ? realmGet$wrong_answer_text() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{photo:");
    stringBuilder.append(realmGet$photo() != null ? "Photo" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{position:");
    stringBuilder.append(realmGet$position());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{selectOptions:");
    stringBuilder.append("RealmList<FormEditorSelectOption>[").append(realmGet$selectOptions().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{locations:");
    stringBuilder.append("RealmList<FormEditorLocation>[").append(realmGet$locations().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{objectValue:");
    stringBuilder.append(realmGet$objectValue() != null ? "RealmObjectValue" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{value:");
    stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Lets the static helpers here read another proxy's Realm and row, for example to get the row
   * index they store in a link.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Built from the Realm path, table name and row index, the same three values equals compares, so
   * two proxies for one row hash alike. The row index is folded to 32 bits by XOR-ing its halves;
   * for example, index 5 contributes 5, while 4294967297 (2^32+1) contributes 0.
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
   * Equality is by location, not by field values: same class, same Realm path, same table name and
   * same row index. Two proxies for the same row are equal, and proxies in different Realm files
   * never are, even with identical data.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses getClass, so an unmanaged RealmFormEditorItem is never equal to a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy aRealmFormEditorItem = (com_lannoren_appmakerstorenative_data_gadget_item_RealmFormEditorItemRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aRealmFormEditorItem.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmFormEditorItem.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Last check: after the path and table match, the row index decides.
    if (proxyState.getRow$realm().getIndex() != aRealmFormEditorItem.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}
