/*
 * Shows the home recommendation banners from homeInfo's recommendModule, one image per item, and
 * opens each item's linkUrl when it is tapped. Assigning homeInfo rebinds the whole list. Each
 * bind sizes both the item and the attached RecyclerView from the item count. The selection index
 * lives in the companion object, so every instance shares it; selectPosition toggles it, and
 * updateSelection either reapplies savedIndex or clears the selection.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.HomeInfoBean
import cyvania.HomeCommendViewModel
import app.databinding.ItemBannerBinding
import app.user.RouterManager
import com.google.gson.JsonObject
import app.ui.dp2px as dpToPx
import app.ui.screenWidth
import app.ui.setClickListener

class BannerAdapter(
    val viewModel: HomeCommendViewModel
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    /**
     * Every assignment, null included, triggers a full rebind; when homeInfo or recommendModule is
     * null, getItemCount reports 0.
     */
    var homeInfo: HomeInfoBean? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The JVM name is changed because the property's generated setter already takes the name
     * setHomeInfo with the same erased parameter type.
     */
    @JvmName("applyHomeInfo")
    fun setHomeInfo(bean: HomeInfoBean) { homeInfo = bean }

    /**
     * These are companion fields, so every BannerAdapter instance reads and writes the same
     * selection.
     */
    companion object {
        var selectedIndex = RecyclerView.NO_POSITION
        var savedIndex = RecyclerView.NO_POSITION
    }

    inner class BannerViewHolder(
        val d: ItemBannerBinding
    ) : RecyclerView.ViewHolder(d.root)

    /**
     * Set only in onAttachedToRecyclerView; until then it is null, and binding skips resizing the
     * list.
     */
    var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int = homeInfo?.recommendModule?.size ?: 0

    /**
     * Toggles the selection: if 2 is selected, selecting 2 clears it to NO_POSITION, while
     * selecting 3 moves it to 3. Both the old and the new row are notified, so the old row redraws
     * unselected.
     */
    fun selectPosition(position: Int) {
        val tempSelectedIndex = selectedIndex
        selectedIndex = if (position == selectedIndex) {
            // 如果当前位置已经是选中状态，再次点击取消选中
            RecyclerView.NO_POSITION
        } else {
            position
        }
        notifyItemChanged(tempSelectedIndex)
        notifyItemChanged(selectedIndex)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BannerViewHolder {
        // Inflated without a parent, so the root's XML layout params are dropped; onBindViewHolder
        // sets them explicitly.
        val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context))
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val vm = homeInfo?.recommendModule?.get(position) ?: return
        with(holder.d) {
            bgIv.loadImage(vm.imgUrl)
            // -1 is MATCH_PARENT; a single banner instead gets a fixed width of
            // screenWidth minus 32dp.
            var nav = -1
            if (itemCount == 1) {
                nav = bgIv.context.screenWidth() - dpToPx(32)
            }
            root.layoutParams = ViewGroup.MarginLayoutParams(nav, dpToPx(98))

            // More than two banners get a 90dp image and a 98dp-high list; one or two banners get
            // 70dp and 78dp, so the list is always 8dp taller than the image.
            if (itemCount > 2) {
                bgIv.layoutParams.height = dpToPx(90)

                recyclerView?.layoutParams?.height = dpToPx(90 + 8)
            } else {
                bgIv.layoutParams.height = dpToPx(70)
                recyclerView?.layoutParams?.height = dpToPx(70 + 8)
            }
        }

        holder.d.root.setClickListener {
            // The flag sent is inverted: navigationBar 1 sends false, and any other value sends
            // true. Nothing happens when linkUrl is null.
            val isNav = vm.navigationBar == 1
            vm.linkUrl?.let {
                RouterManager.navigate(it, JsonObject().apply { addProperty("navigationBar", !isNav) })
            }
        }
    }

    /**
     * When shown, this reapplies savedIndex only if it differs, because selectPosition would clear
     * an index that is already selected. When hidden, it clears the selection through
     * selectPosition.
     */
    fun updateSelection(isSelected: Boolean) {
        if (isSelected) {
            if (savedIndex != selectedIndex) {
                selectPosition(if (isSelected) savedIndex else RecyclerView.NO_POSITION)
            }
        } else {
            selectPosition(RecyclerView.NO_POSITION)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
