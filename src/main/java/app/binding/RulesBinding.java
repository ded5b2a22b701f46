/*
 * Wraps the views of the sign-up rules row in typed fields so callers skip repeated lookups. bind
 * looks up seven children of a LinearLayout root in a fixed order. It stops at the first child
 * that is absent and throws with that ID's resource name. Only when all seven are found does it
 * call the private constructor, which stores them as given, and getRoot returns the root for
 * display.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Binding of the sign-up rules row (item_sign_up_rules).
 */
public final class RulesBinding {
  /**
   * Private so the root is reached only through getRoot, already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatTextView abuseDescription;

  @NonNull
  public final TranslatableCompatTextView abuseTitle;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TranslatableCompatTextView error;

  @NonNull
  public final TranslatableCompatTextView forbiddenDescription;

  @NonNull
  public final TranslatableCompatTextView forbiddenTitle;

  @NonNull
  public final TranslatableCompatTextView title;

  private RulesBinding(@NonNull LinearLayout rootView, @NonNull TranslatableCompatTextView abuseDescription, @NonNull TranslatableCompatTextView abuseTitle, @NonNull CheckBox checkBox, @NonNull TranslatableCompatTextView error, @NonNull TranslatableCompatTextView forbiddenDescription, @NonNull TranslatableCompatTextView forbiddenTitle, @NonNull TranslatableCompatTextView title) {
    this.rootView = rootView;
    this.abuseDescription = abuseDescription;
    this.abuseTitle = abuseTitle;
    this.checkBox = checkBox;
    this.error = error;
    this.forbiddenDescription = forbiddenDescription;
    this.forbiddenTitle = forbiddenTitle;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulesBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below. For
    // example, if check_box is absent, id still holds R.id.check_box and the error names it.
    missingId: {
      id = R.id.abuse_description;
      // findChildViewById searches only the children of rootView, never rootView itself. A child
      // found with the wrong type fails here with ClassCastException rather than returning null.
      TranslatableCompatTextView abuseDescription = ViewBindings.findChildViewById(rootView, id);
      if (abuseDescription == null) {
        break missingId;
      }
      id = R.id.abuse_title;
      TranslatableCompatTextView abuseTitle = ViewBindings.findChildViewById(rootView, id);
      if (abuseTitle == null) {
        break missingId;
      }
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.error;
      TranslatableCompatTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      id = R.id.forbidden_description;
      TranslatableCompatTextView forbiddenDescription = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenDescription == null) {
        break missingId;
      }
      id = R.id.forbidden_title;
      TranslatableCompatTextView forbiddenTitle = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenTitle == null) {
        break missingId;
      }
      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; any other root type throws ClassCastException at
      // this point.
      return new RulesBinding((LinearLayout) rootView, abuseDescription, abuseTitle, checkBox, error, forbiddenDescription, forbiddenTitle, title);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
