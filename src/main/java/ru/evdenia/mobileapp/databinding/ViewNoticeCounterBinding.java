/*
 * Binds the view_notice_counter layout: a ConstraintLayout root holding a circular counter, a
 * smaller circle view, a count text and a notices ImageButton. The root is also exposed as
 * noticesRootView, so that field and getRoot return the same object. inflate creates a new root,
 * attaches it to parent only when asked and hands it to bind, which resolves four children by ID
 * in order and throws naming the first one absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * Use the static factory methods to create instances.
 */
public final class ViewNoticeCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout circleCounter;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View circleCounterSmall;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageButton noticesButton;

  @NonNull
  public final ConstraintLayout noticesRootView;

  private ViewNoticeCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout circleCounter, @NonNull View circleCounterSmall,
      @NonNull TextView countText, @NonNull ImageButton noticesButton,
      @NonNull ConstraintLayout noticesRootView) {
    this.rootView = rootView;
    this.circleCounter = circleCounter;
    this.circleCounterSmall = circleCounterSmall;
    this.countText = countText;
    this.noticesButton = noticesButton;
    this.noticesRootView = noticesRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notice_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleCounter;
      LinearLayout circleCounter = ViewBindings.findChildViewById(rootView, id);
      if (circleCounter == null) {
        break missingId;
      }

      id = R.id.circleCounterSmall;
      View circleCounterSmall = ViewBindings.findChildViewById(rootView, id);
      if (circleCounterSmall == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.noticesButton;
      ImageButton noticesButton = ViewBindings.findChildViewById(rootView, id);
      if (noticesButton == null) {
        break missingId;
      }

      // The root doubles as noticesRootView; it needs no lookup because it is the view bind was
      // given.
      ConstraintLayout noticesRootView = (ConstraintLayout) rootView;

      return new ViewNoticeCounterBinding((ConstraintLayout) rootView, circleCounter,
          circleCounterSmall, countText, noticesButton, noticesRootView);
    }
    // For example, if only noticesButton is missing, three lookups pass and the message carries
    // noticesButton's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
