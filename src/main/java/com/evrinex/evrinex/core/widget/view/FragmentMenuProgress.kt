/*
 * Hosts the Progress tab: a toolbar with a search shortcut above a list of widgets. On the first
 * onCreateView the binding is inflated, the list is wired through WidgetHomeBinder with the
 * adapter, the view model's uiState is observed and loading is started with the "sidebar"
 * argument. Later calls reuse the same binding and skip all of this. Widget taps come back through
 * the adapter callback and are routed by the injected NavigationRouter, using the host's
 * navigation controller resolved on first use.
 */
package com.evrinex.evrinex.core.widget.view

import adapter.WidgetAdapter
import adapter.WidgetHomeBinder
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.FragmentProgressBinding
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.senegence.android.senedots.R
import app.navigation2.NavigationRouter
import navigationfactory.NavigationHostFactory
import org.koin.android.ext.android.inject
import state.WidgetsUiState
import util.observe
import widget.viewmodel.WidgetsViewModel2

/**
 * Displays the Progress tab screen and renders widgets returned by [WidgetsViewModel2].
 */
class FragmentMenuProgress : BaseScreenFragment2(R.layout.layout_fragment_progres) {

    private val navigator by inject<NavigationRouter>()

    /** Navigation controller of the activity's navigation host fragment, or null if it is not attached. */
    private val navController by lazy {
        requireActivity().supportFragmentManager
            .findFragmentById(R.id.evrinex_navigation_parent)
            ?.let { NavigationHostFactory.create(it) }
    }

    /** ViewModel that provides widget list state and triggers loading. */
    private val progressViewModel by inject<WidgetsViewModel2>()

    /** Widget adapter that routes navigation requests through [navigator]. */
    private val navigationBridge: WidgetAdapter = WidgetAdapter({ clazz, bundle ->
        navigator.navigateToFragment(clazz, navController = navController, bundle = bundle)
    })

    private lateinit var binding: FragmentProgressBinding

    override fun isScreenViewPending() = true

    /**
     * Views are found by id inside the included toolbar layout. The up arrow is turned off, and
     * the search icon opens GlobalSearchScreen.
     */
    private fun setupToolbar() {
        val toolbar = binding.toolbarLayout.findViewById<Toolbar>(R.id.toolbar)
        val navigationTitle = binding.toolbarLayout.findViewById<TranslatableCompatTextView>(R.id.navigation_title)
        val searchIcon = binding.toolbarLayout.findViewById<ImageView>(R.id.search_icon)

        baseActivity.setSupportActionBar(toolbar)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        navigationTitle.setTextColor(
            ContextCompat.getColor(baseActivity, R.color.primary_text_color)
        )
        navigationTitle.setTranslatedText(R.string.title_navigation_progress, -1)

        searchIcon.setOnClickListener {
            onSearchClicked(it)
        }
    }

    private fun onSearchClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Search starts only while the fragment is visible, so a tap arriving while the tab is
        // hidden is ignored.
        if (isVisible) {
            startActivity(Intent(baseActivity, GlobalSearchScreen::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The guard keeps the first binding across view recreation, so setup, the observer and
        // start run once per fragment instance rather than once per view.
        if (!::binding.isInitialized) {
            binding = FragmentProgressBinding.inflate(inflater, container, false)

            // Throws ClassCastException if the host activity is not a HomeScreen.
            val screen = requireActivity() as HomeScreen

            setupToolbar()
            binding.rvProgress.layoutManager = LinearLayoutManager(requireContext())
            binding.rvProgress.adapter = WidgetHomeBinder.bind(navigationBridge, screen)

            // Observed with the fragment itself as owner, not viewLifecycleOwner, which matches
            // the once-only registration above.
            observe(progressViewModel.uiState, this) { state ->
                when (state) {
                    is WidgetsUiState.Loaded -> {

                        binding.shimmerViewContainer.visibility=View.GONE
                        navigationBridge.submitList(state.widgets)
                    }

                    is WidgetsUiState.LoadError -> {
                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                    }

                    else -> Unit
                }
            }

            progressViewModel.start("sidebar")
        }

        return binding.root
    }
}
