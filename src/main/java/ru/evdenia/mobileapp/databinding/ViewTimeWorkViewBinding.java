/*
 * Binds a clock image and a time text that inflate places into a caller-supplied parent, which
 * then serves as the root for lookups and for getRoot.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewTimeWorkViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final TextView timeText;

  private ViewTimeWorkViewBinding(@NonNull View rootView, @NonNull ImageView clockImage,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.clockImage = clockImage;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeWorkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because there would be nothing to attach into or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_time_work_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTimeWorkViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // clock_image is checked before time_text, so if both are absent the error names clock_image.
    missingId: {
      id = R.id.clock_image;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ViewTimeWorkViewBinding(rootView, clockImage, timeText);
    }
    // The message carries the full resource name of the missing ID, so a layout lacking only
    // time_text is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
