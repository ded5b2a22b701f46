/*
 * Inflates sheet_contact_picker and exposes its title, contacts RecyclerView and loader
 * ProgressBar through final fields. The inflate overloads build the view tree and pass the root to
 * bind. bind checks the three ids in turn and throws for the first one it cannot find. Unlike the
 * other bindings here, the parameters and fields carry no nullness annotations, but bind still
 * returns only instances whose three fields are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * The contact picker sheet: the contacts list and the loader shown while the first page loads.
 */
public final class ContactPickerSheetBinding {
    private final LinearLayout rootView;

    public final TextView title;

    public final RecyclerView contactsList;

    public final ProgressBar loader;

    private ContactPickerSheetBinding(LinearLayout rootView, TextView title, RecyclerView contactsList, ProgressBar loader) {
        this.rootView = rootView;
        this.title = title;
        this.contactsList = contactsList;
        this.loader = loader;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContactPickerSheetBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    public static ContactPickerSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent shape the layout
        // params. Attaching is done manually below, so parent must not be null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.sheet_contact_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactPickerSheetBinding bind(View rootView) {
        int id;
        // Lookups stop at the first null. If contacts_list and loader are both missing, id still
        // holds contacts_list when control leaves the block, so that name is reported.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.contacts_list;
            RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
            if (contactsList == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, and a sheet layout with another root type throws
            // ClassCastException here.
            return new ContactPickerSheetBinding((LinearLayout) rootView, title, contactsList, loader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
