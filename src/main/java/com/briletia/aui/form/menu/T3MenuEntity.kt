/*
 * One menu row: its title and an optional drawable icon, where 0 means none.
 */
package com.briletia.aui.form.menu

import android.support.annotation.DrawableRes

data class T3MenuEntity(
    val title: String,
    @DrawableRes val iconRes: Int = 0
)
