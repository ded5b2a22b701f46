/*
 * Binds the Layout.fragment_opp_man_contact_list layout, whose ConstraintLayout root combines
 * three included sections with a floating action button and a toolbar. For each included section,
 * bind first checks that a view with its id exists. It then hands that view to the matching
 * binding's own bind and stores the returned object instead of the view. The button and toolbar
 * are looked up and cast directly, and the first absent id ends bind with a NullPointerException
 * naming it.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.Id;
import resources.Layout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TorveFenContactListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contactList, contactsEmpty and contactsImport are nested bindings, so their views are reached
   * through those objects.
   */
  @NonNull
  public final ContactsBinding contactList;

  @NonNull
  public final ContactsEmptyBinding contactsEmpty;

  @NonNull
  public final ContactsImportBinding contactsImport;

  @NonNull
  public final FloatingActionButton fabAddContact;

  @NonNull
  public final MaterialToolbar toolbar;

  private TorveFenContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactsBinding contactList, @NonNull ContactsEmptyBinding contactsEmpty,
      @NonNull ContactsImportBinding contactsImport,
      @NonNull FloatingActionButton fabAddContact, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.contactsEmpty = contactsEmpty;
    this.contactsImport = contactsImport;
    this.fabAddContact = fabAddContact;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorveFenContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.fragment_opp_man_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorveFenContactListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order contactList, contactsEmpty, contactsImport, fabAddContact, toolbar.
    // Each nested bind runs right after its view is found, so it runs before any later id is
    // checked.
    missingId: {
      id = Id.contactList;
      View contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }
      // This bind call receives the included view itself as its root, not rootView.
      ContactsBinding binding_contactList = ContactsBinding.bind(contactList);

      id = Id.contactsEmpty;
      View contactsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (contactsEmpty == null) {
        break missingId;
      }
      ContactsEmptyBinding binding_contactsEmpty = ContactsEmptyBinding.bind(contactsEmpty);

      id = Id.contactsImport;
      View contactsImport = ViewBindings.findChildViewById(rootView, id);
      if (contactsImport == null) {
        break missingId;
      }
      ContactsImportBinding binding_contactsImport = ContactsImportBinding.bind(contactsImport);

      id = Id.fabAddContact;
      FloatingActionButton fabAddContact = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabAddContact == null) {
        break missingId;
      }

      id = Id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TorveFenContactListBinding((ConstraintLayout) rootView, binding_contactList,
          binding_contactsEmpty, binding_contactsImport, fabAddContact, toolbar);
    }
    // For example, if only the toolbar is absent, all three nested bindings have already been
    // built, id is Id.toolbar, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
