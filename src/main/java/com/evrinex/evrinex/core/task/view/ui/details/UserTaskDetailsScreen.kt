/*
 * Shows one user task in an activity and drives it through loading, starting, editing units,
 * completing and suggesting follow-up tasks. Control runs from onResume through loadTaskData to
 * the identity presenter, whose callback requests the user task. onTaskReceived then either starts
 * an available task or binds it, and bindUserTask fills the header, status, tags, participants,
 * comments, description and unit views. Presenter callbacks such as onTaskUpdated, onSaveFinished
 * and onError either re-enter that binding path or clear the loading overlays. Shared mutable
 * fields such as userTaskId, userTask, isCoolingDown, isLoading and isExternalActivityOpen carry
 * state between these callbacks, and the picker fields hold the unit field that is waiting for a
 * chosen file.
 */
package com.evrinex.evrinex.core.task.view.ui.details

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.snackbar.Snackbar
import com.evrinex.core.identity.refactor.model.BindIdentity
import com.evrinex.core.identity.refactor.model.Identity
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.ActionTitle
import com.evrinex.core.task.model.StatusTitle
import com.evrinex.core.task.model.Task
import com.evrinex.core.task.model.TaskUnit
import com.evrinex.core.task.model.UserTask
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.common.view.ui.MediaSelectorFragment
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.task.view.adapter.TagAdapter
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.EmailUnit
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.SelectGMailAccount
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoField
import com.senegence.android.senedots.R
import com.squareup.picasso.Picasso
import commentable.CommentableType
import defaults.PlainDefaultModel
import contract.ViewContract
import app.core.HtmlContentFormatter
import app.util.DrawableUtils
import helpers.FileIntents
import app.util.FileTypeResolver
import helpers.ToolbarWithTitleBinding
import app.util.WebViewHelper
import app.util.WebViewJavaScriptBridge
import helpers.setElevationCompat
import identity.IdentityPresenter
import identityview.IdentityView
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import participants.PlainService
import app.filepicker.FilePickerCallback
import picker.MediaPickerCallback
import presenter.ProgressPresenter
import presenter.SuggestedTasksPresenter
import presenter.TaskPresenter
import suggested.SuggestedTasksSheet
import taskview.SuggestedTasksView
import app.tags.TagsView
import taskview.TaskFlowView
import taskview.TaskProgressView
import taskview.TaskSaveView
import taskview.UserTaskView
import tracking.TaskTrackingView
import tracking.TaskViewTracker
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Activity that implements the view and callback interfaces its presenters and unit views call
 * back into, so one instance receives task, identity, progress, suggestion, save, tag, picker and
 * flow events. The presenters are attached to it in onCreate and detached in onDestroy.
 */
class UserTaskDetailsScreen : BaseActivity(),
                              TaskTrackingView, UserTaskView, FilePickerCallback,
                              ViewContract, IdentityView, SuggestedTasksView,
                              TaskProgressView, TaskSaveView, TagsView,
                              MediaPickerCallback, TaskFlowView {

    /**
     * Position and program id read from the launching intent; they are only echoed back in the
     * result built by onBackPressed.
     */
    private var selectedUserTaskPosition: Int = 0
    private var programId: Int = 0
    /**
     * Identities from onIdentitiesReceived; bindUserTask hands them to the unit view only when the
     * list is non-empty.
     */
    private var identities: List<Identity>? = null
    /**
     * Event type to reopen after storage permission is granted. onFileFieldRequested sets 666,
     * which onDownloadPermissionGranted maps to the file picker, and any other value is passed to
     * openMediaSelector.
     */
    private var pendingMediaEventType = 0
    /**
     * Set in updateStatusViews when cooldownUntil lies in the future; while true, loadTaskData and
     * bindUserTask hide description, participants, comments and the flow button instead of loading
     * them.
     */
    private var isCoolingDown = false
    private var isFromSuggestedTask = false
    private var refreshHandler: Handler? = null
    /**
     * Set before launching a picker, selector or account screen; onResume reads it to skip the
     * view reset and reload for that one resume, then clears it.
     */
    private var isExternalActivityOpen = false
    private var isFromFeaturedBlock = false
    private var suggestedTasksSheet: SuggestedTasksSheet? = null
    /**
     * Computed per unit in bindUserTask and forced true for completed or failed tasks; when true
     * and no suggestion sheet exists yet, suggested tasks are requested.
     */
    private var canRetryUnit = false

    // Cached colors and drawables
    private var kpiColor = 0
    private var failedColor = 0
    private var primaryTextColor = 0
    private var statusInProgressDrawable: Drawable? = null
    private var statusPendingDrawable: Drawable? = null
    private var statusActiveDrawable: Drawable? = null
    private var statusSuccessfulDrawable: Drawable? = null
    private var statusUnsuccessfulDrawable: Drawable? = null
    private var saveDrawable: Drawable? = null
    private var lockDrawable: Drawable? = null
    /**
     * True between onLoadingStarted and onSaveFinished or onError; the periodic refresh skips its
     * work while it is set.
     */
    private var isLoading = false
    /**
     * Set once logScreenView has logged the task title, so onTaskReceived stops calling
     * logPendingScreenView.
     */
    private var isTitleOverridden = false

    /**
     * Looks up a view by id and stores each hit in viewCache, so later calls skip findViewById. A
     * null lookup is not stored and is retried on the next call. Example: the first call for
     * R.id.toolbar goes to findViewById, the second returns the cached instance.
     */
    fun findCachedView(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = findViewById<View>(id)
            if (v != null) viewCache[id] = v
        }
        return v
    }

    private val participantsPresenter: PlainService by inject()
    private val commentsPresenter: PlainDefaultModel by inject()
    /**
     * Id returned by DownloadManager.enqueue in startDownload; downloadReceiver compares each
     * completion broadcast against it.
     */
    private var downloadId: Long = -1

    private val descriptionFormatter: HtmlContentFormatter by inject()

    /**
     * Task view tracker; onTaskReceived reports every received task to it.
     */
    private val taskViewTracker = TaskViewTracker(this)

    /**
     * Registered in onCreate for ACTION_DOWNLOAD_COMPLETE. It shows the completion toast only when
     * the broadcast id matches downloadId, so completions of other downloads are ignored.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadId == id) {
                Toast.makeText(
                    this@UserTaskDetailsScreen,
                    getTranslationManager().getTranslationValueByKey(R.string.label_download_completed),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Builds and refreshes the unit views: bindUserTask adds one view per task unit,
     * resetTaskViews clears them and the refresh timer calls refresh.
     */
    @JvmField
    var userTaskUnitView: UserTaskUnitView? = null
    @JvmField
    var taskPresenter: TaskPresenter? = null
    @JvmField
    var progressPresenter: ProgressPresenter? = null
    @JvmField
    var suggestedTasksPresenter: SuggestedTasksPresenter? = null
    @JvmField
    var webViewHelper: WebViewJavaScriptBridge? = null
    @JvmField
    var identityPresenter: IdentityPresenter? = null
    @JvmField
    var tagAdapter: TagAdapter? = null
    /**
     * Parses server timestamps to seconds and formats them relative to now; used for the
     * last-updated, completed and failed times.
     */
    @JvmField
    var dateFormatter: ToolbarWithTitleBinding? = null
    private var showBackButton = true
    /**
     * Pending unit fields waiting for a picked uri or file; each is cleared once its media is
     * attached or the picker is dismissed.
     */
    private var imageField: ImageField? = null
    private var videoField: VideoField? = null
    private var fileField: FileField? = null
    private var emailUnit: EmailUnit? = null
    private var selectedTaskId: Int = 0

    private var userTask: UserTask? = null
    private var userTaskId: Int = 0
    /**
     * Filled by onSuggestedTasksReceived and passed whole as a serializable argument to the
     * suggestion sheet.
     */
    private var suggestedTasks: ArrayList<UserTask> = arrayListOf()
    /**
     * All tags received in showTags; updateTags narrows them to the ones the current user task
     * references.
     */
    private var tags: ArrayList<Tag> = arrayListOf()
    /**
     * True only while the selected task id came from the launching intent. onResume then loads the
     * user task list for it, and bindUserTask clears the flag so the list is not reloaded on later
     * resumes.
     */
    private var hasSelectedTaskId = false
    /**
     * Backing map for findCachedView; it keeps references to the looked-up views for the
     * activity's lifetime.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Sets up static view styling and reads the intent extras. Receiver registration and presenter
     * attachment run only when appComponent is non-null. No task data loads here; loading begins
     * in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_user_task_details)

        if (appComponent != null) {
            registerReceiver(
                downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )

            appComponent?.inject(this)
            // Must run before the color filters below, which read kpiColor and the status
            // drawables loaded by this call.
            loadStatusResources()

            taskPresenter?.attach(this)
            identityPresenter?.attach(this)
            progressPresenter?.attach(this)
            suggestedTasksPresenter?.attach(this)
            (findCachedView(R.id.navigation_title) as? TranslatableCompatTextView)?.setTextColor(Color.WHITE)
            setupToolbar(findCachedView(R.id.toolbar) as Toolbar, true)

            (findCachedView(R.id.search_icon) as? ImageView)?.setColorFilter(Color.WHITE)
            (findCachedView(R.id.search_icon) as? ImageView)?.visibility = View.GONE

            (findCachedView(R.id.all_tasks_label) as? TranslatableCompatTextView)?.visibility = View.VISIBLE
            (findCachedView(R.id.all_tasks_label) as? TranslatableCompatTextView)?.setTranslatedText(
                R.string.label_all_tasks, -1
            )
            (findCachedView(R.id.all_tasks_label) as? TranslatableCompatTextView)?.setOnClickListener {
                // After a 100 ms delay, cancels the result, brings HomeScreen to the front and
                // finishes every activity in this task's affinity, so back does not return here.
                Handler().postDelayed({
                                          setResult(Activity.RESULT_CANCELED)
                                          startActivity(
                                              Intent(
                                                  this,
                                                  HomeScreen::class.java
                                              ).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                          )
                                          finishAffinity()
                                      }, 100)
            }

            (findCachedView(R.id.point_icon) as? ImageView)?.setColorFilter(
                kpiColor, PorterDuff.Mode.SRC_ATOP
            )
            (findCachedView(R.id.active_point_icon) as? ImageView)?.setColorFilter(
                kpiColor, PorterDuff.Mode.SRC_ATOP
            )
            (findCachedView(R.id.task_flow_button) as? Button)?.setOnClickListener {
                (findCachedView(R.id.task_flow_button) as Button).isEnabled = false
                (findCachedView(R.id.disabled_screen) as ShimmerFrameLayout).visibility = View.VISIBLE
                // The button is disabled and the overlay shown first, so repeated taps cannot send
                // another completion; onTaskUpdated or onError re-enables it.
                taskPresenter?.completeTask(userTaskId)
            }
            statusInProgressDrawable?.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)
            statusPendingDrawable?.setColorFilter(warningColor, PorterDuff.Mode.SRC_ATOP)
            statusActiveDrawable?.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)
            saveDrawable?.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)
            statusSuccessfulDrawable?.setColorFilter(successColor, PorterDuff.Mode.SRC_ATOP)
            statusUnsuccessfulDrawable?.setColorFilter(failedColor, PorterDuff.Mode.SRC_ATOP)

            webViewHelper?.attach(
                findCachedView(R.id.description_web_view) as WebView,
                getPermissionHelper(),
                supportFragmentManager
            )
            (findCachedView(R.id.description_web_view) as? WebView)?.let {
                WebViewHelper.setupFullscreen(
                    it,
                    findCachedView(R.id.web_view_full_screen) as FrameLayout?
                )
            }
            // Enables long-press menus on the description; onCreateContextMenu uses this to offer
            // saving an image.
            registerForContextMenu(findCachedView(R.id.description_web_view))

            webViewHelper?.setListener(this)

            // Outlines the flow button in the accent color with a 2 dp stroke.
            DrawableUtils.setStroke(
                (findCachedView(R.id.task_flow_button) as Button).background,
                accentColor,
                DrawableUtils.dpToPx(2)
            )

            (findCachedView(R.id.navigation_title) as? TranslatableCompatTextView)?.setTranslatedText(
                R.string.title_navigation_tasks, -1
            )

            // For the two flags only the presence of the extra matters, not its value.
            // selectedTaskId defaults to -2, which marks it absent; user task id and program id
            // default to -1.
            intent.extras?.let { extras ->
                if (intent.hasExtra("suggested_task_extra")) {
                    isFromSuggestedTask = true
                }
                if (intent.hasExtra("is_from_featured_block_extra")) {
                    isFromFeaturedBlock = true
                }
                selectedUserTaskPosition = extras.getInt("selected_user_task_position_extra")
                programId = extras.getInt("program_id_extra", -1)
                userTaskId = extras.getInt("user_task_extra_id", -1)
                selectedTaskId = extras.getInt("selected_task_extra_id", -2)
                if (selectedTaskId != -2) hasSelectedTaskId = true
            }
        }
    }

    /**
     * Creates a new sheet each time and passes the suggestions plus a title resource. Once the
     * field is non-null, bindUserTask no longer requests suggestions.
     */
    private fun showSuggestedTasks(v: View) {
        suggestedTasksSheet = SuggestedTasksSheet()
        suggestedTasksSheet?.arguments =
            Bundle().apply {
                putSerializable("suggested_list", suggestedTasks)
                putInt("suggested_list_title", R.string.msg_check_out_more_tasks)
            }
        suggestedTasksSheet?.show(supportFragmentManager, "suggested_task_bottom_sheet")
    }

    /**
     * Clears the task views and reloads the user task directly, skipping the identity load that
     * loadTaskData performs first.
     */
    private fun reloadTask() {
        resetTaskViews()
        taskPresenter?.loadUserTask(userTaskId)
    }

    /**
     * Entry to the load chain. Identities load first, and onIdentitiesReceived then requests the
     * user task, so the unit views can receive identities when they are bound.
     */
    private fun loadTaskData() {
        if (!isCoolingDown) {
            identityPresenter?.loadIdentities()
        } else {
            (findCachedView(R.id.shimmer_view_container) as ShimmerFrameLayout).visibility = View.GONE
            (findCachedView(R.id.description_web_view) as WebView).visibility = View.GONE
            (findCachedView(R.id.participants_root) as LinearLayout).visibility = View.GONE
            (findCachedView(R.id.comments_root) as LinearLayout).visibility = View.GONE
            (findCachedView(R.id.task_flow_button) as Button).visibility = View.GONE
        }
    }

    /**
     * Arms a 40,000 ms timer that refreshes the unit view. The runnable reposts itself only when
     * isLoading was false, so a tick during loading ends the chain until onResume schedules it
     * again. onPause removes pending callbacks.
     */
    private fun scheduleRefresh() {
        refreshHandler = Handler()
        refreshHandler?.postDelayed(object : Runnable {
            override fun run() {
                if (!isLoading) {
                    userTaskUnitView?.refresh()
                    refreshHandler?.postDelayed(this, 40000)
                }
            }
        }, 40000)
    }

    /**
     * Sets the accent text color and the in-progress icon, and takes the label from the status
     * title keyed "in_progress". The relative last-updated time is shown only when lastUpdatedDate
     * is present; an unparseable date falls back to 0.
     */
    private fun updateInProgressStatus(task: Task?) {
        (findCachedView(R.id.task_status_text) as? TextView)?.setTextColor(accentColor)
        task?.statusTitles?.forEach { titleModel: StatusTitle ->
            if (titleModel.getKey() == "in_progress") {
                (findCachedView(R.id.task_status_text) as? TextView)?.text = titleModel.getValue()

                if (userTask?.lastUpdatedDate != null) {
                    (findCachedView(R.id.time_text) as? TextView)?.visibility = View.VISIBLE

                    (findCachedView(R.id.time_text) as TextView).text = dateFormatter?.formatRelative(
                        dateFormatter?.parseDateSeconds(userTask?.lastUpdatedDate) ?: 0L)
                } else {
                    (findCachedView(R.id.time_text) as? TextView)?.visibility = View.GONE
                }
            }
        }
        (findCachedView(R.id.task_status_icon) as? ImageView)?.setImageDrawable(statusInProgressDrawable)
    }

    /**
     * Central binding step, reached from onTaskReceived, onTaskStarted and onTaskUpdated. Order
     * matters: the header and status views are bound first because updateStatusViews can set
     * isCoolingDown, which the participants branch below reads.
     */
    private fun bindUserTask(task: UserTask?) {
        selectedTaskId = task?.task?.getId() ?: -2
        // Clearing the flag keeps onResume from reloading the user task list now that a concrete
        // task is bound.
        hasSelectedTaskId = false
        bindTaskDetails(task)

        updateTags(task?.tags)

        if (!isCoolingDown) {
            participantsPresenter.showParticipants(
                this,
                findCachedView(R.id.participants_root) as LinearLayout,
                userTaskId,
                PlainService.Kind.TASK
            )
        } else {
            (findCachedView(R.id.participants_root) as LinearLayout).visibility = View.GONE
        }

        task?.task?.let { taskModel ->
            loadComments(taskModel.getId(), taskModel.commentsCount)
        }

        updateDueDate(task)

        (findCachedView(R.id.current_unit_root) as? LinearLayout)?.visibility = View.VISIBLE

        // Stored before the unit views are built; showTags and logScreenView later read this
        // field.
        userTask = task

        (findCachedView(R.id.description_web_view) as? WebView)?.let {
            if (task?.getDescriptionHtml() != null) {
                // The description HTML is formatted, then parsed and reserialized by Jsoup into a
                // full document before loading. The web view stays hidden until onContentLoaded
                // reveals it.
                val html = descriptionFormatter.formatHtml(task.descriptionHtml)
                val doc = Jsoup.parse(html)

                (findCachedView(R.id.description_web_view) as? WebView)?.let { webView ->
                    WebViewHelper.loadHtml(
                        webView,
                        doc.html(),
                        "text/html; charset=utf-8",
                        "UTF-8"
                    )
                }
            } else {
                (findCachedView(R.id.description_web_view) as? WebView)?.visibility = View.GONE
                (findCachedView(R.id.shimmer_view_container) as? ShimmerFrameLayout)?.stopShimmer()
                (findCachedView(R.id.shimmer_view_container) as? ShimmerFrameLayout)?.visibility =
                    View.GONE
            }
        }

        if (userTaskUnitView != null) {
            userTaskUnitView?.setTaskFinished(task?.isFinished ?: false)

            if (task != null) {
                // Listeners are reattached for every unit. The unit view gets identities only when
                // a non-empty list has arrived from onIdentitiesReceived.
                task.getUnits()?.forEach { taskUnit: TaskUnit ->
                    userTaskUnitView?.setUserTaskHydraId(task.hydraId)
                    userTaskUnitView?.setMediaFieldListener(this)
                    userTaskUnitView?.setFileFieldListener(this)
                    userTaskUnitView?.setEmailUnitListener(this)
                    userTaskUnitView?.setSaveListener(this)

                    val identityList = identities
                    if (!identityList.isNullOrEmpty()) {
                        userTaskUnitView?.setIdentities(identityList)
                    }

                    // Units become read-only once the task is finished.
                    taskUnit.setEditable(!task.isFinished)
                    // All result slots are used and none of them can be retried, started or submitted
                    canRetryUnit =
                        taskUnit.unitsResults.size == taskUnit.maxResultsCount && !taskUnit.unitsResults.any { result ->
                            result.workflowTransitions.any { transition ->
                                transition == "retry" || transition == "start" || transition == "submit"
                            }
                        }

                    // canRetryUnit is reassigned for every unit, so the last unit decides.
                    // Example: maxResultsCount 3 with three results that have no workflow
                    // transitions gives true; if any result offers "retry", "start" or "submit",
                    // it gives false.
                    userTaskUnitView?.addUnitView(
                        findCachedView(R.id.current_unit_root) as LinearLayout?,
                        taskUnit, findCachedView(R.id.web_view_full_screen) as FrameLayout?
                    )
                }
            }
        }
        // The flow button shows only when the task is not completed and the server offers the
        // "complete" transition; a null task gives false.
        val shouldShowWorkflowButton =
            !task?.status.equals("completed") && task?.workflowTransitions?.contains("complete") == true
        setFlowButtonVisible(shouldShowWorkflowButton)

        // Completed or failed tasks always qualify for suggestions, whatever the per-unit check
        // gave.
        if (task?.status == "completed" || task?.status == "failed") {
            canRetryUnit = true
        }
        if (canRetryUnit && suggestedTasksSheet == null) {
            suggestedTasksPresenter?.loadSuggestedTasks(userTaskId)
        }
    }

    /**
     * Shows the countdown only for tasks that have a due date and are neither completed nor
     * failed. With no due date, the row keeps its previous visibility.
     */
    private fun updateDueDate(task: UserTask?) {
        if (task != null && task.dueDate != null) {
            if (task.status != "completed" && task.status != "failed") {
                (findCachedView(R.id.time_left_root) as LinearLayout).visibility = View.VISIBLE
                updateTimeLeft(
                    task.dueDate,
                    findCachedView(R.id.time_left_text) as TranslatableCompatTextView,
                    findCachedView(R.id.time_icon) as ImageView
                )
            } else {
                (findCachedView(R.id.time_left_root) as LinearLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Marks an external screen as open, so the following onResume keeps the unit views, and opens
     * the selector with the event type: 111 for image fields, 333 for video fields.
     */
    private fun openMediaSelector(eventType: Int) {
        isExternalActivityOpen = true
        val mediaSelectorFragment = MediaSelectorFragment()
        val bundle = Bundle()
        bundle.putInt("media_selector_event_type", eventType)
        mediaSelectorFragment.arguments = bundle
        mediaSelectorFragment.show(supportFragmentManager, "media_selector_fragment")
    }

    /**
     * Replaces the task content with a no-access panel; it is used for cooldowns, empty task lists
     * and error code 401. With a task, the cover loads at twice the view height in width; without
     * one, the default background is used.
     */
    @SuppressLint("DefaultLocale")
    private fun showUnavailable(task: UserTask?) {
        (findCachedView(R.id.scroll_parent) as? CoordinatorLayout)?.visibility = View.GONE
        (findCachedView(R.id.unavailable_task_root) as? RelativeLayout)?.visibility = View.VISIBLE
        (findCachedView(R.id.unavailable_text) as? TranslatableCompatTextView)?.setTranslatedText(
            R.string.label_task_no_access, -1
        )

        if (task != null) {
            val imageSize =
                (findCachedView(R.id.unavailable_task_cover) as ImageView).layoutParams.height
            loadImage(
                task.getCoverUrl(),
                findCachedView(R.id.unavailable_task_cover) as ImageView,
                imageSize * 2,
                imageSize
            )
        } else {
            Picasso.get().load(R.drawable.task_bg_default).fit().centerCrop()
                .into((findCachedView(R.id.unavailable_task_cover) as ImageView))
        }
        (findCachedView(R.id.unavailable_task_cover) as ImageView).setElevationCompat(0f)
        (findCachedView(R.id.point_icon) as ImageView).setElevationCompat(0f)
        // The background is mutated first, so the stroke color change stays on this button's
        // drawable instead of shared drawable state.
        DrawableUtils.setStrokeColor(
            (findCachedView(R.id.back_to_home_button) as? TranslatableCompatButton)?.background?.mutate(),
            accentColor,
            2
        )

        (findCachedView(R.id.bottom_bar) as? RelativeLayout)?.visibility = View.GONE

        (findCachedView(R.id.back_to_home_button) as? TranslatableCompatButton)?.setTextColor(
            accentColor
        )
        (findCachedView(R.id.back_to_home_button) as? TranslatableCompatButton)?.setTranslatedText(
            R.string.label_back_to_tasks, -1
        )
        (findCachedView(R.id.back_to_home_button) as? TranslatableCompatButton)?.setOnClickListener {
            // Brings the existing HomeScreen forward instead of stacking a new one, then finishes
            // only this activity.
            this@UserTaskDetailsScreen.startActivity(
                Intent(
                    this@UserTaskDetailsScreen,
                    HomeScreen::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
            finish()
        }
        (findCachedView(R.id.arrow_back) as? ImageView)?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Wraps the intent in a chooser under request code 111, whose result onActivityResult treats
     * as a picked file. If no activity can handle it, a toast is shown instead.
     */
    private fun launchFilePicker(intent: Intent) {
        try {
            startActivityForResult(
                Intent.createChooser(
                    intent, ""
                ), 111
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this, R.string.message_chooser_intent_error, Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun setFlowButtonVisible(visible: Boolean) {
        (findCachedView(R.id.task_flow_button) as Button).visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Derives the completed and failed times from the last history record only, then styles
     * status, time and points by status. Statuses other than the four handled leave the views
     * untouched.
     */
    private fun updateStatusViews(status: String?, task: Task?, userTask: UserTask?) {

        val historyRecordList = userTask?.historyRecords ?: emptyList()
        // Example: if the last record has status "completed", its createdAt is shown relative to
        // now. An earlier completed record followed by a record with another status yields null.
        val completedDate = if (historyRecordList.lastOrNull()?.status == "completed") {
            dateFormatter?.formatRelative(
                dateFormatter?.parseDateSeconds(
                    historyRecordList[historyRecordList.size - 1].createdAt
                ) ?: 0L
            ).toString()
        } else {
            null
        }
        val failedDate = if (historyRecordList.lastOrNull()?.status == "failed") {
            dateFormatter?.formatRelative(
                dateFormatter?.parseDateSeconds(
                    historyRecordList[historyRecordList.size - 1].createdAt
                ) ?: 0L
            ).toString()
        } else {
            null
        }

        when (status) {
            "in_progress", "available" -> {
                // Cooldown is parsed in seconds and scaled to milliseconds before comparing with
                // the clock; a parsed 2,000 becomes 2,000,000 ms. If the date cannot be parsed,
                // neither the lock nor the in-progress status is applied.
                if (userTask?.cooldownUntil != null) {
                    val systemTimeMillis = System.currentTimeMillis()
                    val cooldownTime = dateFormatter?.parseDateSeconds(userTask.cooldownUntil)
                    val coolingTimeMillis = cooldownTime?.times(1000)

                    if (coolingTimeMillis != null) {
                        // The task stays locked until its cooldown has passed
                        if (coolingTimeMillis > systemTimeMillis) {
                            isCoolingDown = true
                            showUnavailable(userTask)
                        } else {
                            updateInProgressStatus(task)
                        }
                    }
                } else {
                    updateInProgressStatus(task)
                }

                (findCachedView(R.id.active_point_icon) as? ImageView)?.visibility = View.GONE
                // Scores are shown only when positive; zero hides both the icon and the count.
                if (userTask != null) {
                    if (userTask.scores > 0) {
                        (findCachedView(R.id.point_icon) as ImageView).visibility = View.VISIBLE
                        (findCachedView(R.id.points_count) as TextView).text =
                            userTask.scores.toString()
                    } else {
                        (findCachedView(R.id.point_icon) as ImageView).visibility = View.GONE
                        (findCachedView(R.id.points_count) as TextView).visibility = View.GONE
                    }
                }
            }

            "failed" -> {
                (findCachedView(R.id.task_status_icon) as? ImageView)?.setImageDrawable(
                    statusUnsuccessfulDrawable
                )
                (findCachedView(R.id.task_status_text) as? TextView)?.setTextColor(failedColor)

                if (userTask != null) {
                    if (userTask.scores > 0) {
                        (findCachedView(R.id.point_icon) as ImageView).visibility = View.VISIBLE
                        (findCachedView(R.id.points_count) as TextView).text =
                            userTask.scores.toString()

                        (findCachedView(R.id.points_count) as TextView).setTextColor(failedColor)
                        (findCachedView(R.id.point_icon) as ImageView).setColorFilter(
                            failedColor, PorterDuff.Mode.SRC_ATOP
                        )
                    } else {
                        (findCachedView(R.id.active_point_icon) as ImageView).visibility =
                            View.GONE
                        (findCachedView(R.id.point_icon) as ImageView).visibility = View.GONE
                        (findCachedView(R.id.points_count) as TextView).visibility = View.GONE
                    }
                }

                // Expired failures use the translated "expired" label plus the failed time. If no
                // translation exists, the raw string resource is used and no time is set.
                if (userTask?.failReason == "expired") {
                    val expiredTitle =
                        getTranslationManager().getTranslationValueByKey(R.string.label_expired)
                    if (expiredTitle != null) {
                        (findCachedView(R.id.task_status_text) as? TextView)?.text = expiredTitle
                        failedDate?.let {
                            (findCachedView(R.id.time_text) as? TextView)?.text = it
                            (findCachedView(R.id.time_text) as? TextView)?.setTextColor(failedColor)
                        }
                    } else {
                        (findCachedView(R.id.task_status_text) as? TextView)?.setText(R.string.label_expired)
                    }
                } else {
                    // Otherwise the label comes from the status title keyed "failed", and the
                    // failed time is set only when the last history record is a failure.
                    task?.statusTitles?.forEach { titleModel ->
                        if (titleModel.getKey() == "failed") {
                            (findCachedView(R.id.task_status_text) as TranslatableCompatTextView).text =
                                titleModel.getValue()
                            failedDate?.let {
                                (findCachedView(R.id.time_text) as? TextView)?.text = it
                                (findCachedView(R.id.time_text) as? TextView)?.setTextColor(failedColor)
                            }
                        }
                    }
                }
            }

            "completed" -> {
                (findCachedView(R.id.task_status_icon) as? ImageView)?.setImageDrawable(
                    statusSuccessfulDrawable
                )
                (findCachedView(R.id.task_status_text) as TranslatableCompatTextView).setTextColor(
                    successColor
                )

                task?.statusTitles?.forEach { titleModel: StatusTitle ->
                    if (titleModel.getKey() == status) {
                        (findCachedView(R.id.task_status_text) as TranslatableCompatTextView).text =
                            titleModel.getValue()
                        (findCachedView(R.id.time_text) as? TextView)?.text = completedDate
                    }
                }

                // Points display depends on the finish state. Unfinished tasks show the count with
                // a trailing plus and both icons, so 20 awarded gives "20+". Finished tasks show
                // the plain count with only the active icon.
                if (userTask != null && !userTask.isFinished) {

                    if (userTask.pointsAwarded > 0) {
                        val awardedPoints = StringBuilder()
                        awardedPoints.append(userTask.pointsAwarded)
                        awardedPoints.append("+")
                        (findCachedView(R.id.points_count) as TextView).visibility = View.VISIBLE
                        (findCachedView(R.id.active_point_icon) as ImageView).visibility =
                            View.VISIBLE
                        (findCachedView(R.id.point_icon) as ImageView).visibility = View.VISIBLE
                        (findCachedView(R.id.points_count) as TextView).text = awardedPoints
                    } else {
                        (findCachedView(R.id.active_point_icon) as ImageView).visibility = View.GONE
                        (findCachedView(R.id.point_icon) as ImageView).visibility = View.GONE
                        (findCachedView(R.id.points_count) as TextView).visibility = View.GONE
                    }

                } else if (userTask != null && userTask.isFinished) {
                    if (userTask.pointsAwarded > 0) {
                        (findCachedView(R.id.points_count) as TextView).visibility = View.VISIBLE
                        (findCachedView(R.id.active_point_icon) as ImageView).visibility =
                            View.VISIBLE
                        (findCachedView(R.id.point_icon) as ImageView).visibility = View.GONE
                        (findCachedView(R.id.points_count) as TextView).text =
                            userTask.pointsAwarded.toString()

                    } else {
                        (findCachedView(R.id.active_point_icon) as ImageView).visibility = View.GONE
                        (findCachedView(R.id.point_icon) as ImageView).visibility = View.GONE
                        (findCachedView(R.id.points_count) as TextView).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Keeps each tag whose hydraId appears in the given list, in the order of the tags field. A
     * null list or no matches hides the recycler.
     */
    private fun updateTags(tagList: List<String>?) {
        val filteredTags = ArrayList<Tag>()

        for (tag in tags) {
            if (tagList?.contains(tag.hydraId) == true) {
                filteredTags.add(tag)
            }
        }

        if (filteredTags.isNotEmpty()) {
            (findCachedView(R.id.tags_recycler) as? RecyclerView)?.visibility = View.VISIBLE
            tagAdapter?.setItems(filteredTags)
            (findCachedView(R.id.tags_recycler) as? RecyclerView)?.adapter = tagAdapter
        } else {
            (findCachedView(R.id.tags_recycler) as? RecyclerView)?.visibility = View.GONE
        }
    }

    /**
     * Splits the time until the deadline into days, hours, minutes and seconds, then picks text
     * and color. More than four days uses failedColor, two to four uses warningColor, and one or
     * fewer uses dangerColor. Missing parts abort without change; negative parts hide the row.
     */
    private fun updateTimeLeft(
        deadline: String,
        timeTextView: TranslatableCompatTextView,
        icon: ImageView,
    ) {
        deadline.let {
            val now = System.currentTimeMillis()
            val timeUntil = ToolbarWithTitleBinding.getTimeUntil(now, it)
            if (timeUntil == null) return

            val daysLeft: Long? = timeUntil[TimeUnit.DAYS]

            val hoursLeft = timeUntil[TimeUnit.HOURS]

            val minutesLeft = timeUntil[TimeUnit.MINUTES]

            val secondsLeft = timeUntil[TimeUnit.SECONDS]

            val timeLeftTranslationValue =
                getTranslationManager().getTranslationValueByKey(R.string.label_time_left)
            if (daysLeft == null || hoursLeft == null || minutesLeft == null || secondsLeft == null) {
                return
            }
            if (daysLeft < 0 || hoursLeft < 0 || minutesLeft < 0 || secondsLeft < 0) {
                (findCachedView(R.id.time_left_root) as? LinearLayout)?.visibility = View.GONE
                return
            }

            val textColor: Int = when {
                // Example: 6 days gives the translated days-left label prefixed by "6 ".
                daysLeft > 4 -> {
                    timeTextView.setTranslatedText(R.string.label_days_left_without_count, daysLeft.toInt())
                    timeTextView.text = "$daysLeft ${timeTextView.text}"
                    failedColor
                }

                // Exactly one day still uses the days text; zero days switches to an
                // hours-and-minutes clock.
                daysLeft <= 1 -> {
                    if (daysLeft == 1L) {
                        timeTextView.setTranslatedText(R.string.label_days_left_without_count, daysLeft.toInt())
                        timeTextView.text = "$daysLeft ${timeTextView.text}"
                    } else {
                        // minutes part
                        val minutesString = when {
                            // Minutes are padded to two digits; when minutes are zero, seconds
                            // fill that slot. Example: 3 h 7 min gives "03:07" and 0 h 0 min 42 s
                            // gives "00:42", each followed by the time-left label.
                            minutesLeft in 1..9 -> "0${minutesLeft}"
                            minutesLeft == 0L -> {
                                if (secondsLeft >= 10) {
                                    secondsLeft.toString()
                                } else {
                                    "0${secondsLeft}"
                                }
                            }

                            else -> minutesLeft.toString()
                        }

                        // Without a time-left translation the text is left as it was, though the
                        // color below still changes.
                        if (timeLeftTranslationValue != null) {
                            timeTextView.text = if (hoursLeft != 0L) {
                                if (hoursLeft < 10L) {
                                    "0$hoursLeft:$minutesString $timeLeftTranslationValue"
                                } else {
                                    "$hoursLeft:$minutesString $timeLeftTranslationValue"
                                }
                            } else {
                                "00:$minutesString $timeLeftTranslationValue"
                            }
                        }
                    }
                    dangerColor
                }

                else -> {
                    // daysLeft in 2..4
                    timeTextView.setTranslatedText(R.string.label_days_left_without_count, daysLeft.toInt())
                    timeTextView.text = "$daysLeft ${timeTextView.text}"
                    warningColor
                }
            }

            // A fresh timer drawable is loaded on each call and tinted with the same color as the
            // text.
            val timeDrawable =
                ContextCompat.getDrawable(this@UserTaskDetailsScreen, R.drawable.outline_timer_black_24)
            timeDrawable?.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)

            timeTextView.setTextColor(textColor)
            icon.setImageDrawable(timeDrawable)
        }
    }

    /**
     * Downloads the image under a long-pressed image or image link when its URL is valid, into an
     * app-named folder in public Pictures. The file name is taken from the URL's last slash
     * onward. The returned id is kept so downloadReceiver can match the completion broadcast.
     */
    private fun startDownload(result: WebView.HitTestResult) {
        result.extra?.let {
            if (URLUtil.isValidUrl(it)) {
                val request = DownloadManager.Request(Uri.parse(it))
                val direct = File(
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath + "/" + getString(
                        R.string.app_name
                    ) + "/"
                )
                if (!direct.exists()) direct.mkdir()
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_PICTURES,
                    "/${getString(R.string.app_name)}/${it.substring(it.lastIndexOf("/"))}"
                )
                // Media scanning is requested only below Android Q.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    request.allowScanningByMediaScanner()
                }
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                val downloadManager = this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadId = downloadManager.enqueue(request)
                Toast.makeText(
                    this,
                    getTranslationManager().getTranslationValueByKey(R.string.label_downloading_file),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    this,
                    getTranslationManager().getTranslationValueByKey(R.string.error_something_went_wrong),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Shows the loading shimmer and empties the unit, participant and comment containers, so the
     * next bind starts from blank views. The description stays hidden until its content loads.
     */
    private fun resetTaskViews() {
        if (findCachedView(R.id.shimmer_view_container) != null) {
            (findCachedView(R.id.shimmer_view_container) as ShimmerFrameLayout).visibility =
                View.VISIBLE
            (findCachedView(R.id.shimmer_view_container) as ShimmerFrameLayout).startShimmer()
        }
        userTaskUnitView?.clear()
        (findCachedView(R.id.participants_root) as? ViewGroup)?.removeAllViews()
        (findCachedView(R.id.comments_root) as? ViewGroup)?.removeAllViews()
        (findCachedView(R.id.description_web_view) as? WebView)?.visibility = View.GONE
        participantsPresenter.clear()
    }

    /**
     * Fills the title, summary, flow-button label, program title and cover, then delegates status
     * styling. The cover block runs only when the task has a program.
     */
    private fun bindTaskDetails(task: UserTask?) {
        val taskModel = task?.task
        val program = taskModel?.getTaskProgram()
        val coverUrl = task?.getCoverUrl()

        (findCachedView(R.id.task_title_text) as? TextView)?.text = task?.getTitle()

        if (task?.getSummary() != null) {
            (findCachedView(R.id.summary_text) as? TextView)?.visibility = View.VISIBLE
            (findCachedView(R.id.summary_text) as? TextView)?.text = task.getSummary()
        } else {
            (findCachedView(R.id.summary_text) as? TextView)?.visibility = View.GONE
        }

        // The button label comes from the action title keyed "complete", matching the transition
        // the flow button sends.
        taskModel?.actionTitles?.forEach { actionTitle: ActionTitle ->
            if (actionTitle.getKey() == "complete") {
                (findCachedView(R.id.task_flow_button) as? Button)?.text = actionTitle.getValue()
            }
        }

        if (program != null) {
            (findCachedView(R.id.task_program_title_text) as? TextView)?.text =
                taskModel?.taskProgram?.title
            if (coverUrl != null) {
                val imageSize = (findCachedView(R.id.user_task_cover) as ImageView).layoutParams.height
                loadImage(
                    task?.coverUrl,
                    findCachedView(R.id.user_task_cover) as ImageView,
                    imageSize * 2,
                    imageSize
                )
            } else {
                (findCachedView(R.id.user_task_cover) as? ImageView)?.visibility = View.GONE
                (findCachedView(R.id.gradient) as? LinearLayout)?.visibility = View.GONE
                (findCachedView(R.id.navigation_title) as? TranslatableCompatTextView)?.setTextColor(
                    primaryTextColor
                )
                // With the cover and gradient hidden, the title uses the primary text color and
                // the toolbar is set up again with false instead of true.
                setupToolbar(findCachedView(R.id.toolbar) as Toolbar, false)
            }
        }

        updateStatusViews(task?.status, taskModel, task)
    }

    private fun onSnackbarActionClicked(view: View) {
    }

    /**
     * Loads colors and drawables once per activity; onCreate then tints the drawables. failedColor
     * is the n500 color resource.
     */
    private fun loadStatusResources() {

        kpiColor = ContextCompat.getColor(this, R.color.kpi_color)
        primaryTextColor = ContextCompat.getColor(this, R.color.primary_text_color)

        statusInProgressDrawable = ContextCompat.getDrawable(this, R.drawable.status_in_progress)
        statusPendingDrawable = ContextCompat.getDrawable(this, R.drawable.status_pending)
        statusActiveDrawable = ContextCompat.getDrawable(this, R.drawable.status_active)
        statusSuccessfulDrawable = ContextCompat.getDrawable(this, R.drawable.status_successful)
        statusUnsuccessfulDrawable = ContextCompat.getDrawable(this, R.drawable.status_unsuccessful)
        saveDrawable = ContextCompat.getDrawable(this, R.drawable.save)
        lockDrawable = ContextCompat.getDrawable(this, R.drawable.outline_lock_black_24)

        failedColor = ContextCompat.getColor(this, R.color.n500)
    }

    /**
     * Unregisters the download receiver, detaches every presenter attached in onCreate and
     * releases the unit view.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
        taskPresenter?.detach()
        identityPresenter?.detach()
        progressPresenter?.detach()
        suggestedTasksPresenter?.detach()
        userTaskUnitView?.release()
    }

    /**
     * Shows the blocking overlay and marks loading, so the periodic refresh pauses.
     */
    override fun onLoadingStarted() {
        (findCachedView(R.id.disabled_screen) as? ShimmerFrameLayout)?.visibility = View.VISIBLE
        (findCachedView(R.id.disabled_screen) as? ShimmerFrameLayout)?.startShimmer()
        isLoading = true
    }

    override fun onSavingStarted() {
        (findCachedView(R.id.saving_root_view) as? ShimmerFrameLayout)?.visibility = View.VISIBLE
        (findCachedView(R.id.saving_root_view) as? ShimmerFrameLayout)?.startShimmer()
    }

    /**
     * Hides both overlays and clears isLoading. Only non-text saves reload the whole task, so text
     * edits keep their current views.
     */
    override fun onSaveFinished(isText: Boolean) {
        (findCachedView(R.id.saving_root_view) as ShimmerFrameLayout).visibility = View.GONE
        (findCachedView(R.id.disabled_screen) as ShimmerFrameLayout).visibility = View.GONE
        (findCachedView(R.id.disabled_screen) as ShimmerFrameLayout).stopShimmer()
        isLoading = false
        if (!isText) {
            reloadTask()
        }
    }

    /**
     * Hides both overlays and confirms a draft save with a short translated toast.
     */
    override fun onSaveSuccess() {
        (findCachedView(R.id.saving_root_view) as ShimmerFrameLayout).visibility = View.GONE
        (findCachedView(R.id.disabled_screen) as ShimmerFrameLayout).visibility = View.GONE
        Toast.makeText(
            this,
            getTranslationManager().getTranslationValueByKey(R.string.task_notification_save_draft_successfully_title),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Reveals the description once its content has loaded, replacing the shimmer placeholder.
     */
    override fun onContentLoaded() {
        (findCachedView(R.id.shimmer_view_container) as? ShimmerFrameLayout)?.stopShimmer()
        (findCachedView(R.id.shimmer_view_container) as? ShimmerFrameLayout)?.visibility = View.GONE
        (findCachedView(R.id.description_web_view) as? WebView)?.visibility = View.VISIBLE
    }

    /**
     * Keeps the next onResume from resetting views when another activity is opened from here.
     */
    override fun onExternalActivityStarted() {
        isExternalActivityOpen = true
    }

    /**
     * Remembers the field for onUrisPicked and opens the selector with event type 111.
     */
    override fun onImageFieldRequested(imageField: ImageField) {
        this.imageField = imageField
        openMediaSelector(111)
    }

    override fun onVideoFieldRequested(videoField: VideoField) {
        this.videoField = videoField
        openMediaSelector(333)
    }

    /**
     * Ignores the passed title and, once a task is present, logs "title (id)". Example: title
     * "Walk" with id 12 logs "Walk (12)".
     */
    override fun logScreenView(title: String?) {
        userTask?.let {
            super.logScreenView("${it.title} (${it.id})")
            isTitleOverridden = true
        }
    }

    /**
     * Reports the showBackButton field as the pending flag.
     */
    override fun isScreenViewPending(): Boolean {
        return showBackButton
    }

    /**
     * Opens the file picker directly when storage permission is held, otherwise requests it.
     * pendingMediaEventType 666 lets onDownloadPermissionGranted reopen the picker after a grant.
     * The field is stored for onActivityResult.
     */
    override fun onFileFieldRequested(fileField: FileField) {
        isExternalActivityOpen = true
        if (getPermissionHelper().hasStoragePermission()) {
            val intent = FileIntents.create("*/*")
            launchFilePicker(intent)
        } else {
            getPermissionHelper().requestStoragePermission()
        }

        this.fileField = fileField
        pendingMediaEventType = 666
    }

    /**
     * Second step of the load chain: stores the identities and requests the user task. A null list
     * stops the chain.
     */
    override fun onIdentitiesReceived(identityList: List<Identity>?) {
        identityList?.let {
            Log.d("NewTaskScreen", "onIdentitiesReceived")
            identities = it

            taskPresenter?.loadUserTask(userTaskId)
        }
    }

    /**
     * Stores the suggestions and fades in the "check out more tasks" button over 500 ms within the
     * bottom bar. An empty or null list leaves the button unchanged.
     */
    override fun onSuggestedTasksReceived(list: List<UserTask>?) {
        if (!list.isNullOrEmpty()) {
            suggestedTasks = ArrayList(list)
            (findCachedView(R.id.check_out_more_tasks_button) as TranslatableCompatTextView).setTranslatedText(
                R.string.msg_check_out_more_tasks, -1
            )

            (findCachedView(R.id.check_out_more_tasks_button) as TranslatableCompatTextView).setTextColor(
                accentColor
            )
            (findCachedView(R.id.check_out_more_tasks_button) as TranslatableCompatTextView).setOnClickListener {
                showSuggestedTasks(it)
            }

            DrawableUtils.setStrokeColor((findCachedView(R.id.check_out_more_tasks_button) as TranslatableCompatTextView).background, accentColor, 2)

            val fade = Fade()
            fade.setDuration(500)
            fade.addTarget(findCachedView(R.id.check_out_more_tasks_button) as TranslatableCompatTextView)
            TransitionManager.beginDelayedTransition(findCachedView(R.id.bottom_bar) as RelativeLayout, fade)
            (findCachedView(R.id.check_out_more_tasks_button) as TranslatableCompatTextView).visibility = View.VISIBLE
        }
    }

    /**
     * Only the first uri is used. A size-check result of 1 attaches the media and releases the
     * field; 0 shows the too-large error with the same limit and discards the field. Images are
     * checked against 5 and videos against 50.
     */
    override fun onUrisPicked(requestCode: Int, uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            val file = uris[0]
            if (imageField != null && FileTypeResolver.checkFileSize(
                    this, file, 5
                ) == 1
            ) {
                imageField?.setMedia(file, "image/*")
                imageField = null
            } else if (imageField != null && FileTypeResolver.checkFileSize(
                    this, file, 5
                ) == 0
            ) {
                FileTypeResolver.showFileTooLargeError(
                    this,
                    getTranslationManager(),
                    5,
                    getString(R.string.error_uploaded_file_too_large)
                )
                imageField?.onDiscardClick()
            }
            // The same first uri is checked for both fields. The image check runs only when an
            // image field was requested.
            if (videoField != null) {
                if (FileTypeResolver.checkFileSize(
                        this, file, 50
                    ) == 1
                ) {
                    videoField?.setMedia(file, "video/*")
                    videoField = null
                } else if (FileTypeResolver.checkFileSize(
                        this, file, 50
                    ) == 0
                ) {
                    FileTypeResolver.showFileTooLargeError(
                        this,
                        getTranslationManager(),
                        50,
                        getString(R.string.error_uploaded_file_too_large)
                    )
                    videoField?.onDiscardClick()
                }
            }
        }
    }

    /**
     * A dismissed picker resets and forgets every pending field, so none keeps waiting for a
     * result.
     */
    override fun onPickerDismissed() {
        imageField?.reset()
        imageField = null
        videoField?.reset()
        videoField = null
        fileField?.reset()
        fileField = null
    }

    /**
     * Opens the account chooser with the current identity under request code 555; onActivityResult
     * passes the chosen identity to the stored email unit.
     */
    override fun onEmailAccountRequested(emailUnit: EmailUnit, identity: Identity?) {
        this.emailUnit = emailUnit

        isExternalActivityOpen = true
        val intent = Intent(this, SelectGMailAccount::class.java)
        intent.putExtra("gmail_unit_selected_google_identity", identity)
        startActivityForResult(intent, 555)
    }

    /**
     * Called after startTask for an available task; binds the started task the same way as a
     * received one.
     */
    override fun onTaskStarted(userTask: UserTask?) {
        userTask?.let {
            Log.d("NewTaskScreen", "OnTaskStarted")
            this.userTask = it
            bindUserTask(it)
        }
    }

    /**
     * Follows a workflow change such as completion. It resets the views, hides the overlay, hides
     * and re-enables the flow button, then rebinds, which shows the button again only if
     * "complete" is still offered.
     */
    override fun onTaskUpdated(userTask: UserTask?) {
        resetTaskViews()
        (findCachedView(R.id.disabled_screen) as ShimmerFrameLayout).visibility = View.GONE
        (findCachedView(R.id.task_flow_button) as Button).visibility = View.GONE
        (findCachedView(R.id.task_flow_button) as Button).isEnabled = true
        this.userTask = userTask
        bindUserTask(userTask)
    }

    /**
     * Resolves the selected task id to the first user task in the list and starts the normal load
     * chain; an empty list shows the no-access panel.
     */
    override fun onTaskListLoaded(userTasks: List<UserTask>?) {
        if (!userTasks.isNullOrEmpty()) {
            this.userTaskId = userTasks[0].id
            loadTaskData()
        } else {
            showUnavailable(null)
        }
    }

    /**
     * Starts Google sign-in. A result under request code 987 is read in onActivityResult and bound
     * through the identity presenter.
     */
    override fun onEmailUnitRequested(emailUnit: EmailUnit) {
        this.emailUnit = emailUnit
        isExternalActivityOpen = true
        googleSignInManager?.getSignInClient()?.signIn()
    }

    /**
     * Returns at once when the tags recycler is absent. Otherwise it replaces the stored tags,
     * sets a flexbox layout, rotates the list 180 degrees under a right-to-left system layout, and
     * filters by the current task's tags.
     */
    override fun showTags(tags: List<Tag>?) {
        findCachedView(R.id.tags_recycler) as? RecyclerView ?: return

        Log.d("NewTaskScreen", "onTagsReceived")
        this.tags.clear()
        this.tags.addAll(tags.orEmpty())
        if (this.tags.isEmpty()) {
            (findCachedView(R.id.tags_recycler) as RecyclerView).visibility = View.GONE
        } else {
            (findCachedView(R.id.tags_recycler) as RecyclerView).visibility = View.VISIBLE

            val flexboxLayoutManager = FlexboxLayoutManager(this)
            (findCachedView(R.id.tags_recycler) as RecyclerView).layoutManager = flexboxLayoutManager

            if (TranslationsUtil.isSystemRTL()) {
                (findCachedView(R.id.tags_recycler) as RecyclerView).rotation = 180f
            }

            (findCachedView(R.id.tags_recycler) as RecyclerView).isNestedScrollingEnabled = false

            updateTags(userTask?.let {
                it.tags
            })
        }
    }

    override fun showError(errorMessage: String?) {
        onError(errorMessage)
    }

    /**
     * Only 401 is handled here, by showing the no-access panel; other codes are ignored in this
     * method.
     */
    override fun onErrorCode(errorMessage: String?, errorCode: Int) {
        when (errorCode) {

            401 -> {
                showUnavailable(null)
            }
        }
    }

    /**
     * Third step of the chain, and every received task counts as a view for the tracker. An
     * available task offering "start" is started first and bound in onTaskStarted; all others are
     * bound at once.
     */
    override fun onTaskReceived(userTask: UserTask?) {
        userTask?.let {
            Log.d("NewTaskScreen", "onTaskReceived")
            this.userTask = userTask
            userTaskId = userTask.id

            taskViewTracker.onTaskViewed()

            // After logScreenView has set "title (id)", later loads keep that title.
            if (!isTitleOverridden) {
                logPendingScreenView()
            }

            if (this.userTask?.status == "available") {
                if (this.userTask?.workflowTransitions?.contains("start") == true) {
                    taskPresenter?.startTask(this.userTask?.id ?: 0)
                } else {
                    bindUserTask(this.userTask)
                }
            } else {
                bindUserTask(userTask)
            }
        }
    }

    override fun onIdentitySelected(identity: Identity) {
        emailUnit?.setIdentity(identity)
    }

    /**
     * Clears all loading overlays, re-enables the flow button and clears isLoading, so the screen
     * is usable after a failure. A non-null message stays in an indefinite snackbar until OK is
     * pressed.
     */
    override fun onError(message: String?) {
        super.onError(message)
        (findCachedView(R.id.shimmer_view_container) as ShimmerFrameLayout).stopShimmer()
        (findCachedView(R.id.shimmer_view_container) as ShimmerFrameLayout).visibility = View.GONE
        (findCachedView(R.id.disabled_screen) as ShimmerFrameLayout).visibility = View.GONE
        (findCachedView(R.id.disabled_screen) as ShimmerFrameLayout).stopShimmer()
        (findCachedView(R.id.task_flow_button) as Button).isEnabled = true
        if (message != null) {
            Snackbar.make(findViewById<View>(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                .setAction(getTranslationManager().getTranslationValueByKey(R.string.button_ok)) {
                    onSnackbarActionClicked(it)
                }
                .show()
        }
        isLoading = false
    }

    /**
     * Offers a translated "save" item only when the long-press hit an image or an image link.
     * Selecting it starts the download and returns false.
     */
    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val result = (findCachedView(R.id.description_web_view) as WebView).hitTestResult

        if (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu?.add(0, 1, 0, getTranslationManager().getTranslationValueByKey(R.string.label_save))
                ?.setOnMenuItemClickListener { item ->
                    startDownload(result)
                    false
                }
        }
    }

    /**
     * Request code 4 with a first granted result resumes the pending action after a 200 ms delay.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 4 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Handler().postDelayed({ onDownloadPermissionGranted() }, 200)
        }
    }

    /**
     * Reopens whatever was waiting on permission: the file picker for 666, otherwise the media
     * selector with the stored event type.
     */
    private fun onDownloadPermissionGranted() {
        val eventType = pendingMediaEventType
        if (eventType == 666) {
            val intent = FileIntents.create("*/*")
            launchFilePicker(intent)
        } else {
            openMediaSelector(eventType)
        }
    }

    /**
     * Visibility follows the comments permission. Comments are added only into an empty container,
     * so repeated binds do not duplicate them; onResume and resetTaskViews empty it first.
     */
    private fun loadComments(taskId: Int, commentsCount: Int) {
        (findCachedView(R.id.comments_root) as LinearLayout).visibility =
            if (getUserPermissions().isCommentsEnabled(true)) View.VISIBLE else View.GONE

        if ((findCachedView(R.id.comments_root) as ViewGroup).childCount == 0) {
            commentsPresenter.showComments(
                this,
                findCachedView(R.id.comments_root) as LinearLayout,
                CommentableType.TASK,
                taskId,
                commentsCount
            )
        }
    }

    /**
     * Handles the account chooser (555), Google sign-in (987) and picked files (111). The cancel
     * branch and final else belong only to the 111 check, so OK results for 555 and 987 are also
     * forwarded to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 555 && resultCode == Activity.RESULT_OK) {
            data?.extras?.let {
                val selected = it.getSerializable("gmail_unit_selected_google_identity") as Identity
                emailUnit?.onAccountSelected(selected)
            }
        }
        if (requestCode == 987 && resultCode == Activity.RESULT_OK) {
            // Granted scopes are joined into one space-separated string, so two scopes become "a b
            // " with a trailing space. The string is bound together with the id token and server
            // auth code.
            GoogleSignIn.getSignedInAccountFromIntent(data).result?.let { account ->
                val scopes = StringBuilder()
                account.grantedScopes.forEach {
                    scopes.append(it.scopeUri)
                    scopes.append(" ")
                }
                identityPresenter?.bindIdentity(
                    BindIdentity(account.idToken, scopes.toString(), account.serverAuthCode)
                )
            }
        }
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            data?.data.let {
                // Picked files use the limit 50, with the same handling of results 1 and 0 as
                // onUrisPicked.
                if (FileTypeResolver.checkFileSize(
                        this, it, 50
                    ) == 1
                ) {
                    fileField?.setFile(it, "*/*")
                    fileField = null
                } else if (FileTypeResolver.checkFileSize(
                        this, it, 50
                    ) == 0
                ) {
                    FileTypeResolver.showFileTooLargeError(
                        this, getTranslationManager(), 50,
                        getString(R.string.error_uploaded_file_too_large)
                    )
                    fileField?.onDiscardClick()
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled result resets a pending file field; with none pending, the superclass
            // handles it.
            if (fileField != null) {
                fileField?.reset()
                fileField = null
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Comments are emptied on every resume. Unless returning from an external screen, the views
     * are reset and the load chain restarts, and a selected task id from the intent triggers the
     * list load. The refresh timer is armed again in either case.
     */
    override fun onResume() {
        super.onResume()

        (findCachedView(R.id.comments_root) as? LinearLayout)?.visibility = View.GONE
        (findCachedView(R.id.comments_root) as? ViewGroup)?.removeAllViews()

        if (!isExternalActivityOpen) {
            resetTaskViews()
            if (userTaskId != -1) {
                loadTaskData()
            }
            if (hasSelectedTaskId && selectedTaskId != -2) {
                this.progressPresenter?.loadUserTasks(selectedTaskId)
            }
        }
        scheduleRefresh()
        isExternalActivityOpen = false
    }

    /**
     * Stops the refresh timer and dismisses an open suggestion sheet.
     */
    override fun onPause() {
        super.onPause()
        refreshHandler?.removeCallbacksAndMessages(null)
        if (suggestedTasksSheet?.isAdded == true) {
            suggestedTasksSheet?.dismiss()
        }
    }

    /**
     * When opened from a suggestion, back behaves normally. Otherwise the result carries the
     * position, program id and current user task, flagged as coming from the featured block when
     * launched from one, before the activity finishes.
     */
    override fun onBackPressed() {
        if (isFromSuggestedTask) {
            super.onBackPressed()
        } else {
            val returnIntent = Intent()
            returnIntent.putExtra("selected_user_task_position_extra", selectedUserTaskPosition)
            returnIntent.putExtra("program_id_extra", programId)
            if (isFromFeaturedBlock) {
                returnIntent.putExtra(
                    "is_from_featured_block_extra",
                    "is_from_featured_block_extra"
                )
                userTask?.setFromFeaturedBlock(true)
            }
            returnIntent.putExtra("user_task_extra", userTask)
            setResult(Activity.RESULT_OK, returnIntent)
            intent = null
            finish()
        }
    }

    companion object
}
