/*
 * Lets app.badge code use badge.model.BadgeDetailsItem under the name BadgeDetails.
 */
package app.badge

typealias BadgeDetails = badge.model.BadgeDetailsItem
