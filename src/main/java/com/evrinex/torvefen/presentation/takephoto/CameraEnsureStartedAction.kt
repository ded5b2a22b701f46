/*
 * Starts the bound camera view only when it reports that it has not started, so repeated calls
 * never start it twice.
 */
package com.evrinex.torvefen.presentation.takephoto

import databinding.CameraBinding

private class CameraEnsureStartedAction(private val binding: CameraBinding) : () -> Unit {
    override fun invoke() {
        if (!binding.camera.isCameraStarted) binding.camera.startCamera()
    }
}
