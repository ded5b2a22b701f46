/*
 * Tests the password-reset check made after sign-in. A user who must reset ends on
 * AccessAppActivity with an AlertDialog showing and no current user. A user who need not reset
 * stays on HomeScreen. Both cases must have sent "GET api/users/me/requires_reset".
 */
package app.access

import androidx.appcompat.app.AlertDialog
import app.support.TestApp
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.home.view.HomeScreen
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ForcedResetTest {
    private val backend = Backend(TestApp.seed("access")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    @Test
    fun aUserWhoMustResetThePasswordIsSignedOutOntoTheRecoveryDialog() {
        val app = signInAs("dana@example.org", "secret-4")
            .runUntil { it.current is AccessAppActivity && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(app.current is AccessAppActivity)
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
        // Reads UserDataManager from Koin to prove the session itself was cleared, not just that
        // the screen changed.
        assertNull(GlobalContext.get().get<UserDataManager>().getCurrentUser())
        assertTrue("GET api/users/me/requires_reset" in backend.requests)
    }

    @Test
    fun aUserWhoNeedNotResetStaysHome() {
        val app = signInAs("ana@example.org", "secret-1").runUntilOn(HomeScreen::class.java)
            .runUntil(2_000) { false }
        assertTrue(app.current is HomeScreen)
        assertTrue("GET api/users/me/requires_reset" in backend.requests)
    }
}
