/*
 * Ties the item_feedback_theme layout to two fields: the root LinearLayout, exposed both as
 * itemThemeLayout and by getRoot, and one text view. inflate builds the tree and passes it to
 * bind, which supplies the private constructor with its checked arguments.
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

public final class ItemFeedbackThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemThemeLayout;

  @NonNull
  public final TextView itemThemeTextview;

  private ItemFeedbackThemeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemThemeLayout, @NonNull TextView itemThemeTextview) {
    this.rootView = rootView;
    this.itemThemeLayout = itemThemeLayout;
    this.itemThemeTextview = itemThemeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; when attaching is requested below,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_feedback_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackThemeBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      // The cast runs first, before any lookup; a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-id error.
      LinearLayout itemThemeLayout = (LinearLayout) rootView;

      id = R.id.item_theme_textview;
      TextView itemThemeTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeTextview == null) {
        break missingId;
      }

      return new ItemFeedbackThemeBinding((LinearLayout) rootView, itemThemeLayout,
          itemThemeTextview);
    }
    // Only one lookup can fail, so id is always R.id.item_theme_textview at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
