package app.planner.mapping

/** A DAO as its row readers see it: [value] is the database the DAO queries. */
abstract class MutexHolder(@JvmField val value: Any?)
