package app.social

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import com.senegence.android.senedots.R
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver

/** The page the home shell shows. */
fun AppDriver.page(): Fragment? = (current as FragmentActivity).supportFragmentManager
    .findFragmentById(R.id.evrinex_navigation_parent)?.childFragmentManager?.primaryNavigationFragment

/**
 * Signed in on the home shell, with the bottom bar's item [index] tapped once the home page has
 * settled; the toasts shown before are forgotten.
 */
fun openPage(index: Int): AppDriver {
    val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > index }
    app.runUntil(1500) { false }
    ShadowToast.reset()
    tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(index))
    return app
}

/** Signed in, then the details of discussion [id] opened by the intent Navigator.onDiscussionClick sends. */
fun openDiscussion(id: Int): AppDriver {
    val app = TestApp.home()
    app.runUntil(1500) { false }
    ShadowToast.reset()
    return app.start(android.content.Intent(app.current, com.evrinex.evrinex.core.discussion.view.ui.DiscussionDetailsActivity::class.java)
        .putExtra("discussion_id_extra", id))
}

/** The row of the list that shows [text]. */
fun RecyclerView.rowShowing(text: String): View? =
    (0 until childCount).map { getChildAt(it) }.firstOrNull { row -> TestApp.texts(row).any { text in it } }
