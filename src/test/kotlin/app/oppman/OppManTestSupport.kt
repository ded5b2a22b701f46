package app.oppman

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.backend.AppDriver

/** Every fragment of the activity on screen, nested ones included. */
internal fun AppDriver.fragments(): List<Fragment> {
    fun walk(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
    return walk((current as FragmentActivity).supportFragmentManager.fragments)
}

internal inline fun <reified T : Fragment> AppDriver.fragment(): T? = fragments().filterIsInstance<T>().lastOrNull { it.view != null }

/** The row of the list that shows [text]. */
internal fun RecyclerView.row(text: String): View? =
    (0 until childCount).map { getChildAt(it) }.firstOrNull { row -> TestApp.texts(row).any { text in it } }

internal fun RecyclerView.shown(): List<String> = TestApp.texts(this)

/** As runUntil, with the clock moving on so that lists lay out and animate their changes. */
internal fun AppDriver.runUntilShown(done: (AppDriver) -> Boolean): AppDriver = runUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    done(it)
}
