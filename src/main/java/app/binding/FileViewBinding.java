/*
 * Turns an inflated file-screen view tree into one object that holds typed references to its child
 * views. inflate builds the tree from R.layout.layout_view_file_screen, can add it to a parent,
 * and then passes the root to bind. bind can also be called directly on a tree inflated elsewhere.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find. It either returns a fully filled binding or throws an exception that names the missing id,
 * so callers never receive a partly wired object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.bundleTorvoVia.view.ui.BottomActionMenu;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Holds only final fields that are set once in the private constructor. The only way to get an
 * instance is inflate or bind, and bind null-checks every looked-up view first, so no public field
 * is null on a returned binding.
 */
public final class FileViewBinding {
    /**
     * Kept private and exposed through getRoot(). It is the same object as rootView_, because bind
     * passes the one root view for both.
     */
    private final RelativeLayout rootView;

    public final BottomActionMenu bottomActionBar;

    public final LinearLayout contentRoot;

    public final ImageView downloadButtonIcon;

    public final TextView fileDescription;

    public final RelativeLayout fileView;

    public final ImageView fileViewIcon;

    public final TranslatableCompatTextView fileViewLabel;

    public final ImageView imageView;

    /**
     * Holds the nested binding for the included layout with id internal_link_toast, not the raw
     * view. Reach its children through this object.
     */
    public final SwipeItemBinding internalLinkToast;

    public final ShimmerFrameLayout loadingScreen;

    public final AppBarLayout mainAppbar;

    public final TextView navigationTitle;

    public final RelativeLayout previewDownloadButton;

    public final TranslatableCompatTextView previewDownloadButtonLabel;

    /**
     * Public alias of the root layout; rootView_ == getRoot() holds for every instance. It exists
     * because the root layout is itself addressable under a field name, and bind fills it by
     * casting the root instead of searching for it.
     */
    public final RelativeLayout rootView_;

    public final Toolbar toolbar;

    public final WebView videoViewRoot;

    public final FrameLayout webViewFullScreen;

    /**
     * Arguments are stored in the order bind passes them. Several neighbouring parameters share a
     * type, such as the RelativeLayouts and the TranslatableCompatTextViews, so swapping two still
     * compiles but wires the wrong view to a field.
     */
    private FileViewBinding(RelativeLayout rootView,
                            BottomActionMenu bottomActionBar,
                            LinearLayout contentRoot,
                            ImageView downloadButtonIcon,
                            TextView fileDescription, RelativeLayout fileView,
                            ImageView fileViewIcon,
                            TranslatableCompatTextView fileViewLabel,
                            ImageView imageView,
                            SwipeItemBinding internalLinkToast,
                            ShimmerFrameLayout loadingScreen,
                            AppBarLayout mainAppbar, TextView navigationTitle,
                            RelativeLayout previewDownloadButton,
                            TranslatableCompatTextView previewDownloadButtonLabel,
                            RelativeLayout rootView_, Toolbar toolbar,
                            WebView videoViewRoot,
                            FrameLayout webViewFullScreen) {
        this.rootView = rootView;
        this.bottomActionBar = bottomActionBar;
        this.contentRoot = contentRoot;
        this.downloadButtonIcon = downloadButtonIcon;
        this.fileDescription = fileDescription;
        this.fileView = fileView;
        this.fileViewIcon = fileViewIcon;
        this.fileViewLabel = fileViewLabel;
        this.imageView = imageView;
        this.internalLinkToast = internalLinkToast;
        this.loadingScreen = loadingScreen;
        this.mainAppbar = mainAppbar;
        this.navigationTitle = navigationTitle;
        this.previewDownloadButton = previewDownloadButton;
        this.previewDownloadButtonLabel = previewDownloadButtonLabel;
        this.rootView_ = rootView_;
        this.toolbar = toolbar;
        this.videoViewRoot = videoViewRoot;
        this.webViewFullScreen = webViewFullScreen;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Attaching is
     * skipped, which is why the null parent is not dereferenced.
     */
    public static FileViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent but false for attaching, so the parent only supplies layout
     * params. Attaching happens separately afterwards, before binding. Passing attachToParent true
     * with a null parent throws NullPointerException at addView.
     */
    public static FileViewBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_view_file_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a tree that is already inflated. Each lookup searches the root's descendants, and a
     * found view is cast to its local's declared type. A view of an unexpected class therefore
     * fails with ClassCastException, not the missing-view exception.
     */
    public static FileViewBinding bind(View rootView) {
        int id;
        // Each lookup records its id first so a missing view can be reported by name.
        missingId:
        {
            id = R.id.bottom_action_bar;
            BottomActionMenu bottomActionBar = ViewBindings.findChildViewById(rootView, R.id.bottom_action_bar);
            if (bottomActionBar == null) {
                break missingId;
            }

            id = R.id.content_root;
            LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, R.id.content_root);
            if (contentRoot == null) {
                break missingId;
            }

            id = R.id.download_button_icon;
            ImageView downloadButtonIcon = ViewBindings.findChildViewById(rootView, R.id.download_button_icon);
            if (downloadButtonIcon == null) {
                break missingId;
            }

            id = R.id.file_description;
            TextView fileDescription = ViewBindings.findChildViewById(rootView, R.id.file_description);
            if (fileDescription == null) {
                break missingId;
            }

            id = R.id.file_view;
            RelativeLayout fileView = ViewBindings.findChildViewById(rootView, R.id.file_view);
            if (fileView == null) {
                break missingId;
            }

            id = R.id.file_view_icon;
            ImageView fileViewIcon = ViewBindings.findChildViewById(rootView, R.id.file_view_icon);
            if (fileViewIcon == null) {
                break missingId;
            }

            id = R.id.file_view_label;
            TranslatableCompatTextView fileViewLabel = ViewBindings.findChildViewById(rootView, R.id.file_view_label);
            if (fileViewLabel == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.internal_link_toast;
            // Looked up as a plain View because it is the root of an included layout. It is then
            // wrapped by SwipeItemBinding.bind, and any exception from that call leaves this
            // method directly, without the missing-id message.
            View internalLinkToast = ViewBindings.findChildViewById(rootView, R.id.internal_link_toast);
            if (internalLinkToast == null) {
                break missingId;
            }
            SwipeItemBinding binding_internalLinkToast = SwipeItemBinding.bind(internalLinkToast);

            id = R.id.loading_screen;
            ShimmerFrameLayout loadingScreen = ViewBindings.findChildViewById(rootView, R.id.loading_screen);
            if (loadingScreen == null) {
                break missingId;
            }

            id = R.id.main_appbar;
            AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, R.id.main_appbar);
            if (mainAppbar == null) {
                break missingId;
            }

            id = R.id.navigation_title;
            TextView navigationTitle = ViewBindings.findChildViewById(rootView, R.id.navigation_title);
            if (navigationTitle == null) {
                break missingId;
            }

            id = R.id.preview_download_button;
            RelativeLayout previewDownloadButton = ViewBindings.findChildViewById(rootView, R.id.preview_download_button);
            if (previewDownloadButton == null) {
                break missingId;
            }

            id = R.id.preview_download_button_label;
            TranslatableCompatTextView previewDownloadButtonLabel = ViewBindings.findChildViewById(rootView, R.id.preview_download_button_label);
            if (previewDownloadButtonLabel == null) {
                break missingId;
            }

            // The root is cast, not searched for, so no id is recorded here. A root that is not a
            // RelativeLayout throws ClassCastException at this point, after the earlier lookups
            // have already succeeded.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.video_view_root;
            WebView videoViewRoot = ViewBindings.findChildViewById(rootView, R.id.video_view_root);
            if (videoViewRoot == null) {
                break missingId;
            }

            id = R.id.web_view_full_screen;
            FrameLayout webViewFullScreen = ViewBindings.findChildViewById(rootView, R.id.web_view_full_screen);
            if (webViewFullScreen == null) {
                break missingId;
            }

            // Reached only after every lookup above returned non-null. The cast root goes in as
            // both the private rootView and rootView_.
            return new FileViewBinding((RelativeLayout) rootView, bottomActionBar, contentRoot,
                    downloadButtonIcon, fileDescription, fileView, fileViewIcon, fileViewLabel,
                    imageView, binding_internalLinkToast, loadingScreen, mainAppbar, navigationTitle,
                    previewDownloadButton, previewDownloadButtonLabel, rootView_, toolbar,
                    videoViewRoot, webViewFullScreen);
        }
        // id still holds the id of the lookup that broke out. If the toolbar is absent, id is
        // R.id.toolbar, getResourceName yields "<package>:id/toolbar", and the message becomes
        // "Missing required view with ID: <package>:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
