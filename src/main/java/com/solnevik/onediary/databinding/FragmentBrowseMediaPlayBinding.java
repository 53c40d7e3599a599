/*
 * Wraps the fragment_browse_media_play layout: a FrameLayout root holding one
 * BrowseMediaVideoPlayer. inflate builds the tree and hands the root to bind. bind checks that the
 * player is present and then stores both views in final fields.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;
import com.solnevik.onediary.pages.browse.BrowseMediaVideoPlayer;

public final class FragmentBrowseMediaPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrowseMediaVideoPlayer videoPlayer;

  private FragmentBrowseMediaPlayBinding(@NonNull FrameLayout rootView,
      @NonNull BrowseMediaVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseMediaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseMediaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind receives the inflated root rather than the
    // parent. Passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_browse_media_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseMediaPlayBinding bind(@NonNull View rootView) {
    int id = R.id.video_player;
    // The generic result is cast here, so a view of another class under video_player throws
    // ClassCastException instead of producing null.
    BrowseMediaVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
    if (videoPlayer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a FrameLayout.
    return new FragmentBrowseMediaPlayBinding((FrameLayout) rootView, videoPlayer);
  }
}
