/*
 * Binds one user search result, showing the name and avatar, and reports the user id on tap only
 * when PermissionsManager allows reading other profiles.
 */
package bb

import android.view.View
import app.binding.SearchUserItemBinding
import app.util.setClickListener as setSafeClickListener
import com.evrinex.core.user.model.User
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import org.koin.core.component.inject

class UserViewHolder(
    itemView: View,
    private val onUserClick: (Int) -> Unit
) : BaseViewHolder(itemView) {
    private val permissionsManager: PermissionsManager by inject()
    private val binding: SearchUserItemBinding = SearchUserItemBinding.bind(itemView)

    fun bindUser(user: User) {
        binding.userName.text = user.fullName
        user.avatar.loadImage(
            binding.userAvatar,
            binding.userAvatar.layoutParams.width,
            binding.userAvatar.layoutParams.height
        )

        // setClickListener is imported under the alias setSafeClickListener, so this call goes to
        // app.util, not to View.setOnClickListener.
        binding.root.setSafeClickListener {
            // Permission is checked at tap time, not at bind time. When it is denied, the tap has
            // no effect.
            if (permissionsManager.canReadOtherProfile()) {
                onUserClick(user.id)
            }
        }
    }

}
