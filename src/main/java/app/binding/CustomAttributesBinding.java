/*
 * Inflates item_profile_attributes and binds a RecyclerView, a LinearLayout layer and a
 * ShimmerFrameLayout under a FrameLayout root. The inflate overloads create the views and pass the
 * root to bind. bind resolves the three ids in sequence and either returns a binding with all
 * three set or throws naming the first missing one. There are no nullness annotations, yet a
 * returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the profile's custom attributes section: the list, the layer around it and
 * the shimmer shown while loading.
 */
public final class CustomAttributesBinding {
    private final FrameLayout rootView;

    public final RecyclerView attributesList;

    public final LinearLayout customAttributesLayer;

    public final ShimmerFrameLayout shimmerViewContainer;

    private CustomAttributesBinding(FrameLayout rootView, RecyclerView attributesList,
                                    LinearLayout customAttributesLayer, ShimmerFrameLayout shimmerViewContainer) {
        this.rootView = rootView;
        this.attributesList = attributesList;
        this.customAttributesLayer = customAttributesLayer;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static CustomAttributesBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The root therefore has no parent-derived
        // layout params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static CustomAttributesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only contributes layout params. The manual addView
        // below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_profile_attributes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomAttributesBinding bind(View rootView) {
        int id;
        // The shared id variable records the lookup that failed. For example, a missing
        // custom_attributes_layer stops the block before shimmer_view_container is searched, so
        // only custom_attributes_layer appears in the message.
        missingId: {
            id = R.id.attributes_list;
            RecyclerView attributesList = ViewBindings.findChildViewById(rootView, id);
            if (attributesList == null) {
                break missingId;
            }

            id = R.id.custom_attributes_layer;
            LinearLayout customAttributesLayer = ViewBindings.findChildViewById(rootView, id);
            if (customAttributesLayer == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            // The generic lookup casts on assignment. A view with this id that is not a
            // ShimmerFrameLayout throws ClassCastException rather than breaking out.
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The root must be a FrameLayout, or
            // this cast throws.
            return new CustomAttributesBinding((FrameLayout) rootView, attributesList, customAttributesLayer,
                    shimmerViewContainer);
        }
        // Runs only after a break and converts the failed id into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
