/*
 * Builds a menu of three notification channels: push, email and notification-center push. Each row
 * opens NotificationTransportSettings with its own Type value as a Parcelable extra. The titles
 * are set from string resources, and the toolbar search icon is hidden. The screen keeps no state
 * beyond the views it inflates.
 */
package com.evrinex.evrinex.core.settings.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import com.evrinex.core.settings.model.Type
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import app.binding.NotificationSettingsMenuBinding

class NotificationSettingsMenu : BaseActivity() {

    override fun isScreenViewPending() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = NotificationSettingsMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar, isGuideEnabled = false)
        with(binding) {
            toolbar.titleView.setTitle(R.string.label_profile_settings_notifications, -1)
            description.setTitle(R.string.description_notification_settings_menu, -1)
            pushMenuTitle.setTitle(R.string.title_notification_settings_menu_push, -1)
            emailMenuTitle.setTitle(R.string.title_notification_settings_menu_email, -1)
            ncenterPushMenuTitle.setTitle(R.string.notification_transport_notification_center_push, -1)
            toolbar.searchIcon.isVisible = false
            pushMenuRoot.setOnClickListener(::onPushClick)
            emailMenuRoot.setOnClickListener(::onEmailClick)
            ncenterPushMenuRoot.setOnClickListener(::onNCenterPushClick)
        }
    }

    /**
     * The View? parameter lets these handlers be passed as method references to
     * setOnClickListener. The clicked view is not used.
     */
    private fun onPushClick(ignored: View?) { openPushSettings() }

    private fun onEmailClick(ignored: View?) { openEmailSettings() }

    private fun onNCenterPushClick(ignored: View?) { openNCenterPushSettings() }

    private fun openEmailSettings() {
        startActivity(createTransportIntent(Type.TRANSPORT_EMAIL))
    }

    private fun openNCenterPushSettings() {
        startActivity(createTransportIntent(Type.TRANSPORT_NCENTER_PUSH))
    }

    private fun openPushSettings() {
        startActivity(createTransportIntent(Type.TRANSPORT_PUSH))
    }

    /**
     * The Type values must be Parcelable to be passed here. The receiving screen reads the
     * transport type under the key "transport_type_extra", so the key must match on both sides.
     * The new-task flag is added to every transport intent.
     */
    private fun createTransportIntent(extra: Parcelable) = Intent(this, NotificationTransportSettings::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("transport_type_extra", extra)

}
