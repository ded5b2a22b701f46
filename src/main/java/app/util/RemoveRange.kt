package app.util

/**
 * A copy of the list without the items at the positions of range.
 */
fun <T> List<T>.removeRange(range: IntRange): List<T> = filterIndexed { index, _ -> index !in range }
