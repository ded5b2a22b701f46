/*
 * Tests the profile screens under Robolectric against a backend seeded with "profile". It covers
 * avatar and cover uploads, name and custom-attribute edits, a server-side validation error,
 * values the fields cannot parse, a blank name, the password change and the sections of My
 * profile. Each test starts home first. It then either taps the home avatar or launches a screen
 * directly with AppDriver.launch. Helpers find views by the text they show, since many fields are
 * built without fixed ids. Assertions read the backend's live JSON store, its users or its request
 * log, so tests that need other data edit the store before the app loads.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import com.google.android.material.textfield.TextInputLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.core.profile.presentation.AvatarScreen
import com.evrinex.evrinex.core.profile.presentation.EditProfileScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.evrinex.evrinex.core.security.ChangePasswordScreen
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * A new seeded server for every test, since each test method gets its own instance.
     */
    private val backend = Backend(TestApp.seed("profile")).pointAppHere()

    init {
        // A spinner selects as on a device: Robolectric's own shortcut calls the listener from
        // setSelection, which the yes/no attribute's listener calls again, without end.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Searches every text under the window's decor view, so it also matches dialogs and fragments
     * in that window. The match is a substring, so "Lopez" matches a full name.
     */
    private fun AppDriver.shows(text: String) = TestApp.texts(current.window.decorView).any { text in it }

    /**
     * Collects EditTexts depth-first, in child order; views that are neither an EditText nor a
     * group add nothing.
     */
    private fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Finds a field by its exact current text. first() throws if no field holds it, so callers
     * wait for the value to appear before using this.
     */
    private fun AppDriver.field(value: String) = edits(current.window.decorView).first { it.text.toString() == value }

    /**
     * The stored object is read on each call, so reading it after a save shows what the app sent.
     */
    private fun profile() = backend.store.getAsJsonObject("api/profile/1")

    /** In the media selector the current screen shows, the user picks an image from the gallery. */
    private fun AppDriver.pickImage(name: String) {
        // Looks the sheet up by tag on every call because it is added some time after the tap; it
        // returns null until then.
        fun sheet() = (current as FragmentActivity).supportFragmentManager.findFragmentByTag("media_selector_fragment") as DialogFragment?
        runUntil { sheet()?.view != null }
        val sheet = sheet()!!
        // The sheet root's first child is the gallery choice; tapping it starts the picker
        // activity.
        tap((sheet.requireView() as ViewGroup).getChildAt(0))
        val picker = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Writes 64 bytes, 0 to 63, to a temp file so the upload has content. The file name
        // becomes the last part of the uploaded URL: "ana-new.png" gives
        // …uploads/avatar/1/ana-new.png.
        val image = File(System.getProperty("java.io.tmpdir"), name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Answers the recorded picker intent as a successful activity result holding the file's
        // URI, as a gallery would.
        shadowOf(current).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
    }

    @Test
    fun aNewAvatarIsUploadedAndHandedBackToMyProfile() {
        val old = "${backend.baseUrl}uploads/avatar/1/ana.png"
        // Stores an earlier avatar on the same backend, so the later assertions can only pass if
        // it was replaced.
        profile().addProperty("avatar", old)
        val app = TestApp.home().runUntil { it.current.findViewById<View>(R.id.user_avatar) != null }
        tap(app.current.findViewById<View>(R.id.user_avatar))
        // The page is trusted only once the loaded name shows; the second avatar tap, on this
        // page, opens AvatarScreen.
        app.runUntil { it.current is ProfileScreen && it.shows("Ana Lopez") }
        val profileScreen = app.current
        tap(profileScreen.findViewById<View>(R.id.user_avatar))
        app.runUntilOn(AvatarScreen::class.java)

        val avatarScreen = app.current
        tap(avatarScreen.findViewById<View>(R.id.change_photo_fab))
        app.pickImage("ana-new.png")
        val url = "${backend.baseUrl}uploads/avatar/1/ana-new.png"
        // The upload finishes later, so the test polls the screen's result intent for the new URL.
        app.runUntil { shadowOf(avatarScreen).resultIntent?.getStringExtra("avatar_url_extra") == url }
        assertEquals(url, profile().get("avatar").asString)
        // The new URL must reach both the profile record and the user record.
        assertEquals(url, backend.users().first().get("avatar").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(avatarScreen).resultCode)
    }

    @Test
    fun aNewCoverFromEditProfileIsUploaded() {
        TestApp.home()
        // EditProfileScreen is launched on its own over home and used once its cover button is
        // actually shown.
        val app = AppDriver.launch(EditProfileScreen::class.java).runUntil { it.current.findViewById<View>(R.id.update_cover_button)?.isShown == true }
        val screen = app.current
        tap(screen.findViewById<View>(R.id.update_cover_button))
        app.pickImage("ana-cover.png")
        val url = "${backend.baseUrl}uploads/cover/1/ana-cover.png"
        // Waits for the screen's result code to become 222, which is then checked to carry the
        // cover URL extra.
        app.runUntil { shadowOf(screen).resultCode == 222 }
        assertEquals(url, shadowOf(screen).resultIntent.getStringExtra("cover_url_extra"))
        assertEquals(url, profile().get("cover").asString)
    }

    @Test
    fun theHomeAvatarOpensMyProfile() {
        val app = TestApp.home().runUntil { it.current.findViewById<View>(R.id.user_avatar) != null }
        tap(app.current.findViewById<View>(R.id.user_avatar))
        app.runUntil { it.current is ProfileScreen && it.shows("Ana Lopez") }
        assertTrue(app.current is ProfileScreen && app.shows("Ana Lopez"))
    }

    @Test
    fun editingTheNameIsSaved() {
        TestApp.home()
        // The form fills only after the profile arrives, so the test waits for both the shown last
        // name and a field holding the first name.
        val app = AppDriver.launch(EditProfileScreen::class.java).runUntil { it.shows("Lopez") && edits(it.current.window.decorView).any { e -> e.text.toString() == "Ana" } }
        app.field("Ana").setText("Anna")
        tap(app.current.findViewById<View>(R.id.save_button))
        // full_name is the edited first-name field and the unchanged last name, joined with a
        // space.
        app.runUntil { profile().get("full_name").asString == "Anna Lopez" }
        assertEquals("Anna Lopez", profile().get("full_name").asString)
    }

    /**
     * Returns the raw JSON value so that each caller can read it as a number, string or boolean.
     * first() throws if the attribute is missing.
     */
    private fun attribute(name: String) = profile().getAsJsonArray("user_data_attributes")
        .map { it.asJsonObject }.first { it.get("name").asString == name }.get("value")

    private fun editAttributes() = AppDriver.launch(EditProfileScreen::class.java)
        .runUntil { edits(it.current.window.decorView).any { e -> e.text.toString() == "https://ana.example.org" } }

    /** On a screen tall enough for every row of the form. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun customAttributesAreShownAndSaved() {
        TestApp.home()
        val app = editAttributes()
        val shown = TestApp.texts(app.current.window.decorView)
        // The message names the missing value and every text shown, and the match is a substring,
        // so "38" may sit inside a longer label.
        listOf("Madrid", "38", "1990-05-17", "https://ana.example.org", "Yes").forEach { assertTrue("$it in $shown", shown.any { text -> it in text }) }

        app.field("38").setText("39")
        app.field("https://ana.example.org").setText("https://ana.example.com")
        // The yes/no attribute's spinner moves to position 2, which the assertion on newsletter
        // shows is saved as false.
        app.current.findViewById<Spinner>(R.id.spinner).setSelection(2)
        tap(app.current.findViewById<View>(R.id.save_button))
        // The typed "39" reaches the server as the number 39.0.
        app.runUntil { attribute("shoe_size").asDouble == 39.0 }
        assertEquals(39.0, attribute("shoe_size").asDouble, 0.0)
        assertEquals("https://ana.example.com", attribute("website").asString)
        assertEquals(false, attribute("newsletter").asBoolean)
        // The untouched birthday goes back as a full timestamp with a +0000 offset, and the
        // untouched city keeps its value.
        assertEquals("1990-05-17T00:00:00+0000", attribute("birthday").asString)
        assertEquals("Madrid", attribute("city").asString)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun theServersViolationShowsOnItsField() {
        TestApp.home()
        val app = editAttributes()
        val website = app.field("https://ana.example.org")
        website.setText("ana.example.org")
        tap(app.current.findViewById<View>(R.id.save_button))
        // Climbs from the edit text to the nearest TextInputLayout ancestor, where the error is
        // shown.
        var layout: View = website
        while (layout !is TextInputLayout) layout = layout.parent as View
        app.runUntil { layout.error != null }
        assertEquals("This value is not a valid URL.", layout.error)
        // The store still holds the old URL, showing that the server refused the invalid one.
        assertEquals("https://ana.example.org", attribute("website").asString)
    }

    /** A decimal is sent as typed, and a date left unset is sent empty, not as its placeholder. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun aDecimalAndAnUnsetDateAreSavedAsEntered() {
        // A float attribute is added to the profile's values and, as a separate copy, to the list
        // of definitions, so that the form builds a field for it.
        val ratio = JsonParser.parseString("""{ "id": 6, "name": "ratio", "value": 1.5, "title": "Ratio", "public": true,
            "required": false, "type": "custom_attribute_type_float" }""")
        profile().getAsJsonArray("user_data_attributes").add(ratio)
        // Gson arrays hold references, so without deepCopy both arrays would share one object.
        backend.store.getAsJsonObject("api/profile/data_attributes").getAsJsonArray("hydra:member").add(ratio.deepCopy())
        // The birthday's value becomes JSON null, so the date field starts unset.
        profile().getAsJsonArray("user_data_attributes").map { it.asJsonObject }
            .first { it.get("name").asString == "birthday" }.add("value", JsonNull.INSTANCE)
        TestApp.home()
        val app = editAttributes()
        app.field("1.5").setText("0.1")
        tap(app.current.findViewById<View>(R.id.save_button))
        // Read as a string so that "0.1" is compared exactly as typed, with no float rounding.
        app.runUntil { attribute("ratio").asString != "1.5" }
        assertEquals("0.1", attribute("ratio").asString)
        // The unset date is saved as an empty string.
        assertEquals("", attribute("birthday").asString)
    }

    /** Four header figures, a shoe size that is no number and a birthday without its zone. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun myProfileShowsValuesItsFieldsCannotRead() {
        // Four KPI entries, three of them of the same type, for the page's header.
        profile().add("header_kpi", JsonParser.parseString("""[ { "type": "kpi_type_points", "value": "120", "icon": null },
            { "type": "kpi_type_completed_tasks", "value": "7", "icon": null }, { "type": "kpi_type_points", "value": "5", "icon": null },
            { "type": "kpi_type_points", "value": "9", "icon": null } ]"""))
        profile().getAsJsonArray("user_data_attributes").map { it.asJsonObject }.forEach {
            // shoe_size gets a non-numeric value, and birthday gets a date with no time or zone.
            when (it.get("name").asString) {
                "shoe_size" -> it.addProperty("value", "n/a")
                "birthday" -> it.addProperty("value", "1990-05-17")
            }
        }
        val app = TestApp.home().runUntil { it.current.findViewById<View>(R.id.user_avatar) != null }
        tap(app.current.findViewById(R.id.user_avatar))
        // The test passes only if the page still loads and shows the other values beside the
        // unreadable ones.
        app.runUntil { it.current is ProfileScreen && it.shows("Madrid") }
        assertTrue(app.shows("Ana Lopez") && app.shows("Madrid"))
    }

    @Test
    fun aBlankNameIsNotSent() {
        TestApp.home()
        val app = AppDriver.launch(EditProfileScreen::class.java).runUntil { edits(it.current.window.decorView).any { e -> e.text.toString() == "Ana" } }
        // A single space counts as blank.
        app.field("Ana").setText(" ")
        tap(app.current.findViewById<View>(R.id.save_button))
        // A condition that never holds keeps the app running for the whole span, giving any
        // request time to be sent.
        app.runUntil(1_000) { false }
        assertTrue(backend.requests.none { it == "PUT api/profile/me" })
    }

    @Test
    fun changingThePasswordChecksTheOldOne() {
        TestApp.home()
        val app = AppDriver.launch(ChangePasswordScreen::class.java)
        val screen = app.current
        // Fills the three fields and taps save on the same screen instance each time.
        fun submit(old: String, new: String, confirm: String) {
            screen.findViewById<EditText>(R.id.old_password).setText(old)
            screen.findViewById<EditText>(R.id.new_password).setText(new)
            screen.findViewById<EditText>(R.id.confirm_password).setText(confirm)
            tap(screen.findViewById<View>(R.id.save_button))
        }
        // The new and confirm values differ, so no request to a path ending in "password" may go
        // out.
        submit("secret-1", "new-pass", "other-pass")
        app.runUntil(1_000) { false }
        assertTrue(backend.requests.none { it.endsWith("password") })

        // A wrong old password gets past the app and is rejected by the server, whose message
        // appears as a toast.
        submit("wrong", "new-pass", "new-pass")
        app.runUntil { ShadowToast.getTextOfLatestToast() == "The current password is not valid." }
        assertEquals("The current password is not valid.", ShadowToast.getTextOfLatestToast())

        // With the right old password, the stored password changes to the new one.
        submit("secret-1", "new-pass", "new-pass")
        app.runUntil { backend.users().first().get("password").asString == "new-pass" }
        assertEquals("new-pass", backend.users().first().get("password").asString)
        
    }

    @Test
    fun myProfileShowsEachOfItsSections() {
        // Wraps one member in a hydra collection, the form the backend's list endpoints use.
        fun collection(member: String) = JsonParser.parseString("""{ "@type": "hydra:Collection", "hydra:member": [ $member ] }""")
        // Seeds a community and a badges widget, so the page has a section for each.
        backend.store.add("api/users/1/communities", collection("""{ "id": 5, "@id": "/api/communities/5", "title": "Sellers North" }"""))
        backend.store.add("api/users/1/widgets/badges", collection("""{ "id": 1, "type": "widget.program_progress", "title": "Programs",
            "data": { "task_programs": [ { "title": "Onboarding", "cover": null, "task_count": 4, "completed_task_count": 1 } ] } }"""))
        val app = TestApp.home().runUntil { it.current.findViewById<View>(R.id.user_avatar) != null }
        tap(app.current.findViewById(R.id.user_avatar))
        // Each section's words, as the user scrolls the page from top to bottom.
        fun seen(): List<String> = app.current.findViewById<RecyclerView>(R.id.recycler_view).let { list ->
            (0 until (list.adapter?.itemCount ?: 0)).flatMap { list.scrollToPosition(it); app.runUntil(300) { false }; TestApp.texts(list) }
        }
        val sections = listOf("Ana Lopez", "Madrid", "Sellers North", "Onboarding")
        // Each pass of seen() scrolls every position, because a RecyclerView lays out only the
        // rows near the screen. Sections must match whole texts, not substrings.
        app.runUntil { it.current is ProfileScreen && seen().containsAll(sections) }
        // seen() runs twice here, once for the message and once for the check, scrolling the whole
        // list each time.
        assertTrue(seen().toString(), seen().containsAll(sections))
    }
}
