/*
 * Shared base for task unit views. The constructor reads the configured status colors once.
 * Subclasses then use the helpers to show values and to style a field's container by status
 * string. Focus handling restyles the container that setBackgroundToParentView recorded, so that
 * call must come first. A binder a subclass stores is released when the view leaves the window.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evrinex.core.config.model.Configuration;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.data.translate.manager.TranslationsManager;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.senegence.android.senedots.R;

import app.core.DataManagers;
import app.util.DrawableUtils;

import org.jsoup.Jsoup;

public abstract class BaseUnitView extends View
        implements CommonTextInputLayout.FocusChangedListener {

    /**
     * Each view creates its own DataManagers and pulls both the configuration and the translations
     * from it in the constructor.
     */
    DataManagers provider = new DataManagers();
    protected TranslationsManager translations;
    protected Configuration configuration;
    protected Unbinder binder;
    /**
     * The four status colors stay 0 (fully transparent) if no configuration was available at
     * construction time.
     */
    protected int successColor;
    protected int errorColor;
    protected int noticeColor;
    protected int secondaryColor;
    private LinearLayout parentLayout;
    private Context context;

    public BaseUnitView(Context context) {
        super(context);
        this.context = context;

        this.configuration = provider.getConfigurationsManager().getConfiguration();
        translations = provider.getTranslationsManager();

        if (configuration != null) {
            // Color.parseColor throws IllegalArgumentException on a value it cannot parse, so
            // every configured color must be a valid color string.
            secondaryColor = Color.parseColor((String) this.configuration.getConfig().getParameters().getColorSecondary().getValue());
            noticeColor = Color.parseColor((String) this.configuration.getConfig().getParameters().getColorNotice().getValue());
            errorColor = Color.parseColor((String) this.configuration.getConfig().getParameters().getColorError().getValue());
            successColor = Color.parseColor((String) this.configuration.getConfig().getParameters().getColorSuccess().getValue());
        }
    }

    public abstract void initialize();

    public abstract void reset();

    public abstract Object getValue();

    public abstract boolean isEditable();

    public abstract boolean isValid();

    public abstract String getFieldUuid();

    public abstract void setFieldUuid(String fieldUuid);

    public abstract void setUnitResult(UnitResult value);

    /**
     * Returns null when the result has no data at all or an empty data set; otherwise it returns
     * whatever the data holds under the given uuid.
     */
    protected Object getResultValue(UnitResult unitResult, String uuid) {
        if (unitResult.getData() == null || unitResult.getData().isEmpty()) {
            return null;
        }

        return unitResult.getData().get(uuid);
    }

    public abstract void setViewToParent(LinearLayout parentLayout);

    @Override
    public void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            applyStatusStyle(context, parentLayout, "new");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only subclasses that stored a binder get it released, so views that never bound anything
        // detach without error.
        if (this.binder != null) {
            this.binder.unbind();
        }
    }

    /**
     * Strings are run through Jsoup and shown as plain text, so "<b>Hi</b>" displays as "Hi".
     * Doubles are truncated, not rounded: 3.9 shows "3". Other types leave the text untouched. A
     * non-editable view is disabled in every case, but an editable one is never re-enabled here.
     */
    protected void setDisplayValue(TextView view, Object value, boolean editable) {
        if (value != null) {
            if (value instanceof String) {
                view.setText(Jsoup.parse((String) value).text());

                if (!editable) {
                    view.setEnabled(false);
                }
            } else if (value instanceof Double) {
                view.setText(String.valueOf(((Double) value).intValue()));

                if (!editable) {
                    view.setEnabled(false);
                }
            }
        } else if (!editable) {
            view.setEnabled(false);
        }
    }

    protected void applyStatusStyle(Context context, LinearLayout layout, String status) {
        // The drawable resource must be a GradientDrawable, because it is cast before use.
        GradientDrawable drawable = (GradientDrawable) androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rounded_border_fields);

        if (drawable != null) {
            // mutate gives this view its own drawable state, so changing the stroke and fill does
            // not alter other views loaded from the same resource.
            drawable.mutate();

            // Each known status uses its color, passed through DrawableUtils.withAlpha with 0.1f,
            // for both the 1dp stroke and the fill. An unrecognised status matches no case, so the
            // resource drawable is still applied unchanged. A null status throws when the switch
            // runs.
            switch (status) {
                case "approved":
                    drawable.setStroke(DrawableUtils.dpToPx(1), DrawableUtils.withAlpha(successColor, 0.1f));
                    drawable.setColor(DrawableUtils.withAlpha(successColor, 0.1f));
                    break;
                case "in_review":
                    drawable.setStroke(DrawableUtils.dpToPx(1), DrawableUtils.withAlpha(noticeColor, 0.1f));
                    drawable.setColor(DrawableUtils.withAlpha(noticeColor, 0.1f));
                    break;
                case "rejected":
                    drawable.setStroke(DrawableUtils.dpToPx(1), DrawableUtils.withAlpha(errorColor, 0.1f));
                    drawable.setColor(DrawableUtils.withAlpha(errorColor, 0.1f));
                    break;
                case "draft":
                    drawable.setStroke(DrawableUtils.dpToPx(1), DrawableUtils.withAlpha(secondaryColor, 0.1f));
                    drawable.setColor(DrawableUtils.withAlpha(secondaryColor, 0.1f));
                    break;
                case "new":
                    drawable.setStroke(DrawableUtils.dpToPx(1), Color.TRANSPARENT);
                    drawable.setColor(Color.TRANSPARENT);
                    break;
            }

            layout.setBackground(drawable);
        }
    }

    /**
     * Only records the layout for later focus styling; despite the name, it sets no background
     * itself.
     */
    protected void setBackgroundToParentView(LinearLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    /**
     * Solid, full-strength colors here, unlike applyStatusStyle. An unknown status leaves the
     * current background as it was.
     */
    protected void applyStatusBackground(View view, String status) {
        switch (status) {
            case "approved":
                view.setBackgroundColor(successColor);
                break;
            case "in_review":
                view.setBackgroundColor(noticeColor);
                break;
            case "rejected":
                view.setBackgroundColor(errorColor);
                break;
            case "draft":
                view.setBackgroundColor(secondaryColor);
                break;
            case "new":
                view.setBackgroundColor(Color.WHITE);
                break;
        }
    }


}
