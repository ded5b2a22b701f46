/*
 * Serializable record of a status and its creation time, both kept as raw strings; nothing here
 * parses or checks the time, so its format is whatever was set.
 */
package com.evrinex.core.task.model;

import java.io.Serializable;

public class HistoryRecord implements Serializable {

    private String status;
    private String createdAt;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
