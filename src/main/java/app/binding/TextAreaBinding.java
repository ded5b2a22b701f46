/*
 * Gives typed access to a text field whose root view is an RWTextInputLayout with one EditText, ID
 * edit_text, below it. No inflate method exists, so the caller inflates the layout elsewhere and
 * passes its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.senegence.android.senedots.R;

/**
 * Binding of a multi-line sign-up text field (item_sign_up_text_area).
 */
public final class TextAreaBinding {
  @NonNull
  private final RWTextInputLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * The same object as the private root: bind casts rootView for both, so this field needs no
   * lookup of its own.
   */
  @NonNull
  public final RWTextInputLayout inputLayout;

  private TextAreaBinding(@NonNull RWTextInputLayout rootView, @NonNull EditText editText, @NonNull RWTextInputLayout inputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public RWTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only edit_text is searched. If it is missing, or if the root is not a ViewGroup and so has
      // no children, the error names edit_text.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      // The child search never returns the root itself, so the input layout comes from a cast. A
      // root of any other type throws ClassCastException here.
      RWTextInputLayout inputLayout = (RWTextInputLayout) rootView;
      return new TextAreaBinding((RWTextInputLayout) rootView, editText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
