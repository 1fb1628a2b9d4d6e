/*
 * Tags a media source as image (0) or video (1).
 */
package ai.fu.model

enum class MediaSourceType(val value: Int) {
    IMAGE(0), VIDEO(1)
}
