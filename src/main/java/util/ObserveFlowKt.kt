package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow in the owner's lifecycle scope, handing each value to action; collection stops
 * when the owner is destroyed.
 */
fun <T> observeFlow(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit) {
    owner.lifecycleScope.launch {
        flow.collect { action(it) }
    }
}

/**
 * Observes the live data for the owner's lifetime, handing each value to action.
 */
fun <T> observeFlow(flow: LiveData<T>, owner: LifecycleOwner, action: (T) -> Unit) {
    flow.observe(owner) { action(it) }
}

/**
 * Observes a navigation event (usually a single live event) for the owner's lifetime.
 */
fun <T> observeNavigation(event: LiveData<T>, owner: LifecycleOwner, action: (T) -> Unit) {
    event.observe(owner) { action(it) }
}
