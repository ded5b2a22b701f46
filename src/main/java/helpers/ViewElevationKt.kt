/*
 * Sets elevation through ViewCompat rather than the View method directly.
 */
package helpers

import android.view.View
import androidx.core.view.ViewCompat

fun View.setElevationCompat(elevation: Float) {
    ViewCompat.setElevation(this, elevation)
}
