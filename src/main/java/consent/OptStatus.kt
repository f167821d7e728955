/*
 * Opt-in and opt-out states, each carrying its string value.
 */
package consent

enum class OptStatus(val value:String) {
    OPT_IN("opted_in"), OPT_OUT("opted_out")
}
