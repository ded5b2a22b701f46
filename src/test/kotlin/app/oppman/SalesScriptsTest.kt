/*
 * Drives the sales scripts flow in ZenneNixActivity against a backend seeded with "oppman", and
 * reads the backend's store to see what the app sent. The main path is: choose a script in
 * ZenneNixInnerFragment, tap Next, preview it in IxteNiaPreviewFragment, pick a contact in
 * ContactPickerSheet, then choose a share method in SendToContactDialog. That last step starts an
 * SMS activity and writes a pending "script" activity log. Other tests cover recreation with the
 * picker open, a script the server can no longer find, search with its typing delay, folders,
 * back, and the home dialog that confirms a pending send. Tests that need different data change
 * the store before or after the app loads.
 */
package app.oppman

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.core.torvefen.ZenneNixActivity
import com.evrinex.torvefen.presentation.ixtenia.dialog.ZenneNixInnerFragment
import com.evrinex.torvefen.presentation.salescriptpreview.IxteNiaPreviewFragment
import com.evrinex.torvefen.presentation.scriptsendconfirmation.ScriptSendConfirmationDialog
import com.senegence.android.senedots.R
import contactpicker.ContactPickerSheet
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sharesheet.SendToContactDialog
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class SalesScriptsTest {
    /**
     * One seeded server per test, because JUnit builds a new instance for each test method.
     */
    private val backend = Backend(TestApp.seed("oppman")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Each link in the chain is null-safe, so the call returns null until the fragment has a view,
     * and it can be polled inside runUntil.
     */
    private fun AppDriver.scripts() = fragment<ZenneNixInnerFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_sales_scripts)

    /**
     * Starts home first, then puts the scripts activity on top. It returns only once the seeded
     * Welcome script has a laid-out row.
     */
    private fun salesScripts(): AppDriver = TestApp.home()
        .start(Intent(RuntimeEnvironment.getApplication(), ZenneNixActivity::class.java))
        .runUntil { it.scripts()?.row("Welcome") != null }

    /**
     * Re-reads the activity-log collection on each call, so it sees entries the app posted after
     * start. The !! fails at once if the seed has no such collection.
     */
    private fun logs() = backend.items("api/opportunity-manager/activity-logs")!!.map { it.asJsonObject }

    /** Welcome previewed, then sent to Bea: the share sheet with her methods. */
    private fun AppDriver.sendWelcomeToBea(): AppDriver {
        tap(scripts()!!.row("Welcome")!!)
        // Waits for Next to become enabled, the sign that the tapped script was taken as the
        // selection, before pressing it.
        runUntil { it.fragment<ZenneNixInnerFragment>()!!.requireView().findViewById<View>(R.id.btn_next).isEnabled }
        tap(fragment<ZenneNixInnerFragment>()!!.requireView().findViewById<View>(R.id.btn_next))
        runUntil { it.fragment<IxteNiaPreviewFragment>()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.isNotEmpty() == true }
        val preview = fragment<IxteNiaPreviewFragment>()!!.requireView()
        // With no contact chosen yet, the preview still holds the %contact.first_name%
        // placeholder. The first test's sms_body shows it filled in once a contact is picked.
        assertTrue(preview.findViewById<TextView>(R.id.tv_message).text.startsWith("Hi %contact.first_name%, this is"))

        tap(preview.findViewById<View>(R.id.ll_send_to_contact))
        runUntil { it.fragment<ContactPickerSheet>()?.view?.findViewById<RecyclerView>(R.id.contacts_list)?.row("Bea Ortiz") != null }
        // The contact tap is the last step here. Each caller waits on its own for what follows,
        // the share sheet or an error toast.
        tap(fragment<ContactPickerSheet>()!!.requireView().findViewById<RecyclerView>(R.id.contacts_list).row("Bea Ortiz")!!)
        return this
    }

    @Test
    fun aScriptIsPersonalisedForAContactAndItsSendIsLogged() {
        val app = salesScripts().sendWelcomeToBea()
        // The share sheet lists the contact's methods; the row with the seeded phone number is
        // waited for and tapped.
        app.runUntil { it.fragment<SendToContactDialog>()?.view?.findViewById<RecyclerView>(R.id.rv_share_methods)?.row("+15550000001") != null }
        tap(app.fragment<SendToContactDialog>()!!.requireView().findViewById<RecyclerView>(R.id.rv_share_methods).row("+15550000001")!!)

        // Robolectric records started activities instead of launching them. nextStartedActivity
        // takes the SMS intent off that queue, so it can be read only once.
        val sms = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("smsto:+15550000001", sms.dataString)
        assertEquals("Hi Bea, this is Ana.", sms.getStringExtra("sms_body"))
        // The log is written after the send, not during the tap, so it is polled for.
        app.runUntil { logs().any { it.get("type").asString == "script" } }
        val log = logs().single { it.get("type").asString == "script" }
        // Comparing pairs lets one assertion report both the state and the contact id when either
        // is wrong.
        assertEquals("pending" to "c1", log.get("state").asString to log.getAsJsonObject("contact").get("id").asString)
    }

    /** Turned while the contact picker is open, the page closes the picker, which has lost the listener that sends. */
    @Test
    fun aContactPickerRecreatedWithoutItsListenerCloses() {
        val app = salesScripts()
        tap(app.scripts()!!.row("Welcome")!!)
        app.runUntil { it.fragment<ZenneNixInnerFragment>()!!.requireView().findViewById<View>(R.id.btn_next).isEnabled }
        tap(app.fragment<ZenneNixInnerFragment>()!!.requireView().findViewById<View>(R.id.btn_next))
        // Unlike sendWelcomeToBea, this waits only for the preview fragment, not for its message
        // text.
        app.runUntil { it.fragment<IxteNiaPreviewFragment>() != null }
        tap(app.fragment<IxteNiaPreviewFragment>()!!.requireView().findViewById<View>(R.id.ll_send_to_contact))
        app.runUntil { it.fragment<ContactPickerSheet>()?.view?.findViewById<RecyclerView>(R.id.contacts_list)?.row("Bea Ortiz") != null }

        // The picker should be gone after recreation. runUntil's first argument is the limit that
        // the 1_000 calls elsewhere also use.
        app.recreate().runUntil(2_000) { it.fragments().none { f -> f is ContactPickerSheet } }
        assertTrue(app.fragment<IxteNiaPreviewFragment>() != null && app.fragments().none { it is ContactPickerSheet })
    }

    @Test
    fun aMessageTheServerCannotMakeIsReported() {
        val app = salesScripts()
        // Changes the first stored script's id after the list is already on screen. The app still
        // shows the script, but the server no longer knows the id it will send.
        backend.items("api/users/me/sales_scripts")!!.first().asJsonObject.addProperty("id", "gone")
        app.sendWelcomeToBea()
        // Only the presence of a toast is checked, so the test does not depend on the message's
        // wording.
        app.runUntil { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        // A failed message must not leave a script log behind.
        assertTrue(logs().none { it.get("type").asString == "script" })
    }

    @Test
    fun scriptsAreSearchedAndFoldersOpened() {
        val app = salesScripts()
        app.fragment<ZenneNixInnerFragment>()!!.requireView().findViewById<EditText>(R.id.et_search).setText("follow")
        // The search waits 200 ms for more typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        // After the typing delay, only the one script matching "follow" is left in the adapter.
        app.runUntil { it.scripts()!!.adapter!!.itemCount == 1 }
        assertEquals(1, app.scripts()!!.adapter!!.itemCount)

        app.fragment<ZenneNixInnerFragment>()!!.requireView().findViewById<EditText>(R.id.et_search).setText("")
        // Clearing the query needs the same wait before the full list, with its Seasonal folder,
        // comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        app.runUntil { it.scripts()!!.row("Seasonal") != null }
        tap(app.scripts()!!.row("Seasonal")!!)
        app.runUntil { it.scripts()?.row("Winter offer") != null }
        // Inside the folder the adapter holds a single item, the folder's own script.
        assertEquals(1, app.scripts()!!.adapter!!.itemCount)
    }

    @Test
    fun homeAsksWhetherAPendingSendWentOutAndYesMarksItDone() {
        // Before the app starts, turns the first seeded log into a pending send of the Welcome
        // script, so home finds it on its first load.
        backend.items("api/opportunity-manager/activity-logs")!!.first().asJsonObject.apply {
            addProperty("type", "script")
            addProperty("state", "pending")
            add("script", com.google.gson.JsonParser.parseString("""{"id":"s1","name":"Welcome"}"""))
        }
        // Home opens the confirmation dialog by itself; no navigation is needed.
        val app = TestApp.home().runUntil { it.fragment<ScriptSendConfirmationDialog>() != null }
        tap(app.fragment<ScriptSendConfirmationDialog>()!!.requireView().findViewById<View>(R.id.btn_yes))
        // Yes is expected to set that same log's state to "done" on the server.
        app.runUntil { logs().first().get("state").asString == "done" }
        assertEquals("done", logs().first().get("state").asString)
    }

    @Test
    fun backInAFolderReturnsToTheScriptsList() {
        val app = salesScripts()
        tap(app.scripts()!!.row("Seasonal")!!)
        app.runUntil { it.scripts()?.row("Winter offer") != null }
        (app.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        app.runUntil { it.scripts()?.row("Welcome") != null }
        // isFinishing being false shows that back was handled by leaving the folder, not by
        // closing the activity.
        assertTrue(!app.current.isFinishing && app.scripts()!!.row("Welcome") != null)
    }
}
