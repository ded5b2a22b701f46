/*
 * Shows a single discussion. It asks the view model to load it from the launch extras and then
 * draws a loading shimmer, the title, date, author, HTML body in a web view, members and comments.
 * The view model exposes six observable streams, each handled by its own method. These handlers
 * switch the visibility, clickability and icons of the like and flag controls, so the view
 * reflects whichever stream emitted last. Taps on like and flag go back to the view model, and
 * flag reasons are chosen in a bottom sheet. On back, the current discussion is handed to the
 * caller as the activity result.
 */
package com.evrinex.evrinex.core.discussion.view.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.core.user.model.User
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.senegence.android.senedots.R
import commentable.CommentableType
import defaults.PlainDefaultModel
import discussionstate.DiscussionActionsState
import discussionstate.DiscussionFlagEvent
import flagreasons.FlagReasonsSheet
import app.core.HtmlContentFormatter
import app.core.formatDateForLocale
import app.core.parseIsoToEpochSeconds
import likes.FlagState
import participants.PlainService
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import app.util.WebViewJavaScriptBridge
import utils.applyAssetsAndDirection
import utils.configure
import utils.loadHtmlContent
import utils.observeState
import utils.setSafeOnClickListener
import utils.toTintFilter
import utils.toggleShimmer
import viewbinding.DiscussionDetailsBinding
import viewmodel.DiscussionDetailsViewModel

class DiscussionDetailsActivity : BaseActivity() {

    private lateinit var binding: DiscussionDetailsBinding
    private val webViewBridge: WebViewJavaScriptBridge by inject()
    private val htmlFormatter: HtmlContentFormatter by inject()
    /**
     * Set only by logScreenView once a loaded discussion exists, and read by bindDiscussion to
     * decide whether it must stop the shimmer itself.
     */
    private var titleUpdated = false
    private val membersService: PlainService by inject()
    private val commentsLoader: PlainDefaultModel by inject()
    /**
     * Only read by isScreenViewPending, and nothing in this class reassigns it, so that override
     * returns true every time.
     */
    private var bottomNavVisible = true

    private val viewModel: DiscussionDetailsViewModel by viewModel()

    private val likeDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.like) }
    /**
     * mutate() gives this drawable its own state, so the accent tint does not spread to other
     * users of the same resource. Lazy creation means the tint is applied on first use, not while
     * the activity is being constructed.
     */
    private val likeActiveDrawable by lazy {
        ContextCompat.getDrawable(this, R.drawable.like_active)?.mutate()?.apply {
            colorFilter = accentColor.toTintFilter()
        }
    }
    private val flagDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.flag) }
    private val flagActiveDrawable by lazy {
        ContextCompat.getDrawable(this, R.drawable.flag_active)?.mutate()?.apply {
            colorFilter = accentColor.toTintFilter()
        }
    }
    private val hintColor by lazy { ContextCompat.getColor(this, R.color.n900) }

    override fun isScreenViewPending(): Boolean = bottomNavVisible

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DiscussionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()
        observeViewModel()

        // Extras may be null and are passed on unchanged; the outcome arrives through the
        // discussion stream observed just above.
        viewModel.load(intent?.extras)
    }

    override fun onBackPressed() {
        // A result is set only when a discussion has been loaded; otherwise the caller gets the
        // default result with no "discussion_extra".
        val discussionExtra = viewModel.currentDiscussion()
        if (discussionExtra != null) {
            val intent = Intent().apply {
                putExtra("discussion_extra", discussionExtra)
            }
            setResult(RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun logScreenView(title: String?) {
        val discussionState = viewModel.currentDiscussion()
        if (discussionState != null) {
            // The incoming title is ignored; for example, title "Hello" with id 42 is logged as
            // "Hello (42)". Before the discussion loads, nothing is logged and titleUpdated stays
            // false.
            super.logScreenView("${discussionState.title} (${discussionState.id})")
            titleUpdated = true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            // Only request code 4 is handled and other codes are ignored. Only the first grant
            // result is checked, so a denied first permission blocks the callback even if later
            // ones were granted.
            4 -> {
                val result = grantResults.firstOrNull()
                if (result != null && result == PackageManager.PERMISSION_GRANTED) {
                    // Notify the web view manager shortly after the permission was granted
                    Handler(Looper.getMainLooper()).postDelayed({
                        webViewBridge.onPermissionsGranted()
                    }, 200L)
                }
            }
        }
    }

    /**
     * Loading hides the content behind the shimmer. Both Success and Failure stop the shimmer, but
     * only Success shows the content and binds it; Failure leaves it hidden and shows the error.
     */
    private fun handleDiscussionState(state: Resource<Discussion>) {
        with(binding) {
            when (state) {
                is Resource.Success -> {
                    defaultView.isVisible = true
                    shimmerViewContainer.toggleShimmer(false)
                    bindDiscussion(state.data)
                }
                is Resource.Failure -> {
                    defaultView.isVisible = false
                    shimmerViewContainer.toggleShimmer(false)

                    showErrorMessage(state.error)
                }
                Resource.Loading -> {
                    defaultView.isGone = true
                    shimmerViewContainer.toggleShimmer(true)
                }
            }
        }
    }

    /**
     * The flag icon stops taking taps while reasons load, so no second request starts. It becomes
     * clickable again on both success and failure so the user can retry.
     */
    private fun handleFlagReasons(state: Resource<List<FlagReason>>) {
        with(binding) {
            flagIconRoot.apply {
                when (state) {
                    is Resource.Success -> {
                        isClickable = true
                    }
                    is Resource.Failure -> {
                        isClickable = true
                        showErrorMessage(state.error)
                    }
                    Resource.Loading -> {
                        isClickable = false
                    }
                }
            }
        }
    }

    /**
     * Success also swaps the flagged notice for the normal content, or back, through
     * setPostFlagged.
     */
    private fun handleFlaggedState(state: Resource<Boolean>) {
        with(binding) {
            flagIconRoot.isClickable = when (state) {
                Resource.Loading -> {
                    false
                }
                is Resource.Failure -> {
                    showErrorMessage(state.error)
                    true
                }
                is Resource.Success -> {
                    setPostFlagged(state.data)
                    true
                }
            }
        }
    }

    /**
     * Drives the like control. Idle makes it unclickable. Error and Success both redraw the icon
     * and count from the values the state carries, and Error then also shows the message.
     */
    private fun handleFlagState(state: FlagState) {
        with(binding) {
            likesIconRoot.isClickable = when (state) {
                FlagState.Idle -> {
                    false
                }
                is FlagState.Error -> {
                    setLikes(state.isLiked, state.count)
                    showErrorMessage(state.throwable)
                    true
                }
                is FlagState.Success -> {
                    setLikes(state.isLiked, state.count)
                    true
                }
            }
        }
    }

    private fun handleFlagEvent(event: DiscussionFlagEvent) {
        if (event is DiscussionFlagEvent.ShowFlagReasons) {
            showFlagReasons(event.reasons)
        }
    }

    private fun handleActionsState(state: DiscussionActionsState) {
        with(binding) {
            likesIconRoot.apply {
                // The like control is hidden only when liking is off and the count is hidden too.
                // With liking off but the count visible, it stays on screen but disabled.
                isGone = if (state.isLikeEnabled || state.isLikesCountVisible) {
                    false
                } else {
                    true
                }
                likesIconRoot.isEnabled = state.isLikeEnabled
                // This also writes the like control's clickability, which handleFlagState sets as
                // well; whichever of the two streams emits last decides it.
                likesIconRoot.isClickable = state.isLikeEnabled
            }

            likesCount.isVisible = state.isLikesCountVisible
            flagIconRoot.isVisible = state.isFlagVisible
            commentsRoot.isVisible = state.isCommentsVisible
        }
    }

    /**
     * Init views and click listeners
     */
    private fun setupClickListeners() {
        with(binding) {
            // Inside with(binding) this still calls the activity's setupToolbar, because the
            // binding has no such member.
            setupToolbar()
            setupWebView()

            setupFlagLabels()
            setupFlagButton()

            flagIconRoot.setSafeOnClickListener {
                viewModel.onFlagIconClicked()
            }

            likesIconRoot.setSafeOnClickListener {
                viewModel.onLikeClicked()
            }
        }
    }

    /**
     * Comments are added only once
     */
    private fun loadComments(discussionId: Int, commentsCount: Int) {
        with(binding) {
            // bindDiscussion runs on every Success of the discussion stream. Checking for existing
            // children keeps the comment views from being added again.
            if (commentsRoot.childCount == 0) {
                commentsLoader.showComments(
                    this@DiscussionDetailsActivity,
                    commentsRoot,
                    CommentableType.DISCUSSION,
                    discussionId,
                    commentsCount,
                )
            }
        }
    }

    /**
     * Members are added only once
     */
    private fun loadMembers(discussionId: Int) {
        with(binding) {
            if (membersLayer.childCount == 0) {
                membersService.showMembers(
                    this@DiscussionDetailsActivity,
                    membersLayer,
                    discussionId,
                    PlainService.ContentType.POST,
                )
            }
        }
    }

    private fun showFlagReasons(list: List<FlagReason>) {
        FlagReasonsSheet().apply {
            arguments = bundleOf("flag_reasons_list_extra" to list)
            // The chosen reason body goes to the view model, and the outcome comes back through
            // flaggedState to handleFlaggedState.
            setOnSubmit { body ->
                viewModel.onFlagSubmitted(body)
            }
            show(supportFragmentManager, "flag_reasons_fragment")
        }
    }

    private fun openSearch() {
        val intent = android.content.Intent(this, GlobalSearchScreen::class.java)
        startActivity(intent)
    }

    private fun setupFlagLabels() {
        binding.flagLabel.setTranslatedText(R.string.label_flagged_discussion, -1)
        binding.flaggedLabel.setTranslatedText(R.string.label_you_flagged_discussion, -1)
    }

    private fun setupFlagButton() {
        with(binding) {
            showButton.setTranslatedText(R.string.label_show, -1)
            // Index 2 is the end drawable in the start, top, end, bottom order, so the layout must
            // give this button an end drawable.
            showButton.compoundDrawablesRelative[2].colorFilter =
                accentColor.toTintFilter()
            // Only reveals the hidden content locally; the flagged state in the view model is left
            // unchanged.
            showButton.setOnClickListener { hideFlagged(this, it) }
        }
    }

    private fun hideFlagged(
        binding: DiscussionDetailsBinding,
        v: View,
    ) {
        // Reverses what setPostFlagged(true) did to the two views, but leaves the container
        // background as it is.
        with(binding) {
            postFlaggedView.isVisible = false
            postDefaultView.isVisible = true
        }
    }

    /**
     * Set up toolbar with page title and search action
     */
    private fun setupToolbar() {
        with(binding) {
            toolbar.apply {
                setupToolbar(toolbar, false)

                root.setBackgroundColor(Color.WHITE)

                backButton.setColorFilter(accentColor)
                backButton.setOnClickListener { openSearch() }
                title.setTextColor(hintColor)
                title.setTranslatedText(R.string.title_navigation_discussions, -1)
            }
        }
    }

    /**
     * Attach the content web view to the web view manager
     */
    private fun setupWebView() {
        with(binding) {
            val bridge = webViewBridge
            // Attaching here, before any content loads, gives the bridge the web view, permission
            // helper and fragment manager; onRequestPermissionsResult later notifies this same
            // bridge.
            bridge.attach(
                webView,
                getPermissionHelper(),
                supportFragmentManager,
            )
        }
    }

    /**
     * Process discussion and parse date, author data and content
     */
    private fun bindDiscussion(discussion: Discussion) {
        with(binding) {
            // The loader is hidden only while logScreenView has not yet set a title from a
            // loaded discussion.
            if (!titleUpdated) {
                shimmerViewContainer.toggleShimmer(false)
            }

            // The ISO createdAt string is turned into epoch seconds and then formatted for the
            // activity's locale.
            val createdTimeStampe = discussion.createdAt.parseIsoToEpochSeconds()
            dateText.text = createdTimeStampe.formatDateForLocale(locale)
            titleText.text = discussion.title
            bindAuthor(discussion.author)
            bindContent(discussion.content)
            // Members and comments are keyed by the discussion id; both loaders skip the work once
            // their containers hold children.
            loadMembers(discussionId = discussion.id)
            loadComments(
                discussionId = discussion.id,
                commentsCount = discussion.commentsCount
            )
        }
    }

    /**
     * Process discussion author and check if author is current user, meaning user can't flag
     * his own posts
     */
    private fun bindAuthor(author: User?) {
        with(binding) {
            // With no signed-in user nothing is hidden. The flag icon is hidden only when the
            // author's id equals the current user's id, and a later actionsState emission can show
            // it again through flagIconRoot.isVisible.
            session.currentUser?.also { currentUser ->
                val id = if (author != null && currentUser.id == author.id) {
                    currentUser.id
                } else {
                    null
                }

                if (id != null) {
                    // Hide icon because current user is author of discussion
                    flagIconRoot.isGone = true
                }
            }
            // The avatar is requested at the view's layout-param size; a null author passes a null
            // image and leaves the name empty.
            loadImage(
                author?.avatar,
                authorAvatar,
                authorAvatar.layoutParams.width,
                authorAvatar.layoutParams.height,
            )
            authorName.text = author?.fullName
        }
    }

    /**
     * Parse and init webview configuration
     */
    private fun bindContent(content: String) {
        with(binding) {
            val webView = this.webView
            // The body is first formatted, then parsed with Jsoup so that assets and text
            // direction can be applied to the document before it is loaded as UTF-8 HTML.
            val document = Jsoup.parse(htmlFormatter.formatHtml(content))
            val html = document.applyAssetsAndDirection(this@DiscussionDetailsActivity)
            webView.configure(webViewContainer)
            webView.loadHtmlContent(html, "text/html; charset=utf-8", "UTF-8")
        }
    }

    /**
     * We observe every single change and init UI components
     */
    private fun observeViewModel() {
        // Each stream gets its own handler; they are registered after the click listeners and
        // before load, so the first emissions find the views ready.
        viewModel.discussion.observeState(this) { handleDiscussionState(it) }

        viewModel.flagReasons.observeState(this) { handleFlagReasons(it) }

        viewModel.flagEvents.observeState(this) { handleFlagEvent(it) }

        viewModel.flaggedState.observeState(this) { handleFlaggedState(it) }
        viewModel.flagState.observeState(this) { handleFlagState(it) }

        viewModel.actionsState.observeState(this) { handleActionsState(it) }
    }

    private fun setPostFlagged(isFlagged: Boolean) {
        with(binding) {
            // Flagged posts get the accent-tinted flag background and the flagged notice in place
            // of the normal content.
            container.background = if (isFlagged) {
                flagActiveDrawable
            } else {
                flagDrawable
            }
            postFlaggedView.isVisible = isFlagged
            postDefaultView.isVisible = !isFlagged
        }
    }

    private fun setLikes(isLiked: Boolean, count: Int) {
        with(binding) {
            // The count is shown as plain decimal text, e.g. 12 becomes "12", with the icon chosen
            // by isLiked.
            likesCount.text = "$count"
            likesIcon.setImageDrawable(
                if (isLiked) {
                    likeActiveDrawable
                } else {
                    likeDrawable
                },
            )
        }
    }
}
