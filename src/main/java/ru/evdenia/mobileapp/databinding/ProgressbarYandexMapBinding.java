/*
 * Binds a layout whose ConstraintLayout root holds a single circular progress bar with the ID
 * progress_bar_element, exposed as progressBarElement. inflate creates the tree and defers to
 * bind, which fails with a NullPointerException naming that ID when the bar is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.evdenia.mobileapp.R;

public final class ProgressbarYandexMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named after its layout ID, unlike the circularProgressBar field used by the other progress
   * layouts.
   */
  @NonNull
  public final CircularProgressBar progressBarElement;

  private ProgressbarYandexMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar progressBarElement) {
    this.rootView = rootView;
    this.progressBarElement = progressBarElement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarYandexMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarYandexMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters during inflation; the later addView call
    // is what attaches the view.
    View root = inflater.inflate(R.layout.progressbar_yandex_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarYandexMapBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.progress_bar_element;
      CircularProgressBar progressBarElement = ViewBindings.findChildViewById(rootView, id);
      if (progressBarElement == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though the bar was found.
      return new ProgressbarYandexMapBinding((ConstraintLayout) rootView, progressBarElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
