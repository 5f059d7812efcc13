/*
 * Binds a layout of three divider views, a CheckBox, three label texts and two RecyclerViews.
 * inflate puts the layout's content into the caller's parent and binds from that parent, so the
 * parent is the root the binding reports. bind resolves all nine views beneath the root in
 * declaration order and, on the first absence, throws with that ID's resource name.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class WashServicesLayoutBinding implements ViewBinding {
  /**
   * The root given to bind; with inflate this is the parent, which may also hold views not from
   * this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View divider28;

  @NonNull
  public final View divider30;

  @NonNull
  public final View divider32;

  /**
   * Only referenced here; checked state and listeners are left to callers.
   */
  @NonNull
  public final CheckBox washIsWorkingCheckBox;

  @NonNull
  public final TextView washLabel;

  /**
   * One of two separate RecyclerViews; each needs its own adapter and layout manager from callers
   * before it shows rows, as this class sets neither.
   */
  @NonNull
  public final RecyclerView washRecyclerView;

  @NonNull
  public final TextView washServiceLabel;

  @NonNull
  public final RecyclerView washServiceRecyclerView;

  @NonNull
  public final TextView washTypeLabel;

  private WashServicesLayoutBinding(@NonNull View rootView, @NonNull View divider28,
      @NonNull View divider30, @NonNull View divider32, @NonNull CheckBox washIsWorkingCheckBox,
      @NonNull TextView washLabel, @NonNull RecyclerView washRecyclerView,
      @NonNull TextView washServiceLabel, @NonNull RecyclerView washServiceRecyclerView,
      @NonNull TextView washTypeLabel) {
    this.rootView = rootView;
    this.divider28 = divider28;
    this.divider30 = divider30;
    this.divider32 = divider32;
    this.washIsWorkingCheckBox = washIsWorkingCheckBox;
    this.washLabel = washLabel;
    this.washRecyclerView = washRecyclerView;
    this.washServiceLabel = washServiceLabel;
    this.washServiceRecyclerView = washServiceRecyclerView;
    this.washTypeLabel = washTypeLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WashServicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout is attached into parent and parent is then the lookup root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Returns parent, not the layout's root, so the value is ignored and bind searches parent.
    inflater.inflate(R.layout.wash_services_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WashServicesLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Nine lookups in fixed order; e.g. with divider30 and washLabel both absent, the break after
    // divider30 leaves id at R.id.divider30 and washLabel is never looked up.
    missingId: {
      id = R.id.divider28;
      View divider28 = ViewBindings.findChildViewById(rootView, id);
      if (divider28 == null) {
        break missingId;
      }

      id = R.id.divider30;
      View divider30 = ViewBindings.findChildViewById(rootView, id);
      if (divider30 == null) {
        break missingId;
      }

      id = R.id.divider32;
      View divider32 = ViewBindings.findChildViewById(rootView, id);
      if (divider32 == null) {
        break missingId;
      }

      id = R.id.washIsWorkingCheckBox;
      // A view with this ID that is not a CheckBox fails the implied cast with ClassCastException
      // instead of the missing-view error.
      CheckBox washIsWorkingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (washIsWorkingCheckBox == null) {
        break missingId;
      }

      id = R.id.washLabel;
      TextView washLabel = ViewBindings.findChildViewById(rootView, id);
      if (washLabel == null) {
        break missingId;
      }

      id = R.id.washRecyclerView;
      RecyclerView washRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (washRecyclerView == null) {
        break missingId;
      }

      id = R.id.washServiceLabel;
      TextView washServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (washServiceLabel == null) {
        break missingId;
      }

      id = R.id.washServiceRecyclerView;
      RecyclerView washServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (washServiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.washTypeLabel;
      TextView washTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (washTypeLabel == null) {
        break missingId;
      }

      return new WashServicesLayoutBinding(rootView, divider28, divider30, divider32,
          washIsWorkingCheckBox, washLabel, washRecyclerView, washServiceLabel,
          washServiceRecyclerView, washTypeLabel);
    }
    // Only reached via a break, so id is always the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
