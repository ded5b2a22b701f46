/*
 * Presents a bottom-sheet form for a contact and hands what the user enters to
 * AddContactViewModel, which answers through LiveData. The first onCreateView inflates the binding
 * and calls loadInitial. Observers then turn view model events into chip groups, labels,
 * communication methods, the avatar preview, field errors and the progress overlay. setupViews,
 * run from onViewCreated, sets texts and attaches the click and text listeners. Save reads the
 * fields, checked chips, adapter list and birthDateMs into saveContact, and a Created event sends
 * a fragment result to the parent and dismisses the sheet.
 */
package app.addcontact

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.labelselector.model.LabelItem
import app.labelselector.LabelSelectorSheet
import imaging.ImageLoader
import app.imagepicker.ImagePickerSheet
import app.contactmethods.CommunicationMethodsAdapter
import app.resources.ColorIds
import app.resources.StringIds
import app.resources.StyleIds
import app.util2.findLocale
import app.util2.loadFileInto
import app.util2.loadThumbnail
import app.util2.parseColorOrDefault
import app.util2.showToast
import app.util2.startOfDay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.evrinex.core.torvefen.model.Contact
import com.senegence.android.senedots.R
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.animateVisibility
import com.evrinex.torvefen.ext.hideKeyboard
import com.evrinex.torvefen.ext.setThrottledClickListener
import com.evrinex.torvefen.presentation.contacts.model.ContactTypeUIModel
import com.evrinex.torvefen.uicomponents.TorveFenChip
import com.theartofdev.edmodo.cropper.CropImageView
import torvefen.ui.binding.CAProgressWidgetViewHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.AddContactEvent
import ui.AvatarUriState
import ui.LocaleOption
import ui.ValidationError
import java.util.Calendar

/**
 * Bottom sheet for creating and editing contacts.
 */
open class ContactEditorSheet : BottomSheetDialogFragment() {

    /**
     * Set once in the first onCreateView and reused afterwards; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: CAProgressWidgetViewHolder
    protected var contactId: Long? = null
    /**
     * Null until a Loaded event arrives, and showLabelsEditor does nothing while it is null. After
     * that it holds the latest selection from the label selector.
     */
    private var labels: List<LabelItem>? = null
    /**
     * The birthday picked or set by setDateMillis, in epoch milliseconds, sent with the form.
     */
    private var birthDateMs: Long? = null
    /**
     * Replaced by each withDismissCallback call and cleared after it runs once in onDismiss, so a
     * later onDismiss does not invoke it again.
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Open so that a subclass can supply a different view model instance.
     */
    protected open val viewModel: AddContactViewModel by viewModel()
    private val configurationsManager: ConfigurationsManager by inject()
    protected val translations: TranslationsManager by inject()
    protected val imageLoader: ImageLoader by inject()
    /**
     * Resolved once, at first use when a birthday is formatted. It stays null when translations
     * report no locale.
     */
    protected val locale by lazy { translations.getLocaleOrNull()?.findLocale() }
    /**
     * Read once from the configuration manager; when it is null, the colors use their defaults and
     * defaultAvatarUrl is null.
     */
    private val configData by lazy { configurationsManager.getConfiguration()?.config }

    /**
     * A getter rather than a stored value, but it reads through the cached configData, so it does
     * not pick up configuration changes.
     */
    protected val defaultAvatarUrl get() = configData?.parameters?.torveFenUserDefaultAvatar?.value
    protected val placeholderDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_contact_avatar_placeholder)
    }
    /**
     * One adapter for the fragment's life; each edited row reports its position and text, which
     * selectCommunicationMethod maps back to a list item.
     */
    private val methodsAdapter by lazy {
        CommunicationMethodsAdapter(
            translations = translations,
            listener = { itemPosition, value -> selectCommunicationMethod(itemPosition, value) }
        )
    }

    /**
     * Passes the configured secondary color string to parseColorOrDefault, with brand_secondary as
     * the default; used to tint the progress bar.
     */
    private val secondaryColor by lazy {
        parseColorOrDefault(
            colorStr = configData?.parameters?.colorSecondary,
            context = requireContext(),
            defaultColor = ColorIds.brand_secondary
        )
    }
    /**
     * Built the same way from the configured error color, with error500 as the default; colors the
     * required-field asterisk.
     */
    protected val errorColor by lazy {
        parseColorOrDefault(
            colorStr = configData?.parameters?.colorError,
            context = requireContext(),
            defaultColor = ColorIds.error500
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is created.
        setStyle(
            STYLE_NO_TITLE,
            StyleIds.TorveFenBottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation and the initial load happen only for the first view. A recreated view reuses the
        // same binding and root, so the form keeps what was typed; observers follow each view.
        if (!::binding.isInitialized) {
            binding = CAProgressWidgetViewHolder.inflate(inflater, container, false)
            viewModel.loadInitial()
        }
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the base call, the sheet is forced to the expanded state so the whole form shows
        // without dragging. The safe cast skips this when the dialog is not a BottomSheetDialog.
        super.onViewCreated(view, savedInstanceState)
        ((dialog as? BottomSheetDialog))
            ?.behavior
            ?.state = BottomSheetBehavior.STATE_EXPANDED
        setupViews()
    }

    /**
     * The callback runs before the base dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.invoke()
        dismissCallback = null
        super.onDismiss(dialog)
    }

    /**
     * Lets subclasses set the birthday that submitForm sends without going through the date
     * picker.
     */
    protected fun setDateMillis(millis: Long?) {
        birthDateMs = millis
    }

    /**
     * Returns this so the callback can be chained onto construction before the sheet is shown.
     */
    fun withDismissCallback(callback: () -> Unit): ContactEditorSheet {
        dismissCallback = callback
        return this
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed with each view and registered
     * again by each onCreateView.
     */
    private fun observeViewModel() {
        // Loading shows the overlay; Error and ValidationErrors hide it. Created ends the sheet,
        // and Loaded rebuilds the chip groups.
        viewModel.eventsLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AddContactEvent.Created -> notifyParentAndDismiss(event.contact)
                is AddContactEvent.Error -> {
                    binding.flProgress.visibility = View.GONE
                    context?.showToast(event.message)
                }

                is AddContactEvent.Loading -> binding.flProgress.visibility = View.VISIBLE
                is AddContactEvent.Loaded -> bindFormData(
                    labels = event.labels,
                    contactTypes = event.types,
                    languages = event.locales
                )

                is AddContactEvent.ValidationErrors -> showValidationErrors(event)
            }
        }

        // A successful avatar state shows the chosen file in place of the default thumbnail; an
        // error only shows a toast.
        viewModel.avatarUriStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is AvatarUriState.Error -> context?.showToast(it.message)
                is AvatarUriState.Success -> binding.ivAvatar.loadFileInto(it.file)
            }
        }
        viewModel.labelsLiveData.observe(viewLifecycleOwner) { binding.labelsView.setLabels(it) }
        viewModel.communicationMethodsLiveData.observe(viewLifecycleOwner) { methodsAdapter.submitList(it) }
    }

    /**
     * Only two error kinds mark fields; any other error is ignored here. The marks are removed by
     * the text watchers when the field's text changes.
     */
    private fun showValidationErrors(event: AddContactEvent.ValidationErrors) {
        binding.flProgress.visibility = View.GONE
        event.errors.forEach {
            when (it) {
                ValidationError.FIRST_NAME_REQUIRED -> {
                    binding.tilFirstName.setErrorResource(StringIds.error_field_is_required)
                }

                ValidationError.BIRTHDAY_INVALID -> {
                    binding.tilBirthday.setErrorResource(StringIds.error_field_is_invalid)
                }

                else -> Unit
            }
        }
    }

    /**
     * The parent receives only the request key with an empty bundle. Without a parent fragment
     * nothing is sent, but the sheet still dismisses.
     */
    private fun notifyParentAndDismiss(contact: Contact) {
        parentFragment?.setFragmentResult(
            requestKey = "UPDATE_CONTACTS_KEY",
            result = Bundle.EMPTY
        )
        dismiss()
    }

    /**
     * Caches the labels for the label editor and rebuilds both chip groups from the new lists.
     */
    private fun bindFormData(
        labels: List<LabelItem>,
        contactTypes: List<ContactTypeUIModel>,
        languages: List<LocaleOption>
    ) {
        this.labels = labels
        renderContactTypes(contactTypes)
        renderLanguages(languages)
    }

    private fun selectCommunicationMethod(itemPosition: Int, value: String) {
        // getOrNull drops a position outside the current list, for example -1 or a row index from
        // before a list update.
        val method = methodsAdapter.currentList.getOrNull(itemPosition)
        if (method != null) {
            viewModel.updateMethodValue(value, method)
        }
    }

    private fun submitForm() {
        // When no chip is checked this is View.NO_ID, and findViewById returns null for it, so
        // type or preferredLanguage is sent as null.
        val selectedContactTypeId = binding.cgContactTypes.checkedChipId
        val selectedLanguageId = binding.cgLanguages.checkedChipId

        // Text fields are trimmed; values for the two choices are read from the tag that
        // createChip stored on the checked chip.
        viewModel.saveContact(
            firstName = binding.etFirstName.text.toString().trim(),
            lastName = binding.etLastName.text.toString().trim(),
            type = binding.cgContactTypes.findViewById<View>(selectedContactTypeId)?.tag?.toString(),
            address = binding.etAddress.text.toString().trim(),
            description = binding.etDescription.text.toString().trim(),
            methods = methodsAdapter.currentList,
            preferredLanguage = binding.cgLanguages.findViewById<View>(selectedLanguageId)?.tag?.toString(),
            birthDateMs = birthDateMs
        )
    }

    /**
     * Save shows only when the first name has a non-whitespace character; "  " hides it, " Ann"
     * shows it.
     */
    private fun updateSaveButton() {
        binding.tvSave.animateVisibility(!binding.etFirstName.text.toString().isBlank())
    }

    protected open fun renderLanguages(languages: List<LocaleOption>) {
        // The hint and scroll container are hidden for an empty list. removeAllViews keeps
        // repeated Loaded events from stacking duplicate chips.
        binding.tvLanguageHint.isVisible = languages.isNotEmpty()
        binding.svLanguageContainer.isVisible = languages.isNotEmpty()
        binding.cgLanguages.removeAllViews()

        languages.forEach {
            binding.cgLanguages.addView(
                createChip(binding.root.context, it.title, it.value, it.checked)
            )
        }
    }

    protected open fun renderContactTypes(types: List<ContactTypeUIModel>) {
        // Same as renderLanguages, but each chip's tag is the contact type id and its initial
        // state comes from isSelected.
        binding.tvContactTypeHint.isVisible = types.isNotEmpty()
        binding.svTypeContainer.isVisible = types.isNotEmpty()
        binding.cgContactTypes.removeAllViews()

        types.forEach {
            binding.cgContactTypes.addView(
                createChip(binding.root.context, it.title, it.id, it.isSelected)
            )
        }
    }


    private fun createChip(
        context: Context,
        title: String,
        value: String?,
        checked: Boolean
    ): TorveFenChip {
        // The generated id makes checkedChipId resolve to this chip. The tag carries the value
        // that submitForm reads back, and a null value reaches the view model as null.
        return TorveFenChip(context).apply {
            id = View.generateViewId()
            isCheckedIconVisible = false
            isCheckable = true
            isChecked = checked
            text = title
            tag = value
        }
    }

    private fun buildDateConstraints(): CalendarConstraints {
        // Dates after the start of the current day are disabled in the picker, so a future
        // birthday cannot be chosen.
        val cal = Calendar.getInstance().startOfDay
        return CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(cal.time))
            .build()
    }

    private fun showLabelsEditor() {
        // The result updates the local cache, which the next opening starts from, and the view
        // model.
        labels?.let { labels ->
            LabelSelectorSheet.newInstance()
                .setSelectedLabels(labels)
                .setOnLabelsSelected {
                    this@ContactEditorSheet.labels = it
                    viewModel.setSelectedLabels(it)
                }
                .show(
                    childFragmentManager,
                    LabelSelectorSheet::class.java.simpleName
                )
        }
    }

    private fun pickAvatar() {
        // Gallery only, with an oval crop; the view model turns the uri into the AvatarUriState
        // observed for the preview.
        ImagePickerSheet().withCropping(true)
            .withSource(ImagePickerSheet.Source.GALLERY)
            .withCropShape(CropImageView.CropShape.OVAL)
            .withResultListener {
                viewModel.setAvatarUri(it)
            }
            .show(childFragmentManager, ImagePickerSheet::class.java.simpleName)
    }

    /**
     * Open so that a subclass can show a different title.
     */
    protected open fun applyTitle() {
        binding.tvTitle.text = translations.getTranslatedValue(StringIds.title_create_contact)
    }

    private fun applyTranslations() {
        binding.tvSave.text = translations.getTranslatedValue(StringIds.label_save)
        // The asterisk is colored with errorColor to mark the first name as required.
        binding.tvFirstNameLabel.text = buildSpannedString {
            append(translations.getTranslatedValue(StringIds.label_first_name))
            color(errorColor) { append(" *") }
        }
        binding.tvCancel.text = translations.getTranslatedValue(StringIds.button_cancel)
        binding.tvLastNameLabel.text = translations.getTranslatedValue(StringIds.label_last_name)
        binding.tvContactTypeHint.text =
            translations.getTranslatedValue(StringIds.label_contact_type)
        binding.tvLanguageHint.text =
            translations.getTranslatedValue(StringIds.label_preferred_language)
        binding.tvAboutLabel.text = translations.getTranslatedValue(StringIds.label_about)
        binding.tvDescriptionLabel.text =
            translations.getTranslatedValue(StringIds.label_description)
        binding.tvAddressLabel.text = translations.getTranslatedValue(StringIds.label_address)
        binding.tvBirthdayLabel.text = translations.getTranslatedValue(StringIds.label_birthday)

        binding.tvContactMethodsTitle.text =
            translations.getTranslatedValue(StringIds.title_contact_methods)
    }

    private fun setupBirthdayField() {
        binding.etBirthday.apply {
            // Removing the key listener and touch focus stops typing, so the field changes only
            // through the picker.
            keyListener = null
            isFocusableInTouchMode = false
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Setting text from the picker also clears a BIRTHDAY_INVALID error.
                override fun afterTextChanged(s: Editable?) {
                    binding.tilBirthday.clearError()
                }
            })
            setThrottledClickListener {
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(translations.getTranslatedValue(StringIds.label_birthday))
                    .setCalendarConstraints(buildDateConstraints())
                    .build()
                // The picker gives the selection as epoch milliseconds. It is formatted with the
                // cached locale for display and stored as-is for submitForm.
                picker.addOnPositiveButtonClickListener { selectedDate ->
                    val dateString = formatDate(selectedDate, locale)
                    setText(dateString)
                    setDateMillis(selectedDate)
                }
                picker.show(
                    childFragmentManager,
                    MaterialDatePicker::class.java.simpleName
                )
            }
        }
    }

    private fun setupViews() {
        // Sets the title, then hides or shows Save from the current first-name text before any
        // listener is attached.
        applyTitle()
        updateSaveButton()
        binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(secondaryColor)
        applyTranslations()
        binding.labelsView.setOnEditLabelsClickListener {
            showLabelsEditor()
        }
        binding.rvMethods.apply {
            adapter = methodsAdapter
            // With no item animator, list updates from submitList are not animated.
            itemAnimator = null
        }
        // Each first-name edit clears its required error and recomputes Save's visibility.
        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.tilFirstName.clearError()
                updateSaveButton()
            }
        })
        binding.tvCancel.setThrottledClickListener {
            // The keyboard is hidden before dismiss or submit, while the view still exists.
            view?.hideKeyboard()
            dismiss()
        }
        binding.tvSave.setThrottledClickListener {
            view?.hideKeyboard()
            submitForm()
        }
        binding.ivAvatar.setThrottledClickListener { pickAvatar() }
        // Starts with the configured default avatar, or nothing if no URL is set, until an
        // AvatarUriState.Success replaces it.
        binding.ivAvatar.loadThumbnail(
            thumbor = imageLoader,
            url = defaultAvatarUrl
        )
        setupBirthdayField()
    }
}
