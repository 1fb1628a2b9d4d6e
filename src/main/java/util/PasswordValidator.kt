package util

/** A login password: 6 to 16 characters, letters and digits only, with at least one of each. */
object PasswordValidator {

    fun isValid(password: String): Boolean =
        password.length in 6..16 &&
            password.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' } &&
            password.any { it.isDigit() } && password.any { it.isLetter() }
}
