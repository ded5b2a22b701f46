/*
 * Feed list holder whose loadMore just runs the callback passed in when it was created.
 */
package app.feed.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadMoreViewHolder(
    itemView: View,
    private val onLoadMore: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    fun loadMore() {
        onLoadMore.invoke()
    }
}
