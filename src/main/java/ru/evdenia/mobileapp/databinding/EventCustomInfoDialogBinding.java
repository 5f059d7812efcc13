/*
 * Inflates the event_custom_info_dialog layout and exposes its button, description text, title
 * text and image as typed fields under a LinearLayout root. inflate creates the tree and passes it
 * to bind; bind can also wrap a tree built by other means. bind looks up the four children in a
 * fixed order, stops at the first one absent and throws a NullPointerException with that child's
 * resource name.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class EventCustomInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button eventDialogButton;

  @NonNull
  public final TextView eventDialogDescription;

  @NonNull
  public final TextView eventDialogTitle;

  @NonNull
  public final ImageView imageView16;

  private EventCustomInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button eventDialogButton, @NonNull TextView eventDialogDescription,
      @NonNull TextView eventDialogTitle, @NonNull ImageView imageView16) {
    this.rootView = rootView;
    this.eventDialogButton = eventDialogButton;
    this.eventDialogDescription = eventDialogDescription;
    this.eventDialogTitle = eventDialogTitle;
    this.imageView16 = imageView16;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCustomInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCustomInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent, if given, only supplies layout params, and
    // the view is added below when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.event_custom_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCustomInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the exception code below, leaving id set to
    // the child that was missing.
    missingId: {
      id = R.id.eventDialogButton;
      Button eventDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (eventDialogButton == null) {
        break missingId;
      }

      id = R.id.eventDialogDescription;
      TextView eventDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDialogDescription == null) {
        break missingId;
      }

      id = R.id.eventDialogTitle;
      TextView eventDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventDialogTitle == null) {
        break missingId;
      }

      // Checked last, so a missing imageView16 is reported only when the three text and button
      // views are all present.
      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup succeeds, so a root of another type throws
      // ClassCastException only once all four children were found.
      return new EventCustomInfoDialogBinding((LinearLayout) rootView, eventDialogButton,
          eventDialogDescription, eventDialogTitle, imageView16);
    }
    // For example, if eventDialogButton and eventDialogDescription are found but eventDialogTitle
    // is not, id is R.id.eventDialogTitle and imageView16 is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
