/*
 * Shows a rewards widget's prizes as a horizontal carousel that moves one page at a time, with
 * previous and next buttons, or shows an empty message when there is no reward data. A subclass
 * supplies the bindings, the widget and the header views, then calls bindRewardData. That method
 * collects the prizes of every level of the first reward entry, drops the ones without an image
 * and hands the rest to one reused PrizeAdapter. The arrow buttons are updated on each bind,
 * whenever scrolling comes to rest, and when the full-screen image pager seeks.
 */
package app.widget.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import adapter.PrizeAdapter
import app.binding.EmptyMessageBinding
import app.binding.PrizeListBinding
import com.evrinex.core.widget.model.Prize
import com.evrinex.core.widget.model.RewardData
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.view.ui.showImagePager
import com.evrinex.evrinex.core.widget.view.vh.ConfigAwareViewHolder
import com.senegence.android.senedots.R

/**
 * Updates the arrows only when scrolling settles, so each arrow shows only if the list can still
 * move that way: previous is hidden on the first page and next on the last.
 */
class ScrollButtonsListener(private val nonNullBinding: PrizeListBinding) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            nonNullBinding.previousButton.isVisible =
                nonNullBinding.prizeList.canScrollHorizontally(-1)
            nonNullBinding.nextButton.isVisible =
                nonNullBinding.prizeList.canScrollHorizontally(1)
        }
    }
}

abstract class AbstractRewardsHolder(
    itemView: View,
    private val activity: AppCompatActivity,
) : ConfigAwareViewHolder(itemView) {

    protected abstract val prizeBinding: PrizeListBinding
    protected abstract val emptyStateBinding: EmptyMessageBinding
    protected abstract val contentLayout: ConstraintLayout

    protected abstract val widget: Widget
    protected abstract val titleView: TextView
    protected abstract val descriptionView: TextView

    private val adapter by lazy { PrizeAdapter() }

    /**
     * Lazy and single, so setupPrizeList can remove it and then add it, leaving one registration
     * however often the holder is bound.
     */
    private val scrollButtonsListener by lazy { ScrollButtonsListener(prizeBinding) }

    /**
     * Casts the list's layout manager to LinearLayoutManager. With the snap helper attached, this
     * is the index of the page in view.
     */
    private val currentPosition: Int
        get() = (prizeBinding.prizeList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    protected fun bindRewardData(rewards: List<RewardData>?) {
        // Only the first reward entry counts. A null list, an empty list or null levels all lead
        // to the empty state.
        val nonNullLevels = rewards?.firstOrNull()?.levels

        if (nonNullLevels != null) {
            setEmptyStateVisible(false)
            bindHeader()
            val prizes = mutableListOf<Prize>()
            nonNullLevels.forEach {
                prizes.addAll(it.prizes.orEmpty())
            }
            setupPrizeList(prizes)
        } else {
            setEmptyStateVisible(true)
        }
    }

    private fun setEmptyStateVisible(visible: Boolean) {
        contentLayout.visibility = if (visible) View.GONE else View.VISIBLE
        emptyStateBinding.root.visibility = if (visible) View.VISIBLE else View.GONE
        emptyStateBinding.emptyTitleText.setTranslatedText(R.string.message_data_is_not_available, -1)
        emptyStateBinding.emptyMessageText.setTranslatedText(R.string.message_please_check_back_later, -1)
    }

    private fun bindHeader() {
        titleView.text = widget.title
        descriptionView.text = widget.description
        descriptionView.isVisible = widget.description?.isNotBlank() == true
    }

    private fun setupPrizeList(prizes: List<Prize>) {
        val binding = prizeBinding
        // Prizes with a null or blank image URL are dropped, so every index used below refers to
        // this filtered list.
        val filteredPrizes = prizes.filter { !it.prizeImageUrl.isNullOrBlank() }

        // If no prize has an image, only the list is hidden; the header stays visible and the
        // empty message stays hidden.
        if (filteredPrizes.isEmpty()) {
            binding.prizeList.visibility = View.GONE
            return
        }

        binding.prizeList.visibility = View.VISIBLE
        binding.prizeList.adapter = adapter
        adapter.submitList(filteredPrizes)
        binding.prizeList.removeOnScrollListener(scrollButtonsListener)
        binding.prizeList.addOnScrollListener(scrollButtonsListener)

        // Opens the full-screen pager at the tapped prize. indexOf returns the first equal prize,
        // so equal duplicates open at the first copy.
        adapter.onItemClick = { prize ->
            showImagePager(
                manager = activity.supportFragmentManager,
                index = filteredPrizes.indexOf(prize),
                images = ArrayList(filteredPrizes.mapNotNull { it.prizeImageUrl }),
                onSeek = { position ->
                    if (filteredPrizes.size != 1) {
                        // A pager position is taken as one past the list index: with four prizes,
                        // position 3 scrolls to index 2 and shows both arrows.
                        val index = position - 1
                        binding.prizeList.scrollToPosition(index)
                        binding.previousButton.isVisible = (index != 0)
                        binding.nextButton.isVisible =
                            (index != filteredPrizes.lastIndex)
                    }
                },
            )
        }

        // A list keeps the snap helper attached on its first bind; a second one would throw.
        if (binding.prizeList.onFlingListener == null) PagerSnapHelper().attachToRecyclerView(binding.prizeList)
        // Every bind starts at the first page, which is why previous starts hidden and next shows
        // only when there is more than one prize.
        binding.prizeList.scrollToPosition(0)

        binding.previousButton.apply {
            visibility = View.GONE
            setOnClickListener { goToPreviousPage(binding, it) }
        }

        binding.nextButton.apply {
            visibility =
                if (filteredPrizes.size > 1) View.VISIBLE else View.GONE
            setOnClickListener { goToNextPage(filteredPrizes, binding, it) }
        }
    }

    private fun goToPreviousPage(binding: PrizeListBinding, v: View) {
        if ((currentPosition - 1) < 0) return
        binding.prizeList.smoothScrollToPosition(currentPosition - 1)
    }

    private fun goToNextPage(filteredPrizes: List<Prize>, binding: PrizeListBinding, v: View) {
        if ((currentPosition + 1) > filteredPrizes.lastIndex) return
        binding.prizeList.smoothScrollToPosition(currentPosition + 1)
    }
}
