/*
 * Loads a thumbnail into this image view through app.util2's loadThumbnail and the given loader.
 */
package util

import android.widget.ImageView
import app.image.ImageLoader
import app.util2.loadThumbnail as loadThumbnailWith

fun ImageView.loadThumbnail(url: String?, thumbor: ImageLoader) = loadThumbnailWith(url, thumbor)
