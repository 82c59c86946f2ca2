package com.lannoren.appmakerstorenative.adapters

/** The items of a spinner of the user's gadgets (the history's gadget filter): a gadget id and its title. */
object SpinnerAdapter {
    class SpinnerItem(val id: Long, val title: String?) {
        override fun toString() = title ?: ""
    }
}
