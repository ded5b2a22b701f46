/*
 * Lets this package refer to the mapper's TranslationsHolder by its short name.
 */
package translation

typealias TranslationsHolder = app.mapper.TranslationsHolder
