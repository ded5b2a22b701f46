/*
 * Walks a contact's details page in the opportunity manager against a stub backend seeded with
 * "oppman" data, checking the page and the stored contacts and activity logs. Every test starts
 * with bea(), which opens the contacts list, taps Bea Ortiz and waits for her history to show a
 * seeded event. Fragments and their lists are looked up anew on each poll through the
 * null-returning contacts and history helpers, and deletes go through the shared confirmDelete.
 * The backend is changed or read directly to set up failures and to check what was saved.
 */
package app.oppman

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.sheet.DeleteConfirmBottomSheet
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.core.torvefen.OpportunityManagerActivity
import com.evrinex.torvefen.presentation.contactdetails.ContactDetailsFragment
import com.evrinex.torvefen.presentation.contacts.ContactsFragment
import com.evrinex.torvefen.presentation.ixtenia.dialog.ZenneNixInnerFragment
import com.senegence.android.senedots.R
import contacts.edit.EditContactDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sharesheet.SendToContactDialog
import stubs.backend.AppDriver
import stubs.backend.Backend
import app.support.scrollAndTap

// Tall enough for the contact header and a few events.
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class ContactDetailsTest {
    private val backend = Backend(TestApp.seed("oppman")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Both return null until the fragment and its view exist, so polling conditions can call them
     * before the screen is ready.
     */
    private fun AppDriver.contacts() = fragment<ContactsFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_contacts)
    private fun AppDriver.history() = fragment<ContactDetailsFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_content)

    /** The contacts list, then Bea's details with her notes. */
    private fun bea(): AppDriver {
        val app = TestApp.home()
            .start(Intent(RuntimeEnvironment.getApplication(), OpportunityManagerActivity::class.java))
            .runUntil { it.contacts()?.row("Bea Ortiz") != null }
        // The row appears only after runUntil above, so the !! holds at this point.
        tap(app.contacts()!!.row("Bea Ortiz")!!)
        return app.runUntil { it.history()?.row("Asked for a catalogue") != null }
    }

    private fun logs() = backend.items("api/opportunity-manager/activity-logs")!!.map { it.asJsonObject }
    /**
     * Returns null once the contact has gone from the store, as the final test asserts.
     */
    private fun contact(id: String) = backend.item("api/opportunity-manager/contacts/$id")

    private fun AppDriver.confirmDelete() {
        // Waits for the confirmation sheet, then taps its delete label.
        runUntil { it.fragment<DeleteConfirmBottomSheet>() != null }
        tap(fragment<DeleteConfirmBottomSheet>()!!.requireView().findViewById<View>(R.id.tv_delete))
    }

    @Test
    fun detailsShowTheHistoryAndANoteIsAdded() {
        val app = bea()
        tap(app.history()!!.findViewById<View>(R.id.tv_add_note))
        val details = app.fragment<ContactDetailsFragment>()!!.requireView()
        // The note is typed into et_search, the details page's input field.
        details.findViewById<EditText>(R.id.et_search).setText("Call on Monday")
        tap(details.findViewById<View>(R.id.tv_send))

        app.runUntil { it.history()!!.row("Call on Monday") != null }
        assertNotNull(app.history()!!.row("Call on Monday"))
        // The new log must carry the note's text and point at contact c1, Bea.
        assertTrue(logs().any { it.get("message").asString == "Call on Monday" && it.getAsJsonObject("contact").get("id").asString == "c1" })
    }

    @Test
    fun anEventIsDeleted() {
        val app = bea()
        // The row's more button opens the confirmation sheet that confirmDelete answers.
        tap(app.history()!!.row("Asked for a catalogue")!!.findViewById<View>(R.id.iv_more))
        app.confirmDelete()

        app.runUntil { it.history()!!.row("Asked for a catalogue") == null }
        assertNull(app.history()!!.row("Asked for a catalogue"))
        // The store drops the event's log, a2.
        assertTrue(logs().none { it.get("id").asString == "a2" })
    }

    @Test
    fun aNoteForAContactTheServerNoLongerHasIsReported() {
        val app = bea()
        // Bea is removed from the store after her page loaded, so the page still shows her while
        // the server no longer has her.
        backend.remove("api/opportunity-manager/contacts/c1")
        val details = app.fragment<ContactDetailsFragment>()!!.requireView()
        details.findViewById<EditText>(R.id.et_search).setText("Call on Monday")
        tap(details.findViewById<View>(R.id.tv_send))

        app.runUntil { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        // No log with the note's text is stored.
        assertTrue(logs().none { it.get("message").asString == "Call on Monday" })
    }

    @Test
    fun theContactIsEditedThenDeleted() {
        val app = bea()
        tap(app.history()!!.findViewById<View>(R.id.tv_edit_about))
        // Waits until the editor shows the loaded first name, so setText replaces it rather than
        // racing the load.
        app.runUntil { it.fragment<EditContactDialogFragment>()?.view?.findViewById<EditText>(R.id.et_first_name)?.text?.toString() == "Bea" }
        val editor = app.fragment<EditContactDialogFragment>()!!.requireView()
        editor.findViewById<EditText>(R.id.et_first_name).setText("Beatriz")
        tap(editor.findViewById<View>(R.id.tv_save))

        // The history shows the full name once the edit is saved.
        app.runUntil { it.history()!!.row("Beatriz Ortiz") != null }
        assertEquals("Beatriz", contact("c1")!!.get("firstName").asString)

        tap(app.history()!!.findViewById<View>(R.id.tv_edit_about))
        app.runUntil { it.fragment<EditContactDialogFragment>()?.view?.findViewById<View>(R.id.fl_delete_user)?.visibility == View.VISIBLE }
        // scrollAndTap brings the delete label into view first, as it sits low in the editor.
        scrollAndTap(app.fragment<EditContactDialogFragment>()!!.requireView().findViewById<View>(R.id.tv_delete_contact))
        app.confirmDelete()

        // Deleting returns to the contacts list: the details fragment is gone and another seeded
        // contact is listed.
        app.runUntil { it.fragment<ContactDetailsFragment>() == null && it.contacts()?.row("Carl Young") != null }
        assertNull(app.contacts()!!.row("Beatriz Ortiz"))
        assertNull(contact("c1"))
    }

    @Test
    fun aScriptPickedFromTheContactPageIsSentToThem() {
        val app = bea()
        // The header's methods begin with the library and the sales-script actions.
        tap(app.history()!!.findViewById<RecyclerView>(R.id.rv_communication_methods).getChildAt(1))
        app.runUntil { it.fragment<ZenneNixInnerFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_sales_scripts)?.row("Welcome") != null }
        val scripts = app.fragment<ZenneNixInnerFragment>()!!.requireView()
        tap(scripts.findViewById<RecyclerView>(R.id.rv_sales_scripts).row("Welcome")!!)
        // Next is enabled only once a script is picked.
        app.runUntil { scripts.findViewById<View>(R.id.btn_next).isEnabled }
        tap(scripts.findViewById<View>(R.id.btn_next))

        app.runUntil { it.fragment<SendToContactDialog>()?.view?.findViewById<RecyclerView>(R.id.rv_share_methods)?.row("+15550000001") != null }
        // The send dialog opens over the details page, which stays in place.
        assertNotNull(app.fragment<ContactDetailsFragment>())
        tap(app.fragment<SendToContactDialog>()!!.requireView().findViewById<RecyclerView>(R.id.rv_share_methods).row("+15550000001")!!)
        val sms = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The script reaches the SMS intent with the contact's name filled in.
        assertEquals("Hi Bea, this is Ana.", sms.getStringExtra("sms_body"))
        // Sending also records a log of type "script".
        app.runUntil { logs().any { it.get("type").asString == "script" } }
    }
}
