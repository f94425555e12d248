// Stand-in for kotlinx.coroutines' select registration under an invented name
// (select.SelectRegistration = SelectInstance).
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package select

typealias SelectRegistration = kotlinx.coroutines.selects.SelectInstance<*>
