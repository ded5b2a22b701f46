/*
 * Binds one badge's detail card inside a RecyclerView: the header, subtitle, HTML description, PDF
 * certificate row, tags and participants. The web view bridge, both flexbox lists and the click
 * listeners are wired once, at construction time. After that, bind stores the BadgeDetails and
 * runs each bindX step, and every one of those steps reads that stored item. User actions are not
 * handled here; they are forwarded as BadgeItemEvent values through onEvent, including a
 * LoadParticipants request while participants are still loading. Header and text colors come from
 * Parameters, fall back to the brand_secondary resource, and are resolved lazily on first use.
 */
package badge.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeDetails
import app.badge.BadgeItemEvent
import app.binding.BadgeDetailsBinding
import app.core.HtmlContentFormatter
import app.torvovia.ui3.FolderCoverImages
import app.participants.ParticipantsAdapter
import resource.Resource
import app.tags.TagsAdapter
import app.util.DrawableUtils
import app.util.FragmentPermissions
import app.util.WebViewBridge
import app.util.WebViewHelper
import app.util.WebViewJavaScriptBridge
import app.util.parseParameterColor
import app.util.prepareDocument
import app.util.setIconAlpha
import app.util.setOnSafeClickListener
import app.util.setShimmerVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evrinex.core.config.model.Parameters
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import org.jsoup.Jsoup

class BadgeDetailViewHolder(
    itemView: View,
    parameters: Parameters?,
    private val htmlUtils: HtmlContentFormatter,
    private val fragmentManager: FragmentManager,
    private val permissionChecker: FragmentPermissions,
    private val onEvent: (BadgeItemEvent) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set only by bind, and every bindX method reads it, so any access before the first bind
     * throws UninitializedPropertyAccessException. The click listeners read it at click time, so
     * they always act on the most recently bound badge.
     */
    private lateinit var detailsItem: BadgeDetails

    private val binding = BadgeDetailsBinding.bind(itemView)

    // Header color for locked badges
    private val backgroundColor by lazy { ContextCompat.getColor(itemView.context, R.color.n50) }

    // Parameter-based colors with fallback
    private val secondaryColor by lazy {
        // Used once, in setupLists, as the text color of the participants summary.
        parseParameterColor(parameters?.colorSecondary, itemView.context, R.color.brand_secondary)
    }
    private val secondaryP050Color by lazy {
        // Tints the header background when the badge is unlocked.
        parseParameterColor(parameters?.colorSecondaryP050, itemView.context, R.color.brand_secondary)
    }

    // Lazy Initializations
    private val htmlRenderer by lazy {
        // Declared lazy, but setupLists touches it in init, so it is created when the holder is
        // constructed.
        WebViewJavaScriptBridge(WebViewBridge(itemView.context))
    }

    /**
     * Seeded with the webdoc icon drawable and handed to loadWebDocThumbnail with each PDF cover
     * load.
     */
    private val iconCache = hashMapOf<String, Drawable?>(
        "ic_file_webdoc_1" to ContextCompat.getDrawable(itemView.context, R.drawable.ic_file_webdoc_1)
    )

    private val tagsAdapter by lazy {
        TagsAdapter { tag -> onEvent.invoke(BadgeItemEvent.OpenTag(tag)) }
    }

    private val participantsAdapter by lazy {
        ParticipantsAdapter(R.dimen.image_view_32) { profile -> onEvent.invoke(BadgeItemEvent.OpenProfile(profile)) }
    }

    init {
        // Runs once per holder, so layout managers, adapters and listeners are not rebuilt on
        // every rebind.
        setupLists()
    }

    private fun setupLists() {
        htmlRenderer.attach(binding.webViewDescription, permissionChecker, fragmentManager)

        // Tags wrap onto further rows, while the participants list below uses NOWRAP and stays on
        // a single row.
        tagsAdapter.let { adapter ->
            binding.rvTags.layoutManager = FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.WRAP)
                .apply { R2(2) }
            binding.rvTags.adapter = adapter
        }

        participantsAdapter.let { adapter ->
            binding.participantsContainer.rvParticipants.layoutManager =
                FlexboxLayoutManager(itemView.context, FlexDirection.ROW, FlexWrap.NOWRAP)
                    .apply { R2(2) }
            binding.participantsContainer.rvParticipants.adapter = adapter
        }

        // Applied once here rather than per bind, because the color does not depend on the bound
        // badge.
        binding.participantsContainer.tvUsersUnlocked.setTextColor(secondaryColor)

        setupClickListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun bindPdf() = with(binding) {
        // The row appears only for an unlocked badge with a non-blank PDF link; a locked badge
        // that has a link still hides it.
        val showAdditionalContent = detailsItem.badge.isUnlocked && !detailsItem.badge.pdfLink.isNullOrBlank()

        dividerAdditionalContentTop.isVisible = showAdditionalContent
        additionalContent.isVisible = showAdditionalContent

        if (showAdditionalContent) {
            // Builds the file name from the title, so a title of "Starter" shows "Starter.pdf".
            tvPdfName.text = "${detailsItem.badge.title}.pdf"
            // Three cases: a null or blank cover shows the static PDF icon; a cover starting with
            // "/" has that slash stripped and is appended to the fixed portal base, so
            // "/img/a.png" adds "img/a.png"; any other value is loaded as given.
            detailsItem.badge.pdfCertificateImage.let { cover ->
                if (cover.isNullOrBlank()) {
                    ivPdfIcon.setImageResource(R.drawable.ic_file_pdf)
                } else if (cover.startsWith("/")) {
                    // Relative paths are resolved against the portal host
                    FolderCoverImages.loadWebDocThumbnail("https://portal.example/${cover.removePrefix("/")}", ivPdfIcon, iconCache as HashMap<String, Drawable>)
                } else {
                    FolderCoverImages.loadWebDocThumbnail(cover, ivPdfIcon, iconCache as HashMap<String, Drawable>)
                }
            }
        }
    }

    private fun bindDescription() {
        with(binding.webViewDescription) {
            // A locked badge shows its locked text and an unlocked badge shows its unlocked text,
            // with no fallback between the two.
            val description = if (detailsItem.badge.isUnlocked) {
                detailsItem.badge.unlockedDescription
            } else {
                detailsItem.badge.lockedDescription
            }

            // A null or blank description hides the web view and returns before anything is
            // loaded.
            if (description.isNullOrBlank()) {
                isVisible = false
                return
            }
            isVisible = true

            // Process the description
            val htmlContent = Regex("&nbsp;").replace(description, " ")
                .let { Jsoup.parse(htmlUtils.formatHtml(it)) }
                .prepareDocument()
                .apply(htmlUtils::truncateLinks)
                .html()

            // htmlContent is the description with every &nbsp; turned into a plain space, then
            // formatted, parsed by Jsoup, prepared, link-truncated and serialized back to HTML; it
            // is loaded here as UTF-8.
            WebViewHelper.loadData(binding.webViewDescription, htmlContent, "text/html; charset=utf-8", "UTF-8")
        }
    }

    private fun bindHeader() = with(binding) {
        // Set header color and apply background tint
        val headerColor = if (detailsItem.badge.isUnlocked) {
            secondaryP050Color
        } else {
            backgroundColor
        }
        // An unlocked badge gets the parameter-based secondaryP050 tint; a locked badge gets the
        // n50 resource color.
        DrawableUtils.applyTint(headerBackground.background, headerColor, 1)

        // Set badge title and icon
        tvBadgeTitle.text = detailsItem.badge.title
        bindIcon()

        bindUnlockedStatus()
    }

    private fun bindIcon() = with(binding) {
        // The lock overlays show only for a locked badge, and alpha 0 then hides the badge icon
        // itself.
        ivBadgeLockBackground.isVisible = !detailsItem.badge.isUnlocked
        ivBadgeLockIcon.isVisible = !detailsItem.badge.isUnlocked
        setIconAlpha(ivBadgeIcon, if (detailsItem.badge.isUnlocked) 1f else 0f)
        val imageUrl = detailsItem.badge.unlockedImage
        // Always loads unlockedImage, sized to the view's layout params width and height.
        loadImage(imageUrl, ivBadgeIcon, ivBadgeIcon.layoutParams.width, ivBadgeIcon.layoutParams.height)
    }

    private fun setupClickListeners() {
        // Taps on the parent container and on the close button both emit the same Close event.
        binding.flParentContainer.setOnSafeClickListener {
            onEvent.invoke(BadgeItemEvent.Close)
        }

        binding.btnClose.setOnSafeClickListener {
            onEvent.invoke(BadgeItemEvent.Close)
        }

        binding.additionalContent.setOnSafeClickListener {
            // Reads detailsItem at click time, so the event carries the badge currently bound.
            onEvent.invoke(BadgeItemEvent.AdditionalContent(detailsItem.badge))
        }

        binding.participantsContainer.root.setOnSafeClickListener {
            onEvent.invoke(BadgeItemEvent.ShowAllParticipants(detailsItem.badge))
        }
    }

    private fun bindParticipants() {
        with(binding.participantsContainer) {
            // Cleared first so a recycled holder never shows the previous badge's avatars, whether
            // the section ends up hidden, loading or filled.
            participantsAdapter.setItems(emptyList()) // Clear the previous participants

            // When the badge does not show who unlocked it, the section is hidden whatever the
            // resource state.
            if (!detailsItem.badge.showPeopleWhoUnlockedTheBadge) {
                root.isVisible = false
                return
            }

            when (val participants = detailsItem.participantsResource) {
                // Shows the shimmer and requests the data; the section changes only when bind runs
                // again with a new participantsResource.
                Resource.Loading -> {
                    root.isVisible = true
                    setParticipantsLoading(true)
                    onEvent.invoke(BadgeItemEvent.LoadParticipants(detailsItem.badge))
                }

                is Resource.Success -> {
                    setParticipantsLoading(false)

                    // A successful but empty result hides the section instead of showing a zero
                    // count.
                    if (participants.data.participants.isEmpty()) {
                        root.isVisible = false
                        return
                    }
                    root.isVisible = true
                    // The text shows totalItems, which can exceed the avatars shown; for example,
                    // 20 total gives the count 20, a space, then the "unlocked this badge"
                    // translation.
                    tvUsersUnlocked.setTranslatedText(R.string.link_count_users, participants.data.totalItems)
                    tvUsersUnlocked.append(" ")
                    tvUsersUnlocked.appendTranslation(R.string.msg_unlocked_this_badge, -1)

                    // Caps the avatars at 7, so a list of 20 shows only its first 7.
                    participantsAdapter.setItems(participants.data.participants.take(7))
                }

                is Resource.Failure -> {
                    setParticipantsLoading(false)

                    root.isVisible = false
                }
            }
        }
    }

    private fun bindSubtitle() = with(binding.tvSubtitle) {
        // A null or blank subtitle hides the view, but the text is still assigned.
        isVisible = !detailsItem.badge.subtitle.isNullOrBlank()
        text = detailsItem.badge.subtitle
    }

    private fun bindTags() = with(binding.rvTags) {
        // A null or empty tag list hides the list, but the adapter still receives that list.
        isVisible = !detailsItem.badge.tags.isNullOrEmpty()
        tagsAdapter.setItems(detailsItem.badge.tags)
    }

    private fun bindUnlockedStatus() = with(binding.tvBadgeUnlockedMsg) {
        when {
            // Three cases: not unlocked, unlocked with no formatted date, and unlocked with a date
            // appended after the label.
            !detailsItem.badge.isUnlocked -> {
                setTranslatedText(R.string.label_badge_not_received, -1)
            }

            detailsItem.badge.unlockedAtFormatted == null -> {
                setTranslatedText(R.string.label_badge_unlocked, -1)
            }

            else -> {
                // The leading space separates the appended date from the translated label.
                val date = " ${detailsItem.badge.unlockedAtFormatted}"
                setTranslatedText(R.string.label_badge_unlocked_on, -1)
                append(date)
            }
        }
    }

    /**
     * The shimmer and the real content are mutually exclusive, so exactly one of them is visible.
     */
    private fun setParticipantsLoading(visible: Boolean) = with(binding.participantsContainer) {
        setShimmerVisible(shimmerViewContainer, visible)
        tvUsersUnlocked.isVisible = !visible
        rvParticipants.isVisible = !visible
    }

    /**
     * detailsItem is stored before any step runs, because each step reads it; the steps then run
     * in a fixed order from header to participants.
     */
    fun bind(detailsItem: BadgeDetails) {
        this.detailsItem = detailsItem
        bindHeader()
        bindSubtitle()
        bindDescription()
        bindPdf()
        bindTags()
        bindParticipants()
    }
}
