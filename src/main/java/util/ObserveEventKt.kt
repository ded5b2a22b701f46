package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.observeEvents

/** Calls onEvent with each value the live data emits while owner is active. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) = observeEvents(owner, onEvent)
