/*
 * Adds nothing to StringsMiddle; TextUtils extends it directly.
 */
package app.text

open class StringsCore : StringsMiddle()
