package app.savedstate

import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle owner that also exposes the registry used for saving state.
 */
internal interface SavedStateOwner : LifecycleOwner {
    val savedStateRegistry: SavedStateRegistry
}
