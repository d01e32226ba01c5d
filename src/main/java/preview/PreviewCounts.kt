/*
 * Counts the values a Compose preview parameter provider yields by iterating its values sequence
 * once; count simply delegates to countValues.
 */
package preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.io.IOException

object PreviewCounts {
    @JvmStatic
    @Throws(IOException::class)
    fun countValues(provider: PreviewParameterProvider<*>): Int = provider.values.count()

    @JvmStatic
    @Throws(IOException::class)
    fun count(provider: PreviewParameterProvider<*>): Int = countValues(provider)
}
