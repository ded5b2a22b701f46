/*
 * Gives typed access to a card whose root is a CardView, with title and description texts, a
 * content container, and two included sub-layouts that it wraps in their own bindings. bind
 * resolves each child by ID in alphabetical order and throws on the first that is absent. There is
 * no inflate, so the caller supplies the inflated tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import views.ChildViewLookup;

public final class WidgetCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * A nested binding from PrizeListBinding.bind, not a view; emptyState below works the same way
   * through EmptyMessageBinding.
   */
  @NonNull
  public final PrizeListBinding prizeSlider;

  @NonNull
  public final TranslatableCompatTextView descriptionText;

  @NonNull
  public final EmptyMessageBinding emptyState;

  @NonNull
  public final TranslatableCompatTextView titleText;

  private WidgetCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull PrizeListBinding prizeSlider,
      @NonNull TranslatableCompatTextView descriptionText, @NonNull EmptyMessageBinding emptyState,
      @NonNull TranslatableCompatTextView titleText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.prizeSlider = prizeSlider;
    this.descriptionText = descriptionText;
    this.emptyState = emptyState;
    this.titleText = titleText;
  }

  @NonNull
  public static WidgetCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = (ConstraintLayout) ChildViewLookup.find(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.prize_slider;
      View prizeSlider = ChildViewLookup.find(rootView, id);
      if (prizeSlider == null) {
        break missingId;
      }
      // Built right after its own null check and before the remaining lookups, so a later missing
      // ID discards it.
      PrizeListBinding binding_prizeSlider = PrizeListBinding.bind(prizeSlider);

      id = R.id.widget_description_text;
      TranslatableCompatTextView descriptionText =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.widget_empty_state;
      View emptyState = ChildViewLookup.find(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyMessageBinding binding_emptyState = EmptyMessageBinding.bind(emptyState);

      id = R.id.widget_title_text;
      TranslatableCompatTextView titleText =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The CardView cast comes after every lookup, so a missing ID is reported before a wrong
      // root type raises ClassCastException.
      return new WidgetCardBinding((CardView) rootView, contentContainer, binding_prizeSlider,
          descriptionText, binding_emptyState, titleText);
    }
    // Only reached via a break, with id still holding the failed ID, e.g. widget_empty_state when
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
