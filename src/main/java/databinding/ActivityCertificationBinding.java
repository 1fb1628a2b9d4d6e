/*
 * Inflates activity_certification and exposes its LinearLayout root, two EditText fields, etName
 * and etIdNumber, and the TextView tvSubmit. Both inflate overloads inflate the layout unattached,
 * optionally add it to parent, and pass it to bind. bind checks the three children in declaration
 * order and returns a binding only if all of them exist. Otherwise it throws an exception that
 * names the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds activity_certification.xml. */
public final class ActivityCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final TextView tvSubmit;

  private ActivityCertificationBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull EditText etIdNumber, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.etIdNumber = etIdNumber;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view for bind. Attaching through addView
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run etName, then etIdNumber, then tvSubmit, with id updated before each one. If
    // etIdNumber is missing, id stays at R.id.etIdNumber and tvSubmit is not checked.
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etIdNumber;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The constructor is reached only when all three views were found. The cast needs a
      // LinearLayout at the top of the layout.
      return new ActivityCertificationBinding((LinearLayout) rootView, etName, etIdNumber, tvSubmit);
    }
    // In the case above the resource name ends with id/etIdNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
