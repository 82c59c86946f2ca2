/*
 * Defines two member categories, ALL and FOLLOWINGS, as plain enum constants.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

enum class MemberType {
    ALL,
    FOLLOWINGS
}
