package menuutil

import app.navigation2.MenuItem2
import com.evrinex.core.navigation.model.DefaultScreenName

fun List<MenuItem2>.selectedIndex(): Int = indexOfFirst { it.isSelected }

fun List<MenuItem2>.selectedScreenName(): DefaultScreenName =
    firstOrNull { it.isSelected }?.screenName ?: DefaultScreenName.UNKNOWN

/**
 * Matched on the uuid, since a looked-up item is a fresh copy of the one in the bar and several
 * entries (custom reports) can share one screen.
 */
fun List<MenuItem2>.indexOfItem(item: MenuItem2): Int = indexOfFirst { it.uuid == item.uuid }
