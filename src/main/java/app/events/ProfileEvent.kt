/*
 * Defines the closed set of events that profile and edit-profile code can emit, each subclass
 * carrying only the payload its case needs. Because the class is sealed, a `when` over a
 * ProfileEvent can cover every case without an else branch. Idle is a single shared object with no
 * data.
 */
package app.events

import android.content.Intent
import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.common.model.error.ErrorResponse
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.model.Community
import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.profile.model.AvatarArgs

sealed class ProfileEvent {
    object Idle : ProfileEvent()

    /**
     * The error body defaults to null, so an Error can be raised from a message alone.
     */
    data class Error(val message: String, val error: ErrorResponse? = null) : ProfileEvent()

    data class ProfileDataReceived(val profile: Profile) : ProfileEvent()

    data class OwnFeed(val items: List<FeedItem>) : ProfileEvent()

    data class UserFeed(val items: List<FeedItem>) : ProfileEvent()

    data class UsersCommunities(val communities: List<Community>) : ProfileEvent()

    data class CustomAttributes(val attributes: List<CustomAttribute>) : ProfileEvent()

    data class GetOrCreateConversation(val conversation: Conversation) : ProfileEvent()

    data class GetMyProfile(val profile: Profile) : ProfileEvent()

    data class UpdateAvatar(val rwFile: RWFile) : ProfileEvent()

    /**
     * Pairs an Int result code with an Intent, the same shape as an Android activity result.
     */
    data class OpenAvatarScreen(val resultCode: Int, val data: Intent) : ProfileEvent()

    data class WidgetsReceived(val widgets: List<Widget>) : ProfileEvent()

    data class ProfileToAvatarDestination(val args: AvatarArgs) : ProfileEvent()

    /**
     * The profile is nullable, so a message and intent can be delivered even when no profile was
     * received.
     */
    data class ProfileDataReceivedMessage(
        val profile: Profile?,
        val message: String,
        val intent: Intent
    ) : ProfileEvent()

    // Items shown by the edit profile adapter
    data class UpdateEditProfileAdapter(val currentList: List<EditProfileItem>) : ProfileEvent()

    /**
     * Uses the same EditProfileItem list type as the adapter update above.
     */
    data class InvalidData(val items: List<EditProfileItem>) : ProfileEvent()

    /**
     * Carries the ExecutionResult.ApiError object as-is instead of a flattened message.
     */
    data class ViolationsError(val error: ExecutionResult.ApiError) : ProfileEvent()
}
