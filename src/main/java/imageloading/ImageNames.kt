/*
 * Short name in this package for image.ImageLoadCallback, the Picasso callback.
 */
package imageloading

typealias ImageLoadCallback = image.ImageLoadCallback
