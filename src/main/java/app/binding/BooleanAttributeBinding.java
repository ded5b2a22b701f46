/*
 * Binds a view holding a yes/no attribute row. It requires a TextInputEditText with id input and a
 * Spinner with id spinner under a LinearLayout root. It has no inflate methods: the caller
 * inflates the view and passes it to bind, which throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.senegence.android.senedots.R;

/**
 * Holds a yes/no custom attribute: its title field, which also shows the error, and the answer
 * spinner.
 */
public final class BooleanAttributeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final Spinner spinner;

  private BooleanAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText input,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.input = input;
    this.spinner = spinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooleanAttributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // input is checked first, so if both children are missing the message names input.
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new BooleanAttributeBinding((LinearLayout) rootView, input, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
