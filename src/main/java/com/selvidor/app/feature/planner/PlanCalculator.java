/*
 * Static helpers that turn study materials into page figures. totalMinutes sums pages per material
 * while honoring page ranges, buildShape estimates pages from an item count and derives days, and
 * pagesPerDay spreads pages over those days.
 */
package com.selvidor.app.feature.planner;

import app.compose.ComposeUtils;
import app.planner.model.PlanMaterial;
import app.planner.model.PlanPageRange;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class PlanCalculator {
    public static final List sessionMinuteOptions = PlannerComposables.listOfAll(25, 45, 60, 90, 120);

    // True when at least one material has no positive page count.
    public static final boolean hasPositiveMinutes(List list) {
        boolean z = false;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Integer num = ((PlanMaterial) it.next()).pages;
                if ((num != null ? num.intValue() : 0) <= 0) {
                    z = true;
                    break;
                }
            }
        }

        return z;
    }

    /**
     * Returns 0 when pages or days are not positive; otherwise the rounded ratio, raised to at
     * least 1, so 10 pages over 30 days still gives 1.
     */
    public static final int pagesPerDay(int i, int i2) {
        return (i2 <= 0 || i <= 0) ? 0 : Math.max(1, PlannerComponents.roundDoubleToIntSafe((double) i / i2));
    }

    public static final PlanShape buildShape(int i, StudyPace pace, int i2, int i3) {
        int i4 = Math.max(0, i) * 22;
        int max = ComposeUtils.clamp(i2, 5, 600);
        int max2 = Math.max(1, Math.min(i3, 180));
        // Each item counts as 22 pages, and days are pages times the pace multiplier over daily
        // minutes, rounded up and kept between 1 and the cap. For example, 3 items (66 pages),
        // multiplier 1 and 33 minutes give 2 days of 33 pages; 0 items still give 1 day with 0
        // pages per day.
        int iClamp = ComposeUtils.clamp((int) Math.ceil(i4 * pace.multiplier / max), 1, max2);
        return new PlanShape(i4, iClamp, pagesPerDay(i4, iClamp), max, true);
    }

    // Materials without a known page count count as 22 pages.
    public static final int totalMinutes(List list, Map map) {
        int iIntValue = 0;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            PlanMaterial planMaterial = (PlanMaterial) it.next();
            Integer num = planMaterial.pages;
            if (num != null) {
                if (!(num.intValue() > 0)) {
                    num = null;
                }
            }
            PlanPageRange planPageRange = (PlanPageRange) map.get(planMaterial.itemId);
            Integer num2 = null;

            // A range applies only to a known page count: from defaults to 1 and to defaults to
            // the page count, both clamped into 1..pages, so 200 pages with from 50 and no to
            // counts 151.
            if (planPageRange != null && num != null && num.intValue() > 0) {
                Integer from = planPageRange.from;
                int iIntValue2 = ComposeUtils.clamp(from != null ? from.intValue() : 1, 1, num.intValue());
                Integer to = planPageRange.to;
                int iIntValue3 = ComposeUtils.clamp(to != null ? to.intValue() : num.intValue(), 1, num.intValue());
                // An inverted range leaves num2 null, so the full page count is added instead.
                if (iIntValue2 <= iIntValue3) {
                    num2 = iIntValue3 - iIntValue2 + 1;
                }
            }
            iIntValue += num2 != null ? num2.intValue() : num != null ? num.intValue() : 22;
        }
        return iIntValue;
    }
}
