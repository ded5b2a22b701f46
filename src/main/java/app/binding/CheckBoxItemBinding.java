/*
 * Binds a checkbox row: three children are found by id, and the root RelativeLayout is exposed
 * twice, privately as rootView and publicly as container. bind throws NullPointerException naming
 * the first of check_box, check_box_icon or filter_name that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.senegence.android.senedots.R;

import viewutil.ViewFinder;

public final class CheckBoxItemBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout checkBox;

  public final ImageView checkBoxIcon;

  public final TextView filterName;

  public final RelativeLayout container;

  private CheckBoxItemBinding(RelativeLayout rootView, RelativeLayout checkBox,
      ImageView checkBoxIcon, TextView filterName,
      RelativeLayout container) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxIcon = checkBoxIcon;
    this.filterName = filterName;
    this.container = container;
  }

  public static CheckBoxItemBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.check_box;
      RelativeLayout checkBox = (RelativeLayout) ViewFinder.findChild(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_icon;
      ImageView checkBoxIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = (TextView) ViewFinder.findChild(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself, so it can never trigger the
      // missing-id path. id still holds R.id.filter_name here but is not read again.
      RelativeLayout container = (RelativeLayout) rootView;

      return new CheckBoxItemBinding((RelativeLayout) rootView, checkBox, checkBoxIcon, filterName,
          container);
    }
    // Only the three looked-up ids can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
