/*
 * Binds a view whose root is itself an RWTextInputLayout, exposing it both as the root and as
 * inputLayout, along with the required TextView value_view. bind casts the root before any lookup,
 * so a root of the wrong type fails with ClassCastException rather than the missing-view message.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.senegence.android.senedots.R;

/**
 * Binding of a sign-up yes/no field (item_sign_up_boolean_selector).
 */
public final class BooleanSelectorBinding {
  @NonNull
  private final RWTextInputLayout rootView;

  @NonNull
  public final RWTextInputLayout inputLayout;

  @NonNull
  public final TextView valueView;

  private BooleanSelectorBinding(@NonNull RWTextInputLayout rootView, @NonNull RWTextInputLayout inputLayout, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.valueView = valueView;
  }

  @NonNull
  public RWTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooleanSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id lookup is done here: inputLayout is the root view itself, so this field and getRoot
      // return the same object.
      RWTextInputLayout inputLayout = (RWTextInputLayout) rootView;
      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      // value_view is the only child looked up, so it is the only id the missing-view message can
      // name.
      if (valueView == null) {
        break missingId;
      }
      return new BooleanSelectorBinding((RWTextInputLayout) rootView, inputLayout, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
