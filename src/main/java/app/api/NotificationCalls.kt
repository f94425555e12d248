@file:JvmName("NotificationCalls")

package app.api

/** The notifications one load returns, newest first as the server sends them. */
typealias AvailableDay = List<app.planner.model.AppNotification>

/** The notification source (its client and unread count) under the name the list call takes. */
typealias NotificationRepository = PlanRepositoryImpl
