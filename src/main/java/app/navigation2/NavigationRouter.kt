/*
 * Turns menu entries and fragment classes into navigation action ids and drives a NavController
 * with them, while keeping a deque of screen UUIDs in step with the back stack. navigateToMenuItem
 * unpacks a MenuItem2, builds any argument bundle and hands off to navigateToScreen, and
 * navigateToFragment does its own lookup from a fragment class. Both push the UUID just before
 * navigating unless the target node is fragmentMenuMore. popBackStack pops the controller and
 * drops the newest UUID, keeping at least one entry.
 */
package app.navigation2

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavController
import app.core.navigateWithOptions
import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.evrinex.core.community.view.MenuCommunitiesHostFragment
import com.evrinex.evrinex.core.reports.FragmentMenuReport
import com.evrinex.evrinex.core.widget.view.CommissionsStatementsFragment
import com.evrinex.evrinex.core.widget.view.FragmentPrizesFullscreen
import com.senegence.android.senedots.R
import java.util.UUID

/**
 * Takes no dependencies, so its only state is backStackUuids and each instance tracks its own
 * history.
 */
class NavigationRouter(

) {

    /**
     * UUIDs of screens entered through this router, newest last; pushes skip fragmentMenuMore and
     * popBackStack never shrinks it below one entry. It is public and mutable, so code outside the
     * router can read or change it.
     */
    val backStackUuids = ArrayDeque<String>()

    @SuppressLint("RestrictedApi")
    private fun navigateToScreen(
        screenName: DefaultScreenName,
        screenUUID: String,
        navController: NavController?,
        bundle: Bundle? = null,
    ) {
        // Each screen maps to an action id and a flag that is later passed as reselect; MORE is
        // the only screen with false.
        val (destinationId, isTopLevel) = when (screenName) {
            DefaultScreenName.DIGITAL_LIBRARY -> Pair(R.id.action_open_fragmentDigitalLibrary, true)
            DefaultScreenName.COMMUNITIES -> Pair(R.id.action_open_fragmentMenuCommunity, true)
            DefaultScreenName.HOME -> Pair(R.id.action_open_fragmentMenuTask, true)
            DefaultScreenName.MORE -> Pair(R.id.action_open_fragmentMenuMore, false)
            DefaultScreenName.ACTIVITY -> Pair(R.id.action_open_fragmentMenuFeed, true)
            DefaultScreenName.CONTACT_US -> Pair(R.id.action_open_fragmentContactUs, true)
            DefaultScreenName.DISCUSSIONS -> Pair(R.id.action_open_fragmentDiscussions, true)
            DefaultScreenName.FAQ -> Pair(R.id.action_open_fragmentFAQ, true)
            DefaultScreenName.LEADERBOARDS -> Pair(R.id.action_open_fragmentMenuLeaderboards, true)
            DefaultScreenName.MANAGEMENT -> Pair(R.id.action_open_fragmentManagement, true)
            DefaultScreenName.MESSAGES -> Pair(R.id.action_open_fragmentConversations, true)
            DefaultScreenName.PROGRESS -> Pair(R.id.action_open_fragmentMenuProgress, true)
            DefaultScreenName.PREFERENCES -> Pair(R.id.action_open_fragmentMenuSettings, true)
            DefaultScreenName.CUSTOM_CONTENT -> Pair(R.id.action_open_fragmentMenuCustomContent, true)
            DefaultScreenName.CUSTOM_FAQ -> Pair(R.id.action_open_fragmentCustomFAQ, true)
            DefaultScreenName.CUSTOM_REPORT -> Pair(R.id.action_open_fragmentMenuReport, true)
            DefaultScreenName.REPORTS -> Pair(R.id.action_open_fragmentMenuReports, true)
            DefaultScreenName.OPP_MAN -> Pair(R.id.action_open_opportunity_manager_navigation, true)
            // UNKNOWN returns before touching the controller, so nothing is navigated and no UUID
            // is recorded.
            DefaultScreenName.UNKNOWN -> return
        }
        // With a null controller the call does nothing at all, including the UUID push.
        navController?.let {
            // The id is first treated as an action on the current destination and resolved to that
            // action's target; if there is no such action, the id itself is used as the
            // destination id.
            val targetId = it.currentDestination?.getAction(destinationId)?.destinationId ?: destinationId
            // Looks in the current destination's parent graph first and falls back to the root
            // graph; the result is null if neither holds the node.
            val destination = it.currentDestination?.parent?.findNode(targetId) ?: it.graph.findNode(targetId)
            // A null lookup still differs from fragmentMenuMore, so an unresolved target still
            // gets its UUID pushed; only an exact fragmentMenuMore match skips it.
            if (destination?.id != R.id.fragmentMenuMore) backStackUuids.add(screenUUID)
            it.navigateWithOptions(destinationId, bundle, reselect = isTopLevel)
        }
    }

    @SuppressLint("RestrictedApi")
    fun navigateToFragment(
        destination: Class<*>,
        uuid: String = UUID.randomUUID().toString(),
        navController: NavController?,
        bundle: Bundle? = null
    ) {

        // Only these four fragment classes are routed; any other class returns without navigating
        // or recording anything.
        val destinationId = when (destination) {
            FragmentPrizesFullscreen::class.java -> R.id.action_open_fragmentPrizesFullscreen
            FragmentMenuReport::class.java -> R.id.action_open_fragmentMenuReport
            CommissionsStatementsFragment::class.java -> R.id.action_open_fragmentCommissionsStatements
            MenuCommunitiesHostFragment::class.java -> R.id.action_open_fragmentMenuCommunity
            else -> return // Exit if destination is unknown
        }

        navController?.let {
            // Unlike navigateToScreen, destinationId goes straight to findNode without first
            // resolving it as an action on the current destination.
            val screenDestination = it.currentDestination?.parent?.findNode(destinationId) ?: it.graph.findNode(destinationId)
            if (screenDestination?.id != R.id.fragmentMenuMore) backStackUuids.add(uuid)
            // No reselect argument is passed here, so navigateWithOptions uses its own default.
            it.navigateWithOptions(destinationId, bundle)
        }
    }

    fun navigateToMenuItem(
        menuItem: MenuItem2,
        navController: NavController?,
        bundle: Bundle? = null
    ) {
        // The caller's bundle reaches navigation only in the CustomFAQ branch; every other branch
        // ignores it.
        when (menuItem) {
            is MenuItem2.ScreenMenuItem -> {
                navigateToScreen(
                    screenName = menuItem.screenName,
                    screenUUID = menuItem.uuid,
                    navController = navController,
                )
            }

            is MenuItem2.NavigationMenuItem -> {
                // Except for DefaultItem, each branch navigates by menuItem.screenName and parcels
                // the item under its own key.
                when (val item = menuItem.navigationItem) {
                    is NavigationItem.CustomContent -> {
                        // A new Bundle is built, so anything in the caller's bundle is dropped.
                        val bundleWithData = Bundle().apply {
                            putParcelable("custom_content_extra", item)
                        }

                        navigateToScreen(
                            screenName = menuItem.screenName,
                            screenUUID = menuItem.uuid,
                            navController = navController,
                            bundle = bundleWithData
                        )
                    }

                    is NavigationItem.CustomFAQ -> {
                        // The caller's bundle is reused and changed in place, so the caller sees
                        // the added extras afterwards.
                        val bundleWith = (bundle ?: Bundle()).apply {
                            putParcelable("custom_faq_extra", item)
                            // The flag is only ever written as true; when the arrow is disabled
                            // the key is simply absent.
                            if (menuItem.isArrowUpEnabled) {
                                putBoolean("arrow_up_enabled_extra", true)
                            }
                        }
                        navigateToScreen(
                            screenName = menuItem.screenName,
                            screenUUID = menuItem.uuid,
                            navController = navController,
                            bundle = bundleWith
                        )
                    }

                    is NavigationItem.CustomReport -> {
                        val bundleWithData = Bundle().apply {
                            putParcelable("custom_report_extra", item)
                            if (menuItem.isArrowUpEnabled) {
                                putBoolean("arrow_up_enabled_extra", true)
                            }
                        }
                        navigateToScreen(
                            screenName = menuItem.screenName,
                            screenUUID = menuItem.uuid,
                            navController = navController,
                            bundle = bundleWithData
                        )
                    }

                    is NavigationItem.DefaultItem -> {
                        // The screen name comes from the item's own screen rather than
                        // menuItem.screenName; a null screen becomes UNKNOWN, which makes
                        // navigateToScreen return without doing anything.
                        navigateToScreen(
                            screenName = item.screen?.screen ?: DefaultScreenName.UNKNOWN,
                            screenUUID = menuItem.uuid,
                            navController = navController,
                        )
                    }

                    is NavigationItem.ReportsItem -> {
                        val bundleWithData = Bundle().apply {
                            putParcelable("reports_extra", item)
                        }

                        navigateToScreen(
                            screenName = menuItem.screenName,
                            screenUUID = menuItem.uuid,
                            navController = navController,
                            bundle = bundleWithData
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the parent graph's start destination before popping, because currentDestination
     * changes once the pop happens.
     */
    fun popBackStack(navController: NavController?) {
        // If the start destination is fragmentMenuMore, avoid popping the last UUID
        val isMenuMoreStartDestination = navController?.currentDestination?.parent?.startDestinationId == R.id.fragmentMenuMore

        // The pop's result is not checked, so the UUID below is removed even if nothing was
        // popped; with a null controller the pop is skipped but the removal still runs.
        navController?.popBackStack()

        // removing last uuid - but do NOT remove it if fragmentMenuMore is the start destination
        if (backStackUuids.size > 1 && !isMenuMoreStartDestination) {
            backStackUuids.removeLast()
        }
    }

}
