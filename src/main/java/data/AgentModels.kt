@file:JvmName("AgentDataModels")

package data

// The agent's message and attachment under the package the chat components import them from.

typealias AgentMessage = app.planner.model.AgentMessage
typealias AgentAttachment = app.planner.model.AgentAttachment
