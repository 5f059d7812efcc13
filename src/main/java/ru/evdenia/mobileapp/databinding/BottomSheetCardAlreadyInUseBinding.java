/*
 * Holds the views of the bottom_sheet_card_already_in_use layout: a LinearLayout root and three
 * TextViews. inflate creates the tree and delegates to bind, which resolves the three children in
 * declaration order. bind throws on the first child it cannot find, so a returned holder always
 * has every field set and all of them point into the tree that getRoot returns.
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

public final class BottomSheetCardAlreadyInUseBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to LinearLayout; getRoot hands it back so callers can
   * attach or show the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeCardNumberButton;

  @NonNull
  public final TextView enterByPhoneButton;

  @NonNull
  public final TextView resumeButton;

  private BottomSheetCardAlreadyInUseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeCardNumberButton, @NonNull TextView enterByPhoneButton,
      @NonNull TextView resumeButton) {
    this.rootView = rootView;
    this.changeCardNumberButton = changeCardNumberButton;
    this.enterByPhoneButton = enterByPhoneButton;
    this.resumeButton = resumeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCardAlreadyInUseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no layout params from a parent
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCardAlreadyInUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; attaching happens only through the explicit addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_card_already_in_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCardAlreadyInUseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the earliest one in this
      // sequence is the one reported.
      id = R.id.changeCardNumberButton;
      TextView changeCardNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCardNumberButton == null) {
        break missingId;
      }

      id = R.id.enterByPhoneButton;
      TextView enterByPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (enterByPhoneButton == null) {
        break missingId;
      }

      id = R.id.resumeButton;
      TextView resumeButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeButton == null) {
        break missingId;
      }

      return new BottomSheetCardAlreadyInUseBinding((LinearLayout) rootView, changeCardNumberButton,
          enterByPhoneButton, resumeButton);
    }
    // Example: a layout lacking only resumeButton passes the first two checks and breaks with id
    // equal to R.id.resumeButton, so the exception text ends in id/resumeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
