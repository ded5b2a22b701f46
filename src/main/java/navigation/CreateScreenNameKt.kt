package navigation

import app.navigation2.MenuItem2
import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.core.navigation.model.NavigationItem
import java.util.UUID

/**
 * The menu entry that opens this report. With [enableIndicator] the report opens as a child
 * screen, with the up arrow.
 */
fun NavigationItem.CustomReport.createScreenName(enableIndicator: Boolean): MenuItem2.NavigationMenuItem =
    MenuItem2.NavigationMenuItem(
        navigationItem = this,
        screenName = DefaultScreenName.CUSTOM_REPORT,
        uuid = UUID.randomUUID().toString(),
        isBottomBar = !enableIndicator,
    )
