package ui

/**
 * title is the translated language name, value the locale code such as "en_US".
 */
data class LocaleOption(
    val title: String,
    val value: String,
    val checked: Boolean,
)
