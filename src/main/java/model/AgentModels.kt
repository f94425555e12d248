@file:JvmName("AgentModels")

package model

// The agent's models under the package the agent screens import them from; they are the
// app.planner.model classes.

typealias AgentAttachment = app.planner.model.AgentAttachment
typealias AgentMessage = app.planner.model.AgentMessage
typealias AgentChatMessage = app.planner.model.AgentMessage
typealias AgentStatus = app.planner.model.AgentConfig
typealias AgentSettings = app.planner.model.AgentConfig
typealias PlanTask = app.planner.model.AgentTask
typealias FeatureAttachment = app.planner.model.AgentAttachment
typealias FeatureJobResult = app.planner.model.JobStatus

/** An attachment as the agent screens build one: a kind and a label; the rest as the server gives them. */
fun AgentAttachment(
    kind: String,
    label: String,
    refId: String? = null,
    url: String? = null,
    meta: Map<String, Any?> = emptyMap(),
    status: String = "ready",
    localId: String = "",
    unused: Unit = Unit,
): AgentAttachment = AgentAttachment(kind, label, refId, url, LinkedHashMap(meta), status, localId)

/** One step of a reply's plan. */
typealias PlanStep = app.planner.model.AgentStep
