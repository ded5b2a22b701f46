/*
 * Base view holder for notification-center rows that supplies themed colors, read-mark and
 * timestamp helpers, and click routing. Colors come lazily from an injected map of style keys,
 * with a resource, fixed or null fallback when a key is absent. Subclasses fill their views in
 * bindNotification and set this holder as the click listener; onClick then turns each known view
 * id into an NCenterListAction that carries the adapter position.
 */
package com.evrinex.evrinex.core.ncenter.adapter.vh

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.senegence.android.senedots.R
import app.core.formatDateForLocale
import app.core.parseIsoToEpochSeconds
import strings.LocalizedStringsFactory
import app.ncenter.NCenterListAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util.DrawableUtils

abstract class NCenterVH(itemView: View, protected val nCenterEventsListener: (NCenterListAction) -> Unit) : RecyclerView.ViewHolder(itemView), View.OnClickListener, KoinComponent {

    protected val resourcesMap: LocalizedStringsFactory.LocalizedStrings<String, String> by inject()
    protected val resourcesDataMap get() = resourcesMap
    protected val eventsListener get() = nCenterEventsListener

    /**
     * Lazy, so the value is parsed once per holder on first read. A present but malformed value
     * makes Color.parseColor throw IllegalArgumentException instead of falling back.
     */
    protected val brandSecondaryColor: Int by lazy {
        resourcesMap["styles_color_brand_secondary"]?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    /**
     * This value, n100 and kpiColor are parsed as decimal integers, not as color strings. A
     * missing key gives 0, and a non-numeric value throws NumberFormatException.
     */
    protected val blackOpacity4 by lazy { resourcesMap["styles_color_black_opacity_4"]?.toInt() ?: 0 }

    protected val blackOpacity8 by lazy { resourcesMap["styles_color_black_opacity_8"]?.toInt() ?: 0 }

    protected val n100 by lazy { resourcesMap["styles_color_n100"]?.toInt() ?: 0 }

    protected val errorColor by lazy {
        resourcesMap["styles_color_error"]?.let {
            Color.parseColor(it)
        } ?: Color.RED
    }

    /**
     * No fallback, so callers get null when the key is absent.
     */
    protected val noticeColor: Int? by lazy {
        resourcesMap["styles_color_notice"]?.let {
            Color.parseColor(it)
        }
    }

    protected val successColor by lazy {
        resourcesMap["styles_color_success"]?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.green_background)
    }

    protected val kpiColor by lazy { resourcesMap["styles_color_kpi"]?.toInt() ?: 0 }

    abstract fun bindNotification()

    protected fun bindReadMarkIcon(readMarkIcon: ImageView, sent: String?) {
        // areSent is true when sent is null or blank, so the mark shows only for those items: sent
        // = "" makes it visible, and any non-blank value hides it.
        val areSent = sent.isNullOrBlank()
        readMarkIcon.visibility = when (areSent) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // Tinted with errorColor only while it is shown.
        if (areSent) {
            DrawableUtils.applyTint(readMarkIcon.background, errorColor, 0)
        }
    }

    /**
     * The extension compiles to the same JVM signature as the member overload,
     * bindReadMarkIcon(ImageView, String), so it needs a distinct JVM name to avoid a clash.
     */
    @JvmName("bindReadMarkIconOf")
    protected fun ImageView.bindReadMarkIcon(sent: String?) = bindReadMarkIcon(this, sent)

    @JvmName("bindTimestampOf")
    protected fun TextView.bindTimestamp(sent: String?) = bindTimestamp(this, sent)

    protected fun bindTimestamp(timestampTextView: TextView, sent: String?) {
        // When no timestamp is produced (a null or unparsable value, which parses as 0), the text
        // is cleared so a recycled holder does not keep a previous row's date.
        val timestamp = sent?.parseIsoToEpochSeconds()?.takeIf { it != 0L }
        if (timestamp != null) {
            // Falls back to "en" when the map has no language code.
            timestampTextView.text = timestamp.formatDateForLocale(resourcesMap["language_code"] ?: "en")
        } else {
            timestampTextView.text = ""
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // adapterPosition can be RecyclerView.NO_POSITION once the holder no longer represents
            // an item. Ids not listed here are ignored.
            R.id.delete_button -> nCenterEventsListener.invoke(NCenterListAction.DeleteSingleItemClicked(adapterPosition))
            R.id.mark_as_read_button -> nCenterEventsListener.invoke(NCenterListAction.MarkAsReadClicked(adapterPosition))
            R.id.notification_container, R.id.item_content, R.id.custom_push_container, R.id.container -> nCenterEventsListener.invoke(NCenterListAction.NotificationClicked(adapterPosition))
            R.id.delete_all -> nCenterEventsListener.invoke(NCenterListAction.DeleteMultipleClicked(adapterPosition))
        }
    }

}
