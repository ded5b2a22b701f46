/*
 * A gallery is a non-null list of files, each holding only a nullable URL.
 */
package com.evrinex.core.widget.model

data class Gallery(val items: List<GalleryFile>)

data class GalleryFile(val url: String?)
