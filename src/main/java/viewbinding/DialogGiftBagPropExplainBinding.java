/*
 * Holds typed references to the views of the gift bag prop explain dialog: a FrameLayout root, one
 * ImageView, three TextViews and a close view. Both inflate overloads build the layout and pass it
 * to bind, which finds each child by id. It throws when any child is missing, so every field is
 * set once an instance exists.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds gift_bag_prop_explain_dialog.xml. */
public final class DialogGiftBagPropExplainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final View btnClose;

  /**
   * Private, so an instance comes only from bind, after every view has been found.
   */
  private DialogGiftBagPropExplainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGold, @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvInfo, @NonNull View btnClose) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvInfo = tvInfo;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBagPropExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBagPropExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attaching is left to the next step, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.gift_bag_prop_explain_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBagPropExplainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up; breaking out of this labelled block leaves it on the
    // missing view for the error below.
    missingId: {
      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogGiftBagPropExplainBinding((FrameLayout) rootView, ivGold, tvName, tvNum, tvInfo, btnClose);
    }
    // getResourceName turns the numeric id into its readable name, in the form package:id/entry,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
