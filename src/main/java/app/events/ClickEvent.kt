/*
 * Defines, as a sealed hierarchy, the clicks a screen can report, so a `when` can cover every
 * case; some cases carry the badge, user or community id.
 */
package app.events

import com.evrinex.core.badge.model.BadgeItem

sealed class ClickEvent {
    data class BadgeAwardedClick(val badgeItem: BadgeItem) : ClickEvent()
    data class UserAvatarClick(val avatar: String?, val fullName: String?, val id: Int) : ClickEvent()
    object AddClick : ClickEvent()
    object DeleteClick : ClickEvent()
    object BackClick : ClickEvent()
    object RetryClick : ClickEvent()
    object ShareClick : ClickEvent()
    object CloseClick : ClickEvent()
    data class HorizontalCommunityItemClick(val id: Int) : ClickEvent()
}
