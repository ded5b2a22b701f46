package factory

/**
 * Both functions build an identical NamedQualifier from the name.
 */
fun createItem(name: String): NamedQualifier = NamedQualifier(name)

fun namedItemFactory(name: String): NamedQualifier = NamedQualifier(name)
