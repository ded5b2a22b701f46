/*
 * Maps a language entry, its code and two optional names, to Language.
 */
package com.evrinex.data.language.entity

import com.evrinex.core.translate.model.Language

data class LanguageEntity(
    val langCode: String,
    val nativeValue: String?,
    val langValue: String?
) {
    fun toModel() = Language(langCode, nativeValue, langValue)
}
