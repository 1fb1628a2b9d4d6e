/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout.
 * inflate builds the view tree detached, adds it to a parent on request, and hands it to bind.
 * bind looks up five required children by id in a fixed order and throws a NullPointerException
 * naming the first one absent. The constructor stores those five and then fills three more fields
 * by searching the root's own subtree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.R;

public final class EditListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout llBottom;
  @NonNull
  public final EditText content;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public EditListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull CheckBox checkBox, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.edit = edit;
    this.checkBox = checkBox;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.recyclerView = recyclerView;
    // These three lookups run on every construction, including direct calls to the public
    // constructor, and bind does not check them beforehand, so their values depend only on what
    // the passed root contains.
    this.llBottom = rootView.findViewById(R.id.ll_bottom);
    this.content = rootView.findViewById(R.id.content);
    this.listView = rootView.findViewById(R.id.list_view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView does the attaching afterwards, so the
    // parent still supplies layout parameters but the view joins it only on request; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.W, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried; e.g. if
    // the first four views are found and the RecyclerView is not, id stays R.id.Wh and the message
    // names that resource.
    missingId: {
      id = R.id .l6;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id .Kc;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id .jf;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id .kf;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id .Wh;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new EditListBinding((ConstraintLayout) rootView, edit, checkBox, firstLayout,
          secondLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
