/*
 * Inflates a list item layout whose LinearLayout root contains one circular progress bar, and
 * exposes that bar through a final field. bind finds the bar by ID and throws with its resource
 * name if it is absent, so a returned holder always has a non-null bar.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.evdenia.mobileapp.R;

public final class ProgressbarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  private ProgressbarItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar circularProgressBar) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the conditional addView below does the attaching, so the
    // view is added exactly once.
    View root = inflater.inflate(R.layout.progressbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The labeled block lets every failed lookup share the one throw after it.
    missingId: {
      id = R.id.circular_progress_bar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ProgressbarItemBinding((LinearLayout) rootView, circularProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
