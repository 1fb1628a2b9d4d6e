/*
 * Gives typed access to the simpleText layout, whose root is a single TextView, so bind casts the
 * view instead of searching children. Both fields refer to the same TextView.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.R;

import java.util.Objects;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final TextView textView;

    public SimpleTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the return value the TextView root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.simpleText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        // A null view fails here with the message rootView; a root of another class fails at the
        // cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        // The layout's root is the text view itself.
        TextView castedView = (TextView) rootView;
        return new SimpleTextBinding(castedView, castedView);
    }
}
