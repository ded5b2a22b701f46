/*
 * Handles a Unit event from AcceptRulesActivity by hiding the disabled-screen overlay and leaving
 * the rules flow. It starts HomeScreen only when DeepLinkNavigator does not treat the activity's
 * intent data as a deep link, and it always calls finishAffinity.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.Intent
import android.view.View
import com.evrinex.evrinex.core.home.view.HomeScreen
import app.binding.RulesAgreeActivityBinding
import app.util.DeepLinkNavigator

class NavigateHomeHandler(
    private val binding: RulesAgreeActivityBinding,
    private val activity: AcceptRulesActivity
) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        binding.disabledScreen.visibility = View.GONE
        Intent(activity, HomeScreen::class.java).run {
            // The home screen is opened only when the incoming link was not handled.
            if (!DeepLinkNavigator(activity).isDeepLink(activity.intent.dataString)) {
                activity.startActivity(this)
            }
            // Runs in both branches, so the activity closes whether or not HomeScreen was started.
            activity.finishAffinity()
        }
    }
}
