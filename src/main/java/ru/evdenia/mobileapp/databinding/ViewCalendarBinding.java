/*
 * Binds the calendar layout's views to typed fields so callers reach the grid and the month and
 * year labels without repeated id lookups. Either inflate overload creates the view tree and hands
 * it to bind. bind can also be called on its own for a tree inflated elsewhere; it resolves each
 * required child by id and builds the instance. The root itself is a LinearLayout and is exposed
 * both through getRoot and as monthItem. The binding only finds views and sets no text, adapter or
 * listener on them.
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
import ru.evdenia.mobileapp.features.core_ui.view.StaticGridView;

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StaticGridView calendarGrid;

  @NonNull
  public final LinearLayout monthItem;

  @NonNull
  public final TextView txtSelectedMonth;

  @NonNull
  public final TextView txtSelectedYear;

  private ViewCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull StaticGridView calendarGrid, @NonNull LinearLayout monthItem,
      @NonNull TextView txtSelectedMonth, @NonNull TextView txtSelectedYear) {
    this.rootView = rootView;
    this.calendarGrid = calendarGrid;
    this.monthItem = monthItem;
    this.txtSelectedMonth = txtSelectedMonth;
    this.txtSelectedYear = txtSelectedYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent still supplies layout
    // params, then adds the root explicitly; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarGrid;
      StaticGridView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      // monthItem is the root itself, not a child, so it needs no lookup and can never be reported
      // missing; a root of another type fails this cast with ClassCastException.
      LinearLayout monthItem = (LinearLayout) rootView;

      id = R.id.txtSelectedMonth;
      TextView txtSelectedMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedMonth == null) {
        break missingId;
      }

      id = R.id.txtSelectedYear;
      TextView txtSelectedYear = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedYear == null) {
        break missingId;
      }

      // The root is passed both as rootView and as monthItem, so getRoot() and monthItem return
      // the same object.
      return new ViewCalendarBinding((LinearLayout) rootView, calendarGrid, monthItem,
          txtSelectedMonth, txtSelectedYear);
    }
    // The message carries the full resource name, e.g.
    // "ru.evdenia.mobileapp:id/txtSelectedYear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
