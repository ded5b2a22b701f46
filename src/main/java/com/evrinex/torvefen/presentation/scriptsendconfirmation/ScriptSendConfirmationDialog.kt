/*
 * Shows a bottom sheet that asks whether an event reached a contact, fills it from an EventUI and
 * passes the yes or no answer to ActivityEventViewModel. In onViewCreated the effect observer and
 * button handlers are registered before viewModel.setup(arguments) runs. Updated effects bind the
 * title, avatar, channel icon and cover. Failed effects make the buttons usable again. Completed
 * effects store the event and switch to the completed button. Colours, the default avatar and the
 * document cover URL come from the remote configuration, with resource defaults. The isCompleted
 * flag decides whether cancelling reports a cancel or a completion.
 */
package com.evrinex.torvefen.presentation.scriptsendconfirmation

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.ShapeAppearanceModel
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnDebouncedClick
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import app.resources.ColorIds
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.StringIds
import app.resources.StyleIds
import app.util2.loadThumbnail
import app.util2.parseColorOrDefault
import app.util2.showToast
import torvefen.ui.binding.ScriptSendConfirmationBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import imaging.ImageLoader
import ui.CommunicationMethodType
import app.filetype.FileType as EventCoverType
import activityevent.ActivityEventEffect
import activityevent.ActivityEventViewModel

/**
 * Bottom sheet asking whether an event was sent to a contact.
 *
 * The answer goes to [ActivityEventViewModel]. Once it is confirmed, the completed state is shown
 * and closing the sheet passes the resulting [ActivityEvent] to the completion callback.
 * Cancelling before that calls the cancel callback.
 */
class ScriptSendConfirmationDialog : BottomSheetDialogFragment() {

  private val translationsManager: TranslationsManager by inject()
  private val configurationsManager: ConfigurationsManager by inject()
  private val imageLoader: ImageLoader by inject()

  /**
   * Read once per fragment instance. When it is null, every colour falls back to its resource
   * default and the avatar and document cover get no configured URL.
   */
  private val configuration: Configuration?
    by lazy { configurationsManager.getConfiguration() }

  private val viewModel by viewModel<ActivityEventViewModel>()

  /**
   * Receives activityEvent. It is only invoked from completeAndDismiss, which can run only after a
   * Completed effect has set that field.
   */
  private var onCompleteCallback: ((event: ActivityEvent?) -> Unit)? = null
  private var onCancelCallback: (() -> Unit)? = null

  private lateinit var binding: ScriptSendConfirmationBinding

  /**
   * JvmName renames the generated getter so it does not clash on the JVM with the explicit
   * getSuccessColor100() below. The lazy block calls requireContext, so it must first be read
   * while the fragment is attached. setupButtons does this during onViewCreated.
   */
  @get:JvmName("successColor100Value") private val successColor100 by lazy {
    configuration?.config?.parameters?.colorSuccess100.parseColorOrDefault(
      requireContext(),
      ColorIds.success100
    )
  }

  @get:JvmName("successColor600Value") private val successColor600 by lazy {
    configuration?.config?.parameters?.colorSuccess600.parseColorOrDefault(
      requireContext(),
      ColorIds.success600
    )
  }

  @get:JvmName("successColor500Value") private val successColor500 by lazy {
    configuration?.config?.parameters?.colorSuccess.parseColorOrDefault(
      requireContext(),
      ColorIds.success500
    )
  }

  @get:JvmName("secondaryColorValue") private val secondaryColor by lazy {
    configuration?.config?.parameters?.colorSecondary.parseColorOrDefault(
      requireContext(),
      ColorIds.brand_secondary
    )
  }

  /** True once the success state has been shown, used to decide where to resolve [onCancel]. */
  private var isCompleted = false

  /**
   * Set only from a Completed effect, just before the completed state is shown.
   */
  private var activityEvent: ActivityEvent? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run in onCreate, before the dialog is built, for the style to take effect.
    setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.TorveFenBottomSheetDialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ScriptSendConfirmationBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    observeViewModel()

    setupButtons()

    // The arguments carry the EventUI under the "activity_log_extra" key set by newInstance.
    viewModel.setup(arguments)

    // Open the sheet fully expanded.
    (dialog as? BottomSheetDialog)
      ?.behavior
      ?.state = BottomSheetBehavior.STATE_EXPANDED
  }

  private fun observeViewModel() {
    // Bound to viewLifecycleOwner, so effects stop arriving once the view is destroyed.
    viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
      when (event) {
        is ActivityEventEffect.Updated -> onEventUpdated(event.eventUI)
        is ActivityEventEffect.Completed -> {
          activityEvent = event.event
          onCompleteRequested()
        }

        is ActivityEventEffect.Failed -> {
          // Undoes the click handler's changes so the user can answer again: both buttons are
          // enabled and both spinners stop.
          showToast(context, event.message)
          setButtonsEnabled(true)
          resetButtons()
        }
      }
    }
  }

  /**
   * A null eventUI is ignored, which keeps whatever was bound before.
   */
  private fun onEventUpdated(eventUI: EventUI?) {
    eventUI?.let(::bindEvent)
  }

  private fun onCompleteRequested() {
    showCompletedState()
  }

  private fun showCompletedState() {
    isCompleted = true

    // Must be called before the visibility changes so that they animate. The targets limit the 200
    // ms animation to the three buttons.
    TransitionManager.beginDelayedTransition(
      binding.root,
      AutoTransition().apply {
        duration = 200L
        addTarget(binding.btnYes)
        addTarget(binding.btnNo)
        addTarget(binding.btnCompleted)
      }
    )
    // isInvisible keeps the buttons' space in the layout, so the sheet does not resize when they
    // are hidden.
    binding.btnYes.isInvisible = true
    binding.btnNo.isInvisible = true
    binding.btnCompleted.isVisible = true
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    // Cleared so that no caller code runs after the sheet is gone. completeAndDismiss therefore
    // invokes the callback before calling dismiss.
    onCompleteCallback = null
    onCancelCallback = null
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    // Back or outside-tap cancelling before completion reports a cancel. After completion, it
    // counts as tapping the completed button: the completion callback runs and then the sheet is
    // dismissed.
    if (!isCompleted) onCancelCallback?.invoke() else completeAndDismiss()
  }

  private fun bindEvent(eventUI: EventUI) {
    // The placeholders are replaced literally. With eventName null and eventTitle "Brochure",
    // "%event_name%" becomes "Brochure". If both are null, it becomes an empty string.
    val title = translationsManager.getTranslatedValue(StringIds.title_did_send_event_to_contact)
      .replace("%contact.full_name%", eventUI.contactFullName)
      .replace("%event_name%", eventUI.eventName ?: eventUI.eventTitle ?: "")
    binding.tvTitle.text = title

    // If the contact has no avatar URL, the configured default avatar is used instead.
    binding.ivAvatar.loadThumbnail(
      eventUI.avatarUrl ?: configuration?.config?.parameters?.torveFenUserDefaultAvatar?.value,
      imageLoader
    )
    bindContactIcon(eventUI.communicationMethodType)

    // A non-blank eventTitle means the cover is always the configured document cover. Otherwise
    // coverType selects the play icon, padding and shape.
    if (!eventUI.eventTitle.isNullOrBlank()) {
      showDocumentCover()
    } else {
      binding.ivPlay.isVisible = eventUI.coverType == EventCoverType.VIDEO
      applyCoverPadding(eventUI.coverType)
      applyCoverShape(eventUI.coverType)
      binding.ivEventCover.loadThumbnail(eventUI.coverUrl, imageLoader)
    }
  }

  /**
   * Icon for the channel the message was sent through: the installed app's launcher icon,
   * or else the channel's own drawable, centered via [android.widget.ImageView.ScaleType.CENTER_INSIDE].
   */
  private fun bindContactIcon(type: CommunicationMethodType?) {
    val ctx = binding.ivContactIcon.context

    // If the app is installed, use its launcher icon.
    val appIcon: Drawable? = type?.packageName?.let { pkg ->
      runCatching { ctx.packageManager.getApplicationIcon(pkg) }.getOrNull()
    }

    if (appIcon != null) {
      setIconDrawable(appIcon)
      return
    }
    // With neither an app icon nor a resource id, the icon view keeps its previous image.
    val resId: Int? = type?.iconResId

    if (resId != null) {
      // Phone and email icons are tinted with the secondary color.
      val needsTint = type == CommunicationMethodType.PHONE
          || type == CommunicationMethodType.EMAIL
      // mutate keeps the tint from changing other users of the same drawable resource.
      val drawable = ContextCompat.getDrawable(binding.ivContactIcon.context, resId)
        ?.mutate()
      if (needsTint) drawable?.setTint(getSecondaryColor()) // secondary color
      binding.ivContactIcon.scaleType = android.widget.ImageView.ScaleType.CENTER_INSIDE
      binding.ivContactIcon.setImageDrawable(drawable)

      // Without an app package, inset the icon on every side.
      if (type?.packageName == null) {
        val padding = binding.ivContactIcon.resources.getDimensionPixelSize(DimenIds.dimen_8)
        // The padding is posted to the view's queue, so it is applied after the current binding
        // pass rather than immediately.
        binding.ivContactIcon.post {
          binding.ivContactIcon.setContentPadding(padding, padding, padding, padding)
        }
      }
    }
  }

  private fun setIconDrawable(drawable: Drawable) {
    // The target size is the small icon width and height each plus the dimen_2 dimension. CENTER
    // then draws the bitmap at that size without scaling.
    val size = binding.ivContactIcon.resources.run {
      getDimensionPixelSize(DimenIds.opp_man_icon_small_width) + getDimensionPixelSize(DimenIds.dimen_2)
    }
    val height = binding.ivContactIcon.resources.run {
      getDimensionPixelSize(DimenIds.opp_man_icon_small_height) + getDimensionPixelSize(DimenIds.dimen_2)
    }
    val bitmap = drawable.toBitmapOrNull(
      width = size,
      height = height
    )

    if (bitmap != null) {
      binding.ivContactIcon.scaleType = ImageView.ScaleType.CENTER
      binding.ivContactIcon.setImageBitmap(bitmap)
    } else {
      // toBitmapOrNull can return null, for example when the drawable has no usable size. In that
      // case the drawable itself is cropped to fill the view.
      binding.ivContactIcon.scaleType = ImageView.ScaleType.CENTER_CROP
      binding.ivContactIcon.setImageDrawable(drawable)
    }
  }

  private fun showDocumentCover() {
    applyCoverPadding(EventCoverType.WEB_DOC)
    applyCoverShape(EventCoverType.WEB_DOC)
    binding.ivEventCover.loadThumbnail(
      getCoverFileUrl(),
      imageLoader,
      errorDrawable = ContextCompat.getDrawable(requireContext(), DrawableIds.ic_file_placeholder_48dp)
    )
  }

  /**
   * WEB_DOC changes only the left and right padding, and VIDEO only the top and bottom. Other
   * types leave the padding untouched. Values set by an earlier call are never reset.
   */
  private fun applyCoverPadding(type: EventCoverType?) = when (type) {
    EventCoverType.WEB_DOC -> {
      val padding = binding.ivEventCover.resources.getDimension(DimenIds.dimen_8).toInt()
      binding.ivEventCover.setPadding(
        padding,
        binding.ivEventCover.paddingTop,
        padding,
        binding.ivEventCover.paddingBottom
      )
    }

    EventCoverType.VIDEO -> {
      val padding = binding.ivEventCover.resources.getDimension(DimenIds.dimen_14).toInt()
      binding.ivEventCover.setPadding(
        binding.ivEventCover.paddingLeft,
        padding,
        binding.ivEventCover.paddingRight,
        padding
      )
    }

    else -> Unit
  }

  private fun applyCoverShape(type: EventCoverType?) {
    // The per-type style is passed as the overlay on an empty base style. Any other type gets 0
    // for both, which leaves the default shape.
    binding.ivEventCover.shapeAppearanceModel = ShapeAppearanceModel.builder(
      binding.ivEventCover.context,
      0,
      when (type) {
        EventCoverType.VIDEO -> StyleIds.VideoShapeImageView
        EventCoverType.WEB_DOC -> StyleIds.FileShapeImageView
        else -> 0
      }
    ).build()
  }

  private fun getCoverFileUrl(): String? {
    return configuration?.config?.parameters?.dlCoverFile?.value
  }

  private fun setupButtons() {
    // This is the first read of the lazy colour properties, so they are resolved here.
    binding.btnYes.setTextColor(getSuccessColor500())
    binding.btnYes.iconTint = ColorStateList.valueOf(getSuccessColor500())
    binding.btnCompleted.setTextColor(getSuccessColor600())
    binding.btnCompleted.iconTint = ColorStateList.valueOf(getSuccessColor600())
    binding.btnCompleted.setBackgroundColor(getSuccessColor100())
    binding.btnCompleted.setOnClickListener { completeAndDismiss() }

    binding.btnNo.text = translationsManager.getTranslatedValue(StringIds.button_not_yet)
    binding.btnYes.text = translationsManager.getTranslatedValue(StringIds.button_confirm_sending_message)
    binding.btnCompleted.text = translationsManager.getTranslatedValue(StringIds.button_completed)

    // Both buttons are disabled so that only one answer is in flight, and the spinner shows on the
    // tapped button. A Failed effect reverses both changes. Success leaves them as they are,
    // because the completed state hides these buttons.
    binding.btnYes.setOnDebouncedClick {
      setButtonsEnabled(false)
      binding.btnYes.startProgress()
      viewModel.onYesClick()
    }
    binding.btnNo.setOnDebouncedClick {
      setButtonsEnabled(false)
      binding.btnNo.startProgress()
      viewModel.onNoClick()
    }
  }

  private fun setButtonsEnabled(enabled: Boolean) {
    binding.btnYes.isEnabled = enabled
    binding.btnNo.isEnabled = enabled
  }

  private fun resetButtons() {
    binding.btnYes.stopProgress()
    binding.btnNo.stopProgress()
  }

  private fun completeAndDismiss() {
    onCompleteCallback?.invoke(activityEvent)
    dismiss()
  }

  /**
   * Returns this so that calls can be chained after newInstance. The callbacks live only in
   * fields, not in the arguments, so a recreated fragment starts without them.
   */
  fun setOnCancelCallback(
    onCancelCallback: (() -> Unit)?
  ): ScriptSendConfirmationDialog = this.apply {
    this.onCancelCallback = onCancelCallback
  }

  fun setOnCompleteCallback(
    onCompleteCallback: ((event: ActivityEvent?) -> Unit)?
  ): ScriptSendConfirmationDialog = this.apply {
    this.onCompleteCallback = onCompleteCallback
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun getSecondaryColor(): Int {
    return secondaryColor
  }

  private fun getSuccessColor500(): Int {
    return successColor500
  }

  private fun getSuccessColor100(): Int {
    return successColor100
  }

  private fun getSuccessColor600(): Int {
    return successColor600
  }

  companion object {

    /**
     * bundleOf accepts the value only if EventUI is a type a Bundle can hold, such as Parcelable
     * or Serializable. Otherwise it throws.
     */
    fun newInstance(eventUI: EventUI): ScriptSendConfirmationDialog {
      return ScriptSendConfirmationDialog().apply {
        arguments = bundleOf("activity_log_extra" to eventUI)
      }
    }
  }
}
