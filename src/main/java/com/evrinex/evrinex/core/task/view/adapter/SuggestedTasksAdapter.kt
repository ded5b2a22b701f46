/*
 * Shows suggested user tasks in a RecyclerView, with each row filled by an inner view holder. The
 * caller passes the list through setItems, and the adapter then reads it for the item count, for
 * binding and for clicks. Binding sets the cover image, the titles and a points badge, and hides
 * the divider under the last row. Tapping a row opens the task details screen for that row's task
 * id.
 */
package com.evrinex.evrinex.core.task.view.adapter

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.joooonho.SelectableRoundedImageView
import com.evrinex.core.task.model.UserTask
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.senegence.android.senedots.R
import com.squareup.picasso.Picasso

class SuggestedTasksAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is null until setItems runs, and getItemCount dereferences it with !!, so the list must
     * be set before the RecyclerView asks for its size.
     */
    private var items: ArrayList<UserTask>? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // create a new view
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_suggested_user_task, parent, false)
        return TaskListViewHolder(view, parent.context)
    }

    /**
     * It keeps the reference as given and notifies no observers, so a caller that replaces the
     * list after attachment must trigger a refresh itself.
     */
    fun setItems(items: ArrayList<UserTask>) {
        this.items = items
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: UserTask? = items?.get(position)
        (holder as TaskListViewHolder).bind(item)
    }

    /**
     * The holder keeps the parent's context so that bind can resolve colours and onClick can start
     * the details screen.
     */
    inner class TaskListViewHolder(itemView: View, context: Context) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private var context: Context? = null

        init {
            itemView.setOnClickListener(this)
            this.context = context
        }

        fun bind(item: UserTask?) {
            // A present cover URL is loaded at the view's layout width and height; otherwise
            // Picasso fills the view with the default drawable, centre-cropped.
            if (item?.coverUrl != null) {
                loadImage(
                    item.coverUrl,
                    itemView.findViewById<SelectableRoundedImageView>(R.id.task_cover),
                    itemView.findViewById<SelectableRoundedImageView>(R.id.task_cover).layoutParams.width,
                    itemView.findViewById<SelectableRoundedImageView>(R.id.task_cover).layoutParams.height
                )
            } else {
                Picasso.get()
                    .load(R.drawable.task_bg_default)
                    .fit().centerCrop()
                    .into(itemView.findViewById<SelectableRoundedImageView>(R.id.task_cover))
            }


            // With three items, positions 0 and 1 keep the divider, and position 2, which equals
            // size minus one, hides it.
            if ((adapterPosition == items?.size?.minus(1))){
                itemView.findViewById<View>(R.id.divider).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }

            itemView.findViewById<TextView>(R.id.program_name).text = item?.task?.taskProgram?.title
            itemView.findViewById<TextView>(R.id.task_name).text = item?.title

            // The badge is hidden only for a present task whose score is exactly 0; any other
            // score shows the tinted icon and the number.
            if (item == null || item.scores != 0) {
                itemView.findViewById<ImageView>(R.id.points_icon).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.points_icon).setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context!!, R.color.kpi_color),
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
                itemView.findViewById<TextView>(R.id.points_count).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.points_count).text = item?.scores.toString()
            } else {
                itemView.findViewById<ImageView>(R.id.points_icon).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.points_count).visibility = View.GONE
            }

        }

        override fun onClick(v: View) {
            val intent = Intent(context, UserTaskDetailsScreen::class.java)

            intent.putExtra("user_task_extra_id", items?.get(adapterPosition)?.id)
            intent.putExtra("suggested_task_extra", "suggested_task_extra")
            // Starting an activity from a non-Activity context needs this flag, so the launch
            // works whatever context the holder was given.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }

    companion object
}
