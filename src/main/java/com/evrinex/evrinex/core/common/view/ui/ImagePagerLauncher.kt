/*
 * Opens an image pager dialog at the given index over the given image strings and forwards page
 * changes to onSeek; does nothing when the fragment manager is null.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager

fun showImagePager(
    manager: FragmentManager?,
    index: Int,
    images: ArrayList<String>,
    onSeek: (Int) -> Unit
) {
    manager?.let { fm ->
        val bundle = Bundle()
        bundle.putInt("image_position_extra", index)
        bundle.putStringArrayList("image_list_extra", images)
        ImagePagerDialog().apply {
            arguments = bundle
            setOnPageChangeListener(onSeek)
        }.show(fm, "fragment_image_pager")
    }
}
