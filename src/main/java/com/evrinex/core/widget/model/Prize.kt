/*
 * Prize details, made Serializable so they can be put into an Intent or a Bundle.
 */
package com.evrinex.core.widget.model

import java.io.Serializable

data class Prize(
    val prizeCode: String?,
    val prizeDesc: String?,
    val prizeComment: String?,
    val prizeImageUrl: String?
) : Serializable
