/*
 * Renders one discussion as a RecyclerView row: date, title, counters, like and flag icons,
 * author, and a sanitized HTML body in a web view. Construction runs one-time setup through init
 * (web view settings, gradient, translated labels, permission-based visibility). Each bind call
 * then fills in per-item data and replaces the click listeners. The lazy fields resolve
 * configuration, locale, drawables and the secondary color on first use, and then keep them for
 * the holder's lifetime.
 */
package app.discussions.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscussionItemBinding
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.user.model.User
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import app.core.HtmlContentFormatter
import app.core.formatDateForLocale
import app.core.parseIsoToEpochSeconds
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util.DiscussionHtmlRenderer
import app.util.WebViewHelper
import util.colorFilter
import util.dpToPx

class DiscussionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    /**
     * These are resolved through Koin because the holder implements KoinComponent.
     */
    private val permissionsManager: PermissionsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    private val translationsManager: TranslationsManager by inject()
    private val contentFormatter: HtmlContentFormatter by inject()

    /**
     * The configuration may be null, and secondaryColor falls back when it is.
     */
    private val configuration by lazy { configurationsManager.getConfiguration() }

    /**
     * The locale is read once, so a holder keeps formatting dates with the locale it first saw.
     */
    private val locale by lazy { translationsManager.getLocale() }

    private val binding: DiscussionItemBinding = DiscussionItemBinding.bind(itemView)

    private val likeDrawable by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.like)
    }
    private val activeLikeDrawable by lazy {
        // mutate gives this drawable its own state, so the color filter doesn't tint other
        // drawables loaded from the same resource.
        ContextCompat.getDrawable(itemView.context, R.drawable.like_active)
            ?.mutate()
            ?.apply {
                colorFilter = colorFilter(secondaryColor)
            }
    }

    private val flagDrawable by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.flag)
    }
    private val activeFlagDrawable by lazy {
        ContextCompat.getDrawable(itemView.context, R.drawable.flag_active)
            ?.mutate()
            ?.apply {
                colorFilter = colorFilter(secondaryColor)
            }
    }

    /**
     * The configured color string is parsed with toColorInt, for example "#FF0000" becomes red. If
     * any link in the nullable chain is null, the brand_secondary resource is used instead.
     */
    private val secondaryColor by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.toColorInt()
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    /**
     * Setup runs only once per holder, so permission changes made after creation are not applied
     * by bind.
     */
    init {
        setupViews()
    }

    fun bind(item: Discussion, onClick: (id: Int) -> Unit) {
        // The ISO timestamp is converted to epoch seconds and then formatted for the cached
        // locale.
        val date = item.createdAt.parseIsoToEpochSeconds().formatDateForLocale(locale)
        binding.dateText.text = date

        binding.titleText.text = item.title
        binding.commentsCount.text = item.commentsCount.toString()
        binding.likesCount.text = item.likesCount.toString()
        binding.flagCount.text = item.flagsCount.toString()
        // The like state is set as an image drawable, while the flag state below replaces the view
        // background.
        binding.likesIcon.setImageDrawable(if (item.isLiked) activeLikeDrawable else likeDrawable)
        binding.flagIcon.background = if (item.isFlagged) activeFlagDrawable else flagDrawable
        binding.headerRoot.isVisible = item.isHeaderEnabled
        // These two views are toggled in opposition, so exactly one of flaggedView and defaultView
        // is visible.
        binding.flaggedView.isVisible = item.isFlagged
        binding.defaultView.isVisible = item.isFlagged.not()

        setupDiscussionContent(item.content)
        // Both author fields are cleared when there is no author, otherwise a recycled row would
        // keep showing the previous author.
        item.author?.let {
            bindAuthor(it)
        } ?: run {
            binding.authorName.text = null
            binding.authorAvatar.setImageDrawable(null)
        }
        // Listeners are rebound on every bind so the captured item id matches the item currently
        // shown.
        bindClickListeners(item, onClick)
    }

    private fun bindLabels() {
        binding.navigationTitle.setTranslatedText(R.string.title_navigation_discussions, -1)
        binding.flaggedLabel.setTranslatedText(R.string.label_flagged_discussion, -1)
        binding.youFlaggedLabel.setTranslatedText(R.string.label_you_flagged_discussion, -1)
    }

    private fun updateVisibility() {
        binding.flagIcon.isVisible = permissionsManager.isFlagEnable
        binding.flagCount.isVisible = permissionsManager.isFlagEnable
        binding.likesIcon.isVisible = permissionsManager.isCanReadPostRate
        binding.likesCount.isVisible = permissionsManager.isCanReadPostRate
        // The comment icon and its count share one permission check, as do the like and flag pairs
        // above.
        binding.commentsIcon.isVisible = permissionsManager.isCommentsEnabled(false)
        binding.commentsCount.isVisible = permissionsManager.isCommentsEnabled(false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.apply {
            settings.defaultFontSize = 14
            settings.javaScriptEnabled = true
            setBackgroundColor(Color.TRANSPARENT)
            // Content taller than 250dp is clipped, and the gradient view fades the clipped edge.
            maxHeight = 250.dpToPx()
            isScrollContainer = false
        }
    }

    private fun setupViews() {
        setupWebView()
        setupGradient()
        bindDetailsLabel()
        bindLabels()
        updateVisibility()
    }

    private fun bindAuthor(user: User) {
        with(binding) {
            val avatar = user.avatar
            loadImage(avatar, authorAvatar, authorAvatar.layoutParams.width, authorAvatar.layoutParams.height)
            authorName.text = user.fullName
        }
    }

    private fun bindClickListeners(item: Discussion, onClick: (id: Int) -> Unit) {
        // The web view consumes touches, so a released touch on it opens the discussion as well
        binding.webView.setOnTouchListener { view, event -> handleTouch(onClick, item, view, event) }
        itemView.setOnClickListener { view -> handleClick(onClick, item, view) }
    }

    private fun handleTouch(
        onClick: (id: Int) -> Unit,
        item: Discussion,
        view: View,
        event: MotionEvent,
    ): Boolean {
        // Only the release opens the discussion. Because true is returned for every event, the web
        // view's own touch handling never runs.
        if (event.action == MotionEvent.ACTION_UP) {
            // performClick is called so the touch is reported as a click on the view.
            view.performClick()
            onClick(item.id)
        }
        return true
    }

    private fun handleClick(
        onClick: (id: Int) -> Unit,
        item: Discussion,
        view: View,
    ) {
        onClick(item.id)
    }

    private fun bindDetailsLabel() {
        val detailsLabel = binding.detailsLabel
        // The drawable at index 2 of the relative compound drawables is the end drawable, and it
        // is tinted to match the text.
        detailsLabel.compoundDrawablesRelative[2].colorFilter = colorFilter(secondaryColor)
        detailsLabel.setTextColor(secondaryColor)
        detailsLabel.setTranslatedText(R.string.label_details, -1)
    }

    private fun setupDiscussionContent(content: String) {
        val webView = binding.webView
        // Jsoup.clean removes tags and attributes outside the relaxed safelist, such as script
        // elements, before the result is parsed into a document.
        val document = Jsoup.parse(Jsoup.clean(content, Safelist.relaxed()))

        // For right-to-left translations, the rendered HTML is wrapped by the formatter. Otherwise
        // it is used as rendered.
        val html = if (TranslationsUtil.isRtl(translationsManager)) {
            contentFormatter.wrapRtl(DiscussionHtmlRenderer.render(document, itemView.context))
        } else {
            DiscussionHtmlRenderer.render(document, itemView.context)
        }

        // Loads the markup with an explicit UTF-8 charset so non-ASCII text renders correctly.
        WebViewHelper.loadHtml(webView, html, "text/html; charset=utf-8", "UTF-8")
    }

    private fun setupGradient() {
        // Fades the bottom of the clipped content out to white
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.TRANSPARENT,
                Color.WHITE,
            ),
        )

        // The gradient runs from transparent at the top to white at the bottom.
        binding.gradientView.background = gradientDrawable
    }
}
