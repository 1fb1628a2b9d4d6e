package feed

import com.luck.picture.lib.decoration.GridSpacingItemDecoration

/**
 * The column count a grid spacing decoration was made with; PictureSelector keeps it in a private
 * field with no getter.
 */
internal val GridSpacingItemDecoration.spanCount: Int
    get() = GridSpacingItemDecoration::class.java.getDeclaredField("spanCount")
        .apply { isAccessible = true }
        .getInt(this)
