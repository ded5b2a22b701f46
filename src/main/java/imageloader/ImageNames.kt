/*
 * Lets this package name image.ImageLoadCallback by its short name.
 */
package imageloader

typealias ImageLoadCallback = image.ImageLoadCallback
