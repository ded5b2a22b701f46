/*
 * Receiver and argument forms of app.util.observe; JvmName keeps their otherwise identical JVM
 * signatures from clashing.
 */
package utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

fun <T> LiveData<T>.observeState(owner: LifecycleOwner, observer: (T) -> Unit) =
    app.util.observe(this, owner, observer)

@JvmName("observeStateOf")
fun <T> observeState(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
    app.util.observe(liveData, owner, observer)
