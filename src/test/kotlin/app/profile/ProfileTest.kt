package app.profile

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.support.TestApp
import com.evrinex.evrinex.core.profile.presentation.EditProfileScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.evrinex.evrinex.core.security.ChangePasswordScreen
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
class ProfileTest {
    private val backend = Backend(TestApp.seed("profile")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    private fun AppDriver.shows(text: String) = TestApp.texts(current.window.decorView).any { text in it }

    private fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun AppDriver.field(value: String) = edits(current.window.decorView).first { it.text.toString() == value }

    private fun profile() = backend.store.getAsJsonObject("api/profile/me")

    @Test
    fun theHomeAvatarOpensMyProfile() {
        val app = TestApp.home().runUntil { it.current.findViewById<View>(R.id.user_avatar) != null }
        app.current.findViewById<View>(R.id.user_avatar).performClick()
        app.runUntil { it.current is ProfileScreen && it.shows("Ana Lopez") }
        assertTrue(app.current is ProfileScreen && app.shows("Ana Lopez"))
    }

    @Test
    fun editingTheNameIsSaved() {
        TestApp.home()
        val app = AppDriver.launch(EditProfileScreen::class.java).runUntil { it.shows("Lopez") && edits(it.current.window.decorView).any { e -> e.text.toString() == "Ana" } }
        app.field("Ana").setText("Anna")
        app.current.findViewById<View>(R.id.save_button).performClick()
        app.runUntil { profile().get("full_name").asString == "Anna Lopez" }
        assertEquals("Anna Lopez", profile().get("full_name").asString)
    }

    @Test
    fun aBlankNameIsNotSent() {
        TestApp.home()
        val app = AppDriver.launch(EditProfileScreen::class.java).runUntil { edits(it.current.window.decorView).any { e -> e.text.toString() == "Ana" } }
        app.field("Ana").setText(" ")
        app.current.findViewById<View>(R.id.save_button).performClick()
        app.runUntil(1_000) { false }
        assertTrue(backend.requests.none { it == "PUT api/profile/me" })
    }

    @Test
    fun changingThePasswordChecksTheOldOne() {
        TestApp.home()
        val app = AppDriver.launch(ChangePasswordScreen::class.java)
        val screen = app.current
        fun submit(old: String, new: String, confirm: String) {
            screen.findViewById<EditText>(R.id.old_password).setText(old)
            screen.findViewById<EditText>(R.id.new_password).setText(new)
            screen.findViewById<EditText>(R.id.confirm_password).setText(confirm)
            screen.findViewById<View>(R.id.save_button).performClick()
        }
        submit("secret-1", "new-pass", "other-pass")
        app.runUntil(1_000) { false }
        assertTrue(backend.requests.none { it.endsWith("password") })

        submit("wrong", "new-pass", "new-pass")
        app.runUntil { ShadowToast.getTextOfLatestToast() == "The current password is not valid." }
        assertEquals("The current password is not valid.", ShadowToast.getTextOfLatestToast())

        submit("secret-1", "new-pass", "new-pass")
        app.runUntil { backend.users().first().get("password").asString == "new-pass" }
        assertEquals("new-pass", backend.users().first().get("password").asString)
        
    }
}
