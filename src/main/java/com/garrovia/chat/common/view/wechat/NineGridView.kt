/*
 * Lays out one to nine images inside a fixed 80dp square, in a mosaic chosen by how many URLs were
 * given. setImageUrls copies the URLs into imageUrls and calls layoutByCount, which clears the
 * children and picks one layout method per count. Each layout method makes its tiles through
 * createImageView, which starts a Glide load and records the index-0 view in firstImage. The tiles
 * are then placed with FrameLayout gravity rather than offsets. Tile sizes are chosen so the tiles
 * in a row or column add up to 78dp or 79dp, leaving 1dp gaps inside the 80dp box.
 */
package com.garrovia.chat.common.view.wechat

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.dp2px
import com.bumptech.glide.Glide

/**
 * Name: NineGridView
 * Extends: FrameLayout
 * Description: 根据图片数量的九宫格 ImageView
 */
class NineGridView : FrameLayout {

    /**
     * 第一张图片
     */
    var firstImage: ImageView? = null
        /**
         * Readable from outside only; it is replaced each time a layout for one to nine URLs is
         * built.
         */
        private set


    /**
     * 单张图片的大小
     */
    private val singleImageSize = 80.dp2px()

    /**
     * 最大的图片大小
     */
    private val largeSize = 53.dp2px()
    /**
     * 中等的图片大小
     */
    private val mediumSize = 39.5.dp2px()
    /**
     * 最小的图片大小
     */
    private val smallSize = 26.dp2px()


    /**
     * Only the two-argument constructor is defined, the one LayoutInflater uses when the view
     * comes from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Fixes the box at 80dp by 80dp, and every layout method sizes its tiles against this
        // square.
        layoutParams = LayoutParams(singleImageSize, singleImageSize)
    }


    /**
     * 图片的链接列表
     */
    private val imageUrls: MutableList<String> = mutableListOf()

    /**
     * 通过图片的数量，重新布局
     */
    private fun layoutByCount() {
        // Old tiles are removed first so that a second call does not stack new views on top of the
        // previous ones.
        removeAllViews()
        // An empty list or more than nine URLs matches no branch, so the view is left with no
        // children.
        when (imageUrls.size) {
            1 -> layoutOne()
            2 -> layoutTwo()
            3 -> layoutThree()
            4 -> layoutFour()
            5 -> layoutFive()
            6 -> layoutSix()
            7 -> layoutSeven()
            8 -> layoutEight()
            9 -> layoutNine()
        }
    }

    /**
     * 只有一张图片的时候
     */
    private fun layoutOne() {
        // A single image fills the whole 80dp square.
        val iv = createImageView(0)
        addView(iv, FrameLayout.LayoutParams(singleImageSize, singleImageSize).apply {
            gravity = Gravity.CENTER
        })
    }

    /**
     * 只有二张图片的时候
     */
    private fun layoutTwo() {
        val i1 = createImageView(0)
        val i2 = createImageView(1)
        // Two full-height columns 39.5dp wide are pinned left and right, and 39.5 + 39.5 = 79
        // leaves a 1dp gap between them.
        addView(i1, FrameLayout.LayoutParams(mediumSize, singleImageSize).apply {
            gravity = Gravity.LEFT or Gravity.TOP
        })
        addView(i2, FrameLayout.LayoutParams(mediumSize, singleImageSize).apply {
            gravity = Gravity.RIGHT or Gravity.TOP
        })
    }

    /**
     * 只有三张图片的时候
     */
    private fun layoutThree() {
        val i1 = createImageView(0)
        val i2 = createImageView(1)
        val i3 = createImageView(2)

        // The first image takes the full-height left column. Only LEFT is given, which has no
        // visible effect because its height equals the box.
        addView(i1, FrameLayout.LayoutParams(mediumSize, singleImageSize).apply {
            gravity = Gravity.LEFT
        })
        // The other two images stack in the right column as 39.5dp squares, top and bottom, with
        // 1dp between them.
        addView(i2, FrameLayout.LayoutParams(mediumSize, mediumSize).apply {
            gravity = Gravity.RIGHT or Gravity.TOP
        })
        addView(i3, FrameLayout.LayoutParams(mediumSize, mediumSize).apply {
            gravity = Gravity.RIGHT or Gravity.BOTTOM
        })
    }

    /**
     * 只有四张图片的时候
     */
    private fun layoutFour() {
        val i1 = createImageView(0)
        val i2 = createImageView(1)
        val i3 = createImageView(2)
        val i4 = createImageView(3)

        // A 2 by 2 grid of 39.5dp squares, each pinned to one corner, gives 1dp gaps in both
        // directions.
        addView(i1, FrameLayout.LayoutParams(mediumSize, mediumSize).apply {
            gravity = Gravity.LEFT or Gravity.TOP
        })
        addView(i2, FrameLayout.LayoutParams(mediumSize, mediumSize).apply {
            gravity = Gravity.RIGHT or Gravity.TOP
        })
        addView(i3, FrameLayout.LayoutParams(mediumSize, mediumSize).apply {
            gravity = Gravity.LEFT or Gravity.BOTTOM
        })
        addView(i4, FrameLayout.LayoutParams(mediumSize, mediumSize).apply {
            gravity = Gravity.RIGHT or Gravity.BOTTOM
        })
    }

    /**
     * 只有五张图片的时候
     */
    private fun layoutFive() {
        val i1 = createImageView(0)
        val i2 = createImageView(1)
        val i3 = createImageView(2)
        val i4 = createImageView(3)
        val i5 = createImageView(4)

        // A 53dp square at top-start sits next to a tile 26dp wide and 53dp tall at top-end, and
        // 53 + 26 = 79 leaves a 1dp gap. The bottom row of three 26dp squares starts at 54dp.
        addView(i1, FrameLayout.LayoutParams(largeSize, largeSize).apply {
            gravity = Gravity.START or Gravity.TOP
        })
        addView(i2, FrameLayout.LayoutParams(smallSize, largeSize).apply {
            gravity = Gravity.END or Gravity.TOP
        })
        addView(i3, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.START or Gravity.BOTTOM
        })
        addView(i4, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            // Centered horizontally, a 26dp tile spans 27dp to 53dp, leaving 1dp to its neighbours
            // at 0 to 26dp and 54 to 80dp.
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        })
        addView(i5, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.BOTTOM
        })
    }

    /**
     * 只有六张图片的时候
     */
    private fun layoutSix() {
        val i1 = createImageView(0)
        val i2 = createImageView(1)
        val i3 = createImageView(2)
        val i4 = createImageView(3)
        val i5 = createImageView(4)
        val i6 = createImageView(5)

        addView(i1, FrameLayout.LayoutParams(largeSize, largeSize).apply {
            gravity = Gravity.START or Gravity.TOP
        })
        // The right column holds two 26dp squares. The top-end one spans 0 to 26dp and the
        // vertically centered one spans 27 to 53dp, matching the 53dp height of the large tile.
        addView(i2, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.TOP
        })
        addView(i3, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        })
        addView(i4, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.START or Gravity.BOTTOM
        })
        addView(i5, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        })
        addView(i6, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.BOTTOM
        })
    }

    /**
     * 只有七张图片的时候
     */
    private fun layoutSeven() {
        val i1 = createImageView(0)
        val i2 = createImageView(1)
        val i3 = createImageView(2)
        val i4 = createImageView(3)
        val i5 = createImageView(4)
        val i6 = createImageView(5)
        val i7 = createImageView(6)

        // Two tiles 26dp wide and 53dp tall fill the left and middle columns of the top two rows,
        // while the right column gets two small squares.
        addView(i1, FrameLayout.LayoutParams(smallSize, largeSize).apply {
            gravity = Gravity.START or Gravity.TOP
        })
        addView(i2, FrameLayout.LayoutParams(smallSize, largeSize).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        })
        addView(i3, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.TOP
        })
        addView(i4, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        })
        addView(i5, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.START or Gravity.BOTTOM
        })
        addView(i6, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        })
        addView(i7, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.BOTTOM
        })
    }

    /**
     * 只有八张图片的时候
     */
    private fun layoutEight() {
        val i1 = createImageView(0)
        val i2 = createImageView(1)
        val i3 = createImageView(2)
        val i4 = createImageView(3)
        val i5 = createImageView(4)
        val i6 = createImageView(5)
        val i7 = createImageView(6)
        val i8 = createImageView(7)

        addView(i1, FrameLayout.LayoutParams(smallSize, largeSize).apply {
            gravity = Gravity.START or Gravity.TOP
        })
        addView(i2, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        })
        addView(i3, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.TOP
        })
        addView(i4, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            // CENTER puts this tile in the middle cell, 27 to 53dp on both axes. Since the tall
            // first tile covers two cells, the eight images fill all nine.
            gravity = Gravity.CENTER
        })
        addView(i5, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        })
        addView(i6, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.START or Gravity.BOTTOM
        })
        addView(i7, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        })
        addView(i8, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.BOTTOM
        })
    }

    /**
     * 只有九张图片的时候
     */
    private fun layoutNine() {
        val i1 = createImageView(0)
        val i2 = createImageView(1)
        val i3 = createImageView(2)
        val i4 = createImageView(3)
        val i5 = createImageView(4)
        val i6 = createImageView(5)
        val i7 = createImageView(6)
        val i8 = createImageView(7)
        val i9 = createImageView(8)

        // A full 3 by 3 grid of 26dp squares, where 3 x 26 = 78, so the two gaps across and the
        // two gaps down are 1dp each.
        addView(i1, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.START or Gravity.TOP
        })
        addView(i2, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        })
        addView(i3, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.TOP
        })
        addView(i4, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            // START or CENTER ends up start-aligned and vertically centered, because the
            // horizontal-center bit is already part of START. END or CENTER below likewise stays
            // at the end edge.
            gravity = Gravity.START or Gravity.CENTER
        })
        addView(i5, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.CENTER
        })
        addView(i6, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.CENTER
        })
        addView(i7, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.START or Gravity.BOTTOM
        })
        addView(i8, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        })
        addView(i9, FrameLayout.LayoutParams(smallSize, smallSize).apply {
            gravity = Gravity.END or Gravity.BOTTOM
        })
    }

    /**
     * 创建图像视图并加载图片
     */
    private fun createImageView(_index: Int): ImageView {
        // The index always lies within imageUrls, because each layout method is reached only when
        // the list has exactly its count of entries. Glide loads asynchronously with center crop,
        // so each tile fills its cell whatever the image's aspect ratio.
        return AppCompatImageView(context)
            .also { iv ->
                Glide.with(context).load(imageUrls[_index]).centerCrop().into(iv)
                // Index 0 is the single or left-hand top tile in every layout, and firstImage
                // keeps a reference to it for callers.
                if (_index == 0) firstImage = iv
            }
    }






    /**
     * 设置图片列表
     */
    fun setImageUrls(urls: List<String>) {
        // The URLs are copied into the view's own list, so later changes to the caller's list
        // don't affect the tiles until this is called again.
        this.imageUrls.clear()
        this.imageUrls.addAll(urls)
        // Each call rebuilds every tile and restarts all image loads, even when the URLs are
        // unchanged.
        layoutByCount()
    }
}
