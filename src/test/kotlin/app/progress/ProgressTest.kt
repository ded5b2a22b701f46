/*
 * Drives the progress screen through Robolectric against a stub backend built from the "progress"
 * seed. The tests cover the widget list, the statements page behind "see all", downloads that wait
 * for storage permission, and the error case. Each test opens the app at home, waits for the
 * bottom bar to fill, taps its second entry and waits for FragmentMenuProgress before it acts.
 * Each test instance builds its own backend and points the app at it. tearDown closes the backend
 * and stops Koin so the next test starts from a fresh dependency graph.
 */
package app.progress

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.page
import app.support.tap
import app.tasks.swipeUntilShown
import com.evrinex.evrinex.core.widget.view.FragmentMenuProgress
import com.senegence.android.senedots.R
import downloaddialog.DownloadDialog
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

@RunWith(RobolectricTestRunner::class)
class ProgressTest {
    /**
     * Built when the test instance is constructed, so each test method gets its own backend. A
     * test may edit its store before opening the app to change what the app receives.
     */
    private val backend = Backend(TestApp.seed("progress")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Returns null while no page is shown or the page's view lacks the list. runUntil conditions
     * can therefore poll it with ?: 0 instead of throwing while the screen is still loading.
     */
    private fun AppDriver.list(id: Int) = page()?.view?.findViewById<RecyclerView>(id)

    private fun openProgress(): AppDriver {
        // The bottom bar's adapter starts empty. Waiting for at least one item means the bar has
        // bound items before getChildAt(1) is read.
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(1))
        return app.runUntil { it.page() is FragmentMenuProgress }
    }

    @Test
    fun showsTheWidgetsAndSeeAllListsTheStatements() {
        // Waits for exactly two bound rows in the progress list, not just for the page to appear,
        // so the texts read next are complete.
        val app = openProgress().runUntil { (it.list(R.id.rv_progress)?.childCount ?: 0) == 2 }
        val shown = TestApp.texts(app.list(R.id.rv_progress)!!)
        assertTrue("$shown", listOf("Onboarding", "Spring sales", "Your statements", "Monthly files", "may-2026.pdf").all { it in shown })
        assertTrue("Not shown" !in shown)

        // The "see all" link is looked up anywhere inside the progress list, so it is found in
        // whichever row holds it.
        tap(app.list(R.id.rv_progress)!!.findViewById<View>(R.id.tv_see_all))
        // The statements page is recognised by its simple class name. The wait also requires both
        // file rows to be bound before they are read.
        app.runUntil { it.page()?.javaClass?.simpleName == "CommissionsStatementsFragment" && (it.list(R.id.rv_files)?.childCount ?: 0) == 2 }
        val files = (0 until 2).map { TestApp.texts(app.list(R.id.rv_files)!!.getChildAt(it)) }
        // Row order is checked as well as content: the May file comes first with its type, size
        // and date line, and the April file comes second.
        assertTrue("$files", "may-2026.pdf" in files[0] && "PDF • 20.0 KB • 2026-06-01" in files[0] && "april-2026.pdf" in files[1])
    }

    @Test
    fun aStatementDownloadsOnlyOnceStorageIsAllowed() {
        val app = openProgress().runUntil { (it.list(R.id.rv_progress)?.childCount ?: 0) == 2 }
        tap(app.list(R.id.rv_progress)!!.findViewById<View>(R.id.tv_see_all))
        app.runUntil { (it.list(R.id.rv_files)?.childCount ?: 0) == 2 }
        val page = app.page()!!
        // Kept as a lambda so the second file row's download button is looked up again on each
        // call, after swipeUntilShown has scrolled the page.
        val button = { app.list(R.id.rv_files)!!.getChildAt(1).findViewById<View>(R.id.btn_download) }
        val download = { swipeUntilShown(page.requireView(), button); tap(button()) }

        // The first tap happens before storage is granted. It must open no DownloadDialog and must
        // request exactly one permission, the external storage write.
        download()
        // Runs the work posted to the main looper so the dialog check below sees the result of the
        // tap.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.childFragmentManager.fragments.none { it is DownloadDialog })
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            shadowOf(app.current).lastRequestedPermission?.requestedPermissions?.single())
        // Taken off the started-activity queue so it cannot be mistaken later for an activity the
        // app opened.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity // the system's permission prompt

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the double-tap guard
        download()
        // After the grant, the same tap must now produce a DownloadDialog among the page's child
        // fragments.
        app.runUntil { page.childFragmentManager.fragments.any { it is DownloadDialog } }
        val dialog = page.childFragmentManager.fragments.single { it is DownloadDialog }
        // The dialog's "download_file_extra" argument must refer to the second row's file,
        // april-2026.pdf.
        assertTrue(dialog.requireArguments().get("download_file_extra").toString().contains("april-2026.pdf"))
    }

    @Test
    fun aServerErrorIsToldAndNoWidgetsShow() {
        // Removing the sidebar widgets entry from the store makes the app's widget request fail.
        // The screen must then show the "Not found." toast and an empty progress list.
        backend.store.remove("api/widgets?location=sidebar")
        val app = openProgress().runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, app.list(R.id.rv_progress)!!.childCount)
    }
}
