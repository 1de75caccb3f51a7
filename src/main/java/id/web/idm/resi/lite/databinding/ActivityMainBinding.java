/*
 * Inflates the activity_main layout, or takes an already inflated view, and resolves sixteen child
 * views by ID into public final fields so callers get typed references without repeated lookups.
 * Both inflate overloads funnel into bind, which looks the views up in a fixed order and builds
 * the binding only if every one is found; otherwise it throws, naming the first missing ID. The
 * root must be a ConstraintLayout and is handed back by getRoot.
 */
package id.web.idm.resi.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.web.idm.resi.lite.R;

/** Lớp binding được tạo tự động cho layout activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the view given to bind; kept private and exposed only
   * through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Each public field holds one child view resolved by bind; none is null on a constructed
   * instance, because bind throws before calling the constructor if any lookup returns null.
   */
  @NonNull public final MaterialAutoCompleteTextView actKurir;

  @NonNull public final AdView adView;

  @NonNull public final MaterialButton btnCekResi;

  @NonNull public final ImageButton btnScan;

  @NonNull public final FloatingActionButton btnTheme;

  @NonNull public final MaterialCardView contentCard;

  @NonNull public final TextView descriptionTextView;

  @NonNull public final TextInputEditText etNomorResi;

  @NonNull public final TextView footerLinkTextView;

  @NonNull public final TextView infoTextView;

  @NonNull public final ImageView logoImageView;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextInputLayout textInputLayout;

  @NonNull public final TextInputLayout tilKurir;

  @NonNull public final TextView tvRiwayat;

  @NonNull public final TextView tvStatus;

  /**
   * Private so instances come only from bind, which passes the views in only after all lookups
   * have succeeded.
   */
  private ActivityMainBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView actKurir,
      @NonNull AdView adView,
      @NonNull MaterialButton btnCekResi,
      @NonNull ImageButton btnScan,
      @NonNull FloatingActionButton btnTheme,
      @NonNull MaterialCardView contentCard,
      @NonNull TextView descriptionTextView,
      @NonNull TextInputEditText etNomorResi,
      @NonNull TextView footerLinkTextView,
      @NonNull TextView infoTextView,
      @NonNull ImageView logoImageView,
      @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout tilKurir,
      @NonNull TextView tvRiwayat,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.actKurir = actKurir;
    this.adView = adView;
    this.btnCekResi = btnCekResi;
    this.btnScan = btnScan;
    this.btnTheme = btnTheme;
    this.contentCard = contentCard;
    this.descriptionTextView = descriptionTextView;
    this.etNomorResi = etNomorResi;
    this.footerLinkTextView = footerLinkTextView;
    this.infoTextView = infoTextView;
    this.logoImageView = logoImageView;
    this.progressBar = progressBar;
    this.textInputLayout = textInputLayout;
    this.tilKurir = tilKurir;
    this.tvRiwayat = tvRiwayat;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object that was given to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the root is returned rather than the parent;
    // the parent, when non-null, is still used to build the root's layout params. Attaching is
    // then done by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view surfaces as an exception after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still set to the view that was
    // not found, skipping the constructor and falling through to the throw below. Lookups run in
    // field order, so when several views are missing only the first is reported, e.g. adView if
    // actKurir exists but adView does not.
    missingId: {
      id = R.id.actKurir;
      MaterialAutoCompleteTextView actKurir =
          ViewBindings.findChildViewById(rootView, id);
      if (actKurir == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnCekResi;
      MaterialButton btnCekResi =
          ViewBindings.findChildViewById(rootView, id);
      if (btnCekResi == null) {
        break missingId;
      }

      id = R.id.btnScan;
      ImageButton btnScan =
          ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnTheme;
      FloatingActionButton btnTheme =
          ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.contentCard;
      MaterialCardView contentCard =
          ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView =
          ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.etNomorResi;
      TextInputEditText etNomorResi =
          ViewBindings.findChildViewById(rootView, id);
      if (etNomorResi == null) {
        break missingId;
      }

      id = R.id.footerLinkTextView;
      TextView footerLinkTextView =
          ViewBindings.findChildViewById(rootView, id);
      if (footerLinkTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView =
          ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView =
          ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar =
          ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tilKurir;
      TextInputLayout tilKurir =
          ViewBindings.findChildViewById(rootView, id);
      if (tilKurir == null) {
        break missingId;
      }

      id = R.id.tvRiwayat;
      TextView tvRiwayat =
          ViewBindings.findChildViewById(rootView, id);
      if (tvRiwayat == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus =
          ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityMainBinding(
          (ConstraintLayout) rootView,
          actKurir,
          adView,
          btnCekResi,
          btnScan,
          btnTheme,
          contentCard,
          descriptionTextView,
          etNomorResi,
          footerLinkTextView,
          infoTextView,
          logoImageView,
          progressBar,
          textInputLayout,
          tilKurir,
          tvRiwayat,
          tvStatus);
    }
    // Turns the numeric ID into its full resource name of the form package:type/entry, e.g. ending
    // in id/tvStatus when that view is missing, so the message names the view rather than a
    // number.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
