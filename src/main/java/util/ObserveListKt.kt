package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.observeNonNull

/**
 * Observes a live list; a null value is skipped, so [observer] only gets lists.
 */
fun <T> observeList(liveData: LiveData<List<T>?>, owner: LifecycleOwner, observer: (List<T>) -> Unit) =
    liveData.observeNonNull(owner, observer)
