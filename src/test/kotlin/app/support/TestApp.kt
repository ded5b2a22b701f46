package app.support

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.evrinex.core.config.presentation.InitialActivity
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.google.gson.JsonParser
import com.senegence.android.senedots.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import stubs.backend.AppDriver

/** How the tests start the app against the backend stand-in. */
object TestApp {

    /** The example seed with the keys of src/test/resources/seeds/NAME.json laid over it, in order. */
    fun seed(vararg names: String): String {
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        names.forEach { name ->
            JsonParser.parseString(File("src/test/resources/seeds/$name.json").readText()).asJsonObject
                .entrySet().forEach { (key, value) -> seed.add(key, value) }
        }
        return seed.toString()
    }

    /** Signs in through the app's own DefaultSignIn, then runs the launcher until HomeScreen. */
    fun home(identity: String = "ana@example.org", password: String = "secret-1"): AppDriver {
        val signIn = GlobalContext.get().get<DefaultSignIn>()
        assertTrue(runBlocking { signIn.execute(Auth("password", identity, password)) }.isSuccess)
        return AppDriver.launch(InitialActivity::class.java).runUntilOn(HomeScreen::class.java)
    }

    /** Every text the view and its children show. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** The page the home shell's navigation host shows. */
fun AppDriver.page() = (current as FragmentActivity).supportFragmentManager
    .findFragmentById(R.id.evrinex_navigation_parent)?.childFragmentManager?.primaryNavigationFragment

/** The row of the list that shows the text. */
fun RecyclerView.itemShowing(text: String): View? =
    (0 until childCount).map { getChildAt(it) }.firstOrNull { text in TestApp.texts(it) }

/**
 * A finger's tap: down and up at the view's centre, sent through the window the view is shown in,
 * so a view that another covers or that measures nothing is not reached.
 */
fun tap(view: View) {
    assertTrue("${view.javaClass.simpleName} is not shown", view.isShown && view.width > 0 && view.height > 0)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger's tap, after scrolling as a user does until the middle of [view] is in sight. */
fun scrollAndTap(view: View) {
    view.requestRectangleOnScreen(Rect(view.width / 2 - 1, view.height / 2 - 1, view.width / 2 + 1, view.height / 2 + 1), true)
    tap(view)
}
