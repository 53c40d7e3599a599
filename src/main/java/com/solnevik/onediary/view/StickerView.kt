/*
 * A draggable sticker whose parent is a WebView. It is a FrameLayout holding a Coil-loaded image
 * and a 20dp close icon in its top-start corner. Dragging moves it with the finger, kept within
 * the parent's width and the WebView's scaled content height. A tap on the visible close icon
 * calls the click listener, and any other tap toggles this sticker's selection while deselecting
 * sibling stickers. Selection shows the close icon and a dashed border. stickerEntity turns
 * position and size into fractions of the screen.
 */
package com.solnevik.onediary.view

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.graphics.toRectF
import androidx.core.view.isVisible

import coil.Coil
import coil.request.ImageRequest

import com.mc.fastkit.view.shape.ShapedImageView
import com.solnevik.onediary.R
import com.solnevik.onediary.room.entity.StickerEntity

import kotlin.math.abs

import app.ext.cast
import app.ext.getScreenHeight
import app.ext.getScreenWidth
import app.ext.dpToPxFloat
import app.ext.dpToPxInt

class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The down position decides tap versus drag on release.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    /**
     * The last position gives per-move deltas.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f

    private val closeView = ImageView(context)
    private val imageView = ShapedImageView(context)
    private var entity: StickerEntity? = null

    /**
     * Built on the first ACTION_UP after the close icon has been laid out, then reused.
     */
    private var hitBounds: RectF? = null
    private val touchSlop =
        ViewConfiguration.get(context).scaledTouchSlop  //touchSlop是一个距离值，单位是pix, 用于系统判断是否是滑动，我们也可以利用这个值 来实现自己的业务逻辑

    /**
     * Called only for taps on the visible close icon.
     */
    private var stickerClickListener: ((StickerView) -> Unit)? = null

    private var imageUrl: String? = null

    fun setImage(url: String?): StickerView {
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(url).target(imageView).build()
        )
        // The URL is kept for stickerEntity; the Coil request is enqueued and may finish after
        // this returns.
        imageUrl = url
        return this
    }

    fun setOnStickerClick(listener: ((StickerView) -> Unit)?): StickerView {
        this.stickerClickListener = listener
        return this
    }

    init {
        closeView.setImageResource(R.drawable.ic_close_round_20)
        closeView.isVisible = false
        this.addView(closeView, dpToPxInt(20), dpToPxInt(20))

        // Index 0 puts the image beneath the close icon, and the 9dp margins leave the 20dp icon
        // overlapping the image's corner.
        this.addView(imageView, 0, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            val margin = dpToPxInt(9)
            setMargins(margin, margin, margin, margin)
        })
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Stops the WebView from taking over the gesture while the sticker is dragged; this runs
        // on every event and needs a non-null parent.
        this.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY

                lastRawX = downRawX
                lastRawY = downRawY
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastRawX
                val dy = event.rawY - lastRawY

                lastRawX = event.rawX
                lastRawY = event.rawY


                // Raw coordinates are screen-based and do not shift as the view moves, so adding
                // the delta keeps the sticker under the finger. For example, a 30px finger move to
                // the right adds 30 to x.
                x += dx
                y += dy
                val parent = parent.cast<WebView>()
                // contentHeight is in page units, so multiplying by scale gives the page height in
                // view pixels for the bottom clamp.
                val contentHeight = parent.contentHeight.toFloat() * parent.scale

                if (x <= 0) {
                    x = 0f
                }

                if (y <= 0) {
                    y = 0f
                }
                // Right and bottom clamps run after the left and top ones. Example: with a parent
                // 1000 wide, a sticker 200 wide and x = 900, x becomes 800.
                if (x + width > parent.width) {
                    x = (parent.width - width).toFloat()
                }

                //做一下上下限制，不要滑出parent
                if (y + height > contentHeight) {
                    y = contentHeight - height
                }
            }

            MotionEvent.ACTION_UP -> {
                // Before layout the close icon's right and bottom are 0, so the bounds wait until
                // it has real coordinates.
                if (hitBounds == null && closeView.bottom != 0 && closeView.right != 0) {
                    hitBounds = Rect(
                        closeView.left,
                        closeView.top,
                        closeView.right,
                        closeView.bottom
                    ).toRectF()
                }
                // Only the net distance from the down point is checked, so a drag that returns to
                // within touchSlop still counts as a tap.
                val sustainOffsetX = abs(event.rawX - downRawX)
                val sustainOffsetY = abs(event.rawY - downRawY)
                if (sustainOffsetX <= touchSlop && sustainOffsetY <= touchSlop) {
                    //点按
                    if (hitBounds?.contains(event.x, event.y) == true && closeView.isVisible) {
                        stickerClickListener?.invoke(this)
                    } else {
                        //切换选中态
                        val parentGroup = parent.cast<ViewGroup>()
                        for (i in 0 until parentGroup.childCount) {
                            val view = parentGroup.getChildAt(i)
                            if (view is StickerView) {
                                // This sticker flips its state, and every other sticker sibling is
                                // deselected.
                                view.isSelected = view == this && !view.isSelected
                            }
                        }
                    }
                }
            }
        }
        // Every event is consumed, so the child views never get touches themselves.
        return true
    }

    val stickerEntity: StickerEntity
        get() {
            val screenWidth = context.getScreenWidth()
            val screenHeight = context.getScreenHeight()
            val xOffset = x
            val yOffset = y
            // Example: x = 270 on a 1080px-wide screen gives 0.25. Width and height are stored as
            // screen fractions the same way.
            val ratioW = xOffset / screenWidth
            val ratioH = yOffset / screenHeight
            val ratioWidth = width / screenWidth.toFloat()
            val ratioHeight = height / screenHeight.toFloat()
            return StickerEntity(
                entity?.id ?: 0,
                0,
                imageUrl.orEmpty(),
                ratioW,
                ratioH,
                ratioWidth,
                ratioHeight
            )
        }

    fun setStickerEntity(stickerEntity: StickerEntity?) {
        this.entity = stickerEntity
    }

    /**
     * Selection controls the close icon and a 1dp dashed stroke (6dp dash, 2dp gap). Deselecting
     * sets the stroke color to 0, which is transparent.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        closeView.isVisible = selected
        if (selected) {
            imageView.shapeBuilder
                .setStrokeWidth(dpToPxFloat(1))
                .setStrokeColor(context.getColor(R.color.c_40_444444))
                .setDash(dpToPxFloat(6), dpToPxFloat(2))
                .commit()
        } else {
            //隐藏选中态的边框
            imageView.shapeBuilder.setStrokeColor(0).commit()
        }
    }

}
