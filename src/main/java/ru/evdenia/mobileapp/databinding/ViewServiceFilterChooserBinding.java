/*
 * Binds a plain View, a TextView label and a RecyclerView from
 * R.layout.view_service_filter_chooser. inflate adds the layout's views to a required parent and
 * passes that parent to bind. bind resolves the three ids in order and returns a binding only if
 * all are present. Otherwise it throws, naming the first id it could not find.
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

public final class ViewServiceFilterChooserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Declared as View, so any view type carrying R.id.driverServiceGasStation satisfies bind; a
   * caller that needs a subtype has to cast.
   */
  @NonNull
  public final View driverServiceGasStation;

  @NonNull
  public final TextView filterTypeLabel;

  /**
   * Only the view itself is bound. Nothing here gives it an adapter or a layout manager, so the
   * caller must set both before any items can show.
   */
  @NonNull
  public final RecyclerView serviceRecyclerView;

  private ViewServiceFilterChooserBinding(@NonNull View rootView,
      @NonNull View driverServiceGasStation, @NonNull TextView filterTypeLabel,
      @NonNull RecyclerView serviceRecyclerView) {
    this.rootView = rootView;
    this.driverServiceGasStation = driverServiceGasStation;
    this.filterTypeLabel = filterTypeLabel;
    this.serviceRecyclerView = serviceRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceFilterChooserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the views to parent, so parent becomes the binding's
    // root.
    inflater.inflate(R.layout.view_service_filter_chooser, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewServiceFilterChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. A missing driverServiceGasStation is reported even if the other
      // two are also absent.
      id = R.id.driverServiceGasStation;
      View driverServiceGasStation = ViewBindings.findChildViewById(rootView, id);
      if (driverServiceGasStation == null) {
        break missingId;
      }

      id = R.id.filterTypeLabel;
      TextView filterTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeLabel == null) {
        break missingId;
      }

      id = R.id.serviceRecyclerView;
      RecyclerView serviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecyclerView == null) {
        break missingId;
      }

      return new ViewServiceFilterChooserBinding(rootView, driverServiceGasStation, filterTypeLabel,
          serviceRecyclerView);
    }
    // getResourceName turns the failing int id into its package:type/entry name, so the message
    // names the view by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
