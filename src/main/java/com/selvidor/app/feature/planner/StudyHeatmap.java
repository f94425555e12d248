/*
 * Draws a study heatmap card: a title, a summary of hours and active days, a grid of day cells
 * grouped into week columns, and a legend. HeatmapContent turns a date-keyed minutes map into a
 * remembered list of CalendarCell values, chunks it into weeks, and derives the in-range minute
 * total and active-day count, each recomputed only when its inputs change. Every cell gets its
 * color from levelColor by level, and HeatmapLegend draws the same level colors beside the goal
 * text. Both composables end by storing a block built from their own arguments in the returned
 * restart scope.
 */
package com.selvidor.app.feature.planner;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.r7;
import androidx.compose.material3.s7;
import androidx.compose.material3.t7;

import app.compose.lambda2.AlignmentConstants;
import app.challenge.ChallengeActionLambda;
import app.challenge.ScreenContent;
import collections.CollectionUtils;
import common.ComposeUtils;
import composer.ComposerKey;
import composition.ComposerValues;
import core.Failure;
import app.lambdas.EnumHashes;
import font.FontWeight;
import graphics.ColorOps;
import app.callbacks.UrlBuilder;
import iterables.IterableUtils;
import layout.Arrangement;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.HorizontalArrangement;
import layout.RowLayout;
import layout.SpacedAligned;
import layout.VerticalArrangement;
import materialize.LayoutNodeApplier;
import measure.MeasurePolicy;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactories;
import node.ComposeNodeFactory;
import ranges.IntProgression;
import util.ranges.IntProgressionIterator;
import resources.StringResources;
import app.planner.content.Applier;
import app.planner.content.ComposableContentBlock;
import app.planner.content.ComposeStyleKey;
import app.planner.content.Composer;
import app.planner.content.ComposerImpl;
import app.planner.content.RecomposeScope;
import app.planner.content.SlotTable;
import app.api.ComposeScreensKt;
import setters.ComposeNodeSetter;
import shapes.PlannerShapes;
import app.compose.lambdas.TextStyle;
import app.theme.AppTheme;
import app.theme.CardSpacing;
import app.theme.ExtendedColors;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierDefaults;
import ui.VerticalAlignment;

import com.selvidor.app.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class StudyHeatmap {

    /**
     * Side length of every grid cell and every legend swatch.
     */
    public static final float CellSize = 11;

    /**
     * studyMinutes maps date strings to minute counts, dailyGoal sets the level thresholds, and
     * today is the last day drawn. The grid covers the 105 days ending at today, padded back to
     * the Saturday on or before the first of them.
     */
    public static final void HeatmapContent(final Map studyMinutes, final int dailyGoal, final LocalDate today, Modifier modifier, Composer composer, int $changed, int $default) {
        PlannerComposables.checkNotNullParameter(studyMinutes, "studiedMinutes");
        PlannerComposables.checkNotNullParameter(today, "today");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-74799188);
        // Bit 8 of $default means the caller omitted modifier, so ModifierDefaults.INSTANCE stands
        // in.
        if (($default & 8) != 0) {
            modifier = ModifierDefaults.INSTANCE;
        }
        // Every color in the card, grid and legend comes from this ExtendedColors value read
        // through AppTheme.shapes.
        final ExtendedColors colors = (ExtendedColors) composerImpl.consume(AppTheme.shapes);
        Integer goalBoxed = dailyGoal;
        composerImpl.startReplaceableGroup(1618982084);
        // The cell list is rebuilt only when studyMinutes, dailyGoal or today changed since the
        // last composition, or when the remembered slot still holds the viewModelCache marker,
        // meaning nothing is stored yet.
        boolean minutesChanged = composerImpl.changed(studyMinutes);
        boolean changed = composerImpl.changed(goalBoxed) | minutesChanged | composerImpl.changed(today);
        Object cached = composerImpl.rememberedValue();
        ComposerKey emptyMarker = ComposerValues.viewModelCache;
        if (changed || cached == emptyMarker) {
            // Only keys that parse as dates land here, so days absent from this map later read as
            // zero minutes.
            HashMap byDate = new HashMap<>(studyMinutes.size());
            for (Map.Entry entry : (Set<Map.Entry>) studyMinutes.entrySet()) {
                String key = (String) entry.getKey();
                // Values may be any Number; intValue truncates, so 12.9 minutes counts as 12.
                int minutes = ((Number) entry.getValue()).intValue();
                Object parsed;
                // Any Throwable from LocalDate.parse is caught, so one malformed key never aborts
                // the loop.
                try {
                    parsed = LocalDate.parse(key);
                } catch (Throwable e) {
                    parsed = PlannerComponents.createFailure(e);
                }
                // Keys that are not ISO dates are skipped.
                if (parsed instanceof Failure) {
                    parsed = null;
                }
                LocalDate day = (LocalDate) parsed;
                if (day == null) {
                    continue;
                }
                byDate.put(day, minutes);
            }
            // Weeks start on Saturday, so every grid column runs Saturday through Friday.
            DayOfWeek weekStart = DayOfWeek.SATURDAY;
            PlannerComposables.checkNotNullParameter(weekStart, "weekStart");
            // Subtracting 104 days makes the shown range 105 days long, today included.
            LocalDate rangeStart = today.minusDays(104);
            // The grid starts on the week start on or before the first day of the range.
            LocalDate gridStart = rangeStart.minusDays((rangeStart.getDayOfWeek().getValue() - weekStart.getValue() + 7) % 7);
            // The end bound is the day count plus one so that today itself gets a cell; the list
            // then holds 105 to 111 cells depending on the padding.
            IntProgression offsets = ComposeUtils.until(0, (int) ChronoUnit.DAYS.between(gridStart, today) + 1);
            ArrayList newCells = new ArrayList<>(IterableUtils.collectionSizeOrDefault(offsets));
            IntProgressionIterator offsetIterator = offsets.iterator();
            while (offsetIterator.hasNextValue) {
                LocalDate day = gridStart.plusDays(offsetIterator.nextInt());
                Integer stored = (Integer) byDate.get(day);
                int minutes;
                if (stored != null) {
                    minutes = stored;
                } else {
                    minutes = 0;
                }
                PlannerComposables.checkNotNullExpressionValue(day, "date");
                // Level 1 means no study; 2 to 5 follow the share of the daily goal.
                int level = 1;
                if (minutes > 0) {
                    // A goal below 1 is treated as 1. With a goal of 60: 60 or more minutes gives
                    // level 5, 40 gives 0.67 and level 4, 20 gives 0.33 and level 3, 10 gives 0.17
                    // and level 2.
                    double ratio = (double) minutes / (dailyGoal < 1 ? 1 : dailyGoal);
                    level = ratio >= 1.0 ? 5 : ratio >= 0.66 ? 4 : ratio >= 0.33 ? 3 : 2;
                }
                // Padding days before rangeStart keep their place so the first column stays
                // aligned, but are marked out of range even if the map has minutes for them.
                boolean inRange = !day.isBefore(rangeStart);
                newCells.add(new CalendarCell(day, minutes, level, inRange));
            }
            composerImpl.updateRememberedValue(newCells);
            cached = newCells;
        }
        composerImpl.end(false);
        final List cells = (List) cached;
        composerImpl.startReplaceableGroup(1157296644);
        // Weeks, total and active count are each remembered against the cell list, so they are
        // recomputed only when the cells change.
        boolean weeksChanged = composerImpl.changed(cells);
        Object weeksCached = composerImpl.rememberedValue();
        if (weeksChanged || weeksCached == emptyMarker) {
            // Seven consecutive cells from a Saturday form one column; the last chunk ends at
            // today and may be shorter.
            weeksCached = CollectionUtils.chunked(cells, 7);
            composerImpl.updateRememberedValue(weeksCached);
        }
        composerImpl.end(false);
        final List weeks = (List) weeksCached;
        composerImpl.startReplaceableGroup(1157296644);
        boolean totalChanged = composerImpl.changed(cells);
        Object totalCached = composerImpl.rememberedValue();
        if (totalChanged || totalCached == emptyMarker) {
            // Only in-range cells are summed, so padding days never reach the total shown in the
            // summary.
            PlannerComposables.checkNotNullParameter(cells, "cells");
            final ArrayList inRangeCells = new ArrayList<>();
            Iterator iterator = cells.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((CalendarCell) next).inRange) {
                    inRangeCells.add(next);
                }
            }
            int sum = 0;
            for (CalendarCell cell : (ArrayList<CalendarCell>) inRangeCells) {
                sum += cell.minutes;
            }
            totalCached = sum;
            composerImpl.updateRememberedValue(totalCached);
        }
        composerImpl.end(false);
        final int total = ((Number) totalCached).intValue();
        composerImpl.startReplaceableGroup(1157296644);
        boolean activeChanged = composerImpl.changed(cells);
        Object activeCached = composerImpl.rememberedValue();
        if (activeChanged || activeCached == emptyMarker) {
            PlannerComposables.checkNotNullParameter(cells, "cells");
            int count;
            if (cells.isEmpty()) {
                count = 0;
            } else {
                Iterator iterator = cells.iterator();
                count = 0;
                while (iterator.hasNext()) {
                    final CalendarCell cell = (CalendarCell) iterator.next();
                    // A day counts as active when it is in range with more than zero minutes;
                    // throwCountOverflow is reached only if count wraps below zero.
                    if ((cell.inRange && cell.minutes > 0) && ++count < 0) {
                        PlannerComposables.throwCountOverflow();
                        throw null;
                    }
                }
            }
            activeCached = count;
            composerImpl.updateRememberedValue(activeCached);
        }
        composerImpl.end(false);
        final int active = ((Number) activeCached).intValue();
        // The card frame combines the caller's modifier with a rounded(18) shape,
        // colors.paperSunken and CardSpacing.padding.
        Modifier frame = androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.a_2.f(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.g(modifier),
                PlannerShapes.rounded(18)), colors.paperSunken), CardSpacing.padding);
        composerImpl.startReplaceableGroup(-483455358);
        VerticalArrangement top = Arrangement.Top;
        HorizontalAlignment startAlignment = AlignmentConstants.Start;
        // The outer column stacks the header, the grid and the legend top to bottom, aligned at
        // the start.
        MeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(top, startAlignment, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        // The key hash and composition locals are captured before the node is emitted so the
        // setters below can write them into it.
        int columnKeyHash = composerImpl.compoundKeyHash;
        SlotTable columnLocals = composerImpl.currentCompositionLocalMap();
        ComposeNodeCompanion.Companion.getClass();
        ComposeNodeFactory factory = ComposeNodeFactories.Constructor;
        LayoutNodeApplier columnContent = androidx.compose.ui.layout.a_2.n(frame);
        // Nodes may only be emitted when the composer's applier is an Applier; otherwise
        // invalidApplier is called and throw null ends composition. This one result is reused for
        // every later node in this method.
        boolean hasApplier = composerImpl.applier instanceof Applier;
        if (!hasApplier) {
            ComposeUtils.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // On first composition the node is created from the factory; on recomposition the existing
        // one is reused and the setters below bring it up to date.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ComposeNodeSetter setMeasurePolicy = ComposeNodeFactories.SetMeasurePolicy;
        ComposeUtils.updateNode(composerImpl, columnMeasurePolicy, setMeasurePolicy);
        ComposeNodeSetter setLocals = ComposeNodeFactories.SetCompositionLocalMap;
        ComposeUtils.updateNode(composerImpl, columnLocals, setLocals);
        ComposeNodeSetter setKeyHash = ComposeNodeFactories.SetCompositeKeyHash;
        // The compound key hash is written only when inserting or when it differs from the
        // remembered value.
        if (composerImpl.inserting || !PlannerComposables.equalsNullSafe(composerImpl.rememberedValue(), columnKeyHash)) {
            androidx.activity.e_2.p(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        UrlBuilder.composeContent(0, columnContent, new ComposableContentBlock(composerImpl), composerImpl, 2058660585);
        VerticalAlignment centerVertically = AlignmentConstants.CenterVertically;
        composerImpl.startReplaceableGroup(693286680);
        // Header row: title and summary side by side, centered vertically.
        MeasurePolicy headerMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int headerKeyHash = composerImpl.compoundKeyHash;
        SlotTable headerLocals = composerImpl.currentCompositionLocalMap();
        LayoutNodeApplier headerContent = androidx.compose.ui.layout.a_2.n(ModifierDefaults.INSTANCE);
        if (!hasApplier) {
            ComposeUtils.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ComposeUtils.updateNode(composerImpl, headerMeasurePolicy, setMeasurePolicy);
        ComposeUtils.updateNode(composerImpl, headerLocals, setLocals);
        if (composerImpl.inserting || !PlannerComposables.equalsNullSafe(composerImpl.rememberedValue(), headerKeyHash)) {
            androidx.activity.e_2.p(headerKeyHash, composerImpl, headerKeyHash, setKeyHash);
        }
        UrlBuilder.composeContent(0, headerContent, new ComposableContentBlock(composerImpl), composerImpl, 2058660585);
        String title = StringResources.stringResource(R.string.planner_heatmap_title, composerImpl);
        ComposeStyleKey typographyKey = t7.a;
        TextStyle titleStyle = ((s7) composerImpl.consume(typographyKey)).m;
        FontWeight titleWeight = FontWeight.SemiBold;
        long ink = colors.ink;
        // Guard requiring a positive weight, here 1.0, before the title's LayoutWeightElement is
        // created; otherwise it throws IllegalArgumentException.
        if (!(1.0F > 0.0)) {
            String message = "invalid weight 1.0; must be greater than zero".toString();
            throw new IllegalArgumentException(message);
        }
        // The title is SemiBold in colors.ink and carries the LayoutWeightElement; the summary
        // below has no modifier.
        r7.b(title, new LayoutWeightElement(true), ink, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                196608, 0, 65496);
        // Minutes become whole hours by integer division, so 150 minutes shows 2; both numbers go
        // through localizeDigits before formatting.
        String summary = StringResources.formatStringResource(R.string.planner_heatmap_summary,
                new Object[]{ComposeScreensKt.localizeDigits(String.valueOf(total / 60)), ComposeScreensKt.localizeDigits(String.valueOf(active))}, composerImpl);
        TextStyle summaryStyle = ((s7) composerImpl.consume(typographyKey)).o;
        r7.b(summary, null, colors.inkSoft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composerImpl, 0, 0, 65530);
        UrlBuilder.endGroups(composerImpl, false, true, false, false);
        // CardSpacing.gap goes between the header and the grid.
        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(ModifierDefaults.INSTANCE, CardSpacing.gap), composerImpl, 6);
        // cellGap sets the spacing between week columns, between cells in a column, and the cells'
        // corner radius.
        float cellGap = 3;
        // Week columns sit side by side in this row, cellGap apart, aligned at the top.
        MeasurePolicy weeksMeasurePolicy = RowLayout.rowMeasurePolicy(UrlBuilder.spacedRow(cellGap, composerImpl, 693286680), AlignmentConstants.Top, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int weeksKeyHash = composerImpl.compoundKeyHash;
        SlotTable weeksLocals = composerImpl.currentCompositionLocalMap();
        LayoutNodeApplier weeksContent = androidx.compose.ui.layout.a_2.n(ModifierDefaults.INSTANCE);
        if (!hasApplier) {
            ComposeUtils.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ComposeUtils.updateNode(composerImpl, weeksMeasurePolicy, setMeasurePolicy);
        ComposeUtils.updateNode(composerImpl, weeksLocals, setLocals);
        if (composerImpl.inserting || !PlannerComposables.equalsNullSafe(composerImpl.rememberedValue(), weeksKeyHash)) {
            androidx.activity.e_2.p(weeksKeyHash, composerImpl, weeksKeyHash, setKeyHash);
        }
        UrlBuilder.composeContentInGroup(0, weeksContent, new ComposableContentBlock(composerImpl), composerImpl, 2058660585, -892431755);
        // Each week becomes its own column spaced by cellGap, so cells stack from Saturday at the
        // top.
        for (List week : (List<List>) weeks) {
            HorizontalArrangement rowStart = Arrangement.Start;
            SpacedAligned spacing = new SpacedAligned(cellGap);
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy weekMeasurePolicy = ColumnLayout.columnMeasurePolicy(spacing, startAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int weekKeyHash = composerImpl.compoundKeyHash;
            SlotTable weekLocals = composerImpl.currentCompositionLocalMap();
            ComposeNodeCompanion.Companion.getClass();
            ComposeNodeFactory weekFactory = ComposeNodeFactories.Constructor;
            LayoutNodeApplier weekContent = androidx.compose.ui.layout.a_2.n(ModifierDefaults.INSTANCE);
            if (!hasApplier) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(weekFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.updateNode(composerImpl, weekMeasurePolicy, ComposeNodeFactories.SetMeasurePolicy);
            ComposeUtils.updateNode(composerImpl, weekLocals, ComposeNodeFactories.SetCompositionLocalMap);
            ComposeNodeSetter weekSetKeyHash = ComposeNodeFactories.SetCompositeKeyHash;
            if (composerImpl.inserting || !PlannerComposables.equalsNullSafe(composerImpl.rememberedValue(), weekKeyHash)) {
                androidx.activity.e_2.p(weekKeyHash, composerImpl, weekKeyHash, weekSetKeyHash);
            }
            UrlBuilder.composeContentInGroup(0, weekContent, new ComposableContentBlock(composerImpl), composerImpl, 2058660585, 423727627);
            for (CalendarCell cell : (List<CalendarCell>) week) {
                Modifier cellModifier = androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.n(ModifierDefaults.INSTANCE, StudyHeatmap.CellSize),
                        PlannerShapes.rounded(cellGap));
                composerImpl.startReplaceableGroup(-1894651712);
                // Out-of-range cells are transparent so they hold their slot without showing. The
                // conditional levelColor call sits in its own replaceable group so the slot layout
                // stays the same whether it runs or not.
                long cellColor = !cell.inRange ? ColorOps.TRANSPARENT : levelColor(cell.level, composerImpl);
                composerImpl.end(false);
                BoxLayout.box(androidx.compose.foundation.a_2.f(cellModifier, cellColor), composerImpl, 0);
            }
            // Each week's groups must close before the next week opens, matching the start calls
            // above.
            UrlBuilder.endGroups(composerImpl, false, false, true, false);
            composerImpl.end(false);
        }
        UrlBuilder.endGroups(composerImpl, false, false, true, false);
        composerImpl.end(false);
        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(ModifierDefaults.INSTANCE, CardSpacing.gap), composerImpl, 6);
        // $changed >> 3 & 14 moves dailyGoal's change bits into the legend's first parameter slot,
        // so the legend can skip when the goal is unchanged.
        HeatmapLegend(dailyGoal, composerImpl, $changed >> 3 & 14);
        // These four calls close the outer column's groups and its node, in reverse order of
        // opening.
        composerImpl.end(false);
        composerImpl.end(true);
        composerImpl.end(false);
        composerImpl.end(false);
        // When a restart scope is returned, a ScreenContent holding the same arguments becomes its
        // block.
        RecomposeScope end = composerImpl.endRestartGroup();
        if (end != null) {
            end.block = new ScreenContent(studyMinutes, dailyGoal, today, modifier, $changed, $default, 2);
        }
    }

    /**
     * Row of a less label, one swatch per level value and the goal text. Only dailyGoal is a
     * parameter, and the whole body is skipped when it is unchanged and the composer allows
     * skipping.
     */
    public static final void HeatmapLegend(final int dailyGoal, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-461341811);
        int $dirty;
        if (($changed & 14) == 0) {
            // If the caller passed no change bits for dailyGoal, the composer is asked: 4 marks it
            // changed, 2 unchanged.
            $dirty = (composerImpl.changedInt(dailyGoal) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // ($dirty & 11) == 2 means the unchanged marker 2 is set with neither bit 0 nor bit 3, and
        // only then may the body be skipped.
        if (($dirty & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            final ExtendedColors colors = (ExtendedColors) composerImpl.consume(AppTheme.shapes);
            VerticalAlignment centerVertically = AlignmentConstants.CenterVertically;
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            SlotTable locals = composerImpl.currentCompositionLocalMap();
            ComposeNodeCompanion.Companion.getClass();
            ComposeNodeFactory factory = ComposeNodeFactories.Constructor;
            LayoutNodeApplier rowContent = androidx.compose.ui.layout.a_2.n(ModifierDefaults.INSTANCE);
            if (!(composerImpl.applier instanceof Applier)) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.updateNode(composerImpl, measurePolicy, ComposeNodeFactories.SetMeasurePolicy);
            ComposeUtils.updateNode(composerImpl, locals, ComposeNodeFactories.SetCompositionLocalMap);
            ComposeNodeSetter setKeyHash = ComposeNodeFactories.SetCompositeKeyHash;
            if (composerImpl.inserting || !PlannerComposables.equalsNullSafe(composerImpl.rememberedValue(), keyHash)) {
                androidx.activity.e_2.p(keyHash, composerImpl, keyHash, setKeyHash);
            }
            UrlBuilder.composeContent(0, rowContent, new ComposableContentBlock(composerImpl), composerImpl, 2058660585);
            String less = StringResources.stringResource(R.string.planner_heatmap_less, composerImpl);
            TextStyle lessStyle = ((s7) composerImpl.consume(t7.a)).o;
            r7.b(less, null, colors.inkFaint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lessStyle, composerImpl, 0, 0, 65530);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.q(ModifierDefaults.INSTANCE, 6), composerImpl, 6);
            composerImpl.startReplaceableGroup(1644568957);
            // Each swatch uses the grid's CellSize and rounded(3) shape, colored by levelColor,
            // and is followed by a cellGap-wide gap.
            for (int level : EnumHashes.values(5)) {
                Modifier cellModifier = androidx.compose.foundation.layout.d_2.n(ModifierDefaults.INSTANCE, CellSize);
                float cellGap = 3;
                BoxLayout.box(androidx.compose.foundation.a_2.f(androidx.compose.ui.draw.a_2.b(cellModifier, PlannerShapes.rounded(cellGap)), levelColor(level, composerImpl)),
                        composerImpl, 0);
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.q(ModifierDefaults.INSTANCE, cellGap), composerImpl, 6);
            }
            composerImpl.end(false);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.q(ModifierDefaults.INSTANCE, 3), composerImpl, 6);
            // The goal text shows dailyGoal as given, only localized, so a goal of 0 prints 0 even
            // though the levels treat it as 1.
            String target = StringResources.formatStringResource(R.string.planner_heatmap_target, new Object[]{ComposeScreensKt.localizeDigits(String.valueOf(dailyGoal))}, composerImpl);
            TextStyle targetStyle = ((s7) composerImpl.consume(t7.a)).o;
            r7.b(target, null, colors.inkFaint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, targetStyle, composerImpl, 0, 0, 65530);
            UrlBuilder.endGroups(composerImpl, false, true, false, false);
        }
        // A ChallengeActionLambda built from dailyGoal and $changed becomes the block of any
        // returned restart scope.
        RecomposeScope end = composerImpl.endRestartGroup();
        if (end != null) {
            end.block = new ChallengeActionLambda(dailyGoal, $changed, 2);
        }
    }

    /**
     * Maps a cell level to its color: 1 is colors.paperRaised for no study, 2 to 4 are
     * colors.emerald at alpha 0.22, 0.45 and 0.72, and 5 is full emerald. Any other level throws.
     * Each call opens and closes its own replaceable group.
     */
    public static final long levelColor(int level, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1466900005);
        final ExtendedColors colors = (ExtendedColors) composerImpl.consume(AppTheme.shapes);
        long j;
        switch (level) {
            case 0:
                throw null;
            case 1:
                j = colors.paperRaised;
                break;
            case 2:
                j = ColorOps.withAlpha(colors.emerald, 0.22f);
                break;
            case 3:
                j = ColorOps.withAlpha(colors.emerald, 0.45f);
                break;
            case 4:
                j = ColorOps.withAlpha(colors.emerald, 0.72f);
                break;
            case 5:
                j = colors.emerald;
                break;
            default:
                throw new androidx.fragment.app.h_2();
        }
        composerImpl.end(false);
        return j;
    }
}
