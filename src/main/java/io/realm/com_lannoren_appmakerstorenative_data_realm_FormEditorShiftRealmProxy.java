/*
 * Maps the FormEditorShift model onto a Realm table of 17 string columns, none of them a primary
 * key, indexed or required. FormEditorShiftColumnInfo looks up each column's index once from the
 * opened schema. Every accessor on a proxy instance then reads or writes its own row through those
 * indexes, after checking that the Realm is still valid. The static helpers move data the other
 * way: copy and copyOrUpdate build a managed row from a plain object, insert and insertOrUpdate
 * write rows through native table calls, createDetachedCopy copies values back out, and two JSON
 * readers fill new rows.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lannoren.appmakerstorenative.data.realm.FormEditorShift;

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
 * A managed FormEditorShift: it extends the model so callers can use it as one, but its getters
 * and setters go to a database row, not to fields. It is linked to a row through proxyState, and
 * to column positions through columnInfo. Both are injected from the per-thread object context,
 * not passed to a constructor.
 */
@SuppressWarnings({"unchecked", "unused"})
public  class com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxy
    extends FormEditorShift
    implements RealmObjectProxy, com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface {

    // Holds the table column index for every persisted property. Accessors and bulk writers
    // address cells by these numbers, not by name. An instance is built once per schema and then
    // shared by all proxies of this class that the schema hands out, so the indexes must match the
    // table that is actually open.
    static final class FormEditorShiftColumnInfo extends ColumnInfo {
        /**
         * Column index of timeStart within the FormEditorShift table. The sixteen fields below
         * follow the same pattern, one for each remaining persisted property, in the same order as
         * the schema declares them.
         */
        long timeStartIndex;
        long timeFinishIndex;
        long antallTimerIndex;
        long factureBareTimerIndex;
        long car3Index;
        long akslingIndex;
        long carAndTrailerIndex;
        long semiIndex;
        long redRiverIndex;
        long etMachineIndex;
        long etLaborLeaderIndex;
        long etDriverIndex;
        long etChauffeurIndex;
        long pauseIndex;
        long maintanceIndex;
        long othersIndex;
        long sumTimerIndex;
        /**
         * Highest column index reported by the schema for this class. OsObjectBuilder in copy uses
         * it to size its buffer of column values before a row is created.
         */
        long maxColumnIndexValue;

        /**
         * Resolves the column indexes against the schema of a Realm that is actually open. The
         * lookup is by name, so a column's physical position may differ from its order here and
         * the code still finds the right cell.
         */
        FormEditorShiftColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class's column map for the 17 columns registered below. If a property
            // is added or removed, this count and the one in createExpectedObjectSchemaInfo must
            // change with it.
            super(17);
            // The class is found in the schema under the plain name FormEditorShift, the same
            // value that getSimpleClassName and ClassNameHelper expose.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FormEditorShift");
            // Both arguments are the same because the Java property name and the stored column
            // name are identical for every field of this class. addColumnDetails records the
            // mapping in the base class and returns the index stored here.
            this.timeStartIndex = addColumnDetails("timeStart", "timeStart", objectSchemaInfo);
            this.timeFinishIndex = addColumnDetails("timeFinish", "timeFinish", objectSchemaInfo);
            this.antallTimerIndex = addColumnDetails("antallTimer", "antallTimer", objectSchemaInfo);
            this.factureBareTimerIndex = addColumnDetails("factureBareTimer", "factureBareTimer", objectSchemaInfo);
            this.car3Index = addColumnDetails("car3", "car3", objectSchemaInfo);
            this.akslingIndex = addColumnDetails("aksling", "aksling", objectSchemaInfo);
            this.carAndTrailerIndex = addColumnDetails("carAndTrailer", "carAndTrailer", objectSchemaInfo);
            this.semiIndex = addColumnDetails("semi", "semi", objectSchemaInfo);
            this.redRiverIndex = addColumnDetails("redRiver", "redRiver", objectSchemaInfo);
            this.etMachineIndex = addColumnDetails("etMachine", "etMachine", objectSchemaInfo);
            this.etLaborLeaderIndex = addColumnDetails("etLaborLeader", "etLaborLeader", objectSchemaInfo);
            this.etDriverIndex = addColumnDetails("etDriver", "etDriver", objectSchemaInfo);
            this.etChauffeurIndex = addColumnDetails("etChauffeur", "etChauffeur", objectSchemaInfo);
            this.pauseIndex = addColumnDetails("pause", "pause", objectSchemaInfo);
            this.maintanceIndex = addColumnDetails("maintance", "maintance", objectSchemaInfo);
            this.othersIndex = addColumnDetails("others", "others", objectSchemaInfo);
            this.sumTimerIndex = addColumnDetails("sumTimer", "sumTimer", objectSchemaInfo);
            // Read only after all addColumnDetails calls, from the same schema object, so it
            // covers every column registered above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copying constructor used by copy(boolean). The base class receives the mutable flag,
         * then the typed index fields are copied across so the clone addresses the same columns.
         */
        FormEditorShiftColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor copies only what ColumnInfo itself holds. Without this call the
            // seventeen typed index fields of the clone would stay at zero and every accessor
            // would hit column 0.
            copy(src, this);
        }

        /**
         * Produces a clone of this column map, with the requested mutability, through the copying
         * constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FormEditorShiftColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in the destination with the value from the source, including
         * maxColumnIndexValue. The casts assume both arguments are FormEditorShiftColumnInfo;
         * passing a ColumnInfo of another class would throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts happen before any field is written, so a wrong argument type fails before
            // the destination is partly changed.
            final FormEditorShiftColumnInfo src = (FormEditorShiftColumnInfo) rawSrc;
            final FormEditorShiftColumnInfo dst = (FormEditorShiftColumnInfo) rawDst;
            dst.timeStartIndex = src.timeStartIndex;
            dst.timeFinishIndex = src.timeFinishIndex;
            dst.antallTimerIndex = src.antallTimerIndex;
            dst.factureBareTimerIndex = src.factureBareTimerIndex;
            dst.car3Index = src.car3Index;
            dst.akslingIndex = src.akslingIndex;
            dst.carAndTrailerIndex = src.carAndTrailerIndex;
            dst.semiIndex = src.semiIndex;
            dst.redRiverIndex = src.redRiverIndex;
            dst.etMachineIndex = src.etMachineIndex;
            dst.etLaborLeaderIndex = src.etLaborLeaderIndex;
            dst.etDriverIndex = src.etDriverIndex;
            dst.etChauffeurIndex = src.etChauffeurIndex;
            dst.pauseIndex = src.pauseIndex;
            dst.maintanceIndex = src.maintanceIndex;
            dst.othersIndex = src.othersIndex;
            dst.sumTimerIndex = src.sumTimerIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    // Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
    // It describes the table this proxy expects, as opposed to the indexes read from an open file.
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    // Set only by realm$injectObjectContext, from the schema of the Realm that owns the row. Every
    // getter and setter dereferences it to find its column.
    private FormEditorShiftColumnInfo columnInfo;
    // Links this proxy to its Realm and row, and carries the construction flags (accept default
    // values, excluded fields). Null until realm$injectObjectContext runs, and that method returns
    // early once it is set.
    private ProxyState<FormEditorShift> proxyState;

    // The object context must already be filled in before this constructor runs; newProxyInstance
    // shows the required order. Neither field has an initializer, so any value assigned while the
    // superclass constructor runs survives into this body.
    com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxy() {
        // Ends the construction phase. From here on, setters take the normal write path with
        // validity checks instead of the construction branch that may discard writes.
        proxyState.setConstructionFinished();
    }

    // Copies the Realm, row, column info and construction flags from the current thread's object
    // context into this proxy. A second call does nothing, so only the first injection wins.
    @Override
    public void realm$injectObjectContext() {
        // Guards against re-injection. Without it, a later call could replace proxyState and point
        // the proxy at whatever row the thread context held at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is per-thread state set by the caller just before construction, and it is
        // cleared right afterwards. Calling this at any other time would read an empty or
        // unrelated context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FormEditorShiftColumnInfo) context.getColumnInfo();
        // ProxyState is created here and then filled in one step at a time. The setters below must
        // run before any accessor, since accessors read the Realm and row from it.
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    // Reads timeStart from the backing row. The column is declared not required, so the result can
    // be null when nothing or null was stored.
    @SuppressWarnings("cast")
    public String realmGet$timeStart() {
        // Throws if the Realm is closed or otherwise invalid, before any native access. Reading a
        // row of a closed Realm would otherwise touch freed native state.
        proxyState.getRealm$realm().checkIfValid();
        // Reads the cell at this proxy's row index in the timeStart column; the index comes from
        // columnInfo, not from the column name.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeStartIndex);
    }

    // Writes timeStart with one of two strategies. While the proxy is still being constructed, it
    // writes directly through the row's table, and only if default values are accepted. Afterwards
    // it checks validity and writes through the row. A null argument stores a database null in
    // both cases.
    public void realmSet$timeStart(String value) {
        // The construction phase lasts from realm$injectObjectContext until
        // setConstructionFinished in the constructor. Any setter calls made in that window arrive
        // here.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so a proxy built there ignores writes
            // during construction and keeps whatever the row already holds. Callers that pass true
            // let such writes through.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's Table with the row's index. The
            // trailing true argument distinguishes these writes from the later Row-based writes
            // and from the false passed by insert.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The null and non-null branches use different table calls because setString takes
                // a value and setNull clears the cell. The same split appears in the managed write
                // path below.
                row.getTable().setNull(columnInfo.timeStartIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timeStartIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction, a write to a closed Realm fails here with an exception instead of
        // reaching native code.
        proxyState.getRealm$realm().checkIfValid();
        // Because the column is nullable, null is stored as a database null, not as an empty
        // string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeStartIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.timeStartIndex, value);
        }
    }

    // Each of the sixteen remaining getter and setter pairs below follows the timeStart pair
    // exactly: validity check, then a column-index read or write. During construction they share
    // the same accept-default-value gate. Only the columnInfo field used differs.
    @SuppressWarnings("cast")
    public String realmGet$timeFinish() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeFinishIndex);
    }

    public void realmSet$timeFinish(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeFinishIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timeFinishIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeFinishIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.timeFinishIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$antallTimer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.antallTimerIndex);
    }

    public void realmSet$antallTimer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.antallTimerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.antallTimerIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.antallTimerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.antallTimerIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$factureBareTimer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.factureBareTimerIndex);
    }

    public void realmSet$factureBareTimer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.factureBareTimerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.factureBareTimerIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.factureBareTimerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.factureBareTimerIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$car3() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.car3Index);
    }

    public void realmSet$car3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.car3Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.car3Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.car3Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.car3Index, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$aksling() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.akslingIndex);
    }

    public void realmSet$aksling(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.akslingIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.akslingIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.akslingIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.akslingIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$carAndTrailer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carAndTrailerIndex);
    }

    public void realmSet$carAndTrailer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.carAndTrailerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.carAndTrailerIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carAndTrailerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.carAndTrailerIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$semi() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.semiIndex);
    }

    public void realmSet$semi(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.semiIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.semiIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.semiIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.semiIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$redRiver() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.redRiverIndex);
    }

    public void realmSet$redRiver(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redRiverIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.redRiverIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redRiverIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.redRiverIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$etMachine() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.etMachineIndex);
    }

    public void realmSet$etMachine(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.etMachineIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.etMachineIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.etMachineIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.etMachineIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$etLaborLeader() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.etLaborLeaderIndex);
    }

    public void realmSet$etLaborLeader(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.etLaborLeaderIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.etLaborLeaderIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.etLaborLeaderIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.etLaborLeaderIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$etDriver() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.etDriverIndex);
    }

    public void realmSet$etDriver(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.etDriverIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.etDriverIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.etDriverIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.etDriverIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$etChauffeur() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.etChauffeurIndex);
    }

    public void realmSet$etChauffeur(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.etChauffeurIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.etChauffeurIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.etChauffeurIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.etChauffeurIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$pause() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pauseIndex);
    }

    public void realmSet$pause(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pauseIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pauseIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pauseIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pauseIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$maintance() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maintanceIndex);
    }

    public void realmSet$maintance(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maintanceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.maintanceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maintanceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.maintanceIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$others() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.othersIndex);
    }

    public void realmSet$others(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.othersIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.othersIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.othersIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.othersIndex, value);
        }
    }

    // Last accessor pair. sumTimer is stored as a plain string like the others; the proxy does not
    // compute it from other columns.
    @SuppressWarnings("cast")
    public String realmGet$sumTimer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sumTimerIndex);
    }

    public void realmSet$sumTimer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sumTimerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sumTimerIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sumTimerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sumTimerIndex, value);
        }
    }

    // Declares the table shape this class expects: one STRING property for each persisted field,
    // in the same order as FormEditorShiftColumnInfo registers them. The three false flags mark
    // each property as not a primary key, not indexed and not required, which is why every column
    // accepts null.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 17 persisted properties and 0 computed properties. Changing the property list without
        // updating the first count would make the declared size disagree with the properties
        // added.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FormEditorShift", 17, 0);
        // Property names here must match the names given to addColumnDetails exactly. A mismatch
        // would mean the column info finds no column for that property.
        builder.addPersistedProperty("timeStart", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timeFinish", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("antallTimer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("factureBareTimer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("car3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("aksling", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("carAndTrailer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("semi", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("redRiver", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("etMachine", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("etLaborLeader", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("etDriver", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("etChauffeur", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pause", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("maintance", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("others", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sumTimer", RealmFieldType.STRING, false, false, false);
        // The result is the single expectedObjectSchemaInfo instance held by this class.
        return builder.build();
    }

    // Returns the schema description built when the class loaded. No new builder is created on
    // each call.
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Builds a fresh column index map for a particular opened schema; unlike the expected schema
    // info, this is not cached here.
    public static FormEditorShiftColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormEditorShiftColumnInfo(schemaInfo);
    }

    // The plain class name used as the table key in the schema lookups above.
    public static String getSimpleClassName() {
        return "FormEditorShift";
    }

    // Exposes the same internal class name as a compile-time constant for code that needs it
    // without calling a method.
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FormEditorShift";
    }

    // Wraps an existing row in a new proxy. The context is filled before the constructor and
    // cleared after it, so realm$injectObjectContext picks up this realm and row and no later
    // construction on the thread sees stale values.
    private static com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from the realm's own schema, so indexes match the open file.
        // acceptDefaultValue is false and no fields are excluded. As a result, any setter calls
        // made during construction leave the row untouched.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FormEditorShift.class), false,Collections.<String> emptyList());
        // The constructor reads the context filled in just above. Building the proxy before that
        // call would leave proxyState unset.
        com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxy obj = new com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxy();
        // Cleared as soon as construction returns. Leaving it set would let a later, unrelated
        // proxy construction on this thread inherit this row.
        objectContext.clear();
        return obj;
    }

    // Returns a managed FormEditorShift for object in this realm. An object already managed by the
    // same Realm file is returned unchanged. An object from another thread is rejected. An object
    // already copied during this operation comes back from the cache; anything else is copied into
    // a new row.
    public static FormEditorShift copyOrUpdate(Realm realm, FormEditorShiftColumnInfo columnInfo, FormEditorShift object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies whose state names a Realm count as managed. A plain FormEditorShift, or a
        // proxy whose Realm is null, skips this block and is treated as unmanaged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Objects tied to a Realm on a different thread cannot be read here, so the copy is
            // refused with IllegalArgumentException instead of being attempted.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this Realm file, so copying would only
            // duplicate it. A managed object from a different file on the same thread falls
            // through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object. If this object was already copied earlier in the
        // same operation, the existing managed copy is returned instead of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FormEditorShift) cachedRealmObject;
        }

        // Reached only for objects that are unmanaged, or managed by a different Realm file, and
        // not yet in the cache.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    // Creates one new row from the source's seventeen values and returns a proxy for it. The
    // source is read through the proxy interface, so a plain object and a proxy from another Realm
    // are both read through their getters. A new row is created for every object not found in the
    // cache.
    public static FormEditorShift copy(Realm realm, FormEditorShiftColumnInfo columnInfo, FormEditorShift newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy can also be called directly, without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FormEditorShift) cachedRealmObject;
        }

        // The cast works for plain FormEditorShift instances as well as proxies, since both expose
        // the realmGet accessors through this interface.
        com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface realmObjectSource = (com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) newObject;

        Table table = realm.getTable(FormEditorShift.class);
        // The builder gathers all column values first and creates the row in one step. Its
        // capacity comes from maxColumnIndexValue, so it can address every column index in this
        // table.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Values are passed with their column index, so the order of these calls does not decide
        // where they land. A null value is handed to the builder as null.
        builder.addString(columnInfo.timeStartIndex, realmObjectSource.realmGet$timeStart());
        builder.addString(columnInfo.timeFinishIndex, realmObjectSource.realmGet$timeFinish());
        builder.addString(columnInfo.antallTimerIndex, realmObjectSource.realmGet$antallTimer());
        builder.addString(columnInfo.factureBareTimerIndex, realmObjectSource.realmGet$factureBareTimer());
        builder.addString(columnInfo.car3Index, realmObjectSource.realmGet$car3());
        builder.addString(columnInfo.akslingIndex, realmObjectSource.realmGet$aksling());
        builder.addString(columnInfo.carAndTrailerIndex, realmObjectSource.realmGet$carAndTrailer());
        builder.addString(columnInfo.semiIndex, realmObjectSource.realmGet$semi());
        builder.addString(columnInfo.redRiverIndex, realmObjectSource.realmGet$redRiver());
        builder.addString(columnInfo.etMachineIndex, realmObjectSource.realmGet$etMachine());
        builder.addString(columnInfo.etLaborLeaderIndex, realmObjectSource.realmGet$etLaborLeader());
        builder.addString(columnInfo.etDriverIndex, realmObjectSource.realmGet$etDriver());
        builder.addString(columnInfo.etChauffeurIndex, realmObjectSource.realmGet$etChauffeur());
        builder.addString(columnInfo.pauseIndex, realmObjectSource.realmGet$pause());
        builder.addString(columnInfo.maintanceIndex, realmObjectSource.realmGet$maintance());
        builder.addString(columnInfo.othersIndex, realmObjectSource.realmGet$others());
        builder.addString(columnInfo.sumTimerIndex, realmObjectSource.realmGet$sumTimer());

        // createNewObject writes the gathered values into a new row, and newProxyInstance wraps
        // that row. The returned object is managed, unlike the source.
        com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded after creation so later references to the same source object, within this
        // operation, reuse this proxy instead of adding another row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    // Writes one object as a new row and returns its row index, bypassing proxy creation. An
    // object already managed by the same Realm file is not written again; its existing row index
    // is returned. Null fields are skipped, leaving those cells as the new row holds them.
    public static long insert(Realm realm, FormEditorShift object, Map<RealmModel,Long> cache) {
        // The check compares Realm file paths only; unlike copyOrUpdate, it does not compare
        // thread ids.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FormEditorShift.class);
        long tableNativePtr = table.getNativePtr();
        // Column indexes are taken from the realm's schema, not passed in, so they match the table
        // fetched just above.
        FormEditorShiftColumnInfo columnInfo = (FormEditorShiftColumnInfo) realm.getSchema().getColumnInfo(FormEditorShift.class);
        // The row is created empty first and filled cell by cell below. Its index is what this
        // method returns.
        long rowIndex = OsObject.createRow(table);
        // The cache maps source object to row index and is filled before the cells are written.
        // Other code sharing this map during the same operation can then find the row.
        cache.put(object, rowIndex);
        // Only non-null values are written; the trailing false is the same flag the
        // construction-time setters pass as true.
        String realmGet$timeStart = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$timeStart();
        if (realmGet$timeStart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeStartIndex, rowIndex, realmGet$timeStart, false);
        }
        String realmGet$timeFinish = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$timeFinish();
        if (realmGet$timeFinish != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeFinishIndex, rowIndex, realmGet$timeFinish, false);
        }
        String realmGet$antallTimer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$antallTimer();
        if (realmGet$antallTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.antallTimerIndex, rowIndex, realmGet$antallTimer, false);
        }
        String realmGet$factureBareTimer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$factureBareTimer();
        if (realmGet$factureBareTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.factureBareTimerIndex, rowIndex, realmGet$factureBareTimer, false);
        }
        String realmGet$car3 = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$car3();
        if (realmGet$car3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.car3Index, rowIndex, realmGet$car3, false);
        }
        String realmGet$aksling = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$aksling();
        if (realmGet$aksling != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.akslingIndex, rowIndex, realmGet$aksling, false);
        }
        String realmGet$carAndTrailer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$carAndTrailer();
        if (realmGet$carAndTrailer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carAndTrailerIndex, rowIndex, realmGet$carAndTrailer, false);
        }
        String realmGet$semi = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$semi();
        if (realmGet$semi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.semiIndex, rowIndex, realmGet$semi, false);
        }
        String realmGet$redRiver = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$redRiver();
        if (realmGet$redRiver != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redRiverIndex, rowIndex, realmGet$redRiver, false);
        }
        String realmGet$etMachine = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etMachine();
        if (realmGet$etMachine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.etMachineIndex, rowIndex, realmGet$etMachine, false);
        }
        String realmGet$etLaborLeader = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etLaborLeader();
        if (realmGet$etLaborLeader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.etLaborLeaderIndex, rowIndex, realmGet$etLaborLeader, false);
        }
        String realmGet$etDriver = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etDriver();
        if (realmGet$etDriver != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.etDriverIndex, rowIndex, realmGet$etDriver, false);
        }
        String realmGet$etChauffeur = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etChauffeur();
        if (realmGet$etChauffeur != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.etChauffeurIndex, rowIndex, realmGet$etChauffeur, false);
        }
        String realmGet$pause = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$pause();
        if (realmGet$pause != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pauseIndex, rowIndex, realmGet$pause, false);
        }
        String realmGet$maintance = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$maintance();
        if (realmGet$maintance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maintanceIndex, rowIndex, realmGet$maintance, false);
        }
        String realmGet$others = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$others();
        if (realmGet$others != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.othersIndex, rowIndex, realmGet$others, false);
        }
        String realmGet$sumTimer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$sumTimer();
        if (realmGet$sumTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sumTimerIndex, rowIndex, realmGet$sumTimer, false);
        }
        // Index of the newly created row, not a count of written cells.
        return rowIndex;
    }

    // Bulk form of insert. It fetches the table, native pointer and column info once and then
    // writes each object from the iterator. Objects already in the cache are skipped. Objects
    // managed by the same Realm file record their existing row index. Everything else gets a new
    // row. Null fields are skipped.
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FormEditorShift.class);
        long tableNativePtr = table.getNativePtr();
        FormEditorShiftColumnInfo columnInfo = (FormEditorShiftColumnInfo) realm.getSchema().getColumnInfo(FormEditorShift.class);
        FormEditorShift object = null;
        while (objects.hasNext()) {
            object = (FormEditorShift) objects.next();
            // Prevents duplicates when the same object appears twice in the iterator or was
            // written earlier in the same operation. The first row index recorded wins.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already in this file is not rewritten; only its row index is recorded so
            // later lookups through the cache find it.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Every object that reaches this point gets its own new row; there is no lookup of an
            // existing matching row.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$timeStart = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$timeStart();
            if (realmGet$timeStart != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeStartIndex, rowIndex, realmGet$timeStart, false);
            }
            String realmGet$timeFinish = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$timeFinish();
            if (realmGet$timeFinish != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeFinishIndex, rowIndex, realmGet$timeFinish, false);
            }
            String realmGet$antallTimer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$antallTimer();
            if (realmGet$antallTimer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.antallTimerIndex, rowIndex, realmGet$antallTimer, false);
            }
            String realmGet$factureBareTimer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$factureBareTimer();
            if (realmGet$factureBareTimer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.factureBareTimerIndex, rowIndex, realmGet$factureBareTimer, false);
            }
            String realmGet$car3 = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$car3();
            if (realmGet$car3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.car3Index, rowIndex, realmGet$car3, false);
            }
            String realmGet$aksling = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$aksling();
            if (realmGet$aksling != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.akslingIndex, rowIndex, realmGet$aksling, false);
            }
            String realmGet$carAndTrailer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$carAndTrailer();
            if (realmGet$carAndTrailer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.carAndTrailerIndex, rowIndex, realmGet$carAndTrailer, false);
            }
            String realmGet$semi = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$semi();
            if (realmGet$semi != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.semiIndex, rowIndex, realmGet$semi, false);
            }
            String realmGet$redRiver = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$redRiver();
            if (realmGet$redRiver != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redRiverIndex, rowIndex, realmGet$redRiver, false);
            }
            String realmGet$etMachine = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etMachine();
            if (realmGet$etMachine != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.etMachineIndex, rowIndex, realmGet$etMachine, false);
            }
            String realmGet$etLaborLeader = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etLaborLeader();
            if (realmGet$etLaborLeader != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.etLaborLeaderIndex, rowIndex, realmGet$etLaborLeader, false);
            }
            String realmGet$etDriver = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etDriver();
            if (realmGet$etDriver != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.etDriverIndex, rowIndex, realmGet$etDriver, false);
            }
            String realmGet$etChauffeur = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etChauffeur();
            if (realmGet$etChauffeur != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.etChauffeurIndex, rowIndex, realmGet$etChauffeur, false);
            }
            String realmGet$pause = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$pause();
            if (realmGet$pause != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pauseIndex, rowIndex, realmGet$pause, false);
            }
            String realmGet$maintance = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$maintance();
            if (realmGet$maintance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maintanceIndex, rowIndex, realmGet$maintance, false);
            }
            String realmGet$others = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$others();
            if (realmGet$others != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.othersIndex, rowIndex, realmGet$others, false);
            }
            String realmGet$sumTimer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$sumTimer();
            if (realmGet$sumTimer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sumTimerIndex, rowIndex, realmGet$sumTimer, false);
            }
        }
    }

    // Like the single-object insert, but every column is written: a null field is stored as an
    // explicit null instead of being skipped. The table has no primary key, so a new row is
    // created here just as in insert, and its index is returned.
    public static long insertOrUpdate(Realm realm, FormEditorShift object, Map<RealmModel,Long> cache) {
        // A managed object from the same Realm file is returned as its current row index without
        // any write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FormEditorShift.class);
        long tableNativePtr = table.getNativePtr();
        FormEditorShiftColumnInfo columnInfo = (FormEditorShiftColumnInfo) realm.getSchema().getColumnInfo(FormEditorShift.class);
        // A fresh row is created for every unmanaged object; the name does not imply a search for
        // an existing row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$timeStart = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$timeStart();
        if (realmGet$timeStart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeStartIndex, rowIndex, realmGet$timeStart, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeStartIndex, rowIndex, false);
        }
        String realmGet$timeFinish = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$timeFinish();
        if (realmGet$timeFinish != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeFinishIndex, rowIndex, realmGet$timeFinish, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeFinishIndex, rowIndex, false);
        }
        String realmGet$antallTimer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$antallTimer();
        if (realmGet$antallTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.antallTimerIndex, rowIndex, realmGet$antallTimer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.antallTimerIndex, rowIndex, false);
        }
        String realmGet$factureBareTimer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$factureBareTimer();
        if (realmGet$factureBareTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.factureBareTimerIndex, rowIndex, realmGet$factureBareTimer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.factureBareTimerIndex, rowIndex, false);
        }
        String realmGet$car3 = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$car3();
        if (realmGet$car3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.car3Index, rowIndex, realmGet$car3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.car3Index, rowIndex, false);
        }
        String realmGet$aksling = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$aksling();
        if (realmGet$aksling != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.akslingIndex, rowIndex, realmGet$aksling, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.akslingIndex, rowIndex, false);
        }
        String realmGet$carAndTrailer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$carAndTrailer();
        if (realmGet$carAndTrailer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carAndTrailerIndex, rowIndex, realmGet$carAndTrailer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carAndTrailerIndex, rowIndex, false);
        }
        String realmGet$semi = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$semi();
        if (realmGet$semi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.semiIndex, rowIndex, realmGet$semi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.semiIndex, rowIndex, false);
        }
        String realmGet$redRiver = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$redRiver();
        if (realmGet$redRiver != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redRiverIndex, rowIndex, realmGet$redRiver, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redRiverIndex, rowIndex, false);
        }
        String realmGet$etMachine = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etMachine();
        if (realmGet$etMachine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.etMachineIndex, rowIndex, realmGet$etMachine, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.etMachineIndex, rowIndex, false);
        }
        String realmGet$etLaborLeader = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etLaborLeader();
        if (realmGet$etLaborLeader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.etLaborLeaderIndex, rowIndex, realmGet$etLaborLeader, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.etLaborLeaderIndex, rowIndex, false);
        }
        String realmGet$etDriver = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etDriver();
        if (realmGet$etDriver != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.etDriverIndex, rowIndex, realmGet$etDriver, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.etDriverIndex, rowIndex, false);
        }
        String realmGet$etChauffeur = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etChauffeur();
        if (realmGet$etChauffeur != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.etChauffeurIndex, rowIndex, realmGet$etChauffeur, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.etChauffeurIndex, rowIndex, false);
        }
        String realmGet$pause = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$pause();
        if (realmGet$pause != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pauseIndex, rowIndex, realmGet$pause, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pauseIndex, rowIndex, false);
        }
        String realmGet$maintance = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$maintance();
        if (realmGet$maintance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maintanceIndex, rowIndex, realmGet$maintance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maintanceIndex, rowIndex, false);
        }
        String realmGet$others = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$others();
        if (realmGet$others != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.othersIndex, rowIndex, realmGet$others, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.othersIndex, rowIndex, false);
        }
        String realmGet$sumTimer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$sumTimer();
        if (realmGet$sumTimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sumTimerIndex, rowIndex, realmGet$sumTimer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sumTimerIndex, rowIndex, false);
        }
        return rowIndex;
    }

    // Bulk form of insertOrUpdate. It shares the skip rules of the bulk insert: cached objects,
    // and objects managed by the same file. Like the single form, it writes nulls explicitly for
    // every null field.
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FormEditorShift.class);
        long tableNativePtr = table.getNativePtr();
        FormEditorShiftColumnInfo columnInfo = (FormEditorShiftColumnInfo) realm.getSchema().getColumnInfo(FormEditorShift.class);
        FormEditorShift object = null;
        while (objects.hasNext()) {
            object = (FormEditorShift) objects.next();
            // First occurrence wins: a repeated object in the iterator keeps the row index
            // recorded for it the first time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$timeStart = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$timeStart();
            if (realmGet$timeStart != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeStartIndex, rowIndex, realmGet$timeStart, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeStartIndex, rowIndex, false);
            }
            String realmGet$timeFinish = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$timeFinish();
            if (realmGet$timeFinish != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeFinishIndex, rowIndex, realmGet$timeFinish, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeFinishIndex, rowIndex, false);
            }
            String realmGet$antallTimer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$antallTimer();
            if (realmGet$antallTimer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.antallTimerIndex, rowIndex, realmGet$antallTimer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.antallTimerIndex, rowIndex, false);
            }
            String realmGet$factureBareTimer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$factureBareTimer();
            if (realmGet$factureBareTimer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.factureBareTimerIndex, rowIndex, realmGet$factureBareTimer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.factureBareTimerIndex, rowIndex, false);
            }
            String realmGet$car3 = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$car3();
            if (realmGet$car3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.car3Index, rowIndex, realmGet$car3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.car3Index, rowIndex, false);
            }
            String realmGet$aksling = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$aksling();
            if (realmGet$aksling != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.akslingIndex, rowIndex, realmGet$aksling, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.akslingIndex, rowIndex, false);
            }
            String realmGet$carAndTrailer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$carAndTrailer();
            if (realmGet$carAndTrailer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.carAndTrailerIndex, rowIndex, realmGet$carAndTrailer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.carAndTrailerIndex, rowIndex, false);
            }
            String realmGet$semi = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$semi();
            if (realmGet$semi != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.semiIndex, rowIndex, realmGet$semi, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.semiIndex, rowIndex, false);
            }
            String realmGet$redRiver = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$redRiver();
            if (realmGet$redRiver != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.redRiverIndex, rowIndex, realmGet$redRiver, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.redRiverIndex, rowIndex, false);
            }
            String realmGet$etMachine = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etMachine();
            if (realmGet$etMachine != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.etMachineIndex, rowIndex, realmGet$etMachine, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.etMachineIndex, rowIndex, false);
            }
            String realmGet$etLaborLeader = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etLaborLeader();
            if (realmGet$etLaborLeader != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.etLaborLeaderIndex, rowIndex, realmGet$etLaborLeader, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.etLaborLeaderIndex, rowIndex, false);
            }
            String realmGet$etDriver = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etDriver();
            if (realmGet$etDriver != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.etDriverIndex, rowIndex, realmGet$etDriver, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.etDriverIndex, rowIndex, false);
            }
            String realmGet$etChauffeur = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$etChauffeur();
            if (realmGet$etChauffeur != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.etChauffeurIndex, rowIndex, realmGet$etChauffeur, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.etChauffeurIndex, rowIndex, false);
            }
            String realmGet$pause = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$pause();
            if (realmGet$pause != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pauseIndex, rowIndex, realmGet$pause, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pauseIndex, rowIndex, false);
            }
            String realmGet$maintance = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$maintance();
            if (realmGet$maintance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maintanceIndex, rowIndex, realmGet$maintance, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maintanceIndex, rowIndex, false);
            }
            String realmGet$others = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$others();
            if (realmGet$others != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.othersIndex, rowIndex, realmGet$others, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.othersIndex, rowIndex, false);
            }
            String realmGet$sumTimer = ((com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) object).realmGet$sumTimer();
            if (realmGet$sumTimer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sumTimerIndex, rowIndex, realmGet$sumTimer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sumTimerIndex, rowIndex, false);
            }
        }
    }

    // Copies a managed object's values into a plain FormEditorShift that is no longer tied to the
    // database. currentDepth and maxDepth bound the copy, and the cache remembers which copy was
    // made for which source and at what depth. The return is null when the source is null or the
    // depth limit is exceeded.
    public static FormEditorShift createDetachedCopy(FormEditorShift realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth is checked before the cache. For example, with maxDepth 0, a call at depth 0
        // copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // CacheData pairs the unmanaged copy with the smallest depth at which it was produced.
        // That depth decides below whether it can be reused as is.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        FormEditorShift unmanagedObject;
        // First time this source is seen: a new plain object is created and cached with the
        // current depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new FormEditorShift();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is returned unchanged. For example, a
            // copy cached at minDepth 1 and reached again at depth 2 is reused; the same copy
            // reached at depth 0 falls through, gets its fields copied again and has minDepth
            // lowered to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (FormEditorShift)cachedObject.object;
            }
            // The existing copy object is reused and updated in place, so references already
            // handed out keep pointing to it.
            unmanagedObject = (FormEditorShift)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface unmanagedCopy = (com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) unmanagedObject;
        com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface realmSource = (com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) realmObject;
        // Each getter on the managed source checks that its Realm is valid, so this copy throws if
        // the source Realm was closed. The setters act on a plain object, so they store values
        // directly.
        unmanagedCopy.realmSet$timeStart(realmSource.realmGet$timeStart());
        unmanagedCopy.realmSet$timeFinish(realmSource.realmGet$timeFinish());
        unmanagedCopy.realmSet$antallTimer(realmSource.realmGet$antallTimer());
        unmanagedCopy.realmSet$factureBareTimer(realmSource.realmGet$factureBareTimer());
        unmanagedCopy.realmSet$car3(realmSource.realmGet$car3());
        unmanagedCopy.realmSet$aksling(realmSource.realmGet$aksling());
        unmanagedCopy.realmSet$carAndTrailer(realmSource.realmGet$carAndTrailer());
        unmanagedCopy.realmSet$semi(realmSource.realmGet$semi());
        unmanagedCopy.realmSet$redRiver(realmSource.realmGet$redRiver());
        unmanagedCopy.realmSet$etMachine(realmSource.realmGet$etMachine());
        unmanagedCopy.realmSet$etLaborLeader(realmSource.realmGet$etLaborLeader());
        unmanagedCopy.realmSet$etDriver(realmSource.realmGet$etDriver());
        unmanagedCopy.realmSet$etChauffeur(realmSource.realmGet$etChauffeur());
        unmanagedCopy.realmSet$pause(realmSource.realmGet$pause());
        unmanagedCopy.realmSet$maintance(realmSource.realmGet$maintance());
        unmanagedCopy.realmSet$others(realmSource.realmGet$others());
        unmanagedCopy.realmSet$sumTimer(realmSource.realmGet$sumTimer());

        // The returned object has no proxyState; later changes to it do not reach the database.
        return unmanagedObject;
    }

    // Creates a new managed row and fills it from the JSON object. Keys that are absent leave
    // their column as created. Keys holding JSON null store null. Other values are read with
    // getString. The table has no primary key, so this method creates an object in every call.
    @SuppressWarnings("ArrayToString")
    public static FormEditorShift createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is skipped by the object context while the new
        // proxy is built.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument lets the construction-time setter branch store writes during creation;
        // the new object is managed from this point on, so the setters below write to its row.
        FormEditorShift obj = realm.createObjectInternal(FormEditorShift.class, true, excludeFields);
        final com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) obj;
        // has and isNull are checked separately: an absent key means leave the column unchanged,
        // and an explicit null means store null. Without the isNull check, getString would be
        // asked for a null value.
        if (json.has("timeStart")) {
            if (json.isNull("timeStart")) {
                objProxy.realmSet$timeStart(null);
            } else {
                // The cast is to the type getString already returns. The value is stored as text
                // like every other column.
                objProxy.realmSet$timeStart((String) json.getString("timeStart"));
            }
        }
        if (json.has("timeFinish")) {
            if (json.isNull("timeFinish")) {
                objProxy.realmSet$timeFinish(null);
            } else {
                objProxy.realmSet$timeFinish((String) json.getString("timeFinish"));
            }
        }
        if (json.has("antallTimer")) {
            if (json.isNull("antallTimer")) {
                objProxy.realmSet$antallTimer(null);
            } else {
                objProxy.realmSet$antallTimer((String) json.getString("antallTimer"));
            }
        }
        if (json.has("factureBareTimer")) {
            if (json.isNull("factureBareTimer")) {
                objProxy.realmSet$factureBareTimer(null);
            } else {
                objProxy.realmSet$factureBareTimer((String) json.getString("factureBareTimer"));
            }
        }
        if (json.has("car3")) {
            if (json.isNull("car3")) {
                objProxy.realmSet$car3(null);
            } else {
                objProxy.realmSet$car3((String) json.getString("car3"));
            }
        }
        if (json.has("aksling")) {
            if (json.isNull("aksling")) {
                objProxy.realmSet$aksling(null);
            } else {
                objProxy.realmSet$aksling((String) json.getString("aksling"));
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
        if (json.has("etMachine")) {
            if (json.isNull("etMachine")) {
                objProxy.realmSet$etMachine(null);
            } else {
                objProxy.realmSet$etMachine((String) json.getString("etMachine"));
            }
        }
        if (json.has("etLaborLeader")) {
            if (json.isNull("etLaborLeader")) {
                objProxy.realmSet$etLaborLeader(null);
            } else {
                objProxy.realmSet$etLaborLeader((String) json.getString("etLaborLeader"));
            }
        }
        if (json.has("etDriver")) {
            if (json.isNull("etDriver")) {
                objProxy.realmSet$etDriver(null);
            } else {
                objProxy.realmSet$etDriver((String) json.getString("etDriver"));
            }
        }
        if (json.has("etChauffeur")) {
            if (json.isNull("etChauffeur")) {
                objProxy.realmSet$etChauffeur(null);
            } else {
                objProxy.realmSet$etChauffeur((String) json.getString("etChauffeur"));
            }
        }
        if (json.has("pause")) {
            if (json.isNull("pause")) {
                objProxy.realmSet$pause(null);
            } else {
                objProxy.realmSet$pause((String) json.getString("pause"));
            }
        }
        if (json.has("maintance")) {
            if (json.isNull("maintance")) {
                objProxy.realmSet$maintance(null);
            } else {
                objProxy.realmSet$maintance((String) json.getString("maintance"));
            }
        }
        if (json.has("others")) {
            if (json.isNull("others")) {
                objProxy.realmSet$others(null);
            } else {
                objProxy.realmSet$others((String) json.getString("others"));
            }
        }
        if (json.has("sumTimer")) {
            if (json.isNull("sumTimer")) {
                objProxy.realmSet$sumTimer(null);
            } else {
                objProxy.realmSet$sumTimer((String) json.getString("sumTimer"));
            }
        }
        // The returned object is the managed proxy created at the start, now holding the values
        // from the JSON.
        return obj;
    }

    // Streams one JSON object into a plain FormEditorShift and then copies it into the realm.
    // Known keys set their field, unknown keys are skipped, and a key that appears twice keeps its
    // last value. The reader must be positioned at the start of an object, and the Realm must be
    // able to accept a copy when the object ends.
    @SuppressWarnings("cast")
    public static FormEditorShift createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected in an unmanaged object first. No row exists until copyToRealm runs
        // at the end, so a parse error part way through adds nothing to the Realm.
        final FormEditorShift obj = new FormEditorShift();
        final com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface objProxy = (com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxyInterface) obj;
        // Consumes the opening brace. The loop then reads name and value pairs until the reader
        // reports no more members.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("timeStart")) {
                // A JSON null must still be consumed with skipValue; otherwise the reader would
                // stay on that token and the next nextName call would fail. The field is then set
                // to null explicitly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timeStart(null);
                } else {
                    objProxy.realmSet$timeStart((String) reader.nextString());
                }
            } else if (name.equals("timeFinish")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timeFinish(null);
                } else {
                    objProxy.realmSet$timeFinish((String) reader.nextString());
                }
            } else if (name.equals("antallTimer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$antallTimer(null);
                } else {
                    objProxy.realmSet$antallTimer((String) reader.nextString());
                }
            } else if (name.equals("factureBareTimer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$factureBareTimer(null);
                } else {
                    objProxy.realmSet$factureBareTimer((String) reader.nextString());
                }
            } else if (name.equals("car3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$car3(null);
                } else {
                    objProxy.realmSet$car3((String) reader.nextString());
                }
            } else if (name.equals("aksling")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$aksling(null);
                } else {
                    objProxy.realmSet$aksling((String) reader.nextString());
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
            } else if (name.equals("etMachine")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$etMachine(null);
                } else {
                    objProxy.realmSet$etMachine((String) reader.nextString());
                }
            } else if (name.equals("etLaborLeader")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$etLaborLeader(null);
                } else {
                    objProxy.realmSet$etLaborLeader((String) reader.nextString());
                }
            } else if (name.equals("etDriver")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$etDriver(null);
                } else {
                    objProxy.realmSet$etDriver((String) reader.nextString());
                }
            } else if (name.equals("etChauffeur")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$etChauffeur(null);
                } else {
                    objProxy.realmSet$etChauffeur((String) reader.nextString());
                }
            } else if (name.equals("pause")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pause(null);
                } else {
                    objProxy.realmSet$pause((String) reader.nextString());
                }
            } else if (name.equals("maintance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$maintance(null);
                } else {
                    objProxy.realmSet$maintance((String) reader.nextString());
                }
            } else if (name.equals("others")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$others(null);
                } else {
                    objProxy.realmSet$others((String) reader.nextString());
                }
            } else if (name.equals("sumTimer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sumTimer(null);
                } else {
                    objProxy.realmSet$sumTimer((String) reader.nextString());
                }
            } else {
                // Values of unrecognised keys are skipped as a whole, including nested objects or
                // arrays, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. Any trailing content after this object is left for the
        // caller to read.
        reader.endObject();
        // copyToRealm turns the unmanaged object into a new managed row; the returned value is
        // that managed copy, not the local obj.
        return realm.copyToRealm(obj);
    }

    // Gives the static helpers and copyOrUpdate access to this proxy's Realm and row; it returns
    // null if realm$injectObjectContext has not run yet.
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    // Hash built from identity in the database: Realm file path, table name and row index. Field
    // values are not used, so two rows with equal values hash differently, and a value change does
    // not alter the hash.
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 mixing. Starting with 17, each component is added after multiplying
        // the running total by 31; a null path or table name contributes 0 in its step.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half. For
        // row index 5 the high half is 0, so 5 is added; for 2^32 the halves are 1 and 0, giving
        // 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    // Two proxies are equal when they have the same concrete class, Realm path, table name and row
    // index. Field values are not compared, which keeps equals consistent with hashCode.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain FormEditorShift is never equal to a proxy, even if
        // every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxy aFormEditorShift = (com_lannoren_appmakerstorenative_data_realm_FormEditorShiftRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFormEditorShift.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and one null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFormEditorShift.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table, so the row index alone decides whether both proxies refer to the
        // same row.
        if (proxyState.getRow$realm().getIndex() != aFormEditorShift.proxyState.getRow$realm().getIndex()) {
            return false;
        }

        return true;
    }
}
