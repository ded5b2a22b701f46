/*
 * Lets this package refer to app.image.ImageLoader by its short name.
 */
package images

typealias ImageLoader = app.image.ImageLoader
