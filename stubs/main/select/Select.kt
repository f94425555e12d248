// Stand-in for kotlinx.coroutines' select registration (SelectInstance) under an invented name
// (select.SelectRegistration): the clause's registration that a channel completes.
package select

interface SelectRegistration {
    /** Tries to select this clause with [result]; false if another clause was selected first. */
    fun trySelect(clauseObject: Any?, result: Any?): Boolean
}
