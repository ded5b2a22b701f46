/*
 * Gives typed access to a one-field layout whose root is an RWTextInputLayout and whose only
 * looked-up child is the EditText with ID edit_text. The caller inflates the layout elsewhere and
 * passes the root to bind, which is the only way to build an instance.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.senegence.android.senedots.R;

/**
 * Binding of a one-line sign-up text field (item_sign_up_text).
 */
public final class TextBinding {
  @NonNull
  private final RWTextInputLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * Refers to the root view itself, the same instance that getRoot returns.
   */
  @NonNull
  public final RWTextInputLayout inputLayout;

  private TextBinding(@NonNull RWTextInputLayout rootView, @NonNull EditText editText, @NonNull RWTextInputLayout inputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public RWTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing edit_text and a root that is not a ViewGroup both end in the exception naming
      // edit_text.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      // The root is cast rather than looked up, because the child search skips the root. Any other
      // root type fails here with ClassCastException.
      RWTextInputLayout inputLayout = (RWTextInputLayout) rootView;
      return new TextBinding((RWTextInputLayout) rootView, editText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
