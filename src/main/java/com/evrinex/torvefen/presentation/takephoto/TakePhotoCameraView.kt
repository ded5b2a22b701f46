package com.evrinex.torvefen.presentation.takephoto

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.otaliastudios.cameraview.CameraView

/**
 * The camera preview of the take-photo screen, on top of the library camera view.
 */
class TakePhotoCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CameraView(context, attrs) {

    val isCameraStarted: Boolean
        get() = isOpened

    fun startCamera() = open()

    /**
     * Ties the camera to the lifecycle of the screen holding this view, which opens and closes it.
     */
    fun bindCamera() = setLifecycleOwner(findViewTreeLifecycleOwner())
}
