/*
 * Shows custom profile attributes in a two-column grid, with a shimmer placeholder while the
 * attribute list is null. Once attributes arrive, bind hides the shimmer and shows the list.
 */
package app.editprofile

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CustomAttributesBinding
import app.events.ProfileItem
import app.util.setShimmerVisible

class CustomAttributesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = CustomAttributesBinding.bind(itemView)

    fun bind(item: ProfileItem.AttributesProfileItem) {
        setLoading(item.attributes == null)
     item.attributes?.run {
            // Each bind that has attributes builds a new adapter and grid layout manager rather
            // than reusing earlier ones.
            val adapter = CustomAttributeAdapter()
            val layoutManager = GridLayoutManager(itemView.context, 2)
            adapter.submitList(this)
            with(binding.attributesList) {
                setLayoutManager(layoutManager)
                isNestedScrollingEnabled = false
                setAdapter(adapter)
            }

        }
    }

    /**
     * Loading removes the attribute layer from layout and shows the shimmer.
     */
    fun setLoading(isLoading: Boolean) {
        binding.customAttributesLayer.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.shimmerViewContainer.setShimmerVisible(isLoading)
    }
}
