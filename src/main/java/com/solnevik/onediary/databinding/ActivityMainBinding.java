/*
 * Binds the activity_main layout to typed fields. Its ConstraintLayout root's tree holds a
 * ViewPager2, a tab area of ImageView and SVGAImageView views, four ShapedFrameLayout views, a
 * LinearLayout, a plain View and an included layout. inflate creates the tree and delegates to
 * bind, which resolves eighteen required IDs in a fixed order and builds the binding only when all
 * are found. layoutEmpty is the one field that is not a view. bind finds its root by ID, passes it
 * to LayoutEmptyHomeDiaryBinding.bind, and stores the nested binding that call returns.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mc.fastkit.view.shape.ShapedFrameLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.onediary.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; its root is the view found under R.id.layout_empty.
   */
  @NonNull
  public final LayoutEmptyHomeDiaryBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutGuideAdd;

  @NonNull
  public final ShapedFrameLayout pointDiary;

  @NonNull
  public final ShapedFrameLayout pointMe;

  @NonNull
  public final ShapedFrameLayout pointMedia;

  @NonNull
  public final ShapedFrameLayout pointStatistic;

  @NonNull
  public final SVGAImageView svgaDiary;

  @NonNull
  public final SVGAImageView svgaMe;

  @NonNull
  public final SVGAImageView svgaMedia;

  @NonNull
  public final SVGAImageView svgaStatistic;

  /**
   * Unlike the other tab_ fields, tabAdd is an SVGAImageView, not an ImageView. Its lookup in bind
   * is typed to match, so the layout must use that class for this ID.
   */
  @NonNull
  public final SVGAImageView tabAdd;

  @NonNull
  public final ImageView tabDiary;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final ImageView tabMe;

  @NonNull
  public final ImageView tabMedia;

  @NonNull
  public final ImageView tabStatistic;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as plain View, so any view class under view_tab_bg satisfies bind.
   */
  @NonNull
  public final View viewTabBg;

  /**
   * Parameters follow the same order as the lookups in bind, the only caller.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyHomeDiaryBinding layoutEmpty, @NonNull LinearLayout layoutGuideAdd,
      @NonNull ShapedFrameLayout pointDiary, @NonNull ShapedFrameLayout pointMe,
      @NonNull ShapedFrameLayout pointMedia, @NonNull ShapedFrameLayout pointStatistic,
      @NonNull SVGAImageView svgaDiary, @NonNull SVGAImageView svgaMe,
      @NonNull SVGAImageView svgaMedia, @NonNull SVGAImageView svgaStatistic,
      @NonNull SVGAImageView tabAdd, @NonNull ImageView tabDiary,
      @NonNull ConstraintLayout tabLayout, @NonNull ImageView tabMe, @NonNull ImageView tabMedia,
      @NonNull ImageView tabStatistic, @NonNull ViewPager2 viewPager, @NonNull View viewTabBg) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutGuideAdd = layoutGuideAdd;
    this.pointDiary = pointDiary;
    this.pointMe = pointMe;
    this.pointMedia = pointMedia;
    this.pointStatistic = pointStatistic;
    this.svgaDiary = svgaDiary;
    this.svgaMe = svgaMe;
    this.svgaMedia = svgaMedia;
    this.svgaStatistic = svgaStatistic;
    this.tabAdd = tabAdd;
    this.tabDiary = tabDiary;
    this.tabLayout = tabLayout;
    this.tabMe = tabMe;
    this.tabMedia = tabMedia;
    this.tabStatistic = tabStatistic;
    this.viewPager = viewPager;
    this.viewTabBg = viewTabBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; the parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order decides error reporting. The included layout is resolved first and tab_add before
    // tab_diary, so when several IDs are absent the earliest in this sequence is the one named.
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before any later ID is
      // checked. Whatever its own bind does with that subtree therefore happens even if a later
      // lookup in this method fails.
      LayoutEmptyHomeDiaryBinding binding_layoutEmpty = LayoutEmptyHomeDiaryBinding.bind(layoutEmpty);

      id = R.id.layout_guide_add;
      LinearLayout layoutGuideAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuideAdd == null) {
        break missingId;
      }

      id = R.id.point_diary;
      ShapedFrameLayout pointDiary = ViewBindings.findChildViewById(rootView, id);
      if (pointDiary == null) {
        break missingId;
      }

      id = R.id.point_me;
      ShapedFrameLayout pointMe = ViewBindings.findChildViewById(rootView, id);
      if (pointMe == null) {
        break missingId;
      }

      id = R.id.point_media;
      ShapedFrameLayout pointMedia = ViewBindings.findChildViewById(rootView, id);
      if (pointMedia == null) {
        break missingId;
      }

      id = R.id.point_statistic;
      ShapedFrameLayout pointStatistic = ViewBindings.findChildViewById(rootView, id);
      if (pointStatistic == null) {
        break missingId;
      }

      id = R.id.svga_diary;
      SVGAImageView svgaDiary = ViewBindings.findChildViewById(rootView, id);
      if (svgaDiary == null) {
        break missingId;
      }

      id = R.id.svga_me;
      SVGAImageView svgaMe = ViewBindings.findChildViewById(rootView, id);
      if (svgaMe == null) {
        break missingId;
      }

      id = R.id.svga_media;
      SVGAImageView svgaMedia = ViewBindings.findChildViewById(rootView, id);
      if (svgaMedia == null) {
        break missingId;
      }

      id = R.id.svga_statistic;
      SVGAImageView svgaStatistic = ViewBindings.findChildViewById(rootView, id);
      if (svgaStatistic == null) {
        break missingId;
      }

      id = R.id.tab_add;
      SVGAImageView tabAdd = ViewBindings.findChildViewById(rootView, id);
      if (tabAdd == null) {
        break missingId;
      }

      id = R.id.tab_diary;
      ImageView tabDiary = ViewBindings.findChildViewById(rootView, id);
      if (tabDiary == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tab_layout is a ConstraintLayout below the root, because findChildViewById does not match
      // the root itself, so it is a different object from the one getRoot returns.
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_me;
      ImageView tabMe = ViewBindings.findChildViewById(rootView, id);
      if (tabMe == null) {
        break missingId;
      }

      id = R.id.tab_media;
      ImageView tabMedia = ViewBindings.findChildViewById(rootView, id);
      if (tabMedia == null) {
        break missingId;
      }

      id = R.id.tab_statistic;
      ImageView tabStatistic = ViewBindings.findChildViewById(rootView, id);
      if (tabStatistic == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_tab_bg;
      View viewTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBg == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of activity_main; the nested binding,
      // not the raw layout_empty view, is what gets stored.
      return new ActivityMainBinding((ConstraintLayout) rootView, binding_layoutEmpty,
          layoutGuideAdd, pointDiary, pointMe, pointMedia, pointStatistic, svgaDiary, svgaMe,
          svgaMedia, svgaStatistic, tabAdd, tabDiary, tabLayout, tabMe, tabMedia, tabStatistic,
          viewPager, viewTabBg);
    }
    // Example: with every ID present except view_tab_bg, all seventeen earlier lookups and the
    // nested bind run, then id is R.id.view_tab_bg at the break and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
