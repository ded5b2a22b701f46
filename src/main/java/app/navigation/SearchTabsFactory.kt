/*
 * Turns search result previews into the ordered tab list for the search screen. The list always
 * starts with a selected "All" tab, followed by one tab per preview in the order the previews
 * arrive. Each tab gets a translated title and the preview's total item count. The category titles
 * are looked up through the translations manager at most once per factory instance.
 */
package app.navigation

import app.search.SearchTab
import app.search.SearchTabType
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R

class SearchTabsFactory(
    private val translationsManager: TranslationsManager
) {

    /**
     * Lazy so each label is resolved only the first time a matching preview appears and then
     * reused by later buildTabs calls on this instance; a later language change is not seen by the
     * same instance.
     */
    private val usersLabel by lazy { translationsManager.getTranslationValueByKey(R.string.label_users) }
    private val discussionsLabel by lazy { translationsManager.getTranslationValueByKey(R.string.label_discussions) }
    private val communitiesLabel by lazy { translationsManager.getTranslationValueByKey(R.string.label_communities) }
    private val tasksTitle by lazy { translationsManager.getTranslationValueByKey(R.string.title_navigation_tasks) }
    private val achievementsLabel by lazy { translationsManager.getTranslationValueByKey(R.string.label_achievements) }
    private val documentsLabel by lazy { translationsManager.getTranslationValueByKey(R.string.label_documents) }
    private val helpAndResourcesTitle by lazy { translationsManager.getTranslationValueByKey(R.string.title_navigation_help_and_resources) }

    /**
     * Returns a new list on every call. An empty results list yields only the All tab, and two
     * previews of the same kind give two tabs. For example, a user preview with totalItems 5
     * followed by an FAQ preview with 2 gives All (selected), the users label with 5, then the
     * help-and-resources title with 2.
     */
    fun buildTabs(results: List<SearchResultPreview>): MutableList<SearchTab> {
        val tabs = defaultTabs()

        // The when is a statement, so a preview subtype not listed here adds no tab instead of
        // failing to compile or throwing.
        results.forEach { preview ->
            when (preview) {
                is SearchResultPreview.SearchResultUserPreview ->
                    tabs += createTab(SearchTabType.USERS, usersLabel, preview.totalItems)
                is SearchResultPreview.SearchResultDiscussionPreview ->
                    tabs += createTab(SearchTabType.DISCUSSIONS, discussionsLabel, preview.totalItems)
                is SearchResultPreview.SearchResultCommunityPreview ->
                    tabs += createTab(SearchTabType.COMMUNITIES, communitiesLabel, preview.totalItems)
                is SearchResultPreview.SearchResultUserTaskPreview ->
                    tabs += createTab(SearchTabType.TASKS, tasksTitle, preview.totalItems)
                is SearchResultPreview.SearchResultBadgePreview ->
                    tabs += createTab(SearchTabType.BADGES, achievementsLabel, preview.totalItems)
                is SearchResultPreview.SearchResultDocumentsPreview ->
                    tabs += createTab(SearchTabType.DOCUMENTS, documentsLabel, preview.totalItems)
                is SearchResultPreview.SearchResultFAQPreview ->
                    tabs += createTab(SearchTabType.FAQ, helpAndResourcesTitle, preview.totalItems)
            }
        }
        return tabs
    }

    /**
     * Public so callers can show the lone selected All tab before results arrive; its title is
     * fetched again on every call rather than cached.
     */
    fun defaultTabs(): MutableList<SearchTab> = mutableListOf(
        SearchTab(
            type = SearchTabType.ALL,
            title = translationsManager.getTranslationValueByKey(R.string.link_all),
            isSelected = true
        )
    )

    private fun createTab(
        type: SearchTabType,
        title: String,
        count: Int
    ) = SearchTab(
        type = type,
        title = title,
        count = count
    )
}
