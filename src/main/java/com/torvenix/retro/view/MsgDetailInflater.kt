/*
 * Inflates the message detail screen's view binding for its base activity constructor.
 */
package com.torvenix.retro.view

import android.view.LayoutInflater
import com.torvenix.retro.databinding.ActivityMsgDetailBinding

object MsgDetailInflater : (LayoutInflater) -> ActivityMsgDetailBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityMsgDetailBinding.inflate(inflater)
}
