/*
 * Inflates or wraps the notification-transport settings layout and exposes its back arrow, options
 * list, loading shimmer and title as final fields. Both inflate overloads end in bind. bind looks
 * up each required child and either builds the binding or throws, so an instance never holds a
 * null view. All fields are set once in the private constructor and never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * Binds the notification settings screen of one channel.
 */
public final class NotificationTransportBinding {
    /**
     * Top-level view of the layout, cast from the view handed to bind; callers reach it through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowBack;

    @NonNull
    public final RecyclerView settingsOptionsList;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final TranslatableCompatTextView titleView;

    private NotificationTransportBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowBack, @NonNull RecyclerView settingsOptionsList, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TranslatableCompatTextView titleView) {
        this.rootView = rootView;
        this.arrowBack = arrowBack;
        this.settingsOptionsList = settingsOptionsList;
        this.shimmerViewContainer = shimmerViewContainer;
        this.titleView = titleView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static NotificationTransportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. The root is then added by addView
     * rather than by the inflater, so a true attachToParent needs a non-null parent.
     */
    @NonNull
    public static NotificationTransportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_activity_notification_transport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the four children in a fixed order. id always holds the ID of the lookup in
     * progress, so breaking out of the labeled block reports the first one that is absent.
     */
    @NonNull
    public static NotificationTransportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.arrow_back;
            ImageView arrowBack = ViewBindings.findChildViewById(rootView, R.id.arrow_back);
            if (arrowBack == null) {
                break missingId;
            }

            id = R.id.settings_options_list;
            RecyclerView settingsOptionsList = ViewBindings.findChildViewById(rootView, R.id.settings_options_list);
            if (settingsOptionsList == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.title_view;
            TranslatableCompatTextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            // The cast needs the root itself to be a LinearLayout; a root of any other type throws
            // ClassCastException here.
            return new NotificationTransportBinding((LinearLayout) rootView, arrowBack, settingsOptionsList, shimmerViewContainer, titleView);
        }
        // getResourceName turns the int ID into its full package:type/name form for the message,
        // so a missing title view is reported by its title_view entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
