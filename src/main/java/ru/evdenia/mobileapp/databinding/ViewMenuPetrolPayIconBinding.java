/*
 * Binds the view_menu_petrol_pay_icon layout, a ConstraintLayout root with a counter background
 * image and a counter value panel. The root itself is exposed twice, through getRoot and as
 * counterPanel, so both refer to one object. inflate builds a new root, optionally attaches it,
 * and passes it to bind, which resolves the two children by ID and throws naming the first missing
 * one.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * Use the static factory methods to create instances.
 */
public final class ViewMenuPetrolPayIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView counterBackground;

  /**
   * Same object as rootView; changes made through either are seen through the other.
   */
  @NonNull
  public final ConstraintLayout counterPanel;

  @NonNull
  public final LinearLayout counterValuePanel;

  private ViewMenuPetrolPayIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView counterBackground, @NonNull ConstraintLayout counterPanel,
      @NonNull LinearLayout counterValuePanel) {
    this.rootView = rootView;
    this.counterBackground = counterBackground;
    this.counterPanel = counterPanel;
    this.counterValuePanel = counterValuePanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuPetrolPayIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuPetrolPayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_menu_petrol_pay_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuPetrolPayIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counterBackground;
      ImageView counterBackground = ViewBindings.findChildViewById(rootView, id);
      if (counterBackground == null) {
        break missingId;
      }

      // No lookup and no null check here: the panel is the root view itself, so it cannot be
      // missing, and id is not updated for it.
      ConstraintLayout counterPanel = (ConstraintLayout) rootView;

      id = R.id.counterValuePanel;
      LinearLayout counterValuePanel = ViewBindings.findChildViewById(rootView, id);
      if (counterValuePanel == null) {
        break missingId;
      }

      return new ViewMenuPetrolPayIconBinding((ConstraintLayout) rootView, counterBackground,
          counterPanel, counterValuePanel);
    }
    // With counterBackground present but counterValuePanel absent, id ends as
    // R.id.counterValuePanel, since the root step in between leaves id untouched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
