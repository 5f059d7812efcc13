/*
 * Holds typed references to the views of the point card item layout: a ConstraintLayout root with
 * an icon and a service label. The static inflate overloads create the view tree and pass it to
 * bind. bind finds each child by id in a fixed order and either returns a holder or throws, naming
 * the first id it could not find. The holder keeps no other state, so one instance belongs to one
 * inflated view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemPointCardBinding  implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icoService;

  /**
   * This is the same object as the root; it is exposed publicly, while rootView stays private
   * behind getRoot.
   */
  @NonNull
  public final ConstraintLayout itemCardLayout;

  @NonNull
  public final TextView serviceTextView;

  private ItemPointCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icoService,
      @NonNull ConstraintLayout itemCardLayout, @NonNull TextView serviceTextView) {
    this.rootView = rootView;
    this.icoService = icoService;
    this.itemCardLayout = itemCardLayout;
    this.serviceTextView = serviceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation only borrows the parent's layout params and attaching
    // happens below. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.item_point_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view just searched for. If
      // icoService and serviceTextView are both absent, the message names icoService, because the
      // search stops there.
      id = R.id.icoService;
      ImageView icoService = ViewBindings.findChildViewById(rootView, id);
      if (icoService == null) {
        break missingId;
      }

      ConstraintLayout itemCardLayout = (ConstraintLayout) rootView;

      id = R.id.serviceTextView;
      TextView serviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTextView == null) {
        break missingId;
      }

      return new ItemPointCardBinding((ConstraintLayout) rootView, icoService, itemCardLayout,
          serviceTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
