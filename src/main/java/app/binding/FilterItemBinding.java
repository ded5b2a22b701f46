/*
 * Binds an already inflated filter item view to typed fields for its icon and title; no inflate
 * method is offered. bind looks up filter_icon and then filter_title, and throws
 * NullPointerException naming whichever is missing first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Holds the icon and title of one filter chip.
 */
public final class FilterItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TranslatableCompatTextView filterTitle;

  private FilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView filterIcon,
      @NonNull TranslatableCompatTextView filterTitle) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.filterTitle = filterTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_title;
      // A translatable text view type is required here; a plain TextView under filter_title fails
      // the assignment with ClassCastException.
      TranslatableCompatTextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      return new FilterItemBinding((LinearLayout) rootView, filterIcon, filterTitle);
    }
    // If both views are missing, only filter_icon is reported, since the first break skips the
    // remaining lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
