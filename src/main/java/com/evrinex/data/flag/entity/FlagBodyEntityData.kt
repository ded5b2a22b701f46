/*
 * Flag request body: the chosen reason and an optional comment.
 */
package com.evrinex.data.flag.entity

data class FlagBodyEntity(
    val reason: String?,
    val comment: String?,
)
