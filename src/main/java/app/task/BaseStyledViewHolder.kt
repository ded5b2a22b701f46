package app.task

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import koin.bridge.KoinAware

/**
 * Base ViewHolder for task list items that can resolve dependencies through Koin.
 */
abstract class BaseStyledViewHolder(view: View) : RecyclerView.ViewHolder(view), KoinAware
