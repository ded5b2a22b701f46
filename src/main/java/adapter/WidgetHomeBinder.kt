/*
 * Wires a WidgetAdapter to a HomeScreen. It stores the activity, makes gallery image taps open an
 * image pager on the activity's fragment manager, and takes the full-screen web view container
 * from the activity.
 */
package adapter

import com.evrinex.evrinex.core.common.view.ui.showImagePager
import com.evrinex.evrinex.core.home.view.HomeScreen

fun WidgetAdapter.bind(activity: HomeScreen): WidgetAdapter {
    this.activity = activity
    setGalleryImageClicked { position, images, holder ->
        galleryViewHolder = holder
        // Seeking in the pager moves the tapped gallery holder, kept in galleryViewHolder, to the
        // same page.
        showImagePager(
            manager = activity.supportFragmentManager,
            index = position,
            images = images,
            onSeek = { position -> galleryViewHolder?.selectPage(position) }
        )
    }
    fullscreenContainer = activity.getWebViewFullScreen()
    return this
}

/**
 * Static form of [bind] for the screens that set up a widget list.
 */
object WidgetHomeBinder {
    fun bind(adapter: WidgetAdapter, activity: HomeScreen): WidgetAdapter = adapter.bind(activity)
}
