package app.util

/**
 * Function form of [Number.formatWithSpaces].
 */
fun formatWithSpaces(number: Number): String = number.formatWithSpaces()
