/*
 * Binds a folder row's inflated views to final fields so callers avoid repeated lookups. inflate
 * builds the row layout and passes its root to bind, which looks up each required child. bind is
 * the only caller of the private constructor, so no field is ever left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * A folder row of the library list.
 */
public final class FolderItemBinding {
    private final RelativeLayout rootView;

    public final ImageView folderBackground;

    public final ImageView folderNotch;

    public final ImageView iconMenuMore;

    public final TextView subtitle;

    public final TextView title;

    private FolderItemBinding(RelativeLayout rootView, ImageView folderBackground, ImageView folderNotch, ImageView iconMenuMore, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.folderBackground = folderBackground;
        this.folderNotch = folderNotch;
        this.iconMenuMore = iconMenuMore;
        this.subtitle = subtitle;
        this.title = title;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FolderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params because attachToRoot is false.
     * Attachment happens afterwards through addView, so the returned root is the row itself; a
     * null parent with attachToParent true throws there.
     */
    public static FolderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_folder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the five children in order and breaks out at the first null, with id still holding
     * that child's ID. Here id is passed straight to each lookup, so the reported ID and the
     * searched ID cannot differ. Example: a row lacking subtitle passes three lookups, breaks with
     * id equal to R.id.subtitle, and the message names that resource.
     */
    public static FolderItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.folder_background;
            ImageView folderBackground = ViewBindings.findChildViewById(rootView, id);
            if (folderBackground == null) {
                break missingId;
            }

            id = R.id.folder_notch;
            ImageView folderNotch = ViewBindings.findChildViewById(rootView, id);
            if (folderNotch == null) {
                break missingId;
            }

            id = R.id.icon_menu_more;
            ImageView iconMenuMore = ViewBindings.findChildViewById(rootView, id);
            if (iconMenuMore == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Cast only after all lookups pass; a root other than a RelativeLayout throws
            // ClassCastException here.
            return new FolderItemBinding((RelativeLayout) rootView, folderBackground, folderNotch, iconMenuMore, subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
