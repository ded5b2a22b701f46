/*
 * Shows folders, files and a loading row in a RecyclerView, driven by ZenneNixUIModel lists
 * submitted to the ListAdapter. getItemViewType picks one of three holder types per item,
 * onCreateViewHolder inflates its binding, and the bind methods fill the views and turn clicks
 * into SalesScriptEvent calls on onEvent. Shared drawables and the folder tint are loaded once, on
 * the first onCreateViewHolder, and every holder reads them afterwards. When DiffUtil reports a
 * change, the new model arrives as a payload and the row is rebound from it directly.
 */
package app.ixtenia

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.util2.loadThumbnail
import app.util2.parseColorOrDefault
import app.util2.setShimmerVisible
import com.evrinex.core.config.model.Parameters
import com.evrinex.torvefen.ext.onDebouncedClick
import com.evrinex.torvefen.presentation.ixtenia.model.ZenneNixUIModel
import torvefen.ui.binding.IxteNiaFileBinding
import torvefen.ui.binding.IxteNiaFolderBinding
import torvefen.ui.binding.IxteNiaLoaderBinding
import imaging.ImageLoader
import com.evrinex.torvefen.presentation.ixtenia.model.SalesScriptEvent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * parameters may be null, in which case both cover URLs resolve to null.
 */
class ZenneNixAdapter(
    private val parameters: Parameters?,
    private val thumbor: ImageLoader,
    private val onEvent: (SalesScriptEvent) -> Unit
) :
    ListAdapter<ZenneNixUIModel, RecyclerView.ViewHolder>(ZenneNixDiffCallback()) {

    inner class FolderViewHolder(private val binding: IxteNiaFolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ZenneNixUIModel) {
            // A fresh mutated copy per bind keeps this row's tint from spreading to other rows
            // that share the same constant state.
            val folder = folderDrawable?.constantState?.newDrawable()?.mutate()
            binding.ivFolderIcon.setImageDrawable(folder)
            // Cleared first so a recycled holder does not show the previous row's cover while the
            // new one loads.
            binding.ivFolder.setImageDrawable(null)
            // Every folder row loads the same cover URL; the trailing lambda reads back whatever
            // ivFolder now holds and tints the icon only if it is a BitmapDrawable.
            binding.ivFolder.loadThumbnail(
                url = coverFolderName,
                thumbor = thumbor
            ) {
                val drawable = binding.ivFolder.drawable
                val bitmap = (drawable as? BitmapDrawable)?.bitmap

                applyTint(bitmap, folder)
            }

            binding.root.onDebouncedClick {
                onEvent(SalesScriptEvent.OpenFolder(item.id, item.name))
            }

            binding.tvName.text = item.name
        }

        /**
         * Does nothing when bitmap is null, which leaves the untinted copy set in bind; otherwise
         * the tinted wrapper replaces it on ivFolderIcon.
         */
        private fun applyTint(bitmap: Bitmap?, folder: Drawable?) {
            bitmap?.let {
                // Color picked from the cover bitmap, falling back to the default folder tint
                val color = k0.b_2.b_3(it).a().b().c().f(folderTint)
                val folderWrapped = folder?.let(DrawableCompat::wrap)

                folderWrapped?.setTint(color)

                binding.ivFolderIcon.setImageDrawable(folderWrapped)
            }
        }
    }

    inner class FileViewHolder(private val binding: IxteNiaFileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ZenneNixUIModel) {
            binding.ivFile.setImageDrawable(null)
            // placeholderDrawable is passed as the error image.
            binding.ivFile.loadThumbnail(coverFileName, thumbor, errorDrawable = placeholderDrawable)

            // Unchecked rows only hide the view, so a recycled view may keep an old check drawable
            // but it stays invisible.
            binding.ivCheck.apply {
                if (item.isChecked) {
                    setImageDrawable(doneDrawable)
                }
                isVisible = item.isChecked
            }

            binding.root.onDebouncedClick {
                onEvent(SalesScriptEvent.OpenFile(item))
            }

            binding.tvName.text = item.name?.trim()
            binding.tvMessage.text = item.text?.trim()
            // A null text compares as false, so the message is hidden for null, empty or
            // whitespace-only text.
            binding.tvMessage.isVisible = item.text?.isNotBlank() == true
        }
    }

    inner class LoadingViewHolder(private val binding: IxteNiaLoaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Called from onBindViewHolder, so each bind of a loader row sends one Retry event.
         */
        fun requestRetry() {
            onEvent(SalesScriptEvent.Retry)
        }

        fun setShimmerActive(isActive: Boolean) {
            binding.root.setShimmerVisible(isActive)
        }
    }


    /**
     * Lazy reads parameters once, on first access, and keeps that value for the adapter's
     * lifetime.
     */
    private val coverFileLazy = lazy { parameters?.dlCoverFile?.value }
    private val coverFileName: String? by coverFileLazy

    private val coverFolderLazy = lazy { parameters?.dlCoverFolder?.value }
    private val coverFolderName: String? by coverFolderLazy

    /**
     * These stay null until loadDrawables runs; holders are only created after that call, so their
     * binds see the loaded values.
     */
    private var placeholderDrawable: Drawable? = null
    private var folderDrawable: Drawable? = null
    private var doneDrawable: Drawable? = null
    /**
     * White is used only until loadDrawables replaces it with R.color.n100.
     */
    private var folderTint: Int = Color.WHITE

    private fun loadDrawables(context: Context) {
        // compareAndSet lets the body run once per adapter, using the context of the first parent
        // passed in.
        if (initialized.compareAndSet(false, true)) {
            placeholderDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_file_placeholder_48dp)

            folderDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_folder_spine)
            folderTint = ContextCompat.getColor(context, R.color.n100)

            // Mutated so the tint set below does not change other users of the same resource
            // drawable.
            doneDrawable = ContextCompat
                .getDrawable(context, R.drawable.ic_done_white_24dp)
                ?.mutate()

            doneDrawable?.setTint(
                parameters?.colorSecondary.parseColorOrDefault(context, R.color.brand_secondary)
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        // Must run before any holder exists, because bind reads the drawables and tint it sets.
        loadDrawables(context)

        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than FOLDER or FILE, including LOADING, gets a loader holder.
        return when (viewType) {
            FOLDER -> FolderViewHolder(IxteNiaFolderBinding.inflate(inflater, parent, false))
            FILE -> FileViewHolder(IxteNiaFileBinding.inflate(inflater, parent, false))
            else -> LoadingViewHolder(IxteNiaLoaderBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The shimmer runs only while a loader row is attached and is stopped again on detach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LoadingViewHolder) {
            holder.setShimmerActive(true)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LoadingViewHolder) {
            holder.setShimmerActive(false)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // getChangePayload supplies the new model as the payload; only the first entry is used.
        val payload = payloads.firstOrNull() as? ZenneNixUIModel

        // Empty payloads, or a first payload that is not a model, fall back to a full bind through
        // the two-argument overload.
        if (payload == null) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // A loader holder with a payload gets no bind and sends no Retry.
        when (holder) {
            is FolderViewHolder -> holder.bind(payload)
            is FileViewHolder -> holder.bind(payload)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // isLoader is checked first, so an item flagged as both loader and folder gets LOADING
        // (0).
        return when {
            item.isLoader -> LOADING
            item.isFolder -> FOLDER
            else -> FILE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadingViewHolder -> holder.requestRetry()
            is FolderViewHolder -> holder.bind(getItem(position))
            is FileViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * Declared after the fields it guards, but only read in loadDrawables, which runs after
     * construction.
     */
    private val initialized = AtomicBoolean(false)

    companion object {
        private const val LOADING = 0
        private const val FOLDER = 1
        private const val FILE = 2
    }
}
