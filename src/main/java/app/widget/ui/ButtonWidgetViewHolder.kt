/*
 * Binds a button-type widget into the shared channel-description layout. bindContent fills the
 * title, description and icon. The action button is then shown, tinted with secondaryColor,
 * labelled, and wired to open the widget's link through DeepLinkNavigator.
 */
package app.widget.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.ChannelDescriptionBinding
import app.util.DeepLinkNavigator
import app.util.DrawableUtils
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.model.WidgetData
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R

class ButtonWidgetViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity,
) : ConfigAwareViewHolder(itemView) {
    private val binding = ChannelDescriptionBinding.bind(itemView)

    /**
     * Builds a new navigator from the item view's context on every click.
     */
    private val onButtonClick = { data: WidgetData.CUButtonWidgetData, _: View ->
        DeepLinkNavigator(itemView.context).navigate(data.link)
    }

    fun bindButtonWidget(widget: Widget.CUButtonWidget) {
        val data = widget.data

        bindContent(binding,
            widget.title,
            data.description,
            data.icon,
            fullscreenContainer,
            activity
        )

        binding.actionButton.visibility = View.VISIBLE
        // mutate() gives this view its own background drawable state, so the tint does not spread
        // to other views built from the same drawable.
        DrawableUtils.tintDrawable(
            binding.actionButton.background.mutate(),
            secondaryColor,
            1
        )
        binding.actionButton.text = data.buttonText
        binding.actionButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        // The listener captures this bind's data, so rebinding to another widget replaces the link
        // that is opened.
        binding.actionButton.setOnClickListener { v ->
            onButtonClick(data, v)
        }
    }
}
