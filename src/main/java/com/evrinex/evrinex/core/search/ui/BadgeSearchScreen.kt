/*
 * Runs a search screen that ties a text field, a results list and a loading or empty state to a
 * view model. Typed text goes to the view model through setQuery. A search starts from the
 * keyboard's search action, or from a query passed in the launching intent. Results come back as a
 * Resource stream collected while the screen is started, and updateViewState turns each state into
 * view visibility. onCreate must inflate the binding before any setup runs, because every helper
 * works on it.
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
import app.search.viewmodel.BadgeSearchViewModel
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

class BadgeSearchScreen : BaseActivity() {

    private lateinit var binding: SearchScreenBinding
    private val viewModel by viewModel<BadgeSearchViewModel>()
    private val listener = Navigator(this)
    /**
     * The lambda reads viewModel only when the adapter invokes it, so building the adapter at
     * construction does not touch the view model.
     */
    private val resultsAdapter =
        SearchResultsAdapter(listener) { viewModel.loadNextPage() }

    /**
     * Lazy, so each color is looked up only when setupSearchBar first reads it, once the activity
     * has resources.
     */
    private val whiteColor by lazy { ContextCompat.getColor(this, R.color.white_opacity_80) }
    private val grayColor by lazy { ContextCompat.getColor(this, R.color.gray_color_opacity_60) }

    private fun setupSearchBar() = with(binding) {
        searchBar.requestFocus()
        DrawableUtils.setTint(searchBarContainer.background, whiteColor)
        DrawableUtils.setStroke(searchBarContainer.background, grayColor, 1)

        // Returning true consumes the search action; any other action returns false and keeps the
        // default handling.
        searchBar.setOnEditorActionListener { _: TextView, action: Int, _: KeyEvent? ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.searchCurrentQuery()
                // Shows the loading state at once, hiding both the list and the empty view.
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
                // The clear button stays hidden while the text is blank or only whitespace.
                clearButtonRoot.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
                // Every keystroke updates the query, but searchCurrentQuery is called only from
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
                    // Emptiness comes from the rows the adapter already holds. For example, if 20
                    // items are shown and a later page fails, the list stays visible and only the
                    // error message appears.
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
            // Copies each emitted query into the Navigator's searchQuery.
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
            // Clearing the text fires onTextChanged, which hides this button and sets the query to
            // an empty string.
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
        searchResults.layoutManager = LinearLayoutManager(this@BadgeSearchScreen)
        searchResults.adapter = resultsAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews and observeViewModel, which both read it.
        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        observeViewModel()

        val extras = intent.extras
        if (extras != null) {
            // Extras can be present without this key, in which case the empty default is set and
            // searched.
            val query = extras.getString("selected_search_query_extra", "")
            viewModel.setQuery(query)
            // The watcher is already registered, so setText calls setQuery again with the same
            // text.
            binding.searchBar.setText(query)
            viewModel.searchCurrentQuery()
        }
    }
}
