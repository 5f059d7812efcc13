/*
 * Gives typed access to the fragment_app_settings layout: a version TextView, a SwitchMaterial, a
 * FrameLayout and a RelativeLayout acting as clickable rows, and a toolbar, under a RelativeLayout
 * root. inflate creates the tree, adds it to a parent when asked, and calls bind. bind resolves
 * the five children by ID in a fixed order. If all are found it builds the binding; otherwise it
 * throws, naming the first missing one.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.evdenia.mobileapp.R;

public final class FragmentAppSettingsBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, so getRoot returns that type directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final SwitchMaterial authFingerSwitch;

  @NonNull
  public final FrameLayout changeAuthFingerButton;

  @NonNull
  public final RelativeLayout changePinButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private; bind reaches it only after all five lookups return views.
   */
  private FragmentAppSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appVersionTextView, @NonNull SwitchMaterial authFingerSwitch,
      @NonNull FrameLayout changeAuthFingerButton, @NonNull RelativeLayout changePinButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.authFingerSwitch = authFingerSwitch;
    this.changeAuthFingerButton = changeAuthFingerButton;
    this.changePinButton = changePinButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; the explicit addView below keeps the return
    // value the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The first null lookup breaks to the throw, with id left on that lookup; if only toolbar is
    // missing, all four earlier views are found and the message names toolbar.
    missingId: {
      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.authFingerSwitch;
      SwitchMaterial authFingerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (authFingerSwitch == null) {
        break missingId;
      }

      id = R.id.changeAuthFingerButton;
      FrameLayout changeAuthFingerButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAuthFingerButton == null) {
        break missingId;
      }

      id = R.id.changePinButton;
      // changePinButton is held as a RelativeLayout, so the layout must declare that type, or a
      // subclass of it, under this ID.
      RelativeLayout changePinButton = ViewBindings.findChildViewById(rootView, id);
      if (changePinButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentAppSettingsBinding((RelativeLayout) rootView, appVersionTextView,
          authFingerSwitch, changeAuthFingerButton, changePinButton, toolbar);
    }
    // The failed ID is turned into its full resource name, so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
