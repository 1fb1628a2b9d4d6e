package bundle

import android.os.Bundle

/** Fragment argument bundles. */
object Bundles {
    /** A new bundle with no arguments. */
    fun empty(): Bundle = Bundle()
}
