/*
 * Binds the camera view on every call, without checking its current state first.
 */
package com.evrinex.torvefen.presentation.takephoto

import databinding.CameraBinding

private class CameraStartAction(private val binding: CameraBinding) : () -> Unit {
    override fun invoke() {
        binding.camera.bindCamera()
    }
}
