package com.evrinex.evrinex.core.task.view.ui.details.unit.email

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.evrinex.core.identity.refactor.model.Identity
import com.evrinex.core.task.model.TaskUnit
import taskview.TaskFlowView

/**
 * The e-mail unit: the task is done from the user's Google account. It shows the chosen account;
 * its button lets the user pick among the linked Google accounts, or sign in with Google when none
 * is linked yet.
 */
class EmailUnit(
    context: Context,
    val unit: TaskUnit,
    private val listener: TaskFlowView?
) : LinearLayout(context) {

    var identity: Identity? = null
        private set
    private var identities: List<Identity> = emptyList()

    private val accountText = TextView(context)
    private val accountButton = Button(context)

    init {
        orientation = VERTICAL
        addView(accountText)
        addView(accountButton)
        accountButton.text = "@"
        accountButton.setOnClickListener { onAccountClick() }
        accountButton.isEnabled = unit.isEditable
    }

    /**
     * Only Google identities count; the first one is chosen until the user picks another.
     */
    fun setIdentities(list: List<Identity>) {
        identities = list.filter { it.provider.equals("google", ignoreCase = true) }
        if (identity == null) identities.firstOrNull()?.let { setIdentity(it) }
    }

    fun setIdentity(identity: Identity) {
        this.identity = identity
        accountText.text = identity.email
    }

    /**
     * The account chosen on SelectGMailAccount.
     */
    fun onAccountSelected(identity: Identity) = setIdentity(identity)

    private fun onAccountClick() {
        if (identities.isEmpty()) {
            listener?.onEmailUnitRequested(this)
        } else {
            listener?.onEmailAccountRequested(this, identity)
        }
    }
}
