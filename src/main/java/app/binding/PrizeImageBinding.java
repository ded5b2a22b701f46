/*
 * Binds a prize image row: a CardView, an icon and a translatable title text under a
 * ConstraintLayout root. bind resolves image_card, prize_icon and prize_title_text in that order
 * and throws with the resource name of the first one missing. There is no inflate or getRoot, so
 * the caller supplies the inflated root and keeps it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class PrizeImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView prizeIcon;

  @NonNull
  public final TranslatableCompatTextView prizeTitleText;

  private PrizeImageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView imageCard,
      @NonNull ImageView prizeIcon, @NonNull TranslatableCompatTextView prizeTitleText) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.prizeIcon = prizeIcon;
    this.prizeTitleText = prizeTitleText;
  }

  @NonNull
  public static PrizeImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The card is searched first. A layout missing both the card and the icon therefore reports
      // image_card.
      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.prize_icon;
      ImageView prizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (prizeIcon == null) {
        break missingId;
      }

      id = R.id.prize_title_text;
      TranslatableCompatTextView prizeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three children are found, so a wrong
      // root type gives a ClassCastException here.
      return new PrizeImageBinding((ConstraintLayout) rootView, imageCard, prizeIcon, prizeTitleText);
    }
    // id names the failed lookup. For example, a missing prize_title_text means the card and icon
    // were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
