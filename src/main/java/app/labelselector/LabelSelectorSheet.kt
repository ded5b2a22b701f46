/*
 * Lets the user tick contact labels and add new ones in a bottom sheet. The caller passes the
 * starting labels and a callback through the chaining setters before showing it, and onCreate
 * seeds the view model with those labels once. The view model publishes the list as a Resource,
 * which the adapter shows on success. Row taps and new labels go back to the view model, and Done
 * sends the adapter's current list to the callback.
 */
package app.labelselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.labelselector.model.LabelItem
import com.senegence.android.senedots.R
import app.resources.StringIds
import app.resources.StyleIds
import app.util2.showToast
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.hideKeyboard
import com.evrinex.torvefen.ext.setThrottledClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import torvefen.ui.binding.CheckableItemBinding
import torvefen.ui.binding.NewLabelBinding

/**
 * Sheet for choosing the labels of a contact, where a new label can also be created. Done hands
 * the whole list, with each item's selection, to the listener.
 */
class LabelSelectorSheet : BottomSheetDialogFragment() {

    private lateinit var binding: NewLabelBinding
    /**
     * Read only in onCreate on first creation; later changes do not reach the view model.
     */
    private var initialLabels: List<LabelItem> = emptyList()
    private var onLabelsSelected: ((List<LabelItem>) -> Unit)? = null
    private val labelsAdapter = CheckableLabelsAdapter()

    private val viewModel: LabelSelectorViewModel by viewModel()
    private val translations: TranslationsManager by inject()

    /**
     * Must be called before the sheet is created to take effect.
     */
    fun setSelectedLabels(labels: List<LabelItem>) = apply {
        initialLabels = labels
    }

    fun setOnLabelsSelected(callback: (List<LabelItem>) -> Unit) = apply {
        onLabelsSelected = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.TorveFenBottomSheetDialog)
        // A recreated fragment is rebuilt with empty fields, so seeding again would overwrite the
        // view model's list with an empty one.
        if (savedInstanceState == null) {
            viewModel.updateLabels(initialLabels)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated by its id and then bound, rather than through the binding's
        // inflate.
        val root = inflater.inflate(R.layout.new_label, container, false)
        binding = NewLabelBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = translations.getTranslatedValue(StringIds.label_labels)
        binding.tvSelectLabelHint.text =
            translations.getTranslatedValue(StringIds.label_select_label_hint)
        binding.tvDone.text = translations.getTranslatedValue(StringIds.label_done)
        binding.tvBack.text = translations.getTranslatedValue(StringIds.button_back)

        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = labelsAdapter

        binding.tvNewLabel.setThrottledClickListener {
            // The trimmed text, which is empty when the field has none, goes to the view model;
            // the field is then cleared and the keyboard hidden.
            viewModel.addLabel(binding.etEnterNewLabel.text?.toString().orEmpty().trim())
            binding.etEnterNewLabel.text?.clear()
            view.hideKeyboard()
        }
        binding.tvBack.setThrottledClickListener { dismiss() }
        binding.tvDone.setThrottledClickListener {
            // Done passes the list from the latest successful load, with each item's selected flag
            // as it stands.
            onLabelsSelected?.invoke(labelsAdapter.items)
            dismiss()
        }

        // Success replaces the shown list, Failure shows its error as a toast, and any other state
        // changes nothing.
        viewModel.labels.observe(viewLifecycleOwner) { data ->
            when (data) {
                is Resource.Success -> labelsAdapter.setItems(data.data)
                is Resource.Failure -> showToast(context, data.error)
                else -> Unit
            }
        }
    }

    /**
     * Inner, so its holders can reach the sheet's view model.
     */
    private inner class CheckableLabelsAdapter : RecyclerView.Adapter<LabelViewHolder>() {

        var items: List<LabelItem> = emptyList()
            private set

        fun setItems(labels: List<LabelItem>) {
            items = labels
            // Every row is rebound, since the list is swapped as a whole.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder =
            LabelViewHolder(
                CheckableItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.checkable_item, parent, false)
                )
            )

        override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    private inner class LabelViewHolder(
        private val itemBinding: CheckableItemBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: LabelItem) {
            itemBinding.tvTitle.text = item.label.title
            // INVISIBLE keeps the tick's space in the layout.
            itemBinding.ivCheck.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            // The listener is set on each bind, so a recycled row always acts on the item it
            // currently shows.
            itemBinding.root.setOnClickListener {
                viewModel.setLabelSelected(item, !item.isSelected)
                itemBinding.ivCheck.visibility =
                    if (item.isSelected) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the labels and the callback come through the setters.
         */
        fun newInstance() = LabelSelectorSheet()
    }
}
