/*
 * Two spellings, a free function and a LiveData extension, of the same app.util observe call.
 */
package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
    app.util.observe(liveData, owner, observer)

fun <T> LiveData<T>.observeData(owner: LifecycleOwner, observer: (T) -> Unit) =
    app.util.observe(this, owner, observer)
