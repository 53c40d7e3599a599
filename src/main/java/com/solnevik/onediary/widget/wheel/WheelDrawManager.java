/*
 * Draws wheel items as if they sat on a rotating cylinder. Each item's offset from the view's
 * centre becomes a rotation angle. A Camera rotates the item about the wheel's axis and pushes it
 * back in depth, while a canvas translation moves it to where the cylinder's projection places it.
 * updateConfig derives the per-item angle, the radius and the selection threshold, and must run
 * before draw. The manager also supplies an index calculator that pads the virtual item count.
 */
package com.solnevik.onediary.widget.wheel;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

public class WheelDrawManager extends WheelView.DrawManager {
    public float itemAngle;
    public float radius;
    public float visibleThreshold;
    public final DefaultIndexCalculator indexCalculator = new DefaultIndexCalculator();
    public final Camera camera = new Camera();
    public final Matrix matrix = new Matrix();

    @Override
    public void updateConfig(WheelConfig config) {
        super.updateConfig(config);
        // The visible items share a half turn; halfVisibleCount 3 gives 7 slots of about 25.7
        // degrees each.
        itemAngle = 180.0F / (config.halfVisibleCount * 2 + 1);
        // Chosen so that one item spans itemAngle on the cylinder. For itemSize 40 and itemAngle
        // 30, this gives 20 / tan(15°) ≈ 74.6.
        radius = (float) (config.itemSize / 2f / Math.tan(Math.toRadians(itemAngle / 2f)));
        visibleThreshold = config.itemSize / 2f;
    }

    @Override
    public com.solnevik.onediary.widget.wheel.WheelConfig.IndexCalculator getIndexCalculator() {
        return indexCalculator;
    }

    public static class DefaultIndexCalculator implements com.solnevik.onediary.widget.wheel.WheelConfig.IndexCalculator {
        @Override
        public int computeItemCount(int totalValueCount, int step) {
            // For 10 values with step 1, this gives 21 * 1 + 2 = 23.
            return (totalValueCount * 2 + 1) * step + 2;
        }

        @Override
        public int adjustIndex(int virtualIdx) {
            // Indices above 2 shift down by one, so 3 maps to 2, while 0, 1 and 2 stay as they
            // are.
            if (virtualIdx > 2) {
                virtualIdx--;
            }
            return virtualIdx;
        }
    }

    @Override
    public void draw(Canvas canvas, Rect bounds, int index, String value) {
        // The bounds argument is not used; both paths read the itemRect field.
        if (config.isVertical()) {
            drawVertical(canvas, index, value);
        } else {
            drawHorizontal(canvas, index, value);
        }
    }

    public final void drawHorizontal(Canvas canvas, int index, String value) {
        float centerX = itemRect.exactCenterX();
        float offset = centerX - viewRect.exactCenterX();
        // An item within 2px of centre is drawn selected at full alpha with no 3D transform. It
        // takes selectedIndex even if another item claimed it earlier.
        if (Math.abs(offset) <= 2.0F) {
            this.selectedIndex = index;
            getItemDrawer().drawSelected(canvas, this.itemRect, 255, value);
            return;
        }
        // One item's width of offset equals one itemAngle of rotation.
        float angle = itemAngle * offset / config.itemSize;
        int alpha = 255;
        if (config.fadeEnabled) {
            alpha = calculateAlpha(angle);
            if (alpha <= 0) {
                return;
            }
        }
        float interpolation = (float) Math.sin(Math.toRadians(angle));
        // After the canvas shift, the item's centre lands at radius * sin(angle) from the view's
        // centre. With offset 40, angle 30 and radius 74.6, the item moves 2.7px toward the
        // centre.
        float translateX = offset - interpolation * radius;
        boolean select = false;
        if (this.selectedIndex == -1) {
            select = Math.abs(offset) <= visibleThreshold;
            if (select) {
                this.selectedIndex = index;
            }
        }

        canvas.save();
        canvas.translate(-translateX, 0);
        camera.save();
        // Depth grows as the item turns away, which shrinks it; at 0 degrees there is no depth
        // change.
        camera.translate(0, 0, (float) (radius * (1 - Math.abs(Math.cos(Math.toRadians(angle))))));
        camera.rotateY(angle);
        camera.getMatrix(matrix);
        // Restoring right after taking the matrix keeps one item's rotation from carrying over to
        // the next.
        camera.restore();

        float centerY = viewRect.exactCenterY();
        // Pre- and post-translation make the rotation pivot at the item's x and the view's
        // vertical centre instead of the canvas origin.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        canvas.concat(matrix);
        if (select) {
            getItemDrawer().drawSelected(canvas, this.itemRect, alpha, value);
        } else {
            getItemDrawer().drawNormal(canvas, this.itemRect, alpha, value);
        }
        canvas.restore();
    }

    public final void drawVertical(Canvas canvas, int index, String value) {
        float centerY = itemRect.exactCenterY();
        float offset = centerY - viewRect.exactCenterY();
        if (Math.abs(offset) <= 2.0F) {
            this.selectedIndex = index;
            getItemDrawer().drawSelected(canvas, this.itemRect, 255, value);
            return;
        }
        float angle = itemAngle * offset / config.itemSize;
        int alpha = 255;
        if (config.fadeEnabled) {
            alpha = calculateAlpha(angle);
            if (alpha <= 0) {
                return;
            }
        }
        float interpolation = (float) Math.sin(Math.toRadians(angle));
        float translateY = offset - interpolation * radius;
        boolean select = false;
        if (this.selectedIndex == -1) {
            select = Math.abs(offset) <= visibleThreshold;
            if (select) {
                this.selectedIndex = index;
            }
        }

        canvas.save();
        canvas.translate(0, -translateY);
        camera.save();
        camera.translate(0, 0, (float) (radius * (1 - Math.abs(Math.cos(Math.toRadians(angle))))));
        // The angle is negated so items below centre tilt the same way as on a physical drum.
        camera.rotateX(-angle);
        camera.getMatrix(matrix);
        camera.restore();

        float centerX = viewRect.exactCenterX();
        // Gravity 1 moves the pivot right and gravity 2 moves it left; with a view centre x of
        // 200, the pivot becomes 350 or 50.
        if (config.gravity == 1) {
            centerX *= 1.75f;
        } else if (config.gravity == 2) {
            centerX *= 0.25f;
        }
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        canvas.concat(matrix);
        if (select) {
            getItemDrawer().drawSelected(canvas, this.itemRect, alpha, value);
        } else {
            getItemDrawer().drawNormal(canvas, this.itemRect, alpha, value);
        }
        canvas.restore();
    }

    /**
     * Alpha falls linearly with the absolute angle: 0 degrees gives 255, 45 gives 127, and 90 or
     * more gives 0.
     */
    public final int calculateAlpha(float angle) {
        float v = Math.abs(angle);
        if (v >= 90) {
            return 0;
        }
        return (int) (((90 - v) / 90) * 255);
    }
}
