/*
 * Runs a search screen backed by SearchUserModel. Typing only updates the query; a search runs on
 * the keyboard's search action or once at launch when intent extras exist. Result Resource values
 * drive three views: the results list, the shimmer loader and the empty state. The adapter pulls
 * further pages through a callback into the view model. The query flow is mirrored into the
 * Navigator that the adapter also holds.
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
import app.search.viewmodel.SearchUserModel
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

class UserSearchScreen : BaseActivity() {

    private lateinit var binding: SearchScreenBinding
    private val viewModel: SearchUserModel by viewModel()
    /**
     * This Navigator is shared with the adapter, and the query collector in observeViewModel
     * writes the current query into it.
     */
    private val searchInput = Navigator(this)
    /**
     * The adapter is given a callback that calls loadNextPage on the view model.
     */
    private val resultsAdapter =
        SearchResultsAdapter(searchInput) { viewModel.loadNextPage() }

    private val focusTintColor by lazy { ContextCompat.getColor(this, R.color.white_opacity_80) }
    /**
     * Lazy because reading a colour needs the Activity context, which is only used later when
     * addSearchWatcher runs.
     */
    private val strokeColor by lazy { ContextCompat.getColor(this, R.color.gray_color_opacity_60) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeViewModel()
        // Only when extras exist. A missing key gives an empty query, and that query is still
        // searched. The setText call re-triggers setQuery through the text watcher with the same
        // value.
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
                    // Empty data hides the list and shows the empty state; setItems still runs
                    // with that empty list.
                    updateViewState(false, resource.data.isEmpty())
                    resultsAdapter.setItems(resource.data)
                }

                is Resource.Failure -> {
                    // A failure keeps any items already shown. Only when the adapter is empty does
                    // the empty state appear next to the error message.
                    updateViewState(false, resultsAdapter.items.isEmpty())
                    showErrorMessage(resource.message)
                }

                is Resource.Loading -> updateViewState(true)
            }
        }
        viewModel.query.collectFlow(this) { searchInput.searchQuery = it }
    }

    /**
     * For example, updateViewState(false, true) hides the list and shimmer and shows the empty
     * state. updateViewState(true) hides the list and empty state and shows the shimmer.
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
            addSearchWatcher()
            setupRecyclerView()
        }
    }

    /**
     * The returned watcher is ignored by setupViews.
     */
    private fun addSearchWatcher(): TextWatcher {
        binding.searchBar.apply {
            requestFocus()
            setTint(binding.searchBarContainer.background, focusTintColor)
            setStroke(binding.searchBarContainer.background, strokeColor, 1)
            setOnEditorActionListener { v, actionId, _ -> onSearchAction(actionId) }
        }
        return binding.searchBar.doOnTextChanged { s, _, _, _ ->
            binding.clearButtonRoot.visibility = if (s.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // No search happens here; the query waits for the search action.
            viewModel.setQuery(s.toString())
        }
    }

    /**
     * Clearing triggers the text watcher, which hides the clear button and resets the view model
     * query to empty.
     */
    private fun onClearClicked(it: View?) {
        binding.searchBar.text?.clear()
        binding.searchBar.requestFocus()
        showKeyboard()
    }

    private fun onSearchAction(actionId: Int): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.searchCurrentQuery()
            // The loader is shown right away, before any Loading emission. Returning true consumes
            // the search action; other actions return false.
            updateViewState(true)
            hideKeyboard()
            true
        } else {
            false
        }
    }

    private fun setupRecyclerView() {
        binding.searchResults.apply {
            layoutManager = LinearLayoutManager(this@UserSearchScreen)
            adapter = resultsAdapter
        }
    }

}
