/*
 * Holds two composable lambdas, built once as static fields: one for the navigation graph content
 * and one for the home screen content, each with a fixed key.
 */
package com.selvidor.app.feature.home;

import androidx.navigation.compose.b_2;

import compose.LayoutNodeApplier;

import coroutines.ComposeUtils;

import app.planner.content.SwitchComposeLambda;

public abstract class HomeScreenComposables {
    public static final LayoutNodeApplier navGraphContent = ComposeUtils.composableLambda(b_2.q, false, -373786);
    public static final LayoutNodeApplier homeScreenContent = ComposeUtils.composableLambda(SwitchComposeLambda.surfaceCardCompactBlock, false, 1044595036);
}
