/*
 * Immutable pair of a kind code and a page count, with equals, hashCode and toString over both
 * fields.
 */
package com.selvidor.app.feature.chat;

import androidx.activity.e_2;
import app.lambdas.EnumHashes;

public final class TurnStage {
    public final int kind;
    public final int pages;

    public TurnStage(int kind, int pages) {
        e_2.q(kind, "kind");
        this.kind = kind;
        this.pages = pages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TurnStage)) {
            return false;
        }
        TurnStage turnStage = (TurnStage) obj;
        if (this.kind != turnStage.kind) {
            return false;
        }
        return this.pages == turnStage.pages;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the kind's EnumHashes hash plus the page count's Integer hash; if
        // the kind hashes to 2 and pages is 5, the result is 2 × 31 + 5 = 67.
        return (EnumHashes.hashOf(this.kind) * 31) + Integer.hashCode(this.pages);
    }

    @Override
    public final String toString() {
        return e_2.m(new StringBuilder("TurnStage(kind=").append(e_2.v(this.kind)).append(", pages="), this.pages, ")");
    }
}
