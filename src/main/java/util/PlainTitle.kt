package util

import android.content.Context
import androidx.core.text.HtmlCompat

/**
 * A shader's name as plain text (markup and entities resolved), its first letter upper-cased in the
 * app's current locale; empty for a shader without a name.
 */
fun String?.plainTitleString(context: Context): String =
    HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        .replaceFirstChar { it.titlecase(context.resources.configuration.locales[0]) }
