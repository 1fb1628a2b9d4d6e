/*
 * Binds the views of the recommendItem layout to final fields by the same path as the other item
 * bindings: inflate builds the view tree, bind finds each child by id, and the constructor stores
 * them. Several fields are filled from ids with other names. ivHead, ivPic and ivVideo are second
 * names for the views in iconA, iconB and iconC. Check bind to see which view a field holds.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

import com.garrovia.chat.common.view.RecommendView;

public final class RecommendItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Barrier barrier;

    /**
     * Holds the view with id portrait; ivHead refers to the same object, so changes through either
     * name act on one view.
     */
    @NonNull
    public final ImageView iconA;
    @NonNull
    public final ImageView ivHead;

    /**
     * Holds the view with id markIcon; ivPic is the same object.
     */
    @NonNull
    public final ImageView iconB;
    @NonNull
    public final ImageView ivPic;

    /**
     * Holds the view with id flagIcon; ivVideo is the same object.
     */
    @NonNull
    public final ImageView iconC;
    @NonNull
    public final ImageView ivVideo;

    /**
     * Holds the view with id extraIcon.
     */
    @NonNull
    public final ImageView iconD;

    /**
     * Holds the view with id hintIcon.
     */
    @NonNull
    public final ImageView iconE;

    @NonNull
    public final RecommendView recommendView;

    /**
     * Holds the view with id headlineText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Holds the view with id summaryText.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tagText;

    /**
     * Holds the view with id distanceText, not countText.
     */
    @NonNull
    public final TextView countText;

    /**
     * Holds the view with id countText.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Takes one argument per distinct view; the three alias fields have no parameters of their own
     * and are set from iconA, iconB and iconC, with no checks.
     */
    public RecommendItemBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
                                @NonNull ImageView iconA, @NonNull ImageView iconB,
                                @NonNull ImageView iconC, @NonNull ImageView iconD,
                                @NonNull ImageView iconE, @NonNull RecommendView recommendView,
                                @NonNull TextView titleText, @NonNull TextView subtitleText,
                                @NonNull TextView tagText, @NonNull TextView countText,
                                @NonNull TextView statusText) {
        this.rootLayout = root;
        this.barrier = barrier;
        this.iconA = iconA;
        this.ivHead = iconA;
        this.iconB = iconB;
        this.ivPic = iconB;
        this.iconC = iconC;
        this.ivVideo = iconC;
        this.iconD = iconD;
        this.iconE = iconE;
        this.recommendView = recommendView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.countText = countText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view the layout root for bind; attaching, when asked, is done
        // on parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.recommendItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for the first missing child in lookup order, and
     * ClassCastException for a child or root of an unexpected class.
     */
    @NonNull
    public static RecommendItemBinding bind(@NonNull View rootView) {
        int id;
        // Any missing child view leaves this block with its id set for the error below.
        missingId: {
            // The barrier comes from id recommendBarrier, so the error for a missing barrier names
            // that id.
            id = R.id.recommendBarrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.portrait;
            ImageView iconA = ViewBindings.findChildViewById(rootView, id);
            if (iconA == null) {
                break missingId;
            }

            id = R.id.markIcon;
            ImageView iconB = ViewBindings.findChildViewById(rootView, id);
            if (iconB == null) {
                break missingId;
            }

            id = R.id.flagIcon;
            ImageView iconC = ViewBindings.findChildViewById(rootView, id);
            if (iconC == null) {
                break missingId;
            }

            id = R.id.extraIcon;
            ImageView iconD = ViewBindings.findChildViewById(rootView, id);
            if (iconD == null) {
                break missingId;
            }

            id = R.id.hintIcon;
            ImageView iconE = ViewBindings.findChildViewById(rootView, id);
            if (iconE == null) {
                break missingId;
            }

            id = R.id.recommendView;
            RecommendView recommendView = ViewBindings.findChildViewById(rootView, id);
            if (recommendView == null) {
                break missingId;
            }

            id = R.id.headlineText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.summaryText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            // Id distanceText fills countText, and the next lookup, id countText, fills
            // statusText; error messages name the id, not the field.
            id = R.id.distanceText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which matches the lookup order.
            return new RecommendItemBinding((ConstraintLayout) rootView, barrier, iconA, iconB, iconC,
                    iconD, iconE, recommendView, titleText, subtitleText, tagText, countText,
                    statusText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
