package com.lannoren.appmakerstorenative.base

/**
 * Base interface all our views should implement
 */
interface MvpView {

}
