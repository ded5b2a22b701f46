/*
 * Binds a single TranslatableCompatTextView, found by the label ID, under a ConstraintLayout root.
 * bind throws a NullPointerException naming that ID when the view is absent; otherwise it wraps
 * the root together with the label.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class LabelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView label;

  private LabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @NonNull
  public static LabelBinding bind(@NonNull View rootView) {
    int labelId = R.id.label;
      // The lookup result is cast to TranslatableCompatTextView, so a view of another class under
      // this ID throws ClassCastException rather than yielding null.
      TranslatableCompatTextView label = ViewBindings.findChildViewById(rootView, labelId);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(R.id.label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LabelBinding((ConstraintLayout) rootView, label);
  }
}
