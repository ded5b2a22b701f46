/*
 * Binds the notification centre's date header row, which has one looked-up child, the label.
 * inflate builds item_ncenter_header and passes its root to bind, the only caller of the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

/**
 * Binds the date header of the notification centre. headerContainer is the root.
 */
public final class HeaderBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final TextView headerLabel;

    /**
     * rootView and headerContainer receive the same object from bind.
     */
    private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headerContainer, @NonNull TextView headerLabel) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.headerLabel = headerLabel;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the header root rather than the parent.
        // addView then attaches it.
        View root = inflater.inflate(R.layout.item_ncenter_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only header_label is searched. If it is missing, id already holds R.id.header_label and the
     * exception names it.
     */
    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_label;
            TextView headerLabel = ViewBindings.findChildViewById(rootView, R.id.header_label);
            if (headerLabel == null) {
                break missingId;
            }

            // Taken by cast, not by lookup, since findChildViewById searches below the root; a
            // root that is not a RelativeLayout throws ClassCastException.
            RelativeLayout headerContainer = (RelativeLayout) rootView;

            return new HeaderBinding((RelativeLayout) rootView, headerContainer, headerLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
