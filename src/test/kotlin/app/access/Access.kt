/*
 * Shared helpers for the access tests. They sign in through the real form, find the fragment shown
 * by the access navigation host, and wait for on-screen text or for a toast.
 */
package app.access

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.config.presentation.InitialActivity
import com.senegence.android.senedots.R
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver

/** Opens the app on sign-in and signs in there as the user does. */
internal fun signInAs(identity: String, password: String): AppDriver {
    // Starts where the app starts and waits until it has routed to AccessAppActivity before
    // touching its fields.
    val app = AppDriver.launch(InitialActivity::class.java).runUntilOn(AccessAppActivity::class.java)
    app.current.findViewById<EditText>(R.id.identity_edit_text).setText(identity)
    app.current.findViewById<EditText>(R.id.password_edit_text).setText(password)
    tap(app.current.findViewById(R.id.sign_in_button))
    // Returns right after the tap, so each caller decides what to wait for next.
    return app
}

/** The destination the access screen shows. */
internal fun AppDriver.accessPage(): Fragment? = (current as? FragmentActivity)?.supportFragmentManager
    ?.findFragmentById(R.id.app_access_navigation)?.childFragmentManager?.fragments?.lastOrNull()

internal fun AppDriver.shows(text: String) = text in TestApp.texts(current.window.decorView)

/**
 * Stops as soon as any toast has appeared; it does not check which message it carries.
 */
internal fun AppDriver.runUntilToast(timeoutMs: Long = 5_000) = runUntil(timeoutMs) { ShadowToast.getTextOfLatestToast() != null }
