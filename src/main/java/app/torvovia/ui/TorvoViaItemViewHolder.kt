/*
 * Provides the shared base holder for TorvoVia list rows, keeping the bound item and exposing
 * helpers for subclasses. Subclasses must call setCurrentItem before relying on
 * shouldHideInternalLink, which reads the stored item together with an injected permissions
 * manager.
 */
package app.torvovia.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppConfigStore
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.tag.model.Tag
import com.evrinex.data.user.manager.PermissionsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class TorvoViaItemViewHolder(itemView: View, val allTags: ArrayList<Tag>?) : RecyclerView.ViewHolder(itemView),
    KoinComponent {
    private var currentItem: TorvoViaItem? = null

    private val appConfig: AppConfigStore by inject()
    protected val configMap = appConfig.configMap() as HashMap<String, String?>

    private val permissionsManager: PermissionsManager by inject()

    open fun setCurrentItem(item: TorvoViaItem) {
        currentItem = item
    }

    /**
     * Matches tag ids against the full tag list and joins the matching titles in allTags order,
     * not in the order of tags.
     */
    fun joinTagTitles(tags: List<String>?, allTags: List<Tag>?): String {
        val stringBuilder = StringBuilder()
        if (!tags.isNullOrEmpty()) {
            // A title appears once per matching id, so a duplicated id repeats its title; a null
            // allTags yields an empty result.
            allTags?.forEach { tag ->
                tags.forEach { tagHydraId ->
                    if (tagHydraId == tag.hydraId) {
                        stringBuilder.append(tag.title).append(", ")
                    }
                }
            }
            // Strips the trailing ", ", e.g. "A, B, " becomes "A, B".
            if (stringBuilder.length > 2) {
                return stringBuilder.substring(0, stringBuilder.length - 2)
            }
        }
        return ""
    }

    private val isItemShareable: Boolean
        get() = this.currentItem?.isShareable ?: false

    /**
     * Hides the link only when the item is not shareable, has no file, and the user lacks copy
     * permission; with no current item, the first two conditions hold.
     */
    fun shouldHideInternalLink(): Boolean =
        !isItemShareable && this.currentItem?.file == null && !permissionsManager.canCopyInternalLinkDLItem()

    companion object
}
