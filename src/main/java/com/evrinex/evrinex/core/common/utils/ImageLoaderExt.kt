@file:JvmName("ImageLoaderExtKt")

package com.evrinex.evrinex.core.common.utils

import android.widget.ImageView

/**
 * Loads the receiver url into the image view, as loadImage(url, imageView, width, height) does.
 */
fun String?.loadImage(
    imageView: ImageView,
    imageWidth: Int,
    imageHeight: Int,
    centerCrop: Boolean = true,
) = loadImage(this, imageView, imageWidth, imageHeight, centerCrop)
