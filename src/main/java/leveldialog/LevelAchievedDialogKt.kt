package leveldialog

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.dialogs.LevelAchievedDialog
import com.evrinex.data.level.entity.FirebaseLevelEntity

/**
 * The dialog announcing the level, as shown for the level-achieved broadcast.
 */
fun createLevelAchievedDialog(level: FirebaseLevelEntity): DialogFragment? =
    LevelAchievedDialog().apply {
        arguments = bundleOf("broadcast_event_level_achieved" to level)
    }
