/*
 * Shows a list of widgets loaded by a view model, swapping a shimmer placeholder for the list
 * while loading. onCreateView inflates the binding once and asks the view model to load using the
 * fragment arguments. onViewCreated then attaches the adapter and observes the widgets stream,
 * whose Resource states drive renderState. Widget taps go through the injected navigator to the
 * nav controller found in the activity's fragment container.
 */
package app.community.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.binding.CommunityWidgetsBinding
import resource.Resource
import app.navigation2.NavigationRouter
import app.util.observe
import app.util.setShimmerVisible
import adapter.WidgetAdapter
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.senegence.android.senedots.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import widget.viewmodel.WidgetsViewModel

class CommunityWidgetsFragment : BaseScreenFragment(R.layout.layout_fragment_comunity_widgets) {

  private lateinit var binding: CommunityWidgetsBinding

  private val navigator: NavigationRouter by inject()
  private val viewModel: WidgetsViewModel by viewModel()
  /**
   * Resolved lazily on first use because the activity is not available at construction; it is null
   * when no fragment with that id exists.
   */
  private val navigationHost: NavController? by lazy {
    requireActivity().supportFragmentManager
      .findFragmentById(com.senegence.android.senedots.R.id.evrinex_navigation_parent)
      ?.findNavController()
  }
  /**
   * Lazy so that requireActivity runs only after the fragment is attached; the adapter gets the
   * activity and the root content view.
   */
  private val adapter: WidgetAdapter by lazy {
    WidgetAdapter(
      { destination, bundle ->
        navigator.navigateToFragment(destination, navController = navigationHost, bundle = bundle)
      }
    ).apply {
      activity = requireActivity() as AppCompatActivity
      fullscreenContainer = requireActivity().findViewById(android.R.id.content)
    }
  }

  private fun renderState(resource: Resource<List<Widget>>) {
    when (resource) {
      is Resource.Success -> {
        adapter.submitList(resource.data)
        showLoading(false)
      }

      // Loading hides the list behind the shimmer; Failure hides the shimmer and shows a toast but
      // keeps whatever list was submitted before.
      Resource.Loading -> showLoading(true)
      is Resource.Failure -> {
        showLoading(false)
        showToast(resource.message)
      }
    }
  }

  private fun setupWidgetList() = with(binding) {
    rvWidgets.adapter = adapter
  }

  private fun observeWidgets() {
    viewModel.widgets.observe(this) { result ->
      renderState(result)
    }
  }

  private fun showLoading(it: Boolean) = with(binding) {
    setShimmerVisible(shimmerViewContainer, it)
    rvWidgets.visibility = if (it) View.GONE else View.VISIBLE
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The binding outlives view recreation, so inflation and the load request happen only on the
    // first call; later calls reuse the same root view without reloading.
    if (!this::binding.isInitialized) {
      binding = CommunityWidgetsBinding.inflate(inflater, container, false)
      viewModel.load(arguments)
    }
    return binding.root
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupWidgetList()
    observeWidgets()
  }
}
