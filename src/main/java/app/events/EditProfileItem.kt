/*
 * Lets code refer to ProfileField by the name EditProfileItem.
 */
package app.events

typealias EditProfileItem = ProfileField
