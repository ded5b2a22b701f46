package com.evrinex.data.task.entity

import com.google.gson.annotations.SerializedName

/**
 * Payload of the "ext.task.available" and "ext.task.reminder" pushes.
 */
data class FirebaseUserTask(
    val title: String?,
    @SerializedName("task_data")
    val taskData: FirebaseTaskData?
)

data class FirebaseTaskData(
    val id: Int?
)
