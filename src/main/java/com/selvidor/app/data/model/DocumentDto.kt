package com.selvidor.app.data.model

/** A library document as the document list gives it. */
typealias DocumentDto = app.planner.model.LibraryDocument
