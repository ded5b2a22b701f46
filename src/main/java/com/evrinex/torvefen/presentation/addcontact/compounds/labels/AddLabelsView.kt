/*
 * Shows a contact's labels as wrapping chips, with a title, an edit action and an empty-state
 * text. The texts come from the injected TranslationsManager and the edit color comes from the
 * loaded configuration, and init sets all of them once. Callers then push the list through
 * setLabels, which switches between the placeholder and the list, and hook up the edit action with
 * setOnEditLabelsClickListener.
 */
package com.evrinex.torvefen.presentation.addcontact.compounds.labels

import adapters.LabelsAdapter
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.R
import app.resources.StringIds
import util.parseColorOrDefault
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import app.labelselector.model.LabelItem
import torvefen.ui.binding.ContactLabelsBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddLabelsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {
    // Evaluated on first read, which happens in init; the configured secondary color is handed to
    // parseColorOrDefault with R.color.brand_secondary as its default.
    private val colorSecondary by lazy { parseColorOrDefault(parameters?.colorSecondary, context, R.color.brand_secondary) }
    private val labelsAdapter by lazy { LabelsAdapter() }
    private val translationsManager: TranslationsManager by inject()
    private val configurationManager: ConfigurationsManager by inject()
    // Null when no configuration is loaded, because each step of the chain is null-safe.
    private val parameters by lazy { configurationManager.getConfiguration()?.config?.parameters }

    // Declared before init, which reads it; the layout is inflated straight into this view as its
    // parent.
    private val binding = ContactLabelsBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.tvLabelsTitle.text = translationsManager.getTranslatedValue(StringIds.label_labels)
        binding.tvLabelsEdit.text = translationsManager.getTranslatedValue(StringIds.button_edit)
        binding.tvLabelsEmpty.text = translationsManager.getTranslatedValue(StringIds.label_no_labels)

        binding.rvLabels.layoutManager = FlexboxLayoutManager(context)
        binding.rvLabels.adapter = labelsAdapter

        // The item offset dimension, truncated to whole pixels, sizes an otherwise empty drawable,
        // and FlexboxItemDecoration uses that size as the gap between chips.
        val margin = resources.getDimension(R.dimen.opp_man_default_item_offset).toInt()
        val itemDecoration = FlexboxItemDecoration(context)
        itemDecoration.setDrawable(
            GradientDrawable().apply {
                setSize(margin, margin)
            },
        )
        binding.rvLabels.addItemDecoration(itemDecoration)

        binding.tvLabelsEdit.setTextColor(colorSecondary)
    }

    fun setLabels(labels: List<LabelItem>) {
        // An empty list shows the placeholder and hides the list; any other list does the reverse.
        binding.tvLabelsEmpty.visibility = if (labels.isEmpty()) VISIBLE else GONE
        binding.rvLabels.visibility = if (labels.isEmpty()) GONE else VISIBLE
        labelsAdapter.setItems(labels)
    }

    fun setOnEditLabelsClickListener(callback: () -> Unit) {
        binding.tvLabelsEdit.setOnClickListener { callback() }
    }
}
