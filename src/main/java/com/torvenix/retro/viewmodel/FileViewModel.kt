/*
 * Adds nothing to BaseFileViewModel; being open, it can be subclassed in its place.
 */
package com.torvenix.retro.viewmodel

open class FileViewModel : BaseFileViewModel() {

}
