/*
 * Gives typed access to the views of the fines filter layout. inflate loads
 * R.layout.fragment_fines_filter, adds it to a parent if asked, and passes it to bind. bind looks
 * up fifteen child views by id and hands them, with the root, to the private constructor. A
 * binding therefore exists only when every one of those views was found; otherwise bind throws and
 * names the first id it could not find. Callers read the public final fields and getRoot, and
 * nothing is reassigned after construction.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class FragmentFinesFilterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot, which returns it
   * typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText amountPriceFromEditText;

  @NonNull
  public final TextInputLayout amountPriceFromInputLayout;

  @NonNull
  public final TextInputEditText amountPriceToEditText;

  @NonNull
  public final TextInputLayout amountPriceToInputLayout;

  @NonNull
  public final MaterialButton applyFiltersButton;

  @NonNull
  public final TextInputLayout chooseDateFromInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView chooseDateFromTextView;

  @NonNull
  public final TextInputLayout chooseDateToInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView chooseDateToTextView;

  @NonNull
  public final FrameLayout layoutApplyFilters;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Declared as a plain TextView, so callers get only TextView members through this field.
   */
  @NonNull
  public final TextView resetFiltersButton;

  @NonNull
  public final RecyclerView statusFinesRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores the references.
   */
  private FragmentFinesFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText amountPriceFromEditText,
      @NonNull TextInputLayout amountPriceFromInputLayout,
      @NonNull TextInputEditText amountPriceToEditText,
      @NonNull TextInputLayout amountPriceToInputLayout,
      @NonNull MaterialButton applyFiltersButton,
      @NonNull TextInputLayout chooseDateFromInputLayout,
      @NonNull MaterialAutoCompleteTextView chooseDateFromTextView,
      @NonNull TextInputLayout chooseDateToInputLayout,
      @NonNull MaterialAutoCompleteTextView chooseDateToTextView,
      @NonNull FrameLayout layoutApplyFilters, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView resetFiltersButton, @NonNull RecyclerView statusFinesRecyclerView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.amountPriceFromEditText = amountPriceFromEditText;
    this.amountPriceFromInputLayout = amountPriceFromInputLayout;
    this.amountPriceToEditText = amountPriceToEditText;
    this.amountPriceToInputLayout = amountPriceToInputLayout;
    this.applyFiltersButton = applyFiltersButton;
    this.chooseDateFromInputLayout = chooseDateFromInputLayout;
    this.chooseDateFromTextView = chooseDateFromTextView;
    this.chooseDateToInputLayout = chooseDateToInputLayout;
    this.chooseDateToTextView = chooseDateToTextView;
    this.layoutApplyFilters = layoutApplyFilters;
    this.nestedScrollView = nestedScrollView;
    this.resetFiltersButton = resetFiltersButton;
    this.statusFinesRecyclerView = statusFinesRecyclerView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Returns the same view that was passed to bind as rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater does not apply the root's
   * layout parameters from a parent, and nothing is attached.
   */
  @NonNull
  public static FragmentFinesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentFinesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent to build the root's layout parameters while this
    // method controls attachment. It also makes the call return the inflated view itself rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_fines_filter, parent, false);
    // Attaching happens before bind, so if a required view is missing and bind throws, root is
    // still left added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view tree. rootView must be a RelativeLayout, or the cast at the end throws
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragmentFinesFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when a lookup returns null and the block is
      // left, id still names that view. Because the lookups run in this fixed order, that order
      // decides which id is reported when several views are absent.
      id = R.id.amountPriceFromEditText;
      TextInputEditText amountPriceFromEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountPriceFromEditText == null) {
        break missingId;
      }

      id = R.id.amountPriceFromInputLayout;
      TextInputLayout amountPriceFromInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountPriceFromInputLayout == null) {
        break missingId;
      }

      id = R.id.amountPriceToEditText;
      TextInputEditText amountPriceToEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountPriceToEditText == null) {
        break missingId;
      }

      id = R.id.amountPriceToInputLayout;
      TextInputLayout amountPriceToInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountPriceToInputLayout == null) {
        break missingId;
      }

      id = R.id.applyFiltersButton;
      MaterialButton applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.chooseDateFromInputLayout;
      TextInputLayout chooseDateFromInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateFromInputLayout == null) {
        break missingId;
      }

      id = R.id.chooseDateFromTextView;
      MaterialAutoCompleteTextView chooseDateFromTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateFromTextView == null) {
        break missingId;
      }

      id = R.id.chooseDateToInputLayout;
      TextInputLayout chooseDateToInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateToInputLayout == null) {
        break missingId;
      }

      id = R.id.chooseDateToTextView;
      MaterialAutoCompleteTextView chooseDateToTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateToTextView == null) {
        break missingId;
      }

      id = R.id.layoutApplyFilters;
      FrameLayout layoutApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyFilters == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.resetFiltersButton;
      TextView resetFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFiltersButton == null) {
        break missingId;
      }

      id = R.id.statusFinesRecyclerView;
      RecyclerView statusFinesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusFinesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentFinesFilterBinding((RelativeLayout) rootView, amountPriceFromEditText,
          amountPriceFromInputLayout, amountPriceToEditText, amountPriceToInputLayout,
          applyFiltersButton, chooseDateFromInputLayout, chooseDateFromTextView,
          chooseDateToInputLayout, chooseDateToTextView, layoutApplyFilters, nestedScrollView,
          resetFiltersButton, statusFinesRecyclerView, toolbar, toolbarContainer);
    }
    // Converts the numeric id to its full resource name for the message, of the form
    // package:id/toolbar when the toolbar lookup failed; getResourceName throws
    // Resources.NotFoundException instead if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, but with the view named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
