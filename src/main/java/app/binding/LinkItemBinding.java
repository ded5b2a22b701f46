/*
 * Binds the two children of the link_item layout, an ImageView and a TextView under a LinearLayout
 * root, either through inflate or directly through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * A digital library web document card in the grid layout of the links widget: icon and title.
 */
public final class LinkItemBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextView title;

    private LinkItemBinding(LinearLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LinkItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinkItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so root is the item view. parent may be null only when
        // attachToParent is false; otherwise addView below throws.
        View root = inflater.inflate(R.layout.link_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinkItemBinding bind(View rootView) {
        int id;
        // Leaving this block means one lookup returned null, and id then names that view. The icon
        // is checked first, so if both views are missing the error names icon.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new LinkItemBinding((LinearLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
