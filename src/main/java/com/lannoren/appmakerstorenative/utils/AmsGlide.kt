/*
 * Subclasses Glide's AppGlideModule without overriding any of its configuration.
 */
package com.lannoren.appmakerstorenative.utils

import com.bumptech.glide.module.AppGlideModule

class AmsGlide : AppGlideModule()
