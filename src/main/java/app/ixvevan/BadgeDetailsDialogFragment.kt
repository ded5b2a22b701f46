/*
 * Shows badge cards in a pager fed by BadgeAnalyticsViewModel. The view model is seeded from the
 * fragment arguments only on first creation. It then publishes the badge list and the selected
 * position, which the view observes to fill the adapter and move the pager. Card events reach
 * onBadgeEvent through the adapter's callback and become view model calls, dismissal or new
 * screens. Opening a certificate needs storage permission first and then shows the download sheet
 * as a child fragment.
 */
package app.ixvevan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.badge.BadgeItemEvent
import app.binding.BadgeDetailsDialogBinding
import app.torvovia.diff.BadgeCardAdapter
import app.util.FragmentPermissions
import badge.viewmodel.BadgeAnalyticsViewModel
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.bundleBadge.view.ui.BadgeListScreen
import com.evrinex.evrinex.bundleBadge.view.ui.BadgeParticipantsScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.senegence.android.senedots.R
import downloaddialog.DownloadDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows badges as swipeable cards, starting at the selected one. The arguments hold the badges
 * ("badge_list_extra"), the selected position ("selected_report_position") and the id of the user
 * whose badges they are ("user_id_extra").
 */
class BadgeDetailsDialog : DialogFragment() {

    private val viewModel: BadgeAnalyticsViewModel by viewModel()
    /**
     * The permission helper gets this fragment as its Koin parameter.
     */
    private val permissionChecker: FragmentPermissions by inject { parametersOf(this) }
    private val permissionsManager: PermissionsManager by inject()

    private lateinit var binding: BadgeDetailsDialogBinding

    /**
     * Lazy, so childFragmentManager, which throws before the fragment is attached, is read only
     * when the view is set up; the adapter then stays for the fragment's lifetime.
     */
    private val adapter by lazy {
        BadgeCardAdapter(permissionChecker, childFragmentManager) { onBadgeEvent(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BadgeDetailsDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BadgeDetailsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.badgePager.adapter = adapter
        viewModel.badgeItemsLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.selectedReportPositionLiveData.observe(viewLifecycleOwner) { position ->
            // Posted so the pager has the submitted list before it moves to the position.
            binding.badgePager.post { binding.badgePager.setCurrentItem(position, false) }
        }
        // After recreation the view model still holds its state, so the arguments are read only on
        // first creation.
        if (savedInstanceState == null) viewModel.restoreState(arguments)
    }

    private fun onBadgeEvent(event: BadgeItemEvent) {
        // Close and the tag event dismiss the dialog, and participant loading stays in the view
        // model; the other events start screens or the download sheet.
        when (event) {
            BadgeItemEvent.Close -> dismiss()
            is BadgeItemEvent.LoadParticipants -> viewModel.loadParticipants(event.badge)
            is BadgeItemEvent.OpenProfile -> openProfile(event.profile)
            is BadgeItemEvent.ShowAllParticipants -> openParticipants(event.badge)
            is BadgeItemEvent.AdditionalContent -> openCertificate(event.badge)
            is BadgeItemEvent.OpenTag -> openBadgesWithTag(event.tag)
        }
    }

    private fun openProfile(participant: Participant) {
        // Without permission to read other profiles a tap does nothing.
        if (permissionsManager.canReadOtherProfile()) {
            startActivity(Intent(requireContext(), ProfileScreen::class.java).apply {
                // Uses the same user id key that this dialog reads from its own arguments.
                putExtra("user_id_extra", participant.id)
            })
        }
    }

    private fun openParticipants(badge: BadgeItem) {
        startActivity(Intent(requireContext(), BadgeParticipantsScreen::class.java).apply {
            putExtra("selected_badge_extra", badge)
        })
    }

    /**
     * Downloads the badge's PDF certificate in the download sheet, once storage may be written; a
     * badge without one downloads nothing.
     */
    private fun openCertificate(badge: BadgeItem) {
        val link = badge.pdfLink ?: return
        // Without permission only the request is made, and the download is not started in this
        // call.
        if (!permissionChecker.hasStoragePermission()) {
            permissionChecker.requestStoragePermission()
            return
        }
        // The download is reported to the view model before the sheet opens.
        viewModel.onBadgeDownload(badge)
        DownloadDialog().apply {
            // The file takes the badge title as its name and the PDF link as its url, with the
            // badge-PDF flag set to true.
            arguments = bundleOf(
                "download_file_extra" to RWFile(fileName = badge.title, url = link),
                "download_file_badge_pdf" to true
            )
        }.show(childFragmentManager, "download_file_bottom_sheet")
    }

    private fun openBadgesWithTag(tag: Tag) {
        startActivity(Intent(requireContext(), BadgeListScreen::class.java).apply {
            // The user id falls back to 0 when the arguments are null or lack the key, and the
            // chosen tag is sent as a one-item list.
            putExtra("user_id_extra", arguments?.getInt("user_id_extra", 0) ?: 0)
            putParcelableArrayListExtra("selected_tags_extra", arrayListOf(tag))
        })
        dismiss()
    }
}
