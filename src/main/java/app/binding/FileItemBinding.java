/*
 * Wraps the library list row layout, item_file_list, in typed fields for its icon, title,
 * subtitle, more-menu button and video overlay. It also holds a container and three per-type
 * icons. inflate creates the row and passes it to bind. bind resolves the nine children in field
 * order and throws NullPointerException naming the first id not found. Only bind calls the private
 * constructor, so each field in a built binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * A file row of the library list: icon, title, subtitle and the more-menu button.
 */
public final class FileItemBinding {
    private final RelativeLayout rootView;

    /**
     * Separate from the three view_icon_* images; both icon and those three are required in this
     * layout.
     */
    public final ImageView icon;

    public final ImageView iconMenuMore;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Typed only as View, so the lookup accepts any view class under video_overlay.
     */
    public final View videoOverlay;

    /**
     * Bound as a field of its own, in addition to the per-type icons that bind looks up
     * separately.
     */
    public final FrameLayout viewIconContainer;

    public final ImageView viewIconFile;

    public final ImageView viewIconImage;

    public final ImageView viewIconVideo;

    private FileItemBinding(RelativeLayout rootView, ImageView icon, ImageView iconMenuMore, TextView subtitle, TextView title, View videoOverlay, FrameLayout viewIconContainer, ImageView viewIconFile, ImageView viewIconImage, ImageView viewIconVideo) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconMenuMore = iconMenuMore;
        this.subtitle = subtitle;
        this.title = title;
        this.videoOverlay = videoOverlay;
        this.viewIconContainer = viewIconContainer;
        this.viewIconFile = viewIconFile;
        this.viewIconImage = viewIconImage;
        this.viewIconVideo = viewIconVideo;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FileItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters during inflation, while attachment is deferred to the
     * explicit addView. attachToParent true needs a non-null parent.
     */
    public static FileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FileItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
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

            id = R.id.video_overlay;
            View videoOverlay = ViewBindings.findChildViewById(rootView, id);
            if (videoOverlay == null) {
                break missingId;
            }

            // Each lookup starts again from rootView rather than from the previously found view,
            // so where these icons sit in the tree does not change the result.
            id = R.id.view_icon_container;
            FrameLayout viewIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewIconContainer == null) {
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

            id = R.id.view_icon_video;
            ImageView viewIconVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewIconVideo == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; the nine views are passed in the same order
            // as the constructor parameters.
            return new FileItemBinding((RelativeLayout) rootView, icon, iconMenuMore, subtitle, title, videoOverlay, viewIconContainer, viewIconFile, viewIconImage, viewIconVideo);
        }
        // For example, a layout lacking only view_icon_video passes eight checks and reports
        // R.id.view_icon_video here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
