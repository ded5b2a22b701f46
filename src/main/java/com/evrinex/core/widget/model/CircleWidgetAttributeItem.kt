package com.evrinex.core.widget.model

/**
 * One month of a consecutive-month widget; date is "yyyy-MM".
 */
data class CircleWidgetAttributeItem(
    val date: String?,
    val dataAttributeValue: Float?,
    val progressGoal: Float?,
    val progressGoalAchieved: Boolean
)
