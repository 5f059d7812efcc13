/*
 * Wraps a layout with a LinearLayout root that holds one RecyclerView, exposed as
 * orderByRecyclerView. inflate builds the tree and calls bind. bind looks up the RecyclerView by
 * id and throws, naming it, if it is absent, so a returned instance has the field set.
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

/**
 * A view binding class for the layout file bottom_sheet_order_by_choice.xml.
 */
@SuppressWarnings({"NullableProblems", "unused"})
public final class BottomSheetOrderByChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderByRecyclerView;

  private BottomSheetOrderByChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderByRecyclerView) {
    this.rootView = rootView;
    this.orderByRecyclerView = orderByRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderByChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderByChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. When a parent is given, it only supplies
    // layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_order_by_choice, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderByChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderByRecyclerView;
      RecyclerView orderByRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderByRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though the
      // RecyclerView was found.
      return new BottomSheetOrderByChoiceBinding((LinearLayout) rootView, orderByRecyclerView);
    }
    // Reached only through a break, with id still holding orderByRecyclerView's id, which is
    // turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
