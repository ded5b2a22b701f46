/*
 * Shows the user's commission statements in a list and lets a tapped statement be downloaded.
 * onCreateView inflates the binding, sets up the toolbar and list, subscribes to two view-model
 * streams and only then asks the view model to load. List state flows through renderState, which
 * swaps the shimmer placeholder for the list. Taps go from the adapter to the view model, which
 * answers on a separate download stream that opens a download sheet once storage permission is
 * present.
 */
package com.evrinex.evrinex.core.widget.view

import adapter.CommissionsStatementAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.CommissionsStatementsBinding
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.senegence.android.senedots.R
import resource.Resource
import downloaddialog.DownloadDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.util.FragmentPermissions
import util.observe
import util.setShimmerVisible
import widget.viewmodel.CommissionsViewModel

internal class CommissionsStatementsFragment : BaseScreenFragment2(R.layout.layout_fragment_commissions_statements) {

    private lateinit var binding: CommissionsStatementsBinding
    private val hostActivity by lazy { requireActivity() as AppCompatActivity }
    private val statementsViewModel: CommissionsViewModel by viewModel()
    private val downloadGate: FragmentPermissions by inject { parametersOf(this) }
    /**
     * Built on first use so the click lambda can reach the view model. Each tap is handed to the
     * view model rather than handled here, and the resulting file comes back through
     * downloadRequests.
     */
    private val statementsAdapter by lazy {
        CommissionsStatementAdapter(isDownloadable = true) { statement ->
            statementsViewModel.onStatementClick(statement)
        }
    }
    private val accentColor by lazy { ContextCompat.getColor(requireContext(), R.color.n900) }

    /**
     * The file reaches the dialog as a fragment argument rather than a constructor value, and
     * showing it through childFragmentManager ties the sheet to this fragment.
     */
    private fun showDownloadSheet(file: RWFile) {
        DownloadDialog().apply {
            arguments = bundleOf("download_file_extra" to file)
        }.show(childFragmentManager, "download_file_bottom_sheet")
    }

    /**
     * Success replaces the adapter's list, while Failure leaves the current list in place and
     * shows the error; both hide the shimmer, and Loading shows the shimmer and hides the list.
     */
    private fun renderState(state: Resource<List<CommissionsStatement>>) {
        when (state) {
            is Resource.Success -> {
                statementsAdapter.submitList(state.data)
                showLoading(false)
            }
            is Resource.Failure -> {
                showLoading(false)
                showToast(state.error)
            }
            Resource.Loading -> showLoading(true)
        }
    }

    /**
     * Also sets up the toolbar, so it must run after binding is assigned.
     */
    private fun setupRecycler() {
        setupToolbar()
        binding.tvDescription.setTranslatedText(
            R.string.rr_message_folder_contains_your_commission_statements,
            -1
        )
        binding.rvFiles.adapter = statementsAdapter
    }

    private fun setupToolbar() {
        binding.toolbarWithTitle.toolbar.apply {
            setBackgroundColor(Color.WHITE)
            baseActivity.setSupportActionBar(this)
            baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbarWithTitle.backButton.setOnClickListener { navigateBack() }
        binding.toolbarWithTitle.title.setTextColor(accentColor)
        binding.toolbarWithTitle.title.setTranslatedText(
            R.string.rr_label_commission_statements,
            -1
        )
    }

    private fun observeData() {
        observe(statementsViewModel.statementsState(), viewLifecycleOwner, ::renderState)
        // Without permission only the request is made and the file is not kept, so the sheet opens
        // only on a later download event.
        observe(statementsViewModel.downloadRequests(), viewLifecycleOwner) { file ->
            if (downloadGate.hasStoragePermission()) showDownloadSheet(file)
            else downloadGate.requestStoragePermission()
        }
    }

    private fun showLoading(loading: Boolean) {
        binding.rvFiles.isVisible = !loading
        binding.shimmerViewContainer.setShimmerVisible(loading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommissionsStatementsBinding.inflate(inflater, container, false)
        // Setup comes before observeData because renderState writes to binding views and the
        // adapter, and load comes last so the observers are in place before loading starts.
        setupRecycler()
        observeData()
        statementsViewModel.load()
        return binding.root
    }
}
