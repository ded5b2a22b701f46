/*
 * Lets code use the name BadgeAnalyticsViewModel for BadgeDetailsViewModel, one type.
 */
package badge.viewmodel

typealias BadgeAnalyticsViewModel = BadgeDetailsViewModel
