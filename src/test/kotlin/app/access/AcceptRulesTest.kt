/*
 * Robolectric tests of the rules-agreement screen. A user from the "access" seed signs in and
 * reaches AcceptRulesActivity. With the backend up, accepting opens HomeScreen and stores
 * isRulesAgreed. With the backend closed, accepting shows a toast and leaves the screen usable.
 */
package app.access

import android.view.View
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.bundleAppAccess.view.AcceptRulesActivity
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
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class AcceptRulesTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own Backend and
     * freshly seeded data.
     */
    private val backend = Backend(TestApp.seed("access")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        // Clears the global Koin context, so the next test's launch starts with a fresh one.
        stopKoin()
    }

    private fun rulesFor(identity: String, password: String) =
        signInAs(identity, password).runUntilOn(AcceptRulesActivity::class.java)

    @Test
    fun aUserWhoHasNotAgreedAcceptsTheRulesAndHomeOpens() {
        val app = rulesFor("bea@example.org", "secret-2")
        // The failure message lists every text on screen, showing what was displayed instead.
        assertTrue(TestApp.texts(app.current.window.decorView).toString(), app.shows("Dear Bea Ruiz,") && app.shows("No hate, no spam."))

        tap(app.current.findViewById(R.id.accept_button))
        app.runUntilOn(HomeScreen::class.java)
        assertTrue(app.current is HomeScreen)
        assertTrue(backend.users().first { it.get("identity").asString == "bea@example.org" }.get("isRulesAgreed").asBoolean)
    }

    @Test
    fun aFailedAgreementShowsTheErrorAndLetsTheUserTryAgain() {
        val app = rulesFor("bea@example.org", "secret-2")
        // Closing the backend before the tap makes the agreement request fail.
        backend.close()

        tap(app.current.findViewById(R.id.accept_button))
        app.runUntilToast()
        assertTrue(ShadowToast.getTextOfLatestToast() != null)
        assertTrue(app.current is AcceptRulesActivity)
        // disabled_screen back at GONE means the screen accepts a second try.
        assertEquals(View.GONE, app.current.findViewById<View>(R.id.disabled_screen).visibility)
    }
}
