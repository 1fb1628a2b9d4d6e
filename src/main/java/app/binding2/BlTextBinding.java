/*
 * Gives typed access to the views of the bl_text layout. bind looks up five required children by
 * ID, casts each to its widget type and hands them to the constructor, which fills three more
 * fields by findViewById on the root. Both inflate overloads end in bind, and a missing required
 * child stops construction with a NullPointerException naming its ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.noober.background.view.BLTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mp.R;

public final class BlTextBinding implements ViewBinding {
    /**
     * This field and the next two are filled in the constructor by findViewById on the root, not
     * checked in bind; findViewById returns null when no view carries the ID.
     */
    @NonNull
    public final SuperTextView superTextView;
    @NonNull
    public final BLTextView blTextView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final BLTextView bltxtBase;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ImageView tiktokCornerImageView;
    @NonNull
    public final SuperTextView txtHeadName;
    @NonNull
    public final TextView txtValue;

    /**
     * Stores the five views bind has already confirmed, then searches rootView for the other
     * three, so rootView must already hold its inflated children.
     */
    public BlTextBinding(@NonNull LinearLayout rootView, @NonNull BLTextView bltxtBase, @NonNull TextView textView2, @NonNull ImageView tiktokCornerImageView, @NonNull SuperTextView txtHeadName, @NonNull TextView txtValue) {
        this.rootView = rootView;
        this.bltxtBase = bltxtBase;
        this.textView2 = textView2;
        this.tiktokCornerImageView = tiktokCornerImageView;
        this.txtHeadName = txtHeadName;
        this.txtValue = txtValue;
        this.superTextView = rootView.findViewById(R.id.super_text_view);
        this.blTextView = rootView.findViewById(R.id.bl_text_view);
        this.titleTextView = rootView.findViewById(R.id.title_text_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BlTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent only supplies layout parameters, then adds
        // the view by hand; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.bl_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlTextBinding bind(@NonNull View rootView) {
        // id tracks the ID last tried, so a failed lookup falls through to the error with that ID;
        // if text_view2 is absent, id is R.id.text_view2 when the message is built and the later
        // IDs are never searched.
        int id = R.id.bltxt_base;
        BLTextView bltxtBase = (BLTextView) ViewBindings.findChildViewById(rootView, id);
        if (bltxtBase != null) {
            id = R.id.text_view2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                // The view under image_view is stored as tiktokCornerImageView.
                id = R.id.image_view;
                ImageView tiktokCornerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (tiktokCornerImageView != null) {
                    id = R.id.txt_head_name;
                    SuperTextView txtHeadName = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtHeadName != null) {
                        id = R.id.txt_value;
                        TextView txtValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtValue != null) {
                            return new BlTextBinding((LinearLayout) rootView, bltxtBase, textView2, tiktokCornerImageView, txtHeadName, txtValue);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into its resource name for the message; it throws
        // Resources.NotFoundException for an ID the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
