// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView: a popup laid over the activity's content view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private boolean created, showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the popup's own views into its container; runs once, on the first show. */
    protected void addInnerContent() {
    }

    /** Runs on every show, after addInnerContent. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getWindowDecorView() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("a popup needs an Activity context");
        if (popupInfo == null) popupInfo = new PopupInfo();
        ViewGroup host = activity.findViewById(android.R.id.content);
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? 0 : 0x7F000000);
        if (!created) addInnerContent();
        initPopupContent();
        if (!created) {
            created = true;
            onCreate();
            // A popup goes away with its activity.
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) dismiss();
                });
            }
        }
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        // This only moves focus; the soft keyboard is not opened, whereas XPopup shows it for the
        // auto-focused EditText.
        EditText editText = popupInfo.autoFocusEditText ? findEditText(this) : null;
        if (editText != null) editText.requestFocus();
        View content = getPopupContentView();
        // Only this animation is played, and only when it is asked for; with no popupAnimation set
        // nothing animates, whereas XPopup picks a default animation for each popup type.
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter && content != null) {
            content.setAlpha(0f);
            content.setScaleX(.8f);
            content.setScaleY(.8f);
            content.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        // Removal is immediate, with no exit animation or delay, whereas XPopup plays the dismiss
        // animation before it removes the popup.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    /** Touches that no child takes: one outside the content may dismiss the popup. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getPopupContentView();
        Rect rect = new Rect();
        if (content != null) content.getHitRect(rect);
        if (event.getAction() == MotionEvent.ACTION_DOWN && !rect.contains((int) event.getX(), (int) event.getY())
                && !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
        return !popupInfo.isTouchThrough;
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
