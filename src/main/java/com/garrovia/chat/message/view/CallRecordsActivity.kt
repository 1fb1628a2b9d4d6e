/*
 * Screen that hosts the call records list, with a back icon and a title that toggles score sorting
 * of the list.
 */
package com.garrovia.chat.message.view

import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import app.binding2.ImageCardBinding
import res.R

@Route(path = "/message/call_records")
class CallRecordsActivity : BaseActivity<ImageCardBinding>() {
    private var recordsFragment: CallRecordsFragment? = null

    /**
     * Flipped on each title tap: true asks the fragment to search by score and colors the title
     * C3, and false restores the default search and the M2 color.
     */
    private var scoreSorted: Boolean = false

    override fun createBinding(): ImageCardBinding {
        return ImageCardBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.icon.setOnClickListener {
            finish()
        }
        binding.titleText.setOnClickListener {
            scoreSorted = !scoreSorted

            if (scoreSorted) {
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.C3))
                recordsFragment?.search("score")
            } else {
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.M2))
                recordsFragment?.search()
            }
        }
    }

    fun initOther() {

    }

    /**
     * The fragment is kept in recordsFragment so that title taps can call search on it; until it
     * is set, those calls are skipped.
     */
    override fun initView() {
        recordsFragment = CallRecordsFragment.newInstance()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.bb, recordsFragment!!)
            commit()
        }
    }

}
