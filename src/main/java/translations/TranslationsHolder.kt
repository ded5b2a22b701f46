/*
 * Makes app.mapper.TranslationsHolder usable here under the same name.
 */
package translations

typealias TranslationsHolder = app.mapper.TranslationsHolder
