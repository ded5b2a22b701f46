/*
 * Makes app.image.ImageLoader usable from app.imageloader through a type alias.
 */
package app.imageloader

typealias ImageLoader = app.image.ImageLoader
