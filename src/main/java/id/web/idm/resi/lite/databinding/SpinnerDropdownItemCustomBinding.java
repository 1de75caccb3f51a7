/*
 * Wraps the spinner dropdown-item layout, whose root is itself a CheckedTextView, so there are no
 * child lookups: bind only checks for null and casts. The inflate overloads inflate that layout
 * and hand the root to bind.
 */
package id.web.idm.resi.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.web.idm.resi.lite.R;

/** Lớp binding cho layout spinner_dropdown_item_custom.xml. */
public final class SpinnerDropdownItemCustomBinding implements ViewBinding {
  @NonNull private final CheckedTextView rootView;

  private SpinnerDropdownItemCustomBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; it must be non-null when attachToParent
    // is true because addView is then called on it.
    View root = inflater.inflate(R.layout.spinner_dropdown_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemCustomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CheckedTextView.
    return new SpinnerDropdownItemCustomBinding((CheckedTextView) rootView);
  }
}
