/*
 * Binds one selectable contact row showing an avatar, a name and a check indicator. Its colors
 * come from configuration parameters passed to parseColorOrDefault together with a resource color.
 * The configuration manager is resolved from Koin on first use. The parameters and colors derived
 * from it are cached for the life of the holder, so later rebinds of recycled rows reuse them.
 * Each bindContact call shows either the contact's own image or the configured default avatar,
 * applies selection styling and registers a debounced click that passes the bound item back to the
 * owner.
 */
package torvefen.ui.holders

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import util.parseColorOrDefault
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.torvefen.ext.setDebouncedClickListener
import com.squareup.picasso.Picasso
import contacts.ContactListItem
import koin.bridge.KoinAware
import koin.bridge.ScopeAware
import torvefen.ui.binding.ContactItemBinding
import org.koin.mp.KoinPlatformTools

class ContactViewHolder(
    itemView: View,
    private val onContactSelected: (ContactListItem.Contact) -> Unit
) : RecyclerView.ViewHolder(itemView), KoinAware {
    private val binding = ContactItemBinding.bind(itemView)

    // Resolved from the own scope if there is one, else from the root scope.
    private val configManager: ConfigurationsManager by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinAware = this
        (if (component is ScopeAware) component.scope else component.koin.scopeRegistry.rootScope)
            .get<ConfigurationsManager>(ConfigurationsManager::class, null, null)
    }
    /**
     * Null when the configuration or its config is absent. Every parameter read below then gets
     * null.
     */
    private val parameters by lazy {
        configManager.configuration?.config?.parameters
    }
    private val defaultAvatarUrl by lazy {
        parameters?.torveFenUserDefaultAvatar?.value
    }
    /**
     * Parsed once on first bind and reused on every later bind of this holder.
     */
    private val secondaryColor by lazy {
        parseColorOrDefault(
            parameters?.colorSecondary, itemView.context, R.color.brand_secondary
        )
    }
    private val neutralStrokeColor by lazy {
        ContextCompat.getColor(itemView.context, R.color.n500)
    }

    /**
     * When selected, the fill and stroke both use the secondary color. When not selected, the fill
     * is transparent and the stroke is neutral.
     */
    private fun updateSelection(isSelected: Boolean) {
        binding.ivCheck.setBackgroundColor(if (isSelected) secondaryColor else Color.TRANSPARENT)
        binding.ivCheck.setStrokeColor(
            ColorStateList.valueOf(if (isSelected) secondaryColor else neutralStrokeColor)
        )
    }

    fun bindContact(item: ContactListItem.Contact) {
        val contact = item.contact
        if (contact.imageUri == null) {
            Picasso.get().load(defaultAvatarUrl).into(binding.ivAvatar)
        } else {
            // The row may be recycled while an earlier default-avatar load is still pending, and
            // that load could finish later and overwrite the contact's own image.
            Picasso.get().cancelRequest(binding.ivAvatar)
            binding.ivAvatar.setImageURI(Uri.parse(contact.imageUri))
        }
        binding.tvContactName.text = contact.fullName
        updateSelection(item.isSelected)
        // Registered again on each bind so the callback gets the item now shown, not one from an
        // earlier bind of this recycled holder.
        binding.root.setDebouncedClickListener { onContactSelected.invoke(item) }
    }
}
