package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Hands every value of liveData to action while owner is at least started.
 */
fun <T> collect(liveData: LiveData<T>, owner: LifecycleOwner, action: (T) -> Unit) =
    liveData.observe(owner) { action(it) }
