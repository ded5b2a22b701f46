/*
 * Shows one user's badges in a list, with four filter chips (categories, programs, tags, statuses)
 * and a clear-all action. onCreate reads the user id and any preselected tags from the intent,
 * builds the adapter and click handlers, subscribes to the view model and then calls start. The
 * view model publishes the badge list as a loading, failure or success resource, the available
 * filter options, the current selection per filter and whether any filter is active. Each chip
 * opens a sheet seeded with copies of the current options, and the chosen values go back through
 * the view model's on...Selected callbacks.
 */
package com.evrinex.evrinex.bundleBadge.view.ui

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.torvovia.diff.BadgeListAdapter
import app.binding.BadgeActivityBinding
import app.binding.FilterItemBinding
import com.evrinex.core.badge.model.BadgeCategory
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseScreen
import com.evrinex.evrinex.core.common.view.ui.styleToolbar
import com.senegence.android.senedots.R
import app.ixvevan.BadgeDetailsDialog
import badgelist.FilterData as BadgeFilters
import resource.Resource
import filter.sheet.CommunityFilterSheet
import task.filter.StatusFilterDialog
import app.tags2.TagsSelectorSheet
import badge.viewmodel.BadgeViewModel
import util.colorFilterOf
import util.observeResource
import util.observeValue
import util.setOnDebouncedClickListener
import util.setShimmerVisible
import util.tintDrawable
import util.withAlpha

class BadgeListScreen : BaseScreen() {

    /**
     * Is null when configurationManager or its configuration is null, which makes secondaryColor
     * use its fallback.
     */
    val configuration by lazy { configurationManager?.configuration }

    /**
     * Parses the configured colour string once, on first access, and falls back to the
     * brand_secondary resource when any link in the chain is null.
     */
    private val secondaryColor by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(this, R.color.brand_secondary)
    }

    /**
     * Grey background used for chips with nothing selected.
     */
    private val neutral50Color by lazy {
        ContextCompat.getColor(this, R.color.n50)
    }
    /**
     * Grey icon and text colour for chips with nothing selected.
     */
    private val neutral500Color by lazy {
        ContextCompat.getColor(this, R.color.n500)
    }

    /**
     * Both lateinit properties are assigned in onCreate, so touching them before then throws.
     */
    lateinit var binding: BadgeActivityBinding
    lateinit var adapter: BadgeListAdapter
    /**
     * Delegates to badgeViewModel on every access instead of keeping its own reference.
     */
    private val viewModel get() = badgeViewModel

    private fun observeViewModel() {
        viewModel.badgeListLiveData.observeResource(this) { actionData ->
            when (actionData) {
                // Loading only starts the shimmer and leaves the list and empty state as they
                // were.
                Resource.Loading -> binding.shimmerViewContainer.setShimmerVisible(true)
                is Resource.Failure -> {
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    showErrorMessage(actionData.message)
                }
                is Resource.Success -> {
                    // An empty result hides the list and shows the empty state, and a non-empty
                    // one does the reverse.
                    binding.emptyStateContainer.isVisible = actionData.data.isEmpty()
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    binding.badgesList.isVisible = actionData.data.isNotEmpty()
                    adapter.submitList(actionData.data)
                    if (actionData.data.isNotEmpty()) {
                        // Posting defers the scroll to the view's message queue, after the new
                        // list has been handed to the adapter, so the list opens at its top.
                        binding.badgesList.post {
                            binding.badgesList.scrollToPosition(0)
                        }
                    }
                }
            }
        }
        // The full filter data decides which chips appear at all, while the observers below
        // restyle and retitle the chips.
        viewModel.filterDataLiveData.observeValue(this) {
            updateFilterVisibility(filters = it)
        }
        viewModel.categoriesLiveData.observeValue(this) {
            bindFilter(it, binding.categoriesFilter, CATEGORIES_KEY)
        }
        viewModel.programsLiveData.observeValue(this) {
            bindFilter(it, binding.programFilter, PROGRAMS_KEY)
        }
        viewModel.tagsLiveData.observeValue(this) {
            bindFilter(it, binding.tagsFilter, TAGS_KEY)
        }
        viewModel.statusesLiveData.observeValue(this) {
            bindFilter(it, binding.statusesFilter, STATUSES_KEY)
        }
        viewModel.hasFiltersLiveData.observeValue(this) {
            binding.clearAllFilters.root.isVisible = it
        }
    }

    /**
     * Styles the chip from the number of selected items and then sets its title. For example, an
     * empty list gives the grey style and the "all" title.
     */
    private fun bindFilter(filterData: List<*>, filterRoot: FilterItemBinding, key: String) {
        filterRoot.root.styleFilterItem(
            filterRoot.filterIcon,
            filterRoot.filterTitle,
            filterData.count()
        )
        setFilterTitle(filterData, filterRoot.filterTitle, key)
    }

    /**
     * Zero selected gives grey n50 background and n500 icon and text. Any other count gives
     * accentColor at 0.16 alpha behind a full accentColor icon and title.
     */
    private fun ViewGroup.styleFilterItem(
        icon: ImageView,
        title: TranslatableCompatTextView,
        count: Int
    ) {
        if (count == 0) {
            background.tintDrawable(neutral50Color, 0)
            icon.colorFilter = neutral500Color.colorFilterOf()
            title.setTextColor(neutral500Color)
        } else {
            background.tintDrawable(
                accentColor.withAlpha(0.16f),
                0
            )
            icon.setColorFilter(accentColor)
            title.setTextColor(accentColor)
        }
    }

    /**
     * The key decides which element type the list is cast to, so the list must hold that type or
     * the cast throws. One item shows that item's own title, several show a counted plural string,
     * and none shows the "all" label. For example, three tags give label_n_tags with quantity 3.
     * An unknown key leaves the text unchanged.
     */
    private fun setFilterTitle(
        filterData: List<*>,
        title: TranslatableCompatTextView,
        key: String
    ) {
        when (key) {
            CATEGORIES_KEY -> if (filterData.isNotEmpty()) {
                if (filterData.size == 1) {
                    title.text = (filterData.first() as BadgeCategory).title
                } else {
                    title.setTranslatedText(
                        stringResourceId = R.string.label_n_categories,
                        number = filterData.size
                    )
                }
            } else {
                title.setTranslatedText(stringResourceId = R.string.label_all_categories)
            }
            PROGRAMS_KEY -> if (filterData.isNotEmpty()) {
                if (filterData.size == 1) {
                    title.text = (filterData.first() as TaskProgram).title
                } else {
                    title.setTranslatedText(
                        stringResourceId = R.string.label_n_programs,
                        number = filterData.size
                    )
                }
            } else {
                title.setTranslatedText(stringResourceId = R.string.label_all_programs)
            }
            TAGS_KEY -> if (filterData.isNotEmpty()) {
                if (filterData.size == 1) {
                    title.text = (filterData.first() as Tag).title
                } else {
                    title.setTranslatedText(
                        stringResourceId = R.string.label_n_tags,
                        number = filterData.size
                    )
                }
            } else {
                title.setTranslatedText(stringResourceId = R.string.label_task_list_all_tags)
            }
            STATUSES_KEY -> if (filterData.isNotEmpty()) {
                if (filterData.size == 1) {
                    title.text = (filterData.first() as StatusItem).statusName
                } else {
                    title.setTranslatedText(
                        stringResourceId = R.string.label_n_statuses,
                        number = filterData.size
                    )
                }
            } else {
                title.setTranslatedText(stringResourceId = R.string.label_task_list_all_statuses)
            }
        }
        // The text can change width, so the chip is asked to measure again.
        title.requestLayout()
    }

    /**
     * A chip is shown only when its option list holds at least one entry with a non-null id (uuid
     * for categories). A null list compares as not true, so it hides the chip. Statuses only need
     * a non-empty list.
     */
    private fun updateFilterVisibility(filters: BadgeFilters) {
        binding.categoriesFilter.root.isVisible =
            filters.categories?.any { it.uuid != null } == true
        binding.programFilter.root.isVisible = filters.programs?.any { it.id != null } == true
        binding.tagsFilter.root.isVisible = filters.tags?.any { it.id != null } == true
        binding.statusesFilter.root.isVisible = filters.statuses.orEmpty().isNotEmpty()
    }

    /**
     * The empty-state clear button calls the same reset as the clear-all chip.
     */
    private fun setupEmptyState() = with(binding) {
        noResultsLabel.setTranslatedText(R.string.search_no_results)
        noBadgesLabel.setTranslatedText(R.string.label_no_badges)
        clearFilterContainer.filterTitle.setTranslatedText(R.string.button_clear_filters)
        clearFilterContainer.root.setOnDebouncedClickListener {
            viewModel.reset()
        }
    }

    /**
     * Titles start at their "all" labels so the chips read correctly before the first selection
     * arrives.
     */
    private fun setupFilterClicks() = with(binding) {
        categoriesFilter.filterTitle.setTranslatedText(R.string.label_all_categories)
        programFilter.filterTitle.setTranslatedText(R.string.label_all_programs)
        tagsFilter.filterTitle.setTranslatedText(R.string.label_all_tags)
        statusesFilter.filterTitle.setTranslatedText(R.string.label_all_statuses)
        clearAllFilters.filterTitle.setTranslatedText(R.string.button_clear_filters)

        // The sheet gets copied items, so toggling inside it changes only the copies until the
        // apply listener passes the result to the view model. A null filterData puts null in the
        // bundle.
        categoriesFilter.root.setOnDebouncedClickListener {
            CommunityFilterSheet<BadgeCategory>().apply {
                arguments = bundleOf(
                    "filters_list" to viewModel.filterData?.categories?.map { it.copy() },
                    "filters_title" to R.string.label_categories
                )
                setOnApplyListener { viewModel.onCategoriesSelected(it) }
            }.show(supportFragmentManager, "ListFilterSelector")
        }
        programFilter.root.setOnDebouncedClickListener {
            CommunityFilterSheet<TaskProgram>().apply {
                arguments = bundleOf(
                    "filters_list" to viewModel.filterData?.programs?.map { it.copy() },
                    "filters_title" to R.string.label_task_programs
                )
                setOnApplyListener { viewModel.onProgramsSelected(it) }
            }.show(supportFragmentManager, "ListFilterSelector")
        }
        // Uses the same copy-then-apply pattern, through the tags selector's own argument key and
        // listener.
        tagsFilter.root.setOnDebouncedClickListener {
            TagsSelectorSheet().apply {
                arguments = bundleOf(
                    "tags_extras_bundle_arguments" to viewModel.filterData?.tags?.map { it.copy() }
                )
                setTagsListener { viewModel.onTagsSelected(it) }
            }.show(supportFragmentManager, "TagsSelector")
        }
        // Uses the same copy-then-apply pattern for statuses.
        statusesFilter.root.setOnDebouncedClickListener {
            StatusFilterDialog().apply {
                arguments = bundleOf(
                    "statuses_filter_extra" to viewModel.filterData?.statuses?.map {
                        it.copy()
                    }
                )
                onApplyListener = { viewModel.onStatusesSelected(it) }
            }.show(supportFragmentManager, "StatusSelector")
        }
        clearAllFilters.root.setOnDebouncedClickListener {
            viewModel.reset()
        }
    }

    /**
     * Passes the tapped position together with the whole current list, so the dialog can start at
     * that badge within the full set.
     */
    private fun openBadgeDetails(selectedPosition: Int, badgesList: List<BadgeItem>, userId: Int) {
        val badgeDetailsDialog = BadgeDetailsDialog()
        badgeDetailsDialog.arguments = bundleOf(
            "selected_report_position" to selectedPosition,
            "badge_list_extra" to badgesList,
            "user_id_extra" to userId
        )
        badgeDetailsDialog.show(supportFragmentManager, "badge_details_fragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BadgeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives user id 0, and missing tags become an empty list.
        val userID = intent.getIntExtra("user_id_extra", 0)
        val tags = intent.getParcelableArrayListExtra<Tag>("selected_tags_extra")
            ?: emptyList()

        val currentUser = session.currentUser

        styleToolbar(
            binding.toolbar,
            this@BadgeListScreen,
            false,
            drawableColor = Color.BLACK,
            textColor = Color.WHITE
        )

        binding.navigationTitle.setTranslatedText(R.string.label_your_badges)

        // The flag is true only when the signed-in user's id equals the requested id. A null
        // current user makes it false.
        adapter = BadgeListAdapter(currentUser?.id == userID) { selectedPosition, badgesList ->
            openBadgeDetails(selectedPosition, badgesList, userID)
        }

        binding.badgesList.layoutManager = LinearLayoutManager(this@BadgeListScreen)
        binding.badgesList.adapter = adapter

        // Click handlers and initial titles are set before observing, so incoming data overwrites
        // those default titles.
        setupEmptyState()
        setupFilterClicks()

        observeViewModel()
        // Starts loading for this user with the preselected tags as the initial tag filter.
        viewModel.start(userID, tags)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts as back, and the item is still passed to super.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * These keys only select the cast and string resources inside setFilterTitle.
     */
    companion object {
        const val CATEGORIES_KEY = "categories_key"
        const val PROGRAMS_KEY = "programs_key"
        const val TAGS_KEY = "tags_key"
        const val STATUSES_KEY = "statuses_key"
    }
}

/**
 * These shorter property names wrap the view model's getter methods.
 */
private val BadgeViewModel.badgeListLiveData get() = getBadgeListLiveData()
private val BadgeViewModel.filterDataLiveData get() = getFilterDataLiveData()
private val BadgeViewModel.categoriesLiveData get() = getCategoriesLiveData()
private val BadgeViewModel.programsLiveData get() = getProgramsLiveData()
private val BadgeViewModel.tagsLiveData get() = getTagsLiveData()
private val BadgeViewModel.statusesLiveData get() = getStatusesLiveData()
private val BadgeViewModel.hasFiltersLiveData get() = getHasFiltersLiveData()
private val BadgeViewModel.filterData get() = getFilterData()

/**
 * Without a count, -1 is passed as the quantity.
 */
private fun TranslatableCompatTextView.setTranslatedText(stringResourceId: Int, number: Int = -1) =
    setTranslatedText(translationKey = stringResourceId, quantity = number)
