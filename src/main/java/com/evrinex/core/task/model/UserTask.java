/*
 * Mutable bean for one task assigned to the user, filled by Gson from JSON and passed between
 * screens through Java serialization. Besides the task's own texts, flags and scores, it holds
 * workflow transitions, action and status titles, tags, history records, the underlying Task and
 * its TaskProgram. toRefactoredModel turns it into the Kotlin UserTask, whose toLegacyModel calls
 * the setters here to rebuild a bean. descriptionHtml, lastUpdatedDate and units have no setters
 * and take no part in that conversion.
 */
package com.evrinex.core.task.model;

import com.google.gson.annotations.SerializedName;
import com.evrinex.core.program.refactor.model.TaskProgram;

import java.io.Serializable;
import java.util.List;

/**
 * The serializable task model handed to the task details screen in the "user_task_extra" extra.
 */
public class UserTask implements Serializable {

    /**
     * When a JSON key is missing, its field keeps the Java default: 0 for the ints, false for the
     * booleans, and null for the texts, lists and objects.
     */
    private int id;
    @SerializedName("@id")
    private String hydraId;
    private String title;
    /**
     * A null summary becomes "" in the Kotlin model and comes back as null. A real "" also comes
     * back as null, and dueDate behaves the same way.
     */
    private String summary;
    private String coverUrl;
    private String status;
    private String dueDate;
    private String cooldownUntil;
    private boolean finished;
    private boolean featured;
    private boolean recurring;
    private int scores;
    private int pointsAwarded;
    private String failReason;
    /**
     * Null becomes "" in the Kotlin model and stays "" when converted back, unlike summary.
     */
    private String unlockingClues;
    private boolean showUnlockingClues;
    private List<String> workflowTransitions;
    private List<ActionTitle> actionTitles;
    /**
     * Each StatusTitle becomes an ActionTitle in the Kotlin model, with a null key or value stored
     * as "".
     */
    private List<StatusTitle> statusTitles;
    private List<String> tags;
    private List<HistoryRecord> historyRecords;
    /**
     * Converted with the Kotlin Task's own constructor when present; null stays null.
     */
    private Task task;
    /**
     * Handed to the Kotlin model as the same object, without conversion.
     */
    private TaskProgram taskProgram;
    private boolean fromFeaturedBlock;
    private String descriptionHtml;
    private String lastUpdatedDate;
    private List<TaskUnit> units;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHydraId() {
        return hydraId;
    }

    public void setHydraId(String hydraId) {
        this.hydraId = hydraId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getCooldownUntil() {
        return cooldownUntil;
    }

    public void setCooldownUntil(String cooldownUntil) {
        this.cooldownUntil = cooldownUntil;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    public int getScores() {
        return scores;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public int getPointsAwarded() {
        return pointsAwarded;
    }

    public void setPointsAwarded(int pointsAwarded) {
        this.pointsAwarded = pointsAwarded;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getUnlockingClues() {
        return unlockingClues;
    }

    public void setUnlockingClues(String unlockingClues) {
        this.unlockingClues = unlockingClues;
    }

    public boolean isShowUnlockingClues() {
        return showUnlockingClues;
    }

    public void setShowUnlockingClues(boolean showUnlockingClues) {
        this.showUnlockingClues = showUnlockingClues;
    }

    public List<String> getWorkflowTransitions() {
        return workflowTransitions;
    }

    public void setWorkflowTransitions(List<String> workflowTransitions) {
        this.workflowTransitions = workflowTransitions;
    }

    public List<ActionTitle> getActionTitles() {
        return actionTitles;
    }

    public void setActionTitles(List<ActionTitle> actionTitles) {
        this.actionTitles = actionTitles;
    }

    public List<StatusTitle> getStatusTitles() {
        return statusTitles;
    }

    public void setStatusTitles(List<StatusTitle> statusTitles) {
        this.statusTitles = statusTitles;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<HistoryRecord> getHistoryRecords() {
        return historyRecords;
    }

    public void setHistoryRecords(List<HistoryRecord> historyRecords) {
        this.historyRecords = historyRecords;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public TaskProgram getTaskProgram() {
        return taskProgram;
    }

    public void setTaskProgram(TaskProgram taskProgram) {
        this.taskProgram = taskProgram;
    }

    public boolean isFromFeaturedBlock() {
        return fromFeaturedBlock;
    }

    public void setFromFeaturedBlock(boolean fromFeaturedBlock) {
        this.fromFeaturedBlock = fromFeaturedBlock;
    }

    /**
     * Each call builds a new Kotlin object from the current field values, so setter calls made
     * here afterwards don't change it.
     */
    public com.evrinex.core.task.refactor.model.UserTask toRefactoredModel() {
        return new com.evrinex.core.task.refactor.model.UserTask(this);
    }

    /**
     * This field has no setter, so its value comes only from deserialized data.
     */
    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public List<TaskUnit> getUnits() {
        return units;
    }
}
