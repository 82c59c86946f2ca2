package com.lannoren.appmakerstorenative.utils;

import java.util.Collection;

/**
 * Holds static helpers only.
 */
public final class ListUtils {

  /**
   * Checks whether the given Collection is empty.
   * <p/>
   * Unlike Collection.isEmpty(), this method is null-safe.
   *
   * @param collection  collection to check
   * @return true if the collection is null or empty
   */
  @SuppressWarnings("BooleanMethodIsAlwaysInverted")
  public static boolean isEmpty(Collection<?> collection) {
    // null is checked first, so isEmpty is never called on a null collection.
    return collection == null || collection.isEmpty();
  }

}
