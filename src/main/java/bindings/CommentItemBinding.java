/*
 * Connects the inflated comment row to typed fields, so callers reach each view without looking it
 * up by id. Both inflate overloads build the layout and hand its root to bind, which looks up all
 * eight child views in a fixed order and only then calls the private constructor. The first view
 * that is not found stops the lookup and throws a NullPointerException naming its id, so a binding
 * never holds a null view. The fields are final, so one binding stays tied to one inflated view
 * tree.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.senegence.android.senedots.R;

/**
 * Binding for item_comment: one comment with its author, date, body, like count and the like, reply, flag and delete buttons.
 */
public final class CommentItemBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts it to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView commentBody;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView flagButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final ImageView replyButton;

  /**
   * Private: only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView authorName, @NonNull TextView commentBody, @NonNull TextView commentDate, @NonNull ImageView deleteButton, @NonNull ImageView flagButton, @NonNull ImageView likeButton, @NonNull TextView likesCount, @NonNull ImageView replyButton) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.commentBody = commentBody;
    this.commentDate = commentDate;
    this.deleteButton = deleteButton;
    this.flagButton = flagButton;
    this.likeButton = likeButton;
    this.likesCount = likesCount;
    this.replyButton = replyButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes get no layout params from a parent, and nothing
   * is attached.
   */
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root rather than the
    // parent, which bind needs; attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each lookup below breaks out on null, so the code after this block runs only when a required
    // view is missing.
    missingId: {
      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.comment_body;
      TextView commentBody = ViewBindings.findChildViewById(rootView, id);
      if (commentBody == null) {
        break missingId;
      }

      id = R.id.comment_date;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.flag_button;
      ImageView flagButton = ViewBindings.findChildViewById(rootView, id);
      if (flagButton == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.reply_button;
      ImageView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new CommentItemBinding((LinearLayout) rootView, authorName, commentBody, commentDate, deleteButton, flagButton, likeButton, likesCount, replyButton);
    }
    // For example, if comment_date is absent, author_name and comment_body succeed, id is left as
    // R.id.comment_date, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
