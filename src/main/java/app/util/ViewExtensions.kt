/*
 * Gathers view and colour extension helpers into one object, so callers reach them as plain member
 * functions.
 */
package app.util

import android.content.Context
import android.graphics.ColorFilter
import android.view.View
import androidx.annotation.ColorRes
import com.evrinex.core.config.model.Parameter

/**
 * View helpers called through one name.
 */
object ViewExtensions {

    /**
     * Delegates to the Parameter.resolveColor extension of this package.
     */
    fun resolveColor(parameter: Parameter<String>?, context: Context, @ColorRes defaultColor: Int): Int =
        parameter.resolveColor(context, defaultColor)

    fun setOnClick(view: View, action: (View) -> Unit) = view.setOnClick(action)

    fun setClickListener(view: View, action: (View) -> Unit) = view.setClickListener(action)

    /**
     * Same result as createColorFilter; both call Int.colorFilter.
     */
    fun colorFilter(color: Int): ColorFilter = color.colorFilter()

    fun createColorFilter(color: Int): ColorFilter = color.colorFilter()
}
