/*
 * Binds glass_button, a layout with a RelativeLayout root holding two TextViews, two ImageViews
 * and a ContentLoadingProgressBar. glassButtonLayout is not a separate child: it is the root
 * itself, so getRoot and glassButtonLayout return the same object. inflate builds the tree and
 * calls bind, which checks description, header, icon, progressLoadingBar and thumbnail in that
 * order. It throws on the first one absent, using that view's resource name.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class GlassButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout glassButtonLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ContentLoadingProgressBar progressLoadingBar;

  @NonNull
  public final ImageView thumbnail;

  private GlassButtonBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull RelativeLayout glassButtonLayout, @NonNull TextView header, @NonNull ImageView icon,
      @NonNull ContentLoadingProgressBar progressLoadingBar, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.description = description;
    this.glassButtonLayout = glassButtonLayout;
    this.header = header;
    this.icon = icon;
    this.progressLoadingBar = progressLoadingBar;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlassButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlassButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView alone controls attachment; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.glass_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlassButtonBinding bind(@NonNull View rootView) {
    int id;
    // id always tracks the view currently being looked up. If, for example, description and icon
    // are both missing, the break comes at description and the message names only that id.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // glassButtonLayout needs no lookup and no null check because it is the root cast to
      // RelativeLayout. That cast runs after description is found, so a wrong root type only
      // surfaces once description exists.
      RelativeLayout glassButtonLayout = (RelativeLayout) rootView;

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progressLoadingBar;
      // findChildViewById returns whatever type the assignment asks for. A view with this id that
      // is not a ContentLoadingProgressBar throws ClassCastException here rather than breaking to
      // the missing-view path.
      ContentLoadingProgressBar progressLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingBar == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new GlassButtonBinding((RelativeLayout) rootView, description, glassButtonLayout,
          header, icon, progressLoadingBar, thumbnail);
    }
    // Converts the numeric id of the missing view into its resource name so the exception
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
