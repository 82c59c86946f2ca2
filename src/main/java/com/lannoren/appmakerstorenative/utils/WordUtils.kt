/*
 * Key case conversions. capitalizeGadgetKey turns "booking_list" into "BookingList", and
 * camelToUnderscore turns "bookingList" into "booking_list".
 */
package com.lannoren.appmakerstorenative.utils

object WordUtils {
    
    fun capitalizeGadgetKey(input: String): String {
        return input.split("_").joinToString("") { it.capitalize()}
    }

    fun capitalize(input: String): String {
        return input.capitalize()
    }
    
    fun camelToUnderscore(str: String): String {
        val regex = "([a-z])([A-Z]+)".toRegex()
        val replacement = "$1_$2"
        val underscoreCase = str.replace(regex, replacement)
        return underscoreCase.toLowerCase()
    }
}
