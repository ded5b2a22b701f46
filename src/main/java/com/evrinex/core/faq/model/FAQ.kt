/*
 * An FAQ entry; being Serializable, it can be stored as a Bundle or Intent extra.
 */
package com.evrinex.core.faq.model

import java.io.Serializable

data class FAQ(
    val id: Int,
    val title: String?,
    val content: String?
) : Serializable
