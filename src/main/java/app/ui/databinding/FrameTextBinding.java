/*
 * Binds R.layout.frame_text, a FrameLayout root holding an image, a LinearLayout and three text
 * views, to final fields. inflate builds the tree, and bind fetches each child by id, throwing
 * with the first missing id's resource name, so a returned binding has every field set. Each text
 * view is reachable under two field names, textOne and tvToday, textTwo and tvDay, textThree and
 * tvMonth, and each pair always refers to the same view.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textOne;
    /**
     * tvToday, tvDay and tvMonth are not looked up separately; the constructor assigns them the
     * same views as textOne, textTwo and textThree.
     */
    @NonNull
    public final TextView tvToday;

    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView tvMonth;

    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout, @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textThree) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textOne = textOne;
        // Assigning both names from one parameter keeps each pair on one object: text set through
        // tvToday appears in textOne because they are the same TextView.
        this.tvToday = textOne;
        this.textTwo = textTwo;
        this.tvDay = textTwo;
        this.textThree = textThree;
        this.tvMonth = textThree;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching happens below, and
        // with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.frame_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, which is the missing one when the block is left by a
        // break.
        int id;
        // A missing child view breaks out to the exception below.
        missingId: {
            id = R.id.frame_text_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.frame_text_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // The three text ids are read in the order one, two, three and reach the constructor
            // in that order, becoming tvToday, tvDay and tvMonth respectively.
            id = R.id.frame_text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.frame_text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.frame_text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // The three TextView parameters share a type, so swapping two arguments here would
            // compile and bind the wrong alias; the cast requires the root to be a FrameLayout.
            return new FrameTextBinding((FrameLayout) rootView, imageView, linearLayout, textOne,
                    textTwo, textThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
