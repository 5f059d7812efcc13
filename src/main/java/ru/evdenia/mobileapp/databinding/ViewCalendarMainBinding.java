/*
 * Wraps a layout whose root is itself the CalendarView, so binding needs no child lookups. bind
 * just casts the root and stores it as both rootView and customCalendar, and the inflate overloads
 * create that root and pass it to bind.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.core_ui.view.calendar.CalendarView;

public final class ViewCalendarMainBinding implements ViewBinding {
  @NonNull
  private final CalendarView rootView;

  @NonNull
  public final CalendarView customCalendar;

  private ViewCalendarMainBinding(@NonNull CalendarView rootView,
      @NonNull CalendarView customCalendar) {
    this.rootView = rootView;
    this.customCalendar = customCalendar;
  }

  @Override
  @NonNull
  public CalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent supplies layout params only; the explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_calendar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarMainBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would slip past the cast into both
    // non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; with no child lookups, there is no
    // missing-id error path in this binding.
    CalendarView customCalendar = (CalendarView) rootView;

    return new ViewCalendarMainBinding(customCalendar, customCalendar);
  }
}
