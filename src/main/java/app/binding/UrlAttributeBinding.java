/*
 * Gives typed access to a LinearLayout root with two required descendants: a TextInputEditText
 * with ID editor and a CommonTextInputLayout with ID field. bind checks editor before field and
 * throws an exception naming the first one that is absent. Otherwise it casts the root and builds
 * the holder. No inflate method exists, so callers bind a root they have inflated themselves.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.senegence.android.senedots.R;

/**
 * Holds a URL custom attribute field.
 */
public final class UrlAttributeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editor;

  @NonNull
  public final CommonTextInputLayout field;

  private UrlAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editor,
      @NonNull CommonTextInputLayout field) {
    this.rootView = rootView;
    this.editor = editor;
    this.field = field;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlAttributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editor;
      // The declared type is checked only on assignment. A view with the editor ID that is not a
      // TextInputEditText gives ClassCastException, not the missing-view message.
      TextInputEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.field;
      CommonTextInputLayout field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      // Cast after both lookups, so any root other than a LinearLayout fails here.
      return new UrlAttributeBinding((LinearLayout) rootView, editor, field);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
