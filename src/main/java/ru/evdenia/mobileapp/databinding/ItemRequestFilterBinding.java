/*
 * Binds a filter row layout to typed fields: a CheckBox, a name TextView and the root
 * LinearLayout. The inflate overloads create the view tree and hand its root to bind. bind looks
 * up the two children in turn, casts the root and calls the private constructor. A missing child
 * ends the call with a NullPointerException carrying that child's resource name, so no half-filled
 * instance is produced.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemRequestFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox filterCheckbox;

  /**
   * Refers to the same LinearLayout as rootView, since bind stores one cast root in both.
   */
  @NonNull
  public final LinearLayout itemRequestFilter;

  @NonNull
  public final TextView requestFilterName;

  private ItemRequestFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox filterCheckbox, @NonNull LinearLayout itemRequestFilter,
      @NonNull TextView requestFilterName) {
    this.rootView = rootView;
    this.filterCheckbox = filterCheckbox;
    this.itemRequestFilter = itemRequestFilter;
    this.requestFilterName = requestFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-based layout params. The
    // returned view stays the item root that bind expects.
    View root = inflater.inflate(R.layout.item_request_filter, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to it. A row
    // missing both children therefore reports filterCheckbox only.
    missingId: {
      id = R.id.filterCheckbox;
      CheckBox filterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckbox == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, before
      // requestFilterName is checked.
      LinearLayout itemRequestFilter = (LinearLayout) rootView;

      id = R.id.requestFilterName;
      TextView requestFilterName = ViewBindings.findChildViewById(rootView, id);
      if (requestFilterName == null) {
        break missingId;
      }

      return new ItemRequestFilterBinding((LinearLayout) rootView, filterCheckbox,
          itemRequestFilter, requestFilterName);
    }
    // Gives a name such as "ru.evdenia.mobileapp:id/requestFilterName" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
