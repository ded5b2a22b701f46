package action

import com.evrinex.core.community.model.Community

/**
 * What the user did on a row of a community list.
 */
sealed class CommunityAction {
    data class Open(val item: Community) : CommunityAction()
    data class Join(val item: Community) : CommunityAction()
    data class Leave(val item: Community) : CommunityAction()

    /** The loader row at the end of the list was shown, so the next page can be requested. */
    object LoadMore : CommunityAction()
}
