/*
 * Reads a text asset into one String, line by line, using the platform default charset.
 */
package com.lannoren.appmakerstorenative.utils

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AssetUtils {
    @Throws(IOException::class)
    fun readAssetToString(c: Context, file: String): String {
        val reader = BufferedReader(InputStreamReader(c.assets.open(file)))
        var mLine = reader.readLine()
        val builder = StringBuilder()
        while (mLine != null) {
            builder.append(mLine)
            builder.appendln()
            mLine = reader.readLine()
        }
        reader.close()
        return builder.toString()
    }
}
