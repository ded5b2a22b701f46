package app.oppman

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.sheet.DeleteConfirmBottomSheet
import app.support.TestApp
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

    private fun AppDriver.contacts() = fragment<ContactsFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_contacts)
    private fun AppDriver.history() = fragment<ContactDetailsFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_content)

    /** The contacts list, then Bea's details with her notes. */
    private fun bea(): AppDriver {
        val app = TestApp.home()
            .start(Intent(RuntimeEnvironment.getApplication(), OpportunityManagerActivity::class.java))
            .runUntil { it.contacts()?.row("Bea Ortiz") != null }
        app.contacts()!!.row("Bea Ortiz")!!.performClick()
        return app.runUntil { it.history()?.row("Asked for a catalogue") != null }
    }

    private fun logs() = backend.items("api/opportunity-manager/activity-logs")!!.map { it.asJsonObject }
    private fun contact(id: String) = backend.item("api/opportunity-manager/contacts/$id")

    private fun AppDriver.confirmDelete() {
        runUntil { it.fragment<DeleteConfirmBottomSheet>() != null }
        fragment<DeleteConfirmBottomSheet>()!!.requireView().findViewById<View>(R.id.tv_delete).performClick()
    }

    @Test
    fun detailsShowTheHistoryAndANoteIsAdded() {
        val app = bea()
        app.history()!!.findViewById<View>(R.id.tv_add_note).performClick()
        val details = app.fragment<ContactDetailsFragment>()!!.requireView()
        details.findViewById<EditText>(R.id.et_search).setText("Call on Monday")
        details.findViewById<View>(R.id.tv_send).performClick()

        app.runUntil { it.history()!!.row("Call on Monday") != null }
        assertNotNull(app.history()!!.row("Call on Monday"))
        assertTrue(logs().any { it.get("message").asString == "Call on Monday" && it.getAsJsonObject("contact").get("id").asString == "c1" })
    }

    @Test
    fun anEventIsDeleted() {
        val app = bea()
        app.history()!!.row("Asked for a catalogue")!!.findViewById<View>(R.id.iv_more).performClick()
        app.confirmDelete()

        app.runUntil { it.history()!!.row("Asked for a catalogue") == null }
        assertNull(app.history()!!.row("Asked for a catalogue"))
        assertTrue(logs().none { it.get("id").asString == "a2" })
    }

    @Test
    fun aNoteForAContactTheServerNoLongerHasIsReported() {
        val app = bea()
        backend.remove("api/opportunity-manager/contacts/c1")
        val details = app.fragment<ContactDetailsFragment>()!!.requireView()
        details.findViewById<EditText>(R.id.et_search).setText("Call on Monday")
        details.findViewById<View>(R.id.tv_send).performClick()

        app.runUntil { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertTrue(logs().none { it.get("message").asString == "Call on Monday" })
    }

    @Test
    fun theContactIsEditedThenDeleted() {
        val app = bea()
        app.history()!!.findViewById<View>(R.id.tv_edit_about).performClick()
        app.runUntil { it.fragment<EditContactDialogFragment>()?.view?.findViewById<EditText>(R.id.et_first_name)?.text?.toString() == "Bea" }
        val editor = app.fragment<EditContactDialogFragment>()!!.requireView()
        editor.findViewById<EditText>(R.id.et_first_name).setText("Beatriz")
        editor.findViewById<View>(R.id.tv_save).performClick()

        app.runUntil { it.history()!!.row("Beatriz Ortiz") != null }
        assertEquals("Beatriz", contact("c1")!!.get("firstName").asString)

        app.history()!!.findViewById<View>(R.id.tv_edit_about).performClick()
        app.runUntil { it.fragment<EditContactDialogFragment>()?.view?.findViewById<View>(R.id.fl_delete_user)?.visibility == View.VISIBLE }
        app.fragment<EditContactDialogFragment>()!!.requireView().findViewById<View>(R.id.tv_delete_contact).performClick()
        app.confirmDelete()

        app.runUntil { it.fragment<ContactDetailsFragment>() == null && it.contacts()?.row("Carl Young") != null }
        assertNull(app.contacts()!!.row("Beatriz Ortiz"))
        assertNull(contact("c1"))
    }

    @Test
    fun aScriptPickedFromTheContactPageIsSentToThem() {
        val app = bea()
        // The header's methods begin with the library and the sales-script actions.
        app.history()!!.findViewById<RecyclerView>(R.id.rv_communication_methods).getChildAt(1).performClick()
        app.runUntil { it.fragment<ZenneNixInnerFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_sales_scripts)?.row("Welcome") != null }
        val scripts = app.fragment<ZenneNixInnerFragment>()!!.requireView()
        scripts.findViewById<RecyclerView>(R.id.rv_sales_scripts).row("Welcome")!!.performClick()
        app.runUntil { scripts.findViewById<View>(R.id.btn_next).isEnabled }
        scripts.findViewById<View>(R.id.btn_next).performClick()

        app.runUntil { it.fragment<SendToContactDialog>()?.view?.findViewById<RecyclerView>(R.id.rv_share_methods)?.row("+15550000001") != null }
        assertNotNull(app.fragment<ContactDetailsFragment>())
        app.fragment<SendToContactDialog>()!!.requireView().findViewById<RecyclerView>(R.id.rv_share_methods).row("+15550000001")!!.performClick()
        val sms = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("Hi Bea, this is Ana.", sms.getStringExtra("sms_body"))
        app.runUntil { logs().any { it.get("type").asString == "script" } }
    }
}
