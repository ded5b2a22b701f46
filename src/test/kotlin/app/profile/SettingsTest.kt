/*
 * Tests the settings reached through the More tab, against a backend seeded with "more" and
 * "profile". settings() walks from home to the fifth bar item and then its Settings entry.
 * socialAccounts() goes one step further, to the social accounts screen. The language test checks
 * the new language on the user and the profile, in the TranslationsManager held by Koin, and
 * through new navigation and language loads. The Google tests catch the sign-in intent from
 * Robolectric's queue of started activities and answer it as an activity result. They then read
 * the stored identities and the request log.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.itemShowing
import app.support.page
import app.support.tap
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.settings.ui.FragmentMenuSettings
import com.evrinex.evrinex.core.settings.ui.LanguageSelectorScreen
import com.evrinex.evrinex.core.settings.ui.SocialSettingsScreen
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend
import stubs.backend.GoogleSignInStandIn

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val backend = Backend(TestApp.seed("more", "profile")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /** From home, through More, the settings page. */
    private fun settings(): AppDriver {
        // Waits until the bar's adapter has items, since the bar fills after start-up.
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        // getChildAt(4) is the fifth laid-out row, the More tab.
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(4))
        app.runUntil { it.page()?.view?.findViewById<RecyclerView>(R.id.menu_list)?.itemShowing("Settings") != null }
        tap(app.page()!!.requireView().findViewById<RecyclerView>(R.id.menu_list).itemShowing("Settings")!!)
        // Returns once the current page is the settings page and it has a view.
        return app.runUntil { it.page() is FragmentMenuSettings && it.page()!!.view != null }
    }

    /**
     * Emails of the stored identities; the !! fails if the collection is missing from the seed.
     */
    private fun identities() = backend.items("api/users/1/identities")!!.map { it.asJsonObject.get("email").asString }

    @Test
    fun choosingALanguageMakesItTheUsersAndReloadsProfileAndNavigation() {
        val app = settings()
        // The current language must be shown on the page before the selector is opened.
        app.runUntil { "English" in TestApp.texts(it.page()!!.requireView()) }
        tap(app.page()!!.requireView().findViewById<View>(R.id.edit_language_option))
        app.runUntil { it.current is LanguageSelectorScreen && it.current.findViewById<RecyclerView>(R.id.lookup_list).itemShowing("Español") != null }
        val list = app.current.findViewById<RecyclerView>(R.id.lookup_list)
        assertTrue(list.itemShowing("English")!!.findViewById<CheckBox>(R.id.check_box).isChecked)

        // Counts taken before the change, so later loads can be told apart from the ones made at
        // start-up.
        val navigationLoads = backend.requests.count { it == "GET api/navigation" }
        val languageLoads = backend.requests.count { it == "GET api/languages" }
        tap(list.itemShowing("Español")!!)
        // The tap only moves the check mark; the change is sent on save.
        app.runUntil { list.itemShowing("Español")?.findViewById<CheckBox>(R.id.check_box)?.isChecked == true }
        tap(app.current.findViewById<View>(R.id.save_button))
        app.runUntil { backend.users().first().get("languageCode").asString == "es" }
        // Saving is expected to reload both navigation and the language list, seen as counts above
        // the earlier ones.
        app.runUntil { backend.requests.count { r -> r == "GET api/navigation" } > navigationLoads && backend.requests.count { r -> r == "GET api/languages" } > languageLoads }

        assertEquals("es", backend.users().first().get("languageCode").asString)
        assertEquals("es", backend.store.getAsJsonObject("api/profile/1").get("lang_code").asString)
        // The app's own TranslationsManager, taken from Koin's global container, must now use the
        // new locale.
        assertEquals("es", GlobalContext.get().get<TranslationsManager>().locale)
        // list is the RecyclerView captured before saving, still showing the new choice.
        assertTrue(list.itemShowing("Español")!!.findViewById<CheckBox>(R.id.check_box).isChecked)
        assertTrue(backend.requests.count { it == "GET api/navigation" } > navigationLoads)
    }

    /** The social accounts page, showing its Google row. */
    private fun socialAccounts(): AppDriver {
        val app = settings()
        tap(app.page()!!.requireView().findViewById<View>(R.id.social_account_option))
        return app.runUntil { it.current is SocialSettingsScreen && it.current.findViewById<View>(R.id.social_connect_button) != null }
    }

    /**
     * The first row of the social list is the Google row.
     */
    private fun AppDriver.googleRow() = current.findViewById<RecyclerView>(R.id.social_options_list).getChildAt(0)

    /** Taps Connect and runs until the app starts Google's sign-in; that intent is taken here. */
    private fun AppDriver.startGoogleSignIn(): Intent {
        // Polls by idling the main looper, with 20 ms sleeps, for up to 10 seconds.
        // nextStartedActivity removes the intent from the queue, so it is kept once found, and the
        // !! fails the test if none came.
        tap(googleRow().findViewById<View>(R.id.social_connect_button))
        var signIn: Intent? = null
        val application = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 10_000
        while (signIn == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            signIn = application.nextStartedActivity
            if (signIn == null) Thread.sleep(20)
        }
        return signIn!!
    }

    @Test
    fun aGoogleAccountIsUnlinkedAndLinkedAgain() {
        val app = socialAccounts()
        // Starts from the seeded, already linked Google account.
        app.runUntil { "ana.work@gmail.example" in TestApp.texts(it.googleRow()) }
        // When an account is linked, the same button unlinks it.
        tap(app.googleRow().findViewById<View>(R.id.social_connect_button))
        app.runUntil { identities().isEmpty() && "ana.work@gmail.example" !in TestApp.texts(it.googleRow()) }
        assertTrue(identities().isEmpty())

        val signIn = app.startGoogleSignIn()
        // Returns the prepared sign-in answer to the recorded intent as a successful result.
        shadowOf(app.current).receiveResult(signIn, Activity.RESULT_OK, GoogleSignInStandIn.answer())
        app.runUntil { GoogleSignInStandIn.EMAIL in TestApp.texts(it.googleRow()) }
        // Exactly one identity remains, the one from the sign-in answer.
        assertEquals(listOf(GoogleSignInStandIn.EMAIL), identities())
        assertTrue(GoogleSignInStandIn.EMAIL in TestApp.texts(app.googleRow()))
    }

    @Test
    fun aCancelledGoogleSignInLinksNothing() {
        // Removes the first stored identity, so the Google row starts unlinked and Connect starts
        // a sign-in.
        backend.items("api/users/1/identities")!!.remove(0)
        val app = socialAccounts()
        val signIn = app.startGoogleSignIn()
        shadowOf(app.current).receiveResult(signIn, Activity.RESULT_CANCELED, Intent())
        // A cancelled result should only produce a toast; waiting a second gives any request time
        // to go out.
        app.runUntil(1_000) { false }
        assertTrue(ShadowToast.getTextOfLatestToast() != null)
        assertTrue(identities().isEmpty())
        assertTrue(backend.requests.none { it == "POST api/users/me/identities/google" })
    }
}
