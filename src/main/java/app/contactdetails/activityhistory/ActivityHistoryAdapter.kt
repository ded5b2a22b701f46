/*
 * Shows the contact details screen as one list: a header for the contact, activity history events,
 * and two kinds of shimmering skeleton rows. Each item maps to a numeric view type, a holder is
 * created for that type, and binding fills the views and reports user actions through the onEvent
 * callback. Cover shapes and paddings are built once, on the first holder creation, and every
 * event holder then shares them. Skeleton shimmer runs only while its row is attached, and the
 * default cover and avatar come from configuration, read lazily on first use.
 */
package app.contactdetails.activityhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import torvefen.ui.binding.EventItemBinding
import imaging.ImageLoader
import app.filetype.FileType
import app.resources.R
import app.util2.loadThumbnail
import app.util2.setShimmerVisible
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.shape.ShapeAppearanceModel
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setDebouncedClick
import com.evrinex.torvefen.presentation.contactdetails.compounds.ContactDetailsHeader
import com.evrinex.torvefen.presentation.contactdetails.model.ContactDetailsItem
import com.evrinex.torvefen.presentation.contactdetails.model.EventType
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import org.ocpsoft.prettytime.PrettyTime
import java.util.concurrent.atomic.AtomicBoolean

class ActivityHistoryAdapter(
    private val configuration: Configuration?,
    private val translationsManager: TranslationsManager,
    private val thumbor: ImageLoader,
    private val prettyTime: PrettyTime,
    private val onEvent: (ContactDetailsEvent) -> Unit,
) : ListAdapter<ContactDetailsItem, RecyclerView.ViewHolder>(ContactDetailsDiffCallback()) {

    /**
     * Configuration values are read once, on first access, and then cached; a null configuration,
     * config or parameters gives null here and for both defaults below.
     */
    private val parametersLazy: Parameters? by lazy { configuration?.config?.parameters }
    private val parameters: Parameters? get() = parametersLazy
    /**
     * Fallback image for file events, used by bindDefaultCover.
     */
    private val defaultCoverLazy: String? by lazy { parameters?.dlCoverFile?.value }
    private val defaultCoverValue: String? get() = defaultCoverLazy
    /**
     * Fallback used whenever the chosen avatar URL is null.
     */
    private val defaultAvatarLazy: String? by lazy { parameters?.torveFenUserDefaultAvatar?.value }
    private val defaultAvatarValue: String? get() = defaultAvatarLazy

    /**
     * Assigned only in initShapesAndDimens; onCreateViewHolder always calls that first, so they
     * are set before any EventViewHolder binds.
     */
    private lateinit var fileShape: ShapeAppearanceModel
    private lateinit var videoShape: ShapeAppearanceModel
    private lateinit var imageShape: ShapeAppearanceModel

    /**
     * Pixel sizes filled together with the shapes; they stay 0 until then.
     */
    private var paddingSmall: Int = 0
    private var paddingMedium: Int = 0
    private var paddingLarge: Int = 0

    /**
     * Lets initShapesAndDimens build shapes and paddings only once, however many holders are
     * created.
     */
    private val shapesInitialized = AtomicBoolean(false)

    /**
     * The when has no else, so every item kind must be listed, and each number must match a branch
     * in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ContactDetailsItem.UserDetails -> 0
        is EventUI -> 1
        ContactDetailsItem.SkeletonItem -> 2
        ContactDetailsItem.SkeletonLoader -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val context = parent.context
        // Runs before any holder is returned, so the lateinit shapes exist by the time an event is
        // bound.
        initShapesAndDimens(context)

        return when (viewType) {
            // The header is built in code instead of inflated, and it is marked not recyclable.
            0 -> HeaderViewHolder(ContactDetailsHeader(parent.context)).apply { setIsRecyclable(false) }
            1 -> EventViewHolder(inflater.inflate(R.layout.item_activity_history, parent, false))
            2 -> SkeletonItemViewHolder(inflater.inflate(R.layout.skeleton_item_activity_history, parent, false))
            3 -> SkeletonLoaderViewHolder(inflater.inflate(R.layout.skeleton_activity_history_loader, parent, false))
            else -> throw UnsupportedOperationException()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Shimmer starts only while a skeleton row is on screen, and onViewDetachedFromWindow
        // stops it, so rows that are off screen do not keep animating.
        if (holder is SkeletonLoaderViewHolder) {
            holder.setShimmerActive(true)
        }
        if (holder is SkeletonItemViewHolder) {
            holder.setShimmerActive(true)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is SkeletonLoaderViewHolder) {
            holder.setShimmerActive(false)
        }
        if (holder is SkeletonItemViewHolder) {
            holder.setShimmerActive(false)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skeleton loader rows have no branch and get no binding; a skeleton item sends a refresh
        // request through onEvent each time it is bound.
        when (holder) {
            is HeaderViewHolder -> holder.bind(getItem(position) as ContactDetailsItem.UserDetails)
            is SkeletonItemViewHolder -> holder.onClick()
            is EventViewHolder -> holder.bind(getItem(position) as EventUI)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Only the first payload is read, and only if it is a ContactDetailsItem; if the holder
        // has a different type, the as? cast gives null and nothing is rebound. Any other payload,
        // or none at all, goes to super, which runs the full two-argument bind.
        val payload = payloads.firstOrNull() as? ContactDetailsItem
        when (payload) {
            is ContactDetailsItem.UserDetails -> (holder as? HeaderViewHolder)?.bind(payload)
            is EventUI -> (holder as? EventViewHolder)?.bind(payload)
            ContactDetailsItem.SkeletonItem -> (holder as? SkeletonItemViewHolder)?.onClick()
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    // Shapes and paddings are resolved once, from the first parent's context.
    private fun initShapesAndDimens(context: Context) {
        // compareAndSet succeeds only for the first caller, so later calls skip the block and keep
        // the values resolved from the first context.
        if (shapesInitialized.compareAndSet(false, true)) {
            fileShape = ShapeAppearanceModel
                .builder(context, 0, R.style.FileShapeImageView)
                .build()
            videoShape = ShapeAppearanceModel
                .builder(context, 0, R.style.VideoShapeImageView)
                .build()
            // Plain images get a model with no style applied, unlike the file and video styles
            // above.
            imageShape = ShapeAppearanceModel()

            paddingSmall = context.resources.getDimensionPixelSize(R.dimen.dimen_1)
            paddingMedium = context.resources.getDimensionPixelSize(R.dimen.dimen_4)
            paddingLarge = context.resources.getDimensionPixelSize(R.dimen.dimen_8)
        }
    }

    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = EventItemBinding.bind(itemView)

        /**
         * Every view is set on each bind, hidden ones included, because a recycled holder may
         * still show an earlier event.
         */
        fun bind(item: EventUI) {
            bindEventText(item)

            binding.tvEventMessage.apply {
                text = item.message
                // The message and the more button appear only for notes.
                visibility = if (item.type == EventType.NOTE) View.VISIBLE else View.GONE
            }

            binding.ivMore.apply {
                visibility = if (item.type == EventType.NOTE) View.VISIBLE else View.GONE
            }

            // Uses createdDate when date is null; if both are null the time text is cleared.
            binding.tvEventTime.text = item.date
                ?.let { prettyTime.format(it) }
                ?: item.createdDate?.let { prettyTime.format(it) }

            // Contact-created and item-viewed events show the contact's avatar, and every other
            // type shows the user's; a null result falls back to the configured default avatar.
            val avatarUrl = if (item.type == EventType.CONTACT_CREATED || item.type == EventType.DL_ITEM_VIEWED) {
                item.contactAvatar
            } else {
                item.userAvatar
            }

            binding.ivAvatar.loadThumbnail(
                avatarUrl ?: defaultAvatarValue,
                thumbor
            )

            // The more button sends the same EventUI that was bound here.
            binding.ivMore.setDebouncedClick {
                onEvent(ContactDetailsEvent.HistoryEventClicked(item))
            }

            binding.ivPlay.visibility = if (item.fileType == FileType.VIDEO) View.VISIBLE else View.GONE
            // A file event shows the default document cover; otherwise the event's own cover, if any.
            item.fileName?.takeIf { it.isNotBlank() }?.let {
                // bindDefaultCover returns Unit, not null, so a non-blank fileName ends the chain
                // here. Example: fileName "" with a coverUrl loads the event cover, while a null
                // fileName and a null coverUrl hide the view.
                bindDefaultCover()
            } ?: item.coverUrl?.let {
                bindEventCover(item)
            } ?: run {
                binding.ivEventCover.setImageDrawable(null)
                binding.ivEventCover.visibility = View.GONE
            }
        }

        private fun bindEventText(item: EventUI) {
            binding.tvEventName.text = when (item.type) {
                // Placeholders are replaced as literal text, and a missing contact name leaves an
                // empty string in their place.
                EventType.CONTACT_CREATED -> translationsManager.getTranslatedValue(R.string.label_contact_added)
                    .replace(
                        oldValue = "%contact.full_name%",
                        newValue = item.contactFullName ?: "",
                    )

                EventType.NOTE -> translationsManager.getTranslatedValue(R.string.label_added_contact_note)

                EventType.DL_ITEM_VIEWED -> {
                    translationsManager.getTranslatedValue(R.string.label_contact_viewed_item)
                        .replace(
                            oldValue = "%contact.full_name%",
                            newValue = item.contactFullName ?: "",
                        )
                        .replace(
                            oldValue = "%event_name%",
                            newValue = item.eventName ?: "",
                        )
                }
                else -> {
                    // Example: a null eventName with fileName "report.pdf" gives the sent label
                    // with report.pdf in place of %event_name%; the raw message is shown only when
                    // both are null.
                    if (item.eventName == null && item.fileName == null) {
                        item.message
                    } else {
                        translationsManager.getTranslatedValue(R.string.label_you_sent_event_name)
                            .replace(
                                oldValue = "%event_name%",
                                newValue = item.eventName ?: item.fileName ?: "",
                            )
                    }
                }
            }
        }

        private fun bindDefaultCover() {
            // File events are styled as web documents, whatever their own file type is.
            val fileType = FileType.WEB_DOC
            applyCoverPadding(fileType)
            applyCoverShape(fileType)
            // Unlike bindEventCover, this passes a placeholder drawable for a failed load.
            binding.ivEventCover.loadThumbnail(
                defaultCoverValue,
                thumbor,
                errorDrawable = ContextCompat.getDrawable(binding.ivEventCover.context, R.drawable.ic_file_placeholder_48dp),
            )
        }

        private fun bindEventCover(item: EventUI) {
            // Padding and shape follow the event's own file type; a null type gets the plain image
            // styling.
            applyCoverPadding(item.fileType)
            applyCoverShape(item.fileType)
            binding.ivEventCover.loadThumbnail(item.coverUrl, thumbor)
        }

        private fun applyCoverPadding(fileType: FileType?) {
            val imageView = binding.ivEventCover
            // VIDEO gets thin sides and tall top and bottom, WEB_DOC gets wider sides and a thin
            // top and bottom, and any other or null type gets the small padding on all four sides.
            when (fileType) {
                FileType.VIDEO -> {
                    imageView.setPadding(paddingSmall, paddingLarge, paddingSmall, paddingLarge)
                }
                FileType.WEB_DOC -> {
                    imageView.setPadding(paddingMedium, paddingSmall, paddingMedium, paddingSmall)
                }
                else -> {
                    imageView.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall)
                }
            }
        }

        private fun applyCoverShape(fileType: FileType?) {
            val imageView = binding.ivEventCover
            // Visibility is restored here because the empty-cover branch of bind sets GONE on a
            // holder that may be reused.
            imageView.visibility = View.VISIBLE
            val model = when (fileType) {
                FileType.VIDEO -> videoShape
                FileType.WEB_DOC -> fileShape
                else -> imageShape
            }
            imageView.shapeAppearanceModel = model
        }
    }

    inner class SkeletonLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Does nothing if the inflated root is not a ShimmerFrameLayout.
         */
        fun setShimmerActive(active: Boolean) {
            (itemView as? ShimmerFrameLayout)?.setShimmerVisible(active)
        }
    }

    inner class HeaderViewHolder(private val header: ContactDetailsHeader)
        : RecyclerView.ViewHolder(header) {

        /**
         * Listeners are set again on every bind so that they capture the contact of the current
         * item.
         */
        fun bind(item: ContactDetailsItem.UserDetails) {
            header.setContactDetails(item.contact)

            header.setOnAddNoteClicked { onEvent(ContactDetailsEvent.OnBackPressed) }
            // The edit action carries the bound contact, so the receiver knows which contact to
            // edit.
            header.setOnEditAboutClicked { onEvent(ContactDetailsEvent.EditAboutClicked(item.contact)) }
            header.setOnContactMethodClicked { method ->
                onEvent(ContactDetailsEvent.CommunicationMethodClicked(method))
            }
        }
    }

    inner class SkeletonItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Called from binding, not from a click listener, so each bind, and each SkeletonItem
         * payload, sends OnRefreshRequested.
         */
        fun onClick() {
            onEvent(ContactDetailsEvent.OnRefreshRequested)
        }

        fun setShimmerActive(active: Boolean) {
            (itemView as? ShimmerFrameLayout)?.setShimmerVisible(active)
        }
    }
}
