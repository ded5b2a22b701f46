/*
 * Renders the profile header row: cover and avatar images, a shimmer placeholder, and the controls
 * that start replacing either image. bindHeader picks one of two modes by whether the item carries
 * a profile. Without one, it shows the shimmer and loads the current user's images. With one, it
 * loads the profile's images, adds a level-colored avatar border and shows permission-gated edit
 * controls. loadImage(Uri, ImageType) later shows a newly chosen picture with Picasso, hideShimmer
 * ends the loading state, and taps report a MediaSelectorEvent through onEvent.
 */
package app.editprofile

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.MainHeaderBinding
import app.events.ProfileField
import app.events.ScreenEvent
import app.util.DimensionUtil
import app.util.dp
import app.util.makeSolid
import app.util.makeStroke
import app.util.withAlpha
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import com.squareup.picasso.Picasso

class ProfileHeaderHolder(
    itemView: View,
    private val onEvent: (ScreenEvent) -> Unit
) : BaseProfileViewHolder(itemView) {

    private val binding = MainHeaderBinding.bind(itemView)

    // Configured secondary brand color, falling back to the bundled resource
    private val secondaryColor by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    enum class ImageType {AVATAR, COVER }

    fun bindHeader(item: ProfileField.Header) {
        uniqueId = item.uniqueId
        // The update-cover button's background drawable is restyled on every bind, with a white
        // 2-unit stroke and a white fill.
        binding.defaultViewHeader.updateCoverButton.background.makeStroke(strokeSize = 2, color = Color.WHITE)
        binding.defaultViewHeader.updateCoverButton.background.makeSolid(Color.WHITE)

        // No profile means the header is still loading, so the shimmer shows and the real header
        // is hidden.
        val isHeaderEdit = item.profile == null

        binding.shimmerViewHeader.isVisible = isHeaderEdit
        binding.defaultViewHeader.rootView.isVisible = !isHeaderEdit

        if (isHeaderEdit) {
            val user = userDataManager.getCurrentUser()
            // The cover is requested at dp(276) * 2 by dp(276), a 2:1 target, and the avatar at 96
            // by 96 dp.
            loadImage(
                user?.cover,
                binding.defaultViewHeader.userCover,
                dp(276) * 2,
                dp(276)
            )
            loadImage(
                user?.avatar,
                binding.defaultViewHeader.userAvatar,
                dp(96), dp(96)
            )
        } else
        item.profile?.let { profile ->
            loadImage(
                profile.cover,
                binding.defaultViewHeader.userCover,
                dp(276) * 2,
                dp(276)
            )
            loadImage(
                profile.avatar,
                binding.defaultViewHeader.userAvatar,
                dp(96), dp(96)
            )
            // Only a present level adds the 3-unit avatar border; Color.parseColor throws if the
            // level color is not a parsable color string.
            profile.level?.let {
                val color = Color.parseColor(it.color)
                binding.defaultViewHeader.userAvatar.borderWidth = DimensionUtil.dp(3)
                binding.defaultViewHeader.userAvatar.setBorderColor(color)
            }

            // Either general profile management or the specific avatar or cover permission is
            // enough; the click handlers repeat the same checks.
            val avatarUpdatePermitted = permissionsManager.canManageProfile() || permissionsManager.canUpdateAvatar()
            val coverUpdatePermitted = permissionsManager.canManageProfile() || permissionsManager.canUpdateCover()
            binding.defaultViewHeader.avatarIcon.isVisible = avatarUpdatePermitted
            binding.defaultViewHeader.userAvatar.setColorFilter(ContextCompat.getColor(itemView.context, R.color.black_opacity_40))
            binding.defaultViewHeader.updateCoverButton.isVisible = coverUpdatePermitted
            binding.defaultViewHeader.updateCoverButtonLabel.setTranslatedText(R.string.button_update_cover, -1)
        }
        // These steps run in both modes: the cover is dimmed with black at 0.4 alpha, the icon is
        // tinted white, and the click listeners are attached even while loading.
        val iconColor = Color.WHITE
        val primaryColorOpacity = Color.BLACK.withAlpha(0.4F)
        binding.defaultViewHeader.userCover.setColorFilter(primaryColorOpacity)
        binding.defaultViewHeader.avatarIcon.setColorFilter(iconColor)
        binding.defaultViewHeader.userAvatarRoot.setOnClickListener(::onAvatarClick)
        binding.defaultViewHeader.updateCoverButton.setOnClickListener(::onCoverClick)
    }

    fun hideShimmer() {
        binding.shimmerViewHeader.isVisible = false
    }

    /**
     * Shows a Uri in the avatar or cover view. fit() waits for the view's measured size, and
     * centerCrop fills it and crops the overflow.
     */
    fun loadImage(uri: Uri, type: ImageType) {
        val imageView = when(type) {
            ImageType.AVATAR -> {
                binding.defaultViewHeader.userAvatar
            }
            ImageType.COVER -> {
                binding.defaultViewHeader.userCover
            }
        }
        Picasso.get()
            .load(uri)
            .centerCrop()
            .fit()
            .into(imageView)
    }

    /**
     * Permission is checked again at tap time because the listener is set even when the edit icon
     * is hidden; without rights the tap does nothing.
     */
    private fun onAvatarClick(v: View) {
        if (permissionsManager.canManageProfile() || permissionsManager.canUpdateAvatar())
        onEvent(ScreenEvent.MediaSelectorEvent(111))
    }

    /**
     * Same gate as the avatar, but it uses the cover permission and its own MediaSelectorEvent
     * code.
     */
    private fun onCoverClick(v: View) {
        if (permissionsManager.canManageProfile() || permissionsManager.canUpdateCover())
            onEvent(ScreenEvent.MediaSelectorEvent(222))
    }

}
