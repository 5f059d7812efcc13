/*
 * Gives typed access to a date item: a ConstraintLayout container, name and value texts and a
 * separator text. inflate adds the layout's content to the caller's parent and binds against that
 * parent, whereas bind alone works on any view that already contains the four IDs. Lookup stops at
 * the first absent ID and throws.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewTechnicalTimerDateItemBinding implements ViewBinding {
  /**
   * Not part of the inflated layout when created via inflate; it is the parent that received the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final TextView dateName;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView separator;

  private ViewTechnicalTimerDateItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout dateLayout, @NonNull TextView dateName, @NonNull TextView dateValue,
      @NonNull TextView separator) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateName = dateName;
    this.dateValue = dateValue;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTechnicalTimerDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument call attaches to parent and returns parent, so its return value adds
    // nothing and is discarded.
    inflater.inflate(R.layout.view_technical_timer_date_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTechnicalTimerDateItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // date_layout is searched like the others, so it must be a descendant, not the root passed in.
    missingId: {
      id = R.id.date_layout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_name;
      TextView dateName = ViewBindings.findChildViewById(rootView, id);
      if (dateName == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ViewTechnicalTimerDateItemBinding(rootView, dateLayout, dateName, dateValue,
          separator);
    }
    // The message names the first of the four IDs found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
