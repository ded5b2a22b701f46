/*
 * Shows a bottom sheet where the user searches and checks filter items passed in through fragment
 * arguments, then hands the whole list to the listener set with setOnApplyListener. filterList
 * feeds the adapter with items whose titles match the search text. Each toggle flips isChecked on
 * the matching item in filters, which is the list both buttons pass on. onCreateView must assign
 * binding before setupViews, since every setup step reads it.
 */
package filter.sheet

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterSheetBinding
import app.util.applyColor
import app.util.toColorFilter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.common.refactor.CommonFilterItem
import com.evrinex.data.config.manager.ConfigurationsManager
import home.filter.FilterAdapter
import org.koin.android.ext.android.inject
import com.senegence.android.senedots.R
import kotlin.lazy

class CommunityFilterSheet<T : CommonFilterItem> : BottomSheetDialogFragment() {

    private lateinit var binding: FilterSheetBinding
    private val configManager: ConfigurationsManager by inject()

    private var onApplyListener: ((List<T>) -> Unit)? = null

    /**
     * Read once on first access; with no arguments or no list under the key, the sheet works on an
     * empty list.
     */
    private val filters: List<T> by lazy {
        arguments?.getParcelableArrayList<T>(FILTERS_LIST_KEY) ?: listOf()
    }
    /**
     * Falls back to -1 only when arguments is null; a Bundle without the key gives 0 from getInt.
     */
    private val filtersTitle: Int by lazy {
        arguments?.getInt(FILTERS_TITLE_KEY) ?: -1
    }

    private val secondaryColor: Int by lazy {
        // Color.parseColor throws for a string it cannot parse; the brand resource is used only
        // when the configuration or value is missing.
        val parameters = configManager.getConfiguration()?.config?.parameters
        parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    private val colorN50 by lazy { ContextCompat.getColor(requireContext(), R.color.n50) }
    private val colorN500 by lazy { ContextCompat.getColor(requireContext(), R.color.n500) }

    private val adapter by lazy {
        // Matches the clicked row back to filters by title, so with duplicate titles only the
        // first is flipped; the new state is the opposite of the row passed in.
        FilterAdapter { item ->
            itemToggled = true
            filters.firstOrNull { it.title == item.title }?.isChecked = !item.isChecked
            refreshDoneButton()
        }
    }

    /**
     * Never cleared once set, so Done stays visible even after every item is unchecked again.
     */
    private var itemToggled: Boolean = false

    /**
     * Runs after each toggle and once during setup, resubmitting under the current search text so
     * rows show the new isChecked values.
     */
    private fun refreshDoneButton() {
        binding.buttonDone.isVisible = itemToggled || filters.any { it.isChecked }
        // filter the list again and update adapter
        val search = binding.search.text?.toString().orEmpty()
        filterList(search)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FilterSheetBinding.inflate(inflater, container, false).also {
            binding = it
            setupViews()
        }.root

    private fun setupViews() = binding.run {
        searchContainer.background.applyColor(Color.WHITE, 0)
        filtersContainer.background.applyColor(Color.WHITE, 0)

        setupSearch()

        title.setTranslatedText(filtersTitle, -1)

        setupRecyclerView()

        buttonSeeAll.run {
            setTextColor(secondaryColor)
            setTextResource(R.string.button_see_all, -1)
            setOnClickListener {
                dismiss()
                // Unchecks every item before calling the listener, so the caller receives all
                // items unchecked.
                filters.forEach { it.isChecked = false }
                view?.visibility = View.INVISIBLE
                onApplyListener?.invoke(filters)
            }
        }

        buttonDone.run {
            setTextColor(secondaryColor)
            setTextResource(R.string.button_apply_filters, -1)
            setOnClickListener {
                dismiss()
                // Passes checked items even when the current search hides them.
                onApplyListener?.invoke(filters)
            }
        }

        closeButton.setOnClickListener { dismiss() }
    }

    private fun filterList(query: String) {
        // An empty query shows every item; otherwise "ca" keeps a title like "Care".
        val filteredList = if (query.isNotEmpty()) {
            filters.filter {
                it.title.contains(query, ignoreCase = true)
            }.map { it.copyFilterItem() }
        } else filters.map { it.copyFilterItem() }
        adapter.submitList(filteredList)
    }

    private fun setupRecyclerView() {
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
        }
        // Runs after the adapter is attached, so the first submitList shows all items and sets the
        // initial Done visibility.
        refreshDoneButton()
    }

    private fun setupSearch() = binding.run {

        search.background.applyColor(colorN50, 0)
        // The first relative drawable is the start icon; mutate keeps the tint from reaching other
        // users of that drawable.
        search.compoundDrawablesRelative[0]?.mutate()?.setColorFilter(colorN500.toColorFilter())

        search.setTranslatedHint(R.string.label_search, -1)

        clearSearchIcon.setOnClickListener {
            // Clearing fires the watcher below, which hides this icon and restores the full list.
            search.text?.clear()
        }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s?.toString().orEmpty()
                clearSearchIcon.isVisible = query.isNotEmpty()
                filterList(query)
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        search.addTextChangedListener(watcher)
        watcher
    }

    fun setOnApplyListener(listener: (List<T>) -> Unit) {
        onApplyListener = listener
    }

    companion object {
        private const val FILTERS_LIST_KEY = "filters_list"
        private const val FILTERS_TITLE_KEY = "filters_title"
    }
}
