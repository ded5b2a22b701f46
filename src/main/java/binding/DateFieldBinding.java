/*
 * Keeps typed references to the three views of a date field, found under a root the caller has
 * already inflated, since only bind is offered. bind checks date_click_area, date_field and
 * date_text in that order and throws on the first one absent.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.senegence.android.senedots.R;

/**
 * Holds a date custom attribute: the field with its text and the area above it that opens the
 * picker.
 */
public final class DateFieldBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dateClickArea;

  @NonNull
  public final CommonTextInputLayout dateField;

  @NonNull
  public final TextView dateText;

  private DateFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull View dateClickArea,
      @NonNull CommonTextInputLayout dateField,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateClickArea = dateClickArea;
    this.dateField = dateField;
    this.dateText = dateText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names
      // date_click_area first, then date_field, then date_text.
      id = R.id.date_click_area;
      View dateClickArea = ViewBindings.findChildViewById(rootView, id);
      if (dateClickArea == null) {
        break missingId;
      }

      id = R.id.date_field;
      CommonTextInputLayout dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DateFieldBinding((RelativeLayout) rootView, dateClickArea, dateField, dateText);
    }
    // getResourceName turns the last tried id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
