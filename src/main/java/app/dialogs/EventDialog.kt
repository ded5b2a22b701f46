/*
 * Builds the dialog for an in-app broadcast event. createEventDialog maps the action to a dialog
 * fragment, and only a level-achieved action that comes with a level yields one. The level travels
 * in the fragment's arguments under the action's own key. The dismiss callback is a plain field
 * that the dialog calls after it closes.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.filepicker.DialogDismissCallback
import com.evrinex.data.level.entity.FirebaseLevelEntity
import com.senegence.android.senedots.R

/**
 * The dialog for an in-app event broadcast; only an achieved level has one.
 */
fun createEventDialog(callback: DialogDismissCallback, action: String, level: FirebaseLevelEntity?): DialogFragment? =
    when (action) {
        "broadcast_event_level_achieved" -> level?.let {
            LevelAchievedDialog().apply {
                arguments = bundleOf("broadcast_event_level_achieved" to it)
                dismissCallback = callback
            }
        }
        else -> null
    }

class LevelAchievedDialog : DialogFragment() {

    /**
     * Not kept in arguments, so a dialog recreated by the system has no callback and reports
     * nothing.
     */
    var dismissCallback: DialogDismissCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val level = arguments?.getParcelable<FirebaseLevelEntity>("broadcast_event_level_achieved")
        return AlertDialog.Builder(requireContext())
            .setTitle(level?.level?.title)
            .setMessage(level?.title)
            .setPositiveButton(R.string.button_ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.onDialogDismissed()
    }
}
