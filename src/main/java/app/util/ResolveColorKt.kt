package app.util

import android.content.Context
import androidx.annotation.ColorRes
import com.evrinex.core.config.model.Parameter
import util.parseColorOrDefault

/**
 * The configured colour, or defaultColor when the parameter is missing or cannot be parsed.
 */
fun Parameter<String>?.resolveColor(context: Context, @ColorRes defaultColor: Int): Int =
    parseColorOrDefault(this, context, defaultColor)
