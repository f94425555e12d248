package app.home.snapshot

/** The agent's repository (conversations, tasks, memory, uploads), as the screens hold it. */
interface AgentRepositoryHolder
