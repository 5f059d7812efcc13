/*
 * Binds the limit hint layout, whose LinearLayout root also serves as serviceAvailableLayout and
 * holds one text view found by ID. inflate builds the tree from the layout resource, optionally
 * attaches it to a parent and passes the root to bind. bind looks up the text view and either
 * returns the holder or throws naming the missing ID.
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

public final class LayoutLimitHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the private root, so changing its visibility or children also
   * changes what getRoot returns.
   */
  @NonNull
  public final LinearLayout serviceAvailableLayout;

  @NonNull
  public final TextView serviceAvailableTextView;

  private LayoutLimitHintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout serviceAvailableLayout, @NonNull TextView serviceAvailableTextView) {
    this.rootView = rootView;
    this.serviceAvailableLayout = serviceAvailableLayout;
    this.serviceAvailableTextView = serviceAvailableTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLimitHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLimitHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false keeps the inflated LinearLayout
    // as the return value so bind receives the root itself.
    View root = inflater.inflate(R.layout.layout_limit_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLimitHintBinding bind(@NonNull View rootView) {
    // The root itself is the service layout; only the text view needs a lookup.
    int id;
    missingId: {
      // No lookup is needed for this field, so no break can occur before the text view check, and
      // id is always assigned before the throw is reached.
      LinearLayout serviceAvailableLayout = (LinearLayout) rootView;

      id = R.id.serviceAvailableTextView;
      TextView serviceAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceAvailableTextView == null) {
        break missingId;
      }

      return new LayoutLimitHintBinding((LinearLayout) rootView, serviceAvailableLayout,
          serviceAvailableTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
