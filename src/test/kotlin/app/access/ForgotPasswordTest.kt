/*
 * Tests password recovery from two places: the "Forgot password?" label on sign-in, and
 * label_recover on ChangePasswordScreen. Each path types an e-mail into a dialog's text field and
 * presses the positive button. The tests then check the toast or the on-screen message, and the
 * "emails" array in the backend store. An unknown address must show the server's message and store
 * no e-mail.
 */
package app.access

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.itemShowing
import app.support.page
import app.support.tap
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.config.presentation.InitialActivity
import com.evrinex.evrinex.core.navigation.sidebar.FragmentMenuMore
import com.evrinex.evrinex.core.security.ChangePasswordScreen
import com.evrinex.evrinex.core.settings.ui.FragmentMenuSettings
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private val backend = Backend(TestApp.seed("more", "access")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Returns the view itself if it is an EditText, otherwise the first EditText found depth-first
     * among its children, or null.
     */
    private fun View.editText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).editText() } }

    /** From sign-in, the user opens "Forgot password?", types the e-mail and sends it. */
    private fun recover(email: String): AppDriver {
        val app = AppDriver.launch(InitialActivity::class.java).runUntilOn(AccessAppActivity::class.java)
        tap(app.current.findViewById(R.id.forgot_password_label))
        sendInDialog(app, email)
        // Returns once any toast has appeared; the tests then compare its text.
        return app.runUntilToast()
    }

    private fun sendInDialog(app: AppDriver, email: String) {
        // The dialog appears after the tap, so this waits until it is showing before reading it.
        app.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The !! operators fail the test at once if the dialog has no window or no text field.
        dialog.window!!.decorView.editText()!!.setText(email)
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
    }

    @Test
    fun aKnownEmailGetsTheResetEmail() {
        recover("ana@example.org")
        assertEquals("We sent you an e-mail to reset your password.", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.store.getAsJsonArray("emails").any {
            it.asJsonObject.get("to").asString == "ana@example.org" && it.asJsonObject.get("kind").asString == "password_reset"
        })
    }

    @Test
    fun fromTheChangePasswordScreenTheRecoveryGoesThroughTheSecurityViewModel() {
        // Waits until the bottom bar has items, since it fills in after launch.
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        // Child 4 is the fifth tab, the one the next step expects to open FragmentMenuMore.
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(4))
        // Waits for both the page and its "Settings" row, so the tap hits a row that is laid out.
        app.runUntil { it.page() is FragmentMenuMore && it.page()!!.view?.findViewById<RecyclerView>(R.id.menu_list)?.itemShowing("Settings") != null }
        tap(app.page()!!.requireView().findViewById<RecyclerView>(R.id.menu_list).itemShowing("Settings")!!)
        app.runUntil { it.page() is FragmentMenuSettings && it.page()!!.view != null }
        tap(app.page()!!.requireView().findViewById(R.id.change_password_option))
        app.runUntilOn(ChangePasswordScreen::class.java)

        tap(app.current.findViewById(R.id.label_recover))
        sendInDialog(app, "ana@example.org")
        // On this path success is shown on screen rather than in a toast, so it waits for the text
        // instead of calling runUntilToast.
        app.runUntil { it.shows("We sent you an e-mail to reset your password.") }
        assertTrue(app.shows("We sent you an e-mail to reset your password."))
        assertTrue(backend.store.getAsJsonArray("emails").any { it.asJsonObject.get("to").asString == "ana@example.org" })
    }

    @Test
    fun anUnknownEmailShowsTheServersAnswer() {
        recover("nobody@example.org")
        assertEquals("No account uses this e-mail.", ShadowToast.getTextOfLatestToast())
        // Zero stored e-mails is expected, which relies on the seed starting with an empty
        // "emails" array.
        assertEquals(0, backend.store.getAsJsonArray("emails").size())
    }
}
