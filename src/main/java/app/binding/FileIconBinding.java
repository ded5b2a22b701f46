/*
 * Wraps the library grid cell layout, item_file_grid, in typed fields: a title, a more-menu icon,
 * a video overlay and three type icons for file, image and video. inflate creates the cell and
 * passes it to bind. bind resolves the six children in a fixed order and throws
 * NullPointerException naming the first absent id. The binding holds references only; which icon
 * or overlay is visible is not decided here.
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
 * A file cell of the library grid.
 */
public final class FileIconBinding {
    private final RelativeLayout rootView;

    public final ImageView iconMenuMore;

    public final TextView title;

    /**
     * Typed only as View, so any view class under video_overlay satisfies the lookup.
     */
    public final View videoOverlay;

    /**
     * All three view_icon_* fields are required; the layout must declare each of these ids or bind
     * throws.
     */
    public final ImageView viewIconFile;

    public final ImageView viewIconImage;

    public final ImageView viewIconVideo;

    private FileIconBinding(RelativeLayout rootView, ImageView iconMenuMore, TextView title, View videoOverlay, ImageView viewIconFile, ImageView viewIconImage, ImageView viewIconVideo) {
        this.rootView = rootView;
        this.iconMenuMore = iconMenuMore;
        this.title = title;
        this.videoOverlay = videoOverlay;
        this.viewIconFile = viewIconFile;
        this.viewIconImage = viewIconImage;
        this.viewIconVideo = viewIconVideo;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FileIconBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root is in no hierarchy
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static FileIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the return value equal to the cell root; with
        // true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.item_file_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FileIconBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon_menu_more;
            ImageView iconMenuMore = ViewBindings.findChildViewById(rootView, id);
            if (iconMenuMore == null) {
                break missingId;
            }

            // title is a common id name, but the lookup starts from this cell's rootView, so only
            // a view inside this cell can match.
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

            return new FileIconBinding((RelativeLayout) rootView, iconMenuMore, title, videoOverlay, viewIconFile, viewIconImage, viewIconVideo);
        }
        // Reached only by a break. For example, if video_overlay is missing, the icon_menu_more
        // and title lookups have already succeeded and id still holds R.id.video_overlay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
