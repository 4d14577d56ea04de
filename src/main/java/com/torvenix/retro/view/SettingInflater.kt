/*
 * A singleton function object that inflates ActivitySettingBinding. It fits wherever a
 * (LayoutInflater) -> ActivitySettingBinding is expected, the same shape as
 * ActivitySettingBinding::inflate.
 */
package com.torvenix.retro.view

import android.view.LayoutInflater
import com.torvenix.retro.databinding.ActivitySettingBinding

/**
 * Handed to the base activity as the function that inflates this screen's binding.
 */
object SettingInflater: (LayoutInflater) -> ActivitySettingBinding {

    override fun invoke(inflater: LayoutInflater): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(inflater)
    }
}
