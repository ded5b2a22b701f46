package com.evrinex.core.task.model.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One result handed in for a unit: its status ("draft", "in_review", "approved", "rejected"), the
 * field values keyed by field uuid and the transitions still open ("save", "submit", "retry",
 * "start").
 */
public class UnitResult implements Serializable {

    private int id;
    private String status;
    private String rejectReason;
    private HashMap<String, Object> data = new HashMap<>();
    private List<String> workflowTransitions = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public List<String> getWorkflowTransitions() {
        return workflowTransitions != null ? workflowTransitions : new ArrayList<>();
    }
}
