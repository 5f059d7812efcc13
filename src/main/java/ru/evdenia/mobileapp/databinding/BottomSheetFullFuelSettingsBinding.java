/*
 * Binds the full-fuel-settings bottom sheet under a LinearLayout root: a toolbar, a drag view, a
 * switch, a text-input layout with its edit text, a next TextView and a switcher container.
 * inflate builds the tree and passes the root to bind, which finds seven children by id and reuses
 * the root as bottomSheetPayments. bind either returns a binding with every field set or throws
 * naming the first absent id, so callers can use the fields without null checks.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class BottomSheetFullFuelSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat alwaysFullFuelTankSwitch;

  /**
   * Typed as plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View bottomDragImage;

  @NonNull
  public final LinearLayout bottomSheetPayments;

  @NonNull
  public final TextView btnNext;

  /**
   * fullFuelTankEditLayout and fullFuelTankEditText are looked up by their own ids, so the edit
   * text needs its own id inside the input layout.
   */
  @NonNull
  public final TextInputLayout fullFuelTankEditLayout;

  @NonNull
  public final TextInputEditText fullFuelTankEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout useAllLimitSwitcherLayout;

  private BottomSheetFullFuelSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat alwaysFullFuelTankSwitch, @NonNull View bottomDragImage,
      @NonNull LinearLayout bottomSheetPayments, @NonNull TextView btnNext,
      @NonNull TextInputLayout fullFuelTankEditLayout,
      @NonNull TextInputEditText fullFuelTankEditText, @NonNull Toolbar toolbar,
      @NonNull LinearLayout useAllLimitSwitcherLayout) {
    this.rootView = rootView;
    this.alwaysFullFuelTankSwitch = alwaysFullFuelTankSwitch;
    this.bottomDragImage = bottomDragImage;
    this.bottomSheetPayments = bottomSheetPayments;
    this.btnNext = btnNext;
    this.fullFuelTankEditLayout = fullFuelTankEditLayout;
    this.fullFuelTankEditText = fullFuelTankEditText;
    this.toolbar = toolbar;
    this.useAllLimitSwitcherLayout = useAllLimitSwitcherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFullFuelSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFullFuelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind sees the layout root; when attachToParent is true
    // addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_full_fuel_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFullFuelSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are looked up in this order, each assigned to id before its check, so the exception
      // names the first missing one. The ids here mix snake_case and camelCase and must match the
      // layout exactly.
      id = R.id.always_full_fuel_tank_switch;
      SwitchCompat alwaysFullFuelTankSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alwaysFullFuelTankSwitch == null) {
        break missingId;
      }

      id = R.id.bottom_drag_image;
      View bottomDragImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomDragImage == null) {
        break missingId;
      }

      // The root itself serves as bottomSheetPayments, the same object getRoot returns. A root of
      // another class fails this cast with ClassCastException rather than through the missing-view
      // exit.
      LinearLayout bottomSheetPayments = (LinearLayout) rootView;

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fullFuelTankEditLayout;
      TextInputLayout fullFuelTankEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullFuelTankEditLayout == null) {
        break missingId;
      }

      id = R.id.fullFuelTankEditText;
      TextInputEditText fullFuelTankEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullFuelTankEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.useAllLimitSwitcherLayout;
      LinearLayout useAllLimitSwitcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (useAllLimitSwitcherLayout == null) {
        break missingId;
      }

      // The arguments follow field declaration order, and the first one and bottomSheetPayments
      // are the same root view.
      return new BottomSheetFullFuelSettingsBinding((LinearLayout) rootView,
          alwaysFullFuelTankSwitch, bottomDragImage, bottomSheetPayments, btnNext,
          fullFuelTankEditLayout, fullFuelTankEditText, toolbar, useAllLimitSwitcherLayout);
    }
    // Reached only by a break, when id holds the failed lookup. For example, with toolbar absent
    // but every earlier view present, the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
