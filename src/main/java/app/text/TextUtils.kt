/*
 * TextUtils is a companion of CharSequence and String extensions on top of the empty StringsCore
 * chain. isBlank is true for empty or all-whitespace text, and substringAfterLastDot returns the
 * text after the final dot, or the whole string when there is no dot.
 */
package app.text

open class TextUtils : StringsCore() {
    companion object {
        @JvmStatic
        val CharSequence.lastIndex: Int get() = this.length - 1

        @JvmStatic
        inline fun CharSequence.isBlank(): Boolean = all { it.isWhitespace() }

        @JvmStatic
        fun String.substringAfterLastDot(): String {
            // "a.b.c" gives "c", "abc" stays "abc" and "a." gives an empty string.
            val index = lastIndexOf('.', lastIndex)
            return if (index != -1) substring(index + 1, length) else this
        }

        // Strips the given characters from both ends.
        @JvmStatic
        fun String.trimEnd(vararg chars: Char): String {
            var startIndex = 0
            var endIndex = this.length - 1
            var startFound = false

            // Scans forward to the first non-matching character, then backward from the end:
            // trimEnd('x') on "xaxx" gives "a". If every character matches, startIndex passes
            // endIndex and the result is empty.
            while (startIndex <= endIndex) {
                val index = if (!startFound) startIndex else endIndex
                val match = this[index] in chars

                if (!startFound) {
                    if (!match) startFound = true
                    else startIndex += 1
                } else {
                    if (match) endIndex -= 1
                    else break
                }
            }
            return this.subSequence(startIndex, endIndex + 1).toString()
        }
    }
}
