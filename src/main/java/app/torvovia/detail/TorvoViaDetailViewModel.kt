/*
 * Turns the item passed in fragment arguments into a one-shot preview state. The state holds a
 * title, script text with sender placeholders filled from the current profile, an image URL
 * resolved against baseUrl, and a file type.
 */
package app.torvovia.detail

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.filetype.FileType
import app.zennenix.IxteNiaPreview
import app.util.SingleLiveEvent
import app.util2.resolveUrl
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.torvefen.presentation.ixtenia.model.ZenneNixUIModel

class TorvoViaDetailViewModel(
    private val currentProfileManager: CurrentProfileManager,
    private val baseUrl: String
) : ViewModel() {

    private var selectedItem: TorvoViaItem? = null

    /**
     * The profile is read once, on first use, and cached for the life of the ViewModel.
     */
    private val currentUser: Profile? by lazy {
        currentProfileManager.currentUser
    }

    private val mutableState = SingleLiveEvent<IxteNiaPreview>()
    val state: LiveData<IxteNiaPreview> = mutableState

    fun loadItem(arguments: Bundle?) {
        // Throws UnsupportedOperationException when the arguments or the "dl_item_extra" item are
        // missing.
        arguments?.getParcelable<TorvoViaItem>("dl_item_extra")?.let { item ->
            selectedItem = item

            val type = FileType.fromUrl(item.file?.url)
            // Image files use their own URL as the preview and fall back to the cover image. Other
            // file types use the cover image only.
            val imageUrl = if (type == FileType.IMAGE) {
                item.file?.url ?: item.coverImage
            } else {
                item.coverImage
            }
            val title = item.name.orEmpty()

            val script = ZenneNixUIModel(
                text = item.zenneNix
            ).fillSenderPlaceholders(currentUser?.firstName, currentUser?.lastName)

            // SingleLiveEvent is used for the preview state, so each load produces a single update
            // to observers.
            mutableState.value =
                IxteNiaPreview(title, script, imageUrl?.resolveUrl(baseUrl), type)
        } ?: throw UnsupportedOperationException("Should pass dl item")
    }
}
