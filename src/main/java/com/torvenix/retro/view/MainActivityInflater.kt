/*
 * Inflates the main screen's view binding and is passed to the base activity constructor as its
 * inflater function.
 */
package com.torvenix.retro.view

import android.view.LayoutInflater
import com.torvenix.retro.databinding.ActivityMainBinding

object MainActivityInflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)
}
