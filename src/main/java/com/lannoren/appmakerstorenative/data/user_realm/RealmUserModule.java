package com.lannoren.appmakerstorenative.data.user_realm;

import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.gadgets.notificator.model.RealmTemplateItem;

import io.realm.annotations.RealmModule;

/**
 * Every class stored in the user realm must be listed here, or it is left out of that realm's
 * schema.
 */
@RealmModule(classes = {
        SessionToken.class,
        UserToken.class,
        RealmUser.class,
        EndUserCustomField.class,
        Points.class,
        PointDetails.class,
        Photo.class,
        BookingFields.class,
        RealmTemplateItem.class
})
public class RealmUserModule { }
