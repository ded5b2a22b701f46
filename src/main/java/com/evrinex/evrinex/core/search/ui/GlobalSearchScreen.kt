/*
 * Runs a search screen: the user types a query, picks category chips and sees results, with
 * loaders and an empty state driven by SearchPreviewViewModel. onCreate inflates the binding,
 * wires the views and subscribes to the view model's streams before calling onCreated(), so the
 * first emissions already have observers. Each text change goes to onQueryChanged, while the
 * keyboard search action or a searchEvent calls search(). One Navigator is shared by both adapters
 * and is kept updated with the latest query.
 */
package com.evrinex.evrinex.core.search.ui

import adapter.ChipsAdapter
import adapter.SearchResultsAdapter
import android.graphics.Color.WHITE
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import databinding.SearchScreenBinding
import extensions.invertColor
import extensions.observeData
import extensions.observeEvent
import extensions.setClickListener
import extensions.setShimmerVisible
import extensions.setSolidColor
import extensions.setStrokeColor
import app.navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import app.search.viewmodel.SearchPreviewViewModel

class GlobalSearchScreen : BaseActivity() {

    private lateinit var binding: SearchScreenBinding

    private val viewModel: SearchPreviewViewModel by viewModel()

    /**
     * Built while the activity's fields initialize, from this activity; chip taps call its
     * openSearch and the results adapter receives it too.
     */
    private val searchController: Navigator = Navigator(this)

    private val resultsAdapter: SearchResultsAdapter = SearchResultsAdapter(searchController)

    private val chipsAdapter: ChipsAdapter = ChipsAdapter { searchController.openSearch(it) }

    /**
     * Lazy, so the color is resolved on first use in setupSearchBar, after the activity has a
     * context, rather than while fields initialize.
     */
    private val highlightColor: Int by lazy {
        ContextCompat.getColor(this, R.color.white_opacity_80)
    }

    private val hintColor: Int by lazy {
        ContextCompat.getColor(this, R.color.gray_color_opacity_60)
    }

    override fun isScreenViewPending() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeViewModel()

        viewModel.onCreated()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    private fun setupViews() = with(binding) {
        setupSearchBar()
        setupChipsList()
        setupResultsList()

        clearBtn.setColorFilter(WHITE)
        iconHome.setColorFilter(WHITE)
        searchIcon.setColorFilter(WHITE.invertColor())

        emptyScreen.setTranslatedText(R.string.label_no_results, -1)

        iconHome.setClickListener { onBackPressed() }
        // Clearing the text fires onTextChanged with empty text, which hides this button again and
        // sends an empty query to the view model.
        clearButtonRoot.setOnClickListener {
            searchBar.text?.clear()
            searchBar.requestFocus()
            showKeyboard()
        }
    }

    private fun setupSearchBar(): TextWatcher = with(binding) {
        // Returns true only for the IME search action, consuming it; any other action returns
        // false so the editor's default handling still runs.
        val searchListener: (Int) -> Boolean = {
            if (it == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.search()
                hideKeyboard()
                true
            } else false
        }

        searchBar.requestFocus()

        val listener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Hidden for null, empty or whitespace-only text, so the button shows only when
                // there is something to clear.
                binding.clearButtonRoot.isVisible = !s.isNullOrBlank()
                viewModel.onQueryChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        }

        searchBar.setOnEditorActionListener { _, actionId, _ -> searchListener(actionId) }
        searchBar.addTextChangedListener(listener)

        bgTextInputEditText.background.setSolidColor(highlightColor)
        bgTextInputEditText.background.setStrokeColor(hintColor, 1)

        listener
    }

    private fun setupChipsList() = with (binding) {
        chipsList.layoutManager = LinearLayoutManager(this@GlobalSearchScreen, LinearLayoutManager.HORIZONTAL, false)
        chipsList.adapter = chipsAdapter
    }

    private fun setupResultsList() = with(binding) {
        searchResultsRecycler.layoutManager = LinearLayoutManager(this@GlobalSearchScreen)
        searchResultsRecycler.adapter = resultsAdapter
    }

    private fun observeViewModel() {
        viewModel.searchTypes.observeData(this) {
            chipsAdapter.setItems(it)
        }

        viewModel.searchResults.observeData(this) { results ->
            when (results) {
                is Resource.Success -> {
                    resultsAdapter.setItems(results.data)
                    // For example, a successful empty list hides the results list and shows the
                    // empty view; a non-empty list does the opposite.
                    val isEmpty = results.data.isEmpty()
                    updateViewState(isLoading = false, isEmpty = isEmpty)
                }
                is Resource.Failure -> {
                    // isEmpty keeps its default of false here, so the results list stays visible
                    // with whatever items it last held and the empty view is hidden.
                    updateViewState(isLoading = false)
                    showErrorMessage(results.message)
                }
                // Loading hides both lists and shows the two shimmer loaders.
                Resource.Loading -> {
                    updateViewState(isLoading = true)
                }
                else -> {}
            }
        }

        // A search the view model asks for goes through the same search() call as the keyboard
        // action.
        viewModel.searchEvent.observeEvent(this) {
            viewModel.search()
        }

        viewModel.searchQuery.observeData(this) {
            // Keeps the Navigator's query in step with the view model, for the adapters that share
            // it.
            searchController.searchQuery = it
        }
    }

    /**
     * Example: isLoading=false, isEmpty=true shows chips and the empty view, hides results and
     * stops both shimmers; isLoading=true hides both lists.
     */
    private fun updateViewState(isLoading: Boolean, isEmpty: Boolean = false) {
        binding.searchResultsRecycler.isVisible = !isLoading && !isEmpty
        binding.chipsList.isVisible = !isLoading
        binding.chipsLoader.setShimmerVisible(isLoading)
        binding.loader.setShimmerVisible(isLoading)
        binding.emptyContentRoot.isVisible = isEmpty
    }
}
