/*
 * Holds content objects for the settings page, each typed (Composer, Int) -> Unit. Five of them
 * are wrapped by c1.a_2 under their own literal keys and exposed as fields, and NavigationIconSlot
 * is declared alongside. Each object calls composer.B() when changed passes the 0x0b test and
 * composer.h() is true. Otherwise it makes one call: i6_2.b for text, n1_2.b for the cancel image
 * and its label, or TopBarDefault.
 */
package app.ads

import androidx.compose.runtime.Composer
import if_.s0_2
import s0.i6_2
import s0.n1_2

/** 设置页使用的可组合内容。 */
object SettingsBarContent {
    val titleSlot = c1.a_2(-1203965215, SettingsTitleText, false)
    val languageSlot = c1.a_2(-1381087860, SettingsLanguageText, false)
    /**
     * cancelTextSlot and cancelLabelSlot wrap CancelActionButton and CancelActionButtonAlt, whose
     * bodies make identical calls.
     */
    val cancelTextSlot = c1.a_2(-1537128051, CancelActionButton, false)
    val emptyTextSlot = c1.a_2(744457279, EmptyText, false)
    val cancelLabelSlot = c1.a_2(588417088, CancelActionButtonAlt, false)

    object SettingsTitleText : (Composer, Int) -> Unit {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            // Masking with 0x0b keeps bits 0x01, 0x02 and 0x08; the test matches only when 0x02 is
            // the only one of them set. For example, changed = 0x06 masks to 0x02 and matches,
            // while 0x03 or 0x0a do not.
            if ((changed and 0x0000000b) == 2 && composer.h()) {
                composer.B()
            } else {
                // Text from R.string.settings_title. Unlike the exit dialog text, this call passes
                // no size or style: the fourth argument is 0L and the style slot is null.
                i6_2.b(
                    s0_2.Y(
                        com.evrovex.livewallpaper.R.string.settings_title,
                        composer
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        }
    }

    object SettingsLanguageText : (Composer, Int) -> Unit {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x0000000b) == 2 && composer.h()) {
                composer.B()
            } else {
                // Same call as in SettingsTitleText, but reading R.string.settings_language.
                i6_2.b(
                    s0_2.Y(
                        com.evrovex.livewallpaper.R.string.settings_language,
                        composer
                    ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        }
    }

    object CancelActionButton : (Composer, Int) -> Unit {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x0000000b) == 2 && composer.h()) {
                composer.B()
            } else {
                // The first argument is p0.a_2.a(). The label is the platform's
                // android.R.string.cancel, resolved through s0_2.Y, rather than an app string.
                n1_2.b(
                    p0.a_2.a(),
                    s0_2.Y(
                        android.R.string.cancel,
                        composer
                    ),
                    null,
                    0L,
                    composer,
                    0,
                    12
                )
            }
        }
    }

    object EmptyText : (Composer, Int) -> Unit {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x0000000b) == 2 && composer.h()) {
                composer.B()
            } else {
                // Differs from SettingsTitleText only in passing a literal string and 6 as its
                // first trailing integer.
                i6_2.b(
                    "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
                )
            }
        }
    }

    object CancelActionButtonAlt : (Composer, Int) -> Unit {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x0000000b) == 2 && composer.h()) {
                composer.B()
            } else {
                // Same arguments as CancelActionButton.
                n1_2.b(
                    p0.a_2.a(),
                    s0_2.Y(
                        android.R.string.cancel,
                        composer
                    ),
                    null,
                    0L,
                    composer,
                    0,
                    12
                )
            }
        }
    }

    object NavigationIconSlot : (Composer, Int) -> Unit {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            if ((changed and 0x0000000b) == 2 && composer.h()) {
                composer.B()
            } else {
                // NoOpAction is passed as the callback, so invoking it has no effect; 6 and 0
                // follow the composer.
                TopBarDefault(
                    NoOpAction,
                    composer,
                    6,
                    0
                )
            }
        }
    }
}
