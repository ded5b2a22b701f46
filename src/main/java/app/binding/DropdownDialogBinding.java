/*
 * Wraps an already inflated dropdown sheet: bind finds its two buttons, label and list under the
 * LinearLayout root and returns them as typed fields, throwing on the first child absent. No
 * inflate method is offered, so inflating the layout is up to the caller.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Binding of the choice dropdown sheet (layout_dropdown_dialog).
 */
public final class DropdownDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TranslatableCompatTextView labelView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind, after all four lookups succeeded.
   */
  private DropdownDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull TranslatableCompatTextView labelView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.labelView = labelView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw can name the missing child; checks run
    // cancel, confirm, label, then list.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById searches below rootView and returns null when the id is absent.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.label_view;
      TranslatableCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      // Checked last, so a missing list is reported only when both buttons and the label exist.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DropdownDialogBinding((LinearLayout) rootView, cancelButton, confirmButton, labelView, recyclerView);
    }
    // getResourceName gives a package:id/entry string, e.g. ending in :id/confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
