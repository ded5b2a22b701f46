/*
 * Drives a document search screen by linking the search bar, the view model and a paged results
 * list. Text changes update the stored query, and the IME search action or a launch extra starts a
 * search. Each Resource state the view model emits goes through showState, which picks one of
 * list, loader or empty view. Views and observers are wired before the launch search runs.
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
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import app.binding.SearchScreenBinding
import app.navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import util.observeWith
import util.setOnClick
import util.setShimmerVisible
import util.toColorFilter
import util.withTint
import util.withTintMode
import app.search.viewmodel.DocumentSearchViewModel

class DocumentSearchScreen : BaseActivity() {

    private lateinit var binding: SearchScreenBinding
    private val viewModel: DocumentSearchViewModel by viewModel()
    private val suggestionsHelper = Navigator(this)
    /**
     * The lambda lets the adapter ask for more data, and the added rows come back as a new Success
     * through observeViewModel.
     */
    private val resultsAdapter = SearchResultsAdapter(suggestionsHelper) { viewModel.loadNextPage() }
    private val activeTintColor by lazy { ContextCompat.getColor(this, R.color.white_opacity_80) }
    /**
     * Deferred until first use, in attachSearchWatcher, because reading a color before onCreate
     * has no attached context.
     */
    private val inactiveTintColor by lazy { ContextCompat.getColor(this, R.color.gray_color_opacity_60) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        // When an extra is present, the query is set in the view model before the bar's text, and
        // the bar's watcher then repeats the same setQuery. getString falls back to an empty
        // string, so an extras bundle without the key still starts a search.
        intent.extras?.let { bundle ->
            val searchQuery = bundle.getString("selected_search_query_extra", "")
            viewModel.setQuery(searchQuery)
            binding.searchBar.setText(searchQuery)
            viewModel.searchCurrentQuery()
        }
    }

    private fun setupViews() {
        binding.backButton.setColorFilter(accentColor)
        binding.clearButtonRoot.setOnClickListener {
            // Clearing fires the text watcher, which sets an empty query and hides this button.
            // Focus and the keyboard then return for new input.
            binding.searchBar.text?.clear()
            binding.searchBar.requestFocus()
            showKeyboard()
        }
        binding.iconHome.setColorFilter(accentColor)
        binding.iconHome.setOnClick {
            onBackPressed()
        }
        binding.searchIcon.setColorFilter(accentColor.toColorFilter())
        binding.emptyView.setTranslatedText(R.string.label_no_results, -1)
        attachSearchWatcher()
        setupResultsList()
    }

    private fun attachSearchWatcher(): TextWatcher {
        binding.searchBar.requestFocus()
        binding.searchBarContainer.background.withTint(activeTintColor)
        binding.searchBarContainer.background.withTintMode(inactiveTintColor, 1)
        binding.searchBar.setOnEditorActionListener { _, actionId, _ ->
            handleEditorAction(actionId)
        }
        return binding.searchBar.doOnTextChanged { text, _, _, _ ->
            binding.clearButtonRoot.visibility =
                if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            viewModel.setQuery(text.toString())
        }
    }

    private fun setupResultsList() {
        binding.searchResults.layoutManager = LinearLayoutManager(this)
        binding.searchResults.adapter = resultsAdapter
    }

    private fun handleEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.searchCurrentQuery()
            // The view model is asked to search first, then the loader is shown and the keyboard
            // dismissed, so the results area is covered until a result state arrives.
            showState(loading = true, empty = false)
            hideKeyboard()
            return true
        }
        return false
    }

    private fun showState(loading: Boolean, empty: Boolean) {
        // Loading wins over results, so a Loading state always hides the list. For example,
        // loading=true and empty=false shows only the shimmer.
        binding.searchResults.visibility = if (loading || empty) View.GONE else View.VISIBLE
        binding.loader.setShimmerVisible(loading)
        binding.emptyContentRoot.visibility = if (empty) View.VISIBLE else View.GONE
    }

    private fun observeViewModel() {
        viewModel.results.observeWith(this) { result ->
            when (result) {
                is Resource.Success -> {
                    showState(loading = false, empty = result.data.isEmpty())
                    resultsAdapter.setItems(result.data)
                }
                is Resource.Loading -> {
                    showState(loading = true, empty = false)
                }
                is Resource.Failure -> {
                    // A failure only shows the empty view when nothing was loaded before, so a
                    // failed next page leaves the current list in place.
                    showState(
                        loading = false,
                        empty = resultsAdapter.items.isEmpty()
                    )
                    showErrorMessage(result.message)
                }
            }
        }
        // Each stored query is handed to suggestionsHelper, the same object given to the results
        // adapter.
        viewModel.query.observeWith(this) { searchQuery ->
            suggestionsHelper.searchQuery = searchQuery
        }
    }
}
