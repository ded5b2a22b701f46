/*
 * Binds a label picker screen in a LinearLayout: a card, a text input layout and an edit text for
 * entering a new label, a list of labels, a hint, a title, back and done texts, and a divider. The
 * class builds no views itself; bind takes an existing view and searches for ten children in a
 * fixed order. Each child must exist and match its field's type. The first absent one aborts the
 * call with its resource name, and the root is cast to LinearLayout only after all ten are found.
 */
package torvefen.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.evrinex.torvefen.uicomponents.TorveFenTextInputLayout;

import app.resources.Id;

public final class NewLabelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvNewLabel;

  @NonNull
  public final TextInputEditText etEnterNewLabel;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TorveFenTextInputLayout tilNewLabel;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDone;

  /**
   * Typed as AppCompatTextView, unlike the other texts. A view under this id that is only a plain
   * TextView fails with ClassCastException instead of binding.
   */
  @NonNull
  public final AppCompatTextView tvNewLabel;

  @NonNull
  public final TextView tvSelectLabelHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private NewLabelBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialCardView cvNewLabel,
      @NonNull final TextInputEditText etEnterNewLabel, @NonNull final RecyclerView rvContent,
      @NonNull final TorveFenTextInputLayout tilNewLabel, @NonNull final TextView tvBack,
      @NonNull final TextView tvDone, @NonNull final AppCompatTextView tvNewLabel,
      @NonNull final TextView tvSelectLabelHint, @NonNull final TextView tvTitle,
      @NonNull final View vDivider) {
    this.rootView = rootView;
    this.cvNewLabel = cvNewLabel;
    this.etEnterNewLabel = etEnterNewLabel;
    this.rvContent = rvContent;
    this.tilNewLabel = tilNewLabel;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
    this.tvNewLabel = tvNewLabel;
    this.tvSelectLabelHint = tvSelectLabelHint;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  public static NewLabelBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = Id.cvNewLabel;
      final MaterialCardView cvNewLabel;
      cvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvNewLabel == null) {
        break missingId;
      }

      // etEnterNewLabel is searched before tilNewLabel. The order only decides which id the error
      // names when several are missing, since a view that was found is never checked again.
      id = Id.etEnterNewLabel;
      final TextInputEditText etEnterNewLabel;
      etEnterNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (etEnterNewLabel == null) {
        break missingId;
      }

      id = Id.rvContent;
      final RecyclerView rvContent;
      rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = Id.tilNewLabel;
      final TorveFenTextInputLayout tilNewLabel;
      tilNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tilNewLabel == null) {
        break missingId;
      }

      id = Id.tvBack;
      final TextView tvBack;
      tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = Id.tvDone;
      final TextView tvDone;
      tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = Id.tvNewLabel;
      final AppCompatTextView tvNewLabel;
      tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = Id.tvSelectLabelHint;
      final TextView tvSelectLabelHint;
      tvSelectLabelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLabelHint == null) {
        break missingId;
      }

      id = Id.tvTitle;
      final TextView tvTitle;
      tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = Id.vDivider;
      final View vDivider;
      vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Example: with rvContent and tvDone both missing, the walk stops at rvContent, the third
      // lookup, and tvDone is never reached.
      return new NewLabelBinding((LinearLayout) rootView, cvNewLabel, etEnterNewLabel, rvContent, tilNewLabel, tvBack, tvDone, tvNewLabel, tvSelectLabelHint, tvTitle, vDivider);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
