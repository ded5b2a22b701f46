/*
 * Binds the contact-us screen from layout_fragment_contact_us: a FrameLayout root with title,
 * question and message texts, the RecyclerView of contact widgets, and a loading container and a
 * shimmer view. inflate creates the layout and passes its root to bind. bind looks up six views in
 * a fixed order and throws a NullPointerException naming the first one not found, so no field is
 * null once a binding exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * Binding for layout_fragment_contact_us: the headings, the list of contact widgets and the loading placeholder.
 */
public final class FragmentContactUsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final TranslatableCompatTextView messageText;

  @NonNull
  public final TranslatableCompatTextView questionsText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TranslatableCompatTextView titleText;

  @NonNull
  public final RecyclerView widgetsList;

  private FragmentContactUsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingContainer, @NonNull TranslatableCompatTextView messageText, @NonNull TranslatableCompatTextView questionsText, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TranslatableCompatTextView titleText, @NonNull RecyclerView widgetsList) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.messageText = messageText;
    this.questionsText = questionsText;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.widgetsList = widgetsList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; a true attachToParent requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the break leaves id on the missing view;
    // reordering the lookups changes which view is reported when several are missing.
    missingId: {
      id = R.id.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.message_text;
      TranslatableCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.questions_text;
      TranslatableCompatTextView questionsText = ViewBindings.findChildViewById(rootView, id);
      if (questionsText == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // The shimmer view is required like the others; a layout without shimmer_layout fails
      // binding even when loading_container is present.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TranslatableCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.widgets_list;
      RecyclerView widgetsList = ViewBindings.findChildViewById(rootView, id);
      if (widgetsList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentContactUsBinding((FrameLayout) rootView, loadingContainer, messageText, questionsText, shimmerLayout, titleText, widgetsList);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
