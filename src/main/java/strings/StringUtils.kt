package strings

/**
 * Text checks shared by the screens.
 */
object StringUtils {

    /**
     * True for null or a zero-length text.
     */
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
