/*
 * Adds nothing to StringsBase; StringsCore extends it.
 */
package app.text

open class StringsMiddle : StringsBase()
