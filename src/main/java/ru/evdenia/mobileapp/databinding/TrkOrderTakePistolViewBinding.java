/*
 * Binds the trk_order_take_pistol_view layout, exposing a LinearLayout warning block and a
 * TextView used as the ready control. inflate adds the layout's views directly to the required
 * parent, then runs bind on that parent, so the parent becomes the binding's root. Both views must
 * be present under the root, or bind throws.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class TrkOrderTakePistolViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout dontTakePistolsWarning;

  @NonNull
  public final TextView readyButton;

  private TrkOrderTakePistolViewBinding(@NonNull View rootView,
      @NonNull LinearLayout dontTakePistolsWarning, @NonNull TextView readyButton) {
    this.rootView = rootView;
    this.dontTakePistolsWarning = dontTakePistolsWarning;
    this.readyButton = readyButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrkOrderTakePistolViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent, not a new root,
    // holds dontTakePistolsWarning and readyButton.
    inflater.inflate(R.layout.trk_order_take_pistol_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TrkOrderTakePistolViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first absent view ends the block. If only readyButton
      // is missing, id is left at R.id.readyButton when control reaches the throw.
      id = R.id.dontTakePistolsWarning;
      LinearLayout dontTakePistolsWarning = ViewBindings.findChildViewById(rootView, id);
      if (dontTakePistolsWarning == null) {
        break missingId;
      }

      id = R.id.readyButton;
      TextView readyButton = ViewBindings.findChildViewById(rootView, id);
      if (readyButton == null) {
        break missingId;
      }

      return new TrkOrderTakePistolViewBinding(rootView, dontTakePistolsWarning, readyButton);
    }
    // The resource name has the form package:id/entry, so a missing readyButton is reported as
    // ru.evdenia.mobileapp:id/readyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
