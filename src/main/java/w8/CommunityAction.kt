package w8

import com.evrinex.core.community.model.Community

/**
 * What the user did on a community row.
 */
sealed class CommunityAction {
    data class Click(val community: Community) : CommunityAction()
    data class Join(val community: Community) : CommunityAction()
    data class Leave(val community: Community) : CommunityAction()
}
