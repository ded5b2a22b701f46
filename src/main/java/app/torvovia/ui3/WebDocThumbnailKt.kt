/*
 * Loads the thumbnail for this string into coverView, passing resources on to FolderCoverImages.
 */
package app.torvovia.ui3

import android.graphics.drawable.Drawable
import android.widget.ImageView

fun String.loadWebDocThumbnail(coverView: ImageView, resources: HashMap<String, Drawable>) =
    FolderCoverImages.loadWebDocThumbnail(this, coverView, resources)
