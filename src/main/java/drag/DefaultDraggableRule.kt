/*
 * Drag rule for a floating window whose only addition sets the window's first position.
 */
package drag

import android.view.View
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.AbstractWindowDraggableRule

/** Drags the floating window freely; its first place is at the right edge, a third of the way down the screen. */
class DefaultDraggableRule : AbstractWindowDraggableRule() {

    fun setInitialPosition(window: EasyWindow) {
        val metrics = window.activity.resources.displayMetrics
        // The window is not laid out yet, so the decor view is measured with unspecified specs to
        // get its natural width.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        window.decorView.measure(unspecified, unspecified)
        // x = screen width - window width puts the right edge at the screen edge, so on a 1080 px
        // screen a 200 px window goes to x 880. y is a third of the screen height.
        window.updateLocation(metrics.widthPixels - window.decorView.measuredWidth, metrics.heightPixels / 3)
    }
}
