/*
 * Parcelable form of a user's task that the task repository returns and that UserTaskGrouped
 * gathers per program. It is built from the legacy Java UserTask and can be converted back to it.
 * Non-null defaults replace legacy nulls for texts and lists, so list and screen code can read
 * them without null checks. userTaskItemType and isExpanded have no legacy counterpart and are
 * dropped when converting back. isExpanded and isFromFeaturedBlock are vars and can change after
 * creation.
 */
package com.evrinex.core.task.refactor.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.program.refactor.model.TaskProgram

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the vars
 * isExpanded and isFromFeaturedBlock, so flipping either one changes the object's equality and
 * hash.
 */
data class UserTask(
    val id: Int = 0,
    val hydraId: String? = null,
    val title: String? = null,
    val summary: String = "",
    val coverUrl: String? = null,
    val status: String? = null,
    val dueDate: String = "",
    val cooldownUntil: String? = null,
    val finished: Boolean = false,
    val featured: Boolean = false,
    val isRecurring: Boolean = false,
    val scores: Int = 0,
    val pointsAwarded: Int = 0,
    val failReason: String? = null,
    val unlockingClues: String = "",
    val showUnlockingClues: Boolean = false,
    val workflowTransitions: List<String> = emptyList(),
    val actionTitles: List<ActionTitle> = emptyList(),
    val statusTitles: List<ActionTitle> = emptyList(),
    val tags: List<String> = emptyList(),
    val historyRecords: List<HistoryRecord> = emptyList(),
    val task: Task? = null,
    val taskProgram: TaskProgram? = null,
    val userTaskItemType: String? = null,
    var isExpanded: Boolean = false,
    var isFromFeaturedBlock: Boolean = false
) : Parcelable {

    /**
     * Null legacy lists and texts become empty ones, the same way ActionTitle treats its fields.
     */
    constructor(legacyUserTask: com.evrinex.core.task.model.UserTask) : this(
        id = legacyUserTask.id,
        hydraId = legacyUserTask.hydraId,
        title = legacyUserTask.title,
        summary = legacyUserTask.summary ?: "",
        coverUrl = legacyUserTask.coverUrl,
        status = legacyUserTask.status,
        dueDate = legacyUserTask.dueDate ?: "",
        cooldownUntil = legacyUserTask.cooldownUntil,
        finished = legacyUserTask.isFinished,
        featured = legacyUserTask.isFeatured,
        isRecurring = legacyUserTask.isRecurring,
        scores = legacyUserTask.scores,
        pointsAwarded = legacyUserTask.pointsAwarded,
        failReason = legacyUserTask.failReason,
        unlockingClues = legacyUserTask.unlockingClues ?: "",
        showUnlockingClues = legacyUserTask.isShowUnlockingClues,
        workflowTransitions = legacyUserTask.workflowTransitions.orEmpty(),
        actionTitles = legacyUserTask.actionTitles.orEmpty().map(::ActionTitle),
        statusTitles = legacyUserTask.statusTitles.orEmpty().map { ActionTitle(it.key ?: "", it.value ?: "") },
        tags = legacyUserTask.tags.orEmpty(),
        historyRecords = legacyUserTask.historyRecords.orEmpty().map(::HistoryRecord),
        task = legacyUserTask.task?.let(::Task),
        taskProgram = legacyUserTask.taskProgram,
        isFromFeaturedBlock = legacyUserTask.isFromFeaturedBlock
    )

    /**
     * Empty summary and due date go back as null, which the details screen reads as absent.
     */
    fun toLegacyModel() = com.evrinex.core.task.model.UserTask().apply {
        this.id = this@UserTask.id
        this.hydraId = this@UserTask.hydraId
        this.title = this@UserTask.title
        // Example: a legacy null summary becomes "" in the constructor and returns here as null,
        // so null survives a round trip, and a legacy "" also comes back as null.
        this.summary = this@UserTask.summary.ifEmpty { null }
        this.coverUrl = this@UserTask.coverUrl
        this.status = this@UserTask.status
        this.dueDate = this@UserTask.dueDate.ifEmpty { null }
        this.cooldownUntil = this@UserTask.cooldownUntil
        this.isFinished = this@UserTask.finished
        this.isFeatured = this@UserTask.featured
        this.isRecurring = this@UserTask.isRecurring
        this.scores = this@UserTask.scores
        this.pointsAwarded = this@UserTask.pointsAwarded
        this.failReason = this@UserTask.failReason
        // Unlike summary, this field is not turned back into null, so a legacy null returns as "".
        this.unlockingClues = this@UserTask.unlockingClues
        this.isShowUnlockingClues = this@UserTask.showUnlockingClues
        // The ArrayList copies give the legacy bean its own lists, so changes made through its
        // getters don't reach this object's lists.
        this.workflowTransitions = ArrayList(this@UserTask.workflowTransitions)
        this.actionTitles = this@UserTask.actionTitles.map(ActionTitle::toLegacyModel)
        // Each ActionTitle in statusTitles is rebuilt as a legacy StatusTitle from its key and
        // value.
        this.statusTitles = this@UserTask.statusTitles.map {
            com.evrinex.core.task.model.StatusTitle().apply {
                key = it.key
                value = it.value
            }
        }
        this.tags = ArrayList(this@UserTask.tags)
        this.historyRecords = this@UserTask.historyRecords.map(HistoryRecord::toLegacyModel)
        // A null task stays null; otherwise Task converts itself and its title lists.
        this.task = this@UserTask.task?.toLegacyModel()
        this.taskProgram = this@UserTask.taskProgram
        this.isFromFeaturedBlock = this@UserTask.isFromFeaturedBlock
    }

    override fun describeContents(): Int = 0

    /**
     * The order of writes here is the parcel format. createFromParcel reads the same fields in the
     * same order, so adding, removing or moving a field needs the same change in both places;
     * otherwise every later field is read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(hydraId)
        out.writeString(title)
        out.writeString(summary)
        out.writeString(coverUrl)
        out.writeString(status)
        out.writeString(dueDate)
        out.writeString(cooldownUntil)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (finished) 1 else 0)
        out.writeInt(if (featured) 1 else 0)
        out.writeInt(if (isRecurring) 1 else 0)
        out.writeInt(scores)
        out.writeInt(pointsAwarded)
        out.writeString(failReason)
        out.writeString(unlockingClues)
        out.writeInt(if (showUnlockingClues) 1 else 0)
        out.writeStringList(workflowTransitions)
        // Both title lists are read back with ActionTitle.CREATOR, action titles first.
        out.writeTypedList(actionTitles)
        out.writeTypedList(statusTitles)
        out.writeStringList(tags)
        out.writeTypedList(historyRecords)
        // writeParcelable stores the object's class name with it, so readParcelable needs a class
        // loader that can find Task and TaskProgram.
        out.writeParcelable(task, flags)
        out.writeParcelable(taskProgram, flags)
        out.writeString(userTaskItemType)
        out.writeInt(if (isExpanded) 1 else 0)
        out.writeInt(if (isFromFeaturedBlock) 1 else 0)
    }

    /**
     * Naming the companion object CREATOR gives UserTask the static CREATOR field that Android's
     * parcel code looks up when it rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<UserTask> {
        // Reads every field in the order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): UserTask = UserTask(
            id = parcel.readInt(),
            hydraId = parcel.readString(),
            title = parcel.readString(),
            summary = parcel.readString().orEmpty(),
            coverUrl = parcel.readString(),
            status = parcel.readString(),
            dueDate = parcel.readString().orEmpty(),
            cooldownUntil = parcel.readString(),
            finished = parcel.readInt() != 0,
            featured = parcel.readInt() != 0,
            isRecurring = parcel.readInt() != 0,
            scores = parcel.readInt(),
            pointsAwarded = parcel.readInt(),
            failReason = parcel.readString(),
            unlockingClues = parcel.readString().orEmpty(),
            showUnlockingClues = parcel.readInt() != 0,
            workflowTransitions = parcel.createStringArrayList().orEmpty(),
            actionTitles = parcel.createTypedArrayList(ActionTitle.CREATOR).orEmpty(),
            statusTitles = parcel.createTypedArrayList(ActionTitle.CREATOR).orEmpty(),
            tags = parcel.createStringArrayList().orEmpty(),
            historyRecords = parcel.createTypedArrayList(HistoryRecord).orEmpty(),
            task = parcel.readParcelable(Task::class.java.classLoader),
            taskProgram = parcel.readParcelable(TaskProgram::class.java.classLoader),
            userTaskItemType = parcel.readString(),
            isExpanded = parcel.readInt() != 0,
            isFromFeaturedBlock = parcel.readInt() != 0
        )

        /**
         * Returns an array of the requested size filled with nulls, for parcels that hold arrays
         * of UserTask.
         */
        override fun newArray(size: Int): Array<UserTask?> = arrayOfNulls(size)
    }
}
