/*
 * Loads remote and local images into ImageViews through the shared Picasso instance. loadThumbnail
 * rewrites the URL through the Thumbor builder when the view's layout size is fixed. loadImage
 * then tries that URL and, on failure, retries once with the fallback. A success on either attempt
 * clears the view background and calls the optional callback.
 */
package app.util2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File
import imaging.ImageLoader
import thumbor.ThumborUrl

/**
 * Always fits the image to the target's size and sets the error drawable when one is given. With
 * centerCrop, the image fills the bounds and the overflow is cropped.
 */
private fun buildRequest(
    url: String?,
    errorDrawable: Drawable?,
    centerCrop: Boolean
): com.squareup.picasso.RequestCreator {
    return Picasso.get()
        .load(url)
        .apply { errorDrawable?.let { error(it) } }
        .run {
            fit()
            if (centerCrop) {
                centerCrop()
            } else {
                this
            }
        }
}

/**
 * The resize uses the view's current width and height, so the view must already be laid out.
 * onlyScaleDown keeps smaller images from being enlarged.
 */
internal fun ImageView.loadFileInto(file: File) {
    return Picasso.get().load(file)
        .resize(width, height)
        .run {
            centerCrop()
            onlyScaleDown()
            into(this@loadFileInto)
        }
}

internal fun ImageView.loadImage(
    imageUrl: String,
    fallbackUrl: String?,
    errorDrawable: Drawable?,
    centerCrop: Boolean,
    onSuccess: (() -> Unit)?
) {
    buildRequest(imageUrl, errorDrawable, centerCrop).into(
        this,
        object : Callback {
            override fun onSuccess() {
                // The background is cleared only once an image has arrived, so any placeholder
                // background stays until then.
                background = null
                onSuccess?.invoke()
            }

            // Without a fallback URL, the first failure ends the load.
            override fun onError(e: Exception) {
                fallbackUrl?.also {
                    buildRequest(fallbackUrl, errorDrawable, centerCrop).into(
                        this@loadImage,
                        object : Callback {
                            override fun onSuccess() {
                                background = null
                                onSuccess?.invoke()
                            }

                            // A failed fallback is ignored, and the error drawable, if any, is
                            // what stays shown.
                            override fun onError(e: Exception) {}
                        })
                }
            }
        })
}

internal fun ImageView.loadThumbnail(
    url: String?,
    thumbor: ImageLoader,
    errorDrawable: Drawable? = null,
    centerCrop: Boolean = true,
    onSuccess: (() -> Unit)? = null,
) {
    // These are layout params, not measured sizes. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
    // negative and skip Thumbor, while 200 by 120 requests an adaptive 200x120 fit-in.
    val height = layoutParams.height
    val width = layoutParams.width
    // A null or blank URL returns without touching the view, so its previous image stays.
    if (url.isNullOrBlank()) return

    // Thumbor resizing is only used when the view has a fixed size
    val fullThumborUrl = thumbor
        .takeIf { width > 0 && height > 0 }
        ?.buildImage(url)
        ?.resize(width, height)
        ?.fitIn(ThumborUrl.Mode.ADAPTIVE)
        ?.toUrl()
        ?: url

    // The untouched url is the fallback, so a failed Thumbor request retries the original. When no
    // resizing applied, both attempts use the same URL.
    loadImage(fullThumborUrl, fallbackUrl = url, errorDrawable, centerCrop, onSuccess)
}

/**
 * A null color clears the tint. Otherwise, a single-color list tints every state.
 */
internal fun ImageView.setTint(@ColorInt tintColor: Int?) {
    ImageViewCompat.setImageTintList(this, tintColor
        ?.let(ColorStateList::valueOf))
}
