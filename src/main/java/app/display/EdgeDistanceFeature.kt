/*
 * Adds an edge-distance parameter for tall screens when features are applied. applyFeatures passes
 * rotMode and isAndroid to handleFeatures together with the adjustment block.
 */
package app.display

import app.base.BaseApp
import app.feature.BaseFeature
import app.model.FeaturesData
import app.screen.ScreenUtil

class EdgeDistanceFeature : BaseFeature() {

    override fun applyFeatures(featuresData: FeaturesData) {
        val rotMode = featuresData.rotMode
        val isAndroid = featuresData.isAndroid

        handleFeatures(rotMode, isAndroid) {
            adjustEdgeDistance()
        }
    }

    // 根据屏幕信息调整边缘距离
    private fun adjustEdgeDistance() {
        val r = ScreenUtil.getDisplayMetrics(BaseApp.getContext())
        val ratio = r.heightPixels.toFloat() / r.widthPixels
        // A 1080x2400 screen gives 2.22, which is above 1.78, so 0.1 is put. A 1080x1920 screen
        // gives exactly 16:9, and nothing is put.
        if (ratio > 16f / 9f) {
            putParam(FeatureKeys.KEY_EDGE_DISTANCE, 0.1)
        }
    }
}
