// Stand-in for BlurView's eightbitlab.com.blurview.BlurView (not served): a FrameLayout that draws no blur.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
