/*
 * Keeps each container and unit it has drawn, so refresh can empty those containers and rebuild
 * every section from the unit data, and clear and release can take them down. A section shows the
 * unit's title, its description stripped of HTML by Jsoup, and the latest result's status,
 * coloured with the configured success or error colour, plus any reject reason. The unit's type
 * then picks the input. Each input registers a values lambda that is read only when save or submit
 * is tapped. The setters must be called before units are added, since listeners and the hydra id
 * are captured when a section is built.
 */
package com.evrinex.evrinex.core.task.view.ui.details

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.evrinex.core.identity.refactor.model.Identity
import com.evrinex.core.task.model.TaskUnit
import com.evrinex.core.task.model.config.UnitField
import com.evrinex.core.task.model.config.UnitResult
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton
import com.evrinex.evrinex.core.task.view.ui.details.unit.CheckBoxView
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.EmailUnit
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.MediaField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoField
import com.evrinex.evrinex.core.task.view.ui.details.unit.scorm.ScormViewScreen
import com.senegence.android.senedots.R
import org.jsoup.Jsoup
import picker.MediaPickerCallback
import presenter.TaskPresenter
import taskview.TaskFlowView
import taskview.TaskSaveView
import util.parseColorOrDefault

/**
 * Builds the input of each unit of a user task into a container: the unit's title and
 * description, then by type its report fields, check boxes, e-mail account or SCORM player link,
 * prefilled from the latest result. Save and submit go through the task presenter; the e-mail unit
 * hands in the account chosen.
 */
class UserTaskUnitView(
    private val context: Context,
    private val configurationManager: ConfigurationsManager
) {
    /**
     * Left null, save and submit taps do nothing.
     */
    @JvmField
    var taskPresenter: TaskPresenter? = null

    // Set through UserTaskUnitViewAccessor.
    @JvmField
    var sessionHandler: app.util.ApiServiceFactory? = null

    @JvmField
    var dataLoader: app.util.FeaturedCommunityBinding? = null

    @JvmField
    var imageLoader: app.image.ImageLoader? = null

    @JvmField
    var navigator: app.navigation.Navigator? = null

    @JvmField
    var stateHolder: helpers.ToolbarWithTitleBinding? = null

    /**
     * Read by canEdit only while sections are built, so a change shows after the next refresh.
     */
    private var taskFinished = false
    private var userTaskHydraId: String? = null
    private var mediaFieldListener: MediaPickerCallback? = null
    private var fileFieldListener: MediaPickerCallback? = null
    private var emailUnitListener: TaskFlowView? = null
    private var saveListener: TaskSaveView? = null
    /**
     * Kept so that e-mail units built later, on add or refresh, get the current accounts.
     */
    private var identities: List<Identity> = emptyList()

    /** The units shown, with the container each was added to. */
    private val shownUnits = mutableListOf<Pair<LinearLayout, TaskUnit>>()
    /**
     * The e-mail units of the sections now shown; cleared whenever those sections are torn down.
     */
    private val emailUnits = mutableListOf<EmailUnit>()

    /**
     * Null until a configuration is loaded, in which case the colours fall back to resources.
     */
    private val parameters
        get() = configurationManager.configuration?.config?.parameters

    /**
     * Parsed once, on first use, from the configured colour, or taken from the resource colour
     * when that is missing or cannot be parsed.
     */
    private val successColor: Int by lazy { parseColorOrDefault(parameters?.colorSuccess, context, R.color.success_color) }
    private val errorColor: Int by lazy { parseColorOrDefault(parameters?.colorError, context, R.color.error600) }

    fun setTaskFinished(finished: Boolean) {
        taskFinished = finished
    }

    fun setUserTaskHydraId(hydraId: String?) {
        userTaskHydraId = hydraId
    }

    fun setMediaFieldListener(listener: MediaPickerCallback?) {
        mediaFieldListener = listener
    }

    fun setFileFieldListener(listener: MediaPickerCallback?) {
        fileFieldListener = listener
    }

    fun setEmailUnitListener(listener: TaskFlowView?) {
        emailUnitListener = listener
    }

    fun setSaveListener(listener: TaskSaveView?) {
        saveListener = listener
    }

    fun setIdentities(list: List<Identity>) {
        identities = list
        // Also updates e-mail units already on screen, not just those built later.
        emailUnits.forEach { it.setIdentities(list) }
    }

    /**
     * Adds the unit's section to parent; nothing happens without a parent.
     */
    fun addUnitView(parent: LinearLayout?, unit: TaskUnit, fullScreenView: FrameLayout?) {
        parent ?: return
        // Recorded in order of addition, so refresh rebuilds the sections in the same order.
        shownUnits.add(parent to unit)
        parent.addView(buildSection(unit))
    }

    /**
     * Rebuilds the sections shown, so time-dependent states and the latest results are drawn
     * again. Input not yet saved is kept only in fields whose views are rebuilt from results.
     */
    fun refresh() {
        // Works on a copy of the list. distinct empties a container shared by several units only
        // once, before all of them are added back. For example, units A and B in container P give:
        // P emptied, then A and B added in that order.
        val units = shownUnits.toList()
        units.map { it.first }.distinct().forEach { it.removeAllViews() }
        // buildSection registers fresh e-mail units, so the old ones are dropped first.
        emailUnits.clear()
        units.forEach { (parent, unit) -> parent.addView(buildSection(unit)) }
    }

    fun clear() {
        shownUnits.map { it.first }.distinct().forEach { it.removeAllViews() }
        shownUnits.clear()
        emailUnits.clear()
    }

    fun release() {
        clear()
        mediaFieldListener = null
        fileFieldListener = null
        emailUnitListener = null
        saveListener = null
    }

    private fun buildSection(unit: TaskUnit): View {
        val section = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        section.addView(TextView(context).apply { text = unit.title })
        unit.description?.let { description ->
            section.addView(TextView(context).apply { text = Jsoup.parse(description).text() })
        }
        // Only the last result drives the status, the prefilled values and the actions.
        val result = unit.unitsResults.lastOrNull()
        result?.status?.let { status ->
            section.addView(TextView(context).apply {
                text = status
                // Statuses other than these two keep the default text colour.
                when (status) {
                    "approved" -> setTextColor(successColor)
                    "rejected" -> setTextColor(errorColor)
                }
            })
        }
        result?.rejectReason?.let { reason -> section.addView(TextView(context).apply { text = reason }) }

        when (unit.type) {
            "email" -> {
                val emailUnit = EmailUnit(context, unit, emailUnitListener)
                emailUnits.add(emailUnit)
                emailUnit.setIdentities(identities)
                section.addView(emailUnit)
                // The account is read when the button is tapped; with none chosen, both values are
                // null.
                addActions(section, unit, result, isText = false) {
                    mapOf("identity" to emailUnit.identity?.identityId, "email" to emailUnit.identity?.email)
                }
            }
            "scorm" -> addScormButton(section, unit, result)
            "checkbox" -> addCheckBoxes(section, unit, result)
            else -> addReportFields(section, unit, result)
        }
        return section
    }

    /**
     * A finished task locks every unit, editable or not.
     */
    private fun canEdit(unit: TaskUnit) = unit.isEditable && !taskFinished

    private fun addScormButton(section: LinearLayout, unit: TaskUnit, result: UnitResult?) {
        // A SCORM unit without a url gets no button at all.
        val url = unit.url ?: return
        section.addView(TranslatableCompatButton(context, null).apply {
            setTranslatedText(R.string.button_open_unit, -1)
            isEnabled = canEdit(unit)
            setOnClickListener {
                // The listener hears of the external activity before it starts.
                emailUnitListener?.onExternalActivityStarted()
                val intent = Intent(context, ScormViewScreen::class.java)
                    .putExtra("scorm_unit_url_extra", url)
                // The latest result's id is passed, as a string, only when such a result exists.
                result?.let { intent.putExtra("scorm_unit_result_extra", it.id.toString()) }
                context.startActivity(intent)
            }
        })
    }

    private fun addCheckBoxes(section: LinearLayout, unit: TaskUnit, result: UnitResult?) {
        val boxes = unit.fields.map { field ->
            val box = CheckBoxView(context, successColor, errorColor) {}
            box.addToLayout(section, field.label ?: "")
            // Only a stored true ticks a box; a missing, false or non-boolean value leaves it
            // unticked.
            box.setChecked(result?.data?.get(field.uuid) == true)
            box.setEnabled(canEdit(unit))
            field to box
        }
        addActions(section, unit, result, isText = false) {
            // Maps each field's uuid to whether its box is ticked at the moment of the tap.
            boxes.associate { (field, box) -> field.uuid to box.isChecked }
        }
    }

    private fun addReportFields(section: LinearLayout, unit: TaskUnit, result: UnitResult?) {
        val editable = canEdit(unit)
        val values = mutableListOf<Pair<UnitField, () -> Any?>>()
        // Becomes false once any media field is present; it is then sent as isText with a save.
        var textOnly = true
        unit.fields.forEach { field ->
            val previous = result?.data?.get(field.uuid)
            when (field.type) {
                "image", "video", "file" -> {
                    textOnly = false
                    val mediaField: MediaField = when (field.type) {
                        "image" -> ImageField(context, field, mediaFieldListener)
                        "video" -> VideoField(context, field, mediaFieldListener)
                        else -> FileField(context, field, fileFieldListener)
                    }
                    mediaField.isEnabled = editable
                    section.addView(mediaField)
                    // A picked file goes with its MIME type, for the presenter to upload.
                    values.add(field to { mediaField.uri?.let { it to mediaField.mimeType.orEmpty() } ?: previous })
                }
                else -> {
                    section.addView(TextView(context).apply { text = field.label })
                    val input = EditText(context).apply {
                        if (field.type == "number") inputType = InputType.TYPE_CLASS_NUMBER
                        // A stored Double is shown as a whole number, truncated: 12.0 and 12.7
                        // both become "12". Any other value is shown as its text with HTML
                        // removed.
                        previous?.let { setText(if (it is Double) it.toInt().toString() else Jsoup.parse(it.toString()).text()) }
                        isEnabled = editable
                        setTextColor(Color.BLACK)
                    }
                    section.addView(input)
                    // The text is read at tap time, so even a number field sends a string.
                    values.add(field to { input.text.toString() })
                }
            }
        }
        addActions(section, unit, result, textOnly) { values.associate { (field, value) -> field.uuid to value() } }
    }

    /**
     * Save and submit show while the unit is editable and the latest result allows them; a unit
     * without results may be submitted as long as results are still allowed.
     */
    private fun addActions(
        section: LinearLayout,
        unit: TaskUnit,
        result: UnitResult?,
        isText: Boolean,
        values: () -> Map<String, Any?>
    ) {
        // With no editing allowed, or no hydra id set yet, the section gets no buttons.
        if (!canEdit(unit)) return
        val hydraId = userTaskHydraId ?: return
        // The latest result's transitions decide when it has them. Otherwise the count rule
        // applies: with maxResultsCount 3, two results give save and submit and three give none,
        // while 0 means no limit.
        val transitions = result?.workflowTransitions
            ?: if (unit.unitsResults.size < unit.maxResultsCount || unit.maxResultsCount == 0) listOf("save", "submit") else emptyList()
        if ("save" in transitions) {
            section.addView(TranslatableCompatButton(context, null).apply {
                setTranslatedText(R.string.label_save, -1)
                // Save passes isText on; submit below always sends false.
                setOnClickListener { taskPresenter?.saveUnitResult(hydraId, unit.id, "save", values(), isText, saveListener) }
            })
        }
        // A "retry" transition shows the same submit button, which still sends "submit".
        if ("submit" in transitions || "retry" in transitions) {
            section.addView(TranslatableCompatButton(context, null).apply {
                setTranslatedText(R.string.button_submit_unit, -1)
                setOnClickListener { taskPresenter?.saveUnitResult(hydraId, unit.id, "submit", values(), false, saveListener) }
            })
        }
    }
}
