package banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import carousel.InfiniteAdapter

/**
 * A looping pager adapter of banner pages; subclasses create and bind the page views, and read the
 * banner data as [mDatas].
 */
abstract class BannerAdapter<T>(
    context: Context,
    items: List<T>?,
    isInfinite: Boolean
) : InfiniteAdapter<T>(context, items, isInfinite) {

    protected val mDatas: List<T>? get() = items

    abstract fun createView(viewType: Int, container: ViewGroup, listPosition: Int): View

    abstract fun bindView(convertView: View, position: Int, viewType: Int)

    final override fun createItemView(viewType: Int, container: ViewGroup, position: Int): View =
        createView(viewType, container, position)

    final override fun bindItemView(convertView: View, position: Int, layoutPosition: Int) =
        bindView(convertView, position, 0)
}
