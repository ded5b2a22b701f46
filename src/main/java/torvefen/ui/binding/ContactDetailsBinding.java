/*
 * Binds the contact_details layout, whose root must be a LinearLayout, to its four required
 * children. It has only the three-argument inflate, so callers always pass a parent and the attach
 * flag. bind looks the children up in the order toolbar, rv_content, et_search, tv_send and throws
 * for the first one absent.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.senegence.android.senedots.R;

/**
 * Binding for contact_details: the toolbar, the activity history list and the note field with its
 * send button, all required.
 */
public final class ContactDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvSend;

  private ContactDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView rvContent, @NonNull EditText etSearch, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvContent = rvContent;
    this.etSearch = etSearch;
    this.tvSend = tvSend;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout; if attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If both rv_content and tv_send are missing, the error names rv_content, the earlier
      // lookup.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even though all four
      // children were found.
      return new ContactDetailsBinding((LinearLayout) rootView, toolbar, rvContent, etSearch, tvSend);
    }
    // id still holds the ID whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
