/*
 * Exposes the app mapper's TranslationsHolder under the mapper package as well.
 */
package mapper

typealias TranslationsHolder = app.mapper.TranslationsHolder
