/*
 * Shows the "more" side menu: it colors the toolbar and container from configuration parameters,
 * loads a header logo, and lists items from MenuMoreViewModel in a RecyclerView. Dependencies and
 * derived values sit in lazy delegates, so each resolves on first read, which happens inside
 * onViewCreated once an activity and context exist. Clicks send logout items to the view model and
 * all others to NavigationRouter with the parent NavController. An Idle state opens
 * AccessAppActivity and finishes the current activities.
 */
package com.evrinex.evrinex.core.navigation.sidebar

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.navigation.NavigationMenuAdapter
import app.binding.NavigationMenuBinding
import app.navigation2.MenuItem2
import app.navigation2.NavigationRouter
import app.navigation2.NavigationState
import menu.more.MenuMoreViewModel

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.CommonActivity
import com.senegence.android.senedots.R

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentMenuMore : BaseScreenFragment(R.layout.layout_fragment_more) {

    private lateinit var binding: NavigationMenuBinding

    private val menuControllerDelegate = inject<NavigationRouter>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Finds the navigation host by id in the activity's fragment manager; if no fragment has that
     * id the result is null, and that null is handed to the router.
     */
    private val navControllerDelegate = lazy {
        requireActivity().supportFragmentManager
            .findFragmentById(R.id.evrinex_navigation_parent)
            ?.findNavController()
    }

    /**
     * The lambda reads menuViewModel and menuController only when an item is clicked, so referring
     * to properties declared further down is fine.
     */
    private val menuItemClickHandler: (MenuItem2) -> Unit = { menuItem ->
        when (menuItem) {
            is MenuItem2.LogoutMenuItem -> menuViewModel.onTokenChanged()
            else -> menuController.navigateToMenuItem(menuItem, navController)
        }
    }

    private val menuViewModelDelegate = viewModel<MenuMoreViewModel>()

    private val configurationsManagerDelegate = inject<ConfigurationsManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Null when no configuration is present, which makes the color and logo delegates fall back to
     * defaults; the value is cached once per fragment instance.
     */
    private val parametersDelegate = lazy {
        configurationsManager.configuration
            ?.config?.parameters
    }

    /**
     * Created during construction, so menuItemClickHandler must stay declared above this line, or
     * a null handler would be passed in.
     */
    private val menuAdapter = NavigationMenuAdapter(menuItemClickHandler)

    /**
     * Parses a color string such as "#1E88E5" into an int; Color.parseColor throws
     * IllegalArgumentException on an unknown format, and a missing value uses the default primary
     * color.
     */
    private val backgroundColorDelegate = lazy {
        parameters?.menuBackgroundColor?.value
            ?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.design_default_color_primary)
    }

    /**
     * Same rule as the background color, with brand_secondary as the fallback.
     */
    private val headerBackgroundColorDelegate = lazy {
        parameters?.menuHeaderBackgroundColor?.value
            ?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    private val logoUrlDelegate = lazy {
        parameters?.menuHeaderLogo?.value
    }

    private val menuController by menuControllerDelegate

    private val navController by navControllerDelegate

    private val menuViewModel by menuViewModelDelegate

    private val configurationsManager by configurationsManagerDelegate

    private val parameters by parametersDelegate

    private val backgroundColor by backgroundColorDelegate

    private val headerBackgroundColor by headerBackgroundColorDelegate

    private val logoUrl by logoUrlDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before anything else in this method reads the lateinit binding.
        binding = NavigationMenuBinding.bind(view)

        // Set toolbar
        (activity as CommonActivity).apply {
            // The cast requires the host to be a CommonActivity; any other host throws
            // ClassCastException.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        binding.toolbar.setBackgroundColor(headerBackgroundColor)
        binding.container.setBackgroundColor(backgroundColor)
        // The logo may be null here; the size comes from the view's layout params.
        loadImage(
            url = logoUrl,
            imageView = binding.logoImage,
            width = binding.logoImage.layoutParams.width,
            height = binding.logoImage.layoutParams.height,
            centerCrop = false,
        )

        // Set up menu list
        binding.menuList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // With no animator, list updates from submitList are applied without item animations.
            itemAnimator = null
            adapter = menuAdapter
        }

        // Observe menu viewModel state
        menuViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is NavigationState.MenuItemsReceived -> menuAdapter.submitList(state.items)
                is NavigationState.Error -> Toast.makeText(
                    requireContext(),
                    state.message,
                    Toast.LENGTH_LONG
                ).show()

                // Idle sends the user to the access screen, and finishAffinity closes this
                // activity and those below it with the same affinity so back does not return here.
                NavigationState.Idle -> {
                    val intent = Intent(requireContext(), AccessAppActivity::class.java)

                    startActivity(intent)
                    requireActivity().finishAffinity()
                }
            }
        }
    }
}
