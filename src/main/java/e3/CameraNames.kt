package e3

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult

/** CameraListener under its short name; l receives each finished video. */
abstract class a_2 : CameraListener() {
    abstract fun l(result: VideoResult)

    override fun onVideoTaken(result: VideoResult) = l(result)
}
