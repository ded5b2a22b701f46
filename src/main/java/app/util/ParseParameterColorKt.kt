package app.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.evrinex.core.config.model.Parameter

/**
 * The colour configured in [parameter], or [defaultColor] when it is missing or unreadable.
 */
@ColorInt
fun parseParameterColor(parameter: Parameter<String>?, context: Context, @ColorRes defaultColor: Int): Int =
    parameter.resolveColor(context, defaultColor)
