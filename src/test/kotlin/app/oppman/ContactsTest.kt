/*
 * Exercises the opportunity manager's contacts list against a stub backend seeded with 12
 * contacts: paging, search, type filters, adding through the editor sheet and a failing search.
 * contacts() starts home, opens OpportunityManagerActivity and waits until Bea Ortiz is listed;
 * list() looks the list up anew each time and is null until the fragment's view exists. Results
 * are checked both on screen and in the first names stored in the backend.
 */
package app.oppman

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.addcontact.ContactEditorSheet
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.core.torvefen.OpportunityManagerActivity
import com.evrinex.torvefen.presentation.contacts.ContactsFragment
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ContactsTest {
    private val backend = Backend(TestApp.seed("oppman")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    private fun contacts(): AppDriver = TestApp.home()
        .start(Intent(RuntimeEnvironment.getApplication(), OpportunityManagerActivity::class.java))
        .runUntil { it.list()?.row("Bea Ortiz") != null }

    private fun AppDriver.list() = fragment<ContactsFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_contacts)

    private fun storedNames() = backend.items("api/opportunity-manager/contacts")!!
        .map { it.asJsonObject.get("firstName").asString }

    @Test
    fun theListPagesAndSearches() {
        val app = contacts()
        val list = app.list()!!
        // Scrolling to the last item makes the list load its next page, which brings the count to
        // all 12 seeded contacts.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.runUntil { list.adapter!!.itemCount == 12 }
        assertEquals(12, list.adapter!!.itemCount)

        app.fragment<ContactsFragment>()!!.requireView().findViewById<EditText>(R.id.et_search).setText("ross")
        app.runUntil { list.adapter!!.itemCount == 1 }
        // Keeping only texts with a space leaves the full names; the search "ross" matches Ivan
        // Rossi alone.
        assertEquals(listOf("Ivan Rossi"), list.shown().filter { it.contains(" ") })
    }

    @Test
    fun aCheckedTypeFiltersTheList() {
        val app = contacts()
        val chips = app.fragment<ContactsFragment>()!!.requireView().findViewById<ChipGroup>(R.id.ch_filters)
        app.runUntil { chips.children.any { (it as Chip).text == "Customer" } }
        (chips.children.first { (it as Chip).text == "Customer" } as Chip).isChecked = true

        app.runUntilShown { it.list()!!.row("Bea Ortiz") == null && it.list()!!.row("Carl Young") != null }
        // Every full name left on screen belongs to the customer set.
        assertTrue(app.list()!!.shown().filter { it.contains(" ") }.all { it in listOf("Carl Young", "Eli Park", "Gus Hale", "Ivan Rossi", "Kurt Lind", "Milo Reyes") })
    }

    @Test
    fun aContactAddedInTheEditorIsStoredAndListed() {
        val app = contacts()
        tap(app.fragment<ContactsFragment>()!!.requireView().findViewById<View>(R.id.fab_add_contact))
        app.runUntil { it.fragment<ContactEditorSheet>() != null }
        val sheet = app.fragment<ContactEditorSheet>()!!.requireView()
        sheet.findViewById<EditText>(R.id.et_first_name).setText("Nora")
        sheet.findViewById<EditText>(R.id.et_last_name).setText("Quinn")
        tap(sheet.findViewById<View>(R.id.tv_save))

        // The list's adapter holds the reloaded page (Robolectric lays the list out again only as
        // its window is drawn).
        fun listed() = (app.list()!!.adapter as ListAdapter<*, *>).currentList.map { (it as ContactUIModel).name }
        app.runUntilShown { "Nora Quinn" in listed() }
        // The new contact heads the reloaded list.
        assertEquals("Nora Quinn", listed().first())
        assertTrue("Nora" in storedNames())
    }

    @Test
    fun theEditorAsksForAFirstName() {
        val app = contacts()
        tap(app.fragment<ContactsFragment>()!!.requireView().findViewById<View>(R.id.fab_add_contact))
        app.runUntil { it.fragment<ContactEditorSheet>() != null }
        val sheet = app.fragment<ContactEditorSheet>()!!.requireView()
        // Save hides while the first name is blank, so no finger reaches it: the check is the code's.
        sheet.findViewById<View>(R.id.tv_save).performClick()
        // Waits for the first-name field to show its error.
        app.runUntil { sheet.findViewById<TextInputLayout>(R.id.til_first_name).error != null }

        assertNotNull(sheet.findViewById<TextInputLayout>(R.id.til_first_name).error)
        // Still 12 contacts: nothing was saved.
        assertEquals(12, storedNames().size)
    }

    @Test
    fun aSearchTheServerCannotAnswerIsReported() {
        val app = contacts()
        // Closing the backend before typing makes the search request fail, and the toast reports
        // that failure.
        backend.close()
        app.fragment<ContactsFragment>()!!.requireView().findViewById<EditText>(R.id.et_search).setText("bea")
        app.runUntil { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }
}
