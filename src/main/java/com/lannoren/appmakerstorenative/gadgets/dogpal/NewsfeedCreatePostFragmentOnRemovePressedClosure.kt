/*
 * A shared, stateless dialog click listener whose onClick performs no action for any button.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

import android.content.DialogInterface

internal object NewsfeedCreatePostFragmentOnRemovePressedClosure : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {

    }
}
