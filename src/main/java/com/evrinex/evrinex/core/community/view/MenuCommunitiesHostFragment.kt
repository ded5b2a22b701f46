/*
 * Hosts the communities screen as a fragment: a white toolbar with a back button above a tab strip
 * and a ViewPager whose pages come from the view model's tab names. The binding is inflated once
 * and reused when the view is recreated, and the view model is started only on that first
 * inflation. After each view is created, the toolbar and tab colours are applied first, and then
 * tab names are observed. Every emission builds a new pager adapter and attaches a mediator that
 * labels each tab from the same list.
 */
package com.evrinex.evrinex.core.community.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.senegence.android.senedots.R
import adapters.CommunityTabsAdapter
import app.binding.CommunitiesHostBinding
import extensions.observeData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import community.viewmodel.MenuCommunitiesHostViewModel

class MenuCommunitiesHostFragment : BaseScreenFragment2(R.layout.layout_fragment_communities_host) {

	private val configurationsManager: ConfigurationsManager by inject()
	private lateinit var binding: CommunitiesHostBinding

	/**
	 * This is read on first use. Any null in the configuration chain falls back to the brand
	 * resource colour, but a non-null string that is not a valid colour makes toColorInt throw.
	 */
	private val secondaryColor by lazy {
		configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.toColorInt()
			?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
	}

	private val neutralColor by lazy { ContextCompat.getColor(requireContext(), R.color.n900) }

	private val viewModel by viewModel<MenuCommunitiesHostViewModel>()

	override fun isScreenViewPending(): Boolean = toolbarEnabled

	private var toolbarEnabled = true

	private fun configureTab(tabNames: List<String>, tab: TabLayout.Tab, position: Int) {
		tab.text = tabNames[position]
	}

	private fun showCommunityTabs(tabNames: List<String>) {
		// A list with one name hides the strip and shows only its page, while two or more names
		// show the strip.
		binding.communityTabs.isVisible = tabNames.size > 1
		binding.viewPager.apply {
			adapter = CommunityTabsAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabNames)
			// The pager skips saving and restoring its own view state, and its adapter is rebuilt
			// on each emission anyway.
			isSaveEnabled = false
		}

		// The tab position indexes straight into tabNames, so the mediator and the adapter must be
		// built from the same list.
		TabLayoutMediator(binding.communityTabs, binding.viewPager) { tab, position ->
			configureTab(tabNames, tab, position)
		}.attach()
	}

	private fun observeCommunities() = with(viewModel) {
		tabNames.observeData(this@MenuCommunitiesHostFragment.viewLifecycleOwner) { showCommunityTabs(it) }
	}

	private fun onToolbarNavigationClick(view: View) {
		navigateBack()
	}

	private fun setupToolbar(): TranslatableCompatTextView {
		val toolbar = binding.toolbarWithTitle
		toolbar.toolbar.setBackgroundColor(Color.WHITE)
		toolbar.backButton.setOnClickListener { onToolbarNavigationClick(it) }

		val toolbarTextView = toolbar.toolbarTextView
		toolbarTextView.setTextColor(neutralColor)
		toolbarTextView.setTranslatedText(R.string.title_navigation_communities, -1)
		return toolbarTextView
	}

	private fun setupTabs(): TabLayout {
		setupToolbar()

		binding.communityTabs.apply {
			setTabTextColors(neutralColor, secondaryColor)
			setSelectedTabIndicatorColor(secondaryColor)
		}

		return binding.communityTabs
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The first binding is kept for the fragment's lifetime, so returning to this fragment
		// reuses the same views and start() runs once per instance.
		if (!::binding.isInitialized) {
			binding = CommunitiesHostBinding.inflate(inflater, container, false)
			viewModel.start()
		}

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupTabs()
		observeCommunities()
	}
}
