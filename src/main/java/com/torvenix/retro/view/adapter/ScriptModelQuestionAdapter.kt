/*
 * Shows a numbered list of question-and-answer pairs with no selection and no click handling, and
 * each bind fills one row from the item at its position.
 */
package com.torvenix.retro.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.pelvezo.common.adapter.AppAdapter
import com.torvenix.retro.R
import com.torvenix.retro.model.ScriptModelQuestionBean

class ScriptModelQuestionAdapter(context: Context) : AppAdapter<ScriptModelQuestionBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_script_model_question) {
        /**
         * Lazy lookup finds each view on first access and then keeps it for the life of the
         * holder.
         */
        val tvQuestionIndex: TextView? by lazy { findViewById<TextView>(R.id.tv_question_index) }
        val tvQuestion: TextView? by lazy { findViewById<TextView>(R.id.tv_question) }
        val tvAnswer: TextView? by lazy { findViewById<TextView>(R.id.tv_answer) }

        override fun bind(position: Int) {
            val item = getItem(position)
            // Numbering starts at one, so position 0 shows "1".
            tvQuestionIndex?.text = (position+1).toString()
            tvQuestion?.text = item.q
            tvAnswer?.text = item.a
        }
    }
}
