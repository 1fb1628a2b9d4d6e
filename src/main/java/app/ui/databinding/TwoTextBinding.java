/*
 * Binds R.layout.two_text, a ConstraintLayout root with two text views, to final fields. bind
 * looks up two_text_one and then two_text_two, throwing with the resource name of whichever is
 * missing first. If both are absent, the message names two_text_one, since the lookup stops there.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textOne,
            @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root matching layout params without attaching it; the addView below
        // attaches it when requested, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, which is what the exception reports after a
        // break.
        int id;
        // A missing child view breaks out to the exception below.
        missingId: {
            id = R.id.two_text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.two_text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // Both children are TextViews, so swapping these two arguments would compile and bind
            // them the wrong way round; the cast requires a ConstraintLayout root.
            return new TwoTextBinding((ConstraintLayout) rootView, textOne, textTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
