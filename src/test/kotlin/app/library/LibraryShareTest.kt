/*
 * Tests the actions on the open "Price list" file screen: download, sharing a public link, copying
 * the internal link and the failures of each. Download needs the storage permission. One helper
 * answers the permission request by hand, and one test grants the permission up front so that no
 * request is made. Outgoing intents are read from Robolectric's started-activity queue, and links
 * are read from the system clipboard. Some tests remove entries from the backend store, either
 * before the screen opens or while it is open, to make a request fail.
 */
package app.library

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.library.Library.list
import app.library.Library.row
import app.library.Library.shown
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.senegence.android.senedots.R
import downloaddialog.DownloadDialog
import downloaddialog.PublicLinkBottomSheet
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

/** The actions of an open library file: download, public link and internal link. */
@RunWith(RobolectricTestRunner::class)
class LibraryShareTest {
    private val backend = Backend(TestApp.seed("library")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Opens the library, taps "Price list" and waits until the file screen shows that title.
     */
    private fun openPriceList(): AppDriver = Library.open().also { app ->
        tap(app.list()!!.row("Price list"))
        app.runUntil { it.current is ViewFileScreen && it.current.findViewById<TextView>(R.id.navigation_title).text == "Price list" }
    }

    /**
     * The text of the first item on the primary clip, or null when nothing has been copied.
     */
    private fun clipboard() = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    /** The screen asks for storage; the user grants it. */
    private fun AppDriver.grantStorage() {
        val screen = shadowOf(current)
        // The screen must have asked for exactly one permission, the storage write permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, screen.lastRequestedPermission.requestedPermissions.single())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Takes the activity waiting in the started queue off it and drops it, so that the
        // download test's later nextStartedActivity gets the chooser from the view button.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Robolectric does not answer the permission dialog, so the grant is delivered by hand,
        // with request code 4.
        current.onRequestPermissionsResult(4, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Runs the main looper for 200 ms so the screen can react to the grant and begin the
        // download.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun downloadAsksForStorageThenSavesTheFileAndOffersToOpenIt() {
        val app = openPriceList()
        app.current.window.decorView.tap("Download to preview")
        app.grantStorage()
        app.runUntil { it.shown<DownloadDialog>()?.view?.findViewById<View>(R.id.view_button)?.isShown == true }
        // The download fetched the file's media path from the backend.
        assertTrue("GET media/prices.txt" in backend.requests)

        tap(app.shown<DownloadDialog>()!!.requireView().findViewById<View>(R.id.view_button))
        // The view button starts a chooser, whose EXTRA_INTENT holds the real ACTION_VIEW intent.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val opened = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.data.toString().startsWith("content://"))
    }

    @Test
    fun aDownloadTheServerRefusesShowsTheError() {
        backend.store.remove("media/prices.txt")
        val app = openPriceList()
        // Granted before the tap, so the screen downloads at once without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowToast.reset()
        app.current.window.decorView.tap("Download to preview")
        app.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        // After a failed download the dialog stays open, but its view button is hidden.
        assertEquals(false, app.shown<DownloadDialog>()!!.requireView().findViewById<View>(R.id.view_button).isShown)
    }

    @Test
    fun shareGetsAPublicLinkAndSendsItAsText() {
        val app = openPriceList()
        tap(app.current.findViewById<View>(R.id.sharing_root))
        app.runUntil { it.shown<PublicLinkBottomSheet>()?.view?.findViewById<View>(R.id.share_button)?.isShown == true }
        // Exactly one link was created, for resource 2, the id of "Price list".
        val link = backend.items("api/sharing")!!.single().asJsonObject
        assertEquals(2, link.get("resourceId").asInt)
        // Creating the link also copies its URL to the clipboard.
        assertEquals(link.get("url").asString, clipboard())

        tap(app.shown<PublicLinkBottomSheet>()!!.requireView().findViewById<View>(R.id.share_button))
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(link.get("url").asString, sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aPublicLinkForAnItemGoneFromTheServerShowsTheError() {
        val app = openPriceList()
        // Removed after the screen has loaded the item, while holding the store's lock so the
        // removal does not interleave with the backend reading the store.
        synchronized(backend.store) { backend.remove("api/library/items/2") }
        ShadowToast.reset()
        tap(app.current.findViewById<View>(R.id.sharing_root))
        app.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        // The sharing entry was never created, so the store has no list for it.
        assertEquals(null, backend.items("api/sharing"))
    }

    @Test
    fun copyInternalLinkPutsTheItemsAddressOnTheClipboard() {
        val app = openPriceList()
        tap(app.current.findViewById<View>(R.id.clipboard_root))
        // No wait is needed: the address comes from the open item's id (2) without a request.
        assertTrue(clipboard().toString(), clipboard()!!.endsWith("digital-library/file/2"))
    }
}
