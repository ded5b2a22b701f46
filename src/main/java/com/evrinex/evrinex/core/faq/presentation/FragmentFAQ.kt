/*
 * Shows a paged FAQ list, opens a tapped entry in a details screen, and offers contact and search
 * actions. onCreateView builds the view once and keeps the binding. It wires the adapter, an
 * endless scroll listener that asks FaqViewModel for further pages, and observers that swap in a
 * shimmer placeholder, feed items to the adapter and toast errors. A contact click goes through
 * NavigationViewModel: the requested menu item arrives on singleMenuItem and is routed by
 * NavigationRouter using a host resolved lazily from the activity. onResume reapplies the texts,
 * so it needs the binding that onCreateView created.
 */
package com.evrinex.evrinex.core.faq.presentation

import adapter.FaqAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.senegence.android.senedots.R
import app.binding.FragmentFaqBinding
import listeners.EndlessScrollListener
import navhost.NavigationHost
import navigationfactory.NavigationHostFactory
import app.navigation2.NavigationRouter
import app.navigation2.NavigationState
import app.navigation2.NavigationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.DrawableUtils
import util.observeFlow
import util.observeNavigation
import faq.presentation.FaqViewModel

class FragmentFAQ : BaseScreenFragment2(R.layout.layout_fragment_help) {

    /**
     * Set once and kept for the fragment's life, because onCreateView only inflates and wires the
     * view while this is null. onDestroyView does not reset it.
     */
    private var binding: FragmentFaqBinding? = null

    private val vm: FaqViewModel by viewModel()
    private val contactVm: NavigationViewModel by viewModel()
    private val navigator: NavigationRouter by inject()
    /**
     * Kept as a field so the anonymous listener created in onCreateView can be registered with the
     * RecyclerView.
     */
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Resolved on first use. It is null when no fragment sits in evrinex_navigation_parent, and
     * that null is passed straight to the router.
     */
    private val navigationHost: NavigationHost? by lazy {
        val fragmentContainer = requireActivity().supportFragmentManager
            .findFragmentById(R.id.evrinex_navigation_parent)
        fragmentContainer?.let(NavigationHostFactory::create)
    }

    override fun isScreenViewPending(): Boolean {
        return _ready
    }

    private var _ready: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Guards all setup, so the observers and the first loadPage(1) are set up only on the
        // first view creation. Later calls return the same root.
        if (binding == null) {
            val bnd = FragmentFaqBinding.inflate(inflater, container, false)
            binding = bnd

            val adapter = FaqAdapter()
            adapter.setOnItemClick { faqItem ->
                val intent = Intent(requireContext(), FAQDetailsScreen::class.java)
                intent.putExtra("faq_item_extra", faqItem)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            bnd.faqRecyclerView.setHasFixedSize(false)
            bnd.faqRecyclerView.setAdapter(adapter)
            bnd.faqRecyclerView.setNestedScrollingEnabled(false)

            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(
                baseActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            bnd.faqRecyclerView.setLayoutManager(linearLayoutManager)

            // The listener reads scroll positions from the layout manager set just above, and the
            // cast and !! rely on that order. Each page number it requests goes to the view model,
            // while page 1 is loaded directly at the end of setup.
            scrollListener = object : EndlessScrollListener(
                (bnd.faqRecyclerView.getLayoutManager() as LinearLayoutManager?)!!
            ) {
                override fun onLoadMore(page: Int) {
                    vm.loadPage(page)
                }
            }
            bnd.faqRecyclerView.addOnScrollListener(scrollListener!!)


            // mutate() gives the button its own drawable state, so tinting it with the accent
            // colour does not change other views built from the same resource.
            bnd.contactUsButton.setBackground(
                DrawableUtils.tint(
                    bnd.contactUsButton.getBackground()?.mutate(),
                    baseActivity.accentColor,
                    1
                )
            )

            bnd.contentContainer.setBackgroundColor(Color.WHITE)
            bnd.iconImage.setColorFilter(baseActivity.accentColor, PorterDuff.Mode.SRC_ATOP)

            bnd.contactUsButton.setOnClickListener { view: View? ->
                onContactUsClicked(
                    view
                )
            }

            bnd.searchButton.setOnClickListener { view: View? ->
                onSearchClicked(
                    view
                )
            }

            // During loading, the shimmer placeholder replaces the scrolling content, and the two
            // swap back when loading ends.
            observeFlow(vm.loadingState, this) { isLoading: Boolean ->
                bnd.scrollParent.setVisibility(if (isLoading) View.GONE else View.VISIBLE)
                bnd.shimmerViewContainer.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
            }

            // Null or empty emissions are ignored, so the adapter keeps the items it last
            // received.
            observeFlow(vm.faqItems, this) { items: List<FAQ>? ->
                if (items != null && !items.isEmpty()) {
                    adapter.updateItems(items)
                }
            }

            // Only Error states of the menu lookup reach the user, as a short toast. Every other
            // state is ignored.
            observeFlow(
                flow = contactVm.menuState,
                owner = this
            ) { state ->
                if (state is NavigationState.Error) {
                    android.widget.Toast
                        .makeText(
                            requireContext(),
                            state.message,
                            android.widget.Toast.LENGTH_SHORT
                        )
                        .show()
                }
            }

            // A null item returns from the lambda without navigating. Otherwise the router gets
            // navigationHost, which may itself be null.
            observeNavigation(contactVm.singleMenuItem, this) { item ->
                navigator.navigateToMenuItem(item ?: return@observeNavigation, navigationHost)
            }

            observeFlow(vm.errorMessage, this) { error: String? ->
                if (error != null) {
                    android.widget.Toast.makeText(
                        requireContext(),
                        error,
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Load data
            vm.loadPage(1)
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()

        // The three labels are set again each time the screen resumes, always in white. binding!!
        // assumes onCreateView has already run.
        binding!!.titleText.setTextRes(R.string.title_navigation_help_and_resources, Color.WHITE)

        binding!!.cantFindAnswerText.setTextRes(R.string.label_cant_find_answer, Color.WHITE)

        binding!!.contactUsButton.setLabelRes(R.string.title_navigation_contact, Color.WHITE)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onContactUsClicked(v: View?) {
        // Only requests the contact-us menu entry. The navigation itself happens later in the
        // singleMenuItem observer.
        contactVm.loadSingleMenuItem(DefaultScreenName.CONTACT_US)
    }

    private fun onSearchClicked(v: View?) {
        // Search opens a separate activity, with nothing added to the intent.
        val intent = Intent(baseActivity, GlobalSearchScreen::class.java)
        startActivity(intent)
    }
}
