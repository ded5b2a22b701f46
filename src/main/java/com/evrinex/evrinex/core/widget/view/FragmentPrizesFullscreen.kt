/*
 * Pages prizes one at a time, using a horizontal RecyclerView with a PagerSnapHelper. It shows the
 * level's prizes that have an image, and only the tapped prize when no level or no prize list was
 * passed. Once the list is applied, it scrolls to the tapped prize.
 */
package com.evrinex.evrinex.core.widget.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import adapter.PrizeAdapter
import com.evrinex.core.level.refactor.RewardsDataLevel
import com.evrinex.core.widget.model.Prize
import com.senegence.android.senedots.R

/**
 * Shows the prizes of a rewards level one per page, starting at the prize that was tapped.
 * Arguments: "selected_prize_extra" (Prize) and "level_extra" (RewardsDataLevel).
 */
class FragmentPrizesFullscreen : Fragment(R.layout.layout_fragment_prizes_fullscreen) {

    /**
     * Lazy, so the arguments are read on first use; a missing value, or one of another type, gives
     * null here and for level below.
     */
    @Suppress("DEPRECATION")
    private val selectedPrize by lazy { arguments?.getSerializable("selected_prize_extra") as? Prize }

    @Suppress("DEPRECATION")
    private val level by lazy { arguments?.getSerializable("level_extra") as? RewardsDataLevel }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.close_button).setOnClickListener {
            // Goes through the dispatcher, so any enabled back callbacks run before the default
            // back handling.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        view.findViewById<TextView>(R.id.prize_level_title).text = level?.levelDescription

        // Only prizes with an image are paged, as in the widget's prize list.
        val prizes = (level?.prizes ?: listOfNotNull(selectedPrize))
            .filter { !it.prizeImageUrl.isNullOrBlank() }
        val adapter = PrizeAdapter()
        val pager = view.findViewById<RecyclerView>(R.id.prizes_pager)
        pager.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.adapter = adapter
        adapter.submitList(prizes) {
            // Runs in submitList's commit callback, so the row already exists. indexOf uses Prize
            // equality; index 0, or -1 when the prize is absent or was filtered out for lacking an
            // image, leaves the pager at the start.
            val index = prizes.indexOf(selectedPrize)
            if (index > 0) pager.scrollToPosition(index)
        }
    }
}
