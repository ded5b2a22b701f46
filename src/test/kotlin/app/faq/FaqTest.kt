/*
 * Checks the FAQ page: it lists the seeded questions, opens one with its answer in a WebView,
 * links to the contact page, is reached from a custom menu item, and shows the server's message
 * when the questions are missing. openFaq reaches the page through the second bottom-bar item.
 */
package app.faq

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.page
import app.support.tap
import com.evrinex.evrinex.core.contact.view.ui.FragmentContactUs
import com.evrinex.evrinex.core.faq.presentation.FAQDetailsScreen
import com.evrinex.evrinex.core.faq.presentation.FragmentFAQ
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class FaqTest {
    private val backend = Backend(TestApp.seed("faq")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    private fun openFaq(): AppDriver {
        // The bottom bar's items come from its adapter, so the app waits for at least one before
        // tapping.
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(1))
        return app.runUntil { it.page() is FragmentFAQ }
    }

    private fun AppDriver.faqList() = page()?.view?.findViewById<RecyclerView>(R.id.faq_recycler_view)

    @Test
    fun listsTheQuestionsAndOpensOneWithItsAnswer() {
        // The seed has two questions; the app waits until both rows are laid out.
        val app = openFaq().runUntil { (it.faqList()?.childCount ?: 0) == 2 }
        val list = app.faqList()!!
        // Blank texts are dropped so only the questions remain.
        assertEquals(listOf("How do I reset my password?", "Where are my badges?"), TestApp.texts(list).filter { it.isNotBlank() })

        // The second row is "Where are my badges?".
        tap(list.getChildAt(1))
        app.runUntilOn(FAQDetailsScreen::class.java)
        assertEquals("Where are my badges?", app.current.findViewById<TextView>(R.id.faq_details_title).text.toString())
        // The answer goes in with loadDataWithBaseURL, so its HTML is read from that recorded
        // call.
        val content = shadowOf(app.current.findViewById<WebView>(R.id.faq_details_content)).lastLoadDataWithBaseURL
        assertEquals("<p>On your profile.</p>", content.data)
    }

    @Test
    fun contactUsLeadsToTheContactPage() {
        // The contact button must be shown before it is tapped.
        val app = openFaq().runUntil { it.page()!!.requireView().findViewById<TextView>(R.id.contact_us_button).isShown }
        tap(app.page()!!.requireView().findViewById<TextView>(R.id.contact_us_button))
        app.runUntil { it.page() is FragmentContactUs }
        assertTrue(app.page() is FragmentContactUs)
    }

    @Test
    fun aCustomFaqMenuItemOpensTheQuestions() {
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        // With this seed, the fourth bottom-bar item is a custom menu item that leads to the same
        // FAQ page.
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(3))
        app.runUntil { it.page() is FragmentFAQ && (it.faqList()?.childCount ?: 0) == 2 }
        assertEquals(2, app.faqList()!!.childCount)
    }

    @Test
    fun aServerErrorIsShownAndNoQuestions() {
        // With the FAQ items removed from the store, the backend answers "Not found.".
        backend.store.remove("api/faqs")
        val app = openFaq().runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        // No question rows are shown after the error.
        assertEquals(0, app.faqList()!!.childCount)
    }
}
