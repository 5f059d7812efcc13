/*
 * Binds the fragment_more_information layout, a LinearLayout root with two TextViews and an
 * AppCompat Toolbar beneath it. inflate inflates without attaching, optionally adds the root to a
 * parent and calls bind. bind checks the three child ids in order and throws on the first missing
 * one.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentMoreInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutAppInfo;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout moreInfoFragment;

  @NonNull
  public final TextView pprPayInfo;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMoreInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutAppInfo, @NonNull LinearLayout moreInfoFragment,
      @NonNull TextView pprPayInfo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutAppInfo = aboutAppInfo;
    this.moreInfoFragment = moreInfoFragment;
    this.pprPayInfo = pprPayInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which is used at addView. The root is inflated
   * detached, so bind receives the layout root itself.
   */
  @NonNull
  public static FragmentMoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.aboutAppInfo;
      TextView aboutAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppInfo == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so it can never trigger the missing-id exception. A root
      // that is not a LinearLayout throws ClassCastException here, after aboutAppInfo has already
      // been found.
      LinearLayout moreInfoFragment = (LinearLayout) rootView;

      id = R.id.pprPayInfo;
      TextView pprPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (pprPayInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMoreInformationBinding((LinearLayout) rootView, aboutAppInfo,
          moreInfoFragment, pprPayInfo, toolbar);
    }
    // Reached only through a break, so id holds the failed lookup; for example, R.id.pprPayInfo
    // puts ru.evdenia.mobileapp:id/pprPayInfo in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
