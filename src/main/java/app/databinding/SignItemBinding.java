/*
 * Gives typed references to the views of the sign_item layout: an index text, an icon, a number
 * text and a signed marker. Both inflate overloads build R.layout.sign_item and pass its root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all four
 * are found. The first missing child stops the lookup and raises a NullPointerException naming
 * that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds sign_item.xml. */
public final class SignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvNum;

  /**
   * Declared as a plain View, so the layout may give this id to any view class.
   */
  @NonNull
  public final View ivSigned;

  private SignItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIndex, @NonNull ImageView ivIcon, @NonNull TextView tvNum, @NonNull View ivSigned) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.ivIcon = ivIcon;
    this.tvNum = tvNum;
    this.ivSigned = ivSigned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards. The parent still supplies layout
    // params, and inflate returns the inflated root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id always holds the
    // last id tried, so the message names the first missing view.
    missingId: {
      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.ivSigned;
      View ivSigned = ViewBindings.findChildViewById(rootView, id);
      if (ivSigned == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SignItemBinding((LinearLayout) rootView, tvIndex, ivIcon, tvNum, ivSigned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
