/*
 * Draws wheel items flat, fading each by its distance from the view's centre and marking the first
 * item within half an item of centre as selected. updateConfig derives both ranges from the config
 * and must run before draw, which is called once per item.
 */
package com.solnevik.onediary.widget.wheel;

import android.graphics.Canvas;
import android.graphics.Rect;

public class LinearDrawManager extends WheelView.DrawManager {

    public float fadeRange;
    public float selectRange;

    @Override
    public void updateConfig(WheelConfig config) {
        super.updateConfig(config);
        // With a fade count of 2 and an item size of 40, this gives 120, so an item 60px off
        // centre gets alpha 255 - 127 = 128.
        fadeRange = (config.getFadeItemCount() + 1) * config.itemSize;
        selectRange = config.itemSize / 2f;
    }

    @Override
    public void draw(Canvas canvas, Rect bound, int index, String value) {
        float distance;
        float center;
        if (config.isVertical()) {
            center = viewRect.exactCenterY();
            distance = bound.exactCenterY();
        } else {
            center = viewRect.exactCenterX();
            distance = bound.exactCenterX();
        }
        float difference = center - distance;

        int alpha = 255;
        if (config.fadeEnabled) {
            alpha = Math.max(255 - (int) (Math.abs(difference) * 255 / fadeRange), 0);
            // Fully faded items are skipped and cannot claim the selection.
            if (alpha <= 0) {
                return;
            }
        }
        boolean select = false;
        // Only while no item has claimed selectedIndex can this item claim it, so at most one item
        // is drawn selected.
        if (selectedIndex == -1) {
            select = Math.abs(difference) <= selectRange;
            if (select) {
                this.selectedIndex = index;
            }
        }
        if (select) {
            getItemDrawer().drawSelected(canvas, bound, alpha, value);
        } else {
            getItemDrawer().drawNormal(canvas, bound, alpha, value);
        }
    }
}
