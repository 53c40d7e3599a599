/*
 * Attaches XDivider item decorations to a RecyclerView with a dp size and a colour.
 */
package app.ext

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.mc.fastkit.widget.XDivider

/**
 * Uses XDivider's default orientation.
 */
fun RecyclerView.addDivider(size: Float, color: Int) {
    XDivider().setDividerSizeDp(size).setDividerColor(color).attachToRecyclerView(this)
}

/**
 * Attaches two separate decorations, one horizontal and one vertical, so dividers are drawn along
 * both axes.
 */
fun RecyclerView.addDividers(size: Float, color: Int) {
    XDivider().setDividerSizeDp(size).setOrientation(LinearLayout.HORIZONTAL).setDividerColor(color)
        .attachToRecyclerView(this)


    XDivider().setDividerSizeDp(size).setOrientation(LinearLayout.VERTICAL).setDividerColor(color)
        .attachToRecyclerView(this)
}
