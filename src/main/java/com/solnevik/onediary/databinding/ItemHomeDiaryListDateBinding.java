/*
 * Binds the item_home_diary_list_date layout, a FrameLayout root with one required TextView,
 * tv_moth, held in the field tvMoth. The inflate overloads inflate the layout detached, add it to
 * the parent only on request and finish in bind, which throws a NullPointerException naming
 * tv_moth if that view is absent.
 */
package com.solnevik.onediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.onediary.R;

public final class ItemHomeDiaryListDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMoth;

  private ItemHomeDiaryListDateBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMoth) {
    this.rootView = rootView;
    this.tvMoth = tvMoth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDiaryListDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDiaryListDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, the parent must be
    // non-null or addView below throws.
    View root = inflater.inflate(R.layout.item_home_diary_list_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDiaryListDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_moth;
      TextView tvMoth = ViewBindings.findChildViewById(rootView, id);
      if (tvMoth == null) {
        break missingId;
      }

      // Reached only when tv_moth exists. The cast then requires the root to be a FrameLayout.
      return new ItemHomeDiaryListDateBinding((FrameLayout) rootView, tvMoth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
