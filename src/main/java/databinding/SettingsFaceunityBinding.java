/*
 * Binds the settings_faceunity layout to final fields under a FrameLayout root. The fields are a
 * TextureView, a title bar view, an effect view and a FaceUnityEffectsView from the FaceUnity nama
 * UI library. inflate creates the tree and delegates to bind, which looks up the four ids in order
 * and constructs the binding only once all exist. Setting up the TextureView's surface and driving
 * the effects panel are up to callers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.ui.FaceUnityEffectsView;

import com.example.chatapp.R;

/** Binds settings_faceunity.xml. */
public final class SettingsFaceunityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * textureView is a plain TextureView reference; no SurfaceTextureListener or other setup happens
   * in this class.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final View effectIv;

  @NonNull
  public final FaceUnityEffectsView faceUnityView;

  private SettingsFaceunityBinding(@NonNull FrameLayout rootView, @NonNull TextureView textureView, @NonNull View titleBar, @NonNull View effectIv, @NonNull FaceUnityEffectsView faceUnityView) {
    this.rootView = rootView;
    this.textureView = textureView;
    this.titleBar = titleBar;
    this.effectIv = effectIv;
    this.faceUnityView = faceUnityView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFaceunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFaceunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_faceunity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFaceunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.effectIv;
      View effectIv = ViewBindings.findChildViewById(rootView, id);
      if (effectIv == null) {
        break missingId;
      }

      id = R.id.faceUnityView;
      // The generic result is cast to FaceUnityEffectsView at this assignment, so a different view
      // type under this id throws ClassCastException instead of reaching the null check.
      FaceUnityEffectsView faceUnityView = ViewBindings.findChildViewById(rootView, id);
      if (faceUnityView == null) {
        break missingId;
      }

      return new SettingsFaceunityBinding((FrameLayout) rootView, textureView, titleBar, effectIv, faceUnityView);
    }
    // id here is whichever lookup returned null first, for example R.id.effectIv when textureView
    // and titleBar were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
