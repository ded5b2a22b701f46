/*
 * An activity for searching FAQ entries. Each edit in the search bar is pushed into SearchFaqModel
 * as the query. The search itself runs when the keyboard search action is pressed or when the
 * screen opens with a query extra. The model's results decide which of the result list, the
 * shimmer loader and the empty-content view is shown, and the observed query is copied onto the
 * Navigator. onCreate must inflate the binding before setupViews and observeViewModel, because
 * both read the lateinit binding.
 */
package com.evrinex.evrinex.core.search.ui

import adapter.SearchResultsAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import app.binding.SearchScreenBinding
import resource.Resource
import app.navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.DrawableUtils
import util.observe
import util.setOnSafeClickListener
import util.setShimmerVisible
import util.tintColorFilter
import app.search.viewmodel.SearchFaqModel

internal class FAQSearchScreen : BaseActivity() {
    private val viewModel: SearchFaqModel by viewModel()
    private val listener = Navigator(this)
    /**
     * The adapter gets the Navigator built above and a callback that loads the model's next page.
     */
    private val adapter = SearchResultsAdapter(listener) { viewModel.loadNextPage() }
    val viewCache = mutableMapOf<Int, View>()

    private lateinit var binding: SearchScreenBinding

    private val lightTintColor by lazy {
        ContextCompat.getColor(this, R.color.white_opacity_80)
    }

    private val grayTintColor by lazy {
        ContextCompat.getColor(this, R.color.gray_color_opacity_60)
    }


    /**
     * The returned watcher is not kept by setupViews, so it stays registered for the life of the
     * view.
     */
    private fun addSearchWatcher(): TextWatcher {
        with (binding) {
            searchBar.requestFocus()
            DrawableUtils.setTintColor(searchBarBackground.background, lightTintColor)
            DrawableUtils.setTintMode(searchBarBackground.background, grayTintColor, 1)
            searchBar.setOnEditorActionListener { _, actionId, _ ->
                handleSearchAction(actionId)
            }
        }
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(queryText: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is shown only for non-blank text, so typing just spaces keeps
                // it hidden.
                binding.clearButtonRoot.visibility = if (queryText.isNullOrBlank()) View.GONE else View.VISIBLE

                val query = "$queryText"
                viewModel.setQuery(query)
            }

            override fun afterTextChanged(editable: Editable?) {}
        }
        binding.searchBar.addTextChangedListener(watcher)
        return watcher
    }

    /**
     * Only IME_ACTION_SEARCH is consumed. Returning false for any other action leaves it to the
     * editor's default handling. The loader is shown at once rather than waiting for a Loading
     * result.
     */
    private fun handleSearchAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.searchCurrentQuery()
            updateResultsVisibility(isLoading = true)
            hideKeyboard()
            return true
        }
        return false
    }

    private fun observeViewModel() {
        viewModel.results.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    updateResultsVisibility(
                        isLoading = false,
                        isEmpty = resource.data.isEmpty()
                    )
                    adapter.setItems(resource.data)
                }
                is Resource.Failure -> {
                    // On failure, the empty view depends on the items the adapter already holds,
                    // so earlier results stay on screen next to the error message.
                    updateResultsVisibility(
                        isLoading = false,
                        isEmpty = adapter.items.isEmpty()
                    )
                    showErrorMessage(resource.message)
                }
                is Resource.Loading -> {
                    updateResultsVisibility(isLoading = true)
                }
            }
        }

        // This keeps the Navigator's searchQuery in step with the model's current query.
        viewModel.query.observe(this) { searchQuery ->
            listener.searchQuery = searchQuery
        }
    }

    private fun updateResultsVisibility(
        isLoading: Boolean,
        isEmpty: Boolean = false
    ) {
        with(binding) {
            // While loading, isEmpty defaults to false, so the list and empty view are hidden and
            // the shimmer shows. A success with zero items hides the list and shows the empty
            // view.
            searchResults.isVisible = !isLoading && !isEmpty
            loader.setShimmerVisible(isLoading)
            emptyContentRoot.isVisible = isEmpty
        }
    }

    private fun setupViews() {
        with(binding) {
            backIcon.setColorFilter(accentColor)

            // Clearing the text triggers the watcher, which hides this button and sets an empty
            // query.
            clearButtonRoot.setOnClickListener {
                searchBar.text?.clear()
                searchBar.requestFocus()
                showKeyboard()
            }

            iconHome.setColorFilter(accentColor)
            iconHome.setOnSafeClickListener { onBackPressed() }
            searchIcon.setColorFilter(accentColor.tintColorFilter())
            messageView.setTranslatedText(R.string.label_no_results, -1)
        }
        addSearchWatcher()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        with(binding.searchResults) {
            layoutManager = LinearLayoutManager(this@FAQSearchScreen)
            this.adapter = this@FAQSearchScreen.adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeViewModel()

        // This runs only when the intent has extras, and a missing key gives "". setText triggers
        // the watcher, which sets the same query again before searchCurrentQuery runs.
        intent.extras?.let {
            val query = it.getString("selected_search_query_extra", "")
            viewModel.setQuery(query)
            binding.searchBar.setText(query)
            viewModel.searchCurrentQuery()
        }
    }
}
