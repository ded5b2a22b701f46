package chat

import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.data.user.manager.UserDataManager

/**
 * The chat's view of the signed-in user and of what that user may do; one instance is shared
 * by the app.
 */
class ChatRepository2(
    private val userDataManager: UserDataManager,
    private val permissionsManager: PermissionsManager,
)
