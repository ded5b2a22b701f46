/*
 * Short name in this package for the app.image.ImageLoader type.
 */
package imaging

typealias ImageLoader = app.image.ImageLoader
