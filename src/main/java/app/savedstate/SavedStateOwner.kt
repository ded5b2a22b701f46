package app.savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Lifecycle owner that also exposes the registry used for saving state.
 */
internal interface SavedStateOwner : LifecycleOwner {
    val savedStateRegistry: SavedStateRegistry
}
