/*
 * Loads a user's badges, builds filter options from them, and publishes them as a grouped list of
 * category headers and badge rows. start fetches the badges into allBadges and builds filterData,
 * which adds a leading "none" entry with a null id to categories, programs and tags. Each
 * on…Selected callback stores the checked ids and reruns applyFilters, which narrows allBadges and
 * posts the list plus whether any filter is active. getSingleBadge and didBadgeUnlock share
 * loadBadge but post to separate events.
 */
package badge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.MutableLiveEvent
import badgelist.FilterData
import badgelist.ListItem
import com.evrinex.core.badge.interactor.GetBadges
import com.evrinex.core.badge.interactor.GetSingleBadge
import com.evrinex.core.badge.model.BadgeCategory
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import com.senegence.android.senedots.R
import kotlinx.coroutines.launch
import resource.Resource

class BadgeViewModel(
    private val getBadges: GetBadges,
    private val getSingleBadge: GetSingleBadge,
    private val translationsManager: TranslationsManager
) : CoroutineViewModel() {

    /**
     * Null until the first successful load builds it, so selection callbacks called earlier only
     * update the selected ids, not the option lists.
     */
    private var filterData: FilterData? = null

    private val badgeListLiveData = MutableLiveData<Resource<List<ListItem>>>()
    private val badgeLiveData = MutableLiveEvent<Resource<BadgeItem>>()
    private val unlockLiveData = MutableLiveEvent<Resource<BadgeItem>>()
    /**
     * Lazy, so each translation is looked up once, on first use.
     */
    private val noCategoryLabel = lazy { translationsManager.getTranslationValueByKey(R.string.label_no_category) }

    private val noProgramLabel = lazy { translationsManager.getTranslationValueByKey(R.string.label_no_program) }

    private val noTagsLabel = lazy { translationsManager.getTranslationValueByKey(R.string.label_no_tags) }

    private val filterDataLiveData = MutableLiveEvent<FilterData>()
    private val categoriesLiveData = MutableLiveEvent<List<BadgeCategory>>()
    private val programsLiveData = MutableLiveEvent<List<TaskProgram>>()
    private val tagsLiveData = MutableLiveEvent<List<Tag>>()
    private val statusesLiveData = MutableLiveEvent<List<StatusItem>>()
    private val hasFiltersLiveData = MutableLiveEvent<Boolean>()

    /**
     * The only input to applyFilters; it stays empty until start succeeds, so filtering before
     * that posts an empty list.
     */
    private var allBadges: List<BadgeItem> = emptyList()

    /**
     * A null entry comes from the leading "none" option and matches badges whose category, program
     * or tags are missing.
     */
    private var selectedCategoryUuids: List<String?> = emptyList()
    private var selectedProgramIds: List<Int?> = emptyList()
    private var selectedTagIds: List<Int?> = emptyList()
    private var selectedStatusResIds: List<Int> = emptyList()

    fun getStatusesLiveData() = statusesLiveData

    fun getTagsLiveData() = tagsLiveData

    fun getProgramsLiveData() = programsLiveData

    /**
     * Posts Loading and then the result to the same event, so observers see both states in order.
     */
    fun getSingleBadge(userId: Int, badgeId: Int) = viewModelScope.launch {
        badgeLiveData.setValue(Resource.Loading)
        badgeLiveData.setValue(loadBadge(userId, badgeId))
    }

    fun getBadgeLiveData() = badgeLiveData

    fun getUnlockLiveData() = unlockLiveData

    fun onCategoriesSelected(categories: List<BadgeCategory>) {
        filterData?.categories = categories
        val categoryFilter = categories.filter { it.isChecked }
        categoriesLiveData.setValue(categoryFilter)
        selectedCategoryUuids = categoryFilter.map { it.uuid }
        applyFilters()
    }

    fun onProgramsSelected(programs: List<TaskProgram>) {
        filterData?.programs = programs
        val programFilter = programs.filter { it.isChecked }
        programsLiveData.setValue(programFilter)
        selectedProgramIds = programFilter.map { it.id }
        applyFilters()
    }

    fun onStatusesSelected(statuses: List<StatusItem>) {
        filterData?.statuses = statuses
        val statusFilter = statuses.filter { it.isChecked }
        statusesLiveData.setValue(statusFilter)
        // The return here exits onStatusesSelected itself when a checked status has a null
        // statusResId; selectedStatusResIds then keeps its old value and no filtering runs,
        // although filterData and statusesLiveData already hold the new choice.
        selectedStatusResIds = statusFilter.map { it.statusResId ?: return }
        applyFilters()
    }

    fun onTagsSelected(tags: List<Tag>) {
        filterData?.tags = tags
        val tagFilter = tags.filter { it.isChecked }
        tagsLiveData.setValue(tagFilter)
        selectedTagIds = tagFilter.map { it.id }
        applyFilters()
    }

    fun start(userId: Int, tags: List<Tag>) = viewModelScope.launch {
        // reset runs applyFilters on the previous allBadges, so a Success with the old list is
        // posted just before Loading.
        reset()
        badgeListLiveData.setValue(Resource.Loading)

        when (val result = getBadges.execute(userId)) {
            is ExecutionResult.Success -> {
                allBadges = result.data
                buildFilterOptions(result.data)
                // Incoming tags act as a preset tag filter; without them the full list is grouped
                // without forcing category headers.
                if (tags.isNotEmpty()) {
                    tagsLiveData.setValue(tags)
                    selectedTagIds = tags.map { it.id }
                    applyFilters()
                } else {
                    badgeListLiveData.setValue(Resource.Success(buildGroupedItems(result.data)))
                }
            }

            is ExecutionResult.ApiError -> badgeListLiveData.setValue(Resource.Failure(result.modifiedResponse))
            is ExecutionResult.NetworkError -> badgeListLiveData.setValue(Resource.Failure(result.errorMessage))
        }
    }

    private fun buildFilterOptions(badges: List<BadgeItem>) {
        // toSet drops duplicate categories by equality before the "none" entry is put at index 0.
        val categories = badges.mapNotNull { it.category }
            .toSet()
            .toMutableList()
            .apply {
                add(0, BadgeCategory(null, "- ${getNoCategoryLabel()} -", null))
            }

        val programs = badges.mapNotNull { it.program }
            .toSet()
            .toMutableList()
            .apply {
                add(0, TaskProgram(null, "- ${getNoProgramLabel()} -"))
            }

        // The isNotEmpty filter leaves the result unchanged, because flatMap of an empty tag list
        // adds nothing anyway.
        val tags = badges.filter { it.tags.orEmpty().isNotEmpty() }
            .flatMap { it.tags.orEmpty() }
            .toSet()
            .toMutableList()
            .apply {
                add(0, Tag(null, "- ${getNoTagsLabel()} -"))
            }

        // The two status options carry their string resource id as the value, and applyFilters
        // compares against that id.
        val statuses = intArrayOf(R.string.label_badge_unlocked_only, R.string.label_badge_locked_only)
            .map {
                StatusItem(translationsManager.getTranslationValueByKey(it), it)
            }

        this@BadgeViewModel.filterData = FilterData(categories, programs, tags, statuses)
        filterDataLiveData.setValue(this@BadgeViewModel.filterData)
    }

    /**
     * Kinds combine with AND and choices within a kind with OR. For example, categories {A, none}
     * plus program {5} keeps badges in A or without a category that also have program id 5.
     */
    private fun applyFilters() {
        var result = allBadges
        var hasAnyActiveFilter = false

        if (selectedCategoryUuids.isNotEmpty()) {
            hasAnyActiveFilter = true
            result = result.filter { badge ->
                selectedCategoryUuids.any { it == badge.category?.uuid }
            }
        }

        if (selectedProgramIds.isNotEmpty()) {
            hasAnyActiveFilter = true
            result = result.filter { badge ->
                selectedProgramIds.any { it == badge.program?.id }
            }
        }

        if (selectedTagIds.isNotEmpty()) {
            hasAnyActiveFilter = true
            result = result.filter { badge ->
                selectedTagIds.any { tagId ->
                    (tagId == null && badge.tags.isNullOrEmpty()) || badge.tags?.any { it.id == tagId } == true
                }
            }
        }

        if (selectedStatusResIds.isNotEmpty()) {
            hasAnyActiveFilter = true
            // Only the first checked status decides. Locked-only keeps badges that are not
            // unlocked, and any other id keeps unlocked ones.
            val filterId = selectedStatusResIds.first()
            result = result.filter { badge ->
                if (filterId == R.string.label_badge_locked_only) {
                    !badge.isUnlocked
                } else {
                    badge.isUnlocked
                }
            }
        }

        hasFiltersLiveData.setValue(hasAnyActiveFilter)
        // Passing true forces category headers whenever a filter pass builds the list, even if no
        // remaining badge has a category.
        badgeListLiveData.setValue(Resource.Success(buildGroupedItems(result, true)))
    }

    fun reset() {
        // Unchecks the option objects in place, so the lists already held in filterData show as
        // cleared without being rebuilt.
        filterData?.categories?.forEach { it.isChecked = false }
        filterData?.programs?.forEach { it.isChecked = false }
        filterData?.tags?.forEach { it.isChecked = false }
        filterData?.statuses?.forEach { it.isChecked = false }

        selectedCategoryUuids = emptyList()
        selectedProgramIds = emptyList()
        selectedTagIds = emptyList()
        selectedStatusResIds = emptyList()

        categoriesLiveData.setValue(emptyList())
        programsLiveData.setValue(emptyList())
        tagsLiveData.setValue(emptyList())
        statusesLiveData.setValue(emptyList())

        // With every selection empty, this posts all badges and a hasFilters value of false.
        applyFilters()
    }

    /**
     * Same fetch as getSingleBadge, but it uses its own event so detail and unlock observers do
     * not receive each other's results.
     */
    fun didBadgeUnlock(userId: Int, badgeId: Int) = viewModelScope.launch {
        unlockLiveData.setValue(Resource.Loading)
        unlockLiveData.setValue(loadBadge(userId, badgeId))
    }

    private suspend fun loadBadge(userId: Int, badgeId: Int): Resource<BadgeItem> {
        return when (val result = getSingleBadge.execute(userId, badgeId)) {
            is ExecutionResult.Success -> Resource.Success(result.data)
            is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage)
        }
    }

    private fun buildGroupedItems(badges: List<BadgeItem>, shouldShowEmptyCategory: Boolean = false): List<ListItem> {
        // Headers appear for every section or for none. They are dropped only when no badge has a
        // category and headers are not forced.
        val shouldShowCategoryHeader = badges.any { it.category != null } || shouldShowEmptyCategory
        // Category titles sorted case-insensitively, badges without a category go last
        val badgeMap = badges.groupBy { badge ->
            badge.category?.title
        }.toSortedMap(compareBy<String?, String?>(nullsLast()) { it?.lowercase() })

        val newList = mutableListOf<ListItem>()
        for (badgeMapEntry in badgeMap) {
            newList.addAll(buildSection(shouldShowCategoryHeader, badgeMapEntry))
        }
        return newList
    }

    private fun buildSection(hasCategories: Boolean, badgeMapEntry: Map.Entry<String?, List<BadgeItem>>): List<ListItem> {
        val list = mutableListOf<ListItem>()

        if (hasCategories) {
            // A null key, which is the group of badges without a category, gets the translated
            // no-category label.
            list.add(ListItem.Header(badgeMapEntry.key ?: getNoCategoryLabel()))
        }

        val items = badgeMapEntry.value.map { ListItem.Badge(it) }.toMutableList()

        // Only the last row of each section is set to false; earlier rows keep the isChecked value
        // that ListItem.Badge starts with.
        items.lastOrNull()?.isChecked = false

        list.addAll(items)
        return list
    }

    private fun getNoCategoryLabel(): String {
        return noCategoryLabel.value
    }

    private fun getNoProgramLabel(): String {
        return noProgramLabel.value
    }

    private fun getNoTagsLabel(): String {
        return noTagsLabel.value
    }

    /**
     * Returns null until a load has succeeded; after that it returns the same instance that the
     * selection callbacks and reset modify.
     */
    fun getFilterData(): FilterData? = filterData

    /**
     * Exposed as mutable, so callers can post to the list directly.
     */
    fun getBadgeListLiveData(): MutableLiveData<Resource<List<ListItem>>> = badgeListLiveData

    fun getCategoriesLiveData() = categoriesLiveData

    fun getFilterDataLiveData() = filterDataLiveData

    fun getHasFiltersLiveData() = hasFiltersLiveData
}
