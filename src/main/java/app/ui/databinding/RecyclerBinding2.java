/*
 * Binds the recycler_list layout, whose ConstraintLayout root holds a single RecyclerView under
 * the list id. inflate funnels into bind, which returns the binding once that one child is found
 * and otherwise throws, naming the id.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class RecyclerBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final RecyclerView list;

    /**
     * rvTopic is a second name for list: the constructor assigns the same RecyclerView to both, so
     * an adapter or layout manager set through one is seen through the other.
     */
    @NonNull public final RecyclerView rvTopic;

    public RecyclerBinding2(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
        this.rvTopic = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerBinding2 bind(@NonNull View view) {
        int id;
        {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list != null) {
                return new RecyclerBinding2((ConstraintLayout) view, list);
            }
        }
        // With only one lookup, id can only be R.id.list at this point.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
