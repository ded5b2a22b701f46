/*
 * Adapts a list of SignUpChoice entries for a RecyclerView and shows each one as a checkbox or a
 * radio button. Which one depends on the flag fixed at construction. ListAdapter diffs submitted
 * lists with ChoiceDiffCallback. Every bound holder gets the same selection listener, which
 * receives the clicked choice after its isChecked field has been updated.
 */
package signup.dropdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.signup.model.SignUpChoice
import com.senegence.android.senedots.R

class ChoiceAdapter(
    private val multipleChoice: Boolean
) : ListAdapter<SignUpChoice, RecyclerView.ViewHolder>(ChoiceDiffCallback()) {

    fun isMultipleChoice(): Boolean = multipleChoice

    private var selectionListener: ((SignUpChoice) -> Unit)? = null
    fun setSelectionListener(listener: ((SignUpChoice) -> Unit)?) {
        this.selectionListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType is not overridden, so every row uses the single layout chosen by the
        // constructor flag.
        return if (multipleChoice) {
            val view = inflater.inflate(R.layout.item_drop_down_multiple, parent, false)
            MultipleChoiceViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_drop_down_single, parent, false)
            SingleChoiceViewHolder(view)
        }
    }

    /**
     * The listener is read at bind time, so it must be set before rows are bound for clicks to
     * reach it.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val choice = getItem(position)
        if (holder is MultipleChoiceViewHolder) {
            holder.bind(choice, selectionListener)
        } else if (holder is SingleChoiceViewHolder) {
            holder.bind(choice, selectionListener)
        }
    }
}
