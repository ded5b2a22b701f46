/*
 * Shows a list of languages, each with a checkbox, where tapping a row makes that row the only
 * checked one. A tap does not change items in place: it builds a new list with the checked flags
 * recomputed and submits it, and LanguageDiffCallback limits the rebinding to the rows whose
 * content changed. The checkbox colors come from the server configuration where it is present,
 * with resource colors as the fallback.
 */
package ui.settings.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLanguageBinding
import com.evrinex.core.translate.model.Language
import com.evrinex.data.config.manager.ConfigurationsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LanguageAdapter : ListAdapter<Language, LanguageAdapter.LanguageViewHolder>(LanguageDiffCallback()), KoinComponent {

    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Reading the configuration here resolves the injected manager during adapter construction,
     * and the value is not refreshed afterwards.
     */
    private val configuration = configurationsManager.configuration

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemLanguageBinding.bind(itemView)

        /**
         * If any link of the configuration chain is null, the brand_secondary resource is used; a
         * non-null string that Color.parseColor cannot read throws instead of falling back.
         */
        val secondaryColor by lazy {
            configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
        }
        val neutralColor by lazy { ContextCompat.getColor(itemView.context, R.color.n500) }

        /**
         * Built when the holder is created, so both lazy colors are resolved at that point; the
         * unchecked state is listed first and gets neutralColor, while checked gets
         * secondaryColor.
         */
        @Suppress("MagicNumber")
        private val tintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(neutralColor, secondaryColor)
        )

        fun bind(language: Language) {
            binding.checkBox.buttonTintList = tintList
            binding.checkBox.isChecked = language.isChecked
            binding.nativeText.text = language.nativeValue
            binding.langText.text = language.langValue
            // A fresh listener is set on every bind, so a recycled holder never keeps its previous
            // row's handler.
            binding.root.setOnClickListener { view -> onItemClicked(this@LanguageAdapter, this@LanguageViewHolder, view) }
        }
    }

    /**
     * When a language item is clicked, make sure it is the only checked item.
     *
     */
    private fun onItemClicked(adapter: LanguageAdapter, holder: LanguageViewHolder, view: View) {
        // Example: three items with a tap on position 1 give checked flags false, true, false; if
        // the holder has no position (-1), every item ends up unchecked.
        val languages = adapter.currentList
        val newList = languages.mapIndexed { index, item ->
            item.copy(checked = holder.bindingAdapterPosition == index)
        }
        adapter.submitList(newList)
    }
}
