/*
 * Click callback that CheckBoxView calls before toggling its state.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit;

public interface UnitClickListener {
    void onUnitClick();
}
