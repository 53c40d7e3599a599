/*
 * Holds typed references to the app bar, toolbar, title texts, header, refresh layout and list
 * inside the fragment_home_media layout, whose root is a CoordinatorLayout. The inflate overloads
 * inflate that layout and pass the root to bind. bind checks each id in a fixed order, throws
 * naming the first one it cannot find, and otherwise builds the instance through the private
 * constructor.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.onediary.R;
import com.solnevik.onediary.view.HomeMediaHeader;

public final class FragmentHomeMediaBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as CoordinatorLayout so callers get that class
   * without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as the platform android.widget.Toolbar, so the element under tool_bar must be that class
   * or a subclass of it.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvYearMoth;

  @NonNull
  public final HomeMediaHeader viewHeader;

  private FragmentHomeMediaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llTitle, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolBar, @NonNull TextView tvDay,
      @NonNull TextView tvYearMoth, @NonNull HomeMediaHeader viewHeader) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivLogo = ivLogo;
    this.llTitle = llTitle;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
    this.tvDay = tvDay;
    this.tvYearMoth = tvYearMoth;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, only shapes the root's LayoutParams. Attaching is done by addView, which
   * needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentHomeMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids here mix camelCase and snake_case names; the lookup order below decides which missing view
   * gets reported when several are absent.
   */
  @NonNull
  public static FragmentHomeMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Example: if collapsingToolbarLayout is absent, appBarLayout is found first, then id
      // becomes R.id.collapsingToolbarLayout. The break skips the other eight lookups, and the
      // message names that id.
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A toolbar of another class under this id, such as a support-library one not derived from
      // the platform class, throws ClassCastException at this assignment instead of breaking out.
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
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

      id = R.id.view_header;
      // HomeMediaHeader is a project view class; the lookup only requires that the view under
      // view_header be that class.
      HomeMediaHeader viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a CoordinatorLayout; any other root type
      // fails here after all ten children were found.
      return new FragmentHomeMediaBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, ivLogo, llTitle, recycler, refreshLayout, toolBar, tvDay,
          tvYearMoth, viewHeader);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
