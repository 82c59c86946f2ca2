/*
 * Builds a fully qualified fragment class name from a gadget key: this package, then the key as a
 * subpackage, then WordUtils.capitalizeGadgetKey(key) followed by MainFragment.
 */
package com.lannoren.appmakerstorenative.gadgets

import com.lannoren.appmakerstorenative.utils.WordUtils

object GadgetLoader {

    private val PACKAGE_NAME = GadgetLoader::class.java.`package`!!.name

    fun getFragmentNameByKey(key: String): String {
        return PACKAGE_NAME + "." + key + "." + WordUtils.capitalizeGadgetKey(key) + "MainFragment"
    }
}
