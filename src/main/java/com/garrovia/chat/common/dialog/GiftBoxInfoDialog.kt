/*
 * Shows a centered popup that lists the contents of one gift box as a three-column grid of text
 * cells (name, price, rate). `onCreate` binds the layout and puts a header row into a flat string
 * list that the adapter shares. It then fetches the box info through `giftRepo`. On success it
 * sets the title and intro, appends three strings per gift to that same list and notifies the
 * adapter. `GridDividerDecoration` reserves space to the right of and below each cell and draws
 * the grid lines there, plus left and top edge lines for the outer border.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import binding.GiftBoxInfoBinding
import app.binding.SingleTextBinding
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.setEmptyText
import com.garrovia.chat.common.extension.setHighlightText
import com.garrovia.chat.common.net.entity.GiftIntro
import app.icon.ContextIconUtils
import com.lxj.xpopup.XPopup
import res.R
import app.ui.dp2px
import app.ui.launchRequest
import app.user.GiftRepository

/**
 * 盲盒内容
 */
class GiftBoxInfoDialog(
    context: Context,
    val giftId: Int
) : CenterPopupView(context) {

    /**
     * The popup ignores outside touches and the back key, so the close button is its only way to
     * dismiss.
     */
    companion object {
        /** 显示礼物盒子 ID 为 [giftId] 中的礼物信息 */
        fun show(context: Context, giftId: Int) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(GiftBoxInfoDialog(context, giftId))
                .show()
        }
    }

    /**
     * Created lazily, on first use in the request started by `onCreate`.
     */
    private val giftRepo by lazy { GiftRepository() }

    private lateinit var binding: GiftBoxInfoBinding

    override fun getImplLayoutId(): Int = R.layout.gift_box_info

    override fun onCreate() {
        super.onCreate()
        // `popupImplView` holds the inflated `gift_box_info` layout, and every later step in
        // `onCreate` depends on `binding` being set here.
        binding = GiftBoxInfoBinding.bind(popupImplView)
        binding.tvTitle.setEmptyText()
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // Three spans match the three values `Info.toRowValues` yields, so each gift fills exactly
        // one grid row. Changing either count without the other misaligns the columns.
        binding.rvGifts.layoutManager = GridLayoutManager(context, 3)
        binding.rvGifts.addItemDecoration(GridDividerDecoration(context))
        binding.rvGifts.isNestedScrollingEnabled = false
        // The adapter keeps a reference to this same list rather than a copy, so the later
        // `addAll` calls are what it displays.
        val data: MutableList<String> = ArrayList()
        val adapter = GiftIntroAdapter(data)
        binding.rvGifts.adapter = adapter
        // The header row reuses `GiftIntro` with label strings, so it takes the first three cells.
        data.addAll(Info(GiftIntro("礼物名称", "价值/钻石", "概率")).toRowValues())
        // The second block handles the fetched result. When its data is null, only the header row
        // stays and the title and intro are left untouched.
        lifecycleScope.launchRequest({
            giftRepo.fetchGiftBoxInfo(giftId)
        }, { result ->
            result.data?.let { giftBoxIntro ->
                binding.tvTitle.setHighlightText(giftBoxIntro.title)
                binding.tvIntro.text = giftBoxIntro.intro
                // Each gift adds name, price and rate in that order. For example, two gifts give 3
                // + 6 = 9 cells, shown as three rows.
                for (gift in giftBoxIntro.gifts) {
                    val row = Info(gift).toRowValues()
                    data.addAll(row)
                }
                // The list was changed outside the adapter, so a full refresh is needed for the
                // new cells to appear.
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Flattens one `GiftIntro` into the three cell texts of a grid row.
     */
    data class Info(val giftIntro: GiftIntro) {
        fun toRowValues(): List<String> {
            return listOf(giftIntro.name, giftIntro.price, giftIntro.rate)
        }
    }

    inner class GiftIntroAdapter(val items: List<String>) :
        RecyclerView.Adapter<GiftIntroViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): GiftIntroViewHolder {
            val binding = SingleTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GiftIntroViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GiftIntroViewHolder, position: Int) {
            // The root view of `SingleTextBinding` is itself the text view, so each cell shows one
            // string.
            holder.binding.root.text = items[position]
        }

        override fun getItemCount() = items.size
    }

    inner class GiftIntroViewHolder(
        val binding: SingleTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class GridDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
        /**
         * 分割线
         */
        private val divider = ContextIconUtils.getDrawable(context, R.drawable.divider_line)

        /**
         * 分割线大小
         */
        private val dividerSize = 0.5.dp2px()

        /**
         * Every cell gets `dividerSize` pixels of space on its right and bottom, where `onDraw`
         * paints the lines.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.set(0, 0, dividerSize, dividerSize)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            drawVertical(c, parent)
            drawHorizontal(c, parent)
        }

        /**
         * Returns the span count for grid or staggered layouts and 0 for any other layout manager.
         */
        private fun getSpanCount(parent: RecyclerView): Int {
            var spanCount = 0
            val layoutManager = parent.layoutManager
            when (layoutManager) {
                is StaggeredGridLayoutManager -> {
                    spanCount = layoutManager.spanCount
                }

                is GridLayoutManager -> {
                    spanCount = layoutManager.spanCount
                }
            }
            return spanCount
        }

        /**
         * `childIndex` is the index among currently attached child views. With 3 spans, indices 0,
         * 3 and 6 count as first column.
         */
        private fun isFirstColumn(parent: RecyclerView, childIndex: Int): Boolean {
            val spanCount = getSpanCount(parent)
            return (childIndex % spanCount) == 0
        }

        private fun isFirstRow(parent: RecyclerView, childIndex: Int): Boolean {
            val spanCount = getSpanCount(parent)
            // With 3 spans, indices 0 to 2 count as the first row.
            return childIndex <= (spanCount - 1)
        }

        private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                // A vertical line `dividerSize` wide sits just right of the cell and spans its
                // full height including margins.
                val left = view.right + layoutParams.rightMargin
                val right = left + dividerSize
                val top = view.top - layoutParams.topMargin
                val bottom = view.bottom + layoutParams.bottomMargin
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(canvas)
                // Only first-column cells also get a line on their left edge, which closes the
                // grid's left border.
                if (isFirstColumn(parent, i)) {
                    val left1 = view.left - layoutParams.leftMargin
                    val right1 = left1 + dividerSize
                    divider?.setBounds(left1, top, right1, bottom)
                    divider?.draw(canvas)
                }
            }
        }

        private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                val left = view.left - layoutParams.leftMargin
                val right = view.right + layoutParams.rightMargin
                // A horizontal line sits just below each cell and spans its full width including
                // margins.
                val top = view.bottom + layoutParams.bottomMargin
                val bottom = top + dividerSize
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(canvas)
                // Only first-row cells also get a line along their top, which closes the grid's
                // top border.
                if (isFirstRow(parent, i)) {
                    val top1 = view.top - layoutParams.topMargin
                    val bottom1 = top1 + dividerSize
                    divider?.setBounds(left, top1, right, bottom1)
                    divider?.draw(canvas)
                }
            }
        }
    }
}
