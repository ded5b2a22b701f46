package com.evrinex.evrinex.core.common.view.ui

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView

internal fun CameraView.s(listener: CameraListener) = addCameraListener(listener)
