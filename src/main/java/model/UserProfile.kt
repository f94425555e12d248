package model

/** The signed-in account's profile as `/me` gives it (name, locale, status, teacher flag). */
typealias UserProfile = app.planner.model.StudyProfile
