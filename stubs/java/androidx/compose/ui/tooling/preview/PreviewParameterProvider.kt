// Stand-in for the Compose tooling preview annotations (androidx.compose.ui:ui-tooling-preview),
// which no registry here serves at the Compose version in use. Written from the project's callers:
// supplies the sample values a preview is drawn with.
package androidx.compose.ui.tooling.preview

interface PreviewParameterProvider<T> {
    val values: Sequence<T>
    val count get() = values.count()
}
