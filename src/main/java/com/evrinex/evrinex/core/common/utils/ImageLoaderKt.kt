@file:JvmName("ImageLoaderKt")

package com.evrinex.evrinex.core.common.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.ApiServiceFactory
import com.evrinex.evrinex.RWApplication
import com.squareup.picasso.Picasso
import image.ImageLoadCallback
import thumbor.ImageLoader
import thumbor.ThumborUrl

/**
 * load image by params
 *
 * @param url image url
 * @param imageView target image view
 * @param width target image view width
 * @param height target image view height
 * @param centerCrop crop image
 */
fun loadImage(
    url: String?,
    imageView: ImageView,
    width: Int,
    height: Int,
    centerCrop: Boolean = true,
) {
    // Resized images are requested through the thumbor path under the API base URL.
    val builder =
        ImageLoader.create(ApiServiceFactory().getBaseUrl(RWApplication.appContext) + "thumbor/")
    // A resize URL needs both sizes positive; otherwise the original url is loaded directly.
    if (width > 0 && height > 0) {
        // Clears the old image first so a reused view shows nothing stale. With a null url the
        // view stays empty.
        imageView.setImageDrawable(null)
        url?.let {
            val loadedImageUrl = builder
                .buildImage(it)
                .resize(width, height)
                .fitIn(ThumborUrl.Mode.ADAPTIVE)
                .toUrl()
            val requestCreator = Picasso.get().load(loadedImageUrl)
            if (centerCrop) {
                // fit() waits until the view is measured and scales to its bounds.
                requestCreator.fit().centerCrop()
            }
            requestCreator.into(
                imageView,
                object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        imageView.background = null
                    }

                    // If the thumbor request fails, the original url is tried once, with no
                    // further callback.
                    override fun onError(e: Exception?) {
                        imageView.background = null
                        val requestCreator = Picasso.get().load(url)
                        if (centerCrop) {
                            requestCreator.fit().centerCrop()
                        }
                        requestCreator.into(imageView)
                    }
                },
            )
        }
    } else {
        val requestCreator = Picasso.get().load(url)
        if (centerCrop) {
            requestCreator.fit().centerCrop()
        }
        requestCreator.into(imageView)
    }
}

/**
 * load image by params
 *
 * @param url image url
 * @param imageView target image view
 * @param width target image view width
 * @param height target image view height
 * @param callback image load callback
 */
fun loadResizedImageWithCallback(
    url: String?,
    imageView: ImageView,
    width: Int,
    height: Int,
    callback: ImageLoadCallback,
) {
    val builder = ImageLoader.create(ApiServiceFactory().getBaseUrl(RWApplication.appContext) + "thumbor/")
    if (width > 0 && height > 0) {
        imageView.setImageDrawable(null)
        url?.let {
            builder.buildImage(it)
                .resize(width, height)
                .toUrl().let { loadedImageUrl ->
                    val requestCreator = Picasso.get().load(loadedImageUrl)
                    requestCreator.into(imageView, callback)
                }
        }
            ?: run {
                // Reached only for a null url, so the caller still gets a result.
                callback.onError(Exception())
            }
    } else {
        // Without sizes the original is always fitted and center-cropped.
        Picasso.get().load(url).fit().centerCrop().into(imageView, callback)
    }
}

/**
 * load image by params
 *
 * @param url image url
 * @param imageView target image view
 * @param width target image view width
 * @param height target image view height
 * @param placeholderDrawable placeholder image to display while the image is loading
 * @param callback image load callback
 */
fun loadResizedImageWithCallback(
    url: String?,
    imageView: ImageView,
    width: Int,
    height: Int,
    placeholderDrawable: Drawable,
    callback: ImageLoadCallback,
) {
    val builder = ImageLoader.create(ApiServiceFactory().getBaseUrl(RWApplication.appContext) + "thumbor/")
    if (width > 0 && height > 0) {
        imageView.setImageDrawable(null)
        // A null url loads nothing here and leaves the view cleared.
        url?.let {
            builder.buildImage(it)
                .resize(width, height)
                .toUrl().let { loadedImageUrl ->
                    val requestCreator = Picasso.get().load(loadedImageUrl)
                        .placeholder(placeholderDrawable)
                    requestCreator.into(imageView, callback)
                }
        }
    } else {
        // The placeholder shows until the original image loads.
        Picasso.get().load(url).placeholder(placeholderDrawable).fit().centerCrop()
            .into(imageView, callback)
    }
}
