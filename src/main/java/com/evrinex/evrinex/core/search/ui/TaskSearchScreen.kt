/*
 * Runs a search screen against a view model. Each text change only updates the view model's query.
 * A search actually runs when the keyboard's search action fires, or once at start when the
 * launching intent carries extras. The view model's results arrive as Resource values: Success
 * replaces the adapter's items, Failure shows a message and leaves the items as they were, and
 * Loading shows the shimmer. Views are bound and observers attached before the initial query from
 * the extras is applied.
 */
package com.evrinex.evrinex.core.search.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.SearchResultsAdapter
import app.binding.SearchScreenBinding
import app.navigation.Navigator
import app.search.viewmodel.SearchUserTaskModel
import extensions.collectFlow
import extensions.createColorFilter
import extensions.setOnClick
import extensions.setShimmerVisible
import extensions.setStroke
import extensions.setTint
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource

class TaskSearchScreen : BaseActivity() {

    private lateinit var binding: SearchScreenBinding
    private val viewModel: SearchUserTaskModel by viewModel()
    /**
     * This one Navigator instance goes to the adapter and is also updated from the query flow, so
     * the adapter's copy always holds the latest query.
     */
    private val searchInput = Navigator(this)
    /**
     * The adapter gets a callback that asks the view model for the next page of results.
     */
    private val resultsAdapter =
        SearchResultsAdapter(searchInput) { viewModel.loadNextPage() }

    /**
     * Lazy so the colour is resolved from the Activity only on first use in addSearchWatcher, not
     * while the instance is being constructed.
     */
    private val focusTintColor by lazy { ContextCompat.getColor(this, R.color.white_opacity_80) }
    private val strokeColor by lazy { ContextCompat.getColor(this, R.color.gray_color_opacity_60) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeViewModel()
        // This runs only when extras exist. A bundle without the key yields an empty query that is
        // still searched. setText also fires the text watcher, which sets the same query again
        // before searchCurrentQuery runs.
        intent.extras?.let {
            val searchQuery = it.getString("selected_search_query_extra", "")
            viewModel.setQuery(searchQuery)
            binding.searchBar.setText(searchQuery)
            viewModel.searchCurrentQuery()
        }
    }

    private fun observeViewModel() {
        viewModel.results.collectFlow(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // On an empty result the list is hidden and the empty state is shown, yet the
                    // adapter still receives the empty list.
                    updateViewState(false, resource.data.isEmpty())
                    resultsAdapter.setItems(resource.data)
                }

                is Resource.Failure -> {
                    // Earlier items stay on screen after a failure; with no items, the empty state
                    // appears instead.
                    updateViewState(false, resultsAdapter.items.isEmpty())
                    showErrorMessage(resource.message)
                }

                is Resource.Loading -> updateViewState(true)
            }
        }
        viewModel.query.collectFlow(this) { searchInput.searchQuery = it }
    }

    /**
     * Loading hides both the list and the empty state. A finished empty result shows only the
     * empty state. A finished non-empty result shows only the list.
     */
    private fun updateViewState(isLoading: Boolean, isEmpty: Boolean = false) {
        binding.searchResults.visibility = if (!isLoading && !isEmpty) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.loader.setShimmerVisible(isLoading)
        binding.emptyContentRoot.visibility = if (isEmpty) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setupViews() {
        binding.apply {
            backIcon.setColorFilter(accentColor)
            clearButtonRoot.setOnClickListener {
                onClearClicked(it)
            }
            iconHome.setColorFilter(accentColor)
            iconHome.setOnClick { onBackPressed() }
            clearIcon.setColorFilter(createColorFilter(accentColor))
            emptyState.setTranslatedText(R.string.label_no_results, -1)
            // The TextWatcher returned here is not kept.
            addSearchWatcher()
            setupRecyclerView()
        }
    }

    private fun addSearchWatcher(): TextWatcher {
        binding.searchBar.apply {
            requestFocus()
            setTint(binding.searchBarContainer.background, focusTintColor)
            setStroke(binding.searchBarContainer.background, strokeColor, 1)
            // Only the search action is consumed; every other editor action returns false and
            // falls through to default handling.
            setOnEditorActionListener { v, actionId, _ -> onSearchAction(actionId) }
        }
        return binding.searchBar.doOnTextChanged { s, _, _, _ ->
            binding.clearButtonRoot.visibility = if (s.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            viewModel.setQuery(s.toString())
        }
    }

    /**
     * Clearing the text fires the text watcher, which hides this button and sets the query to an
     * empty string.
     */
    private fun onClearClicked(it: View?) {
        binding.searchBar.text?.clear()
        binding.searchBar.requestFocus()
        showKeyboard()
    }

    private fun onSearchAction(actionId: Int): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.searchCurrentQuery()
            // The shimmer is shown at once, without waiting for the view model to emit Loading.
            updateViewState(true)
            hideKeyboard()
            true
        } else {
            false
        }
    }

    private fun setupRecyclerView() {
        binding.searchResults.apply {
            layoutManager = LinearLayoutManager(this@TaskSearchScreen)
            adapter = resultsAdapter
        }
    }
}
