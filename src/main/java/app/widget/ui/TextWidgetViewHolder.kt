/*
 * Binds a text-type widget into the shared layout. The widget's text goes into the description
 * slot of bindContent, and the description web view's default font size is then fixed.
 */
package app.widget.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.binding.ChannelDescriptionBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder

class TextWidgetViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity,
) : ConfigAwareViewHolder(itemView) {
    private val binding = ChannelDescriptionBinding.bind(itemView)

    fun bindTextWidget(widget: Widget.CUTextWidget) {
        val data = widget.data

        bindContent(binding,
            widget.title,
            data.text,
            data.icon,
            fullscreenContainer,
            activity
        )
        // Set after bindContent, so this size replaces any default font size applied there.
        binding.descriptionWebView.settings.defaultFontSize = 16
    }
}
