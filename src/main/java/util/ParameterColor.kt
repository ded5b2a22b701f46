/*
 * Plain-function form of the nullable Parameter extension parseColorOrDefault, passing context and
 * fallback colour resource through unchanged.
 */
package util

import android.content.Context
import androidx.annotation.ColorRes
import app.util2.parseColorOrDefault
import com.evrinex.core.config.model.Parameter

fun parseColorOrDefault(parameter: Parameter<String>?, context: Context, @ColorRes defaultColor: Int): Int =
    parameter.parseColorOrDefault(context, defaultColor)
