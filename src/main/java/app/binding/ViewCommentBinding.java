/*
 * Binds the comment section layout: a LinearLayout root whose bound children include a comment
 * count and its container, a comment list, title and navigation labels, the current user's avatar
 * and a write-comment row. inflate creates the tree under an optional parent and passes its root
 * to bind. bind resolves eleven child ids under the root and hands them to the private
 * constructor. The first id that cannot be found stops binding with a NullPointerException naming
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCommentBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commentsCount;

    @NonNull
    public final RelativeLayout commentsCountContainer;

    @NonNull
    public final RecyclerView commentsList;

    @NonNull
    public final TranslatableCompatTextView commentsNavigation;

    /**
     * commentsRoot is a child found by id, not the LinearLayout root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout commentsRoot;

    @NonNull
    public final TranslatableCompatTextView commentsTitle;

    @NonNull
    public final CircleImageView currentUserAvatar;

    /**
     * Typed as plain View, so any view class carrying the dot id is accepted.
     */
    @NonNull
    public final View dot;

    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final RelativeLayout writeComment;

    @NonNull
    public final TranslatableCompatTextView writeCommentTitle;

    /**
     * Called only from bind, which has already checked every view for null.
     */
    private ViewCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView commentsCount,
            @NonNull RelativeLayout commentsCountContainer, @NonNull RecyclerView commentsList,
            @NonNull TranslatableCompatTextView commentsNavigation,
            @NonNull RelativeLayout commentsRoot, @NonNull TranslatableCompatTextView commentsTitle,
            @NonNull CircleImageView currentUserAvatar, @NonNull View dot,
            @NonNull RelativeLayout headerContainer, @NonNull RelativeLayout writeComment,
            @NonNull TranslatableCompatTextView writeCommentTitle) {
        this.rootView = rootView;
        this.commentsCount = commentsCount;
        this.commentsCountContainer = commentsCountContainer;
        this.commentsList = commentsList;
        this.commentsNavigation = commentsNavigation;
        this.commentsRoot = commentsRoot;
        this.commentsTitle = commentsTitle;
        this.currentUserAvatar = currentUserAvatar;
        this.dot = dot;
        this.headerContainer = headerContainer;
        this.writeComment = writeComment;
        this.writeCommentTitle = writeCommentTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root; parent only supplies layout
        // params until the explicit addView.
        View root = inflater.inflate(R.layout.layout_view_comment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so the lookups always search the
        // inflated layout root rather than parent.
        return bind(root);
    }

    @NonNull
    public static ViewCommentBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by its resource name.
        int id;
        // Eleven lookups run in id order, and the first null exits with id pointing at it.
        // Example: with comments_count through comments_title present and current_user_avatar
        // absent, dot, header_container and both write_comment ids are never searched, and the
        // message names current_user_avatar.
        missingId: {
            id = R.id.comments_count;
            // findChildViewById searches only beneath the root; a view with this id of another
            // class throws ClassCastException on assignment rather than taking the missing-view
            // path.
            TextView commentsCount = ViewBindings.findChildViewById(rootView, R.id.comments_count);
            if (commentsCount == null) {
                break missingId;
            }

            id = R.id.comments_count_container;
            RelativeLayout commentsCountContainer = ViewBindings.findChildViewById(rootView, R.id.comments_count_container);
            if (commentsCountContainer == null) {
                break missingId;
            }

            id = R.id.comments_list;
            RecyclerView commentsList = ViewBindings.findChildViewById(rootView, R.id.comments_list);
            if (commentsList == null) {
                break missingId;
            }

            id = R.id.comments_navigation;
            TranslatableCompatTextView commentsNavigation = ViewBindings.findChildViewById(rootView, R.id.comments_navigation);
            if (commentsNavigation == null) {
                break missingId;
            }

            id = R.id.comments_root;
            RelativeLayout commentsRoot = ViewBindings.findChildViewById(rootView, R.id.comments_root);
            if (commentsRoot == null) {
                break missingId;
            }

            id = R.id.comments_title;
            TranslatableCompatTextView commentsTitle = ViewBindings.findChildViewById(rootView, R.id.comments_title);
            if (commentsTitle == null) {
                break missingId;
            }

            id = R.id.current_user_avatar;
            CircleImageView currentUserAvatar = ViewBindings.findChildViewById(rootView, R.id.current_user_avatar);
            if (currentUserAvatar == null) {
                break missingId;
            }

            id = R.id.dot;
            View dot = ViewBindings.findChildViewById(rootView, R.id.dot);
            if (dot == null) {
                break missingId;
            }

            id = R.id.header_container;
            RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, R.id.header_container);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.write_comment;
            // write_comment is bound as a RelativeLayout separately from its title, so both ids
            // must exist in the layout.
            RelativeLayout writeComment = ViewBindings.findChildViewById(rootView, R.id.write_comment);
            if (writeComment == null) {
                break missingId;
            }

            id = R.id.write_comment_title;
            TranslatableCompatTextView writeCommentTitle = ViewBindings.findChildViewById(rootView, R.id.write_comment_title);
            if (writeCommentTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails with ClassCastException here, after all
            // eleven children resolved.
            return new ViewCommentBinding((LinearLayout) rootView, commentsCount,
                    commentsCountContainer, commentsList, commentsNavigation, commentsRoot,
                    commentsTitle, currentUserAvatar, dot, headerContainer, writeComment,
                    writeCommentTitle);
        }
        // getResourceName turns the failing id into package:type/entry text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
