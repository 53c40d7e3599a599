/*
 * Binds the header_chat layout: a LinearLayout and a ShapedLabelView found by id, a RecyclerView,
 * and a nested binding for an included layout bound by ItemChatTextLeftBinding. bind checks each
 * id in order and throws, naming the first one that is missing. Otherwise the private constructor
 * stores the references, and getRoot returns the LinearLayout root.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mc.fastkit.view.shape.ShapedLabelView;
import com.solnevik.onediary.R;

public final class HeaderChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final ShapedLabelView lvEmotion;

  /**
   * Holds the binding object of the included layout rather than a view; callers reach the views
   * inside the include through its fields.
   */
  @NonNull
  public final ItemChatTextLeftBinding response;

  @NonNull
  public final RecyclerView rvEvent;

  private HeaderChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout eventLayout,
      @NonNull ShapedLabelView lvEmotion, @NonNull ItemChatTextLeftBinding response,
      @NonNull RecyclerView rvEvent) {
    this.rootView = rootView;
    this.eventLayout = eventLayout;
    this.lvEmotion = lvEmotion;
    this.response = response;
    this.rvEvent = rvEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.eventLayout;
      LinearLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.lv_emotion;
      ShapedLabelView lvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (lvEmotion == null) {
        break missingId;
      }

      // The include is looked up as a plain View, because only its presence matters here; its
      // typed children are resolved by the nested bind.
      id = R.id.response;
      View response = ViewBindings.findChildViewById(rootView, id);
      if (response == null) {
        break missingId;
      }
      // The nested bind runs before rv_event is checked and throws its own NullPointerException
      // naming a view inside the include. A broken include is therefore reported ahead of a
      // missing rv_event.
      ItemChatTextLeftBinding binding_response = ItemChatTextLeftBinding.bind(response);

      id = R.id.rv_event;
      RecyclerView rvEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvEvent == null) {
        break missingId;
      }

      // The cast requires the header root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new HeaderChatBinding((LinearLayout) rootView, eventLayout, lvEmotion,
          binding_response, rvEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
