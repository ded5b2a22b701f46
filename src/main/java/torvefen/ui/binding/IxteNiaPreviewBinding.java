/*
 * Maps the Layout.fragment_opp_man_sale_script_preview layout onto a holder with a
 * ConstraintLayout root and six required children: an image view, two LinearLayouts, a
 * MaterialToolbar and two TextViews. inflate creates the tree, optionally adds it to the parent,
 * and defers to bind, which performs all lookups and the root cast. The holder cannot change once
 * built, and each field refers to a view inside the tree returned by getRoot.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.Id;
import resources.Layout;

import com.google.android.material.appbar.MaterialToolbar;

public final class IxteNiaPreviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llSendToContact;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSendContact;

  /**
   * Every argument comes from bind after its null check, which is what keeps the NonNull fields
   * from holding null.
   */
  private IxteNiaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSend, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llSendToContact, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvMessage, @NonNull TextView tvSendContact) {
    this.rootView = rootView;
    this.ivSend = ivSend;
    this.llBottomMenu = llBottomMenu;
    this.llSendToContact = llSendToContact;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvSendContact = tvSendContact;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxteNiaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root element of the inflated view must be a ConstraintLayout, because bind casts it to
    // that type.
    View root = inflater.inflate(Layout.fragment_opp_man_sale_script_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxteNiaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null result jumps past the constructor call to the
    // error path, so later ids are never searched. With llSendToContact missing, ivSend and
    // llBottomMenu are found, id ends as Id.llSendToContact, and that name appears in the
    // exception.
    missingId: {
      id = Id.ivSend;
      AppCompatImageView ivSend = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = Id.llBottomMenu;
      LinearLayout llBottomMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = Id.llSendToContact;
      LinearLayout llSendToContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSendToContact == null) {
        break missingId;
      }

      id = Id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = Id.tvSendContact;
      TextView tvSendContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendContact == null) {
        break missingId;
      }

      return new IxteNiaPreviewBinding((ConstraintLayout) rootView, ivSend, llBottomMenu,
          llSendToContact, toolbar, tvMessage, tvSendContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partial holder is ever returned; the caller gets either all six views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
