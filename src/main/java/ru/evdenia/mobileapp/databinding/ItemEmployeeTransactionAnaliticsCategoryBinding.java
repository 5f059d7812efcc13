/*
 * Ties the views of the item_employee_transaction_analitics_category layout to typed fields, so
 * callers reach its three text views and its root without repeated lookups. Callers get an
 * instance through inflate, which builds the view tree from the layout and then hands it to bind,
 * or through bind on a tree that is already inflated. bind resolves each child by id and passes
 * them all to the private constructor, so every field of a returned binding is non-null. The root
 * is held twice: as the private root exposed by getRoot and as the public
 * itemEmployeeTransactionCategory field, which point at the same LinearLayout.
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

public final class ItemEmployeeTransactionAnaliticsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryAmountTextView;

  @NonNull
  public final TextView categoryNameTextView;

  @NonNull
  public final TextView categorySumTextView;

  @NonNull
  public final LinearLayout itemEmployeeTransactionCategory;

  private ItemEmployeeTransactionAnaliticsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryAmountTextView, @NonNull TextView categoryNameTextView,
      @NonNull TextView categorySumTextView, @NonNull LinearLayout itemEmployeeTransactionCategory) {
    this.rootView = rootView;
    this.categoryAmountTextView = categoryAmountTextView;
    this.categoryNameTextView = categoryNameTextView;
    this.categorySumTextView = categorySumTextView;
    this.itemEmployeeTransactionCategory = itemEmployeeTransactionCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeTransactionAnaliticsCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeTransactionAnaliticsCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only to build layout parameters and
    // returns the inflated root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_employee_transaction_analitics_category, parent, false);
    // When attachToParent is true, parent must be non-null, because addView on a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeTransactionAnaliticsCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.categoryAmountTextView;
      TextView categoryAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryAmountTextView == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.categorySumTextView;
      TextView categorySumTextView = ViewBindings.findChildViewById(rootView, id);
      if (categorySumTextView == null) {
        break missingId;
      }

      // The root id is not looked up because the child search covers only descendants, so the root
      // itself is cast instead; this throws ClassCastException if the layout's top view is not a
      // LinearLayout.
      LinearLayout itemEmployeeTransactionCategory = (LinearLayout) rootView;

      return new ItemEmployeeTransactionAnaliticsCategoryBinding((LinearLayout) rootView,
          categoryAmountTextView, categoryNameTextView, categorySumTextView,
          itemEmployeeTransactionCategory);
    }
    // This line is reached only through a break, so id still holds the last id tried; for example,
    // if categoryAmountTextView is found but categoryNameTextView is not, id equals
    // R.id.categoryNameTextView and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
