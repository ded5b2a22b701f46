package communityaction

import com.evrinex.core.community.model.Community

/**
 * What the user did in the featured communities strip: opened a community, or reached its end,
 * which asks for the next page.
 */
sealed class CommunityAction {
    data class Open(val community: Community) : CommunityAction()
    object Dismiss : CommunityAction()
}
