package extensions

import utils.ResourceUtils

/** A dimension resource id (such as R.dimen.content_margin) as its size in pixels. */
fun Int.toPixelsFromDpResId(): Int = ResourceUtils.getDimensionPixelSize(this)
