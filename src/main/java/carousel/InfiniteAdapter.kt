package carousel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A pager adapter that can loop: with [isInfinite] and more than one item, a copy of the last item
 * sits before the first page and a copy of the first after the last, so the pager can be moved
 * back to the real page once a copy is reached. Subclasses create and bind the page views; the
 * position they get indexes [items], the layout position indexes the pager.
 */
abstract class InfiniteAdapter<T>(
    protected val context: Context,
    items: List<T>?,
    private val isInfinite: Boolean
) : PagerAdapter() {

    var items: List<T>? = items
        private set

    val listCount: Int get() = items?.size ?: 0

    val isLooping: Boolean get() = isInfinite && listCount > 1

    abstract fun createItemView(viewType: Int, container: ViewGroup, position: Int): View

    abstract fun bindItemView(convertView: View, position: Int, layoutPosition: Int)

    override fun getCount(): Int = if (isLooping) listCount + 2 else listCount

    /** The index in [items] shown at the pager's [layoutPosition]. */
    fun toListPosition(layoutPosition: Int): Int {
        if (!isLooping) return layoutPosition
        return when (layoutPosition) {
            0 -> listCount - 1
            listCount + 1 -> 0
            else -> layoutPosition - 1
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val listPosition = toListPosition(position)
        val view = createItemView(0, container, listPosition)
        bindItemView(view, listPosition, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
