/*
 * Binds the item_communication_method_input layout, whose root is itself a
 * TorveFenTextInputLayout, to its single required child etValue. inflate builds the row and passes
 * it to bind, which finds etValue below the root or throws with the missing ID's name.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evrinex.torvefen.uicomponents.TorveFenTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.senegence.android.senedots.R;

/**
 * Binding of one editable communication method row: the input layout and its field.
 */
public final class CommunicationMethodInputBinding {
  /**
   * The input layout is the root, so it is reached through getRoot rather than through a field.
   */
  @NonNull
  private final TorveFenTextInputLayout rootView;

  @NonNull
  public final TextInputEditText etValue;

  private CommunicationMethodInputBinding(@NonNull TorveFenTextInputLayout rootView, @NonNull TextInputEditText etValue) {
    this.rootView = rootView;
    this.etValue = etValue;
  }

  @NonNull
  public TorveFenTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicationMethodInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicationMethodInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_communication_method_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicationMethodInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_value;
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }
      // Succeeds only if the row's root is a TorveFenTextInputLayout; another root type throws
      // ClassCastException.
      return new CommunicationMethodInputBinding((TorveFenTextInputLayout) rootView, etValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
