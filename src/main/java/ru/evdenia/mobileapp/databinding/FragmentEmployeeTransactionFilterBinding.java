/*
 * Binds the views of the fragment_employee_transaction_filter layout to typed final fields, so
 * callers use them without doing their own lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up every required child by id and calls the private
 * constructor only when the whole set is found. A caller therefore gets either a binding whose
 * root and twelve child fields are all set, or a NullPointerException that names the first id not
 * found. Each call returns a new binding, and the class keeps no other state.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentEmployeeTransactionFilterBinding implements ViewBinding {
  /**
   * This is the top of the inflated layout, returned by getRoot. bind casts it to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final LinearLayout brandFilterLayout;

  @NonNull
  public final LinearLayout cardFilterLayout;

  @NonNull
  public final TextView clearFilterButton;

  @NonNull
  public final LinearLayout filterCounterLayout;

  @NonNull
  public final LinearLayout filtersContentLayout;

  @NonNull
  public final ImageView isBrandFilterSelectedIcon;

  @NonNull
  public final ImageView isCardFilterSelectedIcon;

  @NonNull
  public final ImageView isServiceFilterSelectedIcon;

  @NonNull
  public final TextView selectedFiltersCounterTextView;

  @NonNull
  public final LinearLayout serviceFilterLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so bind is the only way to build an instance. Every field
   * therefore points at a view that bind found in the tree under rootView.
   */
  private FragmentEmployeeTransactionFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull LinearLayout brandFilterLayout,
      @NonNull LinearLayout cardFilterLayout, @NonNull TextView clearFilterButton,
      @NonNull LinearLayout filterCounterLayout, @NonNull LinearLayout filtersContentLayout,
      @NonNull ImageView isBrandFilterSelectedIcon, @NonNull ImageView isCardFilterSelectedIcon,
      @NonNull ImageView isServiceFilterSelectedIcon, @NonNull TextView selectedFiltersCounterTextView,
      @NonNull LinearLayout serviceFilterLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.brandFilterLayout = brandFilterLayout;
    this.cardFilterLayout = cardFilterLayout;
    this.clearFilterButton = clearFilterButton;
    this.filterCounterLayout = filterCounterLayout;
    this.filtersContentLayout = filtersContentLayout;
    this.isBrandFilterSelectedIcon = isBrandFilterSelectedIcon;
    this.isCardFilterSelectedIcon = isCardFilterSelectedIcon;
    this.isServiceFilterSelectedIcon = isServiceFilterSelectedIcon;
    this.selectedFiltersCounterTextView = selectedFiltersCounterTextView;
    this.serviceFilterLayout = serviceFilterLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; every child field is a view found below
   * this one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeTransactionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeTransactionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_employee_transaction_filter, parent, false);
    // Precondition: passing attachToParent as true needs a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind checks the children. A layout that lacks a child is still
    // added to the parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeTransactionFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, while id records
    // which lookup was last attempted.
    missingId: {
      // Lookups run in alphabetical id order, and that order decides which id is reported when
      // several are missing. For example, if brandFilterLayout and toolbar are both absent, the
      // message names only brandFilterLayout.
      id = R.id.applyFiltersButton;
      // The generic result is cast to Button on assignment. A view with this id but of another
      // type fails here with ClassCastException, before the null test is reached.
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.brandFilterLayout;
      LinearLayout brandFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandFilterLayout == null) {
        break missingId;
      }

      id = R.id.cardFilterLayout;
      LinearLayout cardFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardFilterLayout == null) {
        break missingId;
      }

      id = R.id.clearFilterButton;
      TextView clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.filterCounterLayout;
      LinearLayout filterCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterCounterLayout == null) {
        break missingId;
      }

      id = R.id.filtersContentLayout;
      LinearLayout filtersContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersContentLayout == null) {
        break missingId;
      }

      id = R.id.isBrandFilterSelectedIcon;
      ImageView isBrandFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isBrandFilterSelectedIcon == null) {
        break missingId;
      }

      id = R.id.isCardFilterSelectedIcon;
      ImageView isCardFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isCardFilterSelectedIcon == null) {
        break missingId;
      }

      id = R.id.isServiceFilterSelectedIcon;
      ImageView isServiceFilterSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (isServiceFilterSelectedIcon == null) {
        break missingId;
      }

      id = R.id.selectedFiltersCounterTextView;
      TextView selectedFiltersCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFiltersCounterTextView == null) {
        break missingId;
      }

      id = R.id.serviceFilterLayout;
      LinearLayout serviceFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFilterLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast needs the view passed to bind to be
      // a RelativeLayout, otherwise it throws ClassCastException.
      return new FragmentEmployeeTransactionFilterBinding((RelativeLayout) rootView, applyFiltersButton,
          brandFilterLayout, cardFilterLayout, clearFilterButton, filterCounterLayout,
          filtersContentLayout, isBrandFilterSelectedIcon, isCardFilterSelectedIcon,
          isServiceFilterSelectedIcon, selectedFiltersCounterTextView, serviceFilterLayout, toolbar);
    }
    // id still holds the lookup that failed, so the message names the first missing view in the
    // order above, e.g. "ru.evdenia.mobileapp:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers of bind and inflate declare nothing, and a layout
    // without a required child fails on its first binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
