/*
 * Row for one commissions statement: bind shows the statement's file name and makes tapping
 * anywhere on the row pass that same statement to the given callback.
 */
package com.evrinex.evrinex.core.widget.view.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.widget.model.CommissionsStatement
import databinding.CommissionsFileItemBinding
import extensions.setClickListener

class CommissionsFileViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {


    private val binding = CommissionsFileItemBinding.bind(itemView)
    fun bind(file: CommissionsStatement, onItemClick: (CommissionsStatement) -> Unit) {


        itemView.setClickListener { onItemClick(file) }
        binding.tvFileName.text = file.fileName
    }
}
