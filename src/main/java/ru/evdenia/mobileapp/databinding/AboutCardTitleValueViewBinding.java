/*
 * Holds typed references to the views of the about_card_title_value_view layout: a
 * ConstraintLayout root with a title TextView and a value TextView. inflate builds the layout
 * without attaching it, adds it to the parent if asked, then calls bind. bind looks up each child
 * by id and fails with the missing id's resource name if either is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class AboutCardTitleValueViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutCardTitle;

  @NonNull
  public final TextView aboutCardValue;

  private AboutCardTitleValueViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutCardTitle, @NonNull TextView aboutCardValue) {
    this.rootView = rootView;
    this.aboutCardTitle = aboutCardTitle;
    this.aboutCardValue = aboutCardValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutCardTitleValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutCardTitleValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root itself, so bind
    // can cast it; attaching is done separately with addView. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.about_card_title_value_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutCardTitleValueViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in order, so if both children are absent the error names about_card_title, since
    // id does not advance past the first failure.
    missingId: {
      id = R.id.about_card_title;
      TextView aboutCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutCardTitle == null) {
        break missingId;
      }

      id = R.id.about_card_value;
      TextView aboutCardValue = ViewBindings.findChildViewById(rootView, id);
      if (aboutCardValue == null) {
        break missingId;
      }

      return new AboutCardTitleValueViewBinding((ConstraintLayout) rootView, aboutCardTitle,
          aboutCardValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
