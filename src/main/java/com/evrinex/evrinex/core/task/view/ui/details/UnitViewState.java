/*
 * Holds one group of unit views together with its layout, icon and button, plus a checked flag.
 * Only the flag can change after construction; the other parts are fixed references handed in by
 * the caller.
 */
package com.evrinex.evrinex.core.task.view.ui.details;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;

import java.util.List;

/**
 * A mutable record, so whoever holds it can flip the checked state in place without rebuilding the
 * group.
 */
class UnitViewState {
    private ImageView icon;
    private LinearLayout layout;
    private TranslatableCompatButton button;
    private List<BaseUnitView> units;
    private boolean checked;

    /**
     * The parameter order (layout, icon, checked, units, button) differs from the field order, so
     * callers must match it by position.
     */
    UnitViewState(LinearLayout layout, ImageView icon, boolean checked, List<BaseUnitView> units, TranslatableCompatButton button) {
        this.layout = layout;
        this.icon = icon;
        this.checked = checked;
        this.units = units;
        this.button = button;
    }

    ImageView getIcon() {
        return icon;
    }

    LinearLayout getLayout() {
        return layout;
    }

    List<BaseUnitView> getUnits() {
        return units;
    }

    TranslatableCompatButton getButton() {
        return button;
    }

    boolean isChecked() {
        return checked;
    }

    /**
     * The only mutator: this sets the flag alone and does not restyle the icon, button or units.
     */
    void setChecked(boolean checked) {
        this.checked = checked;
    }
}
