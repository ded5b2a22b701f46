package com.evrinex.evrinex.core.common.view.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import databinding.VideoCameraBinding
import java.io.File

class VideoCameraScreen : BaseScreen() {
    private lateinit var binding: VideoCameraBinding
    private var playSoundsBeforeRecording = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VideoCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()

        if (!getPermissionHelper().hasStoragePermission()) {
            getPermissionHelper().requestStoragePermission()
        }
    }

    private fun setupListeners() {
        // 50 MiB
        binding.camera.setVideoMaxSize(52428800L)
        // The video is encoded at 500000 bits per second and the audio at 16000.
        binding.camera.setVideoBitRate(500000)
        binding.camera.setAudioBitRate(16000)
        // Binding to the activity lifecycle lets CameraView open and close the camera with it.
        binding.camera.setLifecycleOwner(this)
        binding.camera.addCameraListener(object : CameraListener() {
            override fun onVideoTaken(result: VideoResult) {
                // Any finished recording ends the screen at once, so only one video is returned
                // per launch.
                onVideoRecorded(this@VideoCameraScreen, result)
            }
        })
        binding.recordButton.setOnClickListener {
            onRecordClicked(this@VideoCameraScreen, it)
        }
        binding.captureButton.setOnClickListener { onCaptureClicked(binding, it) }
    }

    private fun returnResult(result: VideoResult) {
        val intent = Intent().apply {
            putExtra("camera_uri_extra", Uri.fromFile(result.file).toString())
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun toggleRecording() {
        // The current setting is read before the branch so the start branch can save it.
        val sound = binding.camera.playSounds

        // isTakingVideo chooses between starting and stopping, so each press flips the state.
        if (!binding.camera.isTakingVideo) {
            // The pre-recording sound setting is saved here and written back in the stop branch.
            playSoundsBeforeRecording = sound
            binding.camera.playSounds = false
            // The red tint marks recording and the white tint in the stop branch marks idle.
            binding.recordButton.setColorFilter(Color.RED)
            startRecording()
        } else {
            binding.camera.playSounds = playSoundsBeforeRecording
            binding.recordButton.setColorFilter(Color.WHITE)
            binding.camera.stopVideo()
        }
    }

    private fun startRecording() {
        val path = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .toString()
        // The name is the current time in milliseconds plus _video.mp4, inside the public DCIM
        // directory.
        val file = File(path, "${System.currentTimeMillis()}_video.mp4")
        binding.camera.takeVideo(file)
    }

    companion object {
        fun onVideoRecorded(videoCameraScreen: VideoCameraScreen, result: VideoResult) =
            videoCameraScreen.returnResult(result)

        private fun onRecordClicked(
            videoCameraScreen: VideoCameraScreen,
            it: View?
        ) = videoCameraScreen.toggleRecording()

        private fun onCaptureClicked(binding: VideoCameraBinding, it: View?) {
            // Capture is ignored whenever isTakingVideo is true, the same check toggleRecording
            // uses to choose its branch.
            if (!binding.camera.isTakingVideo) {
                binding.camera.takePicture()
            }
        }
    }

}
