/*
 * Shows a bottom-sheet dialog for picking from a list of sign-up choices. The choices and the
 * multiple-choice flag travel in the fragment arguments. A ChoiceAdapter shows them, and each
 * click rebuilds the list through submitList: in single mode one row click unchecks all the
 * others. Confirm passes the checked choices to the listener set with setSelectionListener and
 * then dismisses the dialog; Cancel only dismisses it.
 */
package signup.dropdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DropdownDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.signup.model.SignUpChoice
import com.senegence.android.senedots.R

class ChoiceDropdownDialog : BottomSheetDialogFragment() {

    companion object {

        /**
         * The dialog is shown before it is returned, so the caller sets the listener afterwards;
         * this works because the listener is only read when Confirm is clicked.
         */
        fun newInstance(
            fragmentManager: FragmentManager,
            choices: List<SignUpChoice>,
            isMultiple: Boolean
        ): ChoiceDropdownDialog {
            val dialog = ChoiceDropdownDialog().apply {
                arguments = bundleOf(
                    "choicesExtra" to choices,
                    "isMultipleExtra" to isMultiple
                )
            }
            dialog.show(fragmentManager, ChoiceDropdownDialog::class.java.simpleName)
            return dialog
        }
    }

    /**
     * Read lazily from the arguments on first use; missing arguments give an empty list and
     * single-choice mode.
     */
    private val choices: List<SignUpChoice> by lazy {
        arguments?.getParcelableArrayList<SignUpChoice>("choicesExtra") ?: emptyList()
    }
    private val multiple: Boolean by lazy {
        arguments?.getBoolean("isMultipleExtra") ?: false
    }

    private var selectionListener: ((List<SignUpChoice>) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_dropdown_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DropdownDialogBinding.bind(view)

        val adapter = ChoiceAdapter(multiple)
        // Example in single mode: with A checked and B unchecked, clicking B yields A unchecked
        // and B checked; in multiple mode only B changes.
        adapter.setSelectionListener { selectedChoice ->

            // In single choice mode every other choice gets unchecked
            val newList = adapter.currentList.map { choice ->
                when {
                    // The clicked row keeps the state its view holder copied from the widget, so
                    // the list reflects the widget.
                    selectedChoice.title == choice.title -> choice.copy(isChecked = selectedChoice.isChecked)

                    adapter.isMultipleChoice() -> choice

                    else -> choice.copy(isChecked = false)
                }
            }
            adapter.submitList(newList)
        }
        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The adapter starts from the argument list; later submitList calls replace it with
        // copies.
        adapter.submitList(choices)

        binding.labelView.setLabel(R.string.label_please_select, -1)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            // A choice whose isChecked is null is treated as unchecked and left out.
            selectionListener?.invoke(
                adapter.currentList
                    .filter { it.isChecked == true }
            )
            dismiss()
        }
    }

    fun setSelectionListener(listener: ((List<SignUpChoice>) -> Unit)?) {
        selectionListener = listener
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
