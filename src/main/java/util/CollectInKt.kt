package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Hands every value of the live data to action while the owner is alive.
 */
fun <T> LiveData<T>.collectIn(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner) { action(it) }
}
