/*
 * Binds a small ConstraintLayout row that pairs a translatable label with a translatable sign-up
 * button. bind resolves the label and then the button and exposes both as public fields, or throws
 * a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import views.ViewLookup;

public final class LabelSignUpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView label;

  @NonNull
  public final TranslatableCompatButton signUpButton;

  private LabelSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView label, @NonNull TranslatableCompatButton signUpButton) {
    this.rootView = rootView;
    this.label = label;
    this.signUpButton = signUpButton;
  }

  @NonNull
  public static LabelSignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.label;
      // Both lookups cast to the translatable view types, so a plain TextView or Button under
      // these ids throws ClassCastException instead of the missing-view exception.
      TranslatableCompatTextView label =
          (TranslatableCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      TranslatableCompatButton signUpButton =
          (TranslatableCompatButton) ViewLookup.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // The root ConstraintLayout is kept only in the private field, since nothing in this type
      // exposes it.
      return new LabelSignUpBinding((ConstraintLayout) rootView, label, signUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
