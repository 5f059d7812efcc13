/*
 * Binds four TechnicalTimerItemView children named days, hours, minutes and seconds from a layout
 * that inflate places directly into the supplied parent. The parent therefore serves as root, and
 * bind searches beneath it for each unit in that order, raising an exception that names the first
 * one absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.driver.ui.technical_timer.TechnicalTimerItemView;

public final class ViewTechnicalTimerBinding implements ViewBinding {
  /**
   * Holds whatever view was given to bind; after inflate that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TechnicalTimerItemView days;

  @NonNull
  public final TechnicalTimerItemView hours;

  @NonNull
  public final TechnicalTimerItemView minutes;

  @NonNull
  public final TechnicalTimerItemView seconds;

  private ViewTechnicalTimerBinding(@NonNull View rootView, @NonNull TechnicalTimerItemView days,
      @NonNull TechnicalTimerItemView hours, @NonNull TechnicalTimerItemView minutes,
      @NonNull TechnicalTimerItemView seconds) {
    this.rootView = rootView;
    this.days = days;
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTechnicalTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because the layout is attached into it and then used as the search
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_technical_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTechnicalTimerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each unit must exist and be a TechnicalTimerItemView, otherwise the assignment cast throws;
    // e.g. missing minutes and seconds reports minutes only.
    missingId: {
      id = R.id.days;
      TechnicalTimerItemView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.hours;
      TechnicalTimerItemView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      TechnicalTimerItemView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.seconds;
      TechnicalTimerItemView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      return new ViewTechnicalTimerBinding(rootView, days, hours, minutes, seconds);
    }
    // Converts the failing ID to its resource name and reports it as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
