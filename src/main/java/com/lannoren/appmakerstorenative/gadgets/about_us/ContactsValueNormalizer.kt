package com.lannoren.appmakerstorenative.gadgets.about_us

/**
 * The link a contact opens: tel: for phones, mailto: for e-mails, a web address with its scheme for links.
 */
object ContactsValueNormalizer {
    fun normalize(type: String?, value: String?): String? {
        // Null or blank values open nothing, whatever the type.
        if (value.isNullOrBlank()) return null
        return when (type) {
            "phone" -> "tel:" + value.replace(" ", "")
            "email" -> "mailto:$value"
            else -> if (value.contains("://")) value else "http://$value"
        }
    }
}
