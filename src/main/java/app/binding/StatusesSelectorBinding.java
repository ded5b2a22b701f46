/*
 * Binds a status selector panel: a header with a title and Cancel and Done text buttons, a menu
 * root, and a RecyclerView of statuses. inflate creates the layout detached, optionally attaches
 * it, and then calls bind, which resolves each child in order. The content field is not looked up
 * at all. It is the root ConstraintLayout itself, so content and getRoot() return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;
import androidx.viewbinding.ViewBindings;

public final class StatusesSelectorBinding {
  private final ConstraintLayout rootView;

  public final TranslatableCompatTextView buttonCancel;

  public final TranslatableCompatTextView buttonDone;

  public final RelativeLayout header;

  public final RelativeLayout menuRoot;

  public final TranslatableCompatTextView menuTitle;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root and performs no
   * lookup.
   */
  public final ConstraintLayout content;

  public final RecyclerView statusesList;

  private StatusesSelectorBinding(ConstraintLayout rootView, TranslatableCompatTextView buttonCancel,
                                  TranslatableCompatTextView buttonDone, RelativeLayout header,
                                  RelativeLayout menuRoot, TranslatableCompatTextView menuTitle,
                                  ConstraintLayout content, RecyclerView statusesList) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.header = header;
    this.menuRoot = menuRoot;
    this.menuTitle = menuTitle;
    this.content = content;
    this.statusesList = statusesList;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StatusesSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the ConstraintLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.item_statuses_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StatusesSelectorBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_cancel;
      TranslatableCompatTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_done;
      TranslatableCompatTextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // header and menuRoot must both be RelativeLayouts in the layout; any other class throws
      // ClassCastException on assignment.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.menu_root;
      RelativeLayout menuRoot = ViewBindings.findChildViewById(rootView, id);
      if (menuRoot == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TranslatableCompatTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // There is no id assignment and no null check here: the root is the content view. id still
      // holds menu_title's id at this point, but the next step overwrites it before any further
      // break, so the message never refers to this step.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.statuses_list;
      RecyclerView statusesList = ViewBindings.findChildViewById(rootView, id);
      if (statusesList == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts need the layout's root to be a
      // ConstraintLayout.
      return new StatusesSelectorBinding((ConstraintLayout) rootView, buttonCancel, buttonDone,
          header, menuRoot, menuTitle, content, statusesList);
    }
    // The id from the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
