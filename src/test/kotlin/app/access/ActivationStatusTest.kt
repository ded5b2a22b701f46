/*
 * Tests the activation status screen for a user who is not yet activated. Resending the
 * confirmation e-mail must show a toast and record a "confirmation" e-mail in the backend store.
 * Once the store marks the user activated and verified, leaving and resuming the screen leads to
 * HomeScreen. With the backend closed, the resend shows a different toast and the status fragment
 * stays.
 */
package app.access

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.bundleAppAccess.view.ActivationStatusFragment
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ActivationStatusTest {
    private val backend = Backend(TestApp.seed("access")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Waits for both the fragment and its status text, so the account data has loaded before the
     * tests read it.
     */
    private fun statusOfCarl() = signInAs("carl@example.org", "secret-3")
        .runUntil { it.accessPage() is ActivationStatusFragment && it.shows("Waiting for approval") }

    /** The user leaves the app (for the mail app) and comes back to the status screen. */
    private fun AppDriver.leaveAndComeBack() {
        val fragments = (current as FragmentActivity).supportFragmentManager
        val host = fragments.findFragmentById(R.id.app_access_navigation)!!
        // Capping the nav host at STARTED pauses it, and raising it back to RESUMED resumes it, as
        // when the user switches apps and returns. commitNow applies each step at once.
        fragments.beginTransaction().setMaxLifecycle(host, Lifecycle.State.STARTED).commitNow()
        fragments.beginTransaction().setMaxLifecycle(host, Lifecycle.State.RESUMED).commitNow()
    }

    @Test
    fun anUnapprovedUserResendsTheEmailAndHomeOpensOnceApproved() {
        val app = statusOfCarl()
        assertTrue(app.shows("Please confirm your e-mail"))

        tap(app.current.findViewById(R.id.resend_email_label))
        app.runUntilToast()
        assertEquals("Sent again: check your inbox.", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.store.getAsJsonArray("emails").any {
            it.asJsonObject.get("to").asString == "carl@example.org" && it.asJsonObject.get("kind").asString == "confirmation"
        })

        // Marks the user activated and verified directly in the store, so the check made after
        // coming back finds the account approved.
        backend.users().first { it.get("identity").asString == "carl@example.org" }.apply {
            addProperty("isActivated", true)
            addProperty("isEmailVerified", true)
        }
        app.leaveAndComeBack()
        app.runUntilOn(HomeScreen::class.java)
        assertTrue(app.current is HomeScreen)
    }

    @Test
    fun aFailedResendShowsTheError() {
        val app = statusOfCarl()
        backend.close()

        tap(app.current.findViewById(R.id.resend_email_label))
        app.runUntilToast()
        // This only rules out the success text; the failure message itself is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast() != "Sent again: check your inbox.")
        assertTrue(app.accessPage() is ActivationStatusFragment)
    }
}
