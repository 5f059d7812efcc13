/*
 * Binds bottom_sheet_car_category, a LinearLayout root holding four TextViews, one per category
 * letter. inflate passes the inflated root to bind, which finds the four views in order A to D and
 * throws naming the first absent one. No public field refers to the root; it is reachable only
 * through getRoot.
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

public final class BottomSheetCarCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryA;

  @NonNull
  public final TextView categoryB;

  @NonNull
  public final TextView categoryC;

  @NonNull
  public final TextView categoryD;

  private BottomSheetCarCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryA, @NonNull TextView categoryB, @NonNull TextView categoryC,
      @NonNull TextView categoryD) {
    this.rootView = rootView;
    this.categoryA = categoryA;
    this.categoryB = categoryB;
    this.categoryC = categoryC;
    this.categoryD = categoryD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCarCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_car_category, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCarCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the failed view; with
    // categoryA and categoryB present but categoryC missing, the thrown message names categoryC
    // and categoryD is never searched.
    missingId: {
      id = R.id.categoryA;
      TextView categoryA = ViewBindings.findChildViewById(rootView, id);
      if (categoryA == null) {
        break missingId;
      }

      id = R.id.categoryB;
      TextView categoryB = ViewBindings.findChildViewById(rootView, id);
      if (categoryB == null) {
        break missingId;
      }

      id = R.id.categoryC;
      TextView categoryC = ViewBindings.findChildViewById(rootView, id);
      if (categoryC == null) {
        break missingId;
      }

      id = R.id.categoryD;
      TextView categoryD = ViewBindings.findChildViewById(rootView, id);
      if (categoryD == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded, so every field of the new binding is
      // non-null.
      return new BottomSheetCarCategoryBinding((LinearLayout) rootView, categoryA, categoryB,
          categoryC, categoryD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
