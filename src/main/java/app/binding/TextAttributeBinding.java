/*
 * Gives typed access to seven child views under a LinearLayout root: four CommonTextInputLayout
 * containers and three TextInputEditText editors. bind requires all seven, so any layout bound
 * with it must declare every ID, whichever fields the caller reads later. Lookups run in a fixed
 * order and stop at the first absent ID, which is named in the thrown exception. Otherwise the
 * root is cast and the holder built. There is no inflate method, so the caller passes a root it
 * has already inflated.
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
 * Holds a single-line text field. The first-name, last-name, text and unknown-type holders share
 * this layout, each reading its own pair of field and editor.
 */
public final class TextAttributeBinding {
  /**
   * Reached only through getRoot. The seven public fields are all descendants of this view and
   * never the root itself, because the search skips the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTextInputLayout customField;

  @NonNull
  public final TextInputEditText customFieldTextEditor;

  @NonNull
  public final CommonTextInputLayout customFieldTextInput;

  @NonNull
  public final TextInputEditText editor;

  @NonNull
  public final CommonTextInputLayout field;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final CommonTextInputLayout layout;

  private TextAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTextInputLayout customField,
      @NonNull TextInputEditText customFieldTextEditor,
      @NonNull CommonTextInputLayout customFieldTextInput,
      @NonNull TextInputEditText editor,
      @NonNull CommonTextInputLayout field,
      @NonNull TextInputEditText input,
      @NonNull CommonTextInputLayout layout) {
    this.rootView = rootView;
    this.customField = customField;
    this.customFieldTextEditor = customFieldTextEditor;
    this.customFieldTextInput = customFieldTextInput;
    this.editor = editor;
    this.field = field;
    this.input = input;
    this.layout = layout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAttributeBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups share one exit: the first null breaks here, and the order below decides
    // which ID is reported. For example, a layout missing both editor and input reports editor,
    // because editor is searched first.
    missingId: {
      id = R.id.custom_field;
      CommonTextInputLayout customField = ViewBindings.findChildViewById(rootView, id);
      if (customField == null) {
        break missingId;
      }

      id = R.id.custom_field_text_editor;
      TextInputEditText customFieldTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (customFieldTextEditor == null) {
        break missingId;
      }

      id = R.id.custom_field_text_input;
      CommonTextInputLayout customFieldTextInput = ViewBindings.findChildViewById(rootView, id);
      if (customFieldTextInput == null) {
        break missingId;
      }

      id = R.id.editor;
      TextInputEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.field;
      CommonTextInputLayout field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.layout;
      CommonTextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The LinearLayout cast then throws
      // ClassCastException for any other root type.
      return new TextAttributeBinding((LinearLayout) rootView, customField,
          customFieldTextEditor, customFieldTextInput, editor, field, input, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
