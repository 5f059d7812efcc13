/*
 * Binds the point list item layout, a ConstraintLayout whose descendants include address, distance
 * and company text views, a route image, a spinner, a divider, a guideline and two nested
 * ConstraintLayouts. Both inflate overloads delegate to bind, which looks up ten children by id
 * one after another and stops at the first one absent from the tree. The root itself is not looked
 * up: it is cast and stored twice, as the private rootView returned by getRoot and as the public
 * MainLayoutPointList. All fields are final, so a holder stays tied to the single view tree it was
 * bound to.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemPointListBinding  implements ViewBinding {
  @NonNull
  public final TextView AddressPointListItem;

  @NonNull
  public final TextView DistanceToPointText;

  @NonNull
  public final ConstraintLayout LayoutFilterPoint;

  @NonNull
  public final ConstraintLayout MainLayoutPointList;

  @NonNull
  public final ConstraintLayout PointLayout;

  @NonNull
  public final ImageView RouteButtonPointList;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView distancePoint;

  /**
   * Typed as plain View, so any widget class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View dividerItemPointList;

  /**
   * This Guideline is a positioning helper of ConstraintLayout; it is bound like any other child,
   * and if it is absent, bind fails the same way.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Spinner spinnerPriceToFuel;

  @NonNull
  private final ConstraintLayout rootView;

  private ItemPointListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AddressPointListItem, @NonNull TextView DistanceToPointText,
      @NonNull ConstraintLayout LayoutFilterPoint, @NonNull ConstraintLayout MainLayoutPointList,
      @NonNull ConstraintLayout PointLayout, @NonNull ImageView RouteButtonPointList,
      @NonNull TextView companyName, @NonNull TextView distancePoint,
      @NonNull View dividerItemPointList, @NonNull Guideline guideline5,
      @NonNull Spinner spinnerPriceToFuel) {
    this.rootView = rootView;
    this.AddressPointListItem = AddressPointListItem;
    this.DistanceToPointText = DistanceToPointText;
    this.LayoutFilterPoint = LayoutFilterPoint;
    this.MainLayoutPointList = MainLayoutPointList;
    this.PointLayout = PointLayout;
    this.RouteButtonPointList = RouteButtonPointList;
    this.companyName = companyName;
    this.distancePoint = distancePoint;
    this.dividerItemPointList = dividerItemPointList;
    this.guideline5 = guideline5;
    this.spinnerPriceToFuel = spinnerPriceToFuel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only provides layout params; with attachToParent
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointListBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. For example, if AddressPointListItem
    // through distancePoint are found but dividerItemPointList is not, id is
    // R.id.dividerItemPointList, the exception names that view, and guideline5 and
    // spinnerPriceToFuel are never checked.
    int id;
    missingId: {
      id = R.id.AddressPointListItem;
      TextView AddressPointListItem = ViewBindings.findChildViewById(rootView, id);
      if (AddressPointListItem == null) {
        break missingId;
      }

      id = R.id.DistanceToPointText;
      TextView DistanceToPointText = ViewBindings.findChildViewById(rootView, id);
      if (DistanceToPointText == null) {
        break missingId;
      }

      id = R.id.LayoutFilterPoint;
      ConstraintLayout LayoutFilterPoint = ViewBindings.findChildViewById(rootView, id);
      if (LayoutFilterPoint == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the view passed in. A root of
      // another type throws ClassCastException here, after the three lookups above have already
      // succeeded.
      ConstraintLayout MainLayoutPointList = (ConstraintLayout) rootView;

      id = R.id.PointLayout;
      ConstraintLayout PointLayout = ViewBindings.findChildViewById(rootView, id);
      if (PointLayout == null) {
        break missingId;
      }

      id = R.id.RouteButtonPointList;
      ImageView RouteButtonPointList = ViewBindings.findChildViewById(rootView, id);
      if (RouteButtonPointList == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.distancePoint;
      TextView distancePoint = ViewBindings.findChildViewById(rootView, id);
      if (distancePoint == null) {
        break missingId;
      }

      id = R.id.dividerItemPointList;
      View dividerItemPointList = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemPointList == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.spinnerPriceToFuel;
      Spinner spinnerPriceToFuel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriceToFuel == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as MainLayoutPointList, so the
      // constructor receives that view twice.
      return new ItemPointListBinding((ConstraintLayout) rootView, AddressPointListItem,
          DistanceToPointText, LayoutFilterPoint, MainLayoutPointList, PointLayout,
          RouteButtonPointList, companyName, distancePoint, dividerItemPointList, guideline5,
          spinnerPriceToFuel);
    }
    // Reached only through a break. getResourceName resolves the stored id to its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
