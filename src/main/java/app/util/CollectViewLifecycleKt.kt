package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/**
 * Observes this state for as long as the fragment's view lives; each value reaches [onState].
 */
fun <T> LiveData<T>.collectViewLifecycle(fragment: Fragment, onState: (T) -> Unit) {
    observe(fragment.viewLifecycleOwner) { onState(it) }
}

/**
 * Observes one-time events for as long as the fragment's view lives; each event is delivered once.
 */
fun <T> SingleLiveEvent<T>.collectEvents(fragment: Fragment, onEvent: (T) -> Unit) {
    observe(fragment.viewLifecycleOwner) { onEvent(it) }
}
