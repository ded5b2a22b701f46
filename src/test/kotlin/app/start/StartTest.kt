/*
 * Checks where the launcher InitialActivity leads, depending on a stored session and on the
 * minimum version in the seed. It also checks that HomeScreen unregisters its navigation receiver
 * when destroyed. Each test serves its seed through serve, which keeps the Backend so tearDown can
 * close it, and Koin is stopped after every test. A session is stored by calling the app's own
 * DefaultSignIn from Koin before the launcher starts.
 */
package app.start

import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.config.presentation.InitialActivity
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.senegence.android.senedots.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Raw seed text, which tests serve as it is or after a text replacement.
     */
    private val seed = File("stubs/backend/seed.json").readText()
    /**
     * Null until serve runs; tearDown closes it only if it was set.
     */
    private var backend: Backend? = null

    @After
    fun tearDown() {
        backend?.close()
        stopKoin()
    }

    private fun serve(seed: String) = Backend(seed).pointAppHere().also { backend = it }

    @Test
    fun withoutAStoredSessionTheLauncherOpensSignIn() {
        serve(seed)
        val app = AppDriver.launch(InitialActivity::class.java).runUntilOn(AccessAppActivity::class.java)
        assertTrue(app.current is AccessAppActivity)
    }

    @Test
    fun aStoredSessionOfAnAgreedUserOpensHome() {
        val server = serve(seed)
        // Signing in before launch is what lets InitialActivity find a stored session.
        val signIn = GlobalContext.get().get<DefaultSignIn>()
        assertTrue(runBlocking { signIn.execute(Auth("password", "ana@example.org", "secret-1")) }.isSuccess)

        val app = AppDriver.launch(InitialActivity::class.java).runUntilOn(HomeScreen::class.java)
        assertTrue(app.current is HomeScreen)
        // Reaching home must have made the navigation request.
        assertTrue("GET api/navigation" in server.requests)
    }

    @Test
    fun homeLetsGoOfItsNavigationReceiverWhenItIsDestroyed() {
        serve(seed)
        assertTrue(runBlocking { GlobalContext.get().get<DefaultSignIn>().execute(Auth("password", "ana@example.org", "secret-1")) }.isSuccess)
        // setup drives the activity through create, start and resume, which is where the receiver
        // gets registered.
        val home = Robolectric.buildActivity(HomeScreen::class.java).setup()
        // A lambda so the count of application-level receivers listening for this action is taken
        // again before and after destroy.
        val navigating = { shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.intentFilter.hasAction("broadcast_event_navigate") } }
        assertEquals(1, navigating())
        // After destroy the receiver must be gone, bringing the count from 1 to 0.
        home.pause().stop().destroy()
        assertEquals(0, navigating())
    }

    @Test
    fun aMinimumVersionAboveTheAppsRaisesTheUpdateFlag() {
        // The replacement matches the seed's exact text, spacing included; if it finds nothing,
        // the seed is served unchanged.
        serve(seed.replace("\"value\": \"3.7.0\"", "\"value\": \"9.0.0\""))
        AppDriver.launch(InitialActivity::class.java).runUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)
        // Compared with the app's own string resource, so the test does not hang on the message's
        // wording.
        assertEquals(dialog.context.getString(R.string.message_update_required), message.text.toString())
    }
}
