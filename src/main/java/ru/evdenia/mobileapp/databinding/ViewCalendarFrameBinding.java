/*
 * Holds typed references to the views of the calendar frame layout: the toolbar, the year
 * navigation images, the year and selected-period labels, seven day labels, the reset and save
 * controls and the calendarList RecyclerView. inflate builds the tree and passes it to bind. bind
 * resolves seventeen children by id in field order and stops at the first absent one with a
 * NullPointerException naming it. The root LinearLayout is exposed both by getRoot and as
 * mainFrame, so every public field is set once bind returns. The binding configures nothing, so
 * adapters, listeners and texts are left to callers.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewCalendarFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnNextYear;

  @NonNull
  public final ImageView btnPrevYear;

  /**
   * Only the view is found here; no adapter or layout manager is set, so the caller must supply
   * both before the list shows anything.
   */
  @NonNull
  public final RecyclerView calendarList;

  /**
   * day1 through day7 are seven independent lookups, so each of the seven ids must exist in the
   * layout or bind fails at the first one missing.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LinearLayout mainFrame;

  /**
   * This is the AppCompat Toolbar class, so the layout must declare that type (or a subclass)
   * under R.id.toolbar, not the framework Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtReset;

  /**
   * Typed as Button despite the txt prefix; a layout declaring a plain TextView under R.id.txtSave
   * would fail with ClassCastException when the generic lookup result is assigned.
   */
  @NonNull
  public final Button txtSave;

  @NonNull
  public final TextView txtSelectedPeriod;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final LinearLayout weekdays;

  private ViewCalendarFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnNextYear, @NonNull ImageView btnPrevYear,
      @NonNull RecyclerView calendarList, @NonNull TextView day1, @NonNull TextView day2,
      @NonNull TextView day3, @NonNull TextView day4, @NonNull TextView day5, @NonNull TextView day6,
      @NonNull TextView day7, @NonNull LinearLayout headerView, @NonNull LinearLayout mainFrame,
      @NonNull Toolbar toolbar, @NonNull TextView txtReset, @NonNull Button txtSave,
      @NonNull TextView txtSelectedPeriod, @NonNull TextView txtYear,
      @NonNull LinearLayout weekdays) {
    this.rootView = rootView;
    this.btnNextYear = btnNextYear;
    this.btnPrevYear = btnPrevYear;
    this.calendarList = calendarList;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.headerView = headerView;
    this.mainFrame = mainFrame;
    this.toolbar = toolbar;
    this.txtReset = txtReset;
    this.txtSave = txtSave;
    this.txtSelectedPeriod = txtSelectedPeriod;
    this.txtYear = txtYear;
    this.weekdays = weekdays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: parent only lends layout params during inflation, and a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_calendar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarFrameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical field order, which decides which id is reported when several are
    // missing: with both btnPrevYear and toolbar absent, the message names btnPrevYear.
    missingId: {
      id = R.id.btnNextYear;
      ImageView btnNextYear = ViewBindings.findChildViewById(rootView, id);
      if (btnNextYear == null) {
        break missingId;
      }

      id = R.id.btnPrevYear;
      ImageView btnPrevYear = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevYear == null) {
        break missingId;
      }

      id = R.id.calendarList;
      RecyclerView calendarList = ViewBindings.findChildViewById(rootView, id);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.day1;
      TextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      TextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      TextView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      TextView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      TextView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      TextView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      TextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // mainFrame is the root cast, not looked up, so it adds no missing-id case; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout mainFrame = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtReset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txtSave;
      Button txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txtSelectedPeriod;
      TextView txtSelectedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedPeriod == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.weekdays;
      LinearLayout weekdays = ViewBindings.findChildViewById(rootView, id);
      if (weekdays == null) {
        break missingId;
      }

      // rootView and mainFrame receive the same object.
      return new ViewCalendarFrameBinding((LinearLayout) rootView, btnNextYear, btnPrevYear,
          calendarList, day1, day2, day3, day4, day5, day6, day7, headerView, mainFrame, toolbar,
          txtReset, txtSave, txtSelectedPeriod, txtYear, weekdays);
    }
    // Reached only through a break. For example, a missing R.id.toolbar yields
    // "ru.evdenia.mobileapp:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
