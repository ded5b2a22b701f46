/*
 * Shows a bottom sheet where one status, from the list passed in the arguments, can be picked as a
 * filter. The statuses are read once into a mutable list that clicks change in place. Each change
 * resubmits copies to the adapter and updates the Done button. Done hands the current list to
 * onApplyListener, See all unchecks everything first, and a tap on content dismisses without
 * calling the listener.
 */
package task.filter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.StatusesSelectorBinding
import app.status.StatusAdapter
import app.util.applyColor
import app.util.resolveColor
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.task.model.StatusItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.senegence.android.senedots.R
import org.koin.android.ext.android.inject

class StatusFilterDialog : BottomSheetDialogFragment() {

    private val configManager by inject<ConfigurationsManager>()
    private val adapter by lazy { StatusAdapter(parameters,::onStatusClicked) }
    /**
     * Null when the configuration or its config is missing. It is passed to the adapter as is.
     */
    private val parameters by lazy { configManager.configuration?.config?.parameters }
    private val colorSecondary by lazy {
        parameters?.colorSecondary.resolveColor(requireContext(), R.color.brand_secondary)
    }
    /**
     * Missing arguments give an empty list. toMutableList gives this dialog its own list, whose
     * items clicks then mutate.
     */
    private val statuses: List<StatusItem> by lazy {
        (arguments?.getParcelableArrayList<StatusItem>("statuses_filter_extra") ?: emptyList()).toMutableList()
    }
    /**
     * Set by the caller. While it is null, Done and See all only dismiss.
     */
    var onApplyListener: ((List<StatusItem>) -> Unit)? = null

    private lateinit var binding: StatusesSelectorBinding
    /**
     * Once true, Done stays visible regardless of which statuses are checked.
     */
    private var filtersChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before setupViews, which reads it throughout.
        binding = StatusesSelectorBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun clearAll() {
        statuses.forEach {
            it.isChecked = false
        }
        // Applying right away means See all passes an all-unchecked list to the listener and
        // closes the sheet.
        apply()
    }

    private fun onStatusClicked(status: StatusItem) {
        // Selection is single: every status is unchecked first, so after the toggle only the item
        // equal to the clicked one is checked. If no item is equal, none is checked.
        filtersChanged = true
        statuses.forEach {
            it.isChecked = false
        }
        statuses.find { it == status }?.apply { isChecked = isChecked.not() }
        setStatusesList()
    }

    private fun setStatusesList() {
        val anyChecked = filtersChanged || statuses.any { it.isChecked }
        binding.buttonDone.visibility = if (anyChecked) View.VISIBLE else View.GONE
        // Fresh copies are submitted because statuses is mutated in place. Passing the same
        // objects would let later changes alter what the adapter already holds.
        adapter.submitList(statuses.map { it.copy() })
    }

    private fun setupRecyclerView() {
        binding.statusesList.layoutManager = FlexboxLayoutManager(binding.statusesList.context)
        binding.statusesList.adapter = adapter
        setStatusesList()
    }

    private fun setupViews() = with(binding) {
        menuRoot.background.applyColor(Color.WHITE, 0)
        header.background.applyColor(Color.WHITE, 0)
        buttonCancel.setTextColor(colorSecondary)
        buttonCancel.setTranslatedText(R.string.button_see_all, Color.WHITE)
        menuTitle.setTranslatedText(R.string.ext_task_activity_dashboard_statuses, Color.WHITE)
        buttonDone.setTextColor(colorSecondary)
        buttonDone.setTranslatedText(R.string.button_apply_filters, Color.WHITE)

        content.setOnClickListener { dismiss() }

        buttonDone.setOnClickListener {
            apply()
        }

        buttonCancel.setOnClickListener {
            clearAll()
        }

        setupRecyclerView()
    }

    private fun apply() {
        // The listener gets the dialog's own list, not a copy.
        onApplyListener?.invoke(statuses)
        dismiss()
    }
}
