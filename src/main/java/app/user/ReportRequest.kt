package app.user

import chat.feedback.tags.ReportRepository
import com.garrovia.chat.common.base.BaseViewModel
import unnamed.ResultLiveData

/**
 * One quick report (of a feed, tip or comment): report() sends it and getResults() tells how it
 * went.
 */
class ReportRequest : BaseViewModel() {

    private val repository by lazy { ReportRepository() }
    private val results = ResultLiveData<Any>()

    fun getResults(): ResultLiveData<Any> = results

    fun report(targetId: String, type: Int) {
        launch({ repository.easyReport(targetId, type) }, results)
    }
}
