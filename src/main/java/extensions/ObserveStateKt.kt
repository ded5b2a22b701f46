/*
 * Hands each live data value to a plain lambda, observing with the owner's lifecycle.
 */
package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeState(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner) { observer(it) }
