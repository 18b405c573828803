/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.t3.adriver.module.mine.setting.address;

class SearchResultAdapterViewHolderAccess {
}
