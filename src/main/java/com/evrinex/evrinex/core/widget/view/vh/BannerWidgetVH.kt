package com.evrinex.evrinex.core.widget.view.vh

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager.widget.ViewPager
import adapter.BannerAdapter
import com.evrinex.core.widget.model.Widget
import com.senegence.android.senedots.R

/**
 * Shows the banner slides of a banner widget in a pager that loops when there is more than one.
 * A tap passes the slide's link and title to [onBannerClicked]. Once the row is attached, the
 * owner of its view's lifecycle is handed to [onLifecycleReady].
 */
class BannerWidgetVH(
    itemView: View,
    private val onBannerClicked: (String, String) -> Unit,
    private val onLifecycleReady: (LifecycleOwner) -> Unit
) : ConfigAwareViewHolder(itemView) {

    private val pager: ViewPager = itemView.findViewById(R.id.banner_pager)

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.findViewTreeLifecycleOwner()?.let(onLifecycleReady)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    fun bindBannerWidget(widget: Widget.BannerWidget) {
        val items = widget.data.items
        val adapter = BannerAdapter(itemView.context, items.size > 1, items) { url ->
            val title = items.firstOrNull { it.url == url }?.title
            onBannerClicked(url, title.orEmpty())
        }
        pager.clearOnPageChangeListeners()
        pager.adapter = adapter
        if (adapter.isLooping) {
            pager.setCurrentItem(1, false)
            // On reaching a copy at either end, the pager moves to the real page it shows.
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {
                    if (state != ViewPager.SCROLL_STATE_IDLE) return
                    val current = pager.currentItem
                    if (current == 0 || current == adapter.count - 1) {
                        pager.setCurrentItem(adapter.toListPosition(current) + 1, false)
                    }
                }
            })
        }
    }
}
