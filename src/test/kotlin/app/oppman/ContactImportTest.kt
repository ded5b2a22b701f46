/*
 * Imports device contacts into the opportunity manager against a stub backend seeded with "oppman"
 * data. deviceContacts serves a fake address book through a RoboCursor on ContactsContract.Data
 * and grants READ_CONTACTS, then importSheet opens the contacts list and its import sheet and
 * waits for the first device contact. Tests pick rows, tap import and compare the backend's stored
 * contacts and request log with the list the adapter holds.
 */
package app.oppman

import android.Manifest
import android.content.Intent
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import app.tasks.swipeUntilShown
import com.evrinex.evrinex.core.torvefen.OpportunityManagerActivity
import com.evrinex.torvefen.presentation.contacts.ContactsFragment
import com.evrinex.torvefen.presentation.contacts.ImportContactsSheet
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.senegence.android.senedots.R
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
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ContactImportTest {
    private val backend = Backend(TestApp.seed("oppman")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /** The device's address book: a name row and a phone row a contact, "Pia Tan01" onwards. */
    private fun deviceContacts(count: Int) {
        val app = RuntimeEnvironment.getApplication()
        // Two rows per contact: for id 7 a name row "Pia Tan07" with given name "Pia" and family
        // name "Tan07", and a phone row "+1 555 0200 007".
        val rows = (1..count).flatMap { id ->
            listOf(
                arrayOf<Any?>(id.toLong(), StructuredName.CONTENT_ITEM_TYPE, "Pia Tan%02d".format(id), "Pia", "Tan%02d".format(id)),
                arrayOf<Any?>(id.toLong(), Phone.CONTENT_ITEM_TYPE, "+1 555 0200 %03d".format(id), null, null),
            )
        }
        // The cursor is served only for Data.CONTENT_URI; data1 to data3 hold display, given and
        // family name on name rows and the number in data1 on phone rows.
        shadowOf(app.contentResolver).setCursor(ContactsContract.Data.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE, "data1", "data2", "data3"))
            setResults(rows.toTypedArray())
        })
        // Granted up front so that the app reads the address book without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    private fun AppDriver.picker() = fragment<ImportContactsSheet>()?.view?.findViewById<RecyclerView>(R.id.rv_contacts)

    /** The contacts list, then the import prompt opens the sheet of device contacts. */
    private fun importSheet(): AppDriver {
        val app = TestApp.home()
            .start(Intent(RuntimeEnvironment.getApplication(), OpportunityManagerActivity::class.java))
            .runUntil { it.fragment<ContactsFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_contacts)?.row("Bea Ortiz") != null }
        tap(app.fragment<ContactsFragment>()!!.requireView().findViewById<View>(R.id.contacts_import))
        // Waits until the sheet lists the first device contact.
        return app.runUntil { it.picker()?.row("Pia Tan01") != null }
    }

    private fun AppDriver.tapImport() =
        tap(fragment<ImportContactsSheet>()!!.requireView().findViewById<View>(R.id.tv_import))

    /**
     * Reads the adapter's currentList rather than the laid-out rows, so contacts beyond the
     * visible area count too.
     */
    private fun listed(app: AppDriver) =
        (app.fragment<ContactsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_contacts).adapter as ListAdapter<*, *>)
            .currentList.map { (it as ContactUIModel).name }

    private fun stored() = backend.items("api/opportunity-manager/contacts")!!.map { it.asJsonObject }

    @Test
    fun allDeviceContactsAreImportedInChunksAndListed() {
        deviceContacts(51)
        val app = importSheet()
        tap(app.picker()!!.row("Select all")!!)
        app.tapImport()

        app.runUntilShown { it.fragment<ImportContactsSheet>() == null && "Pia Tan51" in listed(it) }
        // 12 seeded contacts plus the 51 imported.
        assertEquals(12 + 51, stored().size)
        // The 51 contacts go to the server in exactly two import requests.
        assertEquals(2, backend.requests.count { it == "POST api/opportunity-manager/contacts/import" })
        val pia = stored().single { it.get("lastName").asString == "Tan07" }
        // The stored phone keeps only the digits: "+1 555 0200 007" becomes "15550200007".
        assertEquals("15550200007", pia.getAsJsonArray("communicationMethods")[0].asJsonObject.get("data").asString)
    }

    @Test
    fun onlyThePickedContactsAreImported() {
        deviceContacts(3)
        val app = importSheet()
        tap(app.picker()!!.row("Pia Tan01")!!)
        // A condition that is already true still runs pending UI work so the tap's change shows
        // before the next lookup.
        app.runUntilShown { true }
        // The sheet opens at its peek height: the finger drags it up to reach the third contact.
        swipeUntilShown(app.picker()!!) { app.picker()!!.row("Pia Tan03")!! }
        tap(app.picker()!!.row("Pia Tan03")!!)
        app.runUntilShown { true }
        // Pia Tan01 is tapped a second time, which unpicks it, so only Tan03 should be imported.
        tap(app.picker()!!.row("Pia Tan01")!!)
        app.runUntilShown { true }
        app.tapImport()

        app.runUntilShown { "Pia Tan03" in listed(it) }
        // drop(12) skips the seeded contacts, leaving only what the import added.
        assertEquals(listOf("Tan03"), stored().drop(12).map { it.get("lastName").asString })
    }

    @Test
    fun anImportTheServerCannotTakeIsReportedAndTheSheetStays() {
        deviceContacts(2)
        val app = importSheet()
        tap(app.picker()!!.row("Select all")!!)
        // The backend closes after selection, so the import request itself fails.
        backend.close()
        // Counts the toasts already shown, so only a new one ends the wait.
        val toasts = ShadowToast.shownToastCount()
        app.tapImport()

        app.runUntil { ShadowToast.shownToastCount() > toasts }
        assertNotNull(app.fragment<ImportContactsSheet>())
        // The sheet stays open and the contacts list remains in selection mode.
        assertTrue(app.fragment<ContactsFragment>()!!.viewModel.isSelectionEnabled)
    }
}
