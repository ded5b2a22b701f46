/*
 * Forwarding helpers with no state: observation goes to app.util.observe, debounced clicks to the
 * torvefen extension imported as debouncedClick, and tinting to DrawableUtils and
 * app.util.colorFilter.
 */
package util

import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.DrawableUtils
import app.util.colorFilter
import com.evrinex.torvefen.ext.setDebouncedClickListener as debouncedClick

/**
 * Same call as observeWith, taking the LiveData as an argument instead of a receiver.
 */
fun <T> collectWhenStarted(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
    app.util.observe(liveData, owner, observer)

fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, observer: (T) -> Unit) =
    app.util.observe(this, owner, observer)

fun View.setDebouncedClickListener(action: () -> Unit) = debouncedClick(action)

fun Drawable?.withTint(@ColorInt color: Int) = DrawableUtils.setTintColor(this, color)

fun Drawable?.withTintMode(@ColorInt color: Int, width: Int) = DrawableUtils.setTintMode(this, color, width)

fun Int.tintColorFilter(): ColorFilter = colorFilter()
