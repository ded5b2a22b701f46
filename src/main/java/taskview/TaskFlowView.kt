package taskview

import com.evrinex.core.identity.refactor.model.Identity
import app.widget.popup.PageReadyListener
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.EmailUnit

/**
 * Told by the description web view and the unit views when the task flow leaves the screen or
 * needs a Google account.
 */
interface TaskFlowView : PageReadyListener {

    override fun onPageReady() = onContentLoaded()

    /**
     * The description page has finished loading.
     */
    fun onContentLoaded()

    /**
     * Another activity (a link, a document, a SCORM player) was opened.
     */
    fun onExternalActivityStarted()

    /**
     * The e-mail unit needs a signed-in Google account.
     */
    fun onEmailUnitRequested(emailUnit: EmailUnit)

    /**
     * The e-mail unit lets the user choose among the linked accounts; identity is the current one.
     */
    fun onEmailAccountRequested(emailUnit: EmailUnit, identity: Identity?)
}
