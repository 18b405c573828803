/*
 * Null-tolerant emptiness checks for collections, maps, arrays, strings and arbitrary objects,
 * each paired with its negation; the string and object checks go through nullToEmpty, so null
 * counts as empty.
 */
package com.t3.lib.utils;

import java.util.Collection;
import java.util.Map;

public class EmptyUtil {

    public static String nullToEmpty(Object t) {
        // Null becomes the empty string; anything else becomes its toString result.
        return t == null ? "" : t.toString();
    }

    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isCollectionNotEmpty(Collection collection) {
        return !isCollectionEmpty(collection);
    }

    public static boolean isMapEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isMapNotEmpty(Map map) {
        return !isMapEmpty(map);
    }

    //字符串
    public static boolean isStringEmpty(String str) {
        return nullToEmpty(str).isEmpty();
    }

    public static boolean isStringNotEmpty(String str) {
        return !isStringEmpty(str);
    }

    public static boolean isStringBlank(String str) {
        // Blank means empty after trim, which strips leading and trailing chars at or below a
        // space, so " \t" is blank.
        return nullToEmpty(str).trim().isEmpty();
    }

    public static boolean isStringNotBlank(String str) {
        return !isStringBlank(str);
    }

    public static boolean isObjectEmpty(Object object) {
        // Objects are judged by their toString, so an empty collection, printed as "[]", is not
        // empty here.
        return nullToEmpty(object).isEmpty();
    }

    public static boolean isObjectNotEmpty(Object object) {
        return !isObjectEmpty(object);
    }

    public static boolean isObjectBlank(Object object) {
        return nullToEmpty(object).trim().isEmpty();
    }

    public static boolean isObjectNotBlank(Object object) {
        return !isObjectBlank(object);
    }


    public static <T> boolean isArrayEmpty(T[] arr) {
        return arr == null || arr.length == 0;
    }

    public static <T> boolean isArrayNotEmpty(T[] arr) {
        return !isArrayEmpty(arr);
    }

}
