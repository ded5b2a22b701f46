/*
 * Binds a leaderboard's detail header: the cover, a description that can expand or collapse, the
 * attribute column names and a community filter row. bind must run first with a non-null
 * leaderboard, because the filter callbacks read the lateinit leaderboard and the colours that
 * bind resolves. Tapping the filter row opens a selection sheet. Applying it runs
 * onFiltersSelected, which rebuilds selectedFilters and selectedCommunityIds, restyles and
 * relabels the row, and passes the chosen ids to idsListener.
 */
package ui.leaderboard.detail

import android.graphics.PorterDuff
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.binding.LeaderboardDetailBinding
import app.leaderboard.ui.LeaderboardFiltersListener
import app.util.DrawableUtils
import com.evrinex.core.common.refactor.CommonFilterItem
import com.evrinex.core.community.model.CommunityFilter
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import filter.sheet.CommunityFilterSheet
import base.BaseViewHolder

internal class LeaderboardDetailViewHolder(itemView: View,
                                           private val brandSecondaryColor: Int,
                                           private val fragmentManager: FragmentManager?,
                                           private val idsListener: LeaderboardFiltersListener?
) : BaseViewHolder(itemView), LeaderboardFiltersListener {

    private val binding = LeaderboardDetailBinding.bind(itemView)

    private val attributeTextViewIds = arrayListOf(
        R.id.first_attribute_name,
        R.id.second_attribute_name,
        R.id.third_attribute_name
    )

    private lateinit var leaderboard: Leaderboard
    private var lightColor = 0
    private var darkColor = 0
    /**
     * Tracks whether the description is expanded. Nothing in bind resets it, and onShowMoreClicked
     * flips it on each tap.
     */
    private var expanded = false
    private val selectedFilters = arrayListOf<CommunityFilter>()
    /**
     * Stays null whenever no filter is checked. The listener still receives an empty list in that
     * case.
     */
    private var selectedCommunityIds: ArrayList<String>? = null

    private fun onShowMoreClicked(binding: LeaderboardDetailBinding, view: View) {
        expanded = !expanded
        if (expanded) {
            // Expanded removes the line limit, and collapsed returns to three lines. The arrow's
            // rotation changes with the button label.
            binding.leaderboardDescription.maxLines = Integer.MAX_VALUE
            binding.showMoreButton.setTranslatedText(R.string.button_show_less, -1)
            binding.showMoreArrow.animate().rotation(180f)
        } else {
            binding.leaderboardDescription.maxLines = 3
            binding.showMoreButton.setTranslatedText(R.string.button_show_more, -1)
            binding.showMoreArrow.animate().rotation(0f)
        }
    }

    private fun updateShowMoreVisibility(binding: LeaderboardDetailBinding) {
        val originalText = leaderboard.description
        val displayedText = binding.leaderboardDescription.layout?.text?.toString()
        // The show-more control appears only when both strings exist and differ. If the text has
        // not been laid out yet, layout is null and the control stays hidden.
        val visible = originalText != null && displayedText != null && displayedText != originalText
        binding.showMoreContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun applyFilterStyle(
        container: RelativeLayout,
        icon: ImageView,
        text: TranslatableCompatTextView,
        count: Int
    ) {
        // A container without a background drawable gets no styling at all, including the icon and
        // text colours.
        if (container.background != null) {
            // With no selection the row uses the light and dark neutrals from bind. With any
            // selection it uses a 0.16f-alpha brand tint, and the icon and text use the full brand
            // colour.
            if (count == 0) {
                DrawableUtils.tint(container.background, lightColor, 0)
                icon.setColorFilter(darkColor, PorterDuff.Mode.SRC_ATOP)
                text.setTextColor(darkColor)
            } else {
                val titleColor =
                    DrawableUtils.withAlpha(brandSecondaryColor, 0.16f)
                DrawableUtils.tint(container.background, titleColor, 0)
                icon.setColorFilter(brandSecondaryColor)
                text.setTextColor(brandSecondaryColor)
            }
        }
    }

    private fun setCommunityFilterText(filters: List<Parcelable>,
                                       textView: TranslatableCompatTextView
    ) {
        // No filters reads as all communities, and one filter shows its own title. With several,
        // the plural string gets the count: three selected gives the plural label with 3.
        if (filters.isNotEmpty()) {
            if (filters.size == 1) {
                textView.text = (filters[0] as CommunityFilter).title
            } else {
                textView.setTranslatedText(R.string.label_community_plural, filters.size)
            }
        } else {
            textView.setTranslatedText(R.string.label_all_communities, -1)
        }
    }

    private fun bindAttributes(attributeNames: List<String>?) {
        // Names map in order to the first, second and third attribute views. This only makes views
        // visible and never hides any.
        attributeNames?.forEachIndexed { index, name ->
            itemView.findViewById<TextView>(attributeTextViewIds[index]).apply {
                text = name
                visibility = View.VISIBLE
            }
        }
    }

    private fun bindCommunityFilter(filters: List<CommunityFilter>) {
        // The style and label come from selectedFilters, not from the filters argument, so they
        // reflect the user's last applied choice.
        applyFilterStyle(
            binding.communitiesFilterRoot,
            binding.communitiesArrowIcon,
            binding.communitiesFilter,
            selectedFilters.size
        )
        setCommunityFilterText(selectedFilters, binding.communitiesFilter)

        binding.communitiesFilterRoot.setOnClickListener { view ->
            openCommunityFilterSelector(leaderboard.communityFilters ?: filters, view)
        }
    }

    private fun openCommunityFilterSelector(communityFilters: List<CommunityFilter>, view: View) {
        CommunityFilterSheet<CommunityFilter>().apply {
            arguments = bundleOf(
                "filters_list" to communityFilters.map { it.copy() },
                "filters_title" to R.string.label_communities
            )

            setOnApplyListener { onFiltersSelected(it) }
        }.show(fragmentManager ?: return, "ListFilterSelector")
    }

    fun onFiltersSelected(filters: List<CommonFilterItem>) {
        // Only items that are CommunityFilter are kept in the stored list, checked and unchecked
        // alike, so the next opening starts from this result.
        leaderboard.communityFilters = filters.mapNotNull { it as? CommunityFilter }
        selectedCommunityIds = arrayListOf()
        selectedFilters.clear()
        filters.forEach {
            // Checked items are cast to CommunityFilter directly. Each one adds its title source
            // to selectedFilters and its communityId, as a string, to the id list.
            if (it.isChecked) {
                (it as CommunityFilter).let {
                    selectedFilters.add(it)
                    selectedCommunityIds?.add("${it.communityId}")
                }
            }
        }
        // An empty selection is stored as null. For example, unchecking everything restores the
        // neutral style and the all-communities label, and the listener gets an empty list.
        if (selectedCommunityIds?.isEmpty() == true) {
            selectedCommunityIds = null
        }

        applyFilterStyle(
            binding.communitiesFilterRoot,
            binding.communitiesArrowIcon,
            binding.communitiesFilter,
            selectedFilters.size
        )
        setCommunityFilterText(selectedFilters, binding.communitiesFilter)

        idsListener?.applyFilters(selectedCommunityIds ?: arrayListOf())
    }

    fun bind(data: Leaderboard?) {
        // A null leaderboard leaves the view as it was.
        data?.let {
            leaderboard = it

            lightColor = ContextCompat.getColor(itemView.context, R.color.n50)
            darkColor = ContextCompat.getColor(itemView.context, R.color.n500)

            binding.nameLabel.setTranslatedText(R.string.label_name, -1)
            binding.participantsLabel.setTranslatedText(R.string.label_participants, -1)
            binding.showMoreButton.setTranslatedText(R.string.button_show_more, -1)

            binding.showMoreButton.setTextColor(brandSecondaryColor)
            binding.showMoreArrow.setColorFilter(brandSecondaryColor, PorterDuff.Mode.SRC_ATOP)

            // The filter row is made visible only when the leaderboard has a non-empty filter
            // list. Otherwise participantsContainer keeps its current visibility.
            it.communityFilters?.takeIf { filters -> filters.isNotEmpty() }?.let { filters ->
                binding.participantsContainer.visibility = View.VISIBLE
                bindCommunityFilter(it.communityFilters ?: arrayListOf())
            }

            binding.showMoreContainer.setOnClickListener { view -> onShowMoreClicked(binding, view) }

            binding.leaderboardDescription.text = leaderboard.description
            binding.leaderboardDescription.visibility =
                if (leaderboard.description != null) View.VISIBLE else View.GONE

            // Attribute column names are bound only for attribute-type leaderboards. Other types
            // leave those views untouched.
            when (leaderboard.leaderboardType) {
                Leaderboard.LeaderboardType.TYPE_ATTRIBUTE -> {
                    bindAttributes(leaderboard.dataAttributes)
                }

                else -> {}
            }
            // This is posted so the check runs after the new text has been laid out, when the
            // layout can be compared with the description.
            binding.leaderboardDescription.post { updateShowMoreVisibility(binding) }
            loadImage(
                leaderboard.cover,
                binding.leaderboardCover,
                binding.leaderboardCover.layoutParams.width,
                binding.leaderboardCover.layoutParams.height
            )
        }
    }
}
