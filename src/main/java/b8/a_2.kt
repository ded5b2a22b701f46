package b8

import android.content.Context
import android.view.View
import android.view.ViewGroup
import carousel.InfiniteAdapter

/**
 * The looping pager adapter under its short names: [B] creates a page view, [v] binds it, [w] is
 * the context and [x] the item list.
 */
abstract class a_2<T>(
    context: Context,
    items: List<T>?,
    isInfinite: Boolean
) : InfiniteAdapter<T>(context, items, isInfinite) {

    abstract fun B(viewType: Int, container: ViewGroup, listPosition: Int): View

    abstract fun v(convertView: View, listPosition: Int, viewType: Int)

    fun w(): Context = context

    fun x(): List<T>? = items

    override fun createItemView(viewType: Int, container: ViewGroup, position: Int): View =
        B(viewType, container, position)

    override fun bindItemView(convertView: View, position: Int, layoutPosition: Int) =
        v(convertView, position, 0)
}
