/*
 * Holds typed references to the fragment_opp_man_navigation layout's three cards and three title
 * texts. inflate creates the tree without attaching it during inflation and hands the root to
 * bind, which looks up the six ids in order and builds the holder only when all are found. The
 * first id with no view stops the lookups and is reported by resource name in a
 * NullPointerException; the root must be a LinearLayout, since bind casts it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.senegence.android.senedots.R;

/**
 * Binding of the opportunity manager menu: the contacts, to-do and sales scripts cards with their titles.
 */
public final class OppManNavigationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvContacts;

  @NonNull
  public final CardView cvTodo;

  @NonNull
  public final CardView cvZenneNix;

  @NonNull
  public final TextView titleContacts;

  @NonNull
  public final TextView titleSalesScripts;

  @NonNull
  public final TextView titleToDo;

  /**
   * Private, so a holder exists only after bind has found all six views.
   */
  private OppManNavigationBinding(@NonNull LinearLayout rootView, @NonNull CardView cvContacts, @NonNull CardView cvTodo, @NonNull CardView cvZenneNix, @NonNull TextView titleContacts, @NonNull TextView titleSalesScripts, @NonNull TextView titleToDo) {
    this.rootView = rootView;
    this.cvContacts = cvContacts;
    this.cvTodo = cvTodo;
    this.cvZenneNix = cvZenneNix;
    this.titleContacts = titleContacts;
    this.titleSalesScripts = titleSalesScripts;
    this.titleToDo = titleToDo;
  }

  /**
   * Returns the root bind received, already cast to LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OppManNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent adds the root to parent after inflation; with a null parent that addView
   * call throws.
   */
  @NonNull
  public static OppManNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_opp_man_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OppManNavigationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so, after a break, it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.cv_contacts;
      CardView cvContacts = ViewBindings.findChildViewById(rootView, id);
      if (cvContacts == null) {
        break missingId;
      }
      id = R.id.cv_todo;
      CardView cvTodo = ViewBindings.findChildViewById(rootView, id);
      if (cvTodo == null) {
        break missingId;
      }
      id = R.id.cv_zenne_nix;
      CardView cvZenneNix = ViewBindings.findChildViewById(rootView, id);
      if (cvZenneNix == null) {
        break missingId;
      }
      id = R.id.title_contacts;
      TextView titleContacts = ViewBindings.findChildViewById(rootView, id);
      if (titleContacts == null) {
        break missingId;
      }
      id = R.id.title_sales_scripts;
      TextView titleSalesScripts = ViewBindings.findChildViewById(rootView, id);
      if (titleSalesScripts == null) {
        break missingId;
      }
      id = R.id.title_to_do;
      TextView titleToDo = ViewBindings.findChildViewById(rootView, id);
      if (titleToDo == null) {
        break missingId;
      }
      return new OppManNavigationBinding((LinearLayout) rootView, cvContacts, cvTodo, cvZenneNix, titleContacts, titleSalesScripts, titleToDo);
    }
    // Example: with no view for R.id.title_to_do, the block exits at its last check and the
    // message ends with the package:id/title_to_do name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
