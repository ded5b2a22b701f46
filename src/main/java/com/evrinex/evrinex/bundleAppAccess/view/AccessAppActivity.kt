package com.evrinex.evrinex.bundleAppAccess.view

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityAppAccessBinding
import com.evrinex.evrinex.core.common.view.ui.LegacyScreen
import com.senegence.android.senedots.R

/**
 * Hosts the sign-in, sign-up, activation and forgot-password screens. The extra
 * "open_activation_fragment" opens the activation status instead of sign-in; "reset_password_extra"
 * opens the forgot-password dialog over sign-in.
 */
class AccessAppActivity : LegacyScreen() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAppAccessBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // The container holds no fragment of its own, so the host is added on first creation and
        // found again after a configuration change.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.app_access_navigation) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(binding.appAccessNavigation.id, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        // The graph is set on every creation; after a configuration change the host restores its
        // back stack onto it.
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.xml.nav_app_access)
        if (intent.getBooleanExtra("open_activation_fragment", false)) {
            navGraph.setStartDestination(R.id.activation_status_fragment)
        }
        navController.setGraph(navGraph, Bundle.EMPTY)
        // A user sent here to reset the password gets the forgot-password dialog over sign-in.
        if (savedInstanceState == null && intent.getBooleanExtra("reset_password_extra", false)) {
            navController.navigate(R.id.action_sign_in_fragment_to_forgot_password_fragment)
        }
    }
}
