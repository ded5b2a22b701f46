/*
 * Binds a prize row: a comment text, an icon and a title text under a ConstraintLayout root, where
 * both texts are TranslatableCompatTextView. bind resolves them in the order comment, icon, title
 * and throws a NullPointerException carrying the resource name of the first missing id. There is
 * no inflate or getRoot, so the caller inflates the layout and keeps hold of the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class PrizeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView prizeCommentText;

  @NonNull
  public final ImageView prizeIcon;

  @NonNull
  public final TranslatableCompatTextView prizeTitleText;

  private PrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView prizeCommentText, @NonNull ImageView prizeIcon,
      @NonNull TranslatableCompatTextView prizeTitleText) {
    this.rootView = rootView;
    this.prizeCommentText = prizeCommentText;
    this.prizeIcon = prizeIcon;
    this.prizeTitleText = prizeTitleText;
  }

  @NonNull
  public static PrizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The comment text is checked first. A layout lacking both the comment and the title reports
      // prize_comment_text.
      id = R.id.prize_comment_text;
      TranslatableCompatTextView prizeCommentText = ViewBindings.findChildViewById(rootView, id);
      if (prizeCommentText == null) {
        break missingId;
      }

      id = R.id.prize_icon;
      ImageView prizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (prizeIcon == null) {
        break missingId;
      }

      id = R.id.prize_title_text;
      TranslatableCompatTextView prizeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitleText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is always
      // reported before a wrong root type.
      return new PrizeBinding((ConstraintLayout) rootView, prizeCommentText, prizeIcon,
          prizeTitleText);
    }
    // For example, if prize_icon is missing, id holds R.id.prize_icon and prize_title_text is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
