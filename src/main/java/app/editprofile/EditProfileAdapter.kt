/*
 * A RecyclerView list adapter for an edit-profile form that starts with header, first-name,
 * last-name and email rows for the current user and can show custom attribute rows of several
 * input kinds. Each ProfileField subtype maps to a ViewType ordinal, which picks the holder class
 * and layout, and bindItem records which holder is bound at which position. Those records,
 * boundHolders and boundItems, are the shared state the public methods work from: date updates,
 * header image and shimmer, error display and submission all find their target holder there rather
 * than through the list. submitProfile reads the name holders and checks the attribute holders,
 * then reports the values and one validity flag through onEvent.
 */
package app.editprofile

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.events.FormField
import app.events.ProfileField
import app.events.ScreenEvent
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID

/**
 * onEvent is handed to the header, date and date-time holders, and it also receives the save event
 * built by submitProfile.
 */
class EditProfileAdapter(
    private val onEvent: (ScreenEvent) -> Unit
) : ListAdapter<ProfileField, RecyclerView.ViewHolder>(
    ProfileItemDiffCallback()
), KoinComponent {

    /**
     * Maps an adapter position to the holder last bound there. bindItem keeps at most one position
     * per holder, so a recycled holder is found only under its newest position.
     */
    private val boundHolders = mutableMapOf<Int, BaseProfileViewHolder>()
    /**
     * Holds the item last bound at each position. It is compared with the incoming item so that
     * binding an equal item to the same holder again does nothing.
     */
    private val boundItems = mutableMapOf<Int, ProfileField>()
    /**
     * Both managers are resolved from Koin on first use. profileManager is first used in init
     * through currentProfile, so it must be available when the adapter is constructed.
     */
    private val translationsManager by inject<TranslationsManager>()
    private val profileManager by inject<CurrentProfileManager>()
    /**
     * Read once, on first access in init, and shared by all four starting rows; the value is not
     * read from currentUser again later.
     */
    private val currentProfile by lazy {
        profileManager.currentUser
    }

    init {
        // Each row gets a fresh random id, so the four rows never share an id. The order here
        // fixes their positions, with the header at 0 and the email at 3.
        val items = listOf(
            ProfileField.Header(UUID.randomUUID().toString(), currentProfile),
            ProfileField.FirstName(UUID.randomUUID().toString(), currentProfile),
            ProfileField.LastName(UUID.randomUUID().toString(), currentProfile),
            ProfileField.Email(UUID.randomUUID().toString(), currentProfile),
        )
        submitList(items)
    }

    /**
     * Ordinals serve as RecyclerView view type ints, and getItemViewType and onCreateViewHolder
     * convert through this same enum. Reordering the entries therefore keeps the round trip
     * consistent; for example, FIRST_NAME is 1 and EMAIL is 3.
     */
    private enum class ViewType {
        HEADER,
        FIRST_NAME,
        LAST_NAME,
        EMAIL,
        CUSTOM_ATTRIBUTE_TYPE_TEXT,
        CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA,
        CUSTOM_ATTRIBUTE_TYPE_URL,
        CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER,
        CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER,
        CUSTOM_ATTRIBUTE_TYPE_INTEGER,
        CUSTOM_ATTRIBUTE_TYPE_FLOAT,
        CUSTOM_ATTRIBUTE_TYPE_BOOLEAN,
        CUSTOM_ATTRIBUTE_TYPE_TEL,
        UNKNOWN
    }

    /**
     * Binds item into holder unless that pairing is already current, then records it. The cast in
     * each branch assumes the holder was created for this item's view type. The default bind path
     * guarantees this through getItemViewType and onCreateViewHolder, but a payload item of
     * another subtype would throw ClassCastException.
     */
    private fun bindItem(
        item: ProfileField,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A position already bound to the same item is not bound again
        when (holder) {
            is ProfileHeaderHolder -> {
                // Binding is skipped when this same holder is already stored for this position
                // with an equal item, so an item bound earlier is not bound again over its current
                // state.
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bindHeader(item as ProfileField.Header)
            }
            is NameFieldHolder -> {
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bindFirstName(item as ProfileField.FirstName)
            }
            is LastNameViewHolder -> {
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bind(item as ProfileField.LastName)
            }
            is EmailViewHolder -> {
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bind(item as ProfileField.Email)
            }
            is TextValueFieldHolder -> {
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bindItem(item as ProfileField.CustomAttributeTypeText)
            }
            is TextInputFieldHolder -> {
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bindItem(item as ProfileField.CustomAttributeTypeTextArea)
            }
            is UrlAttributeViewHolder -> {
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bind(item as ProfileField.CustomAttributeTypeUrl)
            }
            is DateFieldViewHolder -> {
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bind(item as ProfileField.CustomAttributeTypeDatePicker)
            }
            is CustomFieldViewHolder -> {
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bind(item as ProfileField.CustomAttributeTypeDateTimePicker)
            }
            is IntegerFieldHolder -> {

                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bindItem(item as ProfileField.CustomAttributeTypeInteger)
            }
            is DecimalFieldHolder -> {
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bindItem(item as ProfileField.CustomAttributeTypeFloat)
            }
            is BooleanAttributeHolder -> {
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bind(item as ProfileField.CustomAttributeTypeBoolean)
            }
            is TextFieldHolder -> {
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bindItem(item as ProfileField.CustomAttributeTypeTel)
            }
            is TextAttributeViewHolder -> {
                if (boundHolders[position] === holder && boundItems[position] == item) return
                boundHolders[position] = holder
                holder.bind(item as ProfileField.CustomAttributeTypeUnknown)
            }
        }
        // A holder recycled from another position is dropped from its old key. If holder H was
        // stored at 3 and is now bound at 7, the entry for 3 is removed and only 7 points to H.
        boundHolders.entries.removeAll { it.key != position && it.value === holder }
        // Recorded after the when, so the next bind of an equal item to this holder at this
        // position is skipped by the check in its branch.
        boundItems[position] = item
    }

    private fun readFirstName(): String {
        // Uses the first bound NameFieldHolder. If none is bound, the result is blank and no error
        // can be shown.
        val holder = boundHolders.values.filterIsInstance<NameFieldHolder>().firstOrNull()
        val firstName = holder?.getFieldText() ?: ""
        val isValid = !firstName.isBlank()
        // The blank text is still returned, because the caller works out validity separately.
        if (isValid.not()) holder?.showRequiredError()
        return firstName
    }

    /**
     * Follows the same rules as readFirstName, using the last-name holder and its getText.
     */
    private fun readLastName(): String {
        val holder = boundHolders.values.filterIsInstance<LastNameViewHolder>().firstOrNull()
        val lastName = holder?.getText() ?: ""
        val isValid = !lastName.isBlank()
        if (isValid.not()) holder?.showRequiredError()
        return lastName
    }

    // Collects valid attribute values and shows an error on every invalid or missing one
    private fun validateAttributes(): Pair<Boolean, List<CustomAttribute>> {
        val newAttributes = mutableListOf<CustomAttribute>()
        var isValid = true
        // A snapshot list shadows the field, so the loop runs over a copy rather than the live map
        // values.
        val boundHolders = boundHolders.values.toList()
        boundHolders.forEach { holder ->
            if (holder is BaseAttributeViewHolder) {
                // An invalid value takes precedence over a missing required one, so a field with
                // both problems gets only the invalid-value message. URL holders get their own
                // invalid message, and every other holder gets one shared message.
                if (holder.isValid().not() || holder.isMissingRequired()) {
                    if (holder.isValid().not()) {
                        if (holder is UrlAttributeViewHolder) {
                            holder.showError(translationsManager.getTranslationValueByKey(R.string.task_management_error_invalid_url))
                        } else {
                            holder.showError(translationsManager.getTranslationValueByKey(R.string.ext_leaderboard_error_message))
                        }
                        isValid = false
                    } else if (holder.isMissingRequired()) {
                        holder.showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
                        isValid = false
                    }
                } else {
                    // Only holders that pass are added. A holder with no current attribute gives
                    // id 0 and an empty name, and the value is taken from the holder as is.
                    newAttributes.add(
                        CustomAttribute(
                            id = holder.getCurrentAttribute()?.id ?: 0,
                            name = holder.getCurrentAttribute()?.name ?: "",
                            value = holder.getValue()
                        )
                    )
                }
            }
        }
        // For example, three attribute holders where one is missing a required value give (false,
        // the other two attributes).
        return Pair(isValid, newAttributes)
    }

    /**
     * A first payload that is a ProfileField is bound in place of getItem(position). Any other
     * payload, or no payload, goes to super, which calls the two-argument onBindViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (payloads.firstOrNull() as? ProfileField)?.let {
            bindItem(it, holder, position)
        } ?: super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // This reverses getItemViewType. For example, the EMAIL ordinal 3 becomes
        // ViewType.values()[3], which creates an EmailViewHolder, and UNKNOWN falls to the else
        // branch.
        return when (ViewType.values()[viewType]) {
            ViewType.HEADER -> ProfileHeaderHolder(
                inflater.inflate(R.layout.item_edit_profile_header, parent, false),
                onEvent,
            )
            // First name, last name, text and unknown rows share the text layout and differ only
            // in their holder class.
            ViewType.FIRST_NAME -> NameFieldHolder(
                inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_text, parent, false)
            )
            ViewType.LAST_NAME -> LastNameViewHolder(
                inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_text, parent, false)
            )
            ViewType.EMAIL -> EmailViewHolder(
                inflater.inflate(R.layout.item_edit_profile_email, parent, false)
            )

            ViewType.CUSTOM_ATTRIBUTE_TYPE_TEXT -> TextValueFieldHolder(
                inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_text, parent, false)
            )
            ViewType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA -> TextInputFieldHolder(
                inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_text_area, parent, false)
            )
            ViewType.CUSTOM_ATTRIBUTE_TYPE_URL -> UrlAttributeViewHolder(
                inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_url, parent, false)
            )
            ViewType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER -> DateFieldViewHolder(
                inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_date_picker, parent, false),
                onEvent,
            )
            ViewType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER -> CustomFieldViewHolder(
                inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_date_time_picker, parent, false),
                onEvent,
            )
            ViewType.CUSTOM_ATTRIBUTE_TYPE_INTEGER -> IntegerFieldHolder(
                inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_integer, parent, false)
            )
            ViewType.CUSTOM_ATTRIBUTE_TYPE_FLOAT -> DecimalFieldHolder(
                inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_float, parent, false)
            )
            ViewType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN -> BooleanAttributeHolder(
                inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_boolean, parent, false)
            )
            ViewType.CUSTOM_ATTRIBUTE_TYPE_TEL -> TextFieldHolder(
                inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_tel, parent, false)
            )
            else -> TextAttributeViewHolder(
                inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_text, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it covers every ProfileField subtype. A new subtype
        // needs a branch here, a ViewType entry and a holder.
        return when (getItem(position)) {
            is ProfileField.Header -> ViewType.HEADER.ordinal
            is ProfileField.FirstName -> ViewType.FIRST_NAME.ordinal
            is ProfileField.LastName -> ViewType.LAST_NAME.ordinal
            is ProfileField.Email -> ViewType.EMAIL.ordinal

            is ProfileField.CustomAttributeTypeText -> ViewType.CUSTOM_ATTRIBUTE_TYPE_TEXT.ordinal
            is ProfileField.CustomAttributeTypeTextArea -> ViewType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA.ordinal
            is ProfileField.CustomAttributeTypeUrl -> ViewType.CUSTOM_ATTRIBUTE_TYPE_URL.ordinal
            is ProfileField.CustomAttributeTypeDatePicker -> ViewType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER.ordinal
            is ProfileField.CustomAttributeTypeDateTimePicker -> ViewType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER.ordinal
            is ProfileField.CustomAttributeTypeInteger -> ViewType.CUSTOM_ATTRIBUTE_TYPE_INTEGER.ordinal
            is ProfileField.CustomAttributeTypeFloat -> ViewType.CUSTOM_ATTRIBUTE_TYPE_FLOAT.ordinal
            is ProfileField.CustomAttributeTypeBoolean -> ViewType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN.ordinal
            is ProfileField.CustomAttributeTypeTel -> ViewType.CUSTOM_ATTRIBUTE_TYPE_TEL.ordinal
            is ProfileField.CustomAttributeTypeUnknown -> ViewType.UNKNOWN.ordinal
        }
    }

    /**
     * This is the normal bind path when no ProfileField payload is supplied.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        bindItem(item, holder, position)
    }

    /**
     * Only holders recorded in boundHolders can receive the date. When several share the title,
     * only the first in map order gets it, and when none match, nothing happens.
     */
    fun updateDatePicker(date: String, title: String) {
        boundHolders.values.filterIsInstance<DateFieldViewHolder>()
            .firstOrNull { it.title == title }
            ?.setDate(date)
    }

    /**
     * Uses the same lookup by title as updateDatePicker, but for date-time holders.
     */
    fun updateDateTimePicker(date: String, title: String) {
        boundHolders.values.filterIsInstance<CustomFieldViewHolder>()
            .firstOrNull { it.title == title }
            ?.bindDateTime(date)
    }

    /**
     * Acts only on the first bound header holder and does nothing if no header holder is recorded.
     */
    fun refreshHeader() {
        boundHolders.values.filterIsInstance<ProfileHeaderHolder>().firstOrNull()
            ?.hideShimmer()
    }

    /**
     * The flag combines the attribute result with both names being non-blank. Each reader runs
     * twice here, so errors are shown twice per call and the attribute list comes from the second
     * pass. For example, first name Ana, a blank last name and valid attributes send Ana, the
     * blank name, false and those attributes.
     */
    fun submitProfile() {
        onEvent(
            ScreenEvent.HandleSaveEvent(
                readFirstName(),
                readLastName(),
                validateAttributes().first && !readFirstName().isBlank() && !readLastName().isBlank(),
                validateAttributes().second
            )
        )
    }

    /**
     * Forwards to the first bound header holder; nothing happens if no header holder is recorded.
     */
    fun setHeaderImage(
        imageUri: Uri,
        type: ProfileHeaderHolder.ImageType,
    ) {
        boundHolders.values.filterIsInstance<ProfileHeaderHolder>().firstOrNull()
            ?.loadImage(imageUri, type)
    }

    /**
     * The error goes to the bound holder of the field's type whose item id matches the field's id.
     * Fields that are not FormField or have no error are skipped.
     */
    fun showErrors(customFields: List<ProfileField>) {
        // A listed field gets no error when no recorded holder of its type has a matching id.
        // FormField subtypes outside the list reach the else branch, give null and are skipped.
        customFields.forEach { field ->
            when (field) {
                is FormField -> field.error?.let { error ->
                    when (field) {
                        is ProfileField.CustomAttributeTypeBoolean -> {
                            boundHolders.values.filterIsInstance<BooleanAttributeHolder>().firstOrNull { it.boundItemId == field.uniqueId }
                        }
                        is ProfileField.CustomAttributeTypeDatePicker -> {
                            boundHolders.values.filterIsInstance<DateFieldViewHolder>().firstOrNull { it.boundItemId == field.uniqueId }
                        }
                        is ProfileField.CustomAttributeTypeDateTimePicker -> {
                            boundHolders.values.filterIsInstance<CustomFieldViewHolder>().firstOrNull { it.boundItemId == field.uniqueId }
                        }
                        is ProfileField.CustomAttributeTypeFloat -> {
                            boundHolders.values.filterIsInstance<DecimalFieldHolder>().firstOrNull { it.boundItemId == field.uniqueId }
                        }
                        is ProfileField.CustomAttributeTypeInteger -> {
                            boundHolders.values.filterIsInstance<IntegerFieldHolder>().firstOrNull { it.boundItemId == field.uniqueId }
                        }
                        is ProfileField.CustomAttributeTypeTel -> {
                            boundHolders.values.filterIsInstance<TextFieldHolder>().firstOrNull { it.boundItemId == field.uniqueId }
                        }
                        is ProfileField.CustomAttributeTypeText -> {
                            boundHolders.values.filterIsInstance<TextValueFieldHolder>().firstOrNull { it.boundItemId == field.uniqueId }
                        }
                        is ProfileField.CustomAttributeTypeTextArea -> {
                            boundHolders.values.filterIsInstance<TextInputFieldHolder>().firstOrNull { it.boundItemId == field.uniqueId }
                        }
                        is ProfileField.CustomAttributeTypeUnknown -> {
                            boundHolders.values.filterIsInstance<TextAttributeViewHolder>().firstOrNull { it.boundItemId == field.uniqueId }
                        }
                        is ProfileField.CustomAttributeTypeUrl -> {
                            boundHolders.values.filterIsInstance<UrlAttributeViewHolder>().firstOrNull { it.boundItemId == field.uniqueId }
                        }
                        else -> null
                    }?.showError(error)
                }
                else -> {}
            }
        }
    }

}
