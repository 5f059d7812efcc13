/*
 * Binds the order screen layout. Its LinearLayout root holds text buttons, a header, a description
 * block, warning views and four custom order views for settings, in-process state, the take-pistol
 * warning and fuelling progress. bind resolves eleven child ids in a fixed order and builds the
 * binding only when every one is found. The twelfth public field, showBarcodeFragment, is the root
 * itself. All fields are final, so after binding the caller reads views directly and does not
 * query ids again.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.payments_ui.view.TrkOrderFuellingProgressView;
import ru.evdenia.mobileapp.features.payments_ui.view.TrkOrderInProcessView;
import ru.evdenia.mobileapp.features.payments_ui.view.TrkOrderSettingsView;
import ru.evdenia.mobileapp.features.payments_ui.view.TrkOrderTakePistolView;

public final class FragmentTrkOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeOrderButton;

  @NonNull
  public final LinearLayout orderDescription;

  /**
   * findChildViewById is generic, so the cast to this custom view happens at the assignment in
   * bind; a layout entry of another class under this id fails there with ClassCastException.
   */
  @NonNull
  public final TrkOrderFuellingProgressView orderFuellingProcessView;

  @NonNull
  public final TextView orderHeader;

  @NonNull
  public final TrkOrderSettingsView orderSettingsView;

  @NonNull
  public final TextView refuseOrderButton;

  /**
   * Not a separate child: it is the same LinearLayout as rootView, so changes made through it,
   * such as visibility or padding, affect the whole screen.
   */
  @NonNull
  public final LinearLayout showBarcodeFragment;

  @NonNull
  public final TrkOrderInProcessView trkOrderInProcess;

  @NonNull
  public final TrkOrderTakePistolView trkOrderWarningTakePistol;

  @NonNull
  public final TextView warningAboutBenzuber;

  @NonNull
  public final TextView warningAboutCancelNotPerform;

  /**
   * Looked up by R.id.warning_about_refuse_order, whose name differs from this field's; renaming
   * the field does not change the id that bind searches for.
   */
  @NonNull
  public final LinearLayout warningAboutRefuseOrder;

  private FragmentTrkOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeOrderButton, @NonNull LinearLayout orderDescription,
      @NonNull TrkOrderFuellingProgressView orderFuellingProcessView,
      @NonNull TextView orderHeader, @NonNull TrkOrderSettingsView orderSettingsView,
      @NonNull TextView refuseOrderButton, @NonNull LinearLayout showBarcodeFragment,
      @NonNull TrkOrderInProcessView trkOrderInProcess,
      @NonNull TrkOrderTakePistolView trkOrderWarningTakePistol,
      @NonNull TextView warningAboutBenzuber, @NonNull TextView warningAboutCancelNotPerform,
      @NonNull LinearLayout warningAboutRefuseOrder) {
    this.rootView = rootView;
    this.closeOrderButton = closeOrderButton;
    this.orderDescription = orderDescription;
    this.orderFuellingProcessView = orderFuellingProcessView;
    this.orderHeader = orderHeader;
    this.orderSettingsView = orderSettingsView;
    this.refuseOrderButton = refuseOrderButton;
    this.showBarcodeFragment = showBarcodeFragment;
    this.trkOrderInProcess = trkOrderInProcess;
    this.trkOrderWarningTakePistol = trkOrderWarningTakePistol;
    this.warningAboutBenzuber = warningAboutBenzuber;
    this.warningAboutCancelNotPerform = warningAboutCancelNotPerform;
    this.warningAboutRefuseOrder = warningAboutRefuseOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the returned view is the layout root that bind expects.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_trk_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrkOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order decides which id the exception names when several are absent. For example,
    // without both orderHeader and trkOrderInProcess the message names orderHeader, because the
    // block exits at the first null.
    missingId: {
      id = R.id.closeOrderButton;
      TextView closeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (closeOrderButton == null) {
        break missingId;
      }

      id = R.id.orderDescription;
      LinearLayout orderDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderDescription == null) {
        break missingId;
      }

      id = R.id.orderFuellingProcessView;
      TrkOrderFuellingProgressView orderFuellingProcessView = ViewBindings.findChildViewById(rootView, id);
      if (orderFuellingProcessView == null) {
        break missingId;
      }

      id = R.id.orderHeader;
      TextView orderHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderHeader == null) {
        break missingId;
      }

      id = R.id.orderSettingsView;
      TrkOrderSettingsView orderSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (orderSettingsView == null) {
        break missingId;
      }

      id = R.id.refuseOrderButton;
      TextView refuseOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseOrderButton == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it never triggers the missing-view path; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout showBarcodeFragment = (LinearLayout) rootView;

      id = R.id.trkOrderInProcess;
      TrkOrderInProcessView trkOrderInProcess = ViewBindings.findChildViewById(rootView, id);
      if (trkOrderInProcess == null) {
        break missingId;
      }

      id = R.id.trkOrderWarningTakePistol;
      TrkOrderTakePistolView trkOrderWarningTakePistol = ViewBindings.findChildViewById(rootView, id);
      if (trkOrderWarningTakePistol == null) {
        break missingId;
      }

      id = R.id.warningAboutBenzuber;
      TextView warningAboutBenzuber = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutBenzuber == null) {
        break missingId;
      }

      id = R.id.warningAboutCancelNotPerform;
      TextView warningAboutCancelNotPerform = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutCancelNotPerform == null) {
        break missingId;
      }

      // Unlike the other lookups this id is snake_case, so the layout must declare exactly
      // warning_about_refuse_order.
      id = R.id.warning_about_refuse_order;
      LinearLayout warningAboutRefuseOrder = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutRefuseOrder == null) {
        break missingId;
      }

      // Arguments are matched by position, and several share a type (TextView, LinearLayout); a
      // swapped pair would still compile and bind the wrong view to a field.
      return new FragmentTrkOrderBinding((LinearLayout) rootView, closeOrderButton, orderDescription,
          orderFuellingProcessView, orderHeader, orderSettingsView, refuseOrderButton,
          showBarcodeFragment, trkOrderInProcess, trkOrderWarningTakePistol, warningAboutBenzuber,
          warningAboutCancelNotPerform, warningAboutRefuseOrder);
    }
    // Reached only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
