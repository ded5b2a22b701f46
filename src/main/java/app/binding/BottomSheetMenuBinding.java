/*
 * Binds the bottom-sheet menu layout: a cancel card with its label text, an item name text, and a
 * RecyclerView of menu actions. inflate builds the layout detached, attaches it on request, and
 * hands the root to bind. bind checks the four ids in a fixed order and stops at the first missing
 * one. So if several views are missing, the exception names only the earliest of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetMenuBinding {
  private final LinearLayout root;

  public final CardView cardCancel;

  public final TranslatableCompatTextView itemNameText;

  public final RecyclerView menuActionList;

  public final TranslatableCompatTextView titleCancelText;

  private BottomSheetMenuBinding(LinearLayout root, CardView cardCancel,
      TranslatableCompatTextView itemNameText, RecyclerView menuActionList,
      TranslatableCompatTextView titleCancelText) {
    this.root = root;
    this.cardCancel = cardCancel;
    this.itemNameText = itemNameText;
    this.menuActionList = menuActionList;
    this.titleCancelText = titleCancelText;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static BottomSheetMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root itself, so bind receives the LinearLayout rather
    // than the parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_menu_dialog, parent, false);
    // Attaching by hand after inflation keeps the return value the root; parent must be non-null
    // when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetMenuBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: with both card_cancel and
      // menu_action_list absent, card_cancel is the one named in the exception.
      id = R.id.card_cancel;
      CardView cardCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardCancel == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      TranslatableCompatTextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.menu_action_list;
      RecyclerView menuActionList = ViewBindings.findChildViewById(rootView, id);
      if (menuActionList == null) {
        break missingId;
      }

      id = R.id.title_cancel_text;
      TranslatableCompatTextView titleCancelText = ViewBindings.findChildViewById(rootView, id);
      if (titleCancelText == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomSheetMenuBinding((LinearLayout) rootView, cardCancel, itemNameText,
          menuActionList, titleCancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
