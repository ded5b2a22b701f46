/*
 * Base activity that sends the user to the sign-in screen when no session user exists, and
 * otherwise reacts to sign-in view model events by routing to other activities. It shows dialogs
 * for unlocked badges and, when enabled, for level history events. While resumed, one receiver
 * handles four in-app broadcast actions. Badge and task broadcasts update cached data. Other
 * actions build an event dialog, and these dialogs are shown one at a time through a queue that
 * drains as each is dismissed. Registration happens in onResume and removal in onPause, so
 * broadcasts only arrive between them.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.access.viewmodel.SignInViewModel
import app.activityhistory.ActivityHistoryViewModel
import app.dialogs.createEventDialog
import app.filepicker.DialogDismissCallback
import app.ixvevan.RankListBuilder
import resource.Resource
import app.util.observeEvents
import badge.viewmodel.BadgeViewModel
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.exception.unauthorized.UnauthorizedExceptionListener
import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.level.entity.FirebaseLevelEntity
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import com.evrinex.torvefen.presentation.scriptsendconfirmation.ScriptSendConfirmationDialog
import com.evrinex.evrinex.bundleAppAccess.view.AcceptRulesActivity
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseScreen : LegacyScreen(), UnauthorizedExceptionListener {

    protected val profileManager: CurrentProfileManager by inject()

    /**
     * Read once on first use, so later changes to the current user are not seen; when null, the
     * badge branch of the receiver returns early.
     */
    private val currentUserId by lazy {
        profileManager.currentUser?.id
    }

    private val cacheCleaner: DBCleaner by inject()

    private val accessViewModel: SignInViewModel by viewModel()
    protected val badgeViewModel by viewModel<BadgeViewModel>()
    private val levelViewModel by viewModel<ActivityHistoryViewModel>()

    /**
     * Subclasses set this to true to observe level events in onCreate and load history on each
     * resume.
     */
    protected open val isLevelTrackingEnabled: Boolean = false

    /**
     * Non-null while a confirmation dialog is open; onResume checks it so history is not reloaded
     * under an open dialog.
     */
    private var scriptSendDialog: ScriptSendConfirmationDialog? = null
    private var taskDetailsScreen: UserTaskDetailsScreen? = null
    /**
     * Cleared when the receiver shows an event dialog and set back only by dialogCallback once the
     * queue is empty.
     */
    private var isDialogQueueReady: Boolean = true
    private val pendingDialogs: MutableList<DialogFragment?> = mutableListOf()

    override fun onBackPressed() {
        // With intent null, a later readyToken event takes the HomeScreen branch instead of
        // restarting this screen.
        intent = null
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this is UserTaskDetailsScreen)
            taskDetailsScreen = this
        // Returning here skips every observer below, so a screen without a user does no further
        // setup.
        if (session.currentUser == null) {
            logout()
            return
        } else {
            apiClient.unauthorizedExceptionListener = this
        }
        // With an intent the screen restarts itself with that intent; without one it closes the
        // whole task and brings HomeScreen to the front.
        accessViewModel.readyToken.observeEvents(this) {
            if (intent != null) {
                finish()
                startActivity(intent)
            } else {
                setResult(Activity.RESULT_CANCELED)
                finishAffinity()
                val intent = Intent(this, HomeScreen::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
            }
            // Zero resources turn off the transition animation for the restart.
            overridePendingTransition(0, 0)
        }

        accessViewModel.rulesToken.observeEvents(this) {
            val intent = Intent(this, AcceptRulesActivity::class.java)
            startActivity(intent)
            finish()
        }

        accessViewModel.verificationToken.observeEvents(this) {
            val intent = Intent(this, AccessAppActivity::class.java)
            intent.putExtra("open_activation_fragment", true)
            startActivity(intent)
            finish()
        }

        accessViewModel.languageState.observeEvents(this) {
            logout()
        }

        accessViewModel.errorMessage2.observeEvents(this) {
            showErrorMessage(it)
            logout()
        }

        // Only a Success with non-null data opens the badge dialog; other states are ignored.
        badgeViewModel.getUnlockLiveData().observeEvents(this) {
            if (it is Resource.Success) {
                it.data?.let { item ->
                    showUnlockedBadge(item)
                }
            }
        }

        if (isLevelTrackingEnabled) {
            levelViewModel.eventsLiveData.observe(this) {
                showSendConfirmationDialog(it)
            }
        }
    }

    override fun onPause() {
        // Unregistering once removes the receiver for all four filters added in onResume.
        unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    override fun onResume() {
        // The same receiver is registered per action and is not exported, so only broadcasts from
        // inside the app reach it.
        registerLocalReceiver(IntentFilter("broadcast_event_chat_new_message"))
        registerLocalReceiver(IntentFilter("broadcast_event_task_completed"))
        registerLocalReceiver(IntentFilter("broadcast_event_badge_unlocked"))
        registerLocalReceiver(IntentFilter("broadcast_event_level_achieved"))
        super.onResume()
        if (isLevelTrackingEnabled && scriptSendDialog == null)
            levelViewModel.loadHistory()
    }

    override fun onUnauthorizedException() {
        logout()
    }

    private fun registerLocalReceiver(filter: IntentFilter) {
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Cookie removal runs asynchronously and its result is ignored; the sign-in screen starts
     * right away.
     */
    private fun logout() {
        CookieManager.getInstance().removeAllCookies { }
        startActivity(Intent(this, AccessAppActivity::class.java))
        finish()
    }

    open fun onError(message: String?) {
    }

    private fun showSendConfirmationDialog(eventUI: EventUI) {
        // Both callbacks clear scriptSendDialog; cancel sends the contact for the event identity,
        // and complete refreshes the history.
        val dialog = ScriptSendConfirmationDialog.newInstance(eventUI)
            .setOnCancelCallback {
                scriptSendDialog = null
                levelViewModel.sendContact(eventUI.identity)
            }
            .setOnCompleteCallback(fun(event: ActivityEvent?) {
                scriptSendDialog = null
                levelViewModel.refreshHistory()
            })

        scriptSendDialog = dialog
        scriptSendDialog?.show(
            supportFragmentManager,
            ScriptSendConfirmationDialog::class.java.simpleName
        )
    }

    private fun showUnlockedBadge(item: BadgeItem) {
        val dialog = RankListBuilder().apply {
            arguments = bundleOf(
                "selected_badge_extra" to item
            )
        }
        dialog.show(supportFragmentManager, "unlocked_badge_fragment")
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Badge and task actions return before the dialog step. The level action and unmatched
            // actions such as the chat message fall through to createEventDialog.
            val action = intent.action ?: return
            when (action) {
                "broadcast_event_badge_unlocked" -> {
                    // Returns with no cache clear, profile update or dialog when there is no user
                    // id.
                    cacheCleaner.clearBadgeCache(currentUserId ?: return)
                    // The badge id defaults to 0 when missing; for example id 12 gives
                    // "/api/badges/12".
                    val newBadge = intent.getIntExtra("broadcast_event_badge_unlocked", 0)
                    val badgeUrl = "/api/badges/$newBadge"

                    profileManager.updateCurrentUser(badgeUrl)

                    badgeViewModel.didBadgeUnlock(currentUserId ?: return, newBadge)
                    return
                }
                "broadcast_event_task_completed" -> {
                    // Clears the profile only when this instance is a UserTaskDetailsScreen.
                    if (taskDetailsScreen != null)
                        cacheCleaner.clearProfile()
                    return
                }
                "broadcast_event_level_achieved" -> {
                    // A missing level extra ends handling without showing a dialog.
                    val level = intent.getParcelableExtra<FirebaseLevelEntity>("broadcast_event_level_achieved")?.level
                        ?: return
                    profileManager.updateLevel(level)
                }
            }
            val dialog = createEventDialog(
                dialogCallback,
                action,
                intent.getParcelableExtra<FirebaseLevelEntity>("broadcast_event_level_achieved")
            )
            // The first dialog shows at once and locks the queue; later ones wait in
            // pendingDialogs until a dismiss.
            if (isDialogQueueReady) {
                isDialogQueueReady = false
                dialog?.show(supportFragmentManager.beginTransaction(), action)
            } else
                pendingDialogs.add(dialog)
        }
    }

    // Shows the next queued dialog when the current one is dismissed.
    private val dialogCallback: DialogDismissCallback = object : DialogDismissCallback {
        // Takes the head of the queue and tags it with the queue size before removal, so with two
        // queued the tag is "tag2".
        override fun onDialogDismissed() {
            if (pendingDialogs.isNotEmpty())
                pendingDialogs[0]?.let { dialog ->
                    supportFragmentManager.beginTransaction().let { ft ->
                        ft.add(dialog, "tag" + pendingDialogs.size)
                        ft.commit()
                        pendingDialogs.removeAt(0)
                    }
                }
            else isDialogQueueReady = true
        }
    }
}
