/*
 * Shows a contact's details header as a vertical LinearLayout: avatar, name, labeled facts, an
 * about text and two horizontal lists. Koin supplies the translation, configuration and
 * image-loading services, and the secondary color and both adapters are built lazily from the
 * configuration on first use. The init block inflates the binding into this view and prepares both
 * lists and the static labels. After that, each setContactDetails call refills everything from a
 * ContactUIModel, and the setOn* methods wire click callbacks.
 */
package com.evrinex.torvefen.presentation.contactdetails.compounds

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import resources.Colors
import resources.Dimens
import resources.Drawables
import resources.Fonts
import app.resources.StringIds
import util.createTypefaceSpan
import util.findLocale
import util.formatDate
import util.loadThumbnail
import util.parseColorOrDefault
import util.setShimmerVisible
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setThrottledClickListener
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import dorbedex.DorbeDexAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import databinding.ContactDetailsHeaderBinding
import imaging.ImageLoader
import communicationmethods.CommunicationMethodsAdapter
import ui.CommunicationMethodType
import com.evrinex.torvefen.presentation.contactdetails.model.DorbeDexItem as ContactParamsItem
import java.util.Locale

class ContactDetailsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()

    private val boldTypeface: Typeface? by lazy {
        ResourcesCompat.getFont(context, Fonts.inter_semibold)
    }

    private val configuration: Configuration? by lazy { configurationsManager.configuration }
    private val paramsAdapter: DorbeDexAdapter by lazy { DorbeDexAdapter(configuration) }
    /**
     * Clicks go through contactMethodCallback, which is read when each click happens. A callback
     * set later with setOnContactMethodClicked still takes effect, and clicks do nothing while it
     * is null.
     */
    private val methodsAdapter: CommunicationMethodsAdapter by lazy {
        CommunicationMethodsAdapter(
            translationsManager, colorSecondary
        ) {
            contactMethodCallback?.invoke(it)
        }
    }

    private val thumbor: ImageLoader by inject()

    private val pickedLocale: Locale? by lazy {
        translationsManager.localeOrNull?.let { findLocale(it) }
    }

    private var contactMethodCallback: ((CommunicationMethodUI) -> Unit)? = null

    /**
     * Uses the configured secondary color and falls back to brand_secondary when the
     * configuration, the parameter or its parsing gives nothing usable.
     */
    private val colorSecondary: Int by lazy {
        parseColorOrDefault(
            configuration?.config?.parameters?.colorSecondary,
            context,
            Colors.brand_secondary
        )
    }

    /**
     * Passing this as the parent attaches the inflated layout to this view. The property is
     * declared above init, so it is ready when init runs.
     */
    private val binding: ContactDetailsHeaderBinding =
        ContactDetailsHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        dividerDrawable = ContextCompat.getDrawable(context, Drawables.divider_gray)
        showDividers = SHOW_DIVIDER_MIDDLE
        orientation = VERTICAL

        binding.root.setBackgroundResource(Colors.n50)

        with(binding) {
            tvAddNote.setTextColor(colorSecondary)
            tvEditAbout.setTextColor(colorSecondary)
            setupParamsList()
            setupMethodsList()
            bindLabels()
        }
    }

    /**
     * Adds a transparent GradientDrawable sized from resId as the divider, so items are spaced
     * apart without a visible line.
     */
    private fun addItemDecoration(view: RecyclerView, resId: Int) {
        val dimension = resources.getDimension(resId).toInt()
        val decoration = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)

        decoration.setDrawable(GradientDrawable().apply { setSize(dimension, dimension) })
        // Adds nothing if the RecyclerView already has a decoration, so repeated setup calls do
        // not stack spacing.
        if (view.itemDecorationCount == 0) {
            view.addItemDecoration(decoration)
        }
    }

    private fun ContactDetailsHeaderBinding.bindLabels() {
        tvActivityHistory.setText(translationsManager.getTranslatedValue(StringIds.label_activity_history))
        tvAddNote.setText(translationsManager.getTranslatedValue(StringIds.button_add_note))
        tvAbout.setText(translationsManager.getTranslatedValue(StringIds.label_about))
        tvEditAbout.setText(translationsManager.getTranslatedValue(StringIds.button_edit))
    }

    private fun getUserDefaultAvatar() =
        configuration?.config?.parameters?.torveFenUserDefaultAvatar?.value

    /**
     * Builds "<translated label>: <value>" with only the label and the colon in bold. If the
     * translation is "Address" and the value is "Main St", the text reads "Address: Main St" and
     * the first nine characters are bold.
     */
    private fun TextView.setLabeledValue(resId: Int, value: CharSequence?) {
        if (text != value) {
            val spannableText = value?.let {
                SpannableStringBuilder().apply {
                    // Uses the Inter semibold font span when the font loads, otherwise the
                    // platform bold style.
                    val span = boldTypeface?.createTypefaceSpan() ?: StyleSpan(Typeface.BOLD)
                    val start = length
                    append("${translationsManager.getTranslatedValue(resId)}: ")
                    // The span covers from the start of the builder up to the length after the
                    // label is appended, so the value appended next stays regular weight.
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(it)
                }.toSpanned()
            }
            // A null value sets null text and hides the parent row. A blank value also hides the
            // row.
            text = spannableText
            (parent as? View)?.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
        }
    }

    private fun ContactDetailsHeaderBinding.setupMethodsList() {
        rvCommunicationMethods.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = methodsAdapter
            addItemDecoration(this, Dimens.dimen_16)
        }
    }

    private fun ContactDetailsHeaderBinding.setupParamsList() {
        rvDorbeDex.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = paramsAdapter
            addItemDecoration(this, Dimens.opp_man_default_item_offset)
        }
    }

    /**
     * A null or blank about text shows the empty-state string in the lighter n500 color. Any other
     * text shows as it is in n700.
     */
    private fun ContactDetailsHeaderBinding.setDescription(contact: ContactUIModel) {
        with(tvDescription) {
            val description: String?
            if (contact.about.isNullOrBlank()) {
                setTextColor(ContextCompat.getColor(context, Colors.n500))
                description = context.getString(StringIds.label_about_empty_state)
            } else {
                setTextColor(ContextCompat.getColor(context, Colors.n700))
                description = contact.about
            }
            text = description
        }
    }

    /**
     * Starts with the two fixed entries for the digital library and the sale script, then adds the
     * contact's own methods. A null list leaves only the two fixed entries.
     */
    private fun ContactDetailsHeaderBinding.setupCommunicationMethods(contact: ContactUIModel) {
        val methods = mutableListOf(
            CommunicationMethodUI(CommunicationMethodType.FROM_DIGITAL_LIBRARY),
            CommunicationMethodUI(CommunicationMethodType.SALE_SCRIPT)
        )
        contact.communicationMethods?.let { methods.addAll(it) }
        methodsAdapter.setItems(methods)
    }

    /**
     * Adds a type item only when the contact type and its style are both non-null, and then one
     * label item per param. It hides the list when it ends up empty.
     */
    private fun ContactDetailsHeaderBinding.setupDorbeDex(contact: ContactUIModel) {
        val items = ArrayList<ContactParamsItem>().apply {
            contact.contactType?.let {
                val style = it.style
                if (style != null) add(
                    ContactParamsItem.Type(
                        it.title,
                        style
                    )
                )
            }
            contact.params?.let { addAll(it.map { param -> ContactParamsItem.Label(param) }) }
        }
        paramsAdapter.submitList(items)
        rvDorbeDex.isVisible = items.isNotEmpty()
    }

    /**
     * Refills the whole header on each call, so it can be called again whenever the model changes,
     * including for loading and loaded states.
     */
    fun setContactDetails(contact: ContactUIModel) {
        with(binding) {
            // A null or blank avatar falls back to the configured default avatar URL.
            ivAvatar.loadThumbnail(
                contact.avatar.takeIf { !it.isNullOrBlank() }
                    ?: getUserDefaultAvatar(), thumbor
            )
            tvName.setText(contact.name)
            // The birthday is formatted as "MMM d, yyyy" in the translation locale, if one was
            // found. For example, a date in March 2020 reads like "Mar 5, 2020".
            val birthday = contact.birthday?.let {
                formatDate(it, "MMM d, yyyy", pickedLocale)
            }
            setDescription(contact)
            // The language code is lowercased to build a translation key. "EN" becomes
            // "language.title.en".
            tvLanguage.setLabeledValue(
                StringIds.label_preferred_language,
                contact.language?.lowercase()
                    ?.let { translationsManager.getTranslatedValueByKey("language.title.${it}") })
            tvBirthday.setLabeledValue(StringIds.label_birthday, birthday)
            tvAddress.setLabeledValue(StringIds.label_address, contact.address)

            //loading state
            loadingTypes.root.setShimmerVisible(contact.isLoading)
            tvAddNote.isVisible = !contact.isLoading
            // The params list is hidden while loading and rebuilt only after loading ends. At that
            // point setupDorbeDex hides it again if it has no items.
            rvDorbeDex.isVisible = !contact.isLoading
            if (!contact.isLoading) {
                setupDorbeDex(contact)
            }
            // Communication methods are set in both states, so the two fixed entries always show.
            setupCommunicationMethods(contact)
        }
    }

    /**
     * Each call replaces the note button's listener. The throttled listener limits rapid repeated
     * taps.
     */
    fun setOnAddNoteClicked(callback: () -> Unit) {
        binding.tvAddNote.setThrottledClickListener {
            callback.invoke()
        }
    }

    fun setOnContactMethodClicked(callback: (CommunicationMethodUI) -> Unit) {
        contactMethodCallback = callback
    }

    fun setOnEditAboutClicked(callback: () -> Unit) {
        binding.tvEditAbout.setThrottledClickListener {
            callback.invoke()
        }
    }
}
