package com.lannoren.appmakerstorenative.data.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Skips by Gson every field marked by this annotation upon deserialization.
 */
@Target({ElementType.FIELD})
public @interface SkipDeserialization {
}
