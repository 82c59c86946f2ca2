/*
 * Connects Realm's generic persistence operations to nine model classes (SessionToken, RealmUser,
 * Photo, RealmTemplateItem, UserToken, Points, EndUserCustomField, BookingFields, PointDetails) by
 * forwarding each operation to the matching static method on that class's proxy. Most methods take
 * a class or an object, work out the model class, and walk an equals chain that tests the nine in
 * the same order each time. A class matching none of the nine ends in the exception from the
 * inherited getMissingProxyClassException. Methods given an object recover the model class from a
 * proxy through getSuperclass, and methods given a class first pass it to checkClass. The only
 * state held here is the read-only MODEL_CLASSES set; newInstance also fills the context from
 * BaseRealm.objectContext before building a proxy and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.user_realm.BookingFields;
import com.lannoren.appmakerstorenative.data.user_realm.PointDetails;
import com.lannoren.appmakerstorenative.data.user_realm.Points;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.notificator.model.RealmTemplateItem;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each override below fills one hook of RealmProxyMediator with a fixed dispatch over the nine
 * model classes. Adding a model therefore means adding an entry to MODEL_CLASSES and the schema
 * map, and a branch to every if-else chain in this class; otherwise that class reaches the final
 * throw in the methods that were missed.
 */
@RealmModule
class RealmUserModuleMediator extends RealmProxyMediator {

    /**
     * Registry of exactly the nine model classes this mediator serves. getModelClasses returns it
     * as is, and it is built once in the static initializer below.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A capacity hint of 9 gives a table of 16 buckets with a resize threshold of 12 at the
        // default 0.75 load factor, so the nine adds below never force a rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(9);
        // The order of these adds carries no meaning, because a HashSet keeps no order. Only
        // membership matters, and a duplicate add would simply leave the set unchanged.
        modelClasses.add(SessionToken.class);
        modelClasses.add(RealmUser.class);
        modelClasses.add(Photo.class);
        modelClasses.add(RealmTemplateItem.class);
        modelClasses.add(UserToken.class);
        modelClasses.add(Points.class);
        modelClasses.add(EndUserCustomField.class);
        modelClasses.add(BookingFields.class);
        modelClasses.add(PointDetails.class);
        // The set is wrapped only after it is filled, so callers get a view that rejects add and
        // remove with UnsupportedOperationException, while the local set stays unreachable once
        // the initializer ends.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call that pairs each model class with the schema its proxy
     * expects. The keys repeat the nine classes in MODEL_CLASSES, and the two lists must be kept
     * in step by hand.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 9 follows the same arithmetic as the registry: 16 buckets and a threshold of
        // 12, so nine puts fit without resizing.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(9);
        // Each value comes from the proxy's static getExpectedObjectSchemaInfo, so the shape of
        // the schema is defined in the proxy and not here. A put with a repeated key would
        // overwrite the earlier entry and leave the map with fewer than nine entries.
        infoMap.put(SessionToken.class, com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmUser.class, com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Photo.class, com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmTemplateItem.class, com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserToken.class, com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Points.class, com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EndUserCustomField.class, com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BookingFields.class, com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PointDetails.class, com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column lookup for one model class by forwarding the shared OsSchemaInfo to that
     * proxy's static createColumnInfo. copyOrUpdate below later fetches column info back through
     * realm.getSchema().getColumnInfo and downcasts it to the proxy's nested type.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass, inherited from the base class, runs on the argument before any branch is
        // tried.
        checkClass(clazz);

        // Classes are compared with equals, so only the exact model class selects a branch. For
        // example, Photo.class fails the first two tests and returns PhotoRealmProxy's column info
        // at the third; a subclass of Photo would match none of them.
        if (clazz.equals(SessionToken.class)) {
            return com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmUser.class)) {
            return com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Photo.class)) {
            return com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmTemplateItem.class)) {
            return com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserToken.class)) {
            return com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Points.class)) {
            return com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EndUserCustomField.class)) {
            return com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BookingFields.class)) {
            return com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PointDetails.class)) {
            return com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException builds the exception and the throw happens here, so
            // every class outside the nine leaves this method by throwing rather than by returning
            // null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a hard-coded literal for each of the nine classes instead of reading the name
     * through reflection. RealmTemplateItem.class, for example, yields "RealmTemplateItem" with no
     * package prefix, even though its package differs from the other models.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Same branch order as every other chain here, so a class that reaches a given branch in
        // one method reaches the same branch in all of them.
        if (clazz.equals(SessionToken.class)) {
            return "SessionToken";
        } else if (clazz.equals(RealmUser.class)) {
            return "RealmUser";
        } else if (clazz.equals(Photo.class)) {
            return "Photo";
        } else if (clazz.equals(RealmTemplateItem.class)) {
            return "RealmTemplateItem";
        } else if (clazz.equals(UserToken.class)) {
            return "UserToken";
        } else if (clazz.equals(Points.class)) {
            return "Points";
        } else if (clazz.equals(EndUserCustomField.class)) {
            return "EndUserCustomField";
        } else if (clazz.equals(BookingFields.class)) {
            return "BookingFields";
        } else if (clazz.equals(PointDetails.class)) {
            return "PointDetails";
        } else {
            // An unknown class throws instead of falling back to a reflective simple name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy bound to an existing row. The proxy constructors take no arguments, so the
     * realm, row, column info, default-value flag and excluded fields reach the new proxy only
     * through the object context filled just before it is constructed.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched from BaseRealm.objectContext at the start of each call and
        // is filled and cleared around a single construction.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context must be filled before the proxy constructor runs. baseRealm arrives
            // typed as Object and is cast here, so an argument that is not a BaseRealm fails with
            // ClassCastException before any proxy is created; the finally block still clears the
            // context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Placing checkClass inside the try means the context is cleared even when the class
            // argument is rejected.
            checkClass(clazz);

            if (clazz.equals(SessionToken.class)) {
                // clazz.cast returns the generic type E without an unchecked cast. It succeeds
                // because each proxy is a subclass of its model class, the same relation that
                // getSuperclass relies on in the methods below.
                return clazz.cast(new com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy());
            } else if (clazz.equals(RealmUser.class)) {
                return clazz.cast(new com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy());
            } else if (clazz.equals(Photo.class)) {
                return clazz.cast(new com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy());
            } else if (clazz.equals(RealmTemplateItem.class)) {
                return clazz.cast(new com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy());
            } else if (clazz.equals(UserToken.class)) {
                return clazz.cast(new com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy());
            } else if (clazz.equals(Points.class)) {
                return clazz.cast(new com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy());
            } else if (clazz.equals(EndUserCustomField.class)) {
                return clazz.cast(new com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy());
            } else if (clazz.equals(BookingFields.class)) {
                return clazz.cast(new com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy());
            } else if (clazz.equals(PointDetails.class)) {
                return clazz.cast(new com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy());
            } else {
                // Reached only when clazz matches none of the nine; the finally block below still
                // runs before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit path, normal or exceptional, keeps this call's realm, row and
            // column info from reaching a later proxy built with the same context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable registry itself rather than a copy, so repeated calls return
     * the same instance and no call needs to allocate.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Routes an object to its proxy's copyOrUpdate together with that class's column info. The
     * update flag, the cache and the import flags go through unchanged; what they do is decided
     * inside the proxy.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original obj which extends RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The model class is the superclass for a proxy and the object's own class for a plain
        // model instance. For example, a managed RealmUser proxy resolves to RealmUser.class and
        // takes the second branch. A null obj fails at obj.getClass() with a NullPointerException,
        // because instanceof is false for null. No checkClass call is made here, so unknown
        // classes reach only the final throw.
        if (clazz.equals(SessionToken.class)) {
            // Column info is read from the realm's schema and downcast to the proxy's nested
            // ColumnInfo type. The downcast succeeds only if the schema holds the object that this
            // proxy's createColumnInfo produced for the class.
            com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.SessionTokenColumnInfo columnInfo = (com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.SessionTokenColumnInfo) realm.getSchema().getColumnInfo(SessionToken.class);
            // The (E) cast and clazz.cast together give the proxy's returned object back to the
            // caller as the generic type E.
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.copyOrUpdate(realm, columnInfo, (SessionToken) obj, update, cache, flags));
        } else if (clazz.equals(RealmUser.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.RealmUserColumnInfo columnInfo = (com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.RealmUserColumnInfo) realm.getSchema().getColumnInfo(RealmUser.class);
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.copyOrUpdate(realm, columnInfo, (RealmUser) obj, update, cache, flags));
        } else if (clazz.equals(Photo.class)) {
            com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.PhotoColumnInfo columnInfo = (com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.PhotoColumnInfo) realm.getSchema().getColumnInfo(Photo.class);
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.copyOrUpdate(realm, columnInfo, (Photo) obj, update, cache, flags));
        } else if (clazz.equals(RealmTemplateItem.class)) {
            com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.RealmTemplateItemColumnInfo columnInfo = (com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.RealmTemplateItemColumnInfo) realm.getSchema().getColumnInfo(RealmTemplateItem.class);
            return (E) clazz.cast(com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.copyOrUpdate(realm, columnInfo, (RealmTemplateItem) obj, update, cache, flags));
        } else if (clazz.equals(UserToken.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.UserTokenColumnInfo columnInfo = (com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.UserTokenColumnInfo) realm.getSchema().getColumnInfo(UserToken.class);
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.copyOrUpdate(realm, columnInfo, (UserToken) obj, update, cache, flags));
        } else if (clazz.equals(Points.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.PointsColumnInfo columnInfo = (com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.PointsColumnInfo) realm.getSchema().getColumnInfo(Points.class);
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.copyOrUpdate(realm, columnInfo, (Points) obj, update, cache, flags));
        } else if (clazz.equals(EndUserCustomField.class)) {
            com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.EndUserCustomFieldColumnInfo columnInfo = (com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.EndUserCustomFieldColumnInfo) realm.getSchema().getColumnInfo(EndUserCustomField.class);
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.copyOrUpdate(realm, columnInfo, (EndUserCustomField) obj, update, cache, flags));
        } else if (clazz.equals(BookingFields.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.BookingFieldsColumnInfo columnInfo = (com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.BookingFieldsColumnInfo) realm.getSchema().getColumnInfo(BookingFields.class);
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.copyOrUpdate(realm, columnInfo, (BookingFields) obj, update, cache, flags));
        } else if (clazz.equals(PointDetails.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.PointDetailsColumnInfo columnInfo = (com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.PointDetailsColumnInfo) realm.getSchema().getColumnInfo(PointDetails.class);
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.copyOrUpdate(realm, columnInfo, (PointDetails) obj, update, cache, flags));
        } else {
            // An object whose resolved class is outside the nine throws here before any proxy
            // method is called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object by passing it to its proxy's static insert. The caller's cache, which
     * maps model objects to Long values, is passed through unchanged, so one map can be shared
     * across related calls.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original possible values: SessionToken, RealmUser, Photo, RealmTemplateItem, UserToken, Points, EndUserCustomField, BookingFields, PointDetails
        @SuppressWarnings("unchecked") Class clazz = ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Classes are resolved as in copyOrUpdate: proxies give their superclass and unmanaged
        // objects give their own class. Because the variable is a raw Class, the per-branch casts
        // such as (Photo) object are what type-check each call.
        if (clazz.equals(SessionToken.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.insert(realm, (SessionToken) object, cache);
        } else if (clazz.equals(RealmUser.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.insert(realm, (RealmUser) object, cache);
        } else if (clazz.equals(Photo.class)) {
            com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.insert(realm, (Photo) object, cache);
        } else if (clazz.equals(RealmTemplateItem.class)) {
            com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.insert(realm, (RealmTemplateItem) object, cache);
        } else if (clazz.equals(UserToken.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.insert(realm, (UserToken) object, cache);
        } else if (clazz.equals(Points.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.insert(realm, (Points) object, cache);
        } else if (clazz.equals(EndUserCustomField.class)) {
            com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insert(realm, (EndUserCustomField) object, cache);
        } else if (clazz.equals(BookingFields.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.insert(realm, (BookingFields) object, cache);
        } else if (clazz.equals(PointDetails.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.insert(realm, (PointDetails) object, cache);
        } else {
            // An object of any other class throws here, and this method inserts nothing.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert that routes on the first element only. It inserts that element through the
     * single-object insert of its proxy, then passes the same iterator, now positioned after the
     * first element, to that proxy's iterator-based insert for the rest.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One map, with its capacity hint set to the collection size, is shared by the
        // first-element insert and the call that handles the remaining elements, so anything the
        // proxy records in it for the first object is still present for the others.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class lookup, no insert and no exception; only
        // the empty cache map is allocated.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original possible values: SessionToken, RealmUser, Photo, RealmTemplateItem, UserToken, Points, EndUserCustomField, BookingFields, PointDetails
            @SuppressWarnings("unchecked") Class clazz = ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is checked. Later elements are not inspected here and
            // all go to whichever proxy the first element selected.
            if (clazz.equals(SessionToken.class)) {
                com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.insert(realm, (SessionToken) object, cache);
            } else if (clazz.equals(RealmUser.class)) {
                com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.insert(realm, (RealmUser) object, cache);
            } else if (clazz.equals(Photo.class)) {
                com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.insert(realm, (Photo) object, cache);
            } else if (clazz.equals(RealmTemplateItem.class)) {
                com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.insert(realm, (RealmTemplateItem) object, cache);
            } else if (clazz.equals(UserToken.class)) {
                com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.insert(realm, (UserToken) object, cache);
            } else if (clazz.equals(Points.class)) {
                com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.insert(realm, (Points) object, cache);
            } else if (clazz.equals(EndUserCustomField.class)) {
                com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insert(realm, (EndUserCustomField) object, cache);
            } else if (clazz.equals(BookingFields.class)) {
                com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.insert(realm, (BookingFields) object, cache);
            } else if (clazz.equals(PointDetails.class)) {
                com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.insert(realm, (PointDetails) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a single-element collection hasNext is false and the second dispatch is skipped.
            // With five Points objects, the first goes through the single-object insert above and
            // the other four through PointsRealmProxy's iterator-based insert.
            if (iterator.hasNext()) {
                if (clazz.equals(SessionToken.class)) {
                    // The iterator is passed instead of the collection so the proxy continues
                    // after the element already inserted and never sees it again.
                    com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmUser.class)) {
                    com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Photo.class)) {
                    com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmTemplateItem.class)) {
                    com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserToken.class)) {
                    com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Points.class)) {
                    com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EndUserCustomField.class)) {
                    com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BookingFields.class)) {
                    com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PointDetails.class)) {
                    com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object form that mirrors insert but calls each proxy's insertOrUpdate instead, again
     * passing the caller's cache through untouched.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original possible values: SessionToken, RealmUser, Photo, RealmTemplateItem, UserToken, Points, EndUserCustomField, BookingFields, PointDetails
        @SuppressWarnings("unchecked") Class clazz = ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Class resolution matches insert: a proxy gives its superclass, and a plain model object
        // gives its own class. A null obj fails with a NullPointerException at getClass before any
        // branch is tried.
        if (clazz.equals(SessionToken.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.insertOrUpdate(realm, (SessionToken) obj, cache);
        } else if (clazz.equals(RealmUser.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.insertOrUpdate(realm, (RealmUser) obj, cache);
        } else if (clazz.equals(Photo.class)) {
            com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.insertOrUpdate(realm, (Photo) obj, cache);
        } else if (clazz.equals(RealmTemplateItem.class)) {
            com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.insertOrUpdate(realm, (RealmTemplateItem) obj, cache);
        } else if (clazz.equals(UserToken.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.insertOrUpdate(realm, (UserToken) obj, cache);
        } else if (clazz.equals(Points.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.insertOrUpdate(realm, (Points) obj, cache);
        } else if (clazz.equals(EndUserCustomField.class)) {
            com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insertOrUpdate(realm, (EndUserCustomField) obj, cache);
        } else if (clazz.equals(BookingFields.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.insertOrUpdate(realm, (BookingFields) obj, cache);
        } else if (clazz.equals(PointDetails.class)) {
            com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.insertOrUpdate(realm, (PointDetails) obj, cache);
        } else {
            // An object of an unlisted class throws here, and nothing is written through this
            // method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk form with the same shape as the bulk insert: the first element selects the proxy and is
     * handled alone, then the remaining iterator goes to that proxy's iterator-based
     * insertOrUpdate with the shared cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The single cache map is shared by the first-element call and the remaining-elements
        // call, as in the bulk insert.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection does nothing and throws nothing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original possible values: SessionToken, RealmUser, Photo, RealmTemplateItem, UserToken, Points, EndUserCustomField, BookingFields, PointDetails
            @SuppressWarnings("unchecked") Class clazz = ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Routing depends on the first element's class alone; the rest of the collection
            // follows it to the same proxy without being checked here.
            if (clazz.equals(SessionToken.class)) {
                com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.insertOrUpdate(realm, (SessionToken) object, cache);
            } else if (clazz.equals(RealmUser.class)) {
                com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.insertOrUpdate(realm, (RealmUser) object, cache);
            } else if (clazz.equals(Photo.class)) {
                com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.insertOrUpdate(realm, (Photo) object, cache);
            } else if (clazz.equals(RealmTemplateItem.class)) {
                com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.insertOrUpdate(realm, (RealmTemplateItem) object, cache);
            } else if (clazz.equals(UserToken.class)) {
                com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.insertOrUpdate(realm, (UserToken) object, cache);
            } else if (clazz.equals(Points.class)) {
                com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.insertOrUpdate(realm, (Points) object, cache);
            } else if (clazz.equals(EndUserCustomField.class)) {
                com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insertOrUpdate(realm, (EndUserCustomField) object, cache);
            } else if (clazz.equals(BookingFields.class)) {
                com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.insertOrUpdate(realm, (BookingFields) object, cache);
            } else if (clazz.equals(PointDetails.class)) {
                com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.insertOrUpdate(realm, (PointDetails) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this second dispatch is skipped; otherwise every
            // element after the first goes through one iterator-based call.
            if (iterator.hasNext()) {
                if (clazz.equals(SessionToken.class)) {
                    // Passing the iterator after the first next() lets the proxy continue from the
                    // second element, so the first is not processed twice.
                    com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmUser.class)) {
                    com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Photo.class)) {
                    com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmTemplateItem.class)) {
                    com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserToken.class)) {
                    com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Points.class)) {
                    com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EndUserCustomField.class)) {
                    com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookingFields.class)) {
                    com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PointDetails.class)) {
                    com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a JSONObject. Unlike the
     * object-taking methods, the target class comes from the caller and not from the data; the
     * update flag and any JSONException from the proxy pass through unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The caller-supplied class is checked by the base class before the chain, as in
        // createColumnInfo.
        checkClass(clazz);

        // For example, RealmUser.class sends the JSON to RealmUserRealmProxy, and clazz.cast then
        // checks the returned object against RealmUser at runtime.
        if (clazz.equals(SessionToken.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmUser.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Photo.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmTemplateItem.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserToken.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Points.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EndUserCustomField.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookingFields.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PointDetails.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // A class outside the nine throws before the JSON is read at all.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from an android.util.JsonReader. It takes no update
     * flag, unlike createOrUpdateUsingJsonObject, and lets IOException from the proxy propagate to
     * the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException{
        // The class is checked before the reader is passed to any proxy, so a rejected class
        // leaves the stream unread by this method.
        checkClass(clazz);

        // The reader is passed as is to the selected proxy's createUsingJsonStream, and the result
        // is cast back to the requested class.
        if (clazz.equals(SessionToken.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmUser.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Photo.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmTemplateItem.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserToken.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Points.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EndUserCustomField.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookingFields.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PointDetails.class)) {
            return clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy by passing the object to its proxy's createDetachedCopy, with 0 as
     * the depth of the root object, the caller's maxDepth as the limit, and the caller's cache
     * map.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original possible values: SessionToken, RealmUser, Photo, RealmTemplateItem, UserToken, Points, EndUserCustomField, BookingFields, PointDetails
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // There is no instanceof check here; the superclass is taken directly, so realmObject is
        // expected to be a proxy. A plain model instance resolves to its own superclass instead,
        // and matches a branch only if that superclass is itself one of the nine.
        if (clazz.equals(SessionToken.class)) {
            // The root object always starts at depth 0, whatever maxDepth the caller passes.
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_SessionTokenRealmProxy.createDetachedCopy((SessionToken) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmUser.class)) {
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_RealmUserRealmProxy.createDetachedCopy((RealmUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Photo.class)) {
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_realm_PhotoRealmProxy.createDetachedCopy((Photo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmTemplateItem.class)) {
            return (E) clazz.cast(com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxy.createDetachedCopy((RealmTemplateItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserToken.class)) {
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_UserTokenRealmProxy.createDetachedCopy((UserToken) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Points.class)) {
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_PointsRealmProxy.createDetachedCopy((Points) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EndUserCustomField.class)) {
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_realm_EndUserCustomFieldRealmProxy.createDetachedCopy((EndUserCustomField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookingFields.class)) {
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_BookingFieldsRealmProxy.createDetachedCopy((BookingFields) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PointDetails.class)) {
            return (E) clazz.cast(com_lannoren_appmakerstorenative_data_user_realm_PointDetailsRealmProxy.createDetachedCopy((PointDetails) realmObject, 0, maxDepth, cache));
        } else {
            // Objects whose resolved class is none of the nine throw here, and no copy is made.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true regardless of arguments or state; this class computes nothing to reach the
     * answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
