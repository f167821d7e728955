/*
 * Click handler passing SupportedLocales[index] to onSelect; index must be valid.
 */
package app.guide

import java.util.Locale

class LocaleSelectAction(private val index: Int, private val onSelect: (Locale) -> Unit): () -> Unit {
    override fun invoke() = onSelect(SupportedLocales[index])
}
