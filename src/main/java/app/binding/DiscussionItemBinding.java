/*
 * Turns one inflated discussion item into typed references to its twenty-three children: author
 * and user avatars, author details and date, like, comment and flag counts with their icons,
 * flagged-state labels and views, header and title texts, and an embedded web view. inflate builds
 * the view and hands it to bind, and bind may also be called on a view inflated elsewhere. bind
 * checks each child in a fixed order and either returns a binding holding all of them or throws on
 * the first missing one. No field is null on a returned binding, even though no annotations say
 * so.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.discussions.ui.MaxHeightWebView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class DiscussionItemBinding {
    /**
     * Read through getRoot; it is the LinearLayout passed to bind.
     */
    private final LinearLayout rootView;

    public final CircleImageView authorAvatar;

    public final TextView authorInfo;

    public final TextView authorName;

    public final TextView commentsCount;

    public final ImageView commentsIcon;

    /**
     * container, defaultView, flaggedView and gradientView are held as plain View, so any widget
     * class under those ids satisfies bind.
     */
    public final View container;

    public final TextView dateText;

    public final View defaultView;

    public final TranslatableCompatTextView detailsLabel;

    public final TextView flagCount;

    public final ImageView flagIcon;

    public final TranslatableCompatTextView flaggedLabel;

    public final View flaggedView;

    public final View gradientView;

    public final RelativeLayout headerRoot;

    public final TextView likesCount;

    public final ImageView likesIcon;

    public final TranslatableCompatTextView navigationTitle;

    public final TextView title;

    public final TextView titleText;

    public final CircleImageView userAvatar;

    /**
     * Typed as MaxHeightWebView, so a view of another class under web_view makes bind throw
     * ClassCastException rather than the missing-view error.
     */
    public final MaxHeightWebView webView;

    public final TranslatableCompatTextView youFlaggedLabel;

    /**
     * Stores the views as given; bind calls this only once every lookup has succeeded.
     */
    private DiscussionItemBinding(LinearLayout rootView, CircleImageView authorAvatar, TextView authorInfo, TextView authorName, TextView commentsCount, ImageView commentsIcon, View container, TextView dateText, View defaultView, TranslatableCompatTextView detailsLabel, TextView flagCount, ImageView flagIcon, TranslatableCompatTextView flaggedLabel, View flaggedView, View gradientView, RelativeLayout headerRoot, TextView likesCount, ImageView likesIcon, TranslatableCompatTextView navigationTitle, TextView title, TextView titleText, CircleImageView userAvatar, MaxHeightWebView webView, TranslatableCompatTextView youFlaggedLabel) {
        this.rootView = rootView;
        this.authorAvatar = authorAvatar;
        this.authorInfo = authorInfo;
        this.authorName = authorName;
        this.commentsCount = commentsCount;
        this.commentsIcon = commentsIcon;
        this.container = container;
        this.dateText = dateText;
        this.defaultView = defaultView;
        this.detailsLabel = detailsLabel;
        this.flagCount = flagCount;
        this.flagIcon = flagIcon;
        this.flaggedLabel = flaggedLabel;
        this.flaggedView = flaggedView;
        this.gradientView = gradientView;
        this.headerRoot = headerRoot;
        this.likesCount = likesCount;
        this.likesIcon = likesIcon;
        this.navigationTitle = navigationTitle;
        this.title = title;
        this.titleText = titleText;
        this.userAvatar = userAvatar;
        this.webView = webView;
        this.youFlaggedLabel = youFlaggedLabel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the item's root layout params are not applied and it stays
     * detached.
     */
    public static DiscussionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiscussionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // parent provides layout params while false keeps the inflater from attaching; the manual
        // addView below runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.discussion_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DiscussionItemBinding bind(View rootView) {
        // id tracks the lookup in progress, so the throw after the block can name what was
        // missing.
        int id;
        // Any break jumps past the constructor call straight to the throw; finishing the block
        // always returns.
        missingId: {
            id = R.id.author_avatar;
            // findChildViewById searches the descendants of rootView and returns null when none
            // carries the id; a found view of an incompatible class throws ClassCastException at
            // this assignment instead.
            CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (authorAvatar == null) {
                break missingId;
            }

            id = R.id.author_info;
            TextView authorInfo = ViewBindings.findChildViewById(rootView, id);
            if (authorInfo == null) {
                break missingId;
            }

            id = R.id.author_name;
            TextView authorName = ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.comments_count;
            TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
            if (commentsCount == null) {
                break missingId;
            }

            id = R.id.comments_icon;
            ImageView commentsIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentsIcon == null) {
                break missingId;
            }

            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.default_view;
            View defaultView = ViewBindings.findChildViewById(rootView, id);
            if (defaultView == null) {
                break missingId;
            }

            id = R.id.details_label;
            TranslatableCompatTextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailsLabel == null) {
                break missingId;
            }

            id = R.id.flag_count;
            TextView flagCount = ViewBindings.findChildViewById(rootView, id);
            if (flagCount == null) {
                break missingId;
            }

            id = R.id.flag_icon;
            ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
            if (flagIcon == null) {
                break missingId;
            }

            id = R.id.flagged_label;
            TranslatableCompatTextView flaggedLabel = ViewBindings.findChildViewById(rootView, id);
            if (flaggedLabel == null) {
                break missingId;
            }

            id = R.id.flagged_view;
            View flaggedView = ViewBindings.findChildViewById(rootView, id);
            if (flaggedView == null) {
                break missingId;
            }

            id = R.id.gradient_view;
            View gradientView = ViewBindings.findChildViewById(rootView, id);
            if (gradientView == null) {
                break missingId;
            }

            id = R.id.header_root;
            RelativeLayout headerRoot = ViewBindings.findChildViewById(rootView, id);
            if (headerRoot == null) {
                break missingId;
            }

            id = R.id.likes_count;
            TextView likesCount = ViewBindings.findChildViewById(rootView, id);
            if (likesCount == null) {
                break missingId;
            }

            id = R.id.likes_icon;
            ImageView likesIcon = ViewBindings.findChildViewById(rootView, id);
            if (likesIcon == null) {
                break missingId;
            }

            id = R.id.navigation_title;
            TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
            if (navigationTitle == null) {
                break missingId;
            }

            // title and title_text are separate required ids; when both are missing, title is
            // reported because it is checked first.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.web_view;
            MaxHeightWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Last check; getting past it means all twenty-three children exist.
            id = R.id.you_flagged_label;
            TranslatableCompatTextView youFlaggedLabel = ViewBindings.findChildViewById(rootView, id);
            if (youFlaggedLabel == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new DiscussionItemBinding((LinearLayout) rootView, authorAvatar, authorInfo, authorName, commentsCount, commentsIcon, container, dateText, defaultView, detailsLabel, flagCount, flagIcon, flaggedLabel, flaggedView, gradientView, headerRoot, likesCount, likesIcon, navigationTitle, title, titleText, userAvatar, webView, youFlaggedLabel);
        }
        // For example, if only gradient_view is absent, the checks from author_avatar through
        // flagged_view pass, the block breaks at gradient_view, and the message ends in
        // :id/gradient_view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown so a layout lacking a required child fails at bind time rather than at the first
        // later field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
