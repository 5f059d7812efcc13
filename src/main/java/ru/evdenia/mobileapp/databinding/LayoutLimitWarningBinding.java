/*
 * Binds the limit warning layout, whose LinearLayout root doubles as serviceUnavailableLayout and
 * contains one text view located by ID. inflate builds the tree from its layout resource,
 * optionally adds it to a parent and hands the root to bind. bind either returns the holder or
 * throws with the resource name of the missing text view.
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

public final class LayoutLimitWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, so hiding it hides the whole bound layout.
   */
  @NonNull
  public final LinearLayout serviceUnavailableLayout;

  @NonNull
  public final TextView serviceUnavailableTextView;

  private LayoutLimitWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout serviceUnavailableLayout,
      @NonNull TextView serviceUnavailableTextView) {
    this.rootView = rootView;
    this.serviceUnavailableLayout = serviceUnavailableLayout;
    this.serviceUnavailableTextView = serviceUnavailableTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLimitWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLimitWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can derive layout params, while attachToRoot false makes
    // the call return the inflated LinearLayout that bind treats as both root and service layout.
    View root = inflater.inflate(R.layout.layout_limit_warning, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLimitWarningBinding bind(@NonNull View rootView) {
    // The root itself is the service layout; only the text view needs a lookup.
    int id;
    missingId: {
      LinearLayout serviceUnavailableLayout = (LinearLayout) rootView;

      id = R.id.serviceUnavailableTextView;
      TextView serviceUnavailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceUnavailableTextView == null) {
        break missingId;
      }

      return new LayoutLimitWarningBinding((LinearLayout) rootView, serviceUnavailableLayout,
          serviceUnavailableTextView);
    }
    // Only the text view lookup can break out of the block, so this message always names
    // serviceUnavailableTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
