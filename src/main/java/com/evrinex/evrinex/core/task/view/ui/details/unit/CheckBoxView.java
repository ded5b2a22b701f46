/*
 * A custom check box whose visible UI is inflated from item_checkbox and bound by ButterKnife onto
 * this object. addToLayout must run first, because every bound field is null until then. Clicks
 * reach onCheckBoxClick through the binding, which notifies the UnitClickListener and then toggles
 * the state. The checked and incorrect flags together decide which icon and colors setChecked
 * draws.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.senegence.android.senedots.R;

import app.util.DrawableUtils;

/**
 * Extends View only to hold state and bindings; this object itself is never added to a layout,
 * only the inflated item view is.
 */
public class CheckBoxView extends View {

    @BindDrawable(R.drawable.rounded_done)
    protected Drawable correctIcon;
    @BindDrawable(R.drawable.rounded_close)
    protected Drawable incorrectIcon;
    @BindView(R.id.check_box_root)
    protected RelativeLayout root;
    @BindView(R.id.check_box)
    protected RelativeLayout checkBoxRoot;
    @BindView(R.id.check_box_icon)
    protected ImageView icon;
    @BindView(butterknife.R.id.title)
    protected TextView title;
    @BindColor(R.color.primary_text_color)
    int primaryTextColor;
    @BindColor(R.color.n500)
    int n500;
    private boolean checked = false;
    /**
     * Set by markIncorrect and cleared by markCorrect; it changes how the unchecked state is
     * drawn.
     */
    private boolean incorrect = false;
    private int correctColor;
    private int incorrectColor;
    private UnitClickListener state;

    public CheckBoxView(Context context, int correctColor, int incorrectColor, UnitClickListener state) {
        super(context);

        this.correctColor = correctColor;
        this.incorrectColor = incorrectColor;
        this.state = state;
    }

    public void addToLayout(LinearLayout regularLayout, String text) {
        // The third argument, false, keeps the inflated view detached so it can be bound and
        // styled before it is added at the end.
        View view = LayoutInflater.from(regularLayout.getContext()).inflate(R.layout.item_checkbox, regularLayout, false);
        ButterKnife.bind(this, view);

        icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        title.setMovementMethod(LinkMovementMethod.getInstance());
        title.setText(text);

        root.setEnabled(true);

        title.setTextColor(primaryTextColor);
        // Resets the box to the unchecked look; it uses the correct or incorrect icon depending on
        // any earlier mark.
        setChecked(false);

        regularLayout.addView(view);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setStrokeColor(int strokeColor) {
        DrawableUtils.setStroke(this.checkBoxRoot.getBackground().mutate(), strokeColor, DrawableUtils.dpToPx(2));
    }

    /**
     * Clears the incorrect mark and recolors the box with a 2dp stroke, but leaves the current
     * icon as it is.
     */
    public void markCorrect(int strokeColor) {
        this.incorrect = false;
        DrawableUtils.setFillAndStroke(this.checkBoxRoot.getBackground().mutate(), strokeColor, DrawableUtils.dpToPx(2));
    }

    public void markIncorrect(int strokeColor) {
        this.incorrect = true;
        DrawableUtils.setFillAndStroke(this.checkBoxRoot.getBackground().mutate(), strokeColor, DrawableUtils.dpToPx(2));
        this.icon.setImageDrawable(incorrectIcon);
    }

    /**
     * The listener is called before the toggle, so during onUnitClick isChecked still returns the
     * old value.
     */
    @OnClick(R.id.check_box_root)
    public void onCheckBoxClick() {
        this.state.onUnitClick();
        setChecked(!this.checked);
    }

    public void setChecked(boolean checked) {
        // Checked means a correctColor fill and 1dp stroke with a white done icon. Unchecked means
        // a white fill with an n500 stroke. The icon is either a close icon tinted incorrectColor
        // when marked incorrect, or a white done icon that blends into the white fill.
        if (checked) {
            DrawableUtils.setFillAndStroke(this.checkBoxRoot.getBackground().mutate(), correctColor, DrawableUtils.dpToPx(1));
            this.icon.setImageDrawable(correctIcon);
            this.icon.setColorFilter(Color.WHITE);
        } else {
            this.icon.setImageDrawable(incorrect ? incorrectIcon : correctIcon);
            this.icon.setColorFilter(incorrect ? incorrectColor : Color.WHITE);
            DrawableUtils.setFill(this.checkBoxRoot.getBackground().mutate(), Color.WHITE);
            DrawableUtils.setStroke(this.checkBoxRoot.getBackground().mutate(), n500, DrawableUtils.dpToPx(1));
        }

        this.checked = checked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.root.setEnabled(enabled);
    }
}
