/*
 * Holds typed references to the views of the layout_activity_change_password layout, so callers
 * avoid repeated lookups. inflate builds that layout, optionally adds it to a parent, then passes
 * the inflated root to bind. bind resolves each required child by ID in a fixed order and builds
 * an instance only when all of them are found. A missing child ends binding with a
 * NullPointerException naming the first ID that was absent. The instance then exposes the views as
 * final fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.senegence.android.senedots.R;

import views.ViewBindings;

/**
 * The constructor is private, so instances come only from bind after every lookup has succeeded,
 * and every field is therefore non-null.
 */
public final class ChangePasswordBinding {
  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final RWTextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final LinearLayout fieldsContainer;

  @NonNull
  public final TranslatableCompatTextView labelForgot;

  @NonNull
  public final TranslatableCompatTextView labelRecover;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final RWTextInputLayout newPasswordInputLayout;

  @NonNull
  public final TextInputEditText oldPassword;

  @NonNull
  public final RWTextInputLayout oldPasswordInputLayout;

  /**
   * Same object as the view getRoot returns; bind fills it by casting the root view rather than by
   * an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout recoverRoot;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContent;

  /**
   * Only stores the references; every check happens in bind before this is called.
   */
  private ChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBack,
      @NonNull TextInputEditText confirmPassword,
      @NonNull RWTextInputLayout confirmPasswordInputLayout,
      @NonNull LinearLayout fieldsContainer, @NonNull TranslatableCompatTextView labelForgot,
      @NonNull TranslatableCompatTextView labelRecover, @NonNull AppBarLayout mainAppbar,
      @NonNull TranslatableCompatTextView navigationTitle, @NonNull TextInputEditText newPassword,
      @NonNull RWTextInputLayout newPasswordInputLayout, @NonNull TextInputEditText oldPassword,
      @NonNull RWTextInputLayout oldPasswordInputLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout recoverRoot, @NonNull ImageView saveButton, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.fieldsContainer = fieldsContainer;
    this.labelForgot = labelForgot;
    this.labelRecover = labelRecover;
    this.mainAppbar = mainAppbar;
    this.navigationTitle = navigationTitle;
    this.newPassword = newPassword;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.oldPassword = oldPassword;
    this.oldPasswordInputLayout = oldPasswordInputLayout;
    this.rootLayout = rootLayout;
    this.recoverRoot = recoverRoot;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  /**
   * Returns the view the binding was made from: the top view inflate created, or the view the
   * caller passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, but the same object is also public as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inflates with no parent and no attach, so LayoutInflater has no parent to build the root's
   * layout params from, and the caller must add the root to a view tree itself.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false: parent only supplies layout params for the root, and the
    // call returns the inflated root itself rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.layout_activity_change_password, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a break leaves the block it names the first
    // view that was not found.
    int id;
    // Each null lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw below; lookups after the missing one are not tried.
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_input_layout;
      RWTextInputLayout confirmPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.fields_container;
      LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.label_forgot;
      TranslatableCompatTextView labelForgot = ViewBindings.findChildViewById(rootView, id);
      if (labelForgot == null) {
        break missingId;
      }

      id = R.id.label_recover;
      TranslatableCompatTextView labelRecover = ViewBindings.findChildViewById(rootView, id);
      if (labelRecover == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_input_layout;
      RWTextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.old_password;
      TextInputEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.old_password_input_layout;
      RWTextInputLayout oldPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInputLayout == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.recover_root;
      RelativeLayout recoverRoot = ViewBindings.findChildViewById(rootView, id);
      if (recoverRoot == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      return new ChangePasswordBinding((ConstraintLayout) rootView, arrowBack, confirmPassword,
          confirmPasswordInputLayout, fieldsContainer, labelForgot, labelRecover, mainAppbar,
          navigationTitle, newPassword, newPasswordInputLayout, oldPassword, oldPasswordInputLayout,
          rootLayout, recoverRoot, saveButton, toolbar, toolbarContent);
    }
    // Example: if arrow_back is found but confirm_password is not, id holds confirm_password's ID,
    // and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
