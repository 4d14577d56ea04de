// Stand-in for EasyPhotos' com.huantansheng.easyphotos.engine.ImageEngine (not served): the app's loader handed to the album.
package com.huantansheng.easyphotos.engine

/**
 * Empty here, while EasyPhotos' ImageEngine declares the image-loading methods that its album
 * calls.
 */
interface ImageEngine
