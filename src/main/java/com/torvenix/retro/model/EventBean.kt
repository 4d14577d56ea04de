package com.torvenix.retro.model

/** Body of home/upEvent. */
data class EventBean(val id: String, val action: String)
