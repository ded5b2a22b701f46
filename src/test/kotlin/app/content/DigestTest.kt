/*
 * Checks digests in two ways: a digest row in the notification centre starts the digest screen
 * with its type, and that screen's WebView loads the digest page with an access token; a digest
 * link on another host is loaded unchanged. row finds a notification by any of its shown texts.
 */
package app.content

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.core.digest.DigestViewScreen
import com.evrinex.evrinex.core.ncenter.view.NCenterScreen
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class DigestTest {
    /**
     * Seeded with both the "ncenter" and the "content" data.
     */
    private val backend = Backend(TestApp.seed("ncenter", "content")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Returns the first attached notification row whose texts include the text; first throws when
     * none matches.
     */
    private fun AppDriver.row(text: String): View = current.findViewById<RecyclerView>(R.id.notifications_list)
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { text in TestApp.texts(it) } }

    @Test
    fun aDigestOfTheNotificationCentreOpensItsPage() {
        val app = TestApp.home().runUntil { it.current.findViewById<View>(R.id.icon_notifications_container) != null }
        tap(app.current.findViewById<View>(R.id.icon_notifications_container))
        // The app waits for another seeded notification, so the list has loaded before a row is
        // looked up.
        app.runUntil { it.current is NCenterScreen && "Your team this month" in TestApp.texts(it.current.window.decorView) }

        tap(app.row("Your weekly activity").findViewById<View>(R.id.notification_container))
        val digest = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DigestViewScreen::class.java.name, digest.component!!.className)
        // The intent carries the digest type, not a link.
        assertEquals("activity_digest", digest.getStringExtra("digest_type_extra"))

        // The recorded intent is started by hand, and the app runs for the limit so the page can
        // load.
        val screen = app.start(digest).runUntil(1_000) { false }.current
        // The WebView is read as the first child of the screen's content view.
        val page = shadowOf(screen.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView)
        // The digest page on the backend's own host gets an access token appended.
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.startsWith(backend.baseUrl + "digests/activity/7?access_token="))
    }

    @Test
    fun aDigestOnAnotherSiteGetsNoAccessToken() {
        val app = TestApp.home()
        val link = "https://elsewhere.example/digests/7"
        // The digest screen is started directly with a link to a different host.
        val screen = app.start(Intent(RuntimeEnvironment.getApplication(), DigestViewScreen::class.java).putExtra("digest_extra", link))
            .runUntil(1_000) { false }.current
        val page = shadowOf(screen.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView)
        // The link is loaded exactly as given.
        assertEquals(link, page.lastLoadedUrl)
    }
}
