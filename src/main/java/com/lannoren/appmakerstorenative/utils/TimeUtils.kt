/*
 * Formats a millisecond duration as zero-padded hours, minutes and seconds. For example, 3725000
 * ms gives 3725 s, then 1 h with 125 s left, then 2 min and 5 s, which is "01:02:05".
 */
package com.lannoren.appmakerstorenative.utils

object TimeUtils {
    fun convertMillisToTimerString(millis: Long): String {
        var reminingNumber = (millis / 1000).toInt()
        val hours = reminingNumber / 3600
        reminingNumber -= (hours * 3600)

        val minutes = reminingNumber / 60
        reminingNumber -= (minutes * 60)

        return "${getNumberWithLeadingZero(hours)}:${getNumberWithLeadingZero(minutes)}:${getNumberWithLeadingZero(reminingNumber)}"
    }

    /**
     * Pads only values below 10, so hours above 99 keep every digit; 100 stays "100".
     */
    fun getNumberWithLeadingZero(number: Int): String {
        return if (number < 10) {
            "0$number"
        } else {
            number.toString()
        }
    }
}
