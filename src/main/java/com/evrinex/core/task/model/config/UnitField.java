package com.evrinex.core.task.model.config;

import java.io.Serializable;

/**
 * One input of a report unit: its uuid (the key of its value in a result's data), its type
 * ("text", "number", "image", "video", "file", "checkbox") and its label.
 */
public class UnitField implements Serializable {

    private String uuid;
    private String type;
    private String label;
    private boolean required;

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public boolean isRequired() {
        return required;
    }
}
