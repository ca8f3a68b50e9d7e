/*
 * Open class that adds nothing to ResourceUtils; StringsMiddle extends it.
 */
package app.text

import app.common.ResourceUtils

open class StringsBase : ResourceUtils()
