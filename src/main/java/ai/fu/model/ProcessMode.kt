/*
 * Three processing modes, told apart only by their names.
 */
package ai.fu.model

enum class ProcessMode {
    MODE1, MODE2, MODE3
}
