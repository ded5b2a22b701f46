/*
 * Binds a text input pair, a TextInputEditText and an RWTextInputLayout, under a ConstraintLayout
 * root. bind looks up text_editor before text_hint, so a layout missing both reports text_editor.
 * There is no inflate or getRoot, so the caller inflates the layout and keeps the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.senegence.android.senedots.R;

public final class TextEditorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText textEditor;

  @NonNull
  public final RWTextInputLayout textHint;

  private TextEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText textEditor, @NonNull RWTextInputLayout textHint) {
    this.rootView = rootView;
    this.textEditor = textEditor;
    this.textHint = textHint;
  }

  @NonNull
  public static TextEditorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.text_editor;
      TextInputEditText textEditor = ViewBindings.findChildViewById(rootView, id);
      if (textEditor == null) {
        break missingId;
      }

      id = R.id.text_hint;
      RWTextInputLayout textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once both children are found. A different root
      // type throws ClassCastException here instead of the missing-view error.
      return new TextEditorBinding((ConstraintLayout) rootView, textEditor, textHint);
    }
    // id still holds the failed lookup. For example, if only text_hint is absent, the message
    // names text_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
