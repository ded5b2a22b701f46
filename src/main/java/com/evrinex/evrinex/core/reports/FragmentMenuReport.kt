/*
 * Shows a report screen for a page given by id or slug. It lays the page's tabs out in a swipeable
 * pager when there are several, and otherwise loads one report's widgets into a list. onCreateView
 * inflates the binding, shows a shimmer, asks ReportsViewModel for the tabs and collects its
 * tabsState; a single-report result starts WidgetsViewModel2, whose uiState fills the widget
 * adapter. Screen-view analytics wait on contentLoaded and reportTitle, and the selected tab's
 * title is added to the analytics bundle. Widget clicks travel through ReportsViewModel.navigate
 * and come back as navigationEvents, which are handed to the router with the host's nav
 * controller.
 */
package com.evrinex.evrinex.core.reports

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.core.report.model.ReportTab
import com.evrinex.data.analytics.model.toFirebaseParam
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.styleToolbar
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.senegence.android.senedots.R
import app.util.setShimmerVisible
import app.util.collectViewLifecycle
import app.util.collectEvents
import app.binding.MenuReportBinding
import app.navigation2.NavigationRouter
import app.reports.ReportTabsAdapter
import app.reports.ReportsViewModel
import app.reports.TabsState
import app.tabs.SimpleOnTabSelectedListener
import adapter.WidgetAdapter
import adapter.WidgetHomeBinder
import widget.viewmodel.WidgetsViewModel2
import state.WidgetsUiState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentMenuReport : BaseScreenFragment(R.layout.layout_fragment_menu_report) {

    /**
     * Assigned at the start of onCreateView; applyContentState and the collectors read it, so they
     * must not run before the first inflation.
     */
    private lateinit var binding: MenuReportBinding

    /**
     * Read through isScreenViewPending; set to true after the first tabsState emission has been
     * handled, whatever its kind.
     */
    private var contentLoaded = false
    private val analyticsTracker: NavigationRouter by inject()
    /**
     * Nav controller of the fragment held in R.id.evrinex_navigation_parent, or null when that
     * container holds no fragment; resolved lazily on the first navigation event.
     */
    private val navigator by lazy {
        requireActivity().supportFragmentManager
            .findFragmentById(R.id.evrinex_navigation_parent)
            ?.findNavController()
    }
    private val reportDetailViewModel: WidgetsViewModel2 by viewModel()
    private val reportTabsViewModel: ReportsViewModel by viewModel()
    /**
     * Clicks don't navigate here; they go to reportTabsViewModel.navigate and return through
     * navigationEvents, collected at the end of onCreateView.
     */
    private val reportAdapter = WidgetAdapter({ destination, bundle ->
        reportTabsViewModel.navigate(destination, bundle)
    })

    private val configurationsManager: ConfigurationsManager by inject()

    val configuration by lazy {
        configurationsManager.configuration
    }

    /**
     * Uses the configured secondary color when the whole chain is non-null, else brand_secondary;
     * Color.parseColor throws IllegalArgumentException on a string it can't parse.
     */
    val secondaryColor by lazy {
        configuration?.config?.parameters
            ?.colorSecondary?.value
            ?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    /**
     * When this argument is missing, reportsPageId, reportDescription and reportLocation are all
     * null too.
     */
    private val customReport by lazy {
        arguments?.getParcelable<NavigationItem.CustomReport>("custom_report_extra")
    }

    private val reportsPageId by lazy {
        customReport?.data?.reportsPageId
    }

    private val reportsPageSlug by lazy {
        arguments?.getString("custom_report_slug_extra")
    }

    private val reportDescription by lazy {
        customReport?.data?.description
    }

    /**
     * Starts as the navigation item's title and is replaced by the loaded tabs' title only while
     * still null; logScreenView sends nothing until it is set.
     */
    private var reportTitle: String? = null
    private val reportLocation by lazy {
        customReport?.data?.location
    }

    /**
     * Set on tab selection in multi-report mode; createScreenBundle adds its title to the
     * analytics bundle.
     */
    private var selectedTab: ReportTab? = null

    /**
     * The list shows only when neither loading nor empty, so isLoading=false with isEmpty=true
     * hides list and shimmer and shows the empty label.
     */
    private fun applyContentState(isLoading: Boolean, isEmpty: Boolean = false) {
        with(binding) {
            widgetList.isVisible = !isLoading && !isEmpty
            shimmerViewContainer.setShimmerVisible(isLoading)
            emptyStateContainer.isVisible = isEmpty
            emptyStateLabel.setTranslatedText(R.string.label_no_reports_available, -1)
        }
    }

    protected fun setContentLoaded(value: Boolean) {
        contentLoaded = value
    }

    /**
     * Once true, the tabs collector stops asking for a pending screen view, while tab selection
     * still does.
     */
    private var titleSent = false

    private fun onSearchClick(view: View) {
        val intent = Intent(requireContext(), GlobalSearchScreen::class.java)
        startActivity(intent)
    }

    override fun createScreenBundle(name: String?): Bundle {
        val bundle = super.createScreenBundle(name)
        selectedTab?.title?.let { tabName ->
            bundle.putString(InteractionParam.TAB_NAME.toFirebaseParam(), tabName)
        }
        return bundle
    }

    /**
     * False until the first tabs result has been handled.
     */
    override fun isScreenViewPending() = contentLoaded

    /**
     * The passed name is ignored in favour of reportTitle; with no title nothing is logged and
     * titleSent stays false, so a later tabs emission retries.
     */
    override fun logScreenView(name: String?) {
        val effectiveName = reportTitle
        if (effectiveName != null) {
            super.logScreenView(effectiveName)
            titleSent = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated for every new view, so the loading, adapters and collectors
        // below are set up again against the current view lifecycle.
        run {
            binding = MenuReportBinding.inflate(inflater, container, false)

            // Only screens opened with arrow_up_enabled_extra=true get the styled toolbar; a
            // missing argument counts as false.
            val openAsChild = arguments?.getBoolean("arrow_up_enabled_extra", false) ?: false
            reportTitle = customReport?.title
            // Throws ClassCastException if this fragment is hosted by any other activity.
            val activity = requireActivity() as HomeScreen
            if (openAsChild) {
                styleToolbar(binding.toolbar, activity, false, secondaryColor, -1)
            }

            binding.navigationTitle.text = reportTitle

            binding.searchIcon.setOnClickListener { v: View -> onSearchClick(v) }
            binding.widgetList.layoutManager = LinearLayoutManager(requireContext())
            binding.widgetList.adapter = WidgetHomeBinder.bind(reportAdapter, activity)

            // Shimmer on, list and empty state hidden, until a tabs or widgets result arrives.
            applyContentState(isLoading = true)

            // Load by page id first; fall back to the slug, and give up without one
            reportsPageId?.let { reportTabsViewModel.getTabsById(it.toString()) }
                ?: reportTabsViewModel.getTabsBySlug(reportsPageSlug ?: return null)

            reportTabsViewModel.tabsState.collectViewLifecycle(this) { state ->
                when (state) {
                    is TabsState.TabsReceived -> {
                        val reportTabs = state.tabs.reportTabs
                        // Two or more tabs go to the pager; zero or one go to the single widget
                        // list, e.g. one tab loads that tab's location.
                        val isMultiReport = reportTabs.size > 1

                        with(binding) {
                            reportTitle = reportTitle ?: state.tabs.title
                            navigationTitle.text = reportTitle
                            descriptionText.text = reportDescription
                            descriptionText.isVisible = !reportDescription.isNullOrBlank()
                            tabs.isVisible = isMultiReport
                            widgetList.isVisible = !isMultiReport
                            if (isMultiReport) {
                                // The widget list path clears the shimmer via applyContentState,
                                // but that path is not used here, so the shimmer is hidden
                                // directly.
                                shimmerViewContainer.isVisible = false

                                val tabsAdapter = ReportTabsAdapter(
                                    childFragmentManager,
                                    viewLifecycleOwner.lifecycle,
                                    reportTabs
                                )
                                viewPager.isVisible = true
                                viewPager.adapter = tabsAdapter
                                viewPager.isSaveEnabled = false
                                tabs.setTabTextColors(
                                    ContextCompat.getColor(requireContext(), R.color.secondary_text_color),
                                    secondaryColor
                                )
                                tabs.setSelectedTabIndicatorColor(secondaryColor)

                                tabs.addOnTabSelectedListener(object : SimpleOnTabSelectedListener {
                                    override fun onTabSelected(tab: TabLayout.Tab) {
                                        // tab.position indexes reportTabs in the order the pager
                                        // adapter was given; logging a pending view sends the new
                                        // tab name.
                                        selectedTab = state.tabs.reportTabs[tab.position]
                                        logPendingScreenView()
                                    }
                                })

                                // Four or more tabs scroll horizontally; up to three keep the
                                // default mode.
                                if (reportTabs.size > 3) {
                                    tabs.tabMode = TabLayout.MODE_SCROLLABLE
                                }
                                // Links tabs to pages and labels each tab with its report title.
                                TabLayoutMediator(
                                    tabs,
                                    viewPager
                                ) { tab, position ->
                                    tab.text = state.tabs.reportTabs[position].title
                                }.attach()
                            } else {
                                // Precedence: the navigation item's location, then the first tab's
                                // location, then "sidebar"; with zero tabs and no item location,
                                // "sidebar" is loaded.
                                val location =
                                    reportLocation
                                        ?: reportTabs.firstOrNull()?.location
                                        ?: "sidebar"

                                reportDetailViewModel.start(location)
                            }
                        }
                    }
                    is TabsState.Error -> {
                        // Clears the shimmer and shows the message as a toast.
                        applyContentState(isLoading = false)
                        showToast(state.message)
                    }
                    else -> {}
                }

                // Runs after success, error and any other state alike, so screen-view logging is
                // unblocked by the first emission.
                setContentLoaded(true)

                // Only the first successful log is attempted here; later emissions skip it once a
                // title was sent.
                if (!titleSent) {
                    logPendingScreenView()
                }
            }

            reportDetailViewModel.uiState.collectViewLifecycle(this) { state ->
                if (state is WidgetsUiState.Loaded) {
                    // An empty Loaded list shows the empty-state label; otherwise the list is
                    // shown and filled via submitList.
                    applyContentState(isLoading = false, isEmpty = state.widgets.isEmpty())
                    reportAdapter.submitList(state.widgets)
                } else if (state is WidgetsUiState.LoadError) {
                    applyContentState(isLoading = false)
                    showToast(state.message)
                }
            }
        }

        // Navigation events are collected again on every onCreateView call.
        reportTabsViewModel.navigationEvents.collectEvents(this) {
            // first is the destination and second its bundle, as passed to
            // reportTabsViewModel.navigate by the widget adapter.
            analyticsTracker.navigateToFragment(it.first, navController = navigator, bundle = it.second)
        }

        return binding.root
    }
}
