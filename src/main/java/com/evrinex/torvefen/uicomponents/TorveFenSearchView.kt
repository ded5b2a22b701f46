/*
 * A rounded search card that inflates its own field and clear icon. It hides the keyboard on the
 * search action and lets callers subscribe to text changes. The last text a listener acted on is
 * stored in query, and a listener reacts only when the new text differs from it. clearQuery
 * empties both the field and query.
 */
package com.evrinex.torvefen.uicomponents

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.evrinex.torvefen.ext.hideKeyboard
import databinding.SearchViewBinding
import resources.R

class TorveFenSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialCardViewStyle,
) : MaterialCardView(context, attrs, defStyleAttr) {
    private var binding: SearchViewBinding
    /**
     * Starts empty, so the first non-empty text a listener sees counts as a change.
     */
    private var query: String = ""

    init {
        cardElevation = 0f
        radius = resources.getDimension(R.dimen.opp_man_search_radius)

        // The two-argument view binding inflate attaches the layout's views directly to this card
        // as their parent.
        binding = SearchViewBinding.inflate(LayoutInflater.from(context), this)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.n50))
        bindListeners()
    }

    private fun bindListeners() {
        // Clearing goes through the text, so any query listeners run and hide the icon.
        binding.ivClear.setOnClickListener {
            binding.etSearch.text?.clear()
        }

        // Only the search action is consumed: it hides the keyboard and returns true. Other
        // actions return false so that default handling still runs.
        binding.etSearch.setOnEditorActionListener { searchView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.etSearch.hideKeyboard()
                true
            } else {
                false
            }
        }
    }

    /**
     * If query was non-empty, clearing the text already runs the listeners with an empty string.
     * The explicit reset also covers the case where no listener is attached.
     */
    fun clearQuery() {
        binding.etSearch.text?.clear()
        query = ""
    }

    /**
     * Each call adds another watcher, and all of them share the single query field.
     */
    fun addQueryListener(action: (String) -> Unit) {
        binding.etSearch.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Worked example: with query "ab", a change that leaves "ab" does nothing.
                // Deleting back to "a" sets query to "a", keeps the clear icon visible and passes
                // "a" on.
                if (text != query) {
                    query = text
                    // The clear icon is shown only while the text is non-empty. Its visibility
                    // changes only here, so with no listener it keeps the visibility it was
                    // inflated with.
                    binding.ivClear.visibility = if (s?.isNotEmpty() == true) VISIBLE else GONE
                    action(query)
                }
            }
        })
    }

    fun setHint(hint: String) {
        binding.etSearch.hint = hint
    }
}
