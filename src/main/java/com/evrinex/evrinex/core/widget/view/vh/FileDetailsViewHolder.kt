/*
 * Row for one commissions statement with a download button: bind sets the name, routes button taps
 * to the callback with that statement, and fills a detail line.
 */
package com.evrinex.evrinex.core.widget.view.vh

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.widget.model.CommissionsStatement
import com.senegence.android.senedots.R
import databinding.FileDetailsItemBinding
import extensions.formatFileSize
import extensions.setClickListener
import app.core.isoToDateString
import org.apache.commons.io.FilenameUtils

class FileDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = FileDetailsItemBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    private fun bindDetails(file: CommissionsStatement) {
        val extension = FilenameUtils.getExtension(file.fileName).uppercase()
        val fileSize = formatFileSize(file.fileSize)
        val date = file.modifiedDate.isoToDateString()

        val spacer = itemView.resources.getString(R.string.point_separator)
        // Joins extension, size and date with the separator resource; for "report.pdf" the line
        // starts with PDF, and a name with no extension starts with the separator itself.
        binding.fileInfo.text = "$extension$spacer$fileSize$spacer$date"
    }

    fun bind(file: CommissionsStatement, onDownloadClick: (CommissionsStatement) -> Unit) {
        binding.fileName.text = file.fileName
        binding.btnDownload.setClickListener { onDownloadClick(file) }
        bindDetails(file)
    }
}
