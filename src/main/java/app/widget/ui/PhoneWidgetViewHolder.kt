/*
 * Binds a phone-type widget into the shared layout. After bindContent fills the title, description
 * and icon, the number is shown. The action button is then styled as an outlined white button
 * whose tap opens the dialer with that number.
 */
package app.widget.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.binding.ChannelDescriptionBinding
import app.util.DrawableUtils
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.model.WidgetData
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R

class PhoneWidgetViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: AppCompatActivity,
) : ConfigAwareViewHolder(itemView) {
    private val binding = ChannelDescriptionBinding.bind(itemView)

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
     * call; for example, phone 5551234 becomes the URI tel:5551234.
     */
    private val dialPhone = { data: WidgetData.CUPhoneWidgetData, _: View ->
        val intent = Intent(Intent.ACTION_DIAL).apply {
            setData(Uri.parse("tel:${data.phone}"))
        }
        try {
            itemView.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(itemView.context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    fun bindPhoneWidget(widget: Widget.CUPhoneWidget) {
        val data = widget.data

        bindContent(binding,
            widget.title,
            data.description,
            data.icon,
            fullscreenContainer,
            activity
        )

        binding.actionButton.visibility = View.VISIBLE
        binding.phoneNumberText.visibility = View.VISIBLE
        binding.phoneNumberText.text = data.phone

        // Once a drawable is mutated, mutate() returns that same drawable, so the stroke and the
        // fill below both land on this view's own background.
        DrawableUtils.setStroke(
            binding.actionButton.background.mutate(),
            secondaryColor,
            DrawableUtils.dp(1)
        )
        DrawableUtils.setFillColor(
            binding.actionButton.background.mutate(),
            Color.WHITE
        )

        binding.actionButton.setTranslatedText(R.string.button_call_now, Color.WHITE)
        binding.actionButton.setTextColor(secondaryColor)

        binding.actionButton.setOnClickListener { view ->
            dialPhone(data, view)
        }
    }
}
