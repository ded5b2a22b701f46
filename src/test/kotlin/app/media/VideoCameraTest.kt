/*
 * Checks that the video camera screen opens, stays open and shows its record button, once the
 * camera, audio and storage permissions are granted in advance. Granting them up front keeps the
 * screen from stopping to request them, which would leave the test to answer by hand.
 */
package app.media

import android.Manifest
import android.view.View
import app.support.TestApp
import com.evrinex.evrinex.core.common.view.ui.VideoCameraScreen
import com.otaliastudios.cameraview.CameraView
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class VideoCameraTest {
    private val backend = Backend(TestApp.seed()).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /** Nothing in the app starts the screen yet; it is started by its manifest entry. */
    @Test
    fun theVideoCameraOpensWithItsRecordButton() {
        TestApp.home()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The condition never holds, so the screen runs for the whole 1_000 budget; a screen that
        // finishes itself during that time fails the next assertion.
        val app = AppDriver.launch(VideoCameraScreen::class.java).runUntil(1_000) { false }
        assertTrue(app.current is VideoCameraScreen && !app.current.isFinishing)
        // 52428800 is 50 × 1024 × 1024, the size limit set on the camera view.
        assertEquals(52428800L, app.current.findViewById<CameraView>(R.id.camera).videoMaxSize)
        assertEquals(View.VISIBLE, app.current.findViewById<View>(R.id.record_button).visibility)
    }
}
