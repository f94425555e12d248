/*
 * Acts as a zero-argument callback whose behavior is picked by mode. Mode 0 returns the receiver
 * list filtered by the query held in argument, and every other mode runs perform and returns Unit.
 * Depending on mode, perform updates state holders, persists a language choice, or forwards to
 * callbacks and ChatViewModel.
 */
package com.selvidor.app.feature.agent

import android.content.Context
import kotlin.jvm.internal.Lambda
import model.AgentChoice
import model.AgentEntry

class ItemLambda(
    val mode: Int,
    val receiver: Any?,
    val argument: Any?
) : Lambda<Any?>(0), v6.a_2 {

    /**
     * Puts the state in argument and the receiver in receiver, so callers can pass the state
     * first.
     */
    constructor(state: b0.i1_2, receiver: Any?, mode: Int) : this(mode, receiver, state)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val query: b0.p3_2 = argument as b0.i1_2
                // When z2 returns true for the query, the receiver list itself is returned
                // unfiltered. Otherwise a new list keeps the entries whose name p2 matches, and
                // entries with a null name never match.
                val blank = d7.k_2.z2(query.value as String)
                val items: List<*>
                if (blank) {
                    items = receiver as List<*>
                } else {
                    val filtered = ArrayList<Any?>()
                    for (entry in receiver as List<*>) {
                        val name = (entry as AgentEntry).name
                        val matches = if (name != null) {
                            d7.k_2.p2(name, query.value as String, true)
                        } else {
                            false
                        }
                        if (matches) {
                            filtered.add(entry)
                        }
                    }
                    items = filtered
                }
                return items
            }
            1 -> {
                perform()
                return Unit
            }
            2 -> {
                perform()
                return Unit
            }
            3 -> {
                perform()
                return Unit
            }
            4 -> {
                perform()
                return Unit
            }
            5 -> {
                perform()
                return Unit
            }
            6 -> {
                perform()
                return Unit
            }
            7 -> {
                perform()
                return Unit
            }
            else -> {
                perform()
                return Unit
            }
        }
    }

    fun perform() {
        when (mode) {
            // Mode 1 copies the chosen value into the state.
            1 -> (argument as b0.i1_2).value = (receiver as AgentChoice).value
            2 -> {
                val language = argument as b0.i1_2
                // Toggles between the two codes: "ar" becomes "en", and any other value, including
                // "en", becomes "ar".
                language.value = if (language.value == "ar") "en" else "ar"
                val context = receiver as Context?
                if (context != null) {
                    val value = language.value as String
                    context.getSharedPreferences("selvidor_output_lang_prefs", 0).edit()
                        .putString("out_lang_agent", value).apply()
                }
            }
            // Mode 3 clears the argument's state before setting the receiver's state to true.
            3 -> {
                (argument as b0.i1_2).value = false
                (receiver as b0.i1_2).value = true
            }
            4 -> (receiver as v6.c_2).invoke(argument)
            5 -> (receiver as ChatViewModel).openEntry((argument as AgentEntry).id)
            // Calls b() on the receiver before invoking the argument callback.
            6 -> {
                (receiver as g6.s_2).b()
                (argument as v6.a_2).invoke()
            }
            7 -> (receiver as v6.c_2).invoke(argument)
            else -> {
                val callback = receiver as v6.c_2
                val text = argument as b0.i1_2
                // The callback receives the text before it is cleared to an empty string.
                callback.invoke(text.value)
                text.value = ""
            }
        }
    }
}
