/*
 * Binds the card-chooser bottom sheet. inflate creates the view tree from its layout and hands the
 * root to bind, which casts the root and looks up the one required child, the RecyclerView for the
 * card list. Callers take the views from the public fields and the root from getRoot.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class BottomSheetEmployeeCardChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardChooser;

  @NonNull
  public final RecyclerView cardListRecycleView;

  private BottomSheetEmployeeCardChooserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardChooser, @NonNull RecyclerView cardListRecycleView) {
    this.rootView = rootView;
    this.cardChooser = cardChooser;
    this.cardListRecycleView = cardListRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEmployeeCardChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEmployeeCardChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than parent;
    // addView attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_employee_card_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEmployeeCardChooserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cardChooser is the root cast to LinearLayout, not a looked-up child, so it and getRoot
      // refer to the same view.
      LinearLayout cardChooser = (LinearLayout) rootView;

      id = R.id.cardListRecycleView;
      RecyclerView cardListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (cardListRecycleView == null) {
        break missingId;
      }

      return new BottomSheetEmployeeCardChooserBinding((LinearLayout) rootView, cardChooser,
          cardListRecycleView);
    }
    // getResourceName turns the recorded id into its full resource name for the message, so a
    // failed lookup at cardListRecycleView reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
