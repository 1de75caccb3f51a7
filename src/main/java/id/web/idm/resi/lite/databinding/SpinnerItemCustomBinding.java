/*
 * Wraps the spinner-item layout, whose single root view is a TextView with no children to look up.
 * Both inflate overloads funnel into bind, which rejects null with a NullPointerException and
 * casts the root.
 */
package id.web.idm.resi.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.web.idm.resi.lite.R;

/** Lớp binding cho layout spinner_item_custom.xml. */
public final class SpinnerItemCustomBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  private SpinnerItemCustomBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root view, not the parent, is returned; attaching via addView
    // follows only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemCustomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the given view is not a TextView.
    return new SpinnerItemCustomBinding((TextView) rootView);
  }
}
