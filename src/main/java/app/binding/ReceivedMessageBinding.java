/*
 * Inflates or wraps the received-message layout and exposes its avatar, body text, like area, like
 * icon and likes count. Both inflate overloads end in bind. bind looks up the five children in
 * order and throws a NullPointerException naming the first absent one. The root must be a
 * RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;

public final class ReceivedMessageBinding {
    private final RelativeLayout rootView;

    public final CircleImageView avatar;

    public final TextView body;

    /**
     * A RelativeLayout of its own below the root; likeIcon and likesCount are looked up
     * separately, not through it.
     */
    public final RelativeLayout like;

    public final ImageView likeIcon;

    public final TextView likesCount;

    private ReceivedMessageBinding(RelativeLayout rootView, CircleImageView avatar, TextView body,
                               RelativeLayout like, ImageView likeIcon, TextView likesCount) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.body = body;
        this.like = like;
        this.likeIcon = likeIcon;
        this.likesCount = likesCount;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ReceivedMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching, so bind runs on the bare root. When attachToParent is true the
     * parent must be non-null, because the root is added to it directly.
     */
    public static ReceivedMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.received_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReceivedMessageBinding bind(View rootView) {
        // The order is avatar, body, like, like_icon, likes_count. id holds the ID being searched,
        // so the message names the first missing view, such as like_icon when the icon and count
        // are both absent.
        int id;
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.like;
            RelativeLayout like = ViewBindings.findChildViewById(rootView, id);
            if (like == null) {
                break missingId;
            }

            id = R.id.like_icon;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.likes_count;
            TextView likesCount = ViewBindings.findChildViewById(rootView, id);
            if (likesCount == null) {
                break missingId;
            }

            return new ReceivedMessageBinding((RelativeLayout) rootView, avatar, body, like, likeIcon,
                    likesCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
