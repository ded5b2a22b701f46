/*
 * Shows one report tab as a vertical list of widgets. It reads a ReportTab from its arguments and
 * asks WidgetsViewModel to load the widgets for that tab's location. Loaded widgets go into a
 * WidgetAdapter. Widget taps are passed to the ReportsViewModel owned by the parent fragment, so
 * this fragment must be hosted inside one. Load errors appear as a long toast, and other states
 * change nothing.
 */
package app.reports

import adapter.WidgetAdapter
import adapter.WidgetHomeBinder
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.report.model.ReportTab
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.senegence.android.senedots.R
import app.binding.MenuReportBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.WidgetsUiState
import util.observe
import viewmodel.WidgetsViewModel

class ReportMenuFragment : BaseScreenFragment(R.layout.layout_fragment_menu_report) {

    private lateinit var binding: MenuReportBinding

    private val reportViewModel: WidgetsViewModel by viewModel()
    /**
     * Lazy, so the parent fragment is looked up on first navigation rather than at construction,
     * when the fragment is not yet attached; requireParentFragment throws if there is no parent.
     */
    private val parentViewModel: ReportsViewModel by lazy {
        requireParentFragment().getViewModel<ReportsViewModel>()
    }

    private val widgetAdapter = WidgetAdapter({ destination, bundle ->
        parentViewModel.navigate(destination, bundle)
    })

    private val configurationsManager: ConfigurationsManager by inject()

    val configuration: Configuration? by lazy {
        configurationsManager.configuration
    }

    /**
     * Uses the configured secondary colour when one is present and falls back to the
     * brand_secondary resource; Color.parseColor throws IllegalArgumentException on a malformed
     * string.
     */
    private val brandSecondaryColor by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = MenuReportBinding.bind(view)

        // Without the "report_tab_extra" argument set by ReportTabsAdapter, the list is never set
        // up and start is never called, but the state observer below is still registered.
        arguments?.getParcelable<ReportTab>("report_tab_extra")?.let { tab ->

            val screen = requireActivity() as HomeScreen

            binding.appBar.visibility = View.GONE

            binding.widgetList.layoutManager = LinearLayoutManager(requireContext())

            binding.widgetList.adapter = WidgetHomeBinder.bind(widgetAdapter, screen)

            reportViewModel.start(tab.location)

        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume with a
        // new view.
        reportViewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WidgetsUiState.Loaded -> {
                    // The shimmer is hidden only on Loaded; after a LoadError it stays visible and
                    // the list stays in its earlier state.
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.widgetList.visibility = View.VISIBLE
                    widgetAdapter.submitList(state.widgets)

                }

                is WidgetsUiState.LoadError -> {
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                }

                else -> {}
            }
        }
    }
}
