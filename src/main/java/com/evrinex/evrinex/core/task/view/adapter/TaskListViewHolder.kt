/*
 * A row holder that debounces taps with two flags and a delayed post.
 */
package com.evrinex.evrinex.core.task.view.adapter

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.status.BaseStatusViewHolder

class TaskListViewHolder(itemView: View) : BaseStatusViewHolder(itemView), View.OnClickListener {

    private var clickDisabled: Boolean = false

    private var clickPending: Boolean = false

    override fun onClick(v: View?) {
        if (clickDisabled || adapterPosition == RecyclerView.NO_POSITION) return

        // A tap that comes after the 1000 ms post has set the flag is swallowed and clears it; an
        // earlier tap schedules another post.
        if (clickPending) {
            clickPending = false
            return
        } else {
            Handler().postDelayed({ clickPending = true }, 1000)
        }
    }
}
