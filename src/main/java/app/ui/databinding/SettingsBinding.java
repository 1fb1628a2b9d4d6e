/*
 * Binds four CheckBoxes, four LinearLayout rows and a BaseTitleBar inside a LinearLayout root. The
 * inflate overloads inflate R.layout.feed_permission detached, add it to a parent on request, and
 * pass it to bind. bind looks up nine child IDs in order and throws on the first one that is
 * missing. Each field gets its own constructor argument, so no two fields here share a view.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;

import app.R;

public final class SettingsBinding implements ViewBinding {

    @NonNull
    public final CheckBox checkBox1;

    @NonNull
    public final CheckBox checkBox2;

    @NonNull
    public final CheckBox checkBox3;

    @NonNull
    public final CheckBox checkBox4;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * The four CheckBox arguments share a type, as do the four LinearLayout arguments, so a swap
     * compiles. The order must stay checkBox1 to checkBox4, then row1 to row4, then the title bar,
     * matching the call in bind.
     */
    public SettingsBinding(@NonNull LinearLayout linearLayout, @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull BaseTitleBar baseTitleBar) {
        this.root = linearLayout;
        this.checkBox1 = checkBox;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.row1 = linearLayout2;
        this.row2 = linearLayout3;
        this.row3 = linearLayout4;
        this.row4 = linearLayout5;
        this.titleBar = baseTitleBar;
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View view) {
        // id tracks the current lookup so the exception names it. For example, if row3 is absent,
        // checkBox1 through row2 are found first and the message names row3; titleBar is never
        // looked up.
        int id = R.id.checkBox1;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = R.id.checkBox2;
            CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (checkBox2 != null) {
                id = R.id.checkBox3;
                CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(view, id);
                if (checkBox3 != null) {
                    id = R.id.checkBox4;
                    CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(view, id);
                    if (checkBox4 != null) {
                        id = R.id.row1;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.row2;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = R.id.row3;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout3 != null) {
                                    id = R.id.row4;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout4 != null) {
                                        id = R.id.titleBar;
                                        BaseTitleBar baseTitleBar = (BaseTitleBar) ViewBindings.findChildViewById(view, id);
                                        if (baseTitleBar != null) {
                                            // The root is cast to LinearLayout, so a root of
                                            // another type throws ClassCastException after all
                                            // nine children are found.
                                            return new SettingsBinding((LinearLayout) view, checkBox, checkBox2, checkBox3, checkBox4, linearLayout, linearLayout2, linearLayout3, linearLayout4, baseTitleBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric ID into its resource name. It runs only when
        // one of the nine lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no container layout params and stays unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // bind is the only check on the inflated feed_permission layout: it must contain all nine
        // IDs and have a LinearLayout root. Attaching is done by hand so bind receives that root,
        // and viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.feed_permission, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
