package comment

import androidx.lifecycle.ViewModel
import com.evrinex.core.comment.interactor.CommentInteractors
import com.evrinex.data.user.manager.PermissionsManager

/**
 * View model of a comments list, over the comment interactors and the user's permissions.
 */
class CommentViewModel(
    private val permissionsManager: PermissionsManager,
    private val commentInteractors: CommentInteractors,
) : ViewModel()
