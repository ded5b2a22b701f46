/*
 * Turns a list of CommunicationMethodUI into icon views in a plain RecyclerView.Adapter, replacing
 * the whole list on each setItems call. On every bind the holder asks PackageManager for the
 * launcher icon of the method type's packageName; when the type has no package or the package
 * isn't installed, it shows a drawable chosen by fallbackIcon, tinted with tintColor. The content
 * description comes from labelOf, and a tap hands the bound method to onMethodClick.
 */
package communicationmethods

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.senegence.android.senedots.R
import ui.CommunicationMethodType

/**
 * The row of ways to reach a contact: one icon per method, the app's own launcher icon when the
 * channel's app is installed, otherwise a system icon tinted with the given colour.
 */
class CommunicationMethodsAdapter(
    private val translationsManager: TranslationsManager,
    @ColorInt private val tintColor: Int,
    private val onMethodClick: (CommunicationMethodUI) -> Unit,
) : RecyclerView.Adapter<CommunicationMethodsAdapter.MethodViewHolder>() {

    private var items: List<CommunicationMethodUI> = emptyList()

    fun setItems(methods: List<CommunicationMethodUI>) {
        // Keeps a copy, so later changes to the caller's list don't reach the adapter until
        // setItems is called again.
        items = methods.toList()
        // Redraws every row with no diffing, so each call repeats the package lookups for all
        // icons.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The item layout's root must be an ImageView, or the cast throws when the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodViewHolder =
        MethodViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_communication_method, parent, false) as ImageView
        )

    override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Inner so bind can use the adapter's tintColor, fallbackIcon and labelOf.
     */
    inner class MethodViewHolder(private val icon: ImageView) : RecyclerView.ViewHolder(icon) {

        fun bind(method: CommunicationMethodUI) {
            // A type with a null packageName skips the lookup and goes straight to the fallback
            // icon.
            val appIcon = method.type.packageName?.let(::launcherIcon)
            if (appIcon != null) {
                // Clears any tint left by a recycled fallback row so the app icon keeps its own
                // colours.
                icon.imageTintList = null
                icon.setImageDrawable(appIcon)
            } else {
                icon.imageTintList = ColorStateList.valueOf(tintColor)
                icon.setImageDrawable(ContextCompat.getDrawable(icon.context, fallbackIcon(method.type)))
            }
            icon.contentDescription = labelOf(method.type)
            icon.setOnClickListener { onMethodClick(method) }
        }

        /**
         * Turns a missing package into null instead of an exception, which sends bind to the
         * fallback branch.
         */
        private fun launcherIcon(packageName: String): Drawable? = try {
            icon.context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * FROM_DIGITAL_LIBRARY and SALE_SCRIPT always get fixed framework icons; any other type uses
     * its iconResId, or the framework send icon when that is null.
     */
    private fun fallbackIcon(type: CommunicationMethodType): Int = when (type) {
        CommunicationMethodType.FROM_DIGITAL_LIBRARY -> android.R.drawable.ic_menu_gallery
        CommunicationMethodType.SALE_SCRIPT -> android.R.drawable.ic_menu_edit
        else -> type.iconResId ?: android.R.drawable.ic_menu_send
    }

    /**
     * Six types get a translated label; any other type is described by its raw value string.
     */
    private fun labelOf(type: CommunicationMethodType): String = when (type) {
        CommunicationMethodType.PHONE -> translationsManager.getTranslatedValue(R.string.label_phone_number)
        CommunicationMethodType.EMAIL -> translationsManager.getTranslatedValue(R.string.label_method_email)
        CommunicationMethodType.FACEBOOK -> translationsManager.getTranslatedValue(R.string.label_facebook_messenger)
        CommunicationMethodType.WHATS_APP -> translationsManager.getTranslatedValue(R.string.label_whats_app)
        CommunicationMethodType.INSTAGRAM -> translationsManager.getTranslatedValue(R.string.label_instagram)
        CommunicationMethodType.LINKEDIN -> translationsManager.getTranslatedValue(R.string.label_linkedin)
        else -> type.value
    }
}
