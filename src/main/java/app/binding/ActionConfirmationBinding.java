/*
 * Holds typed references to the three child views of the action-confirmation layout: a text label,
 * an icon, and a circular view behind the icon. inflate builds the view tree detached, adds it to
 * the parent if asked, and then passes it to bind. bind looks up each child by id and either
 * returns a fully populated instance or throws, naming the first id it could not find. The
 * constructor is private and only bind calls it, so every public field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.R;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;

public final class ActionConfirmationBinding {
    private final LinearLayout rootView;

    public final TranslatableCompatTextView actionText;

    public final ImageView icon;

    public final CircleImageView iconBackground;

    private ActionConfirmationBinding(LinearLayout rootView, TranslatableCompatTextView actionText, ImageView icon, CircleImageView iconBackground) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.icon = icon;
        this.iconBackground = iconBackground;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActionConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's own root
        // rather than the parent, which bind needs because it casts that root to LinearLayout; the
        // parent still supplies layout params.
        View root = inflater.inflate(com.senegence.android.senedots.R.layout.layout_action_confirmation_view, parent,
                false);
        // When attachToParent is true, parent must be non-null, otherwise this addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionConfirmationBinding bind(View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.action_text;
            TranslatableCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.senegence.android.senedots.R.id.icon_background;
            CircleImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
            if (iconBackground == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActionConfirmationBinding((LinearLayout) rootView, actionText, icon,
                    iconBackground);
        }
        // This line is reached only through a break, so id still holds the id of the failed
        // lookup; getResourceName turns it into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
