/*
 * Maps the message editor layout onto four typed child views under a LinearLayout root. inflate
 * only produces the view; bind does the work. bind looks up the send button, send icon, text
 * editor and input layout in that order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.senegence.android.senedots.R;

/**
 * Holds the message editor row: the text field with its editor and the send button with its icon.
 */
public final class MessageEditorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout sendButton;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TextInputEditText textEditor;

  @NonNull
  public final CommonTextInputLayout textInputLayout;

  private MessageEditorBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout sendButton,
      @NonNull ImageView sendIcon,
      @NonNull TextInputEditText textEditor,
      @NonNull CommonTextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.sendIcon = sendIcon;
    this.textEditor = textEditor;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the editor row itself is returned. A non-null parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.message_editor, parent, false);
    // Attaching is done here instead. A null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of this block with id still set to the view it was looking for.
    // Only when all four are found does the block return.
    missingId: {
      id = R.id.send_button;
      RelativeLayout sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_icon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.text_editor;
      // The variable's type drives the generic lookup. A view with this id that is not a
      // TextInputEditText would fail with ClassCastException here, not with the missing-view
      // error.
      TextInputEditText textEditor = ViewBindings.findChildViewById(rootView, id);
      if (textEditor == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      CommonTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children exist.
      return new MessageEditorBinding((LinearLayout) rootView, sendButton, sendIcon, textEditor,
          textInputLayout);
    }
    // Example: with the send button and icon present but no text_editor, id holds
    // R.id.text_editor, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
