/*
 * Binds the card settings bottom sheet layout, a LinearLayout root with two TextViews. inflate
 * builds the tree, and bind fetches blockCardButton and then getMoreInfoButton by ID. It returns a
 * holder only when both are found; otherwise it throws with the missing ID's resource name.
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

public final class BottomSheetCardSettingsBinding implements ViewBinding {
  /**
   * getRoot returns this view; because bind casts to LinearLayout, the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockCardButton;

  @NonNull
  public final TextView getMoreInfoButton;

  private BottomSheetCardSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockCardButton, @NonNull TextView getMoreInfoButton) {
    this.rootView = rootView;
    this.blockCardButton = blockCardButton;
    this.getMoreInfoButton = getMoreInfoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params; attachToParent true then adds the
    // root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_card_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCardSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.blockCardButton;
      TextView blockCardButton = ViewBindings.findChildViewById(rootView, id);
      if (blockCardButton == null) {
        break missingId;
      }

      id = R.id.getMoreInfoButton;
      TextView getMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (getMoreInfoButton == null) {
        break missingId;
      }

      return new BottomSheetCardSettingsBinding((LinearLayout) rootView, blockCardButton,
          getMoreInfoButton);
    }
    // Example: if blockCardButton is missing, id is R.id.blockCardButton and getMoreInfoButton is
    // never looked up, so the message names only that first ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
