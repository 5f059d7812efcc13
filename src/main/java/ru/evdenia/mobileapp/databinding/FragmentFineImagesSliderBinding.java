/*
 * Binds the fine-images slider layout's three views to typed fields for the screen that displays
 * it. Both inflate overloads funnel into bind, which looks each view up by id and builds the
 * binding only when all three are found; otherwise it throws with the missing view's name.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.evdenia.mobileapp.R;

public final class FragmentFineImagesSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFineImagesSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imagesRecyclerView, @NonNull ViewPager2 imagesViewPager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imagesRecyclerView = imagesRecyclerView;
    this.imagesViewPager = imagesViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFineImagesSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; it is used for layout params during
   * inflation and the root is added to it afterwards.
   */
  @NonNull
  public static FragmentFineImagesSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fine_images_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFineImagesSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so if imagesRecyclerView is found but imagesViewPager is not, the
    // break leaves id at R.id.imagesViewPager.
    missingId: {
      id = R.id.imagesRecyclerView;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager2 imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentFineImagesSliderBinding((ConstraintLayout) rootView, imagesRecyclerView,
          imagesViewPager, toolbar);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
