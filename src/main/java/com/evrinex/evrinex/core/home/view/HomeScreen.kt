/*
 * Hosts the main screen: a bottom menu bar driven by NavigationMenuAdapter above a child
 * NavHostFragment whose destinations NavigationRouter switches. Menu lists come from
 * NavigationViewModel.menuState. The first list builds the bar and opens the default item, and
 * later lists only refresh selection and labels. Launch intents, onNewIntent and the
 * "broadcast_event_navigate" broadcast all go through routeIntent. routeIntent mostly asks the
 * view model for one menu item, and that item's event then selects the item in the bar and opens
 * it. Back presses pop the child stack first and re-sync the bar with the router's back-stack
 * UUIDs.
 */
package com.evrinex.evrinex.core.home.view

import app.ui.navigation.NavigationMenuAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.common.view.ui.BaseScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.evrinex.evrinex.core.reports.FragmentMenuReport
import com.senegence.android.senedots.R
import app.binding.NavigationBinding
import androidx.navigation.NavController
import home.viewmodel.HomeScreenViewModel
import androidx.navigation.fragment.NavHostFragment
import menuutil.indexOfItem
import menuutil.selectedIndex
import menuutil.selectedScreenName
import app.navigation2.MenuItem2
import app.navigation2.NavigationRouter
import app.navigation2.NavigationState
import app.navigation2.NavigationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.observe
import app.util.observeEvents

class HomeScreen : BaseScreen() {

    private lateinit var binding: NavigationBinding

    private val navigator: NavigationRouter by inject()
    private val homeViewModel: HomeScreenViewModel by viewModel()
    override val isLevelTrackingEnabled: Boolean = true

    /**
     * Nav controller of the child host. lazy caches the first result, including null if the host
     * fragment is not yet attached.
     */
    private val childNavigator: NavController? by lazy {
        supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)
            ?.let { NavHostFragment.findNavController(it) }
    }

    /**
     * Must be declared before bottomNavigationAdapter, because properties initialise in order and
     * the adapter captures this lambda at construction.
     */
    private val onMenuItemSelected: (MenuItem2) -> Unit = { navigationItem ->
        navigator.navigateToMenuItem(navigationItem, childNavigator)
    }

    private val navigationViewModel: NavigationViewModel by viewModel()
    private val bottomNavigationAdapter = NavigationMenuAdapter(onMenuItemSelected)


    /**
     * Back goes to the child host's stack while it has entries. Only an empty child stack falls
     * through to the activity's default back handling.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)
        val currentFragmentChildFragmentCount = fragment?.childFragmentManager?.backStackEntryCount ?: 0
        val currentNavigator = fragment?.let { NavHostFragment.findNavController(it) }
        if (currentFragmentChildFragmentCount > 0) {
            navigator.popBackStack(currentNavigator)
            // After popping, the bar highlights whatever item the router now records as last, so
            // the selection follows the visible screen.
            if (navigator.backStackUuids.isNotEmpty()) {
                bottomNavigationAdapter.selectItemByUuid(navigator.backStackUuids.last())
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setLoadingState(true)

        // navigateReceiver is a property initialised at construction, so it already exists here
        // even though it is declared further down. It is unregistered in onDestroy.
        registerReceiver(
            navigateReceiver,
            IntentFilter("broadcast_event_navigate")
        )

        homeViewModel.updateUserTrackId()

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        observe(navigationViewModel.menuState, this) {
            when (it) {
                is NavigationState.MenuItemsReceived -> {
                    // An empty adapter means this is the first menu list, so the bar has not been
                    // built yet.
                    if (bottomNavigationAdapter.currentList.isEmpty()) {
                        // first throws if no item is default, so the list must contain at least
                        // one default item.
                        val selectedItem = it.items.first { it.isDefault() }
                        val hasUnlabeledItem = it.items.any { !it.hasLabel() }
                        // Labels are shown only when every item has one. A single unlabeled item
                        // hides labels for all.
                        bottomNavigationAdapter.showLabels = !hasUnlabeledItem
                        val listOfMenu = it.items
                        val bottomBar = binding.bottomBar
                        // One span per menu item so the items share the bar's width
                        bottomBar.layoutManager =
                            object : GridLayoutManager(this@HomeScreen, listOfMenu.size) {
                                override fun canScrollVertically(): Boolean = false
                            }
                        bottomBar.itemAnimator = null
                        bottomBar.adapter = bottomNavigationAdapter
                        bottomNavigationAdapter.submitList(listOfMenu)
                        navigator.navigateToMenuItem(selectedItem, childNavigator)
                        // Routing the launch intent waits until the menu exists, because
                        // routeIntent may look up menu items or the current selection.
                        if (intent?.extras != null && intent.extras?.isEmpty == false) {
                            routeIntent(intent)
                        }
                    } else {
                        // Later lists keep the selected position rather than the item. For
                        // example, if index 2 was selected and a new list of four arrives, the new
                        // item at index 2 is marked selected and the others are not.
                        val index = bottomNavigationAdapter.currentList.selectedIndex()
                        val listOfMenu = it.items.toMutableList()
                        val hasUnlabeledItem = listOfMenu.any { !it.hasLabel() }
                        bottomNavigationAdapter.showLabels = !hasUnlabeledItem
                        listOfMenu.forEachIndexed { i: Int, navigationItem: MenuItem2 ->
                            listOfMenu[i] =
                                navigationItem.withSelection(i == index, bottomNavigationAdapter.showLabels)
                        }
                        bottomNavigationAdapter.submitList(listOfMenu)
                    }
                }

                NavigationState.Idle -> {}

                is NavigationState.Error -> {
                    Toast.makeText(this,it.message,Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Result of loadSingleMenuItem. A null item is ignored; otherwise the bar highlights it
        // and the child host navigates to it.
        navigationViewModel.singleMenuItem.observeEvents(this) {
            if (it != null) {
                val index = bottomNavigationAdapter.currentList.indexOfItem(it)
                bottomNavigationAdapter.selectItem(index)
                navigator.navigateToMenuItem(it, childNavigator)
            }
        }

        homeViewModel.registrationState.observeEvents(this) {
            // true sends the user to AccessAppActivity in reset-password mode and closes this
            // screen; false only clears the loading state.
            if (it) {
                Intent(this, AccessAppActivity::class.java).apply {
                    putExtra("reset_password_extra", true)
                    startActivity(this)
                }
                finish()
            } else {
                setLoadingState(false)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Unlike the launch path, a non-null but empty extras bundle is still routed, so it lands
        // in the else branch and reloads the current selection.
        if (intent?.extras != null) {
            routeIntent(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button reuses the back logic above, but the base result is still
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        navigationViewModel.refreshIfNeeded()
    }

    override fun onDestroy() {
        unregisterReceiver(navigateReceiver)
        super.onDestroy()
    }

    /**
     * Needs binding, which lateinit leaves unset until onCreate has run.
     */
    fun getWebViewFullScreen(): FrameLayout {
        return binding.webViewFullScreen
    }

    private fun setLoadingState(isLoading: Boolean) {
    }

    private val navigateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only this action is handled. Intents with other actions are ignored.
            when (intent.action) {
                "broadcast_event_navigate" -> routeIntent(intent)
            }
        }
    }

    private fun routeIntent(intent: Intent) {
        // Checks run in order and the first matching extra wins. For example, an intent with both
        // "contact_us" and "discussions" opens CONTACT_US.
        when {
            intent.hasExtra("help_page_trigger_extra") -> {
                navigationViewModel.loadSingleMenuItem(DefaultScreenName.FAQ)
            }

            intent.hasExtra("dl_page_trigger_extra") -> {
                navigationViewModel.loadSingleMenuItem(DefaultScreenName.DIGITAL_LIBRARY)
            }

            intent.hasExtra("profile_trigger_extra") -> {
                // Profile opens as its own activity rather than a menu item, carrying the current
                // user's id, which is null when no user is present.
                Intent(this, ProfileScreen::class.java)
                    .apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra(
                            "user_id_extra",
                            session.currentUser?.id
                        )
                    }
                    .also { startActivity(it) }
            }

            intent.hasExtra("profile_settings_trigger") -> {
                navigationViewModel.loadSingleMenuItem(DefaultScreenName.PREFERENCES)
            }

            intent.hasExtra("contact_us") -> {
                navigationViewModel.loadSingleMenuItem(DefaultScreenName.CONTACT_US)
            }

            intent.hasExtra("discussions") -> {
                navigationViewModel.loadSingleMenuItem(DefaultScreenName.DISCUSSIONS)
            }

            intent.hasExtra("communities") -> {
                navigationViewModel.loadSingleMenuItem(DefaultScreenName.COMMUNITIES)
            }

            intent.hasExtra("leader_boards") -> {
                navigationViewModel.loadSingleMenuItem(DefaultScreenName.LEADERBOARDS)
            }

            // Both task extras map to the HOME screen.
            intent.hasExtra("tasks") || intent.hasExtra("task_programs") -> {
                navigationViewModel.loadSingleMenuItem(DefaultScreenName.HOME)
            }

            intent.hasExtra("conversations") -> {
                navigationViewModel.loadSingleMenuItem(DefaultScreenName.MESSAGES)
            }

            intent.hasExtra("report_page_trigger_extra") -> {
                // Reports bypass the menu: the fragment is pushed straight onto the child host
                // with the whole incoming extras bundle.
                navigator.navigateToFragment(
                    FragmentMenuReport::class.java,
                    navController = childNavigator,
                    bundle = intent.extras
                )
            }

            else -> {
                // With no recognised extra, the currently selected screen is requested again.
                navigationViewModel.loadSingleMenuItem(bottomNavigationAdapter.currentList.selectedScreenName())
            }
        }
    }
}
