/*
 * Binds a text field layout: a TextInputEditText and an RWTextInputLayout are found by id under a
 * ConstraintLayout root. bind checks text_editor before text_hint and throws NullPointerException
 * naming whichever is missing first.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.senegence.android.senedots.R;

import viewutil.ViewFinder;

public final class TextHintBinding {
  private final ConstraintLayout rootView;

  public final TextInputEditText textEditor;

  public final RWTextInputLayout textHint;

  private TextHintBinding(ConstraintLayout rootView,
      TextInputEditText textEditor, RWTextInputLayout textHint) {
    this.rootView = rootView;
    this.textEditor = textEditor;
    this.textHint = textHint;
  }

  public static TextHintBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.text_editor;
      TextInputEditText textEditor = (TextInputEditText) ViewFinder.findChild(rootView, id);
      if (textEditor == null) {
        break missingId;
      }

      id = R.id.text_hint;
      RWTextInputLayout textHint = (RWTextInputLayout) ViewFinder.findChild(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // With only two lookups, reaching this line means both views exist. A root that is not a
      // ConstraintLayout still throws ClassCastException here.
      return new TextHintBinding((ConstraintLayout) rootView, textEditor, textHint);
    }
    // If both are missing, only text_editor is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
