/*
 * Helpers taking a nullable drawable and forwarding to DrawableUtils: stroke, tint, and a rounded
 * background that is DrawableUtils' fill-and-stroke call.
 */
package util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.util.DrawableUtils

fun Drawable?.setStroke(@ColorInt borderColor: Int, borderThickness: Int) = DrawableUtils.setStroke(this, borderColor, borderThickness)

/**
 * The extension setStroke compiles to a static with the same parameters, so this plain form needs
 * another JVM name.
 */
@JvmName("setStrokeOf")
fun setStroke(drawable: Drawable?, @ColorInt color: Int, width: Int) = DrawableUtils.setStroke(drawable, color, width)

fun applyTint(drawable: Drawable?, @ColorInt color: Int, width: Int) = DrawableUtils.applyTint(drawable, color, width)

fun Drawable?.setRoundedBackground(@ColorInt color: Int, width: Int) =
    DrawableUtils.setFillAndStroke(this, color, width)

@JvmName("setRoundedBackgroundOf")
fun setRoundedBackground(drawable: Drawable?, @ColorInt color: Int, width: Int) =
    DrawableUtils.setFillAndStroke(drawable, color, width)
