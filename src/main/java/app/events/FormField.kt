/*
 * Describes a form input by its name, value, required flag and error, given as text or as a
 * resource id.
 */
package app.events

interface FormField {
    val name: String
    val error: String?
    val value: Any?
    val isRequired: Boolean
    val errorResId: Int?
}
