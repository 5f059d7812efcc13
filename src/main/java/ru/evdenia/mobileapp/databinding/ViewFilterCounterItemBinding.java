/*
 * Wraps one inflated counter-item layout whose root is a ConstraintLayout, and holds typed
 * references to six of its descendant views. Both inflate methods end in bind, and bind can also
 * be used on a view tree already built from this layout. bind looks the views up by id and builds
 * the binding only when all six are found; otherwise it throws.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewFilterCounterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView number50KmClose;

  @NonNull
  public final TextView numberAll;

  @NonNull
  public final TextView numberFiltered;

  private ViewFilterCounterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull TextView number50KmClose,
      @NonNull TextView numberAll, @NonNull TextView numberFiltered) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.number50KmClose = number50KmClose;
    this.numberAll = numberAll;
    this.numberFiltered = numberFiltered;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterCounterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root that gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterCounterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater uses parent only for
    // layout parameters and returns the layout's own root rather than parent; attaching happens
    // below.
    View root = inflater.inflate(R.layout.view_filter_counter_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterCounterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the missing view: if
    // number_all is absent, the first four views are found, the message names number_all, and
    // number_filtered is not searched.
    missingId: {
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.number_50_km_close;
      TextView number50KmClose = ViewBindings.findChildViewById(rootView, id);
      if (number50KmClose == null) {
        break missingId;
      }

      id = R.id.number_all;
      TextView numberAll = ViewBindings.findChildViewById(rootView, id);
      if (numberAll == null) {
        break missingId;
      }

      id = R.id.number_filtered;
      TextView numberFiltered = ViewBindings.findChildViewById(rootView, id);
      if (numberFiltered == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ViewFilterCounterItemBinding((ConstraintLayout) rootView, constraintLayout5,
          linearLayout5, linearLayout6, number50KmClose, numberAll, numberFiltered);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
