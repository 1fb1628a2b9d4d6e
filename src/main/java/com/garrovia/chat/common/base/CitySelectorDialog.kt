/*
 * Shows a bottom popup with two linked wheels, provinces on the left and the cities of the chosen
 * province on the right, and reports the chosen pair on confirm. onCreate fills both wheels, wires
 * the buttons and then moves to any default ids. Scrolling the province wheel calls
 * onProvinceSelected, which swaps the city adapter. onSureClick reads both wheels' current rows
 * back against list, and onCancelClick only dismisses and calls onCancel. The companion show
 * functions build the popup through XPopup, turning a null list into an empty one.
 */
package com.garrovia.chat.common.base

import android.content.Context
import android.view.View
import android.widget.TextView
import app.domain.R
import app.ui.getColorCompat
import app.ui.setClickListener
import com.contrarywind.view.WheelView
import com.contrarywind.view.WheelView.DividerType
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.net.entity.CityBean
import com.garrovia.chat.common.net.entity.ProvinceBean

class CitySelectorDialog constructor(
    context: Context,
    val title: String? = null,
    val subtitle: String? = null,
    val defaultProvinceId: Int?,
    val defaultCityId: Int?,
    val list: List<ProvinceBean>,
    val onSelected: (pId: Int?, pName: String?, cId: Int?, cName: String?) -> Unit,
    val onCancel: () -> Unit = {}
): BottomPopupView(context) {
    override fun getImplLayoutId(): Int  = R.layout.dialog_city_selector

    override fun onCreate() {
        super.onCreate()

        // A null title leaves the layout's own text, but an empty one still overwrites it.
        if(title != null){
            findViewById<TextView>(R.id.tv_title).text = title
        }

        if(subtitle != null){
            findViewById<TextView>(R.id.tv_subtitle).text = subtitle
        }

        val tvSure = findViewById<TextView>(R.id.tv_sure)
        tvSure.setTextColor(context.getColorCompat(R.color.sure_text_color))

        val wvProvince = findViewById<WheelView>(R.id.wvLeft)
        val wvCity = findViewById<WheelView>(R.id.wvRight)

        wvProvince.visibility = View.VISIBLE
        wvProvince.adapter = ProvinceWheelAdapter(list)
        // Row 0 is the starting point; the default ids handled further down may move it once the
        // listeners are wired.
        wvProvince.currentItem = 0
        wvProvince.setItemsVisibleCount(5)
        wvProvince.setDividerType(DividerType.WRAP)
        wvProvince.setLineSpacingMultiplier(3f)
        wvProvince.setDividerColor(context.getColorCompat(R.color.divider_color))
        wvProvince.setCyclic(false)
        wvProvince.setOnItemSelectedListener {
            onProvinceSelected(wvCity,this,it)
        }

        wvCity.visibility = View.VISIBLE
        // The city wheel starts on the first province's cities, or on none when list is empty.
        wvCity.adapter = CityWheelAdapter(list.firstOrNull()?.cites ?: emptyList())
        wvCity.currentItem = 0
        wvCity.setItemsVisibleCount(5)
        wvCity.setDividerType(DividerType.WRAP)
        wvCity.setLineSpacingMultiplier(3f)
        wvCity.setDividerColor(context.getColorCompat(R.color.divider_color))
        wvCity.setCyclic(false)

        findViewById<View>(R.id.tv_sure).setClickListener {
            onSureClick(this@CitySelectorDialog, wvProvince, wvCity, it)
        }

        findViewById<View>(R.id.tv_cancel).setClickListener {
            onCancelClick(this@CitySelectorDialog, it)
        }

        //使用id对比 唯一的确定
        if(defaultProvinceId != null && defaultProvinceId > 0){
            for(p in list){
                if(defaultProvinceId == p.id){
                    wvProvince.currentItem = list.indexOf(p)
                    wvCity.adapter = CityWheelAdapter(p.cites)

                    if(defaultCityId != null && defaultCityId > 0){
                        for(c in p.cites){
                            if(defaultCityId == c.id){
                                wvCity.currentItem = p.cites.indexOf(c)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onProvinceSelected(wvCity: WheelView, dialog: CitySelectorDialog, index: Int){
        // The row is read before the adapter is replaced so the same city position can be kept,
        // e.g. row 3 stays when the new province has 5 cities.
        val selectedCityIndex = wvCity.currentItem

        /* 省份没有城市数据时，以省份本身作为该省的默认city */
        if (dialog.list[index].cites.isNullOrEmpty()){
            // The wheel then shows a single row built from the province's own id and name.
            wvCity.adapter = CityWheelAdapter(listOf(
                CityBean(dialog.list[index].id, dialog.list[index].name)))
            wvCity.currentItem = 0
        }else{
            wvCity.adapter = CityWheelAdapter(dialog.list[index].cites)
            // The kept index is reset to 0 once it reaches the new adapter's getItemsCount(), e.g.
            // row 7 kept from a province whose cities fill more rows than the new one.
            if (selectedCityIndex >= wvCity.adapter.getItemsCount()){
                wvCity.currentItem = 0
            }
        }
    }

    fun onSureClick(dialog: CitySelectorDialog, wvProvince: WheelView, wvCity: WheelView, v: View){
        // The popup is dismissed before any callback runs; with an empty list getOrNull gives null
        // and the method returns, so neither onSelected nor onCancel is called.
        dialog.dismiss()
        val sP = dialog.list.getOrNull(wvProvince.currentItem) ?: return
        try {
            // A province without cities yields id 0 and an empty name; otherwise the city is taken
            // at the city wheel's row, and an out-of-range row throws into the catch, which
            // reports the province with 0 and an empty city name.
            val sC = if(dialog.list[wvProvince.currentItem].cites.isNullOrEmpty()){
                CityBean(0,"")
            }else{
                dialog.list[wvProvince.currentItem].cites[wvCity.currentItem]
            }
            dialog.onSelected.invoke(sP.id, sP.name, sC.id, sC.name)
        }catch (e: Exception){
            e.printStackTrace()
            dialog.onSelected.invoke(sP.id, sP.name, 0, "")
        }
    }

    fun onCancelClick(dialog: CitySelectorDialog, v: View){
        dialog.dismiss()
        dialog.onCancel.invoke()
    }

    companion object {
        fun show(
            context: Context,
            title: String? = null,
            subtitle: String? = null,
            defaultProvinceId: Int? = null,
            defaultCityId: Int? = null,
            list: List<ProvinceBean>?,
            onSelected: (pId: Int?, pName: String?, cId: Int?, cName: String?) -> Unit,
            onCancel: () -> Unit = {}
        ) {
            // A null list becomes empty, so the dialog always receives a list, and onCancel
            // defaults to doing nothing.
            com.lxj.xpopup.XPopup.Builder(context)
                .asCustom(CitySelectorDialog(context, title, subtitle, defaultProvinceId, defaultCityId,
                    list ?: emptyList(), onSelected, onCancel))
                .show()
        }

        /** A picker starting at the given province and city; the listener gets the chosen ones. */
        fun show(
            context: Context,
            title: String,
            provinceId: Int,
            cityId: Int,
            provinceList: List<ProvinceBean>?,
            onConfirmListener: (provinceId: Int, provinceName: String, cityId: Int, cityName: String) -> Unit
        ) = show(context, title, null, provinceId, cityId, provinceList, { pId, pName, cId, cName ->
            onConfirmListener(pId ?: 0, pName.orEmpty(), cId ?: 0, cName.orEmpty())
        })
    }
}
