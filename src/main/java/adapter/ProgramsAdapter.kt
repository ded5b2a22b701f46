/*
 * Shows task programs through a plain RecyclerView adapter backed by a list it owns; setPrograms
 * swaps the contents and redraws every row, and each bound row gets its program along with the
 * click callback.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.program.ProgramViewHolder
import com.evrinex.core.program.refactor.model.TaskProgram
import com.senegence.android.senedots.R

/**
 * Lists the user's task programs; a tap on a row reports that program.
 */
class ProgramsAdapter(
    private val onClick: (TaskProgram) -> Unit
) : RecyclerView.Adapter<ProgramViewHolder>() {

    /**
     * A private copy, so later changes to the list passed to setPrograms do not reach the adapter.
     */
    private val programs = mutableListOf<TaskProgram>()

    /**
     * Replaces the whole list.
     */
    fun setPrograms(programs: List<TaskProgram>) {
        this.programs.clear()
        this.programs.addAll(programs)
        // Full redraw, since no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder =
        ProgramViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.task_program_item, parent, false)
        )

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        holder.bind(programs[position], onClick)
    }

    override fun getItemCount(): Int = programs.size
}
