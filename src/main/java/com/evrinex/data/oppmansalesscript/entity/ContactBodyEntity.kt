/*
 * Request body carrying an optional contact value for generating a message.
 */
package com.evrinex.data.oppmansalesscript.entity

data class ContactBodyEntity(val contact: String? = null)
