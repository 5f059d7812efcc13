/*
 * Binds view_brand_filter_chooser, a brand label, a divider view, a select Button and a
 * RecyclerView of selected brands. All four are inflated directly into a required parent. inflate
 * attaches them and binds the parent, making it the root. bind demands all four views in field
 * order.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewBrandFilterChooserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView brandLabel;

  @NonNull
  public final View divider5;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final RecyclerView selectedBrandRecyclerView;

  private ViewBrandFilterChooserBinding(@NonNull View rootView, @NonNull TextView brandLabel,
      @NonNull View divider5, @NonNull Button selectButton,
      @NonNull RecyclerView selectedBrandRecyclerView) {
    this.rootView = rootView;
    this.brandLabel = brandLabel;
    this.divider5 = divider5;
    this.selectButton = selectButton;
    this.selectedBrandRecyclerView = selectedBrandRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandFilterChooserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes the inflater attach the layout's views to it. The lookups below
    // therefore search parent.
    inflater.inflate(R.layout.view_brand_filter_chooser, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBrandFilterChooserBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the first null result leaves id on that view. For
    // example, a missing selectButton is reported and the RecyclerView is never searched.
    missingId: {
      id = R.id.brandLabel;
      TextView brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.divider5;
      // divider5 is typed as plain View, so any view carrying that id passes this lookup.
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.selectedBrandRecyclerView;
      RecyclerView selectedBrandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedBrandRecyclerView == null) {
        break missingId;
      }

      return new ViewBrandFilterChooserBinding(rootView, brandLabel, divider5, selectButton,
          selectedBrandRecyclerView);
    }
    // The message uses the package:id/entry name, such as ru.evdenia.mobileapp:id/selectButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
