package app.access

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.tap
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.config.presentation.InitialActivity
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.senegence.android.senedots.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The path is relative, so the tests must run from a directory that contains
     * stubs/backend/seed.json.
     */
    private val backend = Backend(File("stubs/backend/seed.json").readText()).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    private fun signIn(identity: String, password: String): AppDriver {
        val app = AppDriver.launch(InitialActivity::class.java).runUntilOn(AccessAppActivity::class.java)
        val screen = app.current
        screen.findViewById<EditText>(R.id.identity_edit_text).setText(identity)
        screen.findViewById<EditText>(R.id.password_edit_text).setText(password)
        tap(screen.findViewById(R.id.sign_in_button))
        return app
    }

    /**
     * Collects the text of every TextView under view, depth-first; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRightPasswordOpensHomeWithTheServersMenu() {
        val app = signIn("ana@example.org", "secret-1").runUntil {
            // The Elvis operator binds tighter than >, so a bar without an adapter counts as 0
            // items.
            it.current is HomeScreen && it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0 > 0
        }
        assertTrue(app.current is HomeScreen)
        val bar = app.current.findViewById<RecyclerView>(R.id.bottom_bar)
        val shown = texts(bar)
        // The assertion message lists the texts found, which shows what appeared when a tab is
        // missing.
        listOf("Home", "Communities", "Library").forEach { assertTrue("$it in $shown", it in shown) }
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStaysOnSignIn() {
        // Waits up to 5 seconds for that exact error line before asserting on it.
        val app = signIn("ana@example.org", "wrong").runUntil(5_000) { texts(it.current.window.decorView).contains("Invalid credentials.") }
        assertTrue(texts(app.current.window.decorView).contains("Invalid credentials."))
        assertTrue(app.current is AccessAppActivity)
    }

    @Test
    fun anEmptyIdentityIsStoppedBeforeAnyRequest() {
        // The never-true condition runs the app for a full second, so any request that was going
        // to be sent gets logged.
        val app = signIn("", "secret-1").runUntil(1_000) { false }
        // Matches any request path ending in oauth/token, whatever its method.
        assertFalse(backend.requests.any { it.endsWith("oauth/token") })
        assertTrue(app.current is AccessAppActivity)
    }

    @Test
    fun wordsTheCatalogueLacksShowTheBundledStringsAndTheFooterThePublisher() {
        val screen = AppDriver.launch(InitialActivity::class.java).runUntilOn(AccessAppActivity::class.java).current
        assertEquals("Sign in", screen.findViewById<TextView>(R.id.sign_in_button).text.toString())
        // Only the footer's ending is checked; the text before it is left open.
        assertTrue(screen.findViewById<TextView>(R.id.copyright_label).text.endsWith(" Evrinex. Powered by Evrinex"))
    }
}
