/*
 * Holds typed references to the nine named views of the department list layout, rooted at a
 * RelativeLayout. inflate creates the tree from R.layout.fragment_department_list and optionally
 * attaches it, then delegates to bind. bind resolves each child by id and either builds the
 * instance through the private constructor or throws a NullPointerException naming the first id it
 * could not find.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * All fields are final and set once by the constructor, so a binding always refers to the views of
 * the tree it was bound to.
 */
public final class FragmentDepartmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chooseCardsContent;

  @NonNull
  public final LinearLayout chooseCardsLayout;

  @NonNull
  public final ImageView clearSearchInputButton;

  @NonNull
  public final CardView createDepartmentButton;

  @NonNull
  public final RecyclerView departmentsRecyclerView;

  /**
   * Bound as a FrameLayout although its id is R.id.progressBar, so callers get a container rather
   * than a ProgressBar widget.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDepartmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chooseCardsContent, @NonNull LinearLayout chooseCardsLayout,
      @NonNull ImageView clearSearchInputButton, @NonNull CardView createDepartmentButton,
      @NonNull RecyclerView departmentsRecyclerView, @NonNull FrameLayout progressBar,
      @NonNull Button saveButton, @NonNull EditText searchInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chooseCardsContent = chooseCardsContent;
    this.chooseCardsLayout = chooseCardsLayout;
    this.clearSearchInputButton = clearSearchInputButton;
    this.createDepartmentButton = createDepartmentButton;
    this.departmentsRecyclerView = departmentsRecyclerView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and its XML layout parameters are not
    // generated against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own RelativeLayout; passing true
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_department_list, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; the block itself ends in a return, so the code after it runs only after a break.
    missingId: {
      // findChildViewById searches the descendants of rootView, so an id placed on rootView itself
      // would not be found.
      id = R.id.chooseCardsContent;
      RelativeLayout chooseCardsContent = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardsContent == null) {
        break missingId;
      }

      id = R.id.chooseCardsLayout;
      LinearLayout chooseCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardsLayout == null) {
        break missingId;
      }

      id = R.id.clearSearchInputButton;
      ImageView clearSearchInputButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchInputButton == null) {
        break missingId;
      }

      id = R.id.createDepartmentButton;
      CardView createDepartmentButton = ViewBindings.findChildViewById(rootView, id);
      if (createDepartmentButton == null) {
        break missingId;
      }

      id = R.id.departmentsRecyclerView;
      RecyclerView departmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (departmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root to be one; a view of another class
      // throws ClassCastException.
      return new FragmentDepartmentListBinding((RelativeLayout) rootView, chooseCardsContent,
          chooseCardsLayout, clearSearchInputButton, createDepartmentButton, departmentsRecyclerView,
          progressBar, saveButton, searchInput, toolbar);
    }
    // For example, if searchInput is absent but every earlier view exists, id equals
    // R.id.searchInput and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
