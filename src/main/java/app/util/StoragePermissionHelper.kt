/*
 * Checks and requests the storage write permission directly through an activity. The request
 * result arrives in that activity's permission callback under request code 4.
 */
package app.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class StoragePermissionHelper(private val activity: AppCompatActivity) {
    
    fun hasStoragePermission(): Boolean {
        // Below Android M, permissions are granted at install time, so this returns true without
        // asking the system.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            4
        )
    }
}
