package app.util

import androidx.lifecycle.MutableLiveData

/**
 * Emits the current value again, for a value that was changed in place. Main thread only.
 */
fun <T> MutableLiveData<T>.notifyChange() {
    value = value
}
