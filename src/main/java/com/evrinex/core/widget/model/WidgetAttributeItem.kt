/*
 * One entry of the attributeItems lists in WidgetData: a title and value, progress as Float or
 * Int, a goal, and plain and achieved icons.
 */
package com.evrinex.core.widget.model

data class WidgetAttributeItem(
    val title: String?,
    val dataAttributeValue: String?,
    val progressDataAttributeValueFloat: Float?,
    val progressDataAttributeValueInt: Int?,
    val progressGoal: Float?,
    val progressGoalAchieved: Boolean,
    val showInProgressStatus: Boolean,
    val dataAttributeIcon: WidgetIcon?,
    val dataAttributeIconAchieved: WidgetIcon?
)
