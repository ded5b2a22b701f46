package app.util

/** The dp conversions of DrawableUtils under the name the view holders use. */
typealias DimensionUtil = DrawableUtils
