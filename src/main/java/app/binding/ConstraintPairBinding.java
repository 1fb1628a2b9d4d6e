/*
 * Binds the constraintPair layout. bind casts the root to ConstraintLayout up front, then requires
 * three children: an icon and two texts. It stores the root under both root and container. inflate
 * and inflateInto produce the view tree and end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.domain.R;

public final class ConstraintPairBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Same object as root, since bind passes the root for both arguments.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ConstraintPairBinding(@NonNull ConstraintLayout root,
                                 @NonNull ConstraintLayout container,
                                 @NonNull ImageView icon,
                                 @NonNull TextView titleText,
                                 @NonNull TextView subtitleText) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ConstraintPairBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when children are also missing.
        ConstraintLayout root = (ConstraintLayout) view;
        // iconId also serves as the failure id. It keeps pairIcon when the icon is missing and is
        // overwritten with the id of any later miss.
        int iconId = R.id.pairIcon;
        ImageView icon = ViewBindings.findChildViewById(view, iconId);
        if (icon != null) {
            int titleId = R.id.pairTitle;
            TextView titleText = ViewBindings.findChildViewById(view, titleId);
            if (titleText != null) {
                int subId = R.id.pairSubtitle;
                TextView subtitleText = ViewBindings.findChildViewById(view, subId);
                if (subtitleText != null) {
                    return new ConstraintPairBinding(root, root, icon, titleText, subtitleText);
                }
                iconId = subId;
            } else {
                iconId = titleId;
            }
        }
        // Example: pairIcon and pairTitle are found but pairSubtitle is not, which leaves iconId
        // equal to R.id.pairSubtitle, and the message names that resource.
        String missingName = view.getResources().getResourceName(iconId);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    @NonNull
    public static ConstraintPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ConstraintPairBinding inflateInto(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parentOrNull,
                                                    boolean attach) {
        View root = inflater.inflate(R.layout.constraintPair, parentOrNull, false);
        if (attach) {
            // A true attach requires a non-null parent. addView runs before bind, so a bind
            // failure leaves the view attached.
            parentOrNull.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
