/*
 * Binds an empty-state message layout: a LinearLayout root with a title and a message, both
 * translatable text views. bind builds the binding from an existing view. getRoot returns that
 * same root view for callers that need to show, hide or attach it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import views.ViewLookup;

public final class EmptyMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatTextView emptyMessageText;

  @NonNull
  public final TranslatableCompatTextView emptyTitleText;

  private EmptyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatTextView emptyMessageText,
      @NonNull TranslatableCompatTextView emptyTitleText) {
    this.rootView = rootView;
    this.emptyMessageText = emptyMessageText;
    this.emptyTitleText = emptyTitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_message_text;
      TranslatableCompatTextView emptyMessageText =
          (TranslatableCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      // The message text is looked up before the title, so when both are missing the exception
      // names empty_message_text.
      id = R.id.empty_title_text;
      TranslatableCompatTextView emptyTitleText =
          (TranslatableCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after both lookups have succeeded.
      return new EmptyMessageBinding((LinearLayout) rootView, emptyMessageText, emptyTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
