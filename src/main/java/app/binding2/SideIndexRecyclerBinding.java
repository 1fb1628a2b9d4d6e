/*
 * Gives typed access to the side_index_recycler layout: bind finds a SideIndexLetter, a
 * RecyclerView and a TextView under the RelativeLayout root, and the first one missing ends in a
 * NullPointerException naming its ID. Both inflate overloads end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovia.chat.message.contact.SideIndexLetter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mp.R;

public final class SideIndexRecyclerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final SideIndexLetter barIndex;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView textView2;

    /**
     * Only stores its arguments and does no lookups of its own.
     */
    public SideIndexRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull SideIndexLetter barIndex, @NonNull RecyclerView rvList, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.barIndex = barIndex;
        this.rvList = rvList;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SideIndexRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent only lends layout parameters; attachToParent true adds the
        // view to parent, which then must be non-null.
        View root = inflater.inflate(R.layout.side_index_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SideIndexRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SideIndexRecyclerBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so a null result reaches the error with that ID; with
        // rv_index_list absent, txt_index is never searched.
        int id = R.id.bar_index;
        SideIndexLetter barIndex = (SideIndexLetter) ViewBindings.findChildViewById(rootView, id);
        if (barIndex != null) {
            // The RecyclerView comes from rv_index_list but is stored as rvList, and txt_index
            // below is stored as textView2.
            id = R.id.rv_index_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvList != null) {
                id = R.id.txt_index;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    // Casts the root to RelativeLayout, throwing ClassCastException for another
                    // type.
                    return new SideIndexRecyclerBinding((RelativeLayout) rootView, barIndex, rvList, textView2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
