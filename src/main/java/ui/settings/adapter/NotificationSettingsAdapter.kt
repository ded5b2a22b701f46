/*
 * Shows notification settings as a list with three row kinds: one header switch for the transport,
 * category titles, and one switch per notification preference. getItemViewType maps each item
 * subtype to an enum ordinal, onCreateViewHolder turns that ordinal back into a layout, and
 * onBindViewHolder casts the item to the matching subtype. A user tap on a switch is reported
 * through onAdapterEvent. A tap on the header reports the new switch state, while a tap on a
 * preference first changes the item itself and then reports it. Switch colors come from the
 * configuration parameters, with resource fallbacks.
 */
package ui.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryTitleBinding
import app.binding.ItemNotificationBinding
import app.binding.ItemNotificationHeaderBinding
import app.util.parameterColor
import app.util.switchTintList
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.settings.model.NotificationConfigItem
import com.evrinex.core.settings.model.Type
import com.evrinex.data.config.manager.ConfigurationsManager
import com.senegence.android.senedots.R
import notificationsettings.NotificationEvent
import notificationsettings.NotificationListItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationSettingsAdapter(
    private val onAdapterEvent: (NotificationEvent) -> Unit
) : ListAdapter<NotificationListItem, RecyclerView.ViewHolder>(NotificationListItemDiffCallback()), KoinComponent {

    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Resolved on first access during a bind, then kept for the life of the adapter.
     */
    private val parameters: Parameters? by lazy {
        configurationsManager.configuration?.config?.parameters
    }
    /**
     * Must be assigned before the first header holder is created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transportType: Type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // viewType is always an ordinal from getItemViewType, so indexing values() returns the
        // same enum constant that was encoded.
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.HEADER -> HeaderViewHolder(inflater.inflate(R.layout.item_notification_config_header, parent, false), transportType)
            ItemViewType.CATEGORY -> CategoryViewHolder(inflater.inflate(R.layout.item_category, parent, false))
            ItemViewType.PREFERENCE -> PreferenceViewHolder(inflater.inflate(R.layout.item_notification, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NotificationListItem.HeaderItem -> ItemViewType.HEADER.ordinal
            is NotificationListItem.CategoryItem -> ItemViewType.CATEGORY.ordinal
            is NotificationListItem.PreferenceItem -> ItemViewType.PREFERENCE.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts are valid because each holder type was created for the view type of its item.
        when (holder) {
            is PreferenceViewHolder ->
                holder.bind((getItem(position) as NotificationListItem.PreferenceItem).notificationConfigItem)

            is CategoryViewHolder ->
                holder.bindTitle((getItem(position) as NotificationListItem.CategoryItem).title)

            is HeaderViewHolder ->
                holder.bind(getItem(position) as NotificationListItem.HeaderItem)
        }
    }

    private enum class ItemViewType {
        HEADER,
        CATEGORY,
        PREFERENCE
    }

    /**
     * The transport type is captured when the holder is created, so later changes to the adapter
     * property do not reach an existing header holder.
     */
    inner class HeaderViewHolder(view: View, private val transportType: Type?) : RecyclerView.ViewHolder(view) {
        private val binding = ItemNotificationHeaderBinding.bind(view)
        private val trackColor by lazy { ContextCompat.getColor(itemView.context, R.color.n300) }
        private val thumbColor by lazy { ContextCompat.getColor(itemView.context, R.color.n050) }

        fun bind(preferenceItem: NotificationListItem.HeaderItem) {
            binding.toggle.thumbTintList = switchTintList(
                parameters?.colorSecondary.parameterColor(itemView.context, R.color.brand_secondary),
                thumbColor
            )
            binding.toggle.trackTintList = switchTintList(
                parameters?.colorSecondaryP100.parameterColor(itemView.context, R.color.brand_secondary),
                trackColor
            )
            // Setting isChecked here can fire the listener left over from an earlier bind; the
            // isPressed check in onCheckedChanged ignores that programmatic change.
            binding.toggle.isChecked = preferenceItem.enabled
            // A null or unlisted transport type falls through to the generic notifications label.
            binding.sectionTitle.setTranslatedText(
                when (transportType) {
                    Type.TRANSPORT_EMAIL -> R.string.label_notification_allow_email_notification
                    Type.TRANSPORT_PUSH -> R.string.label_notification_allow_push_notification
                    Type.TRANSPORT_NCENTER_PUSH -> R.string.label_notification_allow_in_app_notification
                    else -> R.string.label_profile_settings_notifications
                },
                -1
            )
            binding.toggle.setOnCheckedChangeListener { button: CompoundButton, checked: Boolean ->
                onCheckedChanged(binding, this@NotificationSettingsAdapter, button, checked)
            }
        }
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = CategoryTitleBinding.bind(view)

        fun bindTitle(title: String) {
            binding.categoryTitle.text = title
        }
    }

    inner class PreferenceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemNotificationBinding.bind(view)
        private val thumbColor by lazy { ContextCompat.getColor(itemView.context, R.color.n050) }
        private val trackColor by lazy { ContextCompat.getColor(itemView.context, R.color.n300) }

        fun bind(notification: NotificationConfigItem) {
            binding.title.text = notification.notificationType?.title
            binding.toggle.thumbTintList = switchTintList(
                parameters?.colorSecondary.parameterColor(itemView.context, R.color.brand_secondary),
                thumbColor
            )
            binding.toggle.trackTintList = switchTintList(
                parameters?.colorSecondaryP100.parameterColor(itemView.context, R.color.brand_secondary),
                trackColor
            )
            binding.toggle.isChecked = notification.isEnabled
            binding.toggle.setOnCheckedChangeListener { button: CompoundButton, checked: Boolean ->
                onCheckedChanged(binding, this@PreferenceViewHolder, button, checked)
            }
        }

        /**
         * Changes the NotificationConfigItem held in currentList directly rather than submitting a
         * new list. Example: a disabled item that is tapped becomes enabled, and its frequency is
         * set to the first option's value if any options exist.
         */
        private fun onToggled() {
            // Uses the holder's current adapter position, which is a preference row because only
            // PreferenceViewHolder calls this.
            val item = (getItem(bindingAdapterPosition) as NotificationListItem.PreferenceItem).notificationConfigItem
            item.isEnabled = !item.isEnabled
            // select the first frequency option, if there is one
            item.frequencyOptions?.firstOrNull()?.let { option ->
                item.frequency = option.value
            }
            onAdapterEvent.invoke(NotificationEvent.OnNotificationClicked(item))
        }

        private fun onCheckedChanged(
            binding: ItemNotificationBinding,
            holder: PreferenceViewHolder,
            button: CompoundButton,
            checked: Boolean
        ) {
            // Only a pressed switch counts as a user action, so the isChecked assignment made in
            // bind during recycling does not toggle the item a second time.
            if (binding.toggle.isPressed) {
                holder.onToggled()
            }
        }
    }

    private fun onCheckedChanged(
        binding: ItemNotificationHeaderBinding,
        adapter: NotificationSettingsAdapter,
        button: CompoundButton,
        checked: Boolean
    ) {
        // Reports the switch's new checked state and leaves the list items unchanged; handling the
        // change is up to the event receiver.
        if (binding.toggle.isPressed) {
            adapter.onAdapterEvent(NotificationEvent.OnSwitchValueChanged(binding.toggle.isChecked))
        }
    }
}
