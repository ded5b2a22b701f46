/*
 * Shows the notification settings for one transport type, which it reads from the launching
 * intent, as a list screen. The type goes to the view model and the adapter, and it also picks the
 * title and the analytics screen name. Adapter events go back to the view model: a row click calls
 * setItemEnabled and the header switch calls setAllEnabled. Two streams from the view model drive
 * the list. The state stream replaces the list contents, and hasEnabledItems rewrites the header
 * row. Both observers are registered before getPreferences starts the load.
 */
package com.evrinex.evrinex.core.settings.ui

import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.NotificationTransportBinding
import app.settings.viewmodel.ConfigEvent
import app.settings.viewmodel.NotificationConfigViewModel
import util.observeWith
import util.setOnClick
import util.setShimmerVisible
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.settings.model.NotificationConfigItem
import com.evrinex.core.settings.model.Type
import com.evrinex.data.analytics.model.toFirebaseParamValue
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import notificationsettings.NotificationEvent
import notificationsettings.NotificationListItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.settings.adapter.NotificationSettingsAdapter

class NotificationTransportSettings : BaseActivity() {

    private lateinit var binding: NotificationTransportBinding

    private val viewModel: NotificationConfigViewModel by viewModel()
    /**
     * This is resolved lazily from the extras and is null when there are no extras or the key is
     * absent.
     */
    private val transportType: Type? by lazy { intent?.extras?.getParcelable<Type>("transport_type_extra") }

    private val onConfigItemClick: (NotificationConfigItem) -> Unit = { configItem ->
        updateConfigItem(configItem)
    }

    private val onToggle: (Boolean) -> Unit = { checked ->
        viewModel.setAllEnabled(checked)
    }

    /**
     * Both event kinds go through the lambdas above. A row click toggles a single item, and the
     * header switch sets every item at once.
     */
    private val notificationsAdapter = NotificationSettingsAdapter {
        when (it) {
            is NotificationEvent.OnNotificationClicked -> onConfigItemClick.invoke(it.notificationOption)
            is NotificationEvent.OnSwitchValueChanged -> onToggle.invoke(it.isChecked)
        }
    }

    private var swipeBackEnabled = true
    override fun isScreenViewPending(): Boolean = swipeBackEnabled

    private fun updateConfigItem(configItem: NotificationConfigItem) {
        viewModel.setItemEnabled(configItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationTransportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.shimmerViewContainer.setShimmerVisible(true)
        viewModel.setType(transportType)
        // If the transport type is null, onCreate returns here. Only setType(null) has run by
        // then, so the shimmer stays visible and the back arrow, title, list and observers are
        // never set up.
        notificationsAdapter.transportType = transportType ?: return

        binding.arrowBack.setOnClick { finish() }
        // TRANSPORT_PUSH and any other type fall to the push title.
        binding.titleView.setTranslatedText(
            when (transportType) {
                Type.TRANSPORT_EMAIL -> R.string.title_notification_settings_menu_email
                Type.TRANSPORT_NCENTER_PUSH -> R.string.notification_transport_notification_center_push
                else -> R.string.title_notification_settings_menu_push
            },
            -1
        )

        binding.settingsOptionsList.apply {
            layoutManager = LinearLayoutManager(this@NotificationTransportSettings)
            isNestedScrollingEnabled = false
            adapter = notificationsAdapter
        }

        viewModel.state.observeWith(this) { event ->
            when (event) {
                is ConfigEvent.ConfigReceived -> {
                    // Only the first load hides the shimmer and reveals the list. ConfigUpdated
                    // below just resubmits the items.
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    binding.settingsOptionsList.isVisible = true
                    notificationsAdapter.submitList(event.preferenceItems)
                }

                is ConfigEvent.ConfigUpdated -> {
                    notificationsAdapter.submitList(event.preferenceItems)
                }

                is ConfigEvent.Error -> {
                    Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        // This rebuilds a copy of the adapter's list so the header's switch follows whether any
        // item is enabled.
        viewModel.hasEnabledItems.observeWith(this) { isEnabled ->
            val currentList = notificationsAdapter.currentList.toMutableList()
            // Index 0 is taken to be the header row. On an empty list this assignment throws
            // IndexOutOfBoundsException.
            currentList[0] = NotificationListItem.HeaderItem(enabled = isEnabled)
            notificationsAdapter.submitList(currentList)
        }
        // Loading starts only after both observers are attached.
        viewModel.getPreferences()
    }

    /**
     * The passed screenName is ignored, and the name comes from the transport type instead. A null
     * or unmapped type logs nothing. For example, TRANSPORT_EMAIL logs
     * SCREEN_NAME_NOTIFICATIONS_EMAILS converted by toFirebaseParamValue.
     */
    override fun logScreenView(screenName: String?) {
        when (transportType) {
            Type.TRANSPORT_EMAIL -> InteractionParamValue.SCREEN_NAME_NOTIFICATIONS_EMAILS
            Type.TRANSPORT_PUSH -> InteractionParamValue.SCREEN_NAME_NOTIFICATIONS_PUSH_NOTIFICATIONS
            Type.TRANSPORT_NCENTER_PUSH -> InteractionParamValue.SCREEN_NAME_NOTIFICATIONS_NOTIFICATION_CENTER
            else -> null
        }?.let { super.logScreenView(it.toFirebaseParamValue()) }
    }

}
