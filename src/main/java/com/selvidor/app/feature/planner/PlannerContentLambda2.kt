package com.selvidor.app.feature.planner
