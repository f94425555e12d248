/*
 * Value holder for the extended colour roles: twenty-one colour longs, a hero gradient list and a
 * dark flag, plus three alias fields. AppTheme builds its light and dark ExtendedColors with this
 * constructor's 23-argument list and provides the chosen one through a composition key. equals,
 * hashCode and toString each walk the same fields in constructor order and leave out the aliases.
 */
package app.theme;

import app.callbacks.UrlBuilder;

import com.selvidor.app.feature.planner.PlannerComposables;

import graphics.ColorOps;

import java.util.List;

/**
 * Every field is final and assigned only in the constructor, so no field is reassigned after
 * creation. The gradient list is stored as given.
 */
class ExtendedColorsFields {
    public final long amber;
    public final long amberContainer;
    public final long coral;
    public final long coralContainer;
    public final long dreamIris;
    public final long dreamIrisContainer;
    public final long emerald;
    public final long emeraldContainer;
    /**
     * Gradient stops, compared as a whole list through PlannerComposables.areEqual in equals.
     */
    public final List heroGradient;
    public final long hairline;
    public final long ink;
    public final long inkFaint;
    public final long inkSoft;
    /**
     * Set true for the dark palette; it is the last field compared in equals and adds 1 or 0 to
     * the hash.
     */
    public final boolean isDark;
    public final long onAmberContainer;
    public final long onEmeraldContainer;
    public final long onPlumContainer;
    public final long paperRaised;
    public final long paperSunken;
    public final long plum;
    public final long plumContainer;
    public final long sky;
    public final long skyContainer;
    /** Role names the Java screens read, each one of the colours above. */
    public final long inkMuted;
    public final long muted;
    public final long sheetBackground;

    /**
     * Parameter order differs from the field declaration order, and arguments are matched only by
     * position. For example, the eighteenth long is ink; since all colours are long, swapping two
     * of them still compiles.
     */
    public ExtendedColorsFields(long emerald, long emeraldContainer, long onEmeraldContainer, long amber, long amberContainer, long onAmberContainer, long plum, long plumContainer, long onPlumContainer, long coral, long coralContainer, long sky, long skyContainer, long dreamIris, long dreamIrisContainer, long paperRaised, long paperSunken, long ink, long inkSoft, long inkFaint, long hairline, List heroGradient, boolean isDark) {
        this.emerald = emerald;
        this.emeraldContainer = emeraldContainer;
        this.onEmeraldContainer = onEmeraldContainer;
        this.amber = amber;
        this.amberContainer = amberContainer;
        this.onAmberContainer = onAmberContainer;
        this.plum = plum;
        this.plumContainer = plumContainer;
        this.onPlumContainer = onPlumContainer;
        this.coral = coral;
        this.coralContainer = coralContainer;
        this.sky = sky;
        this.skyContainer = skyContainer;
        this.dreamIris = dreamIris;
        this.dreamIrisContainer = dreamIrisContainer;
        this.paperRaised = paperRaised;
        this.paperSunken = paperSunken;
        this.ink = ink;
        this.inkSoft = inkSoft;
        this.inkFaint = inkFaint;
        this.hairline = hairline;
        this.heroGradient = heroGradient;
        this.isDark = isDark;
        // The aliases are derived here rather than passed in. inkMuted and muted copy inkFaint and
        // sheetBackground copies paperRaised, so they can never disagree with those fields.
        this.inkMuted = inkFaint;
        this.muted = inkFaint;
        this.sheetBackground = paperRaised;
    }

    /**
     * Accessors exist for seven fields only; every other field is read directly as a public field.
     */
    public final long getCoral() {
        return this.coral;
    }

    public final long getEmerald() {
        return this.emerald;
    }

    public final long getEmeraldContainer() {
        return this.emeraldContainer;
    }

    public final long getInk() {
        return this.ink;
    }

    public final long getInkFaint() {
        return this.inkFaint;
    }

    public final long getInkSoft() {
        return this.inkSoft;
    }

    public final long getPaperSunken() {
        return this.paperSunken;
    }

    /**
     * Returns false at the first field that differs, checking in constructor order. The alias
     * fields are skipped because they follow from inkFaint and paperRaised.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check uses instanceof, so a subclass instance holding the same values counts as
        // equal.
        if (!(obj instanceof ExtendedColorsFields)) {
            return false;
        }
        ExtendedColorsFields extendedColors = (ExtendedColorsFields) obj;
        long otherEmerald = extendedColors.emerald;
        // Colours are compared through ColorOps.areEqual rather than ==, one field at a time from
        // emerald to inkFaint.
        if (!ColorOps.areEqual(this.emerald, otherEmerald)) {
            return false;
        }
        if (!ColorOps.areEqual(this.emeraldContainer, extendedColors.emeraldContainer)) {
            return false;
        }
        if (!ColorOps.areEqual(this.onEmeraldContainer, extendedColors.onEmeraldContainer)) {
            return false;
        }
        if (!ColorOps.areEqual(this.amber, extendedColors.amber)) {
            return false;
        }
        if (!ColorOps.areEqual(this.amberContainer, extendedColors.amberContainer)) {
            return false;
        }
        if (!ColorOps.areEqual(this.onAmberContainer, extendedColors.onAmberContainer)) {
            return false;
        }
        if (!ColorOps.areEqual(this.plum, extendedColors.plum)) {
            return false;
        }
        if (!ColorOps.areEqual(this.plumContainer, extendedColors.plumContainer)) {
            return false;
        }
        if (!ColorOps.areEqual(this.onPlumContainer, extendedColors.onPlumContainer)) {
            return false;
        }
        if (!ColorOps.areEqual(this.coral, extendedColors.coral)) {
            return false;
        }
        if (!ColorOps.areEqual(this.coralContainer, extendedColors.coralContainer)) {
            return false;
        }
        if (!ColorOps.areEqual(this.sky, extendedColors.sky)) {
            return false;
        }
        if (!ColorOps.areEqual(this.skyContainer, extendedColors.skyContainer)) {
            return false;
        }
        if (!ColorOps.areEqual(this.dreamIris, extendedColors.dreamIris)) {
            return false;
        }
        if (!ColorOps.areEqual(this.dreamIrisContainer, extendedColors.dreamIrisContainer)) {
            return false;
        }
        if (!ColorOps.areEqual(this.paperRaised, extendedColors.paperRaised)) {
            return false;
        }
        if (!ColorOps.areEqual(this.paperSunken, extendedColors.paperSunken)) {
            return false;
        }
        if (!ColorOps.areEqual(this.ink, extendedColors.ink)) {
            return false;
        }
        if (!ColorOps.areEqual(this.inkSoft, extendedColors.inkSoft)) {
            return false;
        }
        if (!ColorOps.areEqual(this.inkFaint, extendedColors.inkFaint)) {
            return false;
        }
        // hairline, the gradient list and isDark must all match too, so two palettes differing
        // only in isDark are unequal.
        return ColorOps.areEqual(this.hairline, extendedColors.hairline) && PlannerComposables.areEqual(this.heroGradient, extendedColors.heroGradient) && this.isDark == extendedColors.isDark;
    }

    /**
     * Folds the same fields as equals, in the same order. It starts from Long.hashCode(emerald) *
     * 31 and mixes in each colour from emeraldContainer to hairline with factor 31. The gradient
     * is mixed in next, and isDark adds 1 or 0 last.
     */
    public final int hashCode() {
        int stableFlags = ColorOps.stableFlags;
        return (this.isDark ? 1 : 0) + androidx.activity.e_2.c(this.heroGradient, UrlBuilder.mixLong(this.hairline, UrlBuilder.mixLong(this.inkFaint, UrlBuilder.mixLong(this.inkSoft, UrlBuilder.mixLong(this.ink, UrlBuilder.mixLong(this.paperSunken, UrlBuilder.mixLong(this.paperRaised, UrlBuilder.mixLong(this.dreamIrisContainer, UrlBuilder.mixLong(this.dreamIris, UrlBuilder.mixLong(this.skyContainer, UrlBuilder.mixLong(this.sky, UrlBuilder.mixLong(this.coralContainer, UrlBuilder.mixLong(this.coral, UrlBuilder.mixLong(this.onPlumContainer, UrlBuilder.mixLong(this.plumContainer, UrlBuilder.mixLong(this.plum, UrlBuilder.mixLong(this.onAmberContainer, UrlBuilder.mixLong(this.amberContainer, UrlBuilder.mixLong(this.amber, UrlBuilder.mixLong(this.onEmeraldContainer, UrlBuilder.mixLong(this.emeraldContainer, Long.hashCode(this.emerald) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Renders each colour through ColorOps.asString, and the gradient through the list's own
     * toString, in constructor order. The text always begins with ExtendedColors( whatever the
     * runtime class is.
     */
    public final String toString() {
        String emeraldText = ColorOps.asString(this.emerald);
        String emeraldContainerText = ColorOps.asString(this.emeraldContainer);
        String onEmeraldContainerText = ColorOps.asString(this.onEmeraldContainer);
        String amberText = ColorOps.asString(this.amber);
        String amberContainerText = ColorOps.asString(this.amberContainer);
        String onAmberContainerText = ColorOps.asString(this.onAmberContainer);
        String plumText = ColorOps.asString(this.plum);
        String plumContainerText = ColorOps.asString(this.plumContainer);
        String onPlumContainerText = ColorOps.asString(this.onPlumContainer);
        String coralText = ColorOps.asString(this.coral);
        String coralContainerText = ColorOps.asString(this.coralContainer);
        String skyText = ColorOps.asString(this.sky);
        String skyContainerText = ColorOps.asString(this.skyContainer);
        String dreamIrisText = ColorOps.asString(this.dreamIris);
        String dreamIrisContainerText = ColorOps.asString(this.dreamIrisContainer);
        String paperRaisedText = ColorOps.asString(this.paperRaised);
        String paperSunkenText = ColorOps.asString(this.paperSunken);
        String inkText = ColorOps.asString(this.ink);
        String inkSoftText = ColorOps.asString(this.inkSoft);
        String inkFaintText = ColorOps.asString(this.inkFaint);
        String hairlineText = ColorOps.asString(this.hairline);
        // Labels match the field names, so a log line can be read back field by field, e.g.
        // emerald= then its rendered colour.
        StringBuilder sb = new StringBuilder("ExtendedColors(emerald=");
        sb.append(emeraldText);
        sb.append(", emeraldContainer=");
        sb.append(emeraldContainerText);
        sb.append(", onEmeraldContainer=");
        sb.append(onEmeraldContainerText);
        sb.append(", amber=");
        sb.append(amberText);
        sb.append(", amberContainer=");
        sb.append(amberContainerText);
        sb.append(", onAmberContainer=");
        sb.append(onAmberContainerText);
        sb.append(", plum=");
        sb.append(plumText);
        sb.append(", plumContainer=");
        sb.append(plumContainerText);
        sb.append(", onPlumContainer=");
        sb.append(onPlumContainerText);
        sb.append(", coral=");
        sb.append(coralText);
        sb.append(", coralContainer=");
        sb.append(coralContainerText);
        sb.append(", sky=");
        sb.append(skyText);
        sb.append(", skyContainer=");
        sb.append(skyContainerText);
        sb.append(", dreamIris=");
        sb.append(dreamIrisText);
        sb.append(", dreamIrisContainer=");
        sb.append(dreamIrisContainerText);
        sb.append(", paperRaised=");
        sb.append(paperRaisedText);
        sb.append(", paperSunken=");
        sb.append(paperSunkenText);
        sb.append(", ink=");
        sb.append(inkText);
        sb.append(", inkSoft=");
        sb.append(inkSoftText);
        sb.append(", inkFaint=");
        sb.append(inkFaintText);
        sb.append(", hairline=");
        sb.append(hairlineText);
        sb.append(", heroGradient=");
        sb.append(this.heroGradient);
        sb.append(", isDark=");
        return androidx.activity.e_2.m(sb, this.isDark, ")");
    }
}
