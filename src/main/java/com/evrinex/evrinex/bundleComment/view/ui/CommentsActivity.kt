/*
 * Shows a bundle's comment thread and lets the user post, like, delete, report and reply to
 * comments. onCreate builds the toolbar, list, pull-to-refresh and message editor, subscribes to
 * four view-model streams, then hands the intent extras to the view model. User actions only call
 * view-model methods, and results return through the observed streams. Those streams drive the
 * shimmer, the refresh spinner, the list, the send button, the editor's visibility and the title
 * count. A flag-reasons event opens a fragment whose submission goes back to the view model.
 */
package com.evrinex.evrinex.bundleComment.view.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import bindings.ActivityCommentsBinding
import com.evrinex.core.comment.model.Comment
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.evrinex.core.common.view.refactor.MessageEditor
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.senegence.android.senedots.R
import commentadapter.CommentsAdapter
import commentmodel.CommentAction
import commentmodel.CommentEntry
import commentmodel.CommentsEvent
import commentmodel.CommentsUiState
import extensions.observe
import extensions.setShimmerVisible
import extensions.setTextWithColoredSuffix
import flagreasons.FlagReasonsSheet as FlagReasonsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import comment.viewmodel.CommentViewModel2

/**
 * An [BaseActivity] for comments section in a bundle.
 */
class CommentsActivity :
    BaseActivity() {

    /**
     * Assigned in onCreate before setupViews runs; because it is lateinit, any earlier access
     * throws.
     */
    private lateinit var binding: ActivityCommentsBinding
    private val viewModel: CommentViewModel2 by viewModel()
    /**
     * Created lazily on first use in setupViews; typed text goes to sendComment, and
     * renderCommentState then toggles the send button.
     */
    private val messageEditor: MessageEditor by lazy {
        MessageEditor { viewModel.sendComment(it) }
    }

    /**
     * Maps each adapter action to one view-model call; Reply also moves input to the editor.
     */
    private val commentsAdapter: CommentsAdapter by lazy {
        CommentsAdapter { commentAdapterCallbackParam ->
            when (commentAdapterCallbackParam) {
                is CommentAction.Like -> viewModel.likeComment(
                    commentAdapterCallbackParam.comment,
                    commentAdapterCallbackParam.id
                )

                is CommentAction.Delete -> viewModel.deleteComment(commentAdapterCallbackParam.comment)

                is CommentAction.Report -> viewModel.reportComment(
                    commentAdapterCallbackParam.reason,
                    commentAdapterCallbackParam.comment
                )

                is CommentAction.ShowReport -> viewModel.showReport(
                    commentAdapterCallbackParam.report,
                    commentAdapterCallbackParam.comment
                )

                is CommentAction.LoadMore -> viewModel.loadMore()
                is CommentAction.Reply -> {
                    // The reply target is recorded before the keyboard opens and the input takes
                    // focus, so the next send is treated as a reply.
                    viewModel.replyTo(commentAdapterCallbackParam.comment)
                    showKeyboard()
                    messageEditor.requestInputFocus()
                }
            }
        }
    }

    /**
     * Resolved lazily because a color lookup needs the attached Context; renderUiState reads the
     * secondary color and setupToolbar reads the primary one.
     */
    private val secondaryColor by lazy { ContextCompat.getColor(this, R.color.n500) }
    private val primaryColor by lazy { ContextCompat.getColor(this, R.color.n900) }

    /**
     * The comment is captured in the submit callback, so the chosen flag body is tied to the
     * comment being reported.
     */
    private fun showFlagReasons(reasons: List<FlagReason>, comment: Comment) {
        val fragment = FlagReasonsFragment()
        fragment.arguments = bundleOf("flag_reasons_list_extra" to reasons)
        fragment.setOnSubmit { flagBody ->
            viewModel.flagComment(flagBody, comment)
        }
        fragment.show(supportFragmentManager, "flag_reasons_fragment")
    }

    private fun openSearch() {
        val intent = Intent(this, GlobalSearchScreen::class.java)
        this.startActivity(intent)
    }

    private fun setupRecycler() {
        binding.commentsList.adapter = commentsAdapter
    }

    private fun setupToolbar() {
        binding.includeToolbar.apply {
            setupToolbar(toolbar, false)
            toolbar.setBackgroundColor(Color.WHITE)
            toolbarButtonSearch.setOnClickListener { openSearch() }
            toolbarTitle.setTextColor(primaryColor)
            toolbarTitle.setTranslatedText(R.string.label_comments, -1)
        }
    }

    /**
     * An empty list hides the RecyclerView instead of showing an empty list.
     */
    private fun showComments(comments: List<CommentEntry>) {
        commentsAdapter.submitList(comments.map(CommentEntry::item))
        binding.commentsList.isVisible = comments.isNotEmpty()
    }

    private fun observeViewModel() {
        observe(viewModel.comments, this, ::renderComments)
        observe(viewModel.events, this, ::handleFlagEvent)
        observe(viewModel.uiState, this, ::renderUiState)
        observe(viewModel.commentState, this, ::renderCommentState)
    }

    /**
     * Success and Failure both stop the shimmer and the refresh spinner; Loading only starts the
     * shimmer.
     */
    private fun renderComments(state: Resource<List<CommentEntry>>) = when (state) {
        is Resource.Success -> {
            binding.shimmerViewContainer.setShimmerVisible(false)
            binding.refreshLayout.setRefreshing(false)
            showComments(state.data)
        }
        is Resource.Failure -> {
            binding.shimmerViewContainer.setShimmerVisible(false)
            binding.refreshLayout.setRefreshing(false)
            showErrorMessage(state.error)
        }
        Resource.Loading -> binding.shimmerViewContainer.setShimmerVisible(true)
    }

    private fun handleFlagEvent(event: CommentsEvent) = when (event) {
        is CommentsEvent.ShowFlagReasons -> showFlagReasons(event.reasons, event.comment)
        is CommentsEvent.ScrollTo -> binding.commentsList.q1(event.position)
    }

    /**
     * Send is disabled while a post is in flight and re-enabled on either outcome, so a failed
     * post can be retried.
     */
    private fun renderCommentState(state: Resource<Comment>) = when (state) {
        is Resource.Success -> messageEditor.enableSend()
        is Resource.Failure -> {
            messageEditor.enableSend()
            showErrorMessage(state.error)
        }
        Resource.Loading -> messageEditor.disableSend()
    }

    /**
     * The title is reset to the bare label before its text is read, so repeated states don't stack
     * counts; e.g. with count 5 it shows the label plus " 5" in the secondary color.
     */
    private fun renderUiState(it: CommentsUiState) {
        commentsAdapter.applyConfig(it.config)
        binding.editorRoot.isVisible = !it.isCommentingDisabled

        binding.includeToolbar.apply {
            toolbarTitle.setTranslatedText(R.string.label_comments, -1)
            val comments = toolbarTitle.text.toString()
            toolbarTitle.setTextWithColoredSuffix(
                comments,
                " ${it.commentsCount}",
                secondaryColor
            )
        }
    }

    private fun setupViews() {
        setupToolbar()
        setupRecycler()
        // The spinner started by the pull is stopped in renderComments once a Success or Failure
        // arrives.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        messageEditor.inflateInto(binding.editorRoot)
    }

    /**
     * Views and the adapter exist before observers are registered, and observers are registered
     * before handleExtras starts the view model's work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        viewModel.handleExtras(intent?.extras)
    }

    /**
     * Hides the keyboard whenever the window loses focus, e.g. when the flag-reasons fragment or
     * another screen takes over.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) hideKeyboard()
    }
}
