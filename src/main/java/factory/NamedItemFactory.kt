package factory

import org.koin.core.qualifier.StringQualifier

/**
 * Both functions build an identical StringQualifier from the name.
 */
fun createItem(name: String): StringQualifier = StringQualifier(name)

fun namedItemFactory(name: String): StringQualifier = StringQualifier(name)
