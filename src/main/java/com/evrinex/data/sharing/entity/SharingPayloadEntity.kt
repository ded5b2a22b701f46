/*
 * Request body naming the resource to share by id and type.
 */
package com.evrinex.data.sharing.entity

data class SharingPayloadEntity(
    val resourceId: Int?,
    val type: String?
)
