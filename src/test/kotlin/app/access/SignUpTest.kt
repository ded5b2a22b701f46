/*
 * Drives the sign-up form, from the sign-in screen's link through to the users stored in the
 * backend. The form is a RecyclerView of rows, so the helpers scroll rows into view before reading
 * or tapping them. choose works the dropdown dialog, which is a child fragment of the sign-up
 * page. The tests cover the stored user, dropdown picks, a default yes/no answer, the rules row,
 * and local and server errors on their fields. The "access" seed starts with four users, so a
 * fifth means a sign-up was stored.
 */
package app.access

import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.bundleAppAccess.view.SignUpFragment
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout
import com.evrinex.evrinex.core.config.presentation.InitialActivity
import com.google.gson.JsonParser
import com.senegence.android.senedots.R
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
class SignUpTest {
    private val backend = Backend(TestApp.seed("access")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Looked up on every call, because the current activity can change between calls.
     */
    private fun AppDriver.form() = current.findViewById<RecyclerView>(R.id.sign_up_rv)

    /** The row [label], scrolled back into view from the form's top when the form has moved past it. */
    private fun AppDriver.field(label: String): RWTextInputLayout {
        // Only attached rows are children of the RecyclerView, so a row scrolled out of view is
        // not found and the lambda returns null.
        val shown = { form().let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<RWTextInputLayout>().firstOrNull { it.hint == label } } }
        // Scrolls back to the top and waits up to 2 seconds for the row to be attached again.
        if (shown() == null) form().scrollToPosition(0).also { runUntil(2_000) { shown() != null } }
        // Throws if the row is still not attached after the wait.
        return shown()!!
    }

    /** The sign-up button that ends the form, scrolled into view. */
    private fun AppDriver.signUpButton(): View {
        // The button is the form's last row, so scrolling to the last position brings it in.
        form().scrollToPosition(form().adapter!!.itemCount - 1)
        // Waits until the button's full height is visible, so the tap lands on it rather than on a
        // partly hidden view.
        runUntil(2_000) { form().findViewById<View>(R.id.sign_up_button)?.let { b -> Rect().let { b.getGlobalVisibleRect(it) && it.height() == b.height } } == true }
        return form().findViewById(R.id.sign_up_button)
    }

    /** Opens the dropdown of the row [label], checks the choices [titles] and confirms. */
    private fun AppDriver.choose(label: String, vararg titles: String) {
        // Scrolls to the form's end first, so rows near the bottom are attached before field looks
        // for label.
        signUpButton()
        tap(field(label).findViewById(R.id.value_view))
        // Finds the dialog by tag among the sign-up page's child fragments; this returns null once
        // the dialog is dismissed.
        val dialog = { accessPage()!!.childFragmentManager.findFragmentByTag("ChoiceDropdownDialog")?.view }
        // Waits until the dialog's list has rows before tapping any of them.
        runUntil { (dialog()?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) > 0 }
        val rows = dialog()!!.findViewById<RecyclerView>(R.id.recycler_view)
        titles.forEach { title ->
            tap((0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == title })
            // A short pause after each tap lets the choice update before the next title is tapped.
            runUntil(300) { false }
        }
        tap(dialog()!!.findViewById(R.id.confirm_button))
        // Waits for the dialog to close, so the row shows the confirmed value.
        runUntil(2_000) { dialog() == null }
    }

    /** From sign-in, the user taps the sign-up link, fills the form row by row and signs up. */
    private fun signUp(vararg values: Pair<String, String>, picks: AppDriver.() -> Unit = {}): AppDriver {
        val app = AppDriver.launch(InitialActivity::class.java).runUntilOn(AccessAppActivity::class.java)
        val link = app.current.findViewById<TextView>(R.id.no_account_label)
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        // Waits for at least five attached rows, so the form is on screen before the fields are
        // filled.
        app.runUntil { it.accessPage() is SignUpFragment && (it.form()?.childCount ?: 0) >= 5 }
        values.forEach { (label, value) ->
            app.field(label).editText!!.apply { requestFocus(); setText(value); clearFocus() }
        }
        // Extra steps, such as dropdown picks, run after the text fields and before the final tap.
        app.picks()
        tap(app.signUpButton())
        return app
    }

    /** Runs until the new user is stored and the confirmation page shows, so no sign-up work is left running. */
    private fun AppDriver.untilSignedUp() = runUntil {
        // Both conditions must hold, so the test ends only after the user is stored and the
        // confirmation page has its text.
        backend.users().size == 5 && it.current.findViewById<TextView>(R.id.email_status_label)?.text?.isNotEmpty() == true
    }

    @Test
    fun aNewUserSignsUpAndIsAskedToConfirmTheEmail() {
        val app = signUp("First name" to "Eva", "E-mail" to "eva@example.org", "Password" to "secret-5", "Repeat password" to "secret-5")
        // A fifth stored user and leaving SignUpFragment together show that the sign-up went
        // through.
        app.runUntil { backend.users().size == 5 && it.accessPage() !is SignUpFragment }
        val eva = backend.users().last()
        // The stored identity, password and firstName must equal what was typed.
        assertEquals(listOf("eva@example.org", "secret-5", "Eva"), listOf("identity", "password", "firstName").map { eva.get(it).asString })
        assertTrue(backend.store.getAsJsonArray("emails").any { it.asJsonObject.get("to").asString == "eva@example.org" })
        assertTrue(app.current.findViewById<View>(R.id.resend_email_label) != null)
        // Signed in as the new user, the confirmation page shows where the account stands.
        app.runUntil { it.current.findViewById<TextView>(R.id.email_status_label)?.text?.isNotEmpty() == true }
        assertEquals("Please confirm your e-mail", app.current.findViewById<TextView>(R.id.email_status_label).text.toString())
        assertEquals("Waiting for approval", app.current.findViewById<TextView>(R.id.user_status_label).text.toString())
    }

    @Test
    fun theCountryAndCommunitiesPickedInTheirDropdownsArePostedWithTheUser() {
        val app = signUp("First name" to "Eva", "E-mail" to "eva@example.org", "Password" to "secret-5", "Repeat password" to "secret-5") {
            choose("Country", "Mexico")
            choose("Communities", "North", "West")
            assertEquals("North, West", field("Communities").findViewById<TextView>(R.id.value_view).text.toString())
        }
        app.untilSignedUp()
        val eva = backend.users().last()
        assertEquals("MX", eva.get("country").asString)
        // The picked communities are stored as ids under communities.ids; with this seed, North
        // and West are "1" and "3".
        assertEquals(listOf("1", "3"), eva.getAsJsonObject("communities").getAsJsonArray("ids").map { it.asString })
    }

    @Test
    fun aCommunityCheckedAgainStaysPicked() {
        signUp("First name" to "Eva", "E-mail" to "eva@example.org", "Password" to "secret-5", "Repeat password" to "secret-5") {
            // North is tapped three times and then West. Both must still be picked, so repeated
            // taps must not untick a choice.
            choose("Communities", "North", "North", "North", "West")
            assertEquals("North, West", field("Communities").findViewById<TextView>(R.id.value_view).text.toString())
        }.untilSignedUp()
    }

    /** A required yes/no question shows "No" until answered, and that answer is sent. */
    @Test
    fun aRequiredYesNoQuestionLeftAsShownIsSentAsNo() {
        // Adds a required boolean field to the stored sign-up configuration before the form loads,
        // so the form gets a yes/no row for it.
        backend.store.getAsJsonObject("api/sign_up/configuration").getAsJsonArray("fields").add(JsonParser.parseString(
            """{ "id": "custom_attributes", "name": "newsletter", "type": "boolean", "label": "Newsletter", "required": true }"""))
        val app = signUp("First name" to "Eva", "E-mail" to "eva@example.org", "Password" to "secret-5", "Repeat password" to "secret-5")
        app.untilSignedUp()
        // No answer was given, yet the stored user must have newsletter set to false under
        // custom_attributes.
        assertEquals(false, backend.users().last().getAsJsonObject("custom_attributes").get("newsletter").asBoolean)
    }

    @Test
    fun theRulesRowDescribesTheForbiddenContentUnderItsTitle() {
        // Adds an isRulesAgreed row so the form shows the forbidden-content title and description.
        backend.store.getAsJsonObject("api/sign_up/configuration").getAsJsonArray("fields").add(JsonParser.parseString(
            """{ "id": "is_rules_agreed", "name": "isRulesAgreed", "type": "boolean", "label": "I accept the rules", "required": true }"""))
        // No values are typed here. picks only scrolls to the rules row and checks its title and
        // bundled description; the test does not wait for a sign-up.
        signUp(picks = {
            signUpButton()
            val shown = listOf(R.id.forbidden_title, R.id.forbidden_description).map { form().findViewById<TextView>(it).text.toString() }
            assertEquals(listOf("No hate, no spam.", current.getString(R.string.description_rules_forbidden_content)), shown)
        })
    }

    @Test
    fun passwordsThatDifferAreStoppedOnTheFormBeforeAnyRequest() {
        val app = signUp("First name" to "Eva", "E-mail" to "eva@example.org", "Password" to "secret-5", "Repeat password" to "secret-6")
        app.runUntil(2_000) { it.field("Password").error == "The passwords must match" }
        assertEquals("The passwords must match", app.field("Password").error)
        // An exact match on "POST api/sign_up" shows that the mismatch stopped the request.
        assertFalse(backend.requests.any { it == "POST api/sign_up" })
    }

    @Test
    fun anEmailInUseIsShownOnItsField() {
        val app = signUp("First name" to "Ana", "E-mail" to "ana@example.org", "Password" to "secret-5", "Repeat password" to "secret-5")
        app.runUntil { it.field("E-mail").error == "This e-mail is already used." }
        assertEquals("This e-mail is already used.", app.field("E-mail").error)
        // The count stays at the seed's four users, so the duplicate e-mail added no one.
        assertEquals(4, backend.users().size)
    }

    @Test
    fun theServersRefusalShowsOnItsFieldAfterALocalOne() {
        val app = signUp("First name" to "Ana", "E-mail" to "ana@example.org", "Password" to "secret-5", "Repeat password" to "secret-6")
        app.runUntil(2_000) { it.field("Password").error == "The passwords must match" }
        // Fixing the repeat field clears the local mismatch, so the next tap reaches the server,
        // whose refusal must then show on the E-mail field.
        app.field("Repeat password").editText!!.apply { requestFocus(); setText("secret-5"); clearFocus() }
        tap(app.signUpButton())
        app.runUntil { it.field("E-mail").error == "This e-mail is already used." }
        assertEquals("This e-mail is already used.", app.field("E-mail").error)
    }
}
