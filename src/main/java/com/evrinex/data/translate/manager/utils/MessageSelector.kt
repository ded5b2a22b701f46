package com.evrinex.data.translate.manager.utils

/**
 * Picks the form of a translated message that fits a quantity. The forms are separated by "|".
 * A form may start with the quantities it is for: a set such as "{0}" or "{2,3}", or a range such
 * as "[2,Inf[" or "]1,19]", where a bracket facing the number includes it. The other forms are
 * taken by position with the plural rule of the locale: "one file|%n% files" gives "one file" for
 * 1 in English. A form may also start with a label, "one: a file", which is dropped.
 */
object MessageSelector {

    private val formSeparator = Regex("(?<!\\|)\\|(?!\\|)")

    private val interval = Regex(
        "^(\\{\\s*-?\\d+(?:\\.\\d+)?(?:\\s*,\\s*-?\\d+(?:\\.\\d+)?)*\\s*}" +
            "|[\\[\\]]\\s*(?:-Inf|-?\\d+(?:\\.\\d+)?)\\s*,\\s*(?:\\+?Inf|-?\\d+(?:\\.\\d+)?)\\s*[\\[\\]])" +
            "\\s*(.*)$",
        RegexOption.DOT_MATCHES_ALL
    )

    private val label = Regex("^\\w+:\\s*(.*)$", RegexOption.DOT_MATCHES_ALL)

    /**
     * Returns null when no form fits the quantity. A message with a single form always fits.
     */
    @JvmStatic
    fun choose(message: String, number: Int, locale: String): String? {
        val parts = message.split(formSeparator)
        val positional = mutableListOf<String>()
        for (part in parts) {
            val form = part.trim()
            val explicit = interval.find(form)
            if (explicit != null) {
                if (contains(explicit.groupValues[1], number)) return explicit.groupValues[2]
            } else {
                positional += label.find(form)?.groupValues?.get(1) ?: form
            }
        }
        return positional.getOrNull(pluralIndex(number, locale))
            ?: positional.singleOrNull()?.takeIf { parts.size == 1 }
    }

    private fun contains(interval: String, number: Int): Boolean {
        val value = number.toDouble()
        if (interval.startsWith("{")) {
            return interval.trim('{', '}').split(",").any { it.trim().toDouble() == value }
        }
        val (left, right) = interval.substring(1, interval.length - 1).split(",").map { it.trim() }
        val from = if (left == "-Inf") Double.NEGATIVE_INFINITY else left.toDouble()
        val to = if (right.endsWith("Inf")) Double.POSITIVE_INFINITY else right.toDouble()
        val fromOk = if (interval.first() == '[') value >= from else value > from
        val toOk = if (interval.last() == ']') value <= to else value < to
        return fromOk && toOk
    }

    /**
     * Position of the plural form for [number] in the forms of [locale], by the CLDR rules.
     */
    private fun pluralIndex(number: Int, locale: String): Int {
        val n = Math.abs(number)
        val code = locale.replace('-', '_')
        if (code.equals("pt_BR", ignoreCase = true)) return if (n == 0 || n == 1) 0 else 1
        return when (code.substringBefore('_').lowercase()) {
            "az", "bo", "dz", "id", "ja", "jv", "ka", "km", "kn", "ko", "ms", "th", "tr", "vi",
            "zh" -> 0

            "af", "bn", "bg", "ca", "da", "de", "el", "en", "eo", "es", "et", "eu", "fa", "fi",
            "fo", "fur", "fy", "gl", "gu", "ha", "he", "hu", "is", "it", "ku", "lb", "ml", "mn",
            "mr", "nah", "nb", "ne", "nl", "nn", "no", "oc", "om", "or", "pa", "pap", "ps", "pt",
            "so", "sq", "sv", "sw", "ta", "te", "tk", "ur", "zu" -> if (n == 1) 0 else 1

            "am", "bh", "fil", "fr", "gun", "hi", "hy", "ln", "mg", "nso", "ti", "wa" ->
                if (n == 0 || n == 1) 0 else 1

            "be", "bs", "hr", "ru", "sh", "sr", "uk" -> when {
                n % 10 == 1 && n % 100 != 11 -> 0
                n % 10 in 2..4 && (n % 100 < 10 || n % 100 >= 20) -> 1
                else -> 2
            }

            "cs", "sk" -> if (n == 1) 0 else if (n in 2..4) 1 else 2
            "ga" -> if (n == 1) 0 else if (n == 2) 1 else 2
            "lt" -> when {
                n % 10 == 1 && n % 100 != 11 -> 0
                n % 10 >= 2 && (n % 100 < 10 || n % 100 >= 20) -> 1
                else -> 2
            }

            "sl" -> when (n % 100) {
                1 -> 0
                2 -> 1
                3, 4 -> 2
                else -> 3
            }

            "mk" -> if (n % 10 == 1) 0 else 1
            "mt" -> when {
                n == 1 -> 0
                n == 0 || n % 100 in 2..10 -> 1
                n % 100 in 11..19 -> 2
                else -> 3
            }

            "lv" -> if (n == 0) 0 else if (n % 10 == 1 && n % 100 != 11) 1 else 2
            "pl" -> when {
                n == 1 -> 0
                n % 10 in 2..4 && (n % 100 < 12 || n % 100 > 14) -> 1
                else -> 2
            }

            "cy" -> when (n) {
                1 -> 0
                2 -> 1
                8, 11 -> 2
                else -> 3
            }

            "ro" -> if (n == 1) 0 else if (n == 0 || n % 100 in 1..19) 1 else 2
            "ar" -> when {
                n == 0 -> 0
                n == 1 -> 1
                n == 2 -> 2
                n % 100 in 3..10 -> 3
                n % 100 in 11..99 -> 4
                else -> 5
            }

            else -> 0
        }
    }
}
