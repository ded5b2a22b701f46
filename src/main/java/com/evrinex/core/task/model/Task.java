/*
 * Serializable task model holding an id, its TaskProgram, its status and action title lists and a
 * comment count, behind plain getters and setters.
 */
package com.evrinex.core.task.model;

import com.evrinex.core.program.refactor.model.TaskProgram;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a Task throws NotSerializableException unless TaskProgram and the list objects are
 * Serializable too; StatusTitle and ActionTitle are.
 */
public class Task implements Serializable {

    private Integer id;
    private TaskProgram taskProgram;
    private List<StatusTitle> statusTitles;
    private List<ActionTitle> actionTitles;
    private int commentsCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public TaskProgram getTaskProgram() {
        return taskProgram;
    }

    public void setTaskProgram(TaskProgram taskProgram) {
        this.taskProgram = taskProgram;
    }

    public List<StatusTitle> getStatusTitles() {
        return statusTitles;
    }

    public void setStatusTitles(List<StatusTitle> statusTitles) {
        this.statusTitles = statusTitles;
    }

    public List<ActionTitle> getActionTitles() {
        return actionTitles;
    }

    public void setActionTitles(List<ActionTitle> actionTitles) {
        this.actionTitles = actionTitles;
    }

    /**
     * No setter exists; as a primitive this reads 0 until filled, unlike the nullable Integer id.
     */
    public int getCommentsCount() {
        return commentsCount;
    }
}
