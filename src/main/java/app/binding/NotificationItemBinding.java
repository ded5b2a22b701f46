/*
 * Binds a notification row whose root is a SwipeLayout. bind resolves fourteen required children
 * by ID and passes them, with the root, to the private constructor. These include the badge views,
 * the delete and mark-as-read buttons with their icons and texts, and notification_container. The
 * chain stops at the first null lookup and throws a NullPointerException naming that ID. The root
 * is stored twice, as the private rootView and as the public swipeLayout field, so callers reach
 * the swipe container through swipeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bindings.ViewLookup;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;
import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NotificationItemBinding {
    /**
     * Holds the same object as swipeLayout; this class has no getter for it.
     */
    private final SwipeLayout rootView;

    public final RelativeLayout badgeContainer;

    public final CircleImageView badgeIcon;

    public final ImageView badgeReadMarkIcon;

    public final TextView badgeStatusLabel;

    public final TextView badgeTimeStamp;

    public final TextView badgeTitle;

    public final ImageView badgeTypeIcon;

    public final RelativeLayout deleteButton;

    public final ImageView deleteButtonIcon;

    /**
     * Typed as TranslatableCompatTextView, as is markAsReadButtonText. bind casts to that class,
     * so a plain TextView in the layout under these IDs would fail with ClassCastException.
     */
    public final TranslatableCompatTextView deleteButtonText;

    public final RelativeLayout markAsReadButton;

    public final ImageView markAsReadButtonIcon;

    public final TranslatableCompatTextView markAsReadButtonText;

    public final RelativeLayout notificationContainer;

    /**
     * Not found by ID; bind fills it with the root view cast to SwipeLayout.
     */
    public final SwipeLayout swipeLayout;

    /**
     * Positional parameters with many shared types: four RelativeLayout, four ImageView, three
     * TextView and two TranslatableCompatTextView. A reordering still compiles but assigns views
     * to the wrong fields, so keep this list in step with the call in bind.
     */
    private NotificationItemBinding(SwipeLayout swipeLayout, RelativeLayout relativeLayout, CircleImageView circleImageView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ImageView imageView2, RelativeLayout relativeLayout2, ImageView imageView3, TranslatableCompatTextView translatableCompatTextView, RelativeLayout relativeLayout3, ImageView imageView4, TranslatableCompatTextView translatableCompatTextView2, RelativeLayout relativeLayout4, SwipeLayout swipeLayout2) {
        this.rootView = swipeLayout;
        this.badgeContainer = relativeLayout;
        this.badgeIcon = circleImageView;
        this.badgeReadMarkIcon = imageView;
        this.badgeStatusLabel = textView;
        this.badgeTimeStamp = textView2;
        this.badgeTitle = textView3;
        this.badgeTypeIcon = imageView2;
        this.deleteButton = relativeLayout2;
        this.deleteButtonIcon = imageView3;
        this.deleteButtonText = translatableCompatTextView;
        this.markAsReadButton = relativeLayout3;
        this.markAsReadButtonIcon = imageView4;
        this.markAsReadButtonText = translatableCompatTextView2;
        this.notificationContainer = relativeLayout4;
        this.swipeLayout = swipeLayout2;
    }

    /**
     * Lookups run strictly in the order written, each nested under the previous null check. The
     * root is cast to SwipeLayout only once all fourteen children are found.
     */
    public static NotificationItemBinding bind(View view) {
        // id always names the lookup in progress. If, say, delete_button_icon is missing, the
        // seven badge lookups and delete_button have already succeeded. The mark-as-read and
        // container lookups never run, and the exception reports delete_button_icon.
        int id = R.id.badge_container;
        RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findChildViewById(view, id);
        if (relativeLayout != null) {
            id = R.id.badge_icon;
            CircleImageView circleImageView = (CircleImageView) ViewLookup.findChildViewById(view, id);
            if (circleImageView != null) {
                id = R.id.badge_read_mark_icon;
                ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.badge_status_label;
                    TextView textView = (TextView) ViewLookup.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.badge_time_stamp;
                        TextView textView2 = (TextView) ViewLookup.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.badge_title;
                            TextView textView3 = (TextView) ViewLookup.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.badge_type_icon;
                                ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(view, id);
                                if (imageView2 != null) {
                                    id = R.id.delete_button;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewLookup.findChildViewById(view, id);
                                    if (relativeLayout2 != null) {
                                        id = R.id.delete_button_icon;
                                        ImageView imageView3 = (ImageView) ViewLookup.findChildViewById(view, id);
                                        if (imageView3 != null) {
                                            id = R.id.delete_button_text;
                                            TranslatableCompatTextView translatableCompatTextView = (TranslatableCompatTextView) ViewLookup.findChildViewById(view, id);
                                            if (translatableCompatTextView != null) {
                                                id = R.id.mark_as_read_button;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewLookup.findChildViewById(view, id);
                                                if (relativeLayout3 != null) {
                                                    id = R.id.mark_as_read_button_icon;
                                                    ImageView imageView4 = (ImageView) ViewLookup.findChildViewById(view, id);
                                                    if (imageView4 != null) {
                                                        id = R.id.mark_as_read_button_text;
                                                        TranslatableCompatTextView translatableCompatTextView2 = (TranslatableCompatTextView) ViewLookup.findChildViewById(view, id);
                                                        if (translatableCompatTextView2 != null) {
                                                            id = R.id.notification_container;
                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewLookup.findChildViewById(view, id);
                                                            if (relativeLayout4 != null) {
                                                                // The root is cast here into a local and again
                                                                // inline in the constructor call. Both yield the
                                                                // same object, which is why rootView and swipeLayout
                                                                // are identical.
                                                                SwipeLayout swipeLayout = (SwipeLayout) view;
                                                                return new NotificationItemBinding((SwipeLayout) view, relativeLayout, circleImageView, imageView, textView, textView2, textView3, imageView2, relativeLayout2, imageView3, translatableCompatTextView, relativeLayout3, imageView4, translatableCompatTextView2, relativeLayout4, swipeLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached through a failed null check, so id here is always the ID whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
