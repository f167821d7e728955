/*
 * Declares an open, empty ComponentActivity subclass for other activities to extend.
 */
package core

import androidx.activity.ComponentActivity

open class BaseActivity : ComponentActivity()
