/*
 * Gives typed access to the side_index_list layout, rooted in a RelativeLayout. bind finds five
 * required children, including a SideIndexLetter under bar_index, casts them and passes them to
 * the constructor, which reads five more fields by findViewById on the root. Both inflate
 * overloads end in bind, and the first missing required ID ends in a NullPointerException naming
 * it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovia.chat.message.contact.SideIndexLetter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mp.R;

public final class SideIndexListBinding implements ViewBinding {
    /**
     * This field, sideIndexLetter, firstTextView, secondTextView and ivEmpty are read by
     * findViewById in the constructor and are not checked by bind.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SideIndexLetter sideIndexLetter;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final SideIndexLetter barIndex;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;

    /**
     * Stores the five confirmed views, then searches rootView for the other five.
     */
    public SideIndexListBinding(@NonNull RelativeLayout rootView, @NonNull SideIndexLetter barIndex, @NonNull ImageView imgBack, @NonNull RecyclerView rvList, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.barIndex = barIndex;
        this.imgBack = imgBack;
        this.rvList = rvList;
        this.textView = textView;
        this.textView2 = textView2;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.sideIndexLetter = rootView.findViewById(R.id.side_index_letter);
        this.firstTextView = rootView.findViewById(R.id.first_text_view);
        this.secondTextView = rootView.findViewById(R.id.second_text_view);
        this.ivEmpty = rootView.findViewById(R.id.iv_empty);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SideIndexListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent only supplies layout parameters; attachToParent true adds
        // the view to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.side_index_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SideIndexListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SideIndexListBinding bind(@NonNull View rootView) {
        // id is set before each search so the error names the first missing ID; if rv_list is
        // absent, txt_index and txt_side are never searched.
        int id = R.id.bar_index;
        SideIndexLetter barIndex = (SideIndexLetter) ViewBindings.findChildViewById(rootView, id);
        if (barIndex != null) {
            id = R.id.img_back;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBack != null) {
                id = R.id.rv_list;
                RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (rvList != null) {
                    // txt_index is stored as textView and txt_side below as textView2.
                    id = R.id.txt_index;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.txt_side;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            // Casts the root to RelativeLayout; another root type throws
                            // ClassCastException.
                            return new SideIndexListBinding((RelativeLayout) rootView, barIndex, imgBack, rvList, textView, textView2);
                        }
                    }
                }
            }
        }
        // getResourceName gives the name of the failed id for the message and throws
        // Resources.NotFoundException for an ID the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
