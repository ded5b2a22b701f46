package stubs.backend

// Starts the app: the stand-in backend seeded from a file, then the launcher under Robolectric,
// following the screens it opens; prints the screen it reached.
//   mvn -q test -Dtest=StartApp -Dseed=stubs/backend/seed.json

import com.evrinex.evrinex.core.config.presentation.InitialActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        Backend.fromFile(System.getProperty("seed", "stubs/backend/seed.json")).pointAppHere().use { backend ->
            val driver = AppDriver.launch(InitialActivity::class.java).runUntil(5_000) { false }
            println("Requests: ${backend.requests}")
            println("Reached: ${driver.current.javaClass.name}")
        }
    }
}
