/*
 * Shows a paginated activity feed with an event-type filter, a toolbar search button and a badge
 * details dialog. The view binding is inflated once and kept. On that first pass the fragment
 * tints the filter row with the brand color, sets up the toolbar and list, and then asks
 * FeedViewModel to load the filters and the feed. Feed states come back through one observer,
 * which fills the adapter, hides the shimmer or shows an error toast. Clearing or applying filters
 * hides the list and filter row and restarts the shimmer until the next Completed state brings
 * them back.
 */
package com.evrinex.evrinex.core.feed.presentation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.ixvevan.BadgeDetailsDialog
import com.evrinex.core.feed.refactor.model.FeedFilterItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.senegence.android.senedots.R
import databinding.FragmentFeedBinding
import app.events.ClickEvent
import extensions.launchChangeObserver
import extensions.opacified
import extensions.setTintColor
import extensions.showShimmer
import feed.FeedAdapter
import filter.sheet.CommunityFilterSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.feed.state.FeedState
import feed.FeedViewModel

class FragmentMenuFeed :
    BaseScreenFragment2(
        layoutResourceID = R.layout.layout_fragment_feed
    ) {

    private lateinit var binding: FragmentFeedBinding
    private lateinit var feedAdapter: FeedAdapter
    /**
     * Holds the page number captured in onDestroy. It is read only inside the first-time setup in
     * onCreateView, before loadFeed runs.
     */
    private var savedState: Bundle? = null
    private val viewModel by viewModel<FeedViewModel>()

    /**
     * Supplies the configuration that brandColor reads its secondary color from.
     */
    val configurationsManager: ConfigurationsManager by inject()

    private fun setupFeedList() {
        // Only badge-award clicks are handled here; every other click event falls through to Unit.
        feedAdapter = FeedAdapter {
            when (it) {
                is ClickEvent.BadgeAwardedClick -> {
                    // The dialog gets a one-item list, so the selected position 0 always points at
                    // the clicked badge.
                    val list = arrayListOf(it.badgeItem)
                    val newFragment = BadgeDetailsDialog()
                    val dialogArgs = Bundle().apply {
                        putInt("selected_report_position", 0)
                        putSerializable("badge_list_extra", list)
                    }
                    newFragment.arguments = dialogArgs
                    newFragment.show(childFragmentManager, "badge_details_fragment")
                }
                else -> Unit
            }
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.feedList.layoutManager = layoutManager
        binding.feedList.isNestedScrollingEnabled = false
        // Completed shows the list and filter row and stops the shimmer. Error only shows a toast,
        // so the shimmer and hidden views stay as they were.
        viewModel.feedState().launchChangeObserver(this) { state ->
            when (state) {
                is FeedState.Completed -> {
                    feedAdapter.submitList(state.items)
                    binding.feedList.visibility = View.VISIBLE
                    binding.feedFilterRoot.visibility = View.VISIBLE
                    binding.shimmerViewContainer.showShimmer(false)
                }

                is FeedState.Error -> {
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                }

                is FeedState.TypesLoaded -> {
                    // With no types selected the title reads as all event types. Otherwise the
                    // count picks the plural text: for example, three selected types gives the
                    // n-items-selected string with 3.
                    when (state.types.size) {
                        0 -> binding.filterTitle.setLocalizedText(
                            R.string.label_all_event_types,
                            -1
                        )

                        else -> binding.filterTitle.setLocalizedText(
                            R.string.label_n_items_selected_plural,
                            state.types.size
                        )
                    }
                    // Emptying the adapter drops the items that were loaded under the previous
                    // filter set.
                    feedAdapter.submitList(listOf())
                }
            }

        }
        // The adapter's load-more callback calls loadFeed again, and that call is how further
        // pages get requested.
        feedAdapter.setOnLoadMoreListener { viewModel.loadFeed() }
        binding.feedList.adapter = feedAdapter
    }

    private fun setupToolbar() {
        baseActivity?.also {
            it.setSupportActionBar(binding.toolbarLayout.toolbar)
            it.supportActionBar?.m(false)
            binding.toolbarLayout.title.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary_text_color
                )
            )
            binding.toolbarLayout.title.setLocalizedText(R.string.title_navigation_activity, -1)
        }
    }

    /**
     * Resolved once, on first access: the configured secondary color string if there is one,
     * otherwise the bundled brand_secondary resource. Color.parseColor throws on a malformed
     * string. Because of the lazy delegate, the fragment needs a context the first time the value
     * is read.
     */
    val brandColor by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    private fun setupViews() {
        binding.clearFiltersButton.setLocalizedText(R.string.button_clear_filters, -1)
        binding.clearFiltersButton.setTextColor(brandColor)
        binding.emptyView.setLocalizedText(R.string.feed_list_no_feed_title, -1)
        binding.emptyView.setLocalizedText(R.string.feed_list_no_feed_message, -1)

        binding.clearFiltersButton.setOnClickListener { clearFilters() }
        binding.toolbarLayout.searchButton.setOnClickListener { openGlobalSearch() }
        binding.feedFilterRoot.setOnClickListener { openFilterSelector() }

    }

    /**
     * Like the apply path in openFilterSelector, this shows the loading state and resets the title
     * at once, without waiting for the view model's next state.
     */
    private fun clearFilters() {
        viewModel.clearFilters()
        binding.shimmerViewContainer.showShimmer(true)
        binding.feedFilterRoot.visibility = View.GONE
        binding.feedList.visibility = View.GONE
        binding.filterTitle.setLocalizedText(R.string.label_all_event_types, -1)
    }

    private fun openGlobalSearch() {
        // Taps are ignored unless the fragment is currently visible.
        if (isVisible) {
            startActivity(Intent(baseActivity, GlobalSearchScreen::class.java))
        }
    }

    private fun openFilterSelector() {
        CommunityFilterSheet<FeedFilterItem>().also { sheet ->
            val filters = viewModel.currentFilters().map { it.copy() }
            sheet.arguments = bundleOf(
                "filters_list" to filters,
                "filters_title" to R.string.title_navigation_activity
            )
            sheet.setOnApplyListener { filters ->
                binding.shimmerViewContainer.showShimmer(true)
                binding.feedFilterRoot.visibility = View.GONE
                binding.feedList.visibility = View.GONE
                viewModel.applyFilters(filters)
            }
            sheet.show(childFragmentManager, "ListFilterSelector")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives the view, so the setup runs only once
        if (!this::binding.isInitialized) {
            binding = FragmentFeedBinding.inflate(inflater, container, false)
            binding.shimmerViewContainer.startShimmer()
            binding.filterTitle.setLocalizedText(R.string.label_all_event_types, -1)
            binding.filterIcon.setColorFilter(brandColor)
            binding.filterTitle.setTextColor(brandColor)
            binding.feedFilterRoot.background.setTintColor(brandColor.opacified(0.16f), 0)
            setupToolbar()
            setupFeedList()
            // Filters load before the feed. Any saved page is set before loadFeed, so the first
            // request starts from that page.
            viewModel.loadFilters()
            savedState?.let {
                viewModel.setPage(it.getInt("saved_page_instance"))
            }
            viewModel.loadFeed()
            setupViews()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Records the view model's current page so a later first-time setup on this instance can
        // restore it.
        savedState = Bundle().apply {
            putInt("saved_page_instance", viewModel.currentPage())
        }
    }


    override fun onResume() {
        super.onResume()
        binding.feedList.i1(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
