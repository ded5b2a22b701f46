/*
 * Internal wrappers that switch the toast, colour-parsing and text-selection helpers between
 * receiver and argument form, passing every argument on unchanged to the same-named function.
 */
package app.util2

import android.content.Context
import android.widget.EditText
import androidx.annotation.ColorRes
import com.evrinex.core.config.model.Parameter

internal fun Context.showToast(message: String?) = showToast(this, message)

internal fun parseColorOrDefault(colorStr: Parameter<String>?, context: Context, @ColorRes defaultColor: Int): Int =
    colorStr.parseColorOrDefault(context, defaultColor)

internal fun setTextWithSelection(editText: EditText, string: String?) = editText.setTextWithSelection(string)
