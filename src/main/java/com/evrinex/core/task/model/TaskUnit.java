package com.evrinex.core.task.model;

import com.google.gson.annotations.SerializedName;
import com.evrinex.core.task.model.config.UnitField;
import com.evrinex.core.task.model.config.UnitResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One unit of a user task: what the user has to do ("checkbox", "report", "email", "scorm"), the
 * fields to fill in and the results handed in so far, at most maxResultsCount of them.
 */
public class TaskUnit implements Serializable {

    private int id;
    @SerializedName("@id")
    private String hydraId;
    private String title;
    private String description;
    private String type;
    private String url;
    private int maxResultsCount;
    private boolean editable;
    private List<UnitField> fields = new ArrayList<>();
    private List<UnitResult> unitsResults = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getHydraId() {
        return hydraId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    /**
     * The player address of a SCORM unit; null for other units.
     */
    public String getUrl() {
        return url;
    }

    public int getMaxResultsCount() {
        return maxResultsCount;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public List<UnitField> getFields() {
        return fields != null ? fields : new ArrayList<>();
    }

    public List<UnitResult> getUnitsResults() {
        return unitsResults != null ? unitsResults : new ArrayList<>();
    }
}
