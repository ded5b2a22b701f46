package navigationfactory

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * Gives the NavController of a navigation host fragment.
 */
object NavigationHostFactory {
    fun create(hostFragment: Fragment): NavController = hostFragment.findNavController()
}
