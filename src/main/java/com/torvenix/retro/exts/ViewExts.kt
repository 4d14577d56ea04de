/*
 * These helpers shape how views show text and content. Text input gets two watchers: one toggles
 * another view between empty and non-empty text, the other trims over-long input and updates a
 * counter. Text colors come from buildHighlightedText, which the two highlight setters feed with a
 * color pair. Work that needs a layout is deferred with post: scrolling a list to its end jumps
 * first and smooth-scrolls later, and three-line trimming sets the full text, then cuts it once a
 * layout exists. Tag strings are split into '#' chips in a FlexboxLayout, and a 50dp pixel value
 * is cached in a top-level field.
 */
package com.torvenix.retro.exts

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import message.MessageUtil
import utils.ScreenUtils
import com.google.android.flexbox.FlexboxLayout
import com.pelvezo.common.R.color
import com.torvenix.retro.AppApplication
import com.torvenix.retro.R.drawable

/**
 * hasText is captured once so the watcher touches visibility only when the text flips between
 * empty and non-empty. The view's initial visibility is set before the listener is attached.
 */
fun EditText.setVisibleWhenTextNotEmpty(view: View) {
    var hasText = !this.text.isNullOrEmpty()
    view.visibility = if (hasText) View.VISIBLE else View.GONE
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val newHasText = !s.isNullOrEmpty()
            if (newHasText != hasText) {
                hasText = newHasText
                view.visibility = if (hasText) View.VISIBLE else View.GONE
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun TextView.setTextWithDarkHighlight(text: String) {
    // Both setters only resolve two color resources and pass them as primary and secondary; all
    // span logic sits in buildHighlightedText.
    val primary = ContextCompat.getColor(context, color.common_color_1C2223)
    val secondary = ContextCompat.getColor(context, color.common_color_797979)
    this.text = buildHighlightedText(context, text, primary, secondary)
}

fun TextView.setTextWithGreenHighlight(text: String) {
    val primary = ContextCompat.getColor(context, color.common_color_AEE638)
    val secondary = ContextCompat.getColor(context, color.common_color_ffffff)
    this.text = buildHighlightedText(context, text, primary, secondary)
}

fun buildHighlightedText(
    context: Context,
    raw: String,
    primaryColor: Int,
    secondaryColor: Int
): SpannableString {
    // Quotes win over brackets. If any quoted run exists, the whole text uses the secondary color
    // and each quoted run, quote marks included, uses the primary color. With no quotes, bracketed
    // runs are inverted: secondary on a primary base. With neither, everything is secondary. For
    // `say "hi" now`, only `"hi"` is primary.
    val ss = SpannableString(raw)

    // 匹配中文引号或英文引号，支持多段
    val quotePattern = Regex(
        "“([^”]+)”|\"([^\"]+)\""
    )
    // Each alternative needs at least one character between its marks and a closing mark of the
    // same style, so "" does not count and neither does a “ closed by ". Matches never overlap and
    // come left to right.
    val quoteMatches = quotePattern.findAll(raw).toList()

    if (quoteMatches.isNotEmpty()) {
        // 全段使用次色
        ss.setSpan(ForegroundColorSpan(secondaryColor), 0, raw.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 引号部分使用主色
        for (match in quoteMatches) {
            val start = match.range.first
            // range.last is inclusive, so a match at 4..7 becomes span 4 to 8.
            val endExclusive = match.range.last + 1
            // This span is set after the full-length base span and overlaps it. Both spans cover
            // the quoted range.
            ss.setSpan(ForegroundColorSpan(primaryColor), start, endExclusive, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    } else {
        // 匹配中文或英文括号，支持多段
        val parenPattern = Regex("""(（[^）]+）|\([^)]+\))""")
        // As with quotes, empty brackets do not match, and a full-width opener pairs only with a
        // full-width closer, since each alternative names its own pair. For `a (b) c`, `(b)` gets
        // the secondary color and the rest stays primary.
        val parenMatches = parenPattern.findAll(raw).toList()

        if (parenMatches.isNotEmpty()) {
            // 全段使用主色
            ss.setSpan(ForegroundColorSpan(primaryColor), 0, raw.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 括号部分使用次色
            for (match in parenMatches) {
                val start = match.range.first
                val endExclusive = match.range.last + 1

                if (start < raw.length && endExclusive <= raw.length) {
                    val first = raw[start]
                    val last = raw[endExclusive - 1]

                    // The span is applied only when a run opens and closes with the same bracket
                    // style.
                    if ((first == '（' && last == '）') || (first == '(' && last == ')')) {
                        ss.setSpan(
                            ForegroundColorSpan(secondaryColor),
                            start,
                            endExclusive,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        } else {
            // 默认全段使用次色
            ss.setSpan(ForegroundColorSpan(secondaryColor), 0, raw.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    return ss
}

fun AppCompatEditText.limitInputLength(counter: TextView?, maxLength: Int) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Length is counted after trimming, so leading and trailing spaces are not counted.
            // Past the limit, the text is replaced by the trimmed content cut to maxLength and the
            // cursor moves to the end. setText fires this watcher again with a length within the
            // limit, so it does not recurse further.
            val content = s?.toString()?.trim().orEmpty()
            val length = content.length

            // With maxLength 5, typing "  abcdefg" trims to "abcdefg" of length 7. A toast names
            // the limit, the field becomes "abcde" and the cursor goes to 5. This rewrite loses
            // leading spaces, and inner spaces count toward the limit.
            if (length > maxLength) {
                MessageUtil.showToast("最多只能输入 $maxLength 个字")
                this@limitInputLength.setText(content.take(maxLength))
                // content is longer than maxLength here, so take yields exactly maxLength
                // characters and this index is the end of the new text.
                this@limitInputLength.setSelection(maxLength)
            }

            val finalLength = s?.trim()?.length ?: 0
            // The counter is capped so it never shows more than maxLength.
            counter?.text = if (finalLength > maxLength) maxLength.toString() else finalLength.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

// 50dp 换算结果的缓存
@JvmField
var dpHeight50Cache: Int? = null

/** 获取50dp 数值*/
val dpHeight50: Int
    get() {
        // Computed on first read from the application context and reused afterwards.
        if (dpHeight50Cache == null) {
            dpHeight50Cache = ScreenUtils.dpToPx(AppApplication.context, 50)
        }
        // The elvis only narrows the nullable field; on this path the field was just assigned.
        return dpHeight50Cache ?: 0
    }

fun RecyclerView.postScrollToRealBottom() {
    // Deferred to the next frame so pending adapter changes are laid out first.
    post {
        scrollToRealBottom()
    }
}

fun RecyclerView.scrollToRealBottom() {
    // With no adapter the count is 0 and lastIndex is -1, so the jump is skipped.
    val itemCount = adapter?.itemCount ?: 0
    val lastIndex = itemCount - 1

    if (lastIndex >= 0) {
        this.scrollToPosition(lastIndex)
    }

    // scrollToPosition only brings the last item into view. After 100 ms a large smooth scroll
    // reaches the end of a tall last item. This also runs when the adapter is empty.
    postDelayed({
        smoothScrollDown()
    }, 100)
}

fun RecyclerView.smoothScrollDown() {
    // 10000 pixels only needs to exceed the distance left; the scroll stops at the end of the list
    // content.
    smoothScrollBy(0, 10000)
}

fun FlexboxLayout.setTagsFromString(context: Context, tags: String?) {
    // Tags are separated by "、" and blank pieces are dropped. Null input hides the layout.
    val tagList = tags
        ?.split("、")
        ?.filter { it.isNotBlank() }
    // An empty string, or one holding only separators, gives an empty list, which populateTags
    // hides just like null. "a、、b" gives ["a", "b"].
    populateTags(context, tagList)
}

fun FlexboxLayout.populateTags(context: Context, tags: List<String>?) {
    // Old tags are cleared first so repeated calls replace the previous tags rather than append to
    // them.
    removeAllViews()
    if (tags.isNullOrEmpty()) {
        // GONE rather than INVISIBLE, so an empty tag area takes no space.
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE

    // 获取尺寸
    val paddingVertical = ScreenUtils.dpToPx(context, 2f)
    val paddingHorizontal = ScreenUtils.dpToPx(context, 3f)
    val spacing = ScreenUtils.dpToPx(context, 6f)

    tags.forEach { tagText ->
        val tagView = TextView(context).apply {
            text = "#$tagText"
            // DIP units, unlike SP, ignore the user's font scale, so chip text stays at 9dp.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
            setBackgroundResource(drawable.tag_bg) // 直接设置背景
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            setTextColor(Color.WHITE)
            layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only right and bottom margins are set, giving 6dp gaps between tags and between
                // rows.
                setMargins(0, 0, spacing, spacing)
            }
        }
        addView(tagView)
    }
}

/**
 * 设置内容
 */
fun TextView.setTrimmedText(text: String) {
    this.text = text // 设置完整文本
    // Lines are unlimited first so the layout measures every line before trimming.
    this.setMaxLines(Int.MAX_VALUE) // 确保完整显示

    // 在布局完成后计算并裁剪
    this.post {
        trimToThreeLines(text)
    }
}

/**
 * Offsets come from the layout but the cut is made on originalText, so both must be the same
 * string, as setTrimmedText ensures.
 */
fun TextView.trimToThreeLines(originalText: String) {
    // Nothing happens if the view has not been laid out yet.
    val layout = this.layout ?: return

    // Three lines or fewer leave the text and the line limit as they are.
    if (layout.getLineCount() > 3) {
        // Lines are numbered from 0. getLineEnd gives the offset just past the line, including any
        // trailing newline, which trimEnd strips before the "…" is added.
        val end = layout.getLineEnd(2) // 第三行的结束位置

        val lineStart = layout.getLineStart(2)

        // Offsets come from the layout of the text set earlier. If the third line spans 40..65 (25
        // chars), the text keeps 0..62 plus "…". Otherwise it keeps 0..65.
        val trimmedText = if (end - lineStart > 20) {
            // 第三行超过20个字符时，在其末尾前少保留3个字符，为省略号留出位置
            originalText.substring(0, (end - 3).coerceIn(0, originalText.length))
                .trimEnd() + "…"
        } else {
            // 从第三行末尾开始截断
            originalText.substring(0, end.coerceIn(0, originalText.length)).trimEnd() + "…"
        }

        this.setText(trimmedText)
        // The ellipsis can push the shortened text onto a fourth line; capping at three keeps the
        // view at three lines.
        this.setMaxLines(3)
    }
}
