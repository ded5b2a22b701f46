/*
 * Opens user tasks straight on UserTaskDetailsScreen by id and works their units through the
 * screen against a seeded backend: checkbox, report with a photo, e-mail with a Google account,
 * and SCORM. It also covers comments, suggested tasks, saving an image from the description and an
 * unknown id. Results are checked in the task's stored JSON, mostly at units[0].unitsResults[0].
 * Gallery is a content provider registered before each test, so the picker's answer can name a
 * temporary file. pickImage taps the image field and the media sheet's first entry, then returns a
 * Gallery URI with receiveResult, and reach scrolls a view into sight first because tap refuses
 * views that are not shown.
 */
package app.taskdetails

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import app.tasks.swipeUntilShown
import com.evrinex.evrinex.bundleComment.view.ui.CommentsActivity
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.SelectGMailAccount
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField
import com.evrinex.evrinex.core.task.view.ui.details.unit.scorm.ScormViewScreen
import com.senegence.android.senedots.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.io.File
import java.util.Base64
import java.io.RandomAccessFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class TaskDetailsTest {
    private val backend = Backend(TestApp.seed("taskdetails")).pointAppHere()

    /** The gallery app the media picker returns from: it serves the test's temporary files by name. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
            val file = File(System.getProperty("java.io.tmpdir"), uri.lastPathSegment!!)
            // ParcelFileDescriptor.open throws FileNotFoundException for a file that no longer
            // exists, which is what the deleted-photo test runs into.
            return AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, file.length())
        }
        // Ignores the projection and answers one row holding only the display name, the file's
        // name, which the tests later look for on screen.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        // Every URI is reported as a JPEG, whatever the file holds.
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            const val AUTHORITY = "app.taskdetails.gallery"
            /**
             * Builds the URI that openAssetFile and query map back to the same file name.
             */
            fun uri(file: File): Uri = Uri.parse("content://$AUTHORITY/${file.name}")
        }
    }

    @Before
    fun installGallery() {
        // Registered before each test so the content resolver can reach Gallery URIs when the
        // picker's answer is read.
        Robolectric.setupContentProvider(Gallery::class.java, Gallery.AUTHORITY)
    }

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Throws if the store holds no such task.
     */
    private fun task(id: Int) = backend.item("api/user_tasks/$id")!!

    /** Opens the task as the notification centre does: UserTaskDetailsScreen with the user task's id. */
    private fun open(userTaskId: Int): AppDriver {
        val app = TestApp.home()
        // The id goes in the user_task_extra_id extra; the screen is started on top of home.
        app.start(Intent(RuntimeEnvironment.getApplication(), UserTaskDetailsScreen::class.java).putExtra("user_task_extra_id", userTaskId))
        // Returns once the current unit has been laid out.
        return app.runUntil { it.units().childCount > 0 }
    }

    private fun AppDriver.units() = current.findViewById<ViewGroup>(R.id.current_unit_root)

    /**
     * Same depth-first preorder of descendants as in the report review tests.
     */
    private fun ViewGroup.all(): List<View> = (0 until childCount).map { getChildAt(it) }.flatMap { listOf(it) + ((it as? ViewGroup)?.all() ?: emptyList()) }

    /**
     * The first unit view whose text is exactly the given text, scrolled into sight.
     */
    private fun AppDriver.button(text: String) = reach(units().all().first { it is TextView && it.text.toString() == text })

    /** The view, once a finger has scrolled the page until it shows. */
    private fun AppDriver.reach(view: View): View = view.also { swipeUntilShown(current.findViewById(R.id.scroll_parent)) { it } }

    /**
     * Searches only the current activity's window, so views in other windows are not seen.
     */
    private fun AppDriver.shows(text: String) = text in TestApp.texts(current.window.decorView)

    @Test
    fun anAvailableTaskStartsOnOpeningAndCompletesOnceItsCheckboxUnitIsSubmitted() {
        val app = open(1)
        // Opening an available task is enough to start it; no tap comes before this check.
        assertEquals("in_progress", task(1).get("status").asString)
        assertTrue(app.shows("Visit three clients") && app.shows("Visited three clients") && app.shows("20"))
        val complete = app.current.findViewById<Button>(R.id.task_flow_button)
        // The complete button stays hidden until the unit's result is approved.
        assertEquals(View.GONE, complete.visibility)

        tap(app.reach(app.units().all().first { it.id == R.id.check_box }))
        tap(app.button("Submit"))
        app.runUntil { complete.visibility == View.VISIBLE }
        val result = task(1).getAsJsonArray("units")[0].asJsonObject.getAsJsonArray("unitsResults")[0].asJsonObject
        assertEquals("approved", result.get("status").asString)
        // The checkbox value is stored under the key c1 in the result's data.
        assertTrue(result.getAsJsonObject("data").get("c1").asBoolean)
        assertEquals("Complete task", complete.text.toString())

        tap(complete)
        app.runUntil { app.shows("Completed") }
        assertEquals("completed", task(1).get("status").asString)
        assertEquals(View.GONE, complete.visibility)
        assertTrue(app.shows("Completed") && app.current.findViewById<TextView>(R.id.points_count).text.toString() == "20")
    }

    @Test
    fun aCompletedTaskSuggestsMoreTasksAndOpensOne() {
        val app = open(8)
        val first = app.current
        // first is kept so the later wait can tell when a different activity is on top.
        val more = first.findViewById<View>(R.id.check_out_more_tasks_button)
        app.runUntil { more.visibility == View.VISIBLE }
        tap(more)
        // The first RecyclerView inside the suggested-task sheet's view, or null until the sheet
        // and its view exist.
        fun AppDriver.suggested() = (current as FragmentActivity).supportFragmentManager
            .findFragmentByTag("suggested_task_bottom_sheet")?.view?.let { it as ViewGroup }?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()
        app.runUntil { (it.suggested()?.childCount ?: 0) > 0 }
        val list = app.suggested()!!
        assertTrue("Visit three clients" in TestApp.texts(list) && "Welcome call" in TestApp.texts(list))
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { "Welcome call" in TestApp.texts(it) })
        // Identity comparison: it waits for a new activity instance and for task 6 to have been
        // started.
        app.runUntil { it.current !== first && task(6).get("status").asString == "in_progress" }
        assertEquals("in_progress", task(6).get("status").asString)
    }

    @Test
    fun theTasksCommentsShowTheirCountAndOpenTheThread() {
        val app = open(1)
        val comments = app.current.findViewById<ViewGroup>(R.id.comments_root)
        app.runUntil { comments.childCount > 0 }
        // The comments block must show the count 2.
        assertTrue("2" in TestApp.texts(comments))
        tap(app.reach(comments.getChildAt(0)))
        app.runUntil { it.current is CommentsActivity && it.shows("Two done already") }
        assertTrue(app.shows("Start with the shop by the station") && app.shows("Two done already"))
    }

    @Test
    fun anImageInTheDescriptionIsSavedThroughTheDownloadManager() {
        val app = open(1)
        val description = app.current.findViewById<WebView>(R.id.description_web_view)
        val image = "https://files.example.org/visit-guide.png"
        // Makes the WebView report the press as on an image with this URL, which is what puts
        // "Save" in its context menu.
        shadowOf(description).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image))
        // ContextMenu is an interface, so a concrete menu is built by reflection to pass to
        // createContextMenu.
        val menu = Class.forName("com.android.internal.view.menu.ContextMenuBuilder").getConstructor(Context::class.java)
            .newInstance(app.current) as ContextMenu
        description.createContextMenu(menu)
        assertEquals("Save", menu.getItem(0).title.toString())
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)

        val downloads = shadowOf(app.current.getSystemService(DownloadManager::class.java))
        // Exactly one download must be queued, and it must be for the image's URL.
        assertEquals(1, downloads.requestCount)
        assertEquals(image, shadowOf(downloads.getRequest(0)).uri.toString())
        assertEquals("Downloading the file", ShadowToast.getTextOfLatestToast())
        // Sends the download-complete broadcast with id 0, to which the app must answer with the
        // "Download completed" toast.
        app.current.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        // A condition that never holds, so the call only lets the receiver run before the toast is
        // read.
        app.runUntil(500) { false }
        assertEquals("Download completed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun submittingWithoutTheRequiredBoxShowsTheServersMessage() {
        val app = open(1)
        tap(app.button("Submit"))
        // The submit is refused, and the backend's message appears on screen.
        app.runUntil { it.shows("Fill in: Visited three clients.") }
        assertTrue(app.shows("Fill in: Visited three clients."))
        // A refused submit stores no unit result.
        assertTrue(task(1).getAsJsonArray("units")[0].asJsonObject.getAsJsonArray("unitsResults").isEmpty)
    }

    /** Taps the image field's button, then the sheet's gallery, and answers the picker with [file]. */
    private fun AppDriver.pickImage(file: File) {
        // The button of the first image field among the unit views.
        tap(reach(units().all().filterIsInstance<ImageField>().first().all().filterIsInstance<Button>().first()))
        runUntil { (current as FragmentActivity).supportFragmentManager.findFragmentByTag("media_selector_fragment")?.view != null }
        val sheet = (current as FragmentActivity).supportFragmentManager.findFragmentByTag("media_selector_fragment") as DialogFragment
        // The sheet's first child is the gallery entry.
        tap((sheet.requireView() as ViewGroup).getChildAt(0))
        // Takes the activity started from the application's queue and expects it to be the
        // GET_CONTENT picker.
        val picker = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // Answers the picker as a gallery would, with the Gallery URI of the file as data.
        shadowOf(current).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Gallery.uri(file)))
        // A condition that never holds, so the app can read the picked file and update its views.
        runUntil(500) { false }
    }

    @Test
    fun aReportUnitUploadsItsPhotoAndGoesToReviewWithItsTextAndThePhotosUrl() {
        val app = open(2)
        app.units().all().filterIsInstance<EditText>().first().setText("Half empty")
        // Writes "shelf photo " 200 times, 2,400 characters, so the upload has real content to
        // compare.
        val photo = File.createTempFile("shelf", ".jpg").apply { writeText("shelf photo ".repeat(200)); deleteOnExit() }
        app.pickImage(photo)
        // The name shown comes from Gallery.query's display name.
        assertTrue(app.shows(photo.name))

        tap(app.button("Submit"))
        app.runUntil { it.shows("in_review") }
        val result = task(2).getAsJsonArray("units")[0].asJsonObject.getAsJsonArray("unitsResults")[0].asJsonObject
        assertEquals("in_review", result.get("status").asString)
        // The typed text is stored under r1, and the photo's URL under r2.
        assertEquals("Half empty", result.getAsJsonObject("data").get("r1").asString)
        val stored = backend.items("s3")!!.single().asJsonObject
        // The uploaded content must match the file byte for byte, as text.
        assertEquals(photo.readText(), stored.get("content").asString)
        // The stored URL is the backend's base URL followed by the key the upload was saved under.
        assertEquals(backend.baseUrl + stored.get("key").asString, result.getAsJsonObject("data").get("r2").asString)
        // Submitting the report also creates a review titled "Shelf report: What you saw".
        assertTrue(backend.items("api/report_reviews")!!.any { it.asJsonObject.get("title").asString == "Shelf report: What you saw" })
    }

    @Test
    fun aPhotoThatCanNoLongerBeReadIsNotUploadedAndTheReportIsNotSent() {
        val app = open(2)
        app.units().all().filterIsInstance<EditText>().first().setText("Half empty")
        val photo = File.createTempFile("gone", ".jpg").apply { writeText("shelf photo"); deleteOnExit() }
        app.pickImage(photo)
        // Deleted after picking but before submitting, so reading the photo at submit time fails.
        photo.delete()
        tap(app.button("Submit"))
        app.runUntil(1_000) { false }
        assertTrue(task(2).getAsJsonArray("units")[0].asJsonObject.getAsJsonArray("unitsResults").isEmpty)
        // No upload may have been stored, so the "s3" collection never comes into being.
        assertEquals(null, backend.items("s3"))
        // The blocking overlay must not stay shown after the failed submit.
        assertEquals(View.GONE, app.current.findViewById<View>(R.id.disabled_screen).visibility)
    }

    @Test
    fun aPhotoOverFiveMegabytesIsRefused() {
        val app = open(2)
        // setLength makes the file 6 × 1024 × 1024 = 6,291,456 bytes, above 5 × 1024 × 1024 =
        // 5,242,880, without writing content.
        val photo = File.createTempFile("big", ".jpg").apply { RandomAccessFile(this, "rw").use { it.setLength(6L * 1024 * 1024) }; deleteOnExit() }
        app.pickImage(photo)
        assertEquals("The file is too large. The maximum size is 5 MB.", ShadowToast.getTextOfLatestToast())
        // The refused file's name never appears on screen.
        assertTrue(!app.shows(photo.name))
    }

    @Test
    fun theEmailUnitHandsInTheGoogleAccountChosenOnTheAccountList() {
        val app = open(7)
        val screen = app.current
        // The linked Google account's address is shown before anything is tapped.
        assertTrue(app.shows("ana.lopez@example.org"))
        tap(app.button("@"))
        fun AppDriver.accounts() = (current.window.decorView as ViewGroup).all().filterIsInstance<ListView>().firstOrNull()
        // Waits for the chooser screen and for its list to hold two accounts.
        app.runUntil { it.current is SelectGMailAccount && it.accounts()?.adapter?.count == 2 }
        val accounts = app.accounts()!!
        assertEquals("ana.shop@example.org", accounts.adapter.getItem(1))
        // Clicks position 1, the second account, as a user's tap on that row would.
        accounts.performItemClick(accounts.getChildAt(1), 1, 1)
        val chooser = app.current
        // The chooser finishes on the click, and the next line passes its result back to the task
        // screen by hand.
        assertTrue(chooser.isFinishing)
        shadowOf(screen).receiveResult(Intent(screen, SelectGMailAccount::class.java), shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertTrue("ana.shop@example.org" in TestApp.texts(screen.findViewById(R.id.current_unit_root)))

        val submit = screen.findViewById<ViewGroup>(R.id.current_unit_root).all().first { it is TextView && it.text.toString() == "Submit" }
        // Uses the saved task screen rather than app.current, since the chooser was the current
        // screen a moment ago.
        swipeUntilShown(screen.findViewById(R.id.scroll_parent)) { submit }
        tap(submit)
        val results = task(7).getAsJsonArray("units")[0].asJsonObject.getAsJsonArray("unitsResults")
        app.runUntil { !results.isEmpty }
        assertEquals("in_review", results[0].asJsonObject.get("status").asString)
        // The chosen address is sent under data.email, and the result goes to in_review.
        assertEquals("ana.shop@example.org", results[0].asJsonObject.getAsJsonObject("data").get("email").asString)
    }

    @Test
    fun withNoGoogleAccountLinkedTheEmailUnitSignsInWithGoogleAndLinksTheAccount() {
        val identities = backend.items("api/users/me/identities")!!
        // filter returns a new list, so removing from identities while walking it is avoided; with
        // no Google identity left, "@" starts Google sign-in instead of the chooser.
        identities.filter { it.asJsonObject.get("provider").asString == "google" }.forEach { identities.remove(it) }
        val app = open(7)
        val screen = app.current
        tap(app.button("@"))
        // The sign-in intent the task screen started for a result.
        val signIn = shadowOf(screen).nextStartedActivityForResult
        assertEquals(987, signIn.requestCode)
        // The account as Google's sign-in answers it, with an id token that names its e-mail.
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"email\":\"ana.new@example.org\"}".toByteArray())
        val account = GoogleSignInAccount.zab(
            "{\"id\":\"7\",\"tokenId\":\"h.$claims.s\",\"email\":\"ana.new@example.org\",\"expirationTime\":\"4102444800\"," +
                "\"obfuscatedIdentifier\":\"7\",\"grantedScopes\":[\"email\"]}"
        )
        // Answering with the same intent lets Robolectric route the result under the request code
        // checked above; the account travels in the googleSignInAccount extra.
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        val units = screen.findViewById<ViewGroup>(R.id.current_unit_root)
        app.runUntil { "ana.new@example.org" in TestApp.texts(units) }
        // Signing in must link the account as a new identity in the store.
        assertTrue(identities.any { it.asJsonObject.get("email").asString == "ana.new@example.org" })
        assertTrue("ana.new@example.org" in TestApp.texts(units))
    }

    @Test
    fun theScormUnitOpensThePlayerWithTheSessionAndTheUnitResult() {
        val app = open(3)
        tap(app.button("Open"))
        // Peeking leaves the started intent queued instead of consuming it.
        val started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        assertEquals(ScormViewScreen::class.java.name, started.component!!.className)
        app.runUntilOn(ScormViewScreen::class.java)
        val player = shadowOf(app.current.findViewById<WebView>(R.id.video_view))
        // The player URL for unit 31 carries an access_token query parameter.
        assertTrue(player.lastLoadedUrl.startsWith("https://player.example.org/scorm/31?access_token="))
        // The unit result id 301 travels in the X-App-ScormPlayer-UnitResult header.
        assertEquals("301", player.lastAdditionalHttpHeaders["X-App-ScormPlayer-UnitResult"])
    }

    @Test
    fun aTaskTheServerDoesNotKnowShowsTheError() {
        val app = TestApp.home()
        // No task with id 99 is in the store, so the screen must show the "Not found." error.
        app.start(Intent(RuntimeEnvironment.getApplication(), UserTaskDetailsScreen::class.java).putExtra("user_task_extra_id", 99))
        app.runUntil { it.shows("Not found.") }
        assertTrue(app.shows("Not found."))
    }
}
