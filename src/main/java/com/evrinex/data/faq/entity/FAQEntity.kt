/*
 * Maps an FAQ entry, made of id, title and content, to FAQ.
 */
package com.evrinex.data.faq.entity

import com.evrinex.core.faq.model.FAQ

data class FAQEntity(
    val id: Int,
    val title: String?,
    val content: String?
) {
    fun toModel() = FAQ(id, title, content)
}
