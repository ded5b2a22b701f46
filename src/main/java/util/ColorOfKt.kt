package util

import android.content.Context
import androidx.annotation.ColorRes
import app.util2.parseColorOrDefault
import com.evrinex.core.config.model.Parameter

/**
 * The colour of a configuration parameter, or the given colour resource when it is missing or
 * unreadable.
 */
fun Parameter<String>?.colorOf(context: Context, @ColorRes defaultColor: Int): Int =
    parseColorOrDefault(context, defaultColor)
