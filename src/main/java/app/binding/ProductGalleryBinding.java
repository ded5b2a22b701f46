/*
 * Binds a product gallery layout: a description FrameLayout with a WebView, a gallery
 * ConstraintLayout holding a LoopingViewPager, a page indicator, next and previous image buttons,
 * and a title. bind resolves seven ids in order and throws on the first one missing. It stores the
 * root twice, as the private rootView and as the public rootContainer. The title id comes from
 * butterknife.R and the other ids from the app's R.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.loop.CustomShapePagerIndicator;
import com.evrinex.evrinex.core.common.customs.views.loop.LoopingViewPager;
import com.senegence.android.senedots.R;

public final class ProductGalleryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final ConstraintLayout galleryContainer;

  /**
   * This is not looked up: bind sets it to the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LoopingViewPager galleryViewPager;

  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final ImageView nextImageButton;

  @NonNull
  public final ImageView previousImageButton;

  @NonNull
  public final TextView title;

  private ProductGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView,
      @NonNull ConstraintLayout galleryContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull LoopingViewPager galleryViewPager, @NonNull CustomShapePagerIndicator indicator,
      @NonNull ImageView nextImageButton, @NonNull ImageView previousImageButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.galleryContainer = galleryContainer;
    this.rootContainer = rootContainer;
    this.galleryViewPager = galleryViewPager;
    this.indicator = indicator;
    this.nextImageButton = nextImageButton;
    this.previousImageButton = previousImageButton;
    this.title = title;
  }

  @NonNull
  public static ProductGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.gallery_container;
      ConstraintLayout galleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryContainer == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before gallery_view_pager and the later ids are
      // searched.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.gallery_view_pager;
      LoopingViewPager galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CustomShapePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next_image_button;
      ImageView nextImageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextImageButton == null) {
        break missingId;
      }

      id = R.id.previous_image_button;
      ImageView previousImageButton = ViewBindings.findChildViewById(rootView, id);
      if (previousImageButton == null) {
        break missingId;
      }

      // The id comes from butterknife.R, not the app's R, so the title is found only if the
      // layout's view carries this same integer id.
      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductGalleryBinding((ConstraintLayout) rootView, descriptionContainer,
          descriptionWebView, galleryContainer, rootContainer, galleryViewPager, indicator,
          nextImageButton, previousImageButton, title);
    }
    // For example, if next_image_button is absent, the six earlier lookups have passed, the
    // message names next_image_button, and previous_image_button and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
