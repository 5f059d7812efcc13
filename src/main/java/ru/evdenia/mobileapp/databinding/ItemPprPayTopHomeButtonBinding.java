/*
 * Binds the top home button item layout, a LinearLayout holding a button plus title and
 * description text views. inflate creates the tree and hands it to bind. bind checks button,
 * descriptionTextView and titleTextView in that order and throws NullPointerException naming the
 * first one not found. The root is stored both privately for getRoot and publicly as
 * itemPprPayTopHomeButton, so both refer to one view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemPprPayTopHomeButtonBinding  implements ViewBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * This is the root LinearLayout itself, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout itemPprPayTopHomeButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  private final LinearLayout rootView;

  private ItemPprPayTopHomeButtonBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout itemPprPayTopHomeButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.descriptionTextView = descriptionTextView;
    this.itemPprPayTopHomeButton = itemPprPayTopHomeButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPprPayTopHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPprPayTopHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching is a separate
    // step that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_ppr_pay_top_home_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPprPayTopHomeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it pointing at the missing view.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException once button and
      // descriptionTextView have been found.
      LinearLayout itemPprPayTopHomeButton = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemPprPayTopHomeButtonBinding((LinearLayout) rootView, button, descriptionTextView,
          itemPprPayTopHomeButton, titleTextView);
    }
    // Reached only when a lookup returned null; the message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
