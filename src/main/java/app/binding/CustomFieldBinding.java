/*
 * Binds a custom text field row: the root LinearLayout, a TextInputEditText, and the
 * RWTextInputLayout that carries its hint. bind fills the fields from an already inflated view and
 * throws a NullPointerException naming the first required id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.senegence.android.senedots.R;

import views.ViewLookup;

public final class CustomFieldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText customFieldTextEditor;

  @NonNull
  public final RWTextInputLayout customFieldTextHint;

  private CustomFieldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextInputEditText customFieldTextEditor,
      @NonNull RWTextInputLayout customFieldTextHint) {
    this.rootView = rootView;
    this.container = container;
    this.customFieldTextEditor = customFieldTextEditor;
    this.customFieldTextHint = customFieldTextHint;
  }

  @NonNull
  public static CustomFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // container is the root view itself, not a looked-up child, so container and the private
      // rootView field refer to the same LinearLayout. The cast throws ClassCastException before
      // any lookup if the root is of another type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.custom_field_text_editor;
      TextInputEditText customFieldTextEditor =
          (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
      if (customFieldTextEditor == null) {
        break missingId;
      }

      // The hint layout is checked after the editor, so when both are missing only
      // custom_field_text_editor is named.
      id = R.id.custom_field_text_hint;
      RWTextInputLayout customFieldTextHint =
          (RWTextInputLayout) ViewLookup.findChildViewById(rootView, id);
      if (customFieldTextHint == null) {
        break missingId;
      }

      return new CustomFieldBinding((LinearLayout) rootView, container, customFieldTextEditor,
          customFieldTextHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
