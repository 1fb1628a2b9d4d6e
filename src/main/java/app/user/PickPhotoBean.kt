package app.user

import com.luck.picture.lib.entity.LocalMedia

/**
 * type is the picker's pickType, 1 for camera and 2 for gallery. data and action are returned to
 * the caller unchanged.
 */
data class PickPhotoBean(
    val type: Int,
    val list: List<LocalMedia>,
    val data: Any?,
    val isVideo: Boolean = false,
    val action: Int = 0
) {
    /** The picked files, under the name the profile pages use. */
    val mediaList: List<LocalMedia> get() = list
}
