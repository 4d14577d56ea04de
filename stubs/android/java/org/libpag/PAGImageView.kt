// Stand-in for libpag's org.libpag.PAGImageView (its native renderer cannot run on the JVM): keeps the settings, draws nothing.
package org.libpag

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PAGImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    private var pagPath: String? = null
    private var repeat = 1
    private var playing = false

    /**
     * Always returns false in this stub, while libpag's setPath returns true when the file loads.
     */
    fun setPath(path: String?): Boolean { pagPath = path; return false }
    fun setRepeatCount(count: Int) { repeat = count }
    fun play() { playing = true }
}
