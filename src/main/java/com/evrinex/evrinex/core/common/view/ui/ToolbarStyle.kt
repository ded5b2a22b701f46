package com.evrinex.evrinex.core.common.view.ui

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Makes the toolbar the activity's action bar, tinting its icons with drawableColor and its title
 * with textColor.
 */
fun styleToolbar(
    toolbar: Toolbar,
    activity: AppCompatActivity,
    isGuideEnabled: Boolean,
    @ColorInt drawableColor: Int,
    @ColorInt textColor: Int
) {
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(isGuideEnabled)
    toolbar.navigationIcon?.setTint(drawableColor)
    toolbar.overflowIcon?.setTint(drawableColor)
    toolbar.setTitleTextColor(textColor)
}
