/*
 * Collects the thirteen required views of the sign-in layout into final fields, so a screen can
 * reach them without its own lookups. Callers either inflate R.layout.fragment_sign_in through an
 * inflate overload, which passes the new root to bind, or call bind on a root they inflated
 * themselves. bind looks each child up by id in alphabetical order and stops at the first one
 * absent, throwing a NullPointerException that names it. The holder is built only when every
 * lookup succeeds, with the root cast to ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.senegence.android.senedots.R;

/**
 * Holds the views of the sign-in screen: the cover and title, the identity and password fields,
 * the links and the shimmer shown while signing in.
 */
public final class FragmentSignInBinding {
  /**
   * Private; callers reach it through getRoot, typed to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyrightLabel;

  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  @NonNull
  public final TextView forgotPasswordLabel;

  /**
   * The edit text and its input layout are found by separate ids and held as separate fields, so
   * neither has to be reached through the other.
   */
  @NonNull
  public final EditText identityEditText;

  @NonNull
  public final RWTextInputLayout identityInputLayout;

  @NonNull
  public final TextView noAccountLabel;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final RWTextInputLayout passwordInputLayout;

  @NonNull
  public final TextView privacyLabel;

  /**
   * The sign-in button is held as a TextView, so only TextView members are available on it without
   * a cast.
   */
  @NonNull
  public final TextView signInButton;

  @NonNull
  public final ImageView signInCover;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final TextView termsLabel;

  private FragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyrightLabel,
      @NonNull ShimmerFrameLayout disabledScreen,
      @NonNull TextView forgotPasswordLabel,
      @NonNull EditText identityEditText,
      @NonNull RWTextInputLayout identityInputLayout,
      @NonNull TextView noAccountLabel,
      @NonNull EditText passwordEditText,
      @NonNull RWTextInputLayout passwordInputLayout,
      @NonNull TextView privacyLabel,
      @NonNull TextView signInButton,
      @NonNull ImageView signInCover,
      @NonNull TextView signInTitle,
      @NonNull TextView termsLabel) {
    this.rootView = rootView;
    this.copyrightLabel = copyrightLabel;
    this.disabledScreen = disabledScreen;
    this.forgotPasswordLabel = forgotPasswordLabel;
    this.identityEditText = identityEditText;
    this.identityInputLayout = identityInputLayout;
    this.noAccountLabel = noAccountLabel;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.privacyLabel = privacyLabel;
    this.signInButton = signInButton;
    this.signInCover = signInCover;
    this.signInTitle = signInTitle;
    this.termsLabel = termsLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a parent until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent, which
    // bind requires; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // Attaching with a null parent throws NullPointerException, so a parent must be given whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block; id then still holds the id that failed, which
    // the code after the block reports.
    missingId: {
      id = R.id.copyright_label;
      TextView copyrightLabel = ViewBindings.findChildViewById(rootView, id);
      if (copyrightLabel == null) {
        break missingId;
      }

      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = ViewBindings.findChildViewById(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.forgot_password_label;
      TextView forgotPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLabel == null) {
        break missingId;
      }

      id = R.id.identity_edit_text;
      EditText identityEditText = ViewBindings.findChildViewById(rootView, id);
      if (identityEditText == null) {
        break missingId;
      }

      id = R.id.identity_input_layout;
      RWTextInputLayout identityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityInputLayout == null) {
        break missingId;
      }

      id = R.id.no_account_label;
      TextView noAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (noAccountLabel == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      RWTextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.privacy_label;
      TextView privacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyLabel == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_cover;
      ImageView signInCover = ViewBindings.findChildViewById(rootView, id);
      if (signInCover == null) {
        break missingId;
      }

      id = R.id.sign_in_title;
      TextView signInTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInTitle == null) {
        break missingId;
      }

      id = R.id.terms_label;
      TextView termsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSignInBinding((ConstraintLayout) rootView, copyrightLabel, disabledScreen, forgotPasswordLabel, identityEditText, identityInputLayout, noAccountLabel, passwordEditText, passwordInputLayout, privacyLabel, signInButton, signInCover, signInTitle, termsLabel);
    }
    // getResourceName gives the full name of the id in package:type/entry form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
