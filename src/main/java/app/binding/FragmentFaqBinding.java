/*
 * Gives a screen typed access to the help page's views. inflate builds layout_fragment_help and
 * passes its root to bind, which finds each required child below that root. bind alone calls the
 * private constructor, so every field is set once and never null. The layout this class binds is
 * fixed in inflate, whatever the class name says.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * Binding for layout_fragment_help: the FAQ list in a scroll view with its header and contact-us button, and the shimmer placeholder shown while loading.
 */
public final class FragmentFaqBinding {
  /**
   * A FrameLayout, unlike the other container fields. getRoot returns it, and bind obtains it by
   * cast rather than by lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TranslatableCompatTextView cantFindAnswerText;

  @NonNull
  public final TranslatableCompatTextView contactUsButton;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final NestedScrollView scrollParent;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TranslatableCompatTextView titleText;

  private FragmentFaqBinding(@NonNull FrameLayout rootView, @NonNull TranslatableCompatTextView cantFindAnswerText, @NonNull TranslatableCompatTextView contactUsButton, @NonNull LinearLayout contentContainer, @NonNull RecyclerView faqRecyclerView, @NonNull ImageView iconImage, @NonNull NestedScrollView scrollParent, @NonNull ImageView searchButton, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TranslatableCompatTextView titleText) {
    this.rootView = rootView;
    this.cantFindAnswerText = cantFindAnswerText;
    this.contactUsButton = contactUsButton;
    this.contentContainer = contentContainer;
    this.faqRecyclerView = faqRecyclerView;
    this.iconImage = iconImage;
    this.scrollParent = scrollParent;
    this.searchButton = searchButton;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleText = titleText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only supplies layout params because attachToRoot is false, so the inflater
   * returns the page root for bind. addView then attaches it and needs a non-null parent.
   */
  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nine required children in a fixed order, keeping the ID being searched in id so that
   * the first null lookup breaks out with id naming the missing view. For example, a layout
   * without faq_recycler_view passes three lookups, and the message reports R.id.faq_recycler_view
   * by its full resource name.
   */
  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cant_find_answer_text;
      // Assigning the generic result inserts a cast, so a child of another class under this ID
      // throws ClassCastException instead of breaking out.
      TranslatableCompatTextView cantFindAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (cantFindAnswerText == null) {
        break missingId;
      }

      id = R.id.contact_us_button;
      TranslatableCompatTextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.faq_recycler_view;
      RecyclerView faqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.scroll_parent;
      NestedScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TranslatableCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentFaqBinding((FrameLayout) rootView, cantFindAnswerText, contactUsButton, contentContainer, faqRecyclerView, iconImage, scrollParent, searchButton, shimmerViewContainer, titleText);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of the ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
