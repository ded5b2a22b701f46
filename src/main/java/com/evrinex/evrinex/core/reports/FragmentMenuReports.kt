/*
 * Shows a reports menu screen whose content depends on the "reports_extra" argument: a predefined
 * list of custom reports when the item has children, or widgets loaded through WidgetsViewModel2
 * when it has none. In the widget case the screen shows a shimmer and starts the view model, and
 * the uiState observer later swaps in the loaded widgets, an empty state or an error toast. Clicks
 * on either adapter go through the injected NavigationRouter using the parent NavController found
 * in the activity.
 */
package com.evrinex.evrinex.core.reports

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ReportsListBinding
import util.observe
import util.setShimmerVisible
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import util.setShimmerVisible as showShimmer
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.senegence.android.senedots.R
import adapter.WidgetAdapter
import adapter.WidgetHomeBinder.bind as bindToHomeScreen
import app.navigation2.NavigationRouter
import navigation.createScreenName
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import reportlist.ReportsAdapter
import widget.viewmodel.WidgetsViewModel2
import state.WidgetsUiState

class FragmentMenuReports : BaseScreenFragment(R.layout.layout_fragment_menu_reports) {

    private lateinit var binding: ReportsListBinding

    private val navigator: NavigationRouter by inject()
    /**
     * Resolved lazily on first click, because the parent navigation fragment must already be in
     * the activity's fragment manager; it is null if that fragment is absent.
     */
    private val navigationParent: NavController? by lazy {
        requireActivity().supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)?.findNavController()
    }
    private val viewModel: WidgetsViewModel2 by viewModel()
    /**
     * Both adapters live as long as the fragment instance, so they survive view recreation while
     * binding is reassigned in onViewCreated.
     */
    private val reportsAdapter = ReportsAdapter { item -> onItemSelected(item) }
    private val childAdapter =
        WidgetAdapter(onWidgetDetailsClick = { destination, bundle -> onNavigate(destination, bundle) })

    private var backEnabled: Boolean = true

    private fun onItemSelected(item: NavigationItem.CustomReport) {
        navigator.navigateToMenuItem(item.createScreenName(enableIndicator = true), navigationParent)
    }

    private fun onNavigate(
        destination: Class<*>,
        bundle: Bundle?,
    ) {
        navigator.navigateToFragment(destination, navController = navigationParent, bundle = bundle)
    }

    /**
     * Reports backEnabled, which this class sets to true and never reassigns.
     */
    override fun isScreenViewPending(): Boolean {
        return backEnabled
    }

    /**
     * The list shows only when neither loading nor empty; for example, Loaded with zero widgets
     * gives isLoading=false and isEmpty=true, which hides the list and shows the empty-state
     * label.
     */
    private fun updateViewState(isLoading: Boolean, isEmpty: Boolean = false) {
        binding.reportsList.isVisible = isLoading.not() && isEmpty.not()
        binding.shimmerViewContainer.setShimmerVisible(isLoading)
        binding.emptyStateContainer.isVisible = isEmpty
        binding.emptyStateLabel.setTranslatedText(R.string.label_no_reports_available, -1)
    }

    private fun openSearch(view: View) {
        startActivity(
            Intent(requireContext(), GlobalSearchScreen::class.java)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ReportsListBinding.bind(view)

        // With no parcelable under "reports_extra", none of the title, search or list setup runs,
        // though the observer below is still registered.
        arguments?.getParcelable<NavigationItem.ReportsItem>("reports_extra")?.run {

            binding.navigationTitle.text = title

            binding.searchIcon.setOnClickListener(::openSearch)

            binding.reportsList.layoutManager = LinearLayoutManager(requireContext())

            // Null or empty children means the widgets must be fetched; otherwise the children
            // themselves are listed and the view model is never started.
            if (children.isNullOrEmpty()) {
                // Assumes the host activity is HomeScreen; any other host makes this cast throw.
                val homeScreen = requireActivity() as HomeScreen
                updateViewState(isLoading = true)

                binding.reportsList.adapter = bindToHomeScreen(childAdapter, homeScreen)
                viewModel.start("metric")
            } else {
                binding.reportsList.adapter = reportsAdapter
                reportsAdapter.submitList(children)
            }
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; the shimmer is
        // hidden for every state, including ones that fall to else.
        observe(viewModel.uiState, viewLifecycleOwner) { state ->
            binding.shimmerViewContainer.showShimmer(false)
            when (state) {
                is WidgetsUiState.Loaded -> {
                    updateViewState(isLoading = false, isEmpty = state.widgets.isEmpty())
                    childAdapter.submitList(state.widgets)
                }

                is WidgetsUiState.LoadError -> {
                    // Only a toast is shown here; list and empty-state visibility stay as
                    // updateViewState last set them.
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                }

                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
