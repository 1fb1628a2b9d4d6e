/*
 * Lists three processor kinds: human, face and hand gesture.
 */
package ai.fu.model

enum class ProcessorType {
    HUMAN_PROCESSOR, FACE_PROCESSOR, HAND_GESTURE_PROCESSOR
}
