/*
 * Function object that returns a view parent's own parent, or null at the top; use the shared
 * GETTER.
 */
package app.view

import android.view.ViewParent

class ViewParentGetter private constructor() : Function1<ViewParent, ViewParent?> {
    companion object {
        val GETTER = ViewParentGetter()
    }
    override operator fun invoke(viewParent: ViewParent): ViewParent? {
        return viewParent.parent
    }
}
