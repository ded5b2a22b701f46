package stubs.backend

// Drives the app under Robolectric as a device would: starts an activity, lets its main looper and
// background work run, and opens each activity it starts in turn. Used by StartApp and the tests.

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class AppDriver {

    /** The activity on screen: the last one started. */
    lateinit var current: Activity
        private set
    private lateinit var controller: ActivityController<Activity>

    fun start(intent: Intent): AppDriver = apply {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(type, intent).setup()
        current = controller.get()
    }

    /** Recreates the activity on screen with its saved state, as a rotation does. */
    fun recreate(): AppDriver = apply { current = controller.recreate().get() }

    /**
     * Runs the app until [done] holds or [timeoutMs] passes, following started activities. The
     * main looper's clock moves on with the time that passes, so delayed work runs as on a device.
     */
    fun runUntil(timeoutMs: Long = 20_000, done: (AppDriver) -> Boolean): AppDriver = apply {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done(this) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) start(next) else Thread.sleep(STEP_MS)
        }
    }

    /** Runs the app until the screen on top is of type [screen]. */
    fun runUntilOn(screen: Class<*>, timeoutMs: Long = 20_000) = runUntil(timeoutMs) { screen.isInstance(it.current) }

    companion object {
        private const val STEP_MS = 20L

        fun launch(type: Class<out Activity>): AppDriver {
            installProviders()
            return AppDriver().start(Intent(RuntimeEnvironment.getApplication(), type))
        }

        /**
         * Creates the content providers the manifest declares, as a device does when the app's
         * process starts (Robolectric creates them only once a resolver asks for one).
         */
        private fun installProviders() {
            val app = RuntimeEnvironment.getApplication()
            @Suppress("DEPRECATION")
            val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            providers.orEmpty().forEach { info ->
                val client = app.contentResolver.acquireContentProviderClient(info.authority)
                @Suppress("UNCHECKED_CAST")
                if (client != null) client.close()
                else Robolectric.setupContentProvider(Class.forName(info.name) as Class<ContentProvider>, info.authority)
            }
        }
    }
}
