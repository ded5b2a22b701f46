package suggested

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.task.model.UserTask
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.task.view.adapter.SuggestedTasksAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with the tasks suggested after a task ("suggested_list", a serialized list of user
 * tasks) under a translated title ("suggested_list_title", a string resource). A tap on a task
 * opens its details as a suggested task.
 */
class SuggestedTasksSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val tasks = arguments?.getSerializable("suggested_list") as? List<UserTask> ?: emptyList()
        val titleRes = arguments?.getInt("suggested_list_title") ?: 0

        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val title = TranslatableCompatTextView(context, null)
        if (titleRes != 0) title.setTranslatedText(titleRes, -1)
        root.addView(title)

        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = SuggestedTasksAdapter().apply { setItems(ArrayList(tasks)) }
        root.addView(list)
        return root
    }
}
