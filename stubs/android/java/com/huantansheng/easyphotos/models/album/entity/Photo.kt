// Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.album.entity.Photo (not served): one picked image.
package com.huantansheng.easyphotos.models.album.entity

import android.net.Uri

/**
 * Holds only a uri here, while EasyPhotos' Photo also has path, size and dimension fields.
 */
class Photo(var uri: Uri?)
