/*
 * Wraps an already inflated not-activated-profile view and exposes its single message text; bind
 * either returns the binding or throws naming the missing message_view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Holds the message shown for a user who is not activated yet.
 */
public final class ProfileNotActivateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatTextView messageView;

  private ProfileNotActivateBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatTextView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNotActivateBinding bind(@NonNull View rootView) {
    // With one required child, id can only be message_view when the block is left early; the error
    // path matches the other bindings.
    int id;
    missingId: {
      id = R.id.message_view;
      TranslatableCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProfileNotActivateBinding((LinearLayout) rootView, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
