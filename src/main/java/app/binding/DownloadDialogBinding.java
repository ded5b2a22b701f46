/*
 * Binds the download sheet to typed fields for its nine children: the cancel and close controls,
 * the completed icon, file size, info and status texts, the progress bar, and the share and view
 * buttons. inflate creates the view and passes it to bind, which may also be given a view inflated
 * elsewhere. bind checks each child in a fixed order and returns only when all are found,
 * otherwise throwing with the name of the first one missing, so every field of a returned binding
 * is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * The download sheet: progress, status and size, then the open and share buttons.
 */
public final class DownloadDialogBinding {
    /**
     * Read through getRoot; it is the LinearLayout passed to bind.
     */
    private final LinearLayout rootView;

    /**
     * cancel_button is bound as a text view, not a Button, so the layout must hold a compatible
     * text view under that id.
     */
    public final TranslatableCompatTextView cancelButton;

    /**
     * Held as plain View, so any widget under close_button satisfies bind.
     */
    public final View closeButton;

    public final ImageView completedIcon;

    public final TextView fileSizeText;

    public final TranslatableCompatTextView infoText;

    public final ProgressBar progressBar;

    public final TranslatableCompatButton shareButton;

    public final TranslatableCompatTextView statusText;

    public final TranslatableCompatButton viewButton;

    /**
     * Called only from bind, after every lookup succeeded.
     */
    private DownloadDialogBinding(LinearLayout rootView, TranslatableCompatTextView cancelButton, View closeButton, ImageView completedIcon, TextView fileSizeText, TranslatableCompatTextView infoText, ProgressBar progressBar, TranslatableCompatButton shareButton, TranslatableCompatTextView statusText, TranslatableCompatButton viewButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.completedIcon = completedIcon;
        this.fileSizeText = fileSizeText;
        this.infoText = infoText;
        this.progressBar = progressBar;
        this.shareButton = shareButton;
        this.statusText = statusText;
        this.viewButton = viewButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the view detached and its root layout params unapplied.
     */
    public static DownloadDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DownloadDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while false stops the inflater attaching; when
        // attachToParent is true, addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_download_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DownloadDialogBinding bind(View rootView) {
        // Holds the id being searched, so after a break the throw can name the missing child.
        int id;
        missingId: {
            id = R.id.cancel_button;
            // Returns null when no descendant of rootView has this id, and throws
            // ClassCastException when the view found is of an incompatible class.
            TranslatableCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            View closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.completed_icon;
            ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
            if (completedIcon == null) {
                break missingId;
            }

            id = R.id.file_size_text;
            TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeText == null) {
                break missingId;
            }

            id = R.id.info_text;
            TranslatableCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.share_button;
            TranslatableCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.status_text;
            TranslatableCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.view_button;
            TranslatableCompatButton viewButton = ViewBindings.findChildViewById(rootView, id);
            if (viewButton == null) {
                break missingId;
            }

            // Reached only when all nine children exist; the root must be a LinearLayout or the
            // cast throws.
            return new DownloadDialogBinding((LinearLayout) rootView, cancelButton, closeButton, completedIcon, fileSizeText, infoText, progressBar, shareButton, statusText, viewButton);
        }
        // Order matters: if progress_bar and view_button were both missing, progress_bar is
        // reported because it is checked first, giving a name ending in :id/progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
