/*
 * Bottom sheet that lists the menu actions for a library item in a RecyclerView. onViewCreated
 * wires an adapter to the list, observes the view model's actions and then asks it to read the
 * fragment arguments. A tap forwards the action to the listener and dismisses the sheet.
 */
package downloaddialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ItemMenuBottomSheetBinding
import app.torvovia.adapter.DLMenuAdapter
import app.torvovia.viewmodel.TorvoViaMenuViewModel
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the actions for a library item, or the sort orders, as the view model builds them from the
 * arguments ("dl_item_type_extra", "dl_checked_item_name_extra", "dl_item_name_extra"). A tapped
 * action goes to the listener set with [setOnItemSelected] and the sheet closes.
 */
class ItemMenuBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: TorvoViaMenuViewModel by viewModel()

    private var binding: ItemMenuBottomSheetBinding? = null
    /**
     * Not saved with the fragment; a sheet recreated by the system has no listener, and a tap then
     * only dismisses it.
     */
    private var onItemSelected: ((DLMenuActionItem) -> Unit)? = null

    /**
     * Returns the sheet itself so the call can be chained before the sheet is shown.
     */
    fun setOnItemSelected(listener: (DLMenuActionItem) -> Unit): ItemMenuBottomSheet {
        onItemSelected = listener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val sheetBinding = ItemMenuBottomSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs before dismiss and is skipped when none was set.
        val menuAdapter = DLMenuAdapter { action ->
            onItemSelected?.invoke(action)
            dismiss()
        }
        binding?.menuList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = menuAdapter
        }
        viewModel.menuActions.observe(viewLifecycleOwner) { actions -> menuAdapter.submitList(actions) }
        viewModel.readArguments(arguments)
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views after they are destroyed; binding stays null
        // until the next onCreateView.
        binding = null
        super.onDestroyView()
    }
}
