/*
 * Shows a bottom-sheet preview of one item and reports the user's confirmation through a callback.
 * newInstance stores the item in the fragment arguments, and onViewCreated passes those arguments
 * to the view model. It then styles the views, observes the view model's state, binds each preview
 * that arrives, and opens the sheet fully expanded. Colors come from the loaded configuration,
 * with bundled color resources as defaults, and each is resolved on first use. Next runs the
 * callback registered through setOnConfirm and then dismisses; Cancel only dismisses.
 */
package app.torvovia.detail

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.filetype.FileType as MediaType
import app.zennenix.IxteNiaPreview
import imaging.ImageLoader
import app.resources.ColorIds
import app.resources.DimenIds
import app.resources.StringIds
import app.resources.StyleIds
import app.util2.loadThumbnail
import util.parseColorOrDefault
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import torvefen.ui.binding.DlSalePreviewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactSelectionSheet : BottomSheetDialogFragment() {

    /**
     * Kept in a plain field rather than in the arguments, so only the instance it was set on
     * carries it; null means Next just dismisses.
     */
    private var onConfirm: (() -> Unit)? = null

    private val translationsManager: TranslationsManager by inject()

    private val service: ImageLoader by inject()

    private val configurationsManager: ConfigurationsManager by inject()

    /**
     * Returns this, so the call can be chained right after newInstance.
     */
    fun setOnConfirm(callback: () -> Unit): ContactSelectionSheet {
        onConfirm = callback
        return this
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DlSalePreviewBinding

    private val viewModel: TorvoViaDetailViewModel by viewModel()

    /**
     * Read once per fragment instance, so later configuration changes are not picked up by this
     * sheet.
     */
    private val configuration by lazy { configurationsManager.configuration }

    /**
     * Lazy because requireContext only works while attached; the first read happens in setupViews
     * during onViewCreated.
     */
    private val secondaryColor by lazy {
        parseColorOrDefault(
            configuration?.config?.parameters?.colorSecondary,
            requireContext(),
            ColorIds.brand_secondary,
        )
    }
    private val secondaryColor050 by lazy {
        parseColorOrDefault(
            configuration?.config?.parameters?.colorSecondaryP050,
            requireContext(),
            ColorIds.secondary050,
        )
    }
    private val secondaryColor800 by lazy {
        parseColorOrDefault(
            configuration?.config?.parameters?.colorSecondaryP800,
            requireContext(),
            ColorIds.secondary800,
        )
    }
    private val secondaryColor900 by lazy {
        parseColorOrDefault(
            configuration?.config?.parameters?.colorSecondaryP900,
            requireContext(),
            ColorIds.secondary900,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in the view callbacks.
        setStyle(STYLE_NO_TITLE, StyleIds.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DlSalePreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item is requested before the state is observed, so the first emission can already
        // carry it.
        viewModel.loadItem(arguments)
        setupViews()
        observePreview()
        // Runs after the content is bound, so the sheet opens at full height rather than at its
        // peek height.
        applyExpandedBehavior()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() {
        setupToolbar(binding.toolbar)
        applyActionStyle()
        applyHeaderStyle()

        binding.btnNext.text = translationsManager.getTranslatedValue(StringIds.button_next)
        binding.btnNext.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            onConfirm?.invoke()
            dismiss()
        }

        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(secondaryColor)
        binding.tvCancel.text = translationsManager.getTranslatedValue(StringIds.button_cancel)
        // Cancel closes the sheet without invoking onConfirm.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun setupToolbar(toolbar: MaterialToolbar) = with(toolbar) {
        // Only the two top corners are rounded with radius_16; the bottom corners stay square.
        val cornerRadius = this@ContactSelectionSheet.resources.getDimension(DimenIds.radius_16)

        val shapeAppearance = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
            .build()

        title = translationsManager.getTranslatedValue(StringIds.title_message_preview)

        background = MaterialShapeDrawable(shapeAppearance).apply {
            fillColor = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), ColorIds.white)
            )
        }
    }

    /**
     * Message and header each call createRoundedBackground, so each view gets its own drawable
     * instance.
     */
    private fun applyActionStyle() = with(binding.tvMessage) {
        background = createRoundedBackground()
        setTextColor(secondaryColor800)
    }

    private fun applyHeaderStyle() = with(binding) {
        llDLPreview.background = createRoundedBackground()
        tvName.setTextColor(secondaryColor900)
    }

    /**
     * If the dialog is not a BottomSheetDialog, the safe calls make this a no-op.
     */
    private fun applyExpandedBehavior() = with(dialog as? BottomSheetDialog) {
        this?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun observePreview() = with(viewModel.state) {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // a stale binding.
        observe(viewLifecycleOwner) { preview ->
            bindPreview(preview)
        }
    }

    private fun bindPreview(preview: IxteNiaPreview) {
        binding.run {
            // The root is shown when the first preview is bound.
            dlRoot.visibility = View.VISIBLE
            tvMessage.text = preview.message
            tvName.text = preview.name

            // When coverUrl is null, the cover, play icon, shape and padding are not touched at
            // all.
            preview.coverUrl?.let { url ->
                ivCover.visibility = View.VISIBLE
                // The play overlay is shown only for VIDEO; every other type, including null,
                // hides it.
                ivPlay.visibility =
                    if (preview.mediaType == MediaType.VIDEO) View.VISIBLE else View.GONE

                // Shape and padding are set before loading, so the thumbnail is drawn into the
                // final frame.
                applyShapeAppearance(preview.mediaType)
                applyImagePadding(preview.mediaType)

                ivCover.loadThumbnail(url, service)
            }
        }
    }

    /**
     * VIDEO replaces only the top and bottom padding with dimen_44, and WEB_DOC replaces only left
     * and right with dimen_22. toInt truncates the pixel value, so for example 43.9 becomes 43.
     */
    private fun applyImagePadding(mediaType: MediaType?) = with(binding.ivCover) {
        when (mediaType) {
            MediaType.VIDEO -> {
                val verticalPadding = resources.getDimension(DimenIds.dimen_44).toInt()
                setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
            }

            MediaType.WEB_DOC -> {
                val horizontalPadding = resources.getDimension(DimenIds.dimen_22).toInt()
                setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
            }

            else -> {
                /* no-op */
            }
        }
    }

    private fun applyShapeAppearance(mediaType: MediaType?) = with(binding.ivCover) {
        // The third argument selects the shape style per media type; any other type passes 0 for
        // both style arguments.
        shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            when (mediaType) {
                MediaType.VIDEO -> StyleIds.VideoShapeImageView

                MediaType.WEB_DOC -> StyleIds.WebDocShapeImageView

                else -> 0
            }
        ).build()
    }

    /**
     * Builds a new drawable on each call, with all four corners at radius_8 and a
     * secondaryColor050 fill.
     */
    private fun createRoundedBackground(): MaterialShapeDrawable {
        val cornerRadius = resources.getDimension(DimenIds.radius_8)
        return MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(cornerRadius)
                .build()
        ).apply {
            fillColor = ColorStateList.valueOf(secondaryColor050)
        }
    }

    companion object Factory {
        fun newInstance(
            torvoViaItem: TorvoViaItem
        ): ContactSelectionSheet {
            return ContactSelectionSheet().apply {
                // The item goes in under "dl_item_extra", and onViewCreated hands this bundle to
                // loadItem. bundleOf throws IllegalArgumentException for value types a Bundle
                // cannot hold.
                arguments = bundleOf(
                    "dl_item_extra" to torvoViaItem
                )
            }
        }
    }
}
