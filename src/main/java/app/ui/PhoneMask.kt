/*
 * String extensions that hide most characters of phone numbers and names.
 */
package app.ui

/**
 * 隐藏手机号
 */
fun String.maskPhoneNumber(): String {
    // For example, "13812345678" keeps "138" and "5678" with 4 stars between; any other length
    // gives 11 stars.
    return if (this.length == 11) {
        "${this.substring(0, 3)}${"*".repeat(this.length - 7)}${this.substring(this.length - 4)}"
    } else {
        "***********"
    }
}

/**
 * 隐藏名字，只保留首尾字符
 */
fun String.maskName(): String {
    // For example, "Alice" becomes "A***e".
    return if (this.length > 2) {
        "${this.substring(0, 1)}${"*".repeat(this.length - 2)}${
            this.substring(
                this.length - 1
            )
        }"
    } else if (this.length == 2) {
        "${this.substring(0, 1)}*"
    } else {
        // Names of length 0 or 1 become "**".
        return "**"
    }
}
