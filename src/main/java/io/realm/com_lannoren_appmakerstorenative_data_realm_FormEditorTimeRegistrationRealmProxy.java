/*
 * Maps the FormEditorTimeRegistration model onto a Realm table of 18 nullable string columns, so
 * that reads and writes on a managed instance go straight to the stored row. The nested ColumnInfo
 * resolves each column key once per schema. Each proxy takes those keys, its realm and its row
 * from the thread-local object context in realm$injectObjectContext, and every accessor then works
 * through proxyState. Static methods bring data into the table from JSON objects, from JSON
 * streams, through OsObjectBuilder copies and through direct native inserts that record each
 * object's row index in a cache. createDetachedCopy goes the other way and fills a plain object,
 * while equals and hashCode compare realm path, table name and row index rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannoren.appmakerstorenative.data.realm.FormEditorTimeRegistration;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxy extends FormEditorTimeRegistration
    implements RealmObjectProxy, com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface {

    /**
     * Holds, for one opened schema, the column key of each of the 18 properties, so that accessors
     * and inserts never look a column up by name. Any new property needs an index field, a line in
     * the schema constructor and a line in copy(ColumnInfo, ColumnInfo). A field missing from copy
     * keeps its Java default of 0 in copies.
     */
    static final class FormEditorTimeRegistrationColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field holds the key that addColumnDetails returned for the property of the
         * same name. These fields are assigned only in the schema constructor and in copy.
         */
        long timeStartIndex;
        long timeFinishIndex;
        long timerIndex;
        long arbeistidIndex;
        long betalteTimerIndex;
        long administrationIndex;
        long plowingIndex;
        long courseIndex;
        long trainingIndex;
        long punctureIndex;
        long damageRepairIndex;
        long transportOfIndex;
        long transportToIndex;
        long carwashIndex;
        long pauseIndex;
        long tilgiIndex;
        long othersIndex;
        long sumTimerIndex;
        /**
         * Taken from the object schema after every column is registered. copy hands it to
         * OsObjectBuilder together with the table.
         */
        long maxColumnIndexValue;

        /**
         * Looks up the object schema under the internal name, which must match getSimpleClassName,
         * ClassNameHelper and the name given to the schema builder. It then registers every
         * property with identical Java and internal names. super(18) sizes the base class for the
         * 18 columns registered here.
         */
        FormEditorTimeRegistrationColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FormEditorTimeRegistration");
            this.timeStartIndex = addColumnDetails("timeStart", "timeStart", objectSchemaInfo);
            this.timeFinishIndex = addColumnDetails("timeFinish", "timeFinish", objectSchemaInfo);
            this.timerIndex = addColumnDetails("timer", "timer", objectSchemaInfo);
            this.arbeistidIndex = addColumnDetails("arbeistid", "arbeistid", objectSchemaInfo);
            this.betalteTimerIndex = addColumnDetails("betalteTimer", "betalteTimer", objectSchemaInfo);
            this.administrationIndex = addColumnDetails("administration", "administration", objectSchemaInfo);
            this.plowingIndex = addColumnDetails("plowing", "plowing", objectSchemaInfo);
            this.courseIndex = addColumnDetails("course", "course", objectSchemaInfo);
            this.trainingIndex = addColumnDetails("training", "training", objectSchemaInfo);
            this.punctureIndex = addColumnDetails("puncture", "puncture", objectSchemaInfo);
            this.damageRepairIndex = addColumnDetails("damageRepair", "damageRepair", objectSchemaInfo);
            this.transportOfIndex = addColumnDetails("transportOf", "transportOf", objectSchemaInfo);
            this.transportToIndex = addColumnDetails("transportTo", "transportTo", objectSchemaInfo);
            this.carwashIndex = addColumnDetails("carwash", "carwash", objectSchemaInfo);
            this.pauseIndex = addColumnDetails("pause", "pause", objectSchemaInfo);
            this.tilgiIndex = addColumnDetails("tilgi", "tilgi", objectSchemaInfo);
            this.othersIndex = addColumnDetails("others", "others", objectSchemaInfo);
            this.sumTimerIndex = addColumnDetails("sumTimer", "sumTimer", objectSchemaInfo);
            // Read after all addColumnDetails calls, so it reflects the same schema object the
            // keys above came from.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean). The base class copies its own state with the requested
         * mutability, and copy(src, this) then fills the index fields that exist only in this
         * subclass.
         */
        FormEditorTimeRegistrationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance holding the same keys. The mutable flag goes unchanged to the
         * copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FormEditorTimeRegistrationColumnInfo(this, mutable);
        }

        /**
         * Transfers all keys one field at a time. Both arguments are cast, so a ColumnInfo of
         * another model class throws ClassCastException. The copy constructor passes this as dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FormEditorTimeRegistrationColumnInfo src = (FormEditorTimeRegistrationColumnInfo) rawSrc;
            final FormEditorTimeRegistrationColumnInfo dst = (FormEditorTimeRegistrationColumnInfo) rawDst;
            dst.timeStartIndex = src.timeStartIndex;
            dst.timeFinishIndex = src.timeFinishIndex;
            dst.timerIndex = src.timerIndex;
            dst.arbeistidIndex = src.arbeistidIndex;
            dst.betalteTimerIndex = src.betalteTimerIndex;
            dst.administrationIndex = src.administrationIndex;
            dst.plowingIndex = src.plowingIndex;
            dst.courseIndex = src.courseIndex;
            dst.trainingIndex = src.trainingIndex;
            dst.punctureIndex = src.punctureIndex;
            dst.damageRepairIndex = src.damageRepairIndex;
            dst.transportOfIndex = src.transportOfIndex;
            dst.transportToIndex = src.transportToIndex;
            dst.carwashIndex = src.carwashIndex;
            dst.pauseIndex = src.pauseIndex;
            dst.tilgiIndex = src.tilgiIndex;
            dst.othersIndex = src.othersIndex;
            dst.sumTimerIndex = src.sumTimerIndex;
            // Copied along with the keys so that a copy hands OsObjectBuilder the same bound as
            // its source.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once during class initialisation and returned by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys used by every accessor of this instance. The field is assigned only in
     * realm$injectObjectContext, by reference to the context's ColumnInfo.
     */
    private FormEditorTimeRegistrationColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction and default-value flags for this instance. It
     * stays null until realm$injectObjectContext runs.
     */
    private ProxyState<FormEditorTimeRegistration> proxyState;

    /**
     * Package-private, so proxies are created from io.realm code such as newProxyInstance.
     * proxyState must already be set when this body runs. Setter calls made before this line take
     * the isUnderConstruction branch; once construction is marked finished, later setter calls are
     * ordinary checked writes.
     */
    com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column keys, acceptDefaultValue and the excluded-field list from the
     * thread-local context that was set before construction, as newProxyInstance does. The early
     * return means a second call cannot replace the row under an existing proxy.
     * acceptDefaultValue is the flag the setters consult while construction is still in progress.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FormEditorTimeRegistrationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FormEditorTimeRegistration>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$timeStart() {
        // The owning realm is checked before every read, so a closed or otherwise unusable realm
        // is reported instead of being read through. The column comes from the key cached in
        // columnInfo, not from a lookup by name.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeStartIndex);
    }

    public void realmSet$timeStart(String value) {
        // While construction is in progress, a value counts as a default. It is dropped entirely
        // when the context disallows defaults; newProxyInstance passes false, so assignments made
        // during construction cannot overwrite data already in an existing row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the Table with the row's index. The trailing true passes isDefault,
            // marking the value as a default write. This branch skips checkIfValid.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The return after setNull makes sure setString is never reached with a null.
                row.getTable().setNull(columnInfo.timeStartIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.timeStartIndex, row.getIndex(), value, true);
            return;
        }
        // After construction every write first checks the realm, and the library requires an open
        // write transaction for it. A null takes setNull because the column was declared nullable
        // in createExpectedObjectSchemaInfo.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeStartIndex);
            return;
        }
        // Stored verbatim: an empty string stays an empty string, distinct from null, since only
        // null takes the setNull branch.
        proxyState.getRow$realm().setString(columnInfo.timeStartIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$timeFinish() {
        // Same read pattern as timeStart. A stored null returns as Java null, which toString
        // prints as the text null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeFinishIndex);
    }

    public void realmSet$timeFinish(String value) {
        // With acceptDefaultValue true, as createOrUpdateUsingJsonObject requests, a null given
        // during construction still reaches setNull on the table rather than being skipped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeFinishIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.timeFinishIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction the realm check precedes both the null and the non-null write, so
        // neither can run on an unusable realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeFinishIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timeFinishIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$timer() {
        // Read by copy, both insert paths, createDetachedCopy and toString, so a change to this
        // column key affects all of them.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timerIndex);
    }

    /**
     * No parsing happens here or in any loader shown: a value such as "7,5" is kept exactly as
     * given, and callers must interpret the text themselves.
     */
    public void realmSet$timer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timerIndex, row.getIndex(), true);
                return;
            }
            // Both construction-time writes address the cell by column key and row index on the
            // row's own table, the same cell that the post-construction branch reaches through the
            // Row.
            row.getTable().setString(columnInfo.timerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timerIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$arbeistid() {
        // The getter and setter must use the same key, arbeistidIndex. Pairing either with another
        // property's key would read or write that property's column instead.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arbeistidIndex);
    }

    /**
     * Reached from the JSON loaders, from createDetachedCopy on an unmanaged copy, and directly by
     * application code on a managed object.
     */
    public void realmSet$arbeistid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arbeistidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.arbeistidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arbeistidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.arbeistidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$betalteTimer() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns whatever text was stored, or null. No default is substituted when the column was
        // never written.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.betalteTimerIndex);
    }

    /**
     * A call while acceptDefaultValue is false and construction is still in progress has no effect
     * at all, not even a realm check.
     */
    public void realmSet$betalteTimer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.betalteTimerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.betalteTimerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null handling mirrors the other 17 setters: setNull on the row, then return.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.betalteTimerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.betalteTimerIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$administration() {
        proxyState.getRealm$realm().checkIfValid();
        // Each getter call performs its own realm check. toString calls it twice for a non-null
        // value, so it checks twice.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.administrationIndex);
    }

    /**
     * The two branches differ only in how the cell is reached and in the default flag. Both store
     * null for null and the given text otherwise.
     */
    public void realmSet$administration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.administrationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.administrationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.administrationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.administrationIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$plowing() {
        proxyState.getRealm$realm().checkIfValid();
        // No caching on the Java side: every call reads the row again, so a value changed
        // elsewhere in the same realm shows up here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.plowingIndex);
    }

    /**
     * Under construction with defaults accepted, the write is flagged as a default and is not
     * preceded by checkIfValid.
     */
    public void realmSet$plowing(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.plowingIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.plowingIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.plowingIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.plowingIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$course() {
        proxyState.getRealm$realm().checkIfValid();
        // Same read pattern as the other getters. The cast to String has no runtime effect.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.courseIndex);
    }

    /**
     * A value longer than one line or containing JSON characters is stored as is; escaping happens
     * only in the JSON readers, not here.
     */
    public void realmSet$course(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.courseIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.courseIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.courseIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.courseIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$training() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the current cell value of the row this proxy was built for, whichever code last
        // wrote it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trainingIndex);
    }

    /**
     * Identical in structure to the timeStart setter. Any change to that pattern has to be
     * repeated in all 18 setters to keep them consistent.
     */
    public void realmSet$training(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trainingIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.trainingIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trainingIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.trainingIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$puncture() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads through the key resolved when this proxy's columnInfo was built from the schema.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.punctureIndex);
    }

    /**
     * Outside construction this is an ordinary update of the existing row, subject to the
     * write-transaction requirement of the realm.
     */
    public void realmSet$puncture(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.punctureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.punctureIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.punctureIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.punctureIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$damageRepair() {
        proxyState.getRealm$realm().checkIfValid();
        // Used by copy to move this column into a new row through OsObjectBuilder.addString.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.damageRepairIndex);
    }

    /**
     * The null check comes before either write, so null never reaches setString in either branch.
     */
    public void realmSet$damageRepair(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.damageRepairIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.damageRepairIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.damageRepairIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.damageRepairIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$transportOf() {
        proxyState.getRealm$realm().checkIfValid();
        // Mirrors the other getters; the value returned is exactly the text last stored, or null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transportOfIndex);
    }

    /**
     * Values written during construction count as defaults only while isUnderConstruction is true;
     * the proxy constructor ends that state.
     */
    public void realmSet$transportOf(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transportOfIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.transportOfIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transportOfIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.transportOfIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$transportTo() {
        proxyState.getRealm$realm().checkIfValid();
        // Read by insertOrUpdate, which writes null explicitly when this returns null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transportToIndex);
    }

    /**
     * Same two-branch write pattern; the key is transportToIndex in every branch.
     */
    public void realmSet$transportTo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transportToIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.transportToIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transportToIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.transportToIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$carwash() {
        proxyState.getRealm$realm().checkIfValid();
        // Read by insert, which skips the column entirely when this returns null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carwashIndex);
    }

    /**
     * A null stored here prints as null in toString and is written as an explicit null by
     * insertOrUpdate.
     */
    public void realmSet$carwash(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.carwashIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.carwashIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carwashIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.carwashIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$pause() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads with the same realm check and key lookup as the other getters.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pauseIndex);
    }

    /**
     * Stores the text exactly as passed; whitespace or an empty string are not normalised to null.
     */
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pauseIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$tilgi() {
        proxyState.getRealm$realm().checkIfValid();
        // The column key used must be tilgiIndex, the key registered under the property name tilgi
        // in the schema constructor.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tilgiIndex);
    }

    /**
     * Reached from both JSON loaders under the key tilgi; any other spelling in the input never
     * calls it.
     */
    public void realmSet$tilgi(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tilgiIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tilgiIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tilgiIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tilgiIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$others() {
        proxyState.getRealm$realm().checkIfValid();
        // Same pattern as the other getters; a stored null comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.othersIndex);
    }

    /**
     * Writes to othersIndex only; the loaders call it once per matching key.
     */
    public void realmSet$others(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.othersIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.othersIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.othersIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.othersIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$sumTimer() {
        proxyState.getRealm$realm().checkIfValid();
        // Last of the 18 getters; toString reads it for the final entry before the closing
        // bracket.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sumTimerIndex);
    }

    /**
     * Identical in structure to the other setters. The text is stored as given and is never
     * computed from the other columns.
     */
    public void realmSet$sumTimer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sumTimerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sumTimerIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sumTimerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sumTimerIndex, value);
    }

    /**
     * Describes the table this proxy expects. Every property is a STRING with the three boolean
     * flags false, leaving it non-primary-key, unindexed and nullable. The names must match those
     * registered in the ColumnInfo constructor, or that lookup will not find them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for the 18 persisted properties added below and no computed ones, under the same
        // internal class name used elsewhere in this class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FormEditorTimeRegistration", 18, 0);
        builder.addPersistedProperty("timeStart", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timeFinish", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arbeistid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("betalteTimer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("administration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("plowing", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("course", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("training", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("puncture", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("damageRepair", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("transportOf", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("transportTo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("carwash", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pause", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tilgi", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("others", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sumTimer", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation; the same object is handed to every
     * caller.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column keys from the given schema on each call; proxies use whichever instance
     * their context carries.
     */
    public static FormEditorTimeRegistrationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormEditorTimeRegistrationColumnInfo(schemaInfo);
    }

    /**
     * Must stay identical to the name in the schema builder, in the ColumnInfo lookup and in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "FormEditorTimeRegistration";
    }

    /**
     * Exposes the internal class name as a compile-time constant, equal to what getSimpleClassName
     * returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FormEditorTimeRegistration";
    }

    /**
     * Creates the managed object first, with defaults accepted and no excluded fields, then
     * applies the JSON keys one by one. A key missing from json leaves its column as created, an
     * explicit JSON null stores null, and anything else is stored via getString. For example,
     * {"timer":null,"pause":"15"} nulls timer, sets pause to "15" and leaves the other 16 columns
     * untouched.
     */
    public static FormEditorTimeRegistration createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The true argument is the acceptDefaultValue the new proxy sees during construction; the
        // empty list excludes no field.
        FormEditorTimeRegistration obj = realm.createObjectInternal(FormEditorTimeRegistration.class, true,
            Collections.<String> emptyList());
        // The returned object is used through the proxy interface, so the setters below write
        // straight to the new row.
        final com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface) obj;
        if (json.has("timeStart")) {
            // isNull is checked before getString, so an explicit JSON null is stored as null
            // rather than read as a string.
            if (json.isNull("timeStart")) {
                objProxy.realmSet$timeStart(null);
            } else {
                objProxy.realmSet$timeStart((String) json.getString("timeStart"));
            }
        }
        // Every further key follows the same has/isNull/getString pattern. A key spelled
        // differently in json is not matched, so its column keeps its value from creation.
        if (json.has("timeFinish")) {
            if (json.isNull("timeFinish")) {
                objProxy.realmSet$timeFinish(null);
            } else {
                objProxy.realmSet$timeFinish((String) json.getString("timeFinish"));
            }
        }
        if (json.has("timer")) {
            if (json.isNull("timer")) {
                objProxy.realmSet$timer(null);
            } else {
                objProxy.realmSet$timer((String) json.getString("timer"));
            }
        }
        if (json.has("arbeistid")) {
            if (json.isNull("arbeistid")) {
                objProxy.realmSet$arbeistid(null);
            } else {
                objProxy.realmSet$arbeistid((String) json.getString("arbeistid"));
            }
        }
        if (json.has("betalteTimer")) {
            if (json.isNull("betalteTimer")) {
                objProxy.realmSet$betalteTimer(null);
            } else {
                objProxy.realmSet$betalteTimer((String) json.getString("betalteTimer"));
            }
        }
        if (json.has("administration")) {
            if (json.isNull("administration")) {
                objProxy.realmSet$administration(null);
            } else {
                objProxy.realmSet$administration((String) json.getString("administration"));
            }
        }
        if (json.has("plowing")) {
            if (json.isNull("plowing")) {
                objProxy.realmSet$plowing(null);
            } else {
                objProxy.realmSet$plowing((String) json.getString("plowing"));
            }
        }
        if (json.has("course")) {
            if (json.isNull("course")) {
                objProxy.realmSet$course(null);
            } else {
                objProxy.realmSet$course((String) json.getString("course"));
            }
        }
        if (json.has("training")) {
            if (json.isNull("training")) {
                objProxy.realmSet$training(null);
            } else {
                objProxy.realmSet$training((String) json.getString("training"));
            }
        }
        if (json.has("puncture")) {
            if (json.isNull("puncture")) {
                objProxy.realmSet$puncture(null);
            } else {
                objProxy.realmSet$puncture((String) json.getString("puncture"));
            }
        }
        if (json.has("damageRepair")) {
            if (json.isNull("damageRepair")) {
                objProxy.realmSet$damageRepair(null);
            } else {
                objProxy.realmSet$damageRepair((String) json.getString("damageRepair"));
            }
        }
        if (json.has("transportOf")) {
            if (json.isNull("transportOf")) {
                objProxy.realmSet$transportOf(null);
            } else {
                objProxy.realmSet$transportOf((String) json.getString("transportOf"));
            }
        }
        if (json.has("transportTo")) {
            if (json.isNull("transportTo")) {
                objProxy.realmSet$transportTo(null);
            } else {
                objProxy.realmSet$transportTo((String) json.getString("transportTo"));
            }
        }
        if (json.has("carwash")) {
            if (json.isNull("carwash")) {
                objProxy.realmSet$carwash(null);
            } else {
                objProxy.realmSet$carwash((String) json.getString("carwash"));
            }
        }
        if (json.has("pause")) {
            if (json.isNull("pause")) {
                objProxy.realmSet$pause(null);
            } else {
                objProxy.realmSet$pause((String) json.getString("pause"));
            }
        }
        if (json.has("tilgi")) {
            if (json.isNull("tilgi")) {
                objProxy.realmSet$tilgi(null);
            } else {
                objProxy.realmSet$tilgi((String) json.getString("tilgi"));
            }
        }
        if (json.has("others")) {
            if (json.isNull("others")) {
                objProxy.realmSet$others(null);
            } else {
                objProxy.realmSet$others((String) json.getString("others"));
            }
        }
        // Last property checked; keys in json other than these 18 names are ignored.
        if (json.has("sumTimer")) {
            if (json.isNull("sumTimer")) {
                objProxy.realmSet$sumTimer(null);
            } else {
                objProxy.realmSet$sumTimer((String) json.getString("sumTimer"));
            }
        }
        // Returned as created by createObjectInternal, already backed by a row.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged FormEditorTimeRegistration and copies it into the
     * realm only after the whole object has been read, so this call creates no row until parsing
     * succeeds. An IOException thrown during reading leaves the realm untouched by this call. If a
     * name repeats, the later value wins, because its setter runs last.
     */
    @SuppressWarnings("cast")
    public static FormEditorTimeRegistration createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FormEditorTimeRegistration obj = new FormEditorTimeRegistration();
        final com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject consumes the
        // opening brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("timeStart")) {
                // peek is needed because nextString does not accept a null token. The null branch
                // still calls skipValue to move past the token before the next nextName.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$timeStart((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$timeStart(null);
                }
            } else if (name.equals("timeFinish")) {
                // Names are compared with String.equals, so matching is case-sensitive;
                // "TimeFinish" would fall through to the final skip branch.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$timeFinish((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$timeFinish(null);
                }
            } else if (name.equals("timer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$timer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$timer(null);
                }
            } else if (name.equals("arbeistid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$arbeistid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$arbeistid(null);
                }
            } else if (name.equals("betalteTimer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$betalteTimer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$betalteTimer(null);
                }
            } else if (name.equals("administration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$administration((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$administration(null);
                }
            } else if (name.equals("plowing")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$plowing((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$plowing(null);
                }
            } else if (name.equals("course")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$course((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$course(null);
                }
            } else if (name.equals("training")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$training((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$training(null);
                }
            } else if (name.equals("puncture")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$puncture((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$puncture(null);
                }
            } else if (name.equals("damageRepair")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$damageRepair((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$damageRepair(null);
                }
            } else if (name.equals("transportOf")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$transportOf((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$transportOf(null);
                }
            } else if (name.equals("transportTo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$transportTo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$transportTo(null);
                }
            } else if (name.equals("carwash")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$carwash((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$carwash(null);
                }
            } else if (name.equals("pause")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pause((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pause(null);
                }
            } else if (name.equals("tilgi")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tilgi((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tilgi(null);
                }
            } else if (name.equals("others")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$others((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$others(null);
                }
            } else if (name.equals("sumTimer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sumTimer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sumTimer(null);
                }
            } else {
                // An unknown name's value must still be consumed, or the next nextName call would
                // land on a value instead of a name.
                reader.skipValue();
            }
        }
        // Called once hasNext is false, consuming the closing brace of this object and leaving the
        // reader after it.
        reader.endObject();
        // copyToRealm returns the managed counterpart; obj itself stays unmanaged, so callers must
        // use the returned instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Publishes realm, row and column keys through the thread-local context so that the proxy can
     * pick them up while it is being constructed, then clears the context.
     */
    private static com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Proxies for existing rows are built without applying default values.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column keys come from the realm's schema for this class, not from any ColumnInfo a
        // caller passed in.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FormEditorTimeRegistration.class), false, Collections.<String>emptyList());
        com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxy obj = new com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxy();
        // Cleared right after construction, so a later construction on the same thread cannot pick
        // up this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged if it is already managed by a realm at the same path, rejects
     * one managed on another thread, returns an earlier copy found in cache, and otherwise copies.
     * update is passed unchanged to copy.
     */
    public static FormEditorTimeRegistration copyOrUpdate(Realm realm, FormEditorTimeRegistrationColumnInfo columnInfo, FormEditorTimeRegistration object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread throws
                // even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object managed by a realm at another path falls through and is copied as a
                // new row here.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the copy already made for this source with this cache, so the same source met
        // twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FormEditorTimeRegistration) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads all 18 values from the source through its accessors, creates the row in one
     * OsObjectBuilder call and wraps it in a new proxy. The proxy is cached under the source
     * object.
     */
    public static FormEditorTimeRegistration copy(Realm realm, FormEditorTimeRegistrationColumnInfo columnInfo, FormEditorTimeRegistration newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FormEditorTimeRegistration) cachedRealmObject;
        } else {
            com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface) newObject;
            Table table = realm.getTable(FormEditorTimeRegistration.class);
            // The builder receives the table, the highest column index and the caller's import
            // flags; the values added next go into the row when createNewObject runs.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.timeStartIndex, realmObjectSource.realmGet$timeStart());
            // Each getter result is paired with the key of the same property; pairing a value with
            // another key would store it in the wrong column.
            builder.addString(columnInfo.timeFinishIndex, realmObjectSource.realmGet$timeFinish());
            builder.addString(columnInfo.timerIndex, realmObjectSource.realmGet$timer());
            builder.addString(columnInfo.arbeistidIndex, realmObjectSource.realmGet$arbeistid());
            builder.addString(columnInfo.betalteTimerIndex, realmObjectSource.realmGet$betalteTimer());
            builder.addString(columnInfo.administrationIndex, realmObjectSource.realmGet$administration());
            builder.addString(columnInfo.plowingIndex, realmObjectSource.realmGet$plowing());
            builder.addString(columnInfo.courseIndex, realmObjectSource.realmGet$course());
            builder.addString(columnInfo.trainingIndex, realmObjectSource.realmGet$training());
            builder.addString(columnInfo.punctureIndex, realmObjectSource.realmGet$puncture());
            builder.addString(columnInfo.damageRepairIndex, realmObjectSource.realmGet$damageRepair());
            builder.addString(columnInfo.transportOfIndex, realmObjectSource.realmGet$transportOf());
            builder.addString(columnInfo.transportToIndex, realmObjectSource.realmGet$transportTo());
            builder.addString(columnInfo.carwashIndex, realmObjectSource.realmGet$carwash());
            builder.addString(columnInfo.pauseIndex, realmObjectSource.realmGet$pause());
            builder.addString(columnInfo.tilgiIndex, realmObjectSource.realmGet$tilgi());
            builder.addString(columnInfo.othersIndex, realmObjectSource.realmGet$others());
            builder.addString(columnInfo.sumTimerIndex, realmObjectSource.realmGet$sumTimer());

            // createNewObject writes the row. newProxyInstance then builds the proxy with defaults
            // off, so nothing assigned during construction overwrites the values just written.
            com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // The cache entry maps the source object to this proxy, so later lookups with the same
            // cache return it.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object through native table calls without building a proxy and returns its row
     * index. An object already managed by a realm at the same path returns its own row index and
     * nothing is written. A null field is skipped, leaving the column as a new row holds it.
     */
    public static long insert(Realm realm, FormEditorTimeRegistration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FormEditorTimeRegistration.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's schema for this class; the cast assumes that schema
        // holds this ColumnInfo subclass.
        FormEditorTimeRegistrationColumnInfo columnInfo = (FormEditorTimeRegistrationColumnInfo) realm.getSchema().getColumnInfo(FormEditorTimeRegistration.class);
        // createRow adds one empty row, and its index is cached immediately, before any field is
        // written.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface) object;
        // Only non-null values are written. The trailing false passes isDefault, marking each
        // write as an ordinary value.
        String realmGet$timeStart = objProxy.realmGet$timeStart();
        if (realmGet$timeStart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeStartIndex, rowIndex, realmGet$timeStart, false);
        }
        String realmGet$timeFinish = objProxy.realmGet$timeFinish();
        if (realmGet$timeFinish != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeFinishIndex, rowIndex, realmGet$timeFinish, false);
        }
        String realmGet$timer = objProxy.realmGet$timer();
        if (realmGet$timer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timerIndex, rowIndex, realmGet$timer, false);
        }
        String realmGet$arbeistid = objProxy.realmGet$arbeistid();
        if (realmGet$arbeistid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arbeistidIndex, rowIndex, realmGet$arbeistid, false);
        }
        String realmGet$betalteTimer = objProxy.realmGet$betalteTimer();
        if (realmGet$betalteTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.betalteTimerIndex, rowIndex, realmGet$betalteTimer, false);
        }
        String realmGet$administration = objProxy.realmGet$administration();
        if (realmGet$administration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.administrationIndex, rowIndex, realmGet$administration, false);
        }
        String realmGet$plowing = objProxy.realmGet$plowing();
        if (realmGet$plowing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plowingIndex, rowIndex, realmGet$plowing, false);
        }
        String realmGet$course = objProxy.realmGet$course();
        if (realmGet$course != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIndex, rowIndex, realmGet$course, false);
        }
        String realmGet$training = objProxy.realmGet$training();
        if (realmGet$training != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainingIndex, rowIndex, realmGet$training, false);
        }
        String realmGet$puncture = objProxy.realmGet$puncture();
        if (realmGet$puncture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.punctureIndex, rowIndex, realmGet$puncture, false);
        }
        String realmGet$damageRepair = objProxy.realmGet$damageRepair();
        if (realmGet$damageRepair != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.damageRepairIndex, rowIndex, realmGet$damageRepair, false);
        }
        String realmGet$transportOf = objProxy.realmGet$transportOf();
        if (realmGet$transportOf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transportOfIndex, rowIndex, realmGet$transportOf, false);
        }
        String realmGet$transportTo = objProxy.realmGet$transportTo();
        if (realmGet$transportTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transportToIndex, rowIndex, realmGet$transportTo, false);
        }
        String realmGet$carwash = objProxy.realmGet$carwash();
        if (realmGet$carwash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carwashIndex, rowIndex, realmGet$carwash, false);
        }
        String realmGet$pause = objProxy.realmGet$pause();
        if (realmGet$pause != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pauseIndex, rowIndex, realmGet$pause, false);
        }
        String realmGet$tilgi = objProxy.realmGet$tilgi();
        if (realmGet$tilgi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tilgiIndex, rowIndex, realmGet$tilgi, false);
        }
        String realmGet$others = objProxy.realmGet$others();
        if (realmGet$others != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.othersIndex, rowIndex, realmGet$others, false);
        }
        // Like the 17 columns before it, this one is written only when non-null.
        String realmGet$sumTimer = objProxy.realmGet$sumTimer();
        if (realmGet$sumTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sumTimerIndex, rowIndex, realmGet$sumTimer, false);
        }
        // The new row's index, the same value just stored in cache for this object.
        return rowIndex;
    }

    /**
     * Resolves table, pointer and column keys once for the whole iterator, then handles each
     * element as the single insert does. Every element must be a FormEditorTimeRegistration, or
     * the cast throws ClassCastException. Results are reported only through cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FormEditorTimeRegistration.class);
        long tableNativePtr = table.getNativePtr();
        FormEditorTimeRegistrationColumnInfo columnInfo = (FormEditorTimeRegistrationColumnInfo) realm.getSchema().getColumnInfo(FormEditorTimeRegistration.class);
        FormEditorTimeRegistration object = null;
        while (objects.hasNext()) {
            object = (FormEditorTimeRegistration) objects.next();
            // Objects already in cache are skipped. For example, the iterator [a, b, a] creates
            // two rows, because the first pass over a put it in cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of the same realm is recorded with its existing row index,
                    // and no new row is made.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on the steps match the single insert: new row, cache entry, then
                // non-null columns only.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface) object;
                String realmGet$timeStart = objProxy.realmGet$timeStart();
                if (realmGet$timeStart != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeStartIndex, rowIndex, realmGet$timeStart, false);
                }
                String realmGet$timeFinish = objProxy.realmGet$timeFinish();
                if (realmGet$timeFinish != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeFinishIndex, rowIndex, realmGet$timeFinish, false);
                }
                String realmGet$timer = objProxy.realmGet$timer();
                if (realmGet$timer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timerIndex, rowIndex, realmGet$timer, false);
                }
                String realmGet$arbeistid = objProxy.realmGet$arbeistid();
                if (realmGet$arbeistid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arbeistidIndex, rowIndex, realmGet$arbeistid, false);
                }
                String realmGet$betalteTimer = objProxy.realmGet$betalteTimer();
                if (realmGet$betalteTimer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.betalteTimerIndex, rowIndex, realmGet$betalteTimer, false);
                }
                String realmGet$administration = objProxy.realmGet$administration();
                if (realmGet$administration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.administrationIndex, rowIndex, realmGet$administration, false);
                }
                String realmGet$plowing = objProxy.realmGet$plowing();
                if (realmGet$plowing != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plowingIndex, rowIndex, realmGet$plowing, false);
                }
                String realmGet$course = objProxy.realmGet$course();
                if (realmGet$course != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.courseIndex, rowIndex, realmGet$course, false);
                }
                String realmGet$training = objProxy.realmGet$training();
                if (realmGet$training != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trainingIndex, rowIndex, realmGet$training, false);
                }
                String realmGet$puncture = objProxy.realmGet$puncture();
                if (realmGet$puncture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.punctureIndex, rowIndex, realmGet$puncture, false);
                }
                String realmGet$damageRepair = objProxy.realmGet$damageRepair();
                if (realmGet$damageRepair != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.damageRepairIndex, rowIndex, realmGet$damageRepair, false);
                }
                String realmGet$transportOf = objProxy.realmGet$transportOf();
                if (realmGet$transportOf != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transportOfIndex, rowIndex, realmGet$transportOf, false);
                }
                String realmGet$transportTo = objProxy.realmGet$transportTo();
                if (realmGet$transportTo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transportToIndex, rowIndex, realmGet$transportTo, false);
                }
                String realmGet$carwash = objProxy.realmGet$carwash();
                if (realmGet$carwash != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carwashIndex, rowIndex, realmGet$carwash, false);
                }
                String realmGet$pause = objProxy.realmGet$pause();
                if (realmGet$pause != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pauseIndex, rowIndex, realmGet$pause, false);
                }
                String realmGet$tilgi = objProxy.realmGet$tilgi();
                if (realmGet$tilgi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tilgiIndex, rowIndex, realmGet$tilgi, false);
                }
                String realmGet$others = objProxy.realmGet$others();
                if (realmGet$others != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.othersIndex, rowIndex, realmGet$others, false);
                }
                String realmGet$sumTimer = objProxy.realmGet$sumTimer();
                if (realmGet$sumTimer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sumTimerIndex, rowIndex, realmGet$sumTimer, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, except that a null field is written explicitly with nativeSetNull
     * instead of being skipped. Every unmanaged object gets a newly created row; no existing row
     * is looked up.
     */
    public static long insertOrUpdate(Realm realm, FormEditorTimeRegistration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FormEditorTimeRegistration.class);
        long tableNativePtr = table.getNativePtr();
        FormEditorTimeRegistrationColumnInfo columnInfo = (FormEditorTimeRegistrationColumnInfo) realm.getSchema().getColumnInfo(FormEditorTimeRegistration.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface) object;
        String realmGet$timeStart = objProxy.realmGet$timeStart();
        if (realmGet$timeStart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeStartIndex, rowIndex, realmGet$timeStart, false);
        } else {
            // With isDefault false, the null is recorded as an ordinary write, just as the string
            // writes are.
            Table.nativeSetNull(tableNativePtr, columnInfo.timeStartIndex, rowIndex, false);
        }
        String realmGet$timeFinish = objProxy.realmGet$timeFinish();
        if (realmGet$timeFinish != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeFinishIndex, rowIndex, realmGet$timeFinish, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeFinishIndex, rowIndex, false);
        }
        String realmGet$timer = objProxy.realmGet$timer();
        if (realmGet$timer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timerIndex, rowIndex, realmGet$timer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timerIndex, rowIndex, false);
        }
        String realmGet$arbeistid = objProxy.realmGet$arbeistid();
        if (realmGet$arbeistid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arbeistidIndex, rowIndex, realmGet$arbeistid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arbeistidIndex, rowIndex, false);
        }
        String realmGet$betalteTimer = objProxy.realmGet$betalteTimer();
        if (realmGet$betalteTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.betalteTimerIndex, rowIndex, realmGet$betalteTimer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.betalteTimerIndex, rowIndex, false);
        }
        String realmGet$administration = objProxy.realmGet$administration();
        if (realmGet$administration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.administrationIndex, rowIndex, realmGet$administration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.administrationIndex, rowIndex, false);
        }
        String realmGet$plowing = objProxy.realmGet$plowing();
        if (realmGet$plowing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plowingIndex, rowIndex, realmGet$plowing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plowingIndex, rowIndex, false);
        }
        String realmGet$course = objProxy.realmGet$course();
        if (realmGet$course != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIndex, rowIndex, realmGet$course, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.courseIndex, rowIndex, false);
        }
        String realmGet$training = objProxy.realmGet$training();
        if (realmGet$training != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trainingIndex, rowIndex, realmGet$training, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trainingIndex, rowIndex, false);
        }
        String realmGet$puncture = objProxy.realmGet$puncture();
        if (realmGet$puncture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.punctureIndex, rowIndex, realmGet$puncture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.punctureIndex, rowIndex, false);
        }
        String realmGet$damageRepair = objProxy.realmGet$damageRepair();
        if (realmGet$damageRepair != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.damageRepairIndex, rowIndex, realmGet$damageRepair, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.damageRepairIndex, rowIndex, false);
        }
        String realmGet$transportOf = objProxy.realmGet$transportOf();
        if (realmGet$transportOf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transportOfIndex, rowIndex, realmGet$transportOf, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transportOfIndex, rowIndex, false);
        }
        String realmGet$transportTo = objProxy.realmGet$transportTo();
        if (realmGet$transportTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transportToIndex, rowIndex, realmGet$transportTo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transportToIndex, rowIndex, false);
        }
        String realmGet$carwash = objProxy.realmGet$carwash();
        if (realmGet$carwash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carwashIndex, rowIndex, realmGet$carwash, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carwashIndex, rowIndex, false);
        }
        String realmGet$pause = objProxy.realmGet$pause();
        if (realmGet$pause != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pauseIndex, rowIndex, realmGet$pause, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pauseIndex, rowIndex, false);
        }
        String realmGet$tilgi = objProxy.realmGet$tilgi();
        if (realmGet$tilgi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tilgiIndex, rowIndex, realmGet$tilgi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tilgiIndex, rowIndex, false);
        }
        String realmGet$others = objProxy.realmGet$others();
        if (realmGet$others != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.othersIndex, rowIndex, realmGet$others, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.othersIndex, rowIndex, false);
        }
        String realmGet$sumTimer = objProxy.realmGet$sumTimer();
        if (realmGet$sumTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sumTimerIndex, rowIndex, realmGet$sumTimer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sumTimerIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate with the same cache rules as the batch insert: repeats and
     * same-realm managed objects get no new row. Every remaining element gets a fresh row with all
     * 18 columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FormEditorTimeRegistration.class);
        long tableNativePtr = table.getNativePtr();
        FormEditorTimeRegistrationColumnInfo columnInfo = (FormEditorTimeRegistrationColumnInfo) realm.getSchema().getColumnInfo(FormEditorTimeRegistration.class);
        FormEditorTimeRegistration object = null;
        while (objects.hasNext()) {
            object = (FormEditorTimeRegistration) objects.next();
            // A cache hit, whether from this loop or from an earlier call with the same map, means
            // the object is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface) object;
                String realmGet$timeStart = objProxy.realmGet$timeStart();
                if (realmGet$timeStart != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeStartIndex, rowIndex, realmGet$timeStart, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeStartIndex, rowIndex, false);
                }
                String realmGet$timeFinish = objProxy.realmGet$timeFinish();
                if (realmGet$timeFinish != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeFinishIndex, rowIndex, realmGet$timeFinish, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeFinishIndex, rowIndex, false);
                }
                String realmGet$timer = objProxy.realmGet$timer();
                if (realmGet$timer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timerIndex, rowIndex, realmGet$timer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timerIndex, rowIndex, false);
                }
                String realmGet$arbeistid = objProxy.realmGet$arbeistid();
                if (realmGet$arbeistid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arbeistidIndex, rowIndex, realmGet$arbeistid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arbeistidIndex, rowIndex, false);
                }
                String realmGet$betalteTimer = objProxy.realmGet$betalteTimer();
                if (realmGet$betalteTimer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.betalteTimerIndex, rowIndex, realmGet$betalteTimer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.betalteTimerIndex, rowIndex, false);
                }
                String realmGet$administration = objProxy.realmGet$administration();
                if (realmGet$administration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.administrationIndex, rowIndex, realmGet$administration, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.administrationIndex, rowIndex, false);
                }
                String realmGet$plowing = objProxy.realmGet$plowing();
                if (realmGet$plowing != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plowingIndex, rowIndex, realmGet$plowing, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.plowingIndex, rowIndex, false);
                }
                String realmGet$course = objProxy.realmGet$course();
                if (realmGet$course != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.courseIndex, rowIndex, realmGet$course, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.courseIndex, rowIndex, false);
                }
                String realmGet$training = objProxy.realmGet$training();
                if (realmGet$training != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trainingIndex, rowIndex, realmGet$training, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trainingIndex, rowIndex, false);
                }
                String realmGet$puncture = objProxy.realmGet$puncture();
                if (realmGet$puncture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.punctureIndex, rowIndex, realmGet$puncture, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.punctureIndex, rowIndex, false);
                }
                String realmGet$damageRepair = objProxy.realmGet$damageRepair();
                if (realmGet$damageRepair != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.damageRepairIndex, rowIndex, realmGet$damageRepair, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.damageRepairIndex, rowIndex, false);
                }
                String realmGet$transportOf = objProxy.realmGet$transportOf();
                if (realmGet$transportOf != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transportOfIndex, rowIndex, realmGet$transportOf, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transportOfIndex, rowIndex, false);
                }
                String realmGet$transportTo = objProxy.realmGet$transportTo();
                if (realmGet$transportTo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transportToIndex, rowIndex, realmGet$transportTo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transportToIndex, rowIndex, false);
                }
                String realmGet$carwash = objProxy.realmGet$carwash();
                if (realmGet$carwash != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carwashIndex, rowIndex, realmGet$carwash, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carwashIndex, rowIndex, false);
                }
                String realmGet$pause = objProxy.realmGet$pause();
                if (realmGet$pause != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pauseIndex, rowIndex, realmGet$pause, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pauseIndex, rowIndex, false);
                }
                String realmGet$tilgi = objProxy.realmGet$tilgi();
                if (realmGet$tilgi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tilgiIndex, rowIndex, realmGet$tilgi, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tilgiIndex, rowIndex, false);
                }
                String realmGet$others = objProxy.realmGet$others();
                if (realmGet$others != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.othersIndex, rowIndex, realmGet$others, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.othersIndex, rowIndex, false);
                }
                String realmGet$sumTimer = objProxy.realmGet$sumTimer();
                if (realmGet$sumTimer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sumTimerIndex, rowIndex, realmGet$sumTimer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sumTimerIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, limited by depth and shared through cache.
     */
    public static FormEditorTimeRegistration createDetachedCopy(FormEditorTimeRegistration realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0, an object at depth 0 is copied while one reached at depth
        // 1 returns null. A null realmObject also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keys on the managed source and records the plain copy together with the
        // smallest depth at which it was filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FormEditorTimeRegistration unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FormEditorTimeRegistration();
            // Stored before the fields are filled, so a repeated encounter finds this object
            // instead of starting a second copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FormEditorTimeRegistration) cachedObject.object;
            }
            // For example, first met at depth 3 and later at depth 1: since 1 < 3 the same object
            // is refilled and minDepth becomes 1, and a later encounter at depth 2 returns it
            // unchanged.
            unmanagedObject = (FormEditorTimeRegistration) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Values are read from the managed source, so each getter runs its realm check, and
        // written through the plain copy's setters.
        com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface unmanagedCopy = (com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface) unmanagedObject;
        com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface realmSource = (com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$timeStart(realmSource.realmGet$timeStart());
        unmanagedCopy.realmSet$timeFinish(realmSource.realmGet$timeFinish());
        unmanagedCopy.realmSet$timer(realmSource.realmGet$timer());
        unmanagedCopy.realmSet$arbeistid(realmSource.realmGet$arbeistid());
        unmanagedCopy.realmSet$betalteTimer(realmSource.realmGet$betalteTimer());
        unmanagedCopy.realmSet$administration(realmSource.realmGet$administration());
        unmanagedCopy.realmSet$plowing(realmSource.realmGet$plowing());
        unmanagedCopy.realmSet$course(realmSource.realmGet$course());
        unmanagedCopy.realmSet$training(realmSource.realmGet$training());
        unmanagedCopy.realmSet$puncture(realmSource.realmGet$puncture());
        unmanagedCopy.realmSet$damageRepair(realmSource.realmGet$damageRepair());
        unmanagedCopy.realmSet$transportOf(realmSource.realmGet$transportOf());
        unmanagedCopy.realmSet$transportTo(realmSource.realmGet$transportTo());
        unmanagedCopy.realmSet$carwash(realmSource.realmGet$carwash());
        unmanagedCopy.realmSet$pause(realmSource.realmGet$pause());
        unmanagedCopy.realmSet$tilgi(realmSource.realmGet$tilgi());
        unmanagedCopy.realmSet$others(realmSource.realmGet$others());
        unmanagedCopy.realmSet$sumTimer(realmSource.realmGet$sumTimer());

        // The same object held in cache, so later lookups with this cache return it.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, without reading the row.
     * Otherwise it lists each property as {name:value}, comma-separated inside proxy[...]; for
     * example, FormEditorTimeRegistration = proxy[{timeStart:abc},{timeFinish:null},...]. Each
     * non-null value is read twice.
     */
    public String toString() {
        // The validity check comes first because every getter below reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormEditorTimeRegistration = proxy[");
        stringBuilder.append("{timeStart:");
        stringBuilder.append(realmGet$timeStart() != null ? realmGet$timeStart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeFinish:");
        stringBuilder.append(realmGet$timeFinish() != null ? realmGet$timeFinish() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timer:");
        stringBuilder.append(realmGet$timer() != null ? realmGet$timer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arbeistid:");
        stringBuilder.append(realmGet$arbeistid() != null ? realmGet$arbeistid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{betalteTimer:");
        stringBuilder.append(realmGet$betalteTimer() != null ? realmGet$betalteTimer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{administration:");
        stringBuilder.append(realmGet$administration() != null ? realmGet$administration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plowing:");
        stringBuilder.append(realmGet$plowing() != null ? realmGet$plowing() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{course:");
        stringBuilder.append(realmGet$course() != null ? realmGet$course() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{training:");
        stringBuilder.append(realmGet$training() != null ? realmGet$training() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{puncture:");
        stringBuilder.append(realmGet$puncture() != null ? realmGet$puncture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{damageRepair:");
        stringBuilder.append(realmGet$damageRepair() != null ? realmGet$damageRepair() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transportOf:");
        stringBuilder.append(realmGet$transportOf() != null ? realmGet$transportOf() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transportTo:");
        stringBuilder.append(realmGet$transportTo() != null ? realmGet$transportTo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carwash:");
        stringBuilder.append(realmGet$carwash() != null ? realmGet$carwash() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pause:");
        stringBuilder.append(realmGet$pause() != null ? realmGet$pause() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tilgi:");
        stringBuilder.append(realmGet$tilgi() != null ? realmGet$tilgi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{others:");
        stringBuilder.append(realmGet$others() != null ? realmGet$others() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sumTimer:");
        stringBuilder.append(realmGet$sumTimer() != null ? realmGet$sumTimer() : "null");
        stringBuilder.append("}");
        // Closes the list opened in the prefix; the last property gets no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code access to this proxy's realm and row, which copyOrUpdate and the insert
     * methods use to compare realm paths and reuse row indexes.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: realm path, table name and row index, combined with the 17/31
     * scheme. The row index is folded to 32 bits by an XOR with its upper half; for example, 5
     * yields 5 and 4294967297 yields 0. Two proxies of the same row hash alike whatever their
     * field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0, matching the null-safe comparisons in equals.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are this exact proxy class on the same realm path,
     * table name and row index; field values are never compared. Using getClass rather than
     * instanceof means no plain, unmanaged instance ever equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxy aFormEditorTimeRegistration = (com_lannoren_appmakerstorenative_data_realm_FormEditorTimeRegistrationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFormEditorTimeRegistration.proxyState.getRealm$realm().getPath();
        // Compared null-safely: two null paths match, but a null path against a non-null one does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFormEditorTimeRegistration.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; with path and table equal, the same index means the same
        // row, consistent with hashCode.
        if (proxyState.getRow$realm().getIndex() != aFormEditorTimeRegistration.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
