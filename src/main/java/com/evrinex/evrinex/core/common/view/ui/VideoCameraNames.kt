package com.evrinex.evrinex.core.common.view.ui

import com.otaliastudios.cameraview.CameraView
import java.io.File

/** CameraView.isTakingVideo under its short name. */
internal fun CameraView.G(): Boolean = isTakingVideo

/** CameraView.stopVideo under its short name. */
internal fun CameraView.M() = stopVideo()

/** CameraView.takeVideo(file) under its short name. */
internal fun CameraView.P(file: File) = takeVideo(file)

/** CameraView.takePicture under its short name. */
internal fun CameraView.R() = takePicture()
