/*
 * Shows a profile's widget section in a list row. bindWidgets shows a shimmer while widgets is
 * null and attaches a newly built WidgetAdapter with the list, the host activity and, when
 * present, a fullscreen container. It also sets the divider from a permission check.
 */
package app.editprofile

import adapter.WidgetAdapter
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AchievementsBinding
import app.events.ProfileItem
import app.util.setShimmerVisible
import com.evrinex.data.user.manager.PermissionsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WidgetSectionHolder(
        private val activity: AppCompatActivity,
        itemView: View,
        private val fullscreenContainer: FrameLayout?
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = AchievementsBinding.bind(itemView)

    private val permissionsManager: PermissionsManager by inject()

    fun bindWidgets(item: ProfileItem.WidgetsProfileItem) {
        setLoading(item.widgets == null)

        binding.achievementsLayerHolder.run {
            layoutManager = LinearLayoutManager(itemView.context)

            isNestedScrollingEnabled = false

            adapter = WidgetAdapter().apply {
                item.widgets?.let { submitList(it) }

                // Without a container, the adapter's own fullscreenContainer is left unchanged.
                this@WidgetSectionHolder.fullscreenContainer?.let { fullscreenContainer = it }

                activity = this@WidgetSectionHolder.activity
            }
        }

        // The divider appears only for users who cannot read another user's widgets.
        binding.achievementsCommunitiesDivider.isVisible =
                !permissionsManager.canReadAnotherUserWidget()
    }


    /**
     * Loading hides the achievements layer and runs the shimmer, so the two are always shown in
     * opposite states.
     */
    fun setLoading(isLoading: Boolean) {
        binding.achievementsLayer.isVisible = !isLoading
        binding.shimmerViewContainer.setShimmerVisible(isLoading)
    }
}
