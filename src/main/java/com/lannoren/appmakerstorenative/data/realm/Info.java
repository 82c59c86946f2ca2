/*
 * Holds the header of a form editor gadget as a Realm model: title, description, default e-mail
 * and a flag saying whether that e-mail is used. Every read and write goes through the
 * realmGet$/realmSet$ pair of the proxy interface. On a plain instance these touch the fields
 * directly; a Realm proxy subclass overrides them, so the same getters work on stored and unstored
 * objects.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_lannoren_appmakerstorenative_data_realm_InfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The header of a form editor gadget (RealmGadget "form_editor_info"): title, HTML description and default e-mail.
 */
public class Info extends RealmObject implements com_lannoren_appmakerstorenative_data_realm_InfoRealmProxyInterface {

    private String title;
    private String description;
    @SerializedName("default_email")
    private String defaultEmail;
    @SerializedName("is_default_email")
    private boolean isDefaultEmail;

    public Info() {
        // A managed proxy binds itself to its Realm context here, before any accessor runs; a
        // plain Info skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getDescription() {
        return realmGet$description();
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public String realmGet$defaultEmail() {
        return defaultEmail;
    }

    @Override
    public void realmSet$defaultEmail(String value) {
        this.defaultEmail = value;
    }

    @Override
    public boolean realmGet$isDefaultEmail() {
        return isDefaultEmail;
    }

    @Override
    public void realmSet$isDefaultEmail(boolean value) {
        this.isDefaultEmail = value;
    }
}
