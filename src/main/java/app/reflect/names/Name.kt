package app.reflect.names

/**
 * The name of a declaration, as written in its source.
 */
data class Name(private val name: String) {
    fun asString(): String = name

    override fun toString(): String = name
}
