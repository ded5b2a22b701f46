/*
 * Parcelable form of the task definition behind a user task: its id, its program, and its status
 * and action titles, convertible to and from the legacy Java Task. Legacy status titles become
 * ActionTitle values, so both lists here share one type and one parcel creator. toLegacyModel
 * turns the status titles back into StatusTitle objects.
 */
package com.evrinex.core.task.refactor.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.program.refactor.model.TaskProgram

data class Task(
    val id: Int? = null,
    val program: TaskProgram? = null,
    val statusTitles: List<ActionTitle> = emptyList(),
    val actionTitles: List<ActionTitle> = emptyList()
) : Parcelable {

    constructor(legacyTask: com.evrinex.core.task.model.Task) : this(
        legacyTask.id,
        legacyTask.taskProgram,
        legacyTask.statusTitles.orEmpty().map { ActionTitle(it.key ?: "", it.value ?: "") },
        legacyTask.actionTitles.orEmpty().map(::ActionTitle)
    )

    fun toLegacyModel() = com.evrinex.core.task.model.Task().apply {
        this.id = this@Task.id
        this.taskProgram = this@Task.program
        this.statusTitles = this@Task.statusTitles.map {
            com.evrinex.core.task.model.StatusTitle().apply {
                key = it.key
                value = it.value
            }
        }
        this.actionTitles = this@Task.actionTitles.map(ActionTitle::toLegacyModel)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue keeps a null id apart from 0, which is why createFromParcel reads it with
        // readValue and casts the result to Int?.
        out.writeValue(id)
        out.writeParcelable(program, flags)
        // Status titles go before action titles, and the reader takes the two lists in that same
        // order.
        out.writeTypedList(statusTitles)
        out.writeTypedList(actionTitles)
    }

    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task = Task(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readParcelable(TaskProgram::class.java.classLoader),
            parcel.createTypedArrayList(ActionTitle.CREATOR).orEmpty(),
            parcel.createTypedArrayList(ActionTitle.CREATOR).orEmpty()
        )

        override fun newArray(size: Int): Array<Task?> = arrayOfNulls(size)
    }
}
