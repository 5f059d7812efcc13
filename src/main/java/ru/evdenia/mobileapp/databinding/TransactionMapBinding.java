/*
 * Wraps the transaction_map layout, whose root is itself a MapView, so one view fills both the
 * root and the map field. Both inflate overloads inflate the layout and end in bind. Callers that
 * already hold the root view can call bind directly.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yandex.mapkit.mapview.MapView;

import ru.evdenia.mobileapp.R;

public final class TransactionMapBinding implements ViewBinding {
  @NonNull
  private final MapView rootView;

  @NonNull
  public final MapView yandexMap;

  private TransactionMapBinding(@NonNull MapView rootView, @NonNull MapView yandexMap) {
    this.rootView = rootView;
    this.yandexMap = yandexMap;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only supplies layout
    // parameters. Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.transaction_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the map, so a root of any other type fails this cast with
    // ClassCastException.
    MapView yandexMap = (MapView) rootView;

    return new TransactionMapBinding((MapView) rootView, yandexMap);
  }
}
