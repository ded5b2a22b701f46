/*
 * Binds a prize list layout with a RecyclerView of prizes, next and previous MaterialButtons, and
 * a plain View with the id item_prize_image_bounds. bind finds each one under a ConstraintLayout
 * root and fails with a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.senegence.android.senedots.R;

import viewutil.ViewFinder;

public final class PrizeListBinding {
  private final ConstraintLayout rootView;

  public final View itemPrizeImageBounds;

  public final MaterialButton nextButton;

  public final MaterialButton previousButton;

  public final RecyclerView prizeList;

  private PrizeListBinding(ConstraintLayout rootView, View itemPrizeImageBounds,
      MaterialButton nextButton, MaterialButton previousButton,
      RecyclerView prizeList) {
    this.rootView = rootView;
    this.itemPrizeImageBounds = itemPrizeImageBounds;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.prizeList = prizeList;
  }

  public static PrizeListBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.item_prize_image_bounds;
      // Kept as a plain View, so no cast is needed and any widget class with this id is accepted.
      View itemPrizeImageBounds = ViewFinder.findChild(rootView, id);
      if (itemPrizeImageBounds == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = (MaterialButton) ViewFinder.findChild(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      MaterialButton previousButton = (MaterialButton) ViewFinder.findChild(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.prize_list;
      RecyclerView prizeList = (RecyclerView) ViewFinder.findChild(rootView, id);
      if (prizeList == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, and a root of another class
      // throws ClassCastException here.
      return new PrizeListBinding((ConstraintLayout) rootView, itemPrizeImageBounds, nextButton,
          previousButton, prizeList);
    }
    // Because checks run in field order, a layout missing both buttons reports next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
