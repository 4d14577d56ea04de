package com.torvenix.retro.utils.manager

/** State of a stored download task. */
enum class TaskState { DOWNLOADING, COMPLETE }
