/*
 * Tests how a session ends. Choosing "Log out" in the More menu must open sign-in and leave no
 * current user. A server that drops every token must send the user to sign-in after home has
 * opened. Opening HomeScreen with nobody signed in must lead to sign-in.
 */
package app.access

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.itemShowing
import app.support.page
import app.support.tap
import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.config.presentation.InitialActivity
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.navigation.sidebar.FragmentMenuMore
import com.senegence.android.senedots.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    private val backend = Backend(TestApp.seed("more")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    @Test
    fun logOutInTheMoreMenuEndsTheSessionAndOpensSignIn() {
        // Waits until the bottom bar has items before tapping one of them.
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        // Child 4 is the tab the next wait expects to show FragmentMenuMore.
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(4))
        app.runUntil { it.page() is FragmentMenuMore && it.page()!!.view?.findViewById<RecyclerView>(R.id.menu_list)?.itemShowing("Log out") != null }

        tap(app.page()!!.requireView().findViewById<RecyclerView>(R.id.menu_list).itemShowing("Log out")!!)
        app.runUntilOn(AccessAppActivity::class.java)
        assertTrue(app.current is AccessAppActivity)
        assertNull(GlobalContext.get().get<UserDataManager>().getCurrentUser())
    }

    @Test
    fun aSessionTheServerNoLongerAcceptsEndsOnSignIn() {
        // Signs in through the DefaultSignIn use case, without the form, so a session exists
        // before the app launches.
        val signIn = GlobalContext.get().get<DefaultSignIn>()
        assertTrue(runBlocking { signIn.execute(Auth("password", "ana@example.org", "secret-1")) }.isSuccess)
        // Emptying the store's tokens object makes the server reject the token the app has just
        // saved.
        backend.store.getAsJsonObject("tokens").entrySet().clear()

        // The app first reaches HomeScreen from the stored session and only later lands on
        // sign-in, so the test waits for the two screens in turn.
        val app = AppDriver.launch(InitialActivity::class.java).runUntilOn(HomeScreen::class.java)
        assertTrue(app.current is HomeScreen)
        app.runUntilOn(AccessAppActivity::class.java)
        assertTrue(app.current is AccessAppActivity)
    }

    @Test
    fun homeWithoutASignedInUserOpensSignIn() {
        // Launching HomeScreen directly skips InitialActivity, so HomeScreen itself must send the
        // user to sign-in.
        val app = AppDriver.launch(HomeScreen::class.java).runUntilOn(AccessAppActivity::class.java)
        assertTrue(app.current is AccessAppActivity)
    }
}
