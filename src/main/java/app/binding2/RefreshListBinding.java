/*
 * Gives typed access to the refresh_list layout, rooted in a ConstraintLayout. bind finds and
 * casts five required views plus the linear_panel include, which it turns into a
 * LinearButtonPanelBinding, and passes them to the constructor. The constructor reads two more
 * views by findViewById and binds the view under included_binding through ImageContentBinding. A
 * missing required ID ends with a NullPointerException naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mp.R;

import app.binding.LinearButtonPanelBinding;
import app.databinding.ImageContentBinding;

public final class RefreshListBinding implements ViewBinding {
    /** The reload panel shown when the list could not load. */
    @NonNull
    public final ImageContentBinding includedBinding;
    /**
     * This field and listLayout are read by findViewById in the constructor and are not checked by
     * bind.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout listFilterLinear;
    @NonNull
    public final LinearButtonPanelBinding linearPanel;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvVideo;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;

    /**
     * Besides storing bind's results, runs ImageContentBinding.bind on the view found under
     * included_binding, so whatever that call does with an absent or mismatched view happens
     * inside this constructor.
     */
    public RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull LinearLayout listFilterLinear, @NonNull LinearButtonPanelBinding linearPanel, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvVideo, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.button = button;
        this.listFilterLinear = listFilterLinear;
        this.linearPanel = linearPanel;
        this.refreshLayout = refreshLayout;
        this.rvVideo = rvVideo;
        this.textView = textView;
        this.textView2 = textView2;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.listLayout = rootView.findViewById(R.id.list_layout);
        this.includedBinding = ImageContentBinding.bind(rootView.findViewById(R.id.included_binding));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only gives layout parameters; attachToParent true
        // adds the view to parent, which then must not be null.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so whichever lookup returns null leaves its ID for the
        // error message.
        int id = R.id.list_button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.list_filter_linear;
            LinearLayout listFilterLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            View linearPanel;
            // The assignment to id sits inside the condition and runs only when listFilterLinear
            // was found: if list_filter_linear is missing, && short-circuits and the error names
            // list_filter_linear; otherwise a missing panel leaves id as linear_panel.
            if (listFilterLinear != null && (linearPanel = ViewBindings.findChildViewById(rootView, (id = R.id.linear_panel))) != null) {
                // The included panel is bound through its own binding class.
                LinearButtonPanelBinding binding = LinearButtonPanelBinding.bind(linearPanel);
                // LinearButtonPanelBinding.bind has already run on the panel, so any failure
                // inside it comes ahead of the checks below.
                id = R.id.refresh_layout;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    id = R.id.rv_video;
                    RecyclerView rvVideo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (rvVideo != null) {
                        id = R.id.list_text_view;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.list_text_view2;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                // The button comes from list_button, the text views from
                                // list_text_view and list_text_view2, and the root is cast to
                                // ConstraintLayout.
                                return new RefreshListBinding((ConstraintLayout) rootView, button, listFilterLinear, binding, refreshLayout, rvVideo, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
