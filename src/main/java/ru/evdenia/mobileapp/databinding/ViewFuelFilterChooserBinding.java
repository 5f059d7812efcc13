/*
 * Binds the fuel filter chooser layout, which inflate attaches to a required parent before binding
 * that parent, so the binding's root is the parent itself. bind requires three descendant views,
 * driver11, filterRecyclerView and filterType, and throws if any is missing.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewFuelFilterChooserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View driver11;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final TextView filterType;

  private ViewFuelFilterChooserBinding(@NonNull View rootView, @NonNull View driver11,
      @NonNull RecyclerView filterRecyclerView, @NonNull TextView filterType) {
    this.rootView = rootView;
    this.driver11 = driver11;
    this.filterRecyclerView = filterRecyclerView;
    this.filterType = filterType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuelFilterChooserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, which is why parent, not the
    // inflated content, is passed to bind.
    inflater.inflate(R.layout.view_fuel_filter_chooser, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFuelFilterChooserBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the failure message names the first absent view; if
    // filterRecyclerView is missing, driver11 has been found and filterType is never searched.
    missingId: {
      id = R.id.driver11;
      View driver11 = ViewBindings.findChildViewById(rootView, id);
      if (driver11 == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterType;
      TextView filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      return new ViewFuelFilterChooserBinding(rootView, driver11, filterRecyclerView, filterType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
