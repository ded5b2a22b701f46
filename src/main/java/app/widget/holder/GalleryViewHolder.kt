/*
 * Binds a gallery widget into a card with a title shown only when it is non-empty, a description
 * web view and, when there are images, a paged image set with a dot indicator and previous/next
 * buttons. The pager's swipe progress drives the indicator. Image taps go from the adapter through
 * imageClickListener to the optional onImageClicked, which also receives this holder so the
 * receiver can later call selectPage on it.
 */
package app.widget.holder

import adapter.GalleryCardAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.binding.ProductGalleryBinding
import util.dpToPx
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R

class GalleryViewHolder(itemView: View,
                        private val fullscreenContainer: ViewGroup,
                        private val activity: AppCompatActivity,
                        private val onImageClicked: ((currentPosition: Int, images: ArrayList<String>, holder: GalleryViewHolder) -> Unit)?)
    : ConfigAwareViewHolder(itemView) {

    private val binding = ProductGalleryBinding.bind(itemView)
    /**
     * Adds this holder to each tap so the receiver can call back into selectPage; when
     * onImageClicked is null a tap does nothing.
     */
    private val imageClickListener: (Int, ArrayList<String>) -> Unit = { position: Int, images: ArrayList<String> -> onImageClicked?.invoke(position, images, this) }

    fun bindGallery(widget: Widget.GalleryWidget) {
        val galleryData = widget.data
        // Fall back to the plain description when the HTML one is missing or blank
        val descriptionHtml = widget.descriptionHtml?.takeIf { it.isNotBlank() } ?: widget.description

        binding.apply {
            title.isVisible = galleryData.title.isNotEmpty()
            title.text = galleryData.title

            loadDataToWebView(descriptionWebView, descriptionContainer, descriptionHtml, activity, fullscreenContainer)

            val items = galleryData.gallery.items
            val hasImages = items.isNotEmpty()
            // With no images the whole gallery block is hidden, and the adapter, indicator and
            // buttons keep whatever an earlier bind set.
            galleryContainer.isVisible = hasImages

            if (hasImages) {
                // Null image entries are dropped and the rest are copied into a new ArrayList
                // before the callback, so for example [a, null, b] reaches it as [a, b].
                galleryViewPager.adapter = GalleryCardAdapter(
                    context = itemView.context,
                    isInfinite = false,
                    items = items,
                    onImageClicked = { position, images -> imageClickListener(position, ArrayList(images.filterNotNull())) }
                )

                indicator.apply {
                    // A single image gets no dots and, further down, no arrow buttons.
                    isVisible = items.size > 1

                    highlighterViewDelegate = { _ ->
                        ImageView(itemView.context).apply {
                            setImageResource(R.drawable.selected_pager_dot)
                            // Both dot kinds use the same 12 by 24 dp box; only the drawable and
                            // the 0.4 alpha on unselected dots tell them apart.
                            layoutParams = FrameLayout.LayoutParams(12.dpToPx(), 24.dpToPx())
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                    }

                    unselectedViewDelegate = { _ ->
                        ImageView(itemView.context).apply {
                            setImageResource(R.drawable.default_pager_dot)
                            layoutParams = FrameLayout.LayoutParams(12.dpToPx(), 24.dpToPx())
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            alpha = 0.4f
                        }
                    }

                    // The page count comes from the pager rather than from items.size, so it is
                    // set after the adapter is attached above.
                    setPageCount(galleryViewPager.getIndicatorCount())
                }

                // Forwards the page index and fractional offset during a swipe so the highlighted
                // dot moves between positions.
                galleryViewPager.setOnIndicatorProgress { currentPage: Int, progress: Float ->
                    indicator.setScrollProgress(currentPage, progress)
                }

                previousImageButton.isVisible = items.size > 1
                nextImageButton.isVisible = items.size > 1

                previousImageButton.setOnClickListener { view ->
                    with(galleryViewPager) {
                        // Steps one page back from the pager's own currentItem, then asks for an
                        // animated move to that index.
                        currentItem -= 1
                        setCurrentItem(currentItem, true)
                    }
                }

                nextImageButton.setOnClickListener { view ->
                    with(galleryViewPager) {
                        currentItem += 1
                        setCurrentItem(currentItem, true)
                    }
                }
            }
        }
    }

    fun selectPage(index: Int) {
        binding.apply {
            // Jumps without animation and also sets the indicator, so both show index at once.
            galleryViewPager.setCurrentItem(index, false)
            indicator.setCurrentSelectedPosition(index)
        }
    }
}
