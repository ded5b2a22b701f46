package app.discussions.viewmodel

import androidx.lifecycle.ViewModel
import com.evrinex.core.discussions.interactor.GetDiscussionsByCommunityId

/**
 * View model of the discussions of one community.
 */
class CommunityDiscussionsViewModel(
    private val getDiscussionsByCommunityId: GetDiscussionsByCommunityId,
) : ViewModel()
