/*
 * Builds a ViewPager2 in code over a list of image urls taken from the arguments, with one
 * full-page ImageView per url loaded through loadImage. Each selected page index is passed to a
 * listener the caller sets.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evrinex.evrinex.core.common.utils.loadImage

/**
 * Full screen pager over the images in "image_list_extra", opened at "image_position_extra". Each
 * page change is reported to the listener set with [setOnPageChangeListener].
 */
class ImagePagerDialog : DialogFragment() {

    /**
     * Read only when a page is selected, so setting it late still works; while it is null,
     * selections are dropped.
     */
    private var onPageChange: ((Int) -> Unit)? = null

    fun setOnPageChangeListener(listener: (Int) -> Unit) {
        onPageChange = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments give an empty list, so the pager has no pages, and the start index
        // defaults to 0.
        val images = arguments?.getStringArrayList("image_list_extra") ?: arrayListOf()
        val start = arguments?.getInt("image_position_extra", 0) ?: 0
        return ViewPager2(requireContext()).apply {
            setBackgroundColor(Color.BLACK)
            adapter = ImagesAdapter(images)
            // Jumps to the start page without a scroll animation.
            setCurrentItem(start, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onPageChange?.invoke(position)
                }
            })
        }
    }

    /**
     * Keeps the url list fixed for the life of the dialog, with one page per url.
     */
    private class ImagesAdapter(private val images: List<String>) : RecyclerView.Adapter<ImagesAdapter.ImageHolder>() {

        class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        /**
         * Each page is a bare ImageView that fills the pager; FIT_CENTER shows the whole image
         * letterboxed on the black background.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return ImageHolder(imageView)
        }

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            // No size is given, so the original image is loaded and fitted to the page.
            loadImage(images[position], holder.imageView, 0, 0, centerCrop = false)
        }

        override fun getItemCount() = images.size
    }
}
