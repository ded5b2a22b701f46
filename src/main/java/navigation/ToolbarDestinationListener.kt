/*
 * Keeps a toolbar's title and navigation icon in step with navigation destination changes, and
 * holds the toolbar only weakly so that this listener does not keep it alive.
 */
package navigation

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import java.lang.ref.WeakReference

internal class ToolbarDestinationListener(
    toolbar: Toolbar,
    private val defaultIcon: Drawable?,
    private val defaultTitle: String?
) : NavController.OnDestinationChangedListener {

    private val toolbarRef: WeakReference<Toolbar> = WeakReference(toolbar)

    private fun updateNavigationIcon(drawable: Drawable?) {
        toolbarRef.get()?.let {
            it.navigationIcon = drawable
        }
    }

    private fun updateTitle(text: CharSequence?) {
        toolbarRef.get()?.let {
            it.title = text
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Once the toolbar has been collected, the listener unregisters itself and does nothing
        // more.
        if (toolbarRef.get() == null) {
            controller.removeOnDestinationChangedListener(this)
            return
        }

        // A title passed in the destination arguments takes precedence; without it, or with null
        // arguments, defaultTitle is used.
        val title = arguments?.getString("KEY_SCRIPT_PARENT_NAME") ?: defaultTitle
        updateTitle(title)

        // The icon shows only when there is a back stack entry below this destination, so the
        // start destination gets none.
        updateNavigationIcon(if (controller.previousBackStackEntry != null) defaultIcon else null)
    }
}
