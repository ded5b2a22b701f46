package badgelist

import com.evrinex.core.badge.model.BadgeCategory
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.task.model.StatusItem

/**
 * The options of the badge list filters, built from the loaded badges.
 */
data class FilterData(
    var categories: List<BadgeCategory>,
    var programs: List<TaskProgram>,
    var tags: List<Tag>,
    var statuses: List<StatusItem>,
)
