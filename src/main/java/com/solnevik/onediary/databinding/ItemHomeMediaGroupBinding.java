/*
 * Binds the item_home_media_group layout, whose LinearLayout root holds a RecyclerView and two
 * text views, tv_day and tv_year_moth, exposed as recycler, tvDay and tvYearMoth. Instances come
 * from bind, either directly or through inflate, which inflates detached, attaches only on request
 * and then binds.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;

public final class ItemHomeMediaGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvYearMoth;

  private ItemHomeMediaGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TextView tvDay, @NonNull TextView tvYearMoth) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvDay = tvDay;
    this.tvYearMoth = tvYearMoth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMediaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMediaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_home_media_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMediaGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      // The RecyclerView is only found here. Nothing in this class sets its adapter or layout
      // manager.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_year_moth;
      TextView tvYearMoth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMoth == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a LinearLayout for the
      // cast.
      return new ItemHomeMediaGroupBinding((LinearLayout) rootView, recycler, tvDay, tvYearMoth);
    }
    // The message carries the package-qualified resource name of the first missing ID, for example
    // one ending in id/tv_year_moth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
