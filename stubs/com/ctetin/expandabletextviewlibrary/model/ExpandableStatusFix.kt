// Stand-in for ExpandableTextView's ExpandableStatusFix (com.ctetin.expandabletextviewlibrary.model),
// which no registry here serves: a model that keeps its own expand/contract state across rebinds.
package com.ctetin.expandabletextviewlibrary.model

import com.ctetin.expandabletextviewlibrary.app.StatusType

interface ExpandableStatusFix {
    var status: StatusType?
}
