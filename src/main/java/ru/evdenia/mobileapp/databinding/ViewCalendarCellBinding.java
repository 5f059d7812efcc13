/*
 * Gives typed access to the views of one calendar cell layout: cellHalfBg, frameSelected and
 * txtDate, plus the root FrameLayout, which serves as both getRoot and cellView. inflate creates
 * the tree and delegates to bind. bind resolves each child by id in a fixed order and throws on
 * the first one that is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewCalendarCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View cellHalfBg;

  @NonNull
  public final FrameLayout cellView;

  @NonNull
  public final FrameLayout frameSelected;

  @NonNull
  public final TextView txtDate;

  private ViewCalendarCellBinding(@NonNull FrameLayout rootView, @NonNull View cellHalfBg,
      @NonNull FrameLayout cellView, @NonNull FrameLayout frameSelected,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.cellHalfBg = cellHalfBg;
    this.cellView = cellView;
    this.frameSelected = frameSelected;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; when attachToParent is true the
    // root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cellHalfBg is looked up as a plain View, so any view class under this id satisfies the
      // binding.
      id = R.id.cellHalfBg;
      View cellHalfBg = ViewBindings.findChildViewById(rootView, id);
      if (cellHalfBg == null) {
        break missingId;
      }

      // cellView is the root cast rather than a lookup, so only the three child ids can be
      // reported missing; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout cellView = (FrameLayout) rootView;

      id = R.id.frameSelected;
      FrameLayout frameSelected = ViewBindings.findChildViewById(rootView, id);
      if (frameSelected == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new ViewCalendarCellBinding((FrameLayout) rootView, cellHalfBg, cellView,
          frameSelected, txtDate);
    }
    // id still holds the id whose lookup returned null, so the message names that view, e.g.
    // "ru.evdenia.mobileapp:id/frameSelected".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
