/*
 * Binds the shimmer_limit_item layout: bind finds two text views and a progress view under a
 * LinearLayout root and keeps them in final fields. inflate builds the root unattached, adds it to
 * the parent on request, then calls bind. If any child is missing, bind throws a
 * NullPointerException naming the first ID not found.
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

public final class ShimmerLimitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftValueLabel;

  @NonNull
  public final TextView leftValueTextView;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View remnantsProgress;

  private ShimmerLimitItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftValueLabel, @NonNull TextView leftValueTextView,
      @NonNull View remnantsProgress) {
    this.rootView = rootView;
    this.leftValueLabel = leftValueLabel;
    this.leftValueTextView = leftValueTextView;
    this.remnantsProgress = remnantsProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLimitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLimitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root.
    View root = inflater.inflate(R.layout.shimmer_limit_item, parent, false);
    // A null parent throws here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLimitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set ahead of each lookup so that after a break it still names the missing view; the
      // order is leftValueLabel, leftValueTextView, remnantsProgress.
      id = R.id.leftValueLabel;
      TextView leftValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftValueLabel == null) {
        break missingId;
      }

      id = R.id.leftValueTextView;
      TextView leftValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftValueTextView == null) {
        break missingId;
      }

      id = R.id.remnantsProgress;
      View remnantsProgress = ViewBindings.findChildViewById(rootView, id);
      if (remnantsProgress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new ShimmerLimitItemBinding((LinearLayout) rootView, leftValueLabel, leftValueTextView,
          remnantsProgress);
    }
    // Throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
