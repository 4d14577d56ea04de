package t6

/** Receives one string result (the OAID fetch). */
typealias StringCallback = (String) -> Unit
