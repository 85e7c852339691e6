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
 * A view binding for the `contacts_select_item.xml` layout file.
 * This class provides type-safe access to the views within the layout, eliminating the need for `findViewById()`.
 */
public final class ContactsSelectItemBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ShadowLinearLayout rootView;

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
     * @param editTv   The edit TextView.
     * @param idTv     The id TextView.
     * @param nameTv   The name TextView.
     */
    private ContactsSelectItemBinding(@NonNull ShadowLinearLayout rootView,
                                      @NonNull TextView editTv,
                                      @NonNull TextView idTv,
                                      @NonNull TextView nameTv) {
        // Assigned once from the non-null views found in bind(), so the fields never hold null.
        this.rootView = rootView;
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
     * @return A new instance of `ContactsSelectItemBinding`.
     */
    @NonNull
    public static ContactsSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and the caller adding the
        // view must give it layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding and optionally attaches it to the root.
     *
     * @param inflater The LayoutInflater object to use to inflate the layout.
     * @param root     The parent view to attach the inflated layout to, or null.
     * @param attachToRoot Whether to attach the inflated layout to the parent view.
     * @return A new instance of `ContactsSelectItemBinding`.
     */
    @NonNull
    public static ContactsSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // root is passed only to derive the root's layout parameters. Attaching is left to the
        // step below so it happens at most once.
        View view = inflater.inflate(R.layout.contacts_select_item, root, false);
        // A true attachToRoot with a null root throws NullPointerException here.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds to an existing view.
     *
     * @param view The root view to bind to.
     * @return A new instance of `ContactsSelectItemBinding`.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ContactsSelectItemBinding bind(@NonNull View view) {
        // Keeps the last ID tried. After a break it names the first missing view, checked in the
        // order edit_tv, id_tv, name_tv.
        int id;
        missingId: {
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

            // The cast fails with ClassCastException if the layout root is not a
            // ShadowLinearLayout.
            return new ContactsSelectItemBinding((ShadowLinearLayout) view, editTv, idTv, nameTv);
        }
        // Only a break reaches this. The resolved name identifies the view that the inflated tree
        // lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
