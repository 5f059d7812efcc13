/*
 * Binds the simple_item layout: the LinearLayout root doubles as fileLayout, and bind looks up a
 * single text view under it. inflate creates the root unattached, adds it to the parent when
 * asked, and passes it to bind.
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

public final class SimpleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final TextView itemTextView;

  private SimpleItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fileLayout,
      @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.fileLayout = fileLayout;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.simple_item, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast up front, so a non-LinearLayout root throws ClassCastException before any
      // lookup.
      LinearLayout fileLayout = (LinearLayout) rootView;

      id = R.id.itemTextView;
      // The only lookup; if it breaks, id still holds this ID for the exception message.
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      return new SimpleItemBinding((LinearLayout) rootView, fileLayout, itemTextView);
    }
    // getResourceName throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
