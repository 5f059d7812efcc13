/*
 * Binds info_dialog, a layout with a LinearLayout root that exposes a single TextView,
 * info_dialog_description. inflate builds the tree and passes it to bind. bind finds the
 * description by id and returns the binding, or throws a NullPointerException naming the id when
 * the view is absent.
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

public final class InfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoDialogDescription;

  private InfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoDialogDescription) {
    this.rootView = rootView;
    this.infoDialogDescription = infoDialogDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; addView attaches when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, this is the only id the missing-view message can ever name.
      id = R.id.info_dialog_description;
      TextView infoDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogDescription == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, after the
      // description was found.
      return new InfoDialogBinding((LinearLayout) rootView, infoDialogDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
