/*
 * Holds three integer report types and one report URI string.
 */
package app.constants

object ReportConsts {

    const val TYPE_1 = 1

    const val TYPE_2 = 2

    const val TYPE_3 = 3

    const val REPORT_URL = "tata://app/report"
}
