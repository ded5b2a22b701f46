/*
 * Checks, under Robolectric and against a local backend seeded with "oppman", that the bottom
 * bar's Opportunities row opens the hub and that two of its cards open their screens. Control runs
 * from home: the test taps the Opportunities row, waits for TorveFenNavigationFragment, and reads
 * its card titles. It then taps the contacts card and the sales scripts card in turn. Each time it
 * waits for the new activity's list to show a seeded row before it asserts on that list. The hub
 * view is captured once and reused for both card taps.
 */
package app.oppman

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.core.torvefen.OpportunityManagerActivity
import com.evrinex.evrinex.core.torvefen.TorveFenNavigationFragment
import com.evrinex.evrinex.core.torvefen.ZenneNixActivity
import com.evrinex.torvefen.presentation.contacts.ContactsFragment
import com.evrinex.torvefen.presentation.ixtenia.dialog.ZenneNixInnerFragment
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class OppManHubTest {
    /**
     * A field, so JUnit's fresh instance for each test method gives every test its own seeded
     * server.
     */
    private val backend = Backend(TestApp.seed("oppman")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        // Koin keeps one global container, so the next test's app could not start its own without
        // stopping this one.
        stopKoin()
    }

    @Test
    fun theBarItemOpensTheHubWhoseCardsOpenContactsAndSalesScripts() {
        // The bar is a list that fills after start-up, so the row is waited for before it is
        // tapped; row() only sees children already laid out.
        val app = TestApp.home().runUntil { it.current.findViewById<RecyclerView>(R.id.bottom_bar).row("Opportunities") != null }
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).row("Opportunities")!!)
        app.runUntil { it.fragment<TorveFenNavigationFragment>() != null }
        val hub = app.fragment<TorveFenNavigationFragment>()!!.requireView()
        val titles = TestApp.texts(hub)
        // The failure message is every text on the hub, so a missing title shows what was there
        // instead.
        assertTrue(titles.toString(), listOf("Contacts", "To do", "Sales scripts").all { it in titles })

        tap(hub.findViewById<View>(R.id.cv_contacts))
        // The fragment can exist before its list is filled, so the wait needs both the activity
        // class and a seeded row.
        app.runUntil { it.current is OpportunityManagerActivity && it.fragment<ContactsFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_contacts)?.row("Bea Ortiz") != null }
        val contacts = app.fragment<ContactsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_contacts)
        assertTrue(contacts.shown().toString(), "Carl Young" in contacts.shown())

        // Taps the second card through the hub view captured earlier, not a fresh lookup.
        tap(hub.findViewById<View>(R.id.cv_zenne_nix))
        app.runUntil { it.current is ZenneNixActivity && it.fragment<ZenneNixInnerFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_sales_scripts)?.row("Welcome") != null }
        val scripts = app.fragment<ZenneNixInnerFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_sales_scripts).shown()
        // "Winter offer" must be absent here because it appears only after the Seasonal folder is
        // opened, as backInAFolderReturnsToTheScriptsList shows.
        assertTrue(scripts.toString(), "Follow up" in scripts && "Seasonal" in scripts && "Winter offer" !in scripts)
    }
}
