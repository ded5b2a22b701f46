/*
 * Holds typed references to the views of the fragment_add_contact layout, whose root must be a
 * FrameLayout. The inflate overloads build the layout and hand it to bind. bind looks up each of
 * the thirty required child IDs in a fixed order. It either passes all of them to the private
 * constructor or throws, naming the first one it could not find. Callers then reach the views
 * through the public final fields and the root through getRoot; the holder keeps no other state.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evrinex.torvefen.presentation.addcontact.compounds.labels.AddLabelsView;
import com.evrinex.torvefen.uicomponents.TorveFenTextInputLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.senegence.android.senedots.R;

/**
 * Binding of the contact editor sheet: the header actions, the avatar, the name, type, language, labels, communication methods, about, address and birthday fields, the delete action and the progress overlay.
 */
public final class CAProgressWidgetViewHolder {
  /**
   * The root is kept private and handed out only through getRoot, unlike the child views, which
   * are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipGroup cgContactTypes;

  @NonNull
  public final ChipGroup cgLanguages;

  /**
   * Five TextInputEditText fields are held, but a TorveFenTextInputLayout is held only for
   * tilBirthday and tilFirstName.
   */
  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etBirthday;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final FrameLayout flDeleteUser;

  /**
   * flProgress and progressBar are bound like every other view; this holder never shows or hides
   * them, so their visibility is whatever the layout and callers set.
   */
  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * labelsView is typed as the custom AddLabelsView, so a view of another class under labels_view
   * fails with a ClassCastException at its lookup in bind.
   */
  @NonNull
  public final AddLabelsView labelsView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This holder sets no layout manager or adapter on rvMethods.
   */
  @NonNull
  public final RecyclerView rvMethods;

  @NonNull
  public final HorizontalScrollView svLanguageContainer;

  @NonNull
  public final HorizontalScrollView svTypeContainer;

  @NonNull
  public final TorveFenTextInputLayout tilBirthday;

  @NonNull
  public final TorveFenTextInputLayout tilFirstName;

  @NonNull
  public final TextView tvAboutLabel;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvBirthdayLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContactMethodsTitle;

  @NonNull
  public final TextView tvContactTypeHint;

  @NonNull
  public final TextView tvDeleteContact;

  @NonNull
  public final TextView tvDescriptionLabel;

  @NonNull
  public final TextView tvFirstNameLabel;

  @NonNull
  public final TextView tvLanguageHint;

  @NonNull
  public final TextView tvLastNameLabel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CAProgressWidgetViewHolder(@NonNull FrameLayout rootView, @NonNull ChipGroup cgContactTypes, @NonNull ChipGroup cgLanguages, @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etBirthday, @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName, @NonNull FrameLayout flDeleteUser, @NonNull FrameLayout flProgress, @NonNull ShapeableImageView ivAvatar, @NonNull AddLabelsView labelsView, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMethods, @NonNull HorizontalScrollView svLanguageContainer, @NonNull HorizontalScrollView svTypeContainer, @NonNull TorveFenTextInputLayout tilBirthday, @NonNull TorveFenTextInputLayout tilFirstName, @NonNull TextView tvAboutLabel, @NonNull TextView tvAddressLabel, @NonNull TextView tvBirthdayLabel, @NonNull TextView tvCancel, @NonNull TextView tvContactMethodsTitle, @NonNull TextView tvContactTypeHint, @NonNull TextView tvDeleteContact, @NonNull TextView tvDescriptionLabel, @NonNull TextView tvFirstNameLabel, @NonNull TextView tvLanguageHint, @NonNull TextView tvLastNameLabel, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cgContactTypes = cgContactTypes;
    this.cgLanguages = cgLanguages;
    this.etAddress = etAddress;
    this.etBirthday = etBirthday;
    this.etDescription = etDescription;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.flDeleteUser = flDeleteUser;
    this.flProgress = flProgress;
    this.ivAvatar = ivAvatar;
    this.labelsView = labelsView;
    this.progressBar = progressBar;
    this.rvMethods = rvMethods;
    this.svLanguageContainer = svLanguageContainer;
    this.svTypeContainer = svTypeContainer;
    this.tilBirthday = tilBirthday;
    this.tilFirstName = tilFirstName;
    this.tvAboutLabel = tvAboutLabel;
    this.tvAddressLabel = tvAddressLabel;
    this.tvBirthdayLabel = tvBirthdayLabel;
    this.tvCancel = tvCancel;
    this.tvContactMethodsTitle = tvContactMethodsTitle;
    this.tvContactTypeHint = tvContactTypeHint;
    this.tvDeleteContact = tvDeleteContact;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvFirstNameLabel = tvFirstNameLabel;
    this.tvLanguageHint = tvLanguageHint;
    this.tvLastNameLabel = tvLastNameLabel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same FrameLayout that was passed to bind or created by inflate.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static CAProgressWidgetViewHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CAProgressWidgetViewHolder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root.
    // The attaching is done by hand below, so root stays the inflated layout itself rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_add_contact, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a FrameLayout holding all
   * thirty IDs.
   */
  @NonNull
  public static CAProgressWidgetViewHolder bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below; reaching
    // the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.cg_contact_types;
      // ViewBindings.findChildViewById searches only below rootView, not rootView itself, and
      // returns null when nothing with the ID exists.
      ChipGroup cgContactTypes = ViewBindings.findChildViewById(rootView, id);
      if (cgContactTypes == null) {
        break missingId;
      }
      id = R.id.cg_languages;
      ChipGroup cgLanguages = ViewBindings.findChildViewById(rootView, id);
      if (cgLanguages == null) {
        break missingId;
      }
      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }
      id = R.id.et_birthday;
      TextInputEditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }
      id = R.id.et_description;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }
      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }
      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }
      id = R.id.fl_delete_user;
      FrameLayout flDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteUser == null) {
        break missingId;
      }
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }
      // ivAvatar is a ShapeableImageView here, while ItemContactBinding binds the same iv_avatar
      // ID as a plain ImageView; each binding's type applies only to its own layout.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.labels_view;
      AddLabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.rv_methods;
      RecyclerView rvMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvMethods == null) {
        break missingId;
      }
      id = R.id.sv_language_container;
      HorizontalScrollView svLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (svLanguageContainer == null) {
        break missingId;
      }
      id = R.id.sv_type_container;
      HorizontalScrollView svTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (svTypeContainer == null) {
        break missingId;
      }
      id = R.id.til_birthday;
      TorveFenTextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthday == null) {
        break missingId;
      }
      id = R.id.til_first_name;
      TorveFenTextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }
      id = R.id.tv_about_label;
      TextView tvAboutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutLabel == null) {
        break missingId;
      }
      id = R.id.tv_address_label;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }
      id = R.id.tv_birthday_label;
      TextView tvBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLabel == null) {
        break missingId;
      }
      // Only the earliest missing ID in this order is reported: a layout lacking both tv_cancel
      // and tv_save fails naming tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.tv_contact_methods_title;
      TextView tvContactMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMethodsTitle == null) {
        break missingId;
      }
      id = R.id.tv_contact_type_hint;
      TextView tvContactTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTypeHint == null) {
        break missingId;
      }
      id = R.id.tv_delete_contact;
      TextView tvDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteContact == null) {
        break missingId;
      }
      id = R.id.tv_description_label;
      TextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }
      id = R.id.tv_first_name_label;
      TextView tvFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameLabel == null) {
        break missingId;
      }
      id = R.id.tv_language_hint;
      TextView tvLanguageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageHint == null) {
        break missingId;
      }
      id = R.id.tv_last_name_label;
      TextView tvLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameLabel == null) {
        break missingId;
      }
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }
      // tv_title is the last lookup; control reaches the return only when it is found as well.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException even when all thirty children were found.
      return new CAProgressWidgetViewHolder((FrameLayout) rootView, cgContactTypes, cgLanguages, etAddress, etBirthday, etDescription, etFirstName, etLastName, flDeleteUser, flProgress, ivAvatar, labelsView, progressBar, rvMethods, svLanguageContainer, svTypeContainer, tilBirthday, tilFirstName, tvAboutLabel, tvAddressLabel, tvBirthdayLabel, tvCancel, tvContactMethodsTitle, tvContactTypeHint, tvDeleteContact, tvDescriptionLabel, tvFirstNameLabel, tvLanguageHint, tvLastNameLabel, tvSave, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_title yields a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout without one of these IDs fails as soon as it is bound, not
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
