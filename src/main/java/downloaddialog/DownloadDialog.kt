/*
 * A bottom sheet that shows a file's download progress and then lets the user share or open it.
 * onCreateView reads the RWFile from the arguments, styles the views through bindFileViews,
 * subscribes to the view model's intent result and only then passes the arguments to the view
 * model. When a Success resource arrives with an intent, showDownloadCompleted stores it in
 * shareIntent and replaces the progress controls with the completed ones. The share and view
 * buttons reuse that stored intent, setting ACTION_SEND or ACTION_VIEW before opening a chooser,
 * while a Failure only shows a toast.
 */
package downloaddialog

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.DownloadDialogBinding
import app.torvovia.viewmodel.DownloadViewModel
import resource.Resource
import util.dpToPx
import app.util.formatSize as formatFileSize
import util.observe
import app.util2.parseColorOrDefault as parameterColor
import app.util.DrawableUtils.setBackgroundFill as setBackgroundColor
import util.setOnClick
import util.setRoundedBackground
import util.setStroke
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.data.config.manager.ConfigurationsManager
import com.senegence.android.senedots.R

/**
 * This dialog contains the logic to share files.
 */

class DownloadDialog: BottomSheetDialogFragment() {

    private lateinit var binding: DownloadDialogBinding
    /**
     * Stays null until a Success result carries an intent; until then the share and view click
     * handlers do nothing.
     */
    private var shareIntent: Intent? = null

    /**
     * Resolved on first read; it is null when no configuration or config is present, in which case
     * both colors below use their resource defaults.
     */
    private val parameters: Parameters? by lazy {
        configurationsManager.getConfiguration()?.config?.parameters
    }

    /**
     * Uses requireContext, so the first read must happen while the fragment is attached; here that
     * first read is in bindFileViews, called from onCreateView.
     */
    private val secondaryColor: Int by lazy {
        parameters?.colorSecondary.parameterColor(requireContext(), R.color.brand_secondary)
    }

    private val successColor: Int by lazy {
        parameters?.colorSuccess.parameterColor(requireContext(), R.color.success_color)
    }

    private val configurationsManager by inject<ConfigurationsManager>()

    /**
     * View model that prepares the intent for the downloaded file.
     */
    private val downloadViewModel: DownloadViewModel by viewModel()

    /**
     * Invoked when [DownloadDialog] is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * Invoked when [DownloadDialog] is created and it's views are created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_download_dialog, container, false)
        binding = DownloadDialogBinding.bind(view)
        // Without arguments the views are neither bound to a file nor observed, and the view model
        // is never started. Both exits return the same inflated view, because binding wraps it.
        arguments?.let { arguments ->
            val file: RWFile? = arguments.getParcelable("download_file_extra")
            bindFileViews(file)
            // The observer is registered before processArguments so that it is already in place
            // when the view model begins producing a result.
            observeShareResult()
            downloadViewModel.processArguments(arguments)
        } ?: return view
        return binding.root
    }

    /**
     * Invoked when [DownloadDialog]'s views are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Show the logic when download finished.
     */
    private fun showDownloadCompleted(intent: Intent) {
        // Kept so the share and view click handlers, set up earlier in bindFileViews, can launch
        // it later.
        shareIntent = intent

        binding.progressBar.visibility = View.GONE
        binding.completedIcon.visibility = View.VISIBLE
        binding.fileSizeText.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE

        binding.statusText.setTranslatedText(
            R.string.label_download_completed, -1
        )

        binding.infoText.visibility = View.VISIBLE

        binding.shareButton.visibility = View.VISIBLE


        binding.closeButton.visibility = View.VISIBLE

        binding.viewButton.visibility = View.VISIBLE

    }

    /**
     * Observe the intent prepared for the downloaded file.
     */

    private fun observeShareResult() {
        observe(downloadViewModel.intentResult, this) { resource ->
            when (resource) {
                is Resource.Failure -> {
                    Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show()
                }
                is Resource.Success -> {
                    // A Success whose data is null leaves the dialog in its downloading state.
                    resource.data?.let {
                        showDownloadCompleted(it)
                    }
                }
                is Resource.Loading -> {

                }
            }
        }
    }

    /**
     * Bind views of the download dialog.
     */
    private fun bindFileViews(file: RWFile?){
        binding.progressBar.progressTintList = ColorStateList.valueOf(secondaryColor)
        setRoundedBackground(binding.completedIcon.background, successColor, 0)
        binding.statusText.setTranslatedText(
            R.string.label_downloading_file, -1
        )
        // A missing file or file size is shown as the formatted size of 0.
        binding.fileSizeText.text = "${formatFileSize(file?.fileSize ?: 0)}"

        binding.cancelButton.setTranslatedText(
            R.string.button_cancel, -1
        )
        binding.cancelButton.setTextColor(secondaryColor)
        // Cancel only closes the dialog; nothing here tells the view model to stop.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.infoText.setTranslatedText(
            R.string.digital_library_use_to_share_document_with_general_public, -1
        )
        setBackgroundColor(binding.shareButton.background, Color.WHITE)
        setStroke(
            binding.shareButton.background,
            secondaryColor,
            dpToPx(1)
        )
        binding.shareButton.setTextColor(secondaryColor)
        binding.shareButton.setTranslatedText(
            R.string.label_share, -1
        )

        binding.shareButton.setOnClick {
            // apply changes the stored intent itself, so each tap sets its own action just before
            // launching. After a share, a view tap turns that same object into ACTION_VIEW. The
            // chooser is given a null title.
            shareIntent?.apply {
                action = Intent.ACTION_SEND
                startActivity(Intent.createChooser(this, null))
            }
        }
        setBackgroundColor(binding.viewButton.background, Color.WHITE)
        setStroke(
            binding.viewButton.background,
            secondaryColor,
            dpToPx(1)
        )
        binding.viewButton.setTextColor(secondaryColor)
        binding.viewButton.setTranslatedText(
            R.string.button_view, -1
        )
        // Relies on the same stored intent as the share button, so its data must already be set by
        // the view model for viewing to work.
        binding.viewButton.setOnClick {
            shareIntent?.apply {
                action = Intent.ACTION_VIEW
                startActivity(Intent.createChooser(this, null))
            }
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

}
