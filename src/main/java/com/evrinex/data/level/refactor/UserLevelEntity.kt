package com.evrinex.data.level.refactor

import java.io.Serializable

/**
 * A level as a push or a notification carries it.
 */
class UserLevelEntity : Serializable {
    var title: String? = null
    var color: String? = null
}
