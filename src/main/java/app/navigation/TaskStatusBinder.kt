/*
 * Binds one search result's user task to a status icon, its container and an action button,
 * choosing drawables, colors and label from the task's status string, then wires the button to
 * open the task's details screen. Colors come from the configuration when it supplies a value and
 * otherwise from app resources. Labels, icons and colors are loaded lazily once per binder and
 * reused by every bind call, while the in-progress shape and success shape are loaded fresh on
 * each use.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.util.dpToPx
import app.util.shapeStylizing
import app.util.withStylize
import app.util.withStylizeColor
import app.util.withStylizeSuccessIcon
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.search.model.SearchResultUserTask
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.senegence.android.senedots.R

class TaskStatusBinder(
    private val context: Context,
    private val configurationManager: ConfigurationsManager,
    private val translationsManager: TranslationsManager
) {
    /**
     * Fetched once on first access; a null configuration, or a null anywhere in the parameter
     * chains below, selects the resource color instead.
     */
    private val configuration: Configuration? by lazy { configurationManager.getConfiguration() }
    /**
     * Only a null value falls back to the resource color; a non-null string that Color.parseColor
     * cannot read throws IllegalArgumentException.
     */
    private val secondaryColor: Int by lazy {
        configuration?.config?.parameters?.colorSecondary?.value
            ?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(context, R.color.brand_secondary)
    }
    private val roundedBackground: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.rounded_background_corner_16)
    }
    private val successColor: Int by lazy {
        configuration?.config?.parameters?.colorSuccess?.value
            ?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(context, R.color.success_color)
    }
    private val continueButtonText: String? by lazy {
        translationsManager.getTranslationValueByKey(
            R.string.button_continue
        )
    }
    private val viewButtonText: String? by lazy {
        translationsManager.getTranslationValueByKey(
            R.string.button_view
        )
    }
    private val inProgressIcon: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.status_in_progress)
    }
    private val successIcon: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.status_successful_icon)
    }
    private val failedIcon: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.status_unsuccessful)
    }
    /**
     * A getter rather than lazy, so every read loads and mutates a separate drawable.
     */
    private val successShape: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.status_successful_shape)?.mutate()
    private val defaultBackgroundColor: Int by lazy {
        ContextCompat.getColor(context, R.color.default_app_background)
    }
    private val grayOpacityColor: Int by lazy {
        ContextCompat.getColor(context, R.color.gray_color_opacity_80)
    }

    /**
     * Styles the three views from the task's status and replaces the button's click listener, so a
     * reused button always opens the task from its latest bind.
     */
    fun bind(
        searchResultUserTask: SearchResultUserTask,
        taskStatusImageView: ImageView,
        taskStatusIconContainer: RelativeLayout,
        transitionButton: TranslatableCompatTextView
    ) {
        // Loaded and mutated on each call, so styling it does not alter other drawables loaded
        // from the same resource; it is the filled background for "available" tasks that can start
        // and for "in_progress" tasks.
        val inProgressShape = ContextCompat.getDrawable(context, R.drawable.rounded_background_corner_16)
        val userTask = searchResultUserTask.userTask
        inProgressShape?.mutate()

        shapeStylizing(inProgressShape, secondaryColor, dpToPx(1))
        // roundedBackground is a single lazy instance and mutate() returns that same object, so
        // these calls restyle the drawable already set on buttons from earlier binds.
        withStylize(roundedBackground?.mutate(), secondaryColor, dpToPx(1))
        withStylizeColor(roundedBackground?.mutate(), Color.WHITE)

        // Stays null for "available", for any unlisted status, and when the task or its status is
        // null; a null result clears the image view.
        val statusImage = userTask?.status?.let {
            when (it) {
                "available" -> {
                    // The button label comes from the "start" entry of actionTitles; if several
                    // entries match, the last one wins, and if none match, the button keeps
                    // whatever text it already had.
                    if (userTask.workflowTransitions.contains("start")) {
                        val transitions = userTask.task?.actionTitles
                        transitions?.let {
                            for (element in it) {
                                if (element.key == "start") {
                                    transitionButton.text = element.value
                                }
                            }
                        }
                        transitionButton.background = inProgressShape
                        transitionButton.setTextColor(Color.WHITE)
                        null
                    } else {
                        // A task without a "start" transition gets the same outlined "view" button
                        // as finished tasks.
                        transitionButton.background = roundedBackground
                        transitionButton.setTextColor(secondaryColor)
                        transitionButton.text = viewButtonText
                        null
                    }
                }

                "completed" -> {
                    // Each read of successShape is a new mutated instance, so each icon keeps its
                    // own fill.
                    val successImage = successIcon?.mutate()?.let {
                        withStylizeSuccessIcon(
                            context,
                            successShape,
                            it,
                            successColor,
                            Color.WHITE
                        )
                    }

                    transitionButton.background = roundedBackground
                    transitionButton.setTextColor(secondaryColor)
                    transitionButton.text = viewButtonText

                    successImage
                }

                "failed" -> {
                    // Uses the same helper and backdrop shape as "completed", but passes the
                    // default background and gray opacity colors in place of the success color and
                    // white.
                    val failedImage = failedIcon?.mutate()?.let {
                        withStylizeSuccessIcon(
                            context,
                            successShape,
                            it,
                            defaultBackgroundColor,
                            grayOpacityColor
                        )
                    }
                    transitionButton.background = roundedBackground
                    transitionButton.setTextColor(secondaryColor)
                    transitionButton.text = viewButtonText
                    failedImage
                }

                "in_progress" -> {
                    // The icon is drawn with the secondary color, and the button gets the filled
                    // shape with white text and the continue label.
                    val inProgressImage = inProgressIcon?.mutate()?.let {
                        withStylizeSuccessIcon(
                            context,
                            successShape,
                            it,
                            defaultBackgroundColor,
                            secondaryColor
                        )
                    }
                    transitionButton.background = inProgressShape
                    transitionButton.setTextColor(Color.WHITE)
                    transitionButton.text = continueButtonText
                    inProgressImage
                }

                else -> null
            }

        }

        // The container is hidden only for "available". A status such as "archived", or a null
        // one, leaves it visible with an empty image, because statusImage is null in those cases.
        if (userTask?.status == "available") {
            taskStatusIconContainer.visibility = View.GONE
        } else {
            taskStatusIconContainer.visibility = View.VISIBLE
        }
        taskStatusImageView.setImageDrawable(statusImage)

        transitionButton.setOnClickListener { view ->
            openTaskDetails(
                searchResultUserTask,
                view
            )
        }
    }

    private fun openTaskDetails(
        searchResultUserTask: SearchResultUserTask,
        view: View
    ) {
        // The extra carries the task id, which can be null when the result has no user task.
        val intent = Intent(context, UserTaskDetailsScreen::class.java).apply {
            putExtra("user_task_extra_id", searchResultUserTask.userTask?.id)
            // Required to start an activity from a context that is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
