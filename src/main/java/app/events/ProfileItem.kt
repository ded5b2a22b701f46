/*
 * Describes the rows of a profile screen, every one identified by a uuid string. Most rows hold a
 * nullable payload that defaults to null, so a row can be created before its data arrives.
 */
package app.events

import com.evrinex.core.community.model.Community
import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.widget.model.Widget

sealed interface ProfileItem {
    val uuid: String

    /**
     * myUserId defaults to 0 when not supplied.
     */
    data class HeaderProfileItem(override val uuid: String, val profile: Profile? = null, val myUserId: Int = 0) :
        ProfileItem

    data class AttributesProfileItem(override val uuid: String, val attributes: List<CustomAttribute>? = null) :
        ProfileItem

    data class WidgetsProfileItem(override val uuid: String, val widgets: List<Widget>? = null) : ProfileItem

    data class CommunityProfileItem(override val uuid: String, val communities: List<Community>? = null) : ProfileItem

    /**
     * Has no defaults, so every field must be passed, though feeds and profile may still be null.
     */
    data class UserFeedProfileItem(
        override val uuid: String,
        val feeds: List<FeedItem>?,
        val myUserId: Int,
        val currentUserId: Int,
        val profile: Profile?
    ) : ProfileItem

    /**
     * Carries nothing but its uuid.
     */
    data class NotActivateProfileItem(override val uuid: String) : ProfileItem
}
