/*
 * Holds typed references to the views of the app access layout: a ConstraintLayout root and one
 * fragment container. The inflate overloads build the view tree and pass its root to bind, which
 * finds the container by id. If the container is absent, bind fails with a NullPointerException
 * that names the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

public final class ActivityAppAccessBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView appAccessNavigation;

    private ActivityAppAccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView appAccessNavigation) {
        this.rootView = rootView;
        this.appAccessNavigation = appAccessNavigation;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent,
        // using parent only for layout params; attaching is done by hand so bind always gets the
        // layout root.
        View root = inflater.inflate(R.layout.activity_app_access, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppAccessBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = R.id.app_access_navigation;
            FragmentContainerView appAccessNavigation = ViewBindings.findChildViewById(rootView, R.id.app_access_navigation);
            if (appAccessNavigation == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityAppAccessBinding((ConstraintLayout) rootView, appAccessNavigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
