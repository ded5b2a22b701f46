/*
 * Gives typed access to the views of an already inflated verification-status layout, covering its
 * labels, check boxes with icons, dividers, status rows, a cover image and a button. bind is the
 * only entry point. It looks up each of the seventeen children by id in a fixed order and builds
 * the instance only when all are present. Otherwise it throws a NullPointerException naming the
 * first id it could not find. The root view is kept privately, with no getter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButtonWhite;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class VerificationStatusBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; this class offers no accessor for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView backToSignInLabel;

  /**
   * A container view, separate from the icon inside it; checkBoxIconEmail below is looked up under
   * its own id.
   */
  @NonNull
  public final RelativeLayout checkBoxEmail;

  @NonNull
  public final ImageView checkBoxIconEmail;

  @NonNull
  public final ImageView checkBoxIconUser;

  @NonNull
  public final RelativeLayout checkBoxUser;

  @NonNull
  public final ImageView cover;

  /**
   * Typed as plain View, so no cast to a narrower type is assumed; userDivider below is handled
   * the same way.
   */
  @NonNull
  public final View emailDivider;

  @NonNull
  public final TranslatableCompatTextView emailStatusLabel;

  @NonNull
  public final RelativeLayout emailStatusLabelRoot;

  @NonNull
  public final RelativeLayout emailStatusRoot;

  @NonNull
  public final TranslatableCompatTextView headingText;

  /**
   * Typed as a custom button view; if the view found under open_mail_app_button has a different
   * type, assigning it to this type fails with ClassCastException.
   */
  @NonNull
  public final TranslatableCompatButtonWhite openMailAppButton;

  @NonNull
  public final TranslatableCompatTextView resendEmailLabel;

  @NonNull
  public final View userDivider;

  @NonNull
  public final TranslatableCompatTextView userStatusLabel;

  @NonNull
  public final RelativeLayout userStatusLabelRoot;

  @NonNull
  public final RelativeLayout userStatusRoot;

  /**
   * Private, so every instance comes from bind with all seventeen references already checked for
   * null.
   */
  private VerificationStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView backToSignInLabel, @NonNull RelativeLayout checkBoxEmail,
      @NonNull ImageView checkBoxIconEmail, @NonNull ImageView checkBoxIconUser,
      @NonNull RelativeLayout checkBoxUser, @NonNull ImageView cover, @NonNull View emailDivider,
      @NonNull TranslatableCompatTextView emailStatusLabel,
      @NonNull RelativeLayout emailStatusLabelRoot, @NonNull RelativeLayout emailStatusRoot,
      @NonNull TranslatableCompatTextView headingText,
      @NonNull TranslatableCompatButtonWhite openMailAppButton,
      @NonNull TranslatableCompatTextView resendEmailLabel, @NonNull View userDivider,
      @NonNull TranslatableCompatTextView userStatusLabel,
      @NonNull RelativeLayout userStatusLabelRoot, @NonNull RelativeLayout userStatusRoot) {
    this.rootView = rootView;
    this.backToSignInLabel = backToSignInLabel;
    this.checkBoxEmail = checkBoxEmail;
    this.checkBoxIconEmail = checkBoxIconEmail;
    this.checkBoxIconUser = checkBoxIconUser;
    this.checkBoxUser = checkBoxUser;
    this.cover = cover;
    this.emailDivider = emailDivider;
    this.emailStatusLabel = emailStatusLabel;
    this.emailStatusLabelRoot = emailStatusLabelRoot;
    this.emailStatusRoot = emailStatusRoot;
    this.headingText = headingText;
    this.openMailAppButton = openMailAppButton;
    this.resendEmailLabel = resendEmailLabel;
    this.userDivider = userDivider;
    this.userStatusLabel = userStatusLabel;
    this.userStatusLabelRoot = userStatusLabelRoot;
    this.userStatusRoot = userStatusRoot;
  }

  /**
   * Requires a view that is already inflated from the matching layout; this class neither inflates
   * nor attaches anything.
   */
  @NonNull
  public static VerificationStatusBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still set.
    int id;
    // The lookup order decides what gets reported. For example, if back_to_sign_in_label and
    // check_box_email are found but check_box_icon_email is not, the exception names
    // check_box_icon_email and the remaining fourteen ids are never searched.
    missingId: {
      id = R.id.back_to_sign_in_label;
      TranslatableCompatTextView backToSignInLabel = ViewBindings.findChildViewById(rootView, id);
      if (backToSignInLabel == null) {
        break missingId;
      }

      id = R.id.check_box_email;
      RelativeLayout checkBoxEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEmail == null) {
        break missingId;
      }

      id = R.id.check_box_icon_email;
      ImageView checkBoxIconEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIconEmail == null) {
        break missingId;
      }

      id = R.id.check_box_icon_user;
      ImageView checkBoxIconUser = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIconUser == null) {
        break missingId;
      }

      id = R.id.check_box_user;
      RelativeLayout checkBoxUser = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUser == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.email_divider;
      View emailDivider = ViewBindings.findChildViewById(rootView, id);
      if (emailDivider == null) {
        break missingId;
      }

      id = R.id.email_status_label;
      TranslatableCompatTextView emailStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailStatusLabel == null) {
        break missingId;
      }

      // A separate id from email_status_label and email_status_root; all three must exist, and
      // each is checked in its own step.
      id = R.id.email_status_label_root;
      RelativeLayout emailStatusLabelRoot = ViewBindings.findChildViewById(rootView, id);
      if (emailStatusLabelRoot == null) {
        break missingId;
      }

      id = R.id.email_status_root;
      RelativeLayout emailStatusRoot = ViewBindings.findChildViewById(rootView, id);
      if (emailStatusRoot == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TranslatableCompatTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.open_mail_app_button;
      TranslatableCompatButtonWhite openMailAppButton = ViewBindings.findChildViewById(rootView, id);
      if (openMailAppButton == null) {
        break missingId;
      }

      id = R.id.resend_email_label;
      TranslatableCompatTextView resendEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailLabel == null) {
        break missingId;
      }

      id = R.id.user_divider;
      View userDivider = ViewBindings.findChildViewById(rootView, id);
      if (userDivider == null) {
        break missingId;
      }

      id = R.id.user_status_label;
      TranslatableCompatTextView userStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (userStatusLabel == null) {
        break missingId;
      }

      // The user-side ids mirror the email-side ones (label, label root, root), and each is still
      // required on its own.
      id = R.id.user_status_label_root;
      RelativeLayout userStatusLabelRoot = ViewBindings.findChildViewById(rootView, id);
      if (userStatusLabelRoot == null) {
        break missingId;
      }

      id = R.id.user_status_root;
      RelativeLayout userStatusRoot = ViewBindings.findChildViewById(rootView, id);
      if (userStatusRoot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException after all lookups succeeded.
      return new VerificationStatusBinding((ConstraintLayout) rootView, backToSignInLabel,
          checkBoxEmail, checkBoxIconEmail, checkBoxIconUser, checkBoxUser, cover, emailDivider,
          emailStatusLabel, emailStatusLabelRoot, emailStatusRoot, headingText, openMailAppButton,
          resendEmailLabel, userDivider, userStatusLabel, userStatusLabelRoot, userStatusRoot);
    }
    // Converts the int id left by the failed step into its full resource name, e.g.
    // "<package>:id/check_box_icon_email", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
