/*
 * A Realm model for the device-only state of one notificator template, keyed by templateId: the
 * attached file path, the checked flag and whether the template is the user's own. It implements
 * the generated proxy interface by hand, so its realmGet$ and realmSet$ accessors read and write
 * the backing fields. my goes through those accessors rather than the field.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxyInterface
import io.realm.internal.RealmObjectProxy

/**
 * What the device keeps of a notificator template (user realm): the attached file and whether the
 * referral link is added.
 */
open class RealmTemplateItem : RealmObject(),
        com_lannoren_appmakerstorenative_gadgets_notificator_model_RealmTemplateItemRealmProxyInterface {

    /**
     * The primary key allows at most one row per template.
     */
    @PrimaryKey
    var templateId: Long = 0
    /**
     * Never null here: a null written through realmSet$filePath becomes "".
     */
    var filePath: String = ""
    var isChecked: Boolean = false
    private var isMy: Boolean = false

    /** the template is one of the user's own */
    var my: Boolean
        get() = `realmGet$isMy`()
        set(value) = `realmSet$isMy`(value)

    init {
        // Only proxy instances get their object context injected; a plain new instance skips this
        // step.
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
    }

    override fun toString(): String {
        // Reads the fields directly, not through the accessors.
        return "RealmTemplateItem(templateId=$templateId, filePath=$filePath, isChecked=$isChecked, isMy=$isMy)"
    }

    override fun `realmGet$templateId`(): Long = templateId

    override fun `realmSet$templateId`(value: Long) {
        templateId = value
    }

    override fun `realmGet$filePath`(): String? = filePath

    override fun `realmSet$filePath`(value: String?) {
        filePath = value ?: ""
    }

    override fun `realmGet$isChecked`(): Boolean = isChecked

    override fun `realmSet$isChecked`(value: Boolean) {
        isChecked = value
    }

    override fun `realmGet$isMy`(): Boolean = isMy

    override fun `realmSet$isMy`(value: Boolean) {
        isMy = value
    }
}
