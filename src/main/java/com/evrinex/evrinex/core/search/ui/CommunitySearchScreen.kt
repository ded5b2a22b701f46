/*
 * Runs a search screen that links a text field, a results list and a loading or empty state to a
 * view model. Each text change is passed to the view model as the query. A search runs on the
 * keyboard's search action, or at startup when the launching intent carries a query. The Resource
 * results stream is collected while the screen is started and mapped to view visibility by
 * updateViewState. onCreate has to inflate the binding first, since every setup helper uses it.
 */
package com.evrinex.evrinex.core.search.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchScreenBinding
import app.navigation.Navigator
import app.search.viewmodel.CommunitySearchViewModel
import app.util.DrawableUtils
import util.collectWhenStarted
import util.setDebouncedClickListener
import util.setShimmerVisible
import util.toColorFilter
import adapter.SearchResultsAdapter
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource

class CommunitySearchScreen : BaseActivity() {

    private lateinit var binding: SearchScreenBinding
    private val viewModel by viewModel<CommunitySearchViewModel>()
    private val listener = Navigator(this)
    /**
     * The paging lambda touches viewModel only when the adapter calls it, so creating the adapter
     * as a field does not resolve the view model early.
     */
    private val resultsAdapter =
        SearchResultsAdapter(listener) { viewModel.loadNextPage() }

    /**
     * Deferred until setupSearchBar first reads it, when the activity can resolve resources.
     */
    private val whiteColor by lazy { ContextCompat.getColor(this, R.color.white_opacity_80) }
    private val grayColor by lazy { ContextCompat.getColor(this, R.color.gray_color_opacity_60) }

    private fun setupSearchBar() = with(binding) {
        searchBar.requestFocus()
        DrawableUtils.setTint(searchBarContainer.background, whiteColor)
        DrawableUtils.setStroke(searchBarContainer.background, grayColor, 1)

        // The search action is consumed with true; any other action returns false so the default
        // behaviour runs.
        searchBar.setOnEditorActionListener { _: TextView, action: Int, _: KeyEvent? ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.searchCurrentQuery()
                // Enters the loading state immediately, hiding the list and the empty view.
                updateViewState(isLoading = true)
                hideKeyboard()
                true
            } else false
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null, empty or whitespace-only text hides the clear button.
                clearButtonRoot.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
                // The query updates on each change, while searchCurrentQuery is called only from
                // the search action and from onCreate.
                viewModel.setQuery(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // ignore
            }
        }

        searchBar.addTextChangedListener(textWatcher)
        textWatcher
    }

    private fun observeViewModel() {
        collectWhenStarted(viewModel.results, this) { result ->
            when (result) {
                is Resource.Success -> {
                    val isEmpty = result.data.isEmpty()
                    updateViewState(isLoading = false, isEmptyResults = isEmpty)
                    resultsAdapter.setItems(result.data)
                }

                is Resource.Failure -> {
                    // Uses the adapter's current rows, not the failure, to decide emptiness. For
                    // example, 15 rows already shown plus a failed page keeps the list visible
                    // beside the error message.
                    val isEmpty = resultsAdapter.items.isEmpty()
                    updateViewState(isLoading = false, isEmptyResults = isEmpty)
                    showErrorMessage(result.message)
                }

                is Resource.Loading -> {
                    updateViewState(isLoading = true)
                }
            }
        }

        collectWhenStarted(viewModel.query, this) {
            // Keeps the Navigator's searchQuery equal to the latest emitted query.
            listener.searchQuery = it
        }
    }

    /**
     * (true, _) shows only the shimmer, (false, true) only the empty view, and (false, false) only
     * the list.
     */
    private fun updateViewState(isLoading: Boolean, isEmptyResults: Boolean = false) = with(binding) {
        searchResults.isVisible = !isLoading && !isEmptyResults
        loader.setShimmerVisible(isLoading)
        emptyContentRoot.isVisible = isEmptyResults
    }

    private fun initViews() = binding.run {
        iconSearch.setColorFilter(accentColor)
        clearButtonRoot.setOnClickListener {
            // Clearing triggers onTextChanged, which hides the clear button and sends an empty
            // query.
            searchBar.text?.clear()
            searchBar.requestFocus()
            showKeyboard()
        }
        iconHome.setColorFilter(accentColor)
        iconHome.setDebouncedClickListener {
            onBackPressed()
        }

        iconClear.setColorFilter(accentColor.toColorFilter())
        emptyContentView.setTranslatedText(R.string.label_no_results, -1)
        setupSearchBar()
        setupResultsList()
    }

    private fun setupResultsList() = with(binding) {
        searchResults.layoutManager = LinearLayoutManager(this@CommunitySearchScreen)
        searchResults.adapter = resultsAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is needed by initViews and observeViewModel, so it is inflated first.
        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        observeViewModel()

        val extras = intent.extras
        if (extras != null) {
            // If the extras lack this key, the empty default is set as the query and searched.
            val query = extras.getString("selected_search_query_extra", "")
            viewModel.setQuery(query)
            // With the watcher already attached, setText repeats setQuery with the same text.
            binding.searchBar.setText(query)
            viewModel.searchCurrentQuery()
        }
    }
}
