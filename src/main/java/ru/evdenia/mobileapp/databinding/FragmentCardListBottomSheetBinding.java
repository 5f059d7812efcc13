/*
 * Binds the fragment_card_list_bottom_sheet layout: a ConstraintLayout root with a plain View and
 * a RecyclerView for cards. inflate builds the tree and passes it to bind, which resolves both ids
 * and builds the binding only if each is present.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentCardListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the resource id bottom_drag_image; the field name differs from that id, so look
   * for bottom_drag_image when editing the layout.
   */
  @NonNull
  public final View bottomDragImage;

  @NonNull
  public final RecyclerView cardListRecycleView;

  private FragmentCardListBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDragImage, @NonNull RecyclerView cardListRecycleView) {
    this.rootView = rootView;
    this.bottomDragImage = bottomDragImage;
    this.cardListRecycleView = cardListRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params. The addView
    // below attaches the root once and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardListBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bottom_drag_image;
      View bottomDragImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomDragImage == null) {
        break missingId;
      }

      id = R.id.cardListRecycleView;
      RecyclerView cardListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (cardListRecycleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new FragmentCardListBottomSheetBinding((ConstraintLayout) rootView, bottomDragImage,
          cardListRecycleView);
    }
    // For example, a layout that lacks cardListRecycleView yields a message naming that id, since
    // bottom_drag_image was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
