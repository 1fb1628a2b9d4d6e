/*
 * Gives typed access to the build info dialog's views: a text view, a close control, two switches,
 * a text field and a save control. inflate builds the layout and passes its root to bind; bind can
 * also wrap a root inflated elsewhere. Every view is required, and the first id not found stops
 * binding with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds dialog_build_info.xml. */
public final class DialogBuildInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buildInfoTv;

  /**
   * Typed as plain View, so the layout may use any view class here; only its id is looked up.
   */
  @NonNull
  public final View closeBtn;

  @NonNull
  public final Switch swH5;

  @NonNull
  public final Switch swApi;

  @NonNull
  public final EditText channelEt;

  @NonNull
  public final View channelSave;

  private DialogBuildInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView buildInfoTv, @NonNull View closeBtn, @NonNull Switch swH5, @NonNull Switch swApi, @NonNull EditText channelEt, @NonNull View channelSave) {
    this.rootView = rootView;
    this.buildInfoTv = buildInfoTv;
    this.closeBtn = closeBtn;
    this.swH5 = swH5;
    this.swApi = swApi;
    this.channelEt = channelEt;
    this.channelSave = channelSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, so attaching needs a parent.
    View root = inflater.inflate(R.layout.dialog_build_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuildInfoBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first absent view, leaving its id in id; reaching the return
    // means every view was found.
    missingId: {
      id = R.id.buildInfoTv;
      TextView buildInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (buildInfoTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.swH5;
      Switch swH5 = ViewBindings.findChildViewById(rootView, id);
      if (swH5 == null) {
        break missingId;
      }

      id = R.id.swApi;
      Switch swApi = ViewBindings.findChildViewById(rootView, id);
      if (swApi == null) {
        break missingId;
      }

      id = R.id.channelEt;
      EditText channelEt = ViewBindings.findChildViewById(rootView, id);
      if (channelEt == null) {
        break missingId;
      }

      id = R.id.channelSave;
      View channelSave = ViewBindings.findChildViewById(rootView, id);
      if (channelSave == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another class fails here with a
      // ClassCastException.
      return new DialogBuildInfoBinding((FrameLayout) rootView, buildInfoTv, closeBtn, swH5, swApi, channelEt, channelSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
