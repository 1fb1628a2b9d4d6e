/*
 * Gives typed access to the recycler layout, whose root is itself a RecyclerView, so bind has no
 * children to find. inflate creates the view and passes it to bind, and both fields end up
 * pointing at that one object.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.R;

import java.util.Objects;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the return value the RecyclerView root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // A null view fails here with the message rootView; any other root class fails at the cast
        // below.
        Objects.requireNonNull(rootView, "rootView");
        // The layout's root is the list itself.
        RecyclerView castedView = (RecyclerView) rootView;
        return new RecyclerBinding(castedView, castedView);
    }
}
