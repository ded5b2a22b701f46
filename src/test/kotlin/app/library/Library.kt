package app.library

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.FragmentDigitalLibrary
import com.senegence.android.senedots.R
import stubs.backend.AppDriver

/** How the library tests reach the library through the home shell and find what it shows. */
object Library {

    /** Signs in and opens the library from the bottom bar, then waits for its first page. */
    fun open(): AppDriver {
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 2 }
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(2))
        return app.runUntil { it.page() is FragmentDigitalLibrary && it.list()?.rows()?.isNotEmpty() == true }
    }

    fun AppDriver.page() = (current as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.evrinex_navigation_parent)?.childFragmentManager?.primaryNavigationFragment

    fun AppDriver.list(): RecyclerView? =
        page()?.view?.findViewById(R.id.digital_item_list) ?: current.findViewById(R.id.digital_item_list)

    /** The title of each row, in order. */
    fun RecyclerView.rows(): List<String> = (0 until childCount).map { TestApp.texts(getChildAt(it)).first() }

    fun RecyclerView.row(title: String): View = (0 until childCount).map { getChildAt(it) }
        .first { TestApp.texts(it).firstOrNull() == title }

    /** The shown fragment of type [T] in the screen on top, in any fragment manager below it. */
    inline fun <reified T : Fragment> AppDriver.shown(): T? =
        all((current as FragmentActivity).supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded && it.view != null }

    fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}

/** Taps what shows [text] under this view, as a finger would: at the nearest view that takes a click. */
fun View.tap(text: String) {
    var view: View? = withText(text) ?: error("No \"$text\" in ${app.support.TestApp.texts(this)}")
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    app.support.tap(view!!)
}

fun View.withText(text: String): View? = when {
    this is android.widget.TextView && this.text.toString() == text && isShown -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
