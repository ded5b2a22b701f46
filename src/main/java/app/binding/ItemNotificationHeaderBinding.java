/*
 * Binds the item_notification_config_header layout: a RelativeLayout root with a
 * TranslatableCompatTextView section title and a SwitchCompat toggle. Instances come from inflate
 * or bind; inflate only creates the view and hands the lookups to bind, so the same error covers
 * both paths.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.SwitchCompat;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Binds the header of the notification settings: the channel title and the switch for all types.
 */
public final class ItemNotificationHeaderBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TranslatableCompatTextView sectionTitle;

    @NonNull
    public final SwitchCompat toggle;

    private ItemNotificationHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TranslatableCompatTextView sectionTitle, @NonNull SwitchCompat toggle) {
        this.rootView = rootView;
        this.sectionTitle = sectionTitle;
        this.toggle = toggle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is left to the addView call below,
        // which runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_notification_config_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.section_title;
            TranslatableCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, R.id.section_title);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.toggle;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);
            if (toggle == null) {
                break missingId;
            }

            return new ItemNotificationHeaderBinding((RelativeLayout) rootView, sectionTitle, toggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
