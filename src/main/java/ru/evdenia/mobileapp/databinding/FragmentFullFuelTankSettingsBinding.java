/*
 * Binds the views of the full fuel tank settings layout to typed final fields so a fragment can
 * reach them without repeated lookups. Both inflate overloads build
 * R.layout.fragment_full_fuel_tank_settings and pass the result to bind. bind resolves each
 * required child by id and returns one instance, and getRoot hands back the outer LinearLayout.
 * The constructor is private, so an instance exists only after bind has found every view, and no
 * field of it is ever null.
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

public final class FragmentFullFuelTankSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat alwaysFullFuelTankSwitch;

  /**
   * Declared as plain View, so the layout may use any view class at bottom_drag_image.
   */
  @NonNull
  public final View bottomDragImage;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextInputLayout fullFuelTankEditLayout;

  @NonNull
  public final TextInputEditText fullFuelTankEditText;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFullFuelTankSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat alwaysFullFuelTankSwitch, @NonNull View bottomDragImage,
      @NonNull TextView btnNext, @NonNull TextInputLayout fullFuelTankEditLayout,
      @NonNull TextInputEditText fullFuelTankEditText, @NonNull LinearLayout linearLayout2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alwaysFullFuelTankSwitch = alwaysFullFuelTankSwitch;
    this.bottomDragImage = bottomDragImage;
    this.btnNext = btnNext;
    this.fullFuelTankEditLayout = fullFuelTankEditLayout;
    this.fullFuelTankEditText = fullFuelTankEditText;
    this.linearLayout2 = linearLayout2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullFuelTankSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullFuelTankSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach stays false so the inflater can build the root's layout
    // params from it without adding the view; the add happens below, so attachToParent true needs
    // a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_full_fuel_tank_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullFuelTankSettingsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first and leaves the block on the first null, so only that view's id
    // reaches the error below and later views go unchecked. A view of the wrong class at an id
    // fails the typed assignment with ClassCastException instead of this error.
    missingId: {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException before the toolbar
      // is looked up.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFullFuelTankSettingsBinding((LinearLayout) rootView,
          alwaysFullFuelTankSwitch, bottomDragImage, btnNext, fullFuelTankEditLayout,
          fullFuelTankEditText, linearLayout2, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a name of the form package:id/entry, so a missing toolbar yields a
    // message ending in id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
