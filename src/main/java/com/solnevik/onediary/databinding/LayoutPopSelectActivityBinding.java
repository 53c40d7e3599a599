/*
 * Binds the layout_pop_select_activity layout, whose root is a FrameLayout, to six public view
 * fields. A caller either inflates the layout through one of the inflate overloads, both of which
 * end in bind, or passes an already inflated root to bind directly. bind resolves the six children
 * in a fixed order and fails on the first one that is absent. A returned instance therefore never
 * holds a null view.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLinearLayout;
import com.solnevik.onediary.R;

public final class LayoutPopSelectActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivAllSelector;

  @NonNull
  public final ImageView ivDownPop;

  @NonNull
  public final ShapedLinearLayout llAllSelector;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAll;

  private LayoutPopSelectActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAll,
      @NonNull ImageView ivAllSelector, @NonNull ImageView ivDownPop,
      @NonNull ShapedLinearLayout llAllSelector, @NonNull RecyclerView recycler,
      @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.ivAll = ivAll;
    this.ivAllSelector = ivAllSelector;
    this.ivDownPop = ivDownPop;
    this.llAllSelector = llAllSelector;
    this.recycler = recycler;
    this.tvAll = tvAll;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so inflate returns the
    // layout's own root rather than the parent. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_pop_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopSelectActivityBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so its ID can be reported.
    int id;
    // Lookups run in the order iv_all, iv_all_selector, iv_down_pop, ll_all_selector, recycler,
    // tv_all. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_all_selector;
      ImageView ivAllSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelector == null) {
        break missingId;
      }

      id = R.id.iv_down_pop;
      ImageView ivDownPop = ViewBindings.findChildViewById(rootView, id);
      if (ivDownPop == null) {
        break missingId;
      }

      id = R.id.ll_all_selector;
      ShapedLinearLayout llAllSelector = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelector == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of any other type throws
      // ClassCastException here, even though all six lookups passed.
      return new LayoutPopSelectActivityBinding((FrameLayout) rootView, ivAll, ivAllSelector,
          ivDownPop, llAllSelector, recycler, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
