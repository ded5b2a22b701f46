package com.evrinex.core.translate.model

/**
 * A language the user can pick: nativeValue is its name in itself, langValue its name in the
 * current language. checked marks the selected one in a list.
 */
data class Language(
    val langCode: String,
    val nativeValue: String?,
    val langValue: String?,
    var checked: Boolean = false,
) {
    val isChecked: Boolean
        get() = checked
}
