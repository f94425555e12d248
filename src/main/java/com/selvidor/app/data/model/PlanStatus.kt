package com.selvidor.app.data.model

/** The plan status, under the package the plan list parser names. */
typealias PlanStatus = app.planner.model.PlanStatus
