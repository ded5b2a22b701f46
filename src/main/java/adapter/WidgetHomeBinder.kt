package adapter

import com.evrinex.evrinex.core.common.view.ui.ImagePagerLauncher
import com.evrinex.evrinex.core.home.view.HomeScreen

/**
 * Registers the screen's callbacks on this adapter and returns the same instance so the call can
 * be chained.
 */
fun WidgetAdapter.bind(activity: HomeScreen): WidgetAdapter {
    setActivity(activity)
    // The tapped holder is stored before the pager opens, so each page swipe can be passed back to
    // that gallery row.
    setGalleryImageClicked { position, images, holder ->
        setGalleryViewHolder(holder)
        ImagePagerLauncher.showImagePager(
            fm = activity.supportFragmentManager,
            initialIndex = position,
            images = images,
            onPageSelected = { position -> getGalleryViewHolder()?.selectPage(position) }
        )
    }
    // Returns this, not a copy.
    setFullscreenContainer(activity.getWebViewFullScreen())
    return this
}
