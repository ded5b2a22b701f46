/*
 * Binds the button-with-progress layout, whose RelativeLayout root carries an icon, a title and a
 * progress bar. bind is the only factory: it takes an already inflated view and resolves the three
 * children by id. It fails with a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class ButtonWithProgressBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView buttonIcon;

    /**
     * Same object as the root view, exposed under the layout's own id name.
     */
    @NonNull
    public final RelativeLayout buttonRoot;

    @NonNull
    public final TranslatableCompatTextView buttonTitle;

    @NonNull
    public final ProgressBar progressBar;

    private ButtonWithProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView buttonIcon, @NonNull RelativeLayout buttonRoot,
            @NonNull TranslatableCompatTextView buttonTitle, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.buttonIcon = buttonIcon;
        this.buttonRoot = buttonRoot;
        this.buttonTitle = buttonTitle;
        this.progressBar = progressBar;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonWithProgressBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = R.id.button_icon;
            ImageView buttonIcon = ViewBindings.findChildViewById(rootView, R.id.button_icon);
            if (buttonIcon == null) {
                break missingId;
            }

            // A search of the root's children cannot find the root's own id, so the root itself is
            // cast and used as buttonRoot. A root that is not a RelativeLayout throws
            // ClassCastException here, after button_icon was checked.
            RelativeLayout buttonRoot = (RelativeLayout) rootView;

            id = R.id.button_title;
            TranslatableCompatTextView buttonTitle = ViewBindings.findChildViewById(rootView, R.id.button_title);
            if (buttonTitle == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            // rootView and buttonRoot are passed as the same instance, so changes through either
            // field affect one view.
            return new ButtonWithProgressBinding((RelativeLayout) rootView, buttonIcon, buttonRoot,
                    buttonTitle, progressBar);
        }
        // Only the first missing id, in lookup order, reaches this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
