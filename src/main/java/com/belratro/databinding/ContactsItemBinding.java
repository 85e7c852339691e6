package com.belratro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratro.R;
import com.belratro.view.shadow.ShadowLinearLayout;

/**
 * A view binding for the `contacts_item.xml` layout file.
 * This class provides type-safe access to the views within the layout, eliminating the need for `findViewById()`.
 */
public final class ContactsItemBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ShadowLinearLayout rootView;

    /**
     * The TextView for deleting the contact.
     */
    @NonNull
    public final TextView deletTv;

    /**
     * The TextView for editing the contact.
     */
    @NonNull
    public final TextView editTv;

    /**
     * The TextView for displaying the contact ID.
     */
    @NonNull
    public final TextView idTv;

    /**
     * The TextView for displaying the contact name.
     */
    @NonNull
    public final TextView nameTv;

    /**
     * Private constructor to be used by the static {@link #bind(View)} method.
     *
     * @param rootView The root view of the layout.
     * @param deletTv  The delete TextView.
     * @param editTv   The edit TextView.
     * @param idTv     The id TextView.
     * @param nameTv   The name TextView.
     */
    private ContactsItemBinding(@NonNull ShadowLinearLayout rootView,
                                @NonNull TextView deletTv,
                                @NonNull TextView editTv,
                                @NonNull TextView idTv,
                                @NonNull TextView nameTv) {
        // Assigned once; bind() passes only non-null views, so every @NonNull field holds for the
        // life of the binding.
        this.rootView = rootView;
        this.deletTv = deletTv;
        this.editTv = editTv;
        this.idTv = idTv;
        this.nameTv = nameTv;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public ShadowLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for this binding.
     *
     * @param inflater The LayoutInflater object to use to inflate the layout.
     * @return A new instance of `ContactsItemBinding`.
     */
    @NonNull
    public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater cannot apply the layout root's layout_ attributes, so
        // whoever adds the view later must supply layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding and optionally attaches it to the root.
     *
     * @param inflater The LayoutInflater object to use to inflate the layout.
     * @param root     The parent view to attach the inflated layout to, or null.
     * @param attachToRoot Whether to attach the inflated layout to the parent view.
     * @return A new instance of `ContactsItemBinding`.
     */
    @NonNull
    public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Passing root while attachToRoot is false still lets the inflater build layout parameters
        // for the root. Attaching is then done once, below.
        View view = inflater.inflate(R.layout.contacts_item, root, false);
        // attachToRoot true requires a non-null root, or addView throws NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds to an existing view.
     *
     * @param view The root view to bind to.
     * @return A new instance of `ContactsItemBinding`.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ContactsItemBinding bind(@NonNull View view) {
        // Holds the last ID tried, so after a break it names the first missing view in lookup
        // order: delet_tv, edit_tv, id_tv, name_tv.
        int id;
        missingId: {
            id = R.id.delet_tv;
            TextView deletTv = ViewBindings.findChildViewById(view, id);
            if (deletTv == null) {
                break missingId;
            }

            id = R.id.edit_tv;
            TextView editTv = ViewBindings.findChildViewById(view, id);
            if (editTv == null) {
                break missingId;
            }

            id = R.id.id_tv;
            TextView idTv = ViewBindings.findChildViewById(view, id);
            if (idTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(view, id);
            if (nameTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ShadowLinearLayout.
            return new ContactsItemBinding((ShadowLinearLayout) view, deletTv, editTv, idTv, nameTv);
        }
        // Reached only by a break. The resource name makes the failure readable where a bare
        // integer ID would not.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
