/*
 * Binds the card sorting type bottom sheet, whose LinearLayout root contains eight child
 * LinearLayouts rather than text views. inflate creates the tree, and bind resolves the eight
 * children by ID one after another. bind stops at the first child that is absent and throws with
 * its resource name. Only when all eight are found does the private constructor store them, so
 * each field of a returned holder points into the same tree as getRoot.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class BottomSheetCardSortingTypeBinding implements ViewBinding {
  /**
   * Root of the sheet; bind reuses the view it was given as this field, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the seven fields below are typed LinearLayout; if the layout put any of these IDs on
   * a different view class, the assignment in bind would fail with ClassCastException rather than
   * report a missing ID.
   */
  @NonNull
  public final LinearLayout activeFirst;

  @NonNull
  public final LinearLayout cardNumberDecrease;

  @NonNull
  public final LinearLayout cardNumberIncrease;

  @NonNull
  public final LinearLayout inactiveFirst;

  @NonNull
  public final LinearLayout newFirst;

  @NonNull
  public final LinearLayout newTransactionsFirst;

  @NonNull
  public final LinearLayout oldFirst;

  @NonNull
  public final LinearLayout oldTransactionsFirst;

  private BottomSheetCardSortingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activeFirst, @NonNull LinearLayout cardNumberDecrease,
      @NonNull LinearLayout cardNumberIncrease, @NonNull LinearLayout inactiveFirst,
      @NonNull LinearLayout newFirst, @NonNull LinearLayout newTransactionsFirst,
      @NonNull LinearLayout oldFirst, @NonNull LinearLayout oldTransactionsFirst) {
    this.rootView = rootView;
    this.activeFirst = activeFirst;
    this.cardNumberDecrease = cardNumberDecrease;
    this.cardNumberIncrease = cardNumberIncrease;
    this.inactiveFirst = inactiveFirst;
    this.newFirst = newFirst;
    this.newTransactionsFirst = newTransactionsFirst;
    this.oldFirst = oldFirst;
    this.oldTransactionsFirst = oldTransactionsFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCardSortingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from a parent are not applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCardSortingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so the explicit addView can follow; attachToParent true
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.bottom_sheet_card_sorting_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCardSortingTypeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // The eight lookups follow in alphabetical field order, and that order decides which ID is
      // reported when more than one is missing.
      id = R.id.activeFirst;
      LinearLayout activeFirst = ViewBindings.findChildViewById(rootView, id);
      if (activeFirst == null) {
        break missingId;
      }

      id = R.id.cardNumberDecrease;
      LinearLayout cardNumberDecrease = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberDecrease == null) {
        break missingId;
      }

      id = R.id.cardNumberIncrease;
      LinearLayout cardNumberIncrease = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberIncrease == null) {
        break missingId;
      }

      id = R.id.inactiveFirst;
      LinearLayout inactiveFirst = ViewBindings.findChildViewById(rootView, id);
      if (inactiveFirst == null) {
        break missingId;
      }

      id = R.id.newFirst;
      LinearLayout newFirst = ViewBindings.findChildViewById(rootView, id);
      if (newFirst == null) {
        break missingId;
      }

      id = R.id.newTransactionsFirst;
      LinearLayout newTransactionsFirst = ViewBindings.findChildViewById(rootView, id);
      if (newTransactionsFirst == null) {
        break missingId;
      }

      id = R.id.oldFirst;
      LinearLayout oldFirst = ViewBindings.findChildViewById(rootView, id);
      if (oldFirst == null) {
        break missingId;
      }

      id = R.id.oldTransactionsFirst;
      LinearLayout oldTransactionsFirst = ViewBindings.findChildViewById(rootView, id);
      if (oldTransactionsFirst == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the arguments follow the constructor's parameter
      // order, which matches the order of the lookups.
      return new BottomSheetCardSortingTypeBinding((LinearLayout) rootView, activeFirst,
          cardNumberDecrease, cardNumberIncrease, inactiveFirst, newFirst, newTransactionsFirst,
          oldFirst, oldTransactionsFirst);
    }
    // Example: if only newFirst and oldFirst are absent, the newFirst check breaks first with id
    // set to R.id.newFirst, so the message ends in id/newFirst and oldFirst's absence is not
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
