/*
 * Response holding generated message text and an optional link, both nullable.
 */
package com.evrinex.data.oppmansalesscript.entity

data class MessageEntity(
    val message: String? = null,
    val link: String? = null
)
