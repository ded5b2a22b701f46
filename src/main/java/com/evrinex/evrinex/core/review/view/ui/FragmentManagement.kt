/*
 * Inflates the management page from its view binding, gives the toolbar a white background with
 * the primary text colour, and makes the pending-points option open the review list screen.
 */
package com.evrinex.evrinex.core.review.view.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ManagementFragmentBinding
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.senegence.android.senedots.R

/**
 * The MANAGEMENT page: a manager's options, of which "pending points" opens the task reports
 * waiting for review.
 */
class FragmentManagement : BaseScreenFragment2(R.layout.layout_fragment_management) {

    private lateinit var binding: ManagementFragmentBinding

    /**
     * The view returned is the binding's root, inflated without attaching to container, so the
     * fragment manager adds it itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ManagementFragmentBinding.inflate(inflater, container, false)
        binding.toolbarWithTitle.toolbar.setBackgroundColor(Color.WHITE)
        binding.toolbarWithTitle.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text_color))
        // -1 asks for the translated title without pluralization.
        binding.toolbarWithTitle.title.setTranslatedText(R.string.title_navigation_management, -1)
        binding.toolbarWithTitle.backButton.setOnClickListener { navigateBack() }
        binding.pendingPointsLabel.setTranslatedText(R.string.title_management_menu_pending_points, -1)
        binding.pendingPointsOption.setOnClickListener {
            // The review list is started plainly, not for a result, so this page is not told when
            // reviews change.
            startActivity(Intent(requireContext(), ReportReviewScreen::class.java))
        }
        return binding.root
    }
}
