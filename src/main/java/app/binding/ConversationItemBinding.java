/*
 * Wraps an already inflated conversation row. bind looks up twelve required child views by
 * resource ID in a fixed order. Only when every lookup returns non-null does it build the binding
 * through the private constructor, with the passed view cast to RelativeLayout as the root. The
 * first missing child stops the chain and raises a NullPointerException naming that ID. The result
 * holds the views in final public fields, so callers set text and images on them directly, and
 * getRootView hands back the row itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bindings.ViewLookup;

import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConversationItemBinding {
    /**
     * The view given to bind, kept so getRootView can return it. A root that is not a
     * RelativeLayout fails with ClassCastException at the cast in bind, before this field is ever
     * set.
     */
    private final RelativeLayout rootView;

    public final CircleImageView avatar;

    public final CircleImageView avatarBottomLeft;

    public final CircleImageView avatarBottomRight;

    public final RelativeLayout avatarRoot;

    public final CircleImageView avatarTopLeft;

    public final CircleImageView avatarTopRight;

    public final RelativeLayout groupAvatarHolder;

    public final TextView lastMessageText;

    public final ImageView messageIcon;

    public final ImageView messageReadMarkIcon;

    public final TextView name;

    public final TextView timeStamp;

    /**
     * Private, so bind is the only way to obtain an instance. The parameters are positional: five
     * are CircleImageView and three are RelativeLayout. The compiler therefore cannot catch two
     * same-typed arguments swapped, so this order must match both the call in bind and the
     * assignments below.
     */
    private ConversationItemBinding(RelativeLayout relativeLayout, CircleImageView circleImageView, CircleImageView circleImageView2, CircleImageView circleImageView3, RelativeLayout relativeLayout2, CircleImageView circleImageView4, CircleImageView circleImageView5, RelativeLayout relativeLayout3, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.avatar = circleImageView;
        this.avatarBottomLeft = circleImageView2;
        this.avatarBottomRight = circleImageView3;
        this.avatarRoot = relativeLayout2;
        this.avatarTopLeft = circleImageView4;
        this.avatarTopRight = circleImageView5;
        this.groupAvatarHolder = relativeLayout3;
        this.lastMessageText = textView;
        this.messageIcon = imageView;
        this.messageReadMarkIcon = imageView2;
        this.name = textView2;
        this.timeStamp = textView3;
    }

    /**
     * Each lookup is nested under the null check of the one before it. The child IDs are therefore
     * checked in the order written, and later lookups never run once one fails. On success all
     * twelve children plus the root go to the constructor; there is no partial binding.
     */
    public static ConversationItemBinding bind(View view) {
        // id is reassigned just before each lookup, so when the chain breaks it still holds the ID
        // that came back null. For example, if avatar_root is absent, the throw below reports
        // avatar_root and avatar_top_left is never looked up.
        int id = R.id.avatar;
        CircleImageView circleImageView = (CircleImageView) ViewLookup.findChildViewById(view, id);
        if (circleImageView != null) {
            id = R.id.avatar_bottom_left;
            CircleImageView circleImageView2 = (CircleImageView) ViewLookup.findChildViewById(view, id);
            if (circleImageView2 != null) {
                id = R.id.avatar_bottom_right;
                CircleImageView circleImageView3 = (CircleImageView) ViewLookup.findChildViewById(view, id);
                if (circleImageView3 != null) {
                    id = R.id.avatar_root;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = R.id.avatar_top_left;
                        CircleImageView circleImageView4 = (CircleImageView) ViewLookup.findChildViewById(view, id);
                        if (circleImageView4 != null) {
                            id = R.id.avatar_top_right;
                            CircleImageView circleImageView5 = (CircleImageView) ViewLookup.findChildViewById(view, id);
                            if (circleImageView5 != null) {
                                id = R.id.group_avatar_holder;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewLookup.findChildViewById(view, id);
                                if (relativeLayout2 != null) {
                                    id = R.id.last_message_tv;
                                    TextView textView = (TextView) ViewLookup.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.message_icon;
                                        ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, id);
                                        if (imageView != null) {
                                            id = R.id.message_read_mark_icon;
                                            ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(view, id);
                                            if (imageView2 != null) {
                                                id = R.id.name;
                                                TextView textView2 = (TextView) ViewLookup.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    id = R.id.time_stamp;
                                                    TextView textView3 = (TextView) ViewLookup.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        // The root is cast only here, after every child was
                                                        // found. A wrong root type therefore shows up as
                                                        // ClassCastException only when the layout otherwise
                                                        // matches.
                                                        return new ConversationItemBinding((RelativeLayout) view, circleImageView, circleImageView2, circleImageView3, relativeLayout, circleImageView4, circleImageView5, relativeLayout2, textView, imageView, imageView2, textView2, textView3);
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
        // Reached by falling out of any failed null check. getResourceName turns the numeric id
        // into a name of the form package:type/entry, so the message ends with something like
        // id/time_stamp.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same object that was passed to bind, typed as RelativeLayout rather than View.
     */
    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
