/*
 * String extension form of formatPlural, filling the count placeholders with count.
 */
package extensions

import formatting.formatPlural

fun String.formatWithCount(count: Int): String = formatPlural(this, count)
