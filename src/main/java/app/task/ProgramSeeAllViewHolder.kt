package app.task

import android.graphics.Color
import android.view.View
import app.binding.ProgramSeeAllBinding
import com.senegence.android.senedots.R

/**
 * ViewHolder for the "See All Programs" item in the list.
 *
 * Displays localized labels and styled text, and forwards item clicks to the given callback.
 *
 * @param itemView The root view from the layout XML.
 * @param stylesMap Map of style tokens used to color the "see all" button.
 */
class ProgramSeeAllViewHolder(itemView: View, private val stylesMap: Map<String, String>) :
    BaseStyledViewHolder(itemView) {

    private val binding = ProgramSeeAllBinding.bind(itemView)

    fun bind(onProgramClick: () -> Unit) {
        binding.andMoreTitle.setTranslatedText(R.string.label_and_more_title, -1)
        binding.seeAllButton.setTranslatedText(R.string.button_see_all, -1)
        stylesMap["styles_color_brand_secondary"]?.let {
            // A missing key keeps the layout's color; a malformed value makes Color.parseColor
            // throw IllegalArgumentException.
            binding.seeAllButton.setTextColor(Color.parseColor(it))
        }
        // The whole row is clickable, and each bind replaces the previous listener.
        itemView.setOnClickListener { onProgramClick() }
    }
}
