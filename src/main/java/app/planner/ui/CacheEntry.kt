package app.planner.ui

import app.planner.ui2.AccountUi

/** An entry of the saved sign-in list. */
sealed interface CacheEntry

/** A saved [agent] account; picking it signs in with its email. */
class AgentEntry(val agent: AccountUi) : CacheEntry
