/*
 * Checks and requests the camera, audio and storage runtime permissions on behalf of a fragment.
 * The checks read the fragment's activity, while the requests go through the fragment, so results
 * are delivered to that fragment's permission callback under the request codes 6, 5 or 4.
 */
package app.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class FragmentPermissions(private val fragment: Fragment) {
    /**
     * Returns false whenever the fragment is detached or its activity is not an AppCompatActivity,
     * even on old platforms.
     */
    private fun hasRecordAudioPermission(): Boolean =
        (fragment.activity as? AppCompatActivity)?.run {
            // Below Android M, permissions are granted at install time, so the check
            // short-circuits to true.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
        } ?: false

    fun hasCameraPermission(): Boolean =
        (fragment.activity as? AppCompatActivity)?.run {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
        } ?: false

    fun hasCameraAndStoragePermission() =
        hasCameraPermission() && hasStoragePermission()

    /**
     * Asks for both permissions together; the system shows dialogs only for those not yet granted.
     */
    fun requestCameraAndStoragePermissions() =
        fragment.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            6
        )

    fun hasStoragePermission(): Boolean {
        return (fragment.activity as? AppCompatActivity)?.run {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    fun requestCameraAudioStoragePermissions() =
        fragment.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            5
        )

    fun requestStoragePermission() =
        fragment.requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            4
        )

    /**
     * Unlike hasCameraAndStoragePermission, this also requires audio, through the private check
     * that has no matching single request.
     */
    fun hasAllPermissions(): Boolean =
        hasCameraPermission() && hasRecordAudioPermission() && hasStoragePermission()
}
