/*
 * Binds a help text item with two TextViews, helpItemNumber and helpItemText. It inflates the
 * layout into a required parent and binds that parent, so getRoot returns the parent, and bind
 * throws if either view is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewHelpTextItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView helpItemNumber;

  @NonNull
  public final TextView helpItemText;

  private ViewHelpTextItemBinding(@NonNull View rootView, @NonNull TextView helpItemNumber,
      @NonNull TextView helpItemText) {
    this.rootView = rootView;
    this.helpItemNumber = helpItemNumber;
    this.helpItemText = helpItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelpTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so parent is what bind searches and
    // what getRoot later returns.
    inflater.inflate(R.layout.view_help_text_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHelpTextItemBinding bind(@NonNull View rootView) {
    int id;
    // If help_item_number is missing, id still holds it when the block is left, help_item_text is
    // never searched, and the message names help_item_number.
    missingId: {
      id = R.id.help_item_number;
      TextView helpItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (helpItemNumber == null) {
        break missingId;
      }

      id = R.id.help_item_text;
      TextView helpItemText = ViewBindings.findChildViewById(rootView, id);
      if (helpItemText == null) {
        break missingId;
      }

      return new ViewHelpTextItemBinding(rootView, helpItemNumber, helpItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
