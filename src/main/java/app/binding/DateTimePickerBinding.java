/*
 * Binds a date-time attribute row: bind takes an already inflated view, finds its three required
 * children and returns them as typed fields, or throws naming the first one not found. No inflate
 * method is offered, so the caller inflates the layout itself, and its root must be a
 * LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.senegence.android.senedots.R;

/**
 * Holds a date-time custom attribute: the field with its text and the button that opens the picker.
 */
public final class DateTimePickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText customFieldTextEditor;

  @NonNull
  public final CommonTextInputLayout customFieldTextInput;

  @NonNull
  public final ImageView editButton;

  private DateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText customFieldTextEditor,
      @NonNull CommonTextInputLayout customFieldTextInput,
      @NonNull ImageView editButton) {
    this.rootView = rootView;
    this.customFieldTextEditor = customFieldTextEditor;
    this.customFieldTextInput = customFieldTextInput;
    this.editButton = editButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the child that was missing.
    int id;
    missingId: {
      id = R.id.custom_field_text_editor;
      // Returns null when no descendant of rootView carries this id.
      TextInputEditText customFieldTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (customFieldTextEditor == null) {
        break missingId;
      }

      id = R.id.custom_field_text_input;
      CommonTextInputLayout customFieldTextInput = ViewBindings.findChildViewById(rootView, id);
      if (customFieldTextInput == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // Reached only when all three were found, so no field is null; the cast throws
      // ClassCastException when the root is not a LinearLayout.
      return new DateTimePickerBinding((LinearLayout) rootView, customFieldTextEditor,
          customFieldTextInput, editButton);
    }
    // The name comes back as package:id/entry, e.g. ending in :id/edit_button when only the button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
