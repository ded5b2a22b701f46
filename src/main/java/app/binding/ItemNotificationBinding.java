/*
 * Binds one row of the item_notification layout, a RelativeLayout holding a title TextView and a
 * SwitchCompat toggle. The static inflate overloads create the view and pass it to bind, which can
 * also be called on a view inflated elsewhere.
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

import androidx.appcompat.widget.SwitchCompat;
import com.senegence.android.senedots.R;

/**
 * Binds one notification type of the notification settings: its title and switch.
 */
public final class ItemNotificationBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final SwitchCompat toggle;

    private ItemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull TextView title, @NonNull SwitchCompat toggle) {
        this.rootView = rootView;
        this.title = title;
        this.toggle = toggle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because addView is called on it
        // directly. Passing it to inflate with attach false gives the root its layout params
        // without adding it.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        // Each lookup passes the R.id constant directly, but id is still set first, so after a
        // break it names the view that was not found: title if the title is missing, or toggle if
        // only the toggle is.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.toggle;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);
            if (toggle == null) {
                break missingId;
            }

            return new ItemNotificationBinding((RelativeLayout) rootView, title, toggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
