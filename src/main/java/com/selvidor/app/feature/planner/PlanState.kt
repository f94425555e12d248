package com.selvidor.app.feature.planner

/** The plan timeline screen's state: [TimelineState] once the plan is loaded. */
interface PlanState
