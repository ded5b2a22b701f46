/*
 * Inflates or binds the item_torvo_via layout and exposes its eleven named views under a
 * RelativeLayout root. These are the folder views (background, notch and icon container), the
 * file, image and video icon views with their own root, a play view, an inner item_root and two
 * name text views. Both inflate overloads end in bind, which requires all eleven views.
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
 * A library item in previews and widgets: folder cover or file icon with its name.
 */
public final class ItemTorvoViaBinding {
    private final RelativeLayout rootView;

    public final ImageView folderBackground;

    public final RelativeLayout folderIconContainer;

    public final ImageView folderNotch;

    /**
     * iconPlay is typed as a plain View, so only View methods, such as visibility, apply without a
     * cast.
     */
    public final View iconPlay;

    /**
     * itemRoot is a RelativeLayout found by id below the root and is separate from rootView, which
     * getRoot returns.
     */
    public final RelativeLayout itemRoot;

    /**
     * name and nameText are two distinct TextViews, each bound by its own id, so setting one
     * leaves the other unchanged.
     */
    public final TextView name;

    public final TextView nameText;

    public final ImageView viewIconFile;

    public final ImageView viewIconImage;

    public final RelativeLayout viewIconRoot;

    public final ImageView viewIconVideo;

    /**
     * Parameter order mirrors the lookup order in bind. Several parameters share the ImageView,
     * RelativeLayout or TextView type, so a reordering would compile but swap views.
     */
    private ItemTorvoViaBinding(RelativeLayout rootView, ImageView folderBackground, RelativeLayout folderIconContainer, ImageView folderNotch, View iconPlay, RelativeLayout itemRoot, TextView name, TextView nameText, ImageView viewIconFile, ImageView viewIconImage, RelativeLayout viewIconRoot, ImageView viewIconVideo) {
        this.rootView = rootView;
        this.folderBackground = folderBackground;
        this.folderIconContainer = folderIconContainer;
        this.folderNotch = folderNotch;
        this.iconPlay = iconPlay;
        this.itemRoot = itemRoot;
        this.name = name;
        this.nameText = nameText;
        this.viewIconFile = viewIconFile;
        this.viewIconImage = viewIconImage;
        this.viewIconRoot = viewIconRoot;
        this.viewIconVideo = viewIconVideo;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemTorvoViaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates item_torvo_via against parent for layout params without attaching. addView runs
     * only when attachToParent is true, which then needs a non-null parent.
     */
    public static ItemTorvoViaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_torvo_via, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTorvoViaBinding bind(View rootView) {
        // Looks up the views from folder_background to view_icon_video. The first null breaks out
        // with id on that view, so only that view is named; for example, folder_notch is named if
        // both it and icon_play are absent.
        int id;
        missingId: {
            id = R.id.folder_background;
            ImageView folderBackground = ViewBindings.findChildViewById(rootView, id);
            if (folderBackground == null) {
                break missingId;
            }

            id = R.id.folder_icon_container;
            RelativeLayout folderIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (folderIconContainer == null) {
                break missingId;
            }

            id = R.id.folder_notch;
            ImageView folderNotch = ViewBindings.findChildViewById(rootView, id);
            if (folderNotch == null) {
                break missingId;
            }

            id = R.id.icon_play;
            View iconPlay = ViewBindings.findChildViewById(rootView, id);
            if (iconPlay == null) {
                break missingId;
            }

            id = R.id.item_root;
            RelativeLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemRoot == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.view_icon_file;
            ImageView viewIconFile = ViewBindings.findChildViewById(rootView, id);
            if (viewIconFile == null) {
                break missingId;
            }

            id = R.id.view_icon_image;
            ImageView viewIconImage = ViewBindings.findChildViewById(rootView, id);
            if (viewIconImage == null) {
                break missingId;
            }

            id = R.id.view_icon_root;
            RelativeLayout viewIconRoot = ViewBindings.findChildViewById(rootView, id);
            if (viewIconRoot == null) {
                break missingId;
            }

            id = R.id.view_icon_video;
            ImageView viewIconVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewIconVideo == null) {
                break missingId;
            }

            return new ItemTorvoViaBinding((RelativeLayout) rootView, folderBackground, folderIconContainer, folderNotch, iconPlay, itemRoot, name, nameText, viewIconFile, viewIconImage, viewIconRoot, viewIconVideo);
        }
        // Reached only by a break; builds the message from the resource name of the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
