/*
 * Builds switch tint lists, where the checked entry must precede the empty state set because that
 * set matches every state, and parses configured colours.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import app.util2.parseColorOrDefault
import com.evrinex.core.config.model.Parameter

/**
 * The tint of a switch part: checkedColor while on, uncheckedColor otherwise.
 */
fun switchTintList(@ColorInt checkedColor: Int, @ColorInt uncheckedColor: Int): ColorStateList =
    ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(checkedColor, uncheckedColor)
    )

/**
 * Parses through the app.util2 extension parseColorOrDefault with the same context and default.
 */
fun Parameter<String>?.parameterColor(context: Context, @ColorRes defaultColor: Int): Int =
    parseColorOrDefault(context, defaultColor)
