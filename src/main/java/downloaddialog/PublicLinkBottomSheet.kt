/*
 * Shows a bottom sheet that requests a public link from ShareViewModel when its view is first
 * built, copies the returned URL to the clipboard and then offers a share chooser. The view
 * model's shareResult drives the screen: Loading shows the progress state, Failure leaves it and
 * shows the error, and Success copies the link before switching to the finished state. Colors come
 * lazily from the configuration parameters, with resource colors as fallbacks. The share button
 * reads viewModel.sharedUrl, not the SharedItem passed with Success.
 */
package downloaddialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.PublicLinkBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.sharing.model.SharedItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.senegence.android.senedots.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import util.createTextIntent
import util.dpToPx
import util.parseColorOrDefault as getParameterColor
import util.observe
import extensions.applySolidColor as setBackgroundTint
import util.setOnClickAction
import util.setRoundedBackground as setShape
import util.setStroke
import util.showError
import app.torvovia.viewmodel.ShareViewModel

class PublicLinkBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: ShareViewModel by viewModel()
    private lateinit var binding: PublicLinkBottomSheetBinding

    private val configManager: ConfigurationsManager by inject()
    /**
     * Null when the configuration or its parameters are absent, so both colors below then use
     * their resource fallbacks.
     */
    private val parameters by lazy {
        configManager.configuration?.config?.parameters
    }

    /**
     * Resolved on first access through requireContext(), so it must not be read before the
     * fragment is attached; onCreateView is its first use.
     */
    private val secondaryColor: Int by lazy {
        getParameterColor(parameters?.colorSecondary, requireContext(), R.color.brand_secondary)
    }

    private val successColor: Int by lazy {
        getParameterColor(parameters?.colorSuccess, requireContext(), R.color.success_color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built once and reused when the view is recreated
        if (!this::binding.isInitialized) {
            binding = PublicLinkBottomSheetBinding.inflate(inflater, container, false)

            binding.progressBar.setProgressTintList(ColorStateList.valueOf(secondaryColor))
            binding.successfulIconRoot.background.setShape(successColor, 0)
            binding.title.setTranslatedText(R.string.label_generating_public_link, -1)

            // Because it sits inside the initialization guard, the share request runs once per
            // binding, and the fragment arguments are passed through unchanged, null included.
            viewModel.share(arguments)

            binding.buttonCancel.setTranslatedText(R.string.button_cancel, -1)
            binding.buttonCancel.setTextColor(secondaryColor)
            binding.buttonCancel setOnClickAction { dismiss() }

            binding.subtitle.setTranslatedText(R.string.digital_library_use_to_share_document_with_general_public, -1)
            binding.shareButton.background.setBackgroundTint(Color.WHITE)
            binding.shareButton.background.setStroke(secondaryColor, dpToPx(1))
            binding.shareButton.setTextColor(secondaryColor)
            binding.shareButton.setTranslatedText(R.string.label_share, -1)

            binding.shareButton setOnClickAction {
                // When sharedUrl is null, the tap does nothing.
                viewModel.sharedUrl?.let {
                    startActivity(Intent.createChooser(createTextIntent(it), null))
                }
            }

            binding.closeIconRoot.setOnClickListener {
                dismiss()
            }

            // Registered inside the guard, so a recreated view does not add a second observer on
            // the same binding.
            observe(viewModel.shareResult, this) {
                when (it) {
                    is Resource.Failure -> {
                        setLoading(false)
                        showError(it.error)
                    }

                    Resource.Loading -> setLoading(true)

                    is Resource.Success -> {
                        // copyLink also calls setLoading(false), so the success branch ends
                        // loading through it.
                        copyLink(it.data)
                    }
                }
            }
        }
        return binding.root
    }

    private fun copyLink(data: SharedItem) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is given a null label, and only the URL text is stored.
        val clip = ClipData.newPlainText(null, data.url)
        clipboard.setPrimaryClip(clip)

        // The title switches from the generating message to the copied message only on success; a
        // failure leaves the generating title in place.
        binding.title.setTranslatedText(R.string.digital_library_public_link_copied_to_clipboard, -1)
        setLoading(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The views form two groups: true shows the progress bar and the cancel button and hides the
     * rest, and false reverses each flag, so exactly one group is visible.
     */
    private fun setLoading(value: Boolean) {
        binding.progressBar.isVisible = value
        binding.successfulIconRoot.isVisible = !value
        binding.buttonCancel.isVisible = value
        binding.subtitle.isVisible = !value
        binding.shareButton.isVisible = !value
        binding.closeIconRoot.isVisible = !value
    }
}
