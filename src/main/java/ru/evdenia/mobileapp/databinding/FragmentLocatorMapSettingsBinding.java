/*
 * Binds the fragment_locator_map_settings layout, whose root is a LinearLayout, to typed
 * references for two FrameLayouts and two SwitchMaterial toggles. inflate builds the layout and
 * passes its root to bind. bind can also be called on an existing hierarchy: it finds each child
 * by id and throws a NullPointerException naming the first one that is missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.evdenia.mobileapp.R;

public final class FragmentLocatorMapSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout changeScaleControlsVisibilityButton;

  @NonNull
  public final FrameLayout changeTrafficModeButton;

  /**
   * Refers to the root view itself rather than a child, so it is the same object that getRoot
   * returns and needs no lookup.
   */
  @NonNull
  public final LinearLayout locatorSettings;

  @NonNull
  public final SwitchMaterial scaleControlsVisibilitySwitch;

  @NonNull
  public final SwitchMaterial trafficModeSwitch;

  private FragmentLocatorMapSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout changeScaleControlsVisibilityButton,
      @NonNull FrameLayout changeTrafficModeButton, @NonNull LinearLayout locatorSettings,
      @NonNull SwitchMaterial scaleControlsVisibilitySwitch,
      @NonNull SwitchMaterial trafficModeSwitch) {
    this.rootView = rootView;
    this.changeScaleControlsVisibilityButton = changeScaleControlsVisibilityButton;
    this.changeTrafficModeButton = changeTrafficModeButton;
    this.locatorSettings = locatorSettings;
    this.scaleControlsVisibilitySwitch = scaleControlsVisibilitySwitch;
    this.trafficModeSwitch = trafficModeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocatorMapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocatorMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, comes back. Parent only
    // supplies layout params, and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_locator_map_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocatorMapSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.changeScaleControlsVisibilityButton;
      FrameLayout changeScaleControlsVisibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (changeScaleControlsVisibilityButton == null) {
        break missingId;
      }

      id = R.id.changeTrafficModeButton;
      FrameLayout changeTrafficModeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeTrafficModeButton == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it can never trigger the
      // missing-view exception. A root that is not a LinearLayout fails here with
      // ClassCastException before the switch lookups run.
      LinearLayout locatorSettings = (LinearLayout) rootView;

      id = R.id.scaleControlsVisibilitySwitch;
      SwitchMaterial scaleControlsVisibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (scaleControlsVisibilitySwitch == null) {
        break missingId;
      }

      id = R.id.trafficModeSwitch;
      SwitchMaterial trafficModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trafficModeSwitch == null) {
        break missingId;
      }

      return new FragmentLocatorMapSettingsBinding((LinearLayout) rootView,
          changeScaleControlsVisibilityButton, changeTrafficModeButton, locatorSettings,
          scaleControlsVisibilitySwitch, trafficModeSwitch);
    }
    // Reached only through a break. id names the first missing view in the lookup order
    // changeScaleControlsVisibilityButton, changeTrafficModeButton, scaleControlsVisibilitySwitch,
    // trafficModeSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
