/*
 * Holds typed references to the views of a rewards widget card, found under a given root view. The
 * static bind method is the only way to create one: it looks up each required child by ID, wraps
 * the two child views found at prize_slider and widget_empty_state in their own binding classes,
 * and fails the whole bind if any one lookup returns null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import views.ChildViewLookup;

public final class RewardsWinnerBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final PrizeListBinding counterView;

  @NonNull
  public final TranslatableCompatTextView descriptionView;

  @NonNull
  public final EmptyMessageBinding progressView;

  @NonNull
  public final TranslatableCompatTextView amountView;

  private RewardsWinnerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull PrizeListBinding counterView,
      @NonNull TranslatableCompatTextView descriptionView, @NonNull EmptyMessageBinding progressView,
      @NonNull TranslatableCompatTextView amountView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.counterView = counterView;
    this.descriptionView = descriptionView;
    this.progressView = progressView;
    this.amountView = amountView;
  }

  @NonNull
  public static RewardsWinnerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the error can name the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this block and skips the constructor, so only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout containerLayout = (ConstraintLayout) ChildViewLookup.find(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.prize_slider;
      View counterView = ChildViewLookup.find(rootView, id);
      if (counterView == null) {
        break missingId;
      }
      // The child found at prize_slider is not kept as a plain view but wrapped by its own
      // binding.
      PrizeListBinding binding_counterView = PrizeListBinding.bind(counterView);

      id = R.id.widget_description_text;
      TranslatableCompatTextView descriptionView =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.widget_empty_state;
      View progressView = ChildViewLookup.find(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      EmptyMessageBinding binding_progressView = EmptyMessageBinding.bind(progressView);

      id = R.id.widget_title_text;
      TranslatableCompatTextView amountView =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      // The root itself must be a CardView, or this cast throws ClassCastException.
      return new RewardsWinnerBinding((CardView) rootView, containerLayout, binding_counterView,
          descriptionView, binding_progressView, amountView);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
