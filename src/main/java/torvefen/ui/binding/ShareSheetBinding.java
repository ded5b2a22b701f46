/*
 * Binds the Layout.fragment_opp_man_sharesheet layout, the largest holder here, with a
 * LinearLayout root and twelve required children: a MaterialCardView, two ShapeableImageViews, a
 * LinearLayout, a ProgressBar, a RecyclerView, five TextViews and a plain View. inflate produces
 * the tree and relies on bind for all lookups, and bind alone creates instances. Each child is
 * found by id in field order and must exist; the first missing id becomes a NullPointerException
 * naming it. Only when all twelve are found is the root cast to LinearLayout and the holder built.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.Id;
import resources.Layout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShareSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvMessage;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivCopy;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvShareMethods;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContentMessage;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Takes thirteen arguments: the root, then the children in the same order bind finds them. When
   * adding a view, keep this order, the field order and bind's constructor call in step.
   */
  private ShareSheetBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvMessage,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivCopy,
      @NonNull LinearLayout llContactInfo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvShareMethods, @NonNull TextView tvCancel,
      @NonNull TextView tvContactName, @NonNull TextView tvContentMessage,
      @NonNull TextView tvContentTitle, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cvMessage = cvMessage;
    this.ivAvatar = ivAvatar;
    this.ivCopy = ivCopy;
    this.llContactInfo = llContactInfo;
    this.progressBar = progressBar;
    this.rvShareMethods = rvShareMethods;
    this.tvCancel = tvCancel;
    this.tvContactName = tvContactName;
    this.tvContentMessage = tvContentMessage;
    this.tvContentTitle = tvContentTitle;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. attachToParent only decides whether addView runs
    // afterwards, and the binding is built from the inflated root in both cases.
    View root = inflater.inflate(Layout.fragment_opp_man_sharesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSheetBinding bind(@NonNull View rootView) {
    int id;
    // Several children share one type, such as ivAvatar and ivCopy as ShapeableImageView and five
    // TextViews, so only the id tells them apart. Giving two views the same id in the layout would
    // make both lookups return the first match.
    missingId: {
      id = Id.cvMessage;
      MaterialCardView cvMessage = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvMessage == null) {
        break missingId;
      }

      id = Id.ivAvatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = Id.ivCopy;
      ShapeableImageView ivCopy = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = Id.llContactInfo;
      LinearLayout llContactInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = Id.progressBar;
      // progressBar is found like the others, by id among the root's descendants, so it may sit at
      // any depth and need not be a direct child.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Id.rvShareMethods;
      RecyclerView rvShareMethods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShareMethods == null) {
        break missingId;
      }

      id = Id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = Id.tvContactName;
      TextView tvContactName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = Id.tvContentMessage;
      TextView tvContentMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = Id.tvContentTitle;
      TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = Id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = Id.vDivider;
      // vDivider is kept as a plain View with no cast, so any view type with this id is accepted.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ShareSheetBinding((LinearLayout) rootView, cvMessage, ivAvatar, ivCopy,
          llContactInfo, progressBar, rvShareMethods, tvCancel, tvContactName, tvContentMessage,
          tvContentTitle, tvTitle, vDivider);
    }
    // For example, if all but tvContentTitle are present, lookups stop there and id equals
    // Id.tvContentTitle, so the exception carries its resource name. tvTitle and vDivider are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
