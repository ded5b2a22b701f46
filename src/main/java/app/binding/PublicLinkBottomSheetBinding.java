/*
 * Inflates or wraps the public link bottom sheet and exposes its seven child views: cancel and
 * share buttons, close and success icon roots, progress bar, title and subtitle. Both inflate
 * overloads end in bind. bind requires every child and throws a NullPointerException naming the
 * first absent one. The binding only stores the views and sets no visibility itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * The public link sheet: progress while the link is made, then the share button.
 */
public final class PublicLinkBottomSheetBinding {
    private final LinearLayout rootView;

    public final TranslatableCompatTextView buttonCancel;

    /**
     * closeIconRoot and successfulIconRoot are typed as plain View, so any view type carrying
     * those IDs satisfies bind.
     */
    public final View closeIconRoot;

    public final ProgressBar progressBar;

    public final TranslatableCompatTextView shareButton;

    public final TranslatableCompatTextView subtitle;

    public final View successfulIconRoot;

    public final TranslatableCompatTextView title;

    private PublicLinkBottomSheetBinding(LinearLayout rootView, TranslatableCompatTextView buttonCancel, View closeIconRoot, ProgressBar progressBar, TranslatableCompatTextView shareButton, TranslatableCompatTextView subtitle, View successfulIconRoot, TranslatableCompatTextView title) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.closeIconRoot = closeIconRoot;
        this.progressBar = progressBar;
        this.shareButton = shareButton;
        this.subtitle = subtitle;
        this.successfulIconRoot = successfulIconRoot;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached.
     */
    public static PublicLinkBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. The root is added by addView afterwards only when attachToParent
     * is true, which then needs a non-null parent.
     */
    public static PublicLinkBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.public_link_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PublicLinkBottomSheetBinding bind(View rootView) {
        // The seven lookups run in a fixed order, button_cancel through title, each setting id
        // first. For example, if both subtitle and title are absent, the message names subtitle
        // because its check comes first.
        int id;
        missingId: {
            id = R.id.button_cancel;
            TranslatableCompatTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.close_icon_root;
            View closeIconRoot = ViewBindings.findChildViewById(rootView, id);
            if (closeIconRoot == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.share_button;
            TranslatableCompatTextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TranslatableCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.successful_icon_root;
            View successfulIconRoot = ViewBindings.findChildViewById(rootView, id);
            if (successfulIconRoot == null) {
                break missingId;
            }

            id = R.id.title;
            TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Arguments follow the constructor's parameter order,
            // so swapping two text views of the same type here would compile yet bind the wrong
            // views.
            return new PublicLinkBottomSheetBinding((LinearLayout) rootView, buttonCancel, closeIconRoot, progressBar, shareButton, subtitle, successfulIconRoot, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
