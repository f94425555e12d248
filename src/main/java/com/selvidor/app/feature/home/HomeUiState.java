/*
 * Immutable snapshot of everything the home screen shows. The view model's uiState holds the
 * current snapshot and replaces it whole. New snapshots come from copy, which keeps the fields
 * whose mask bits are set and takes the passed values for the rest. equals and hashCode cover all
 * twelve fields, so equal snapshots hash the same.
 */
package com.selvidor.app.feature.home;

import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.List;

import app.planner.model.CompanionFeed;
import app.planner.model.LibraryDocument;
import app.planner.model.SubscriptionInfo;

public final class HomeUiState {
    public final String agentName;
    public final boolean agentEnabled;
    public final boolean docsUnavailable;
    public final boolean docsLoading;
    public final List realDocs;
    public final LibraryDocument heroDoc;
    public final int totalDocs;
    public final int readyDocs;
    public final SubscriptionInfo subscription;
    public final CompanionFeed companion;
    public final int greetingRes;
    public final String userName;

    /**
     * Only companion is checked for null here. userName, heroDoc, subscription and agentName are
     * the fields that hashCode treats as possibly null.
     */
    public HomeUiState(int greetingRes, String userName, boolean docsLoading, List realDocs, LibraryDocument heroDoc,
            int totalDocs, int readyDocs, SubscriptionInfo subscription, boolean agentEnabled, String agentName,
            boolean docsUnavailable, CompanionFeed companion) {
        PlannerComposables.checkNotNullParameter(companion, "companion");
        this.greetingRes = greetingRes;
        this.userName = userName;
        this.docsLoading = docsLoading;
        this.realDocs = realDocs;
        this.heroDoc = heroDoc;
        this.totalDocs = totalDocs;
        this.readyDocs = readyDocs;
        this.subscription = subscription;
        this.agentEnabled = agentEnabled;
        this.agentName = agentName;
        this.docsUnavailable = docsUnavailable;
        this.companion = companion;
    }

    // Each set bit in mask keeps the matching field of homeUiState
    public static HomeUiState copy(HomeUiState homeUiState, String userName, List realDocs, LibraryDocument heroDoc,
            int totalDocs, int readyDocs, SubscriptionInfo subscription, boolean agentEnabled, String agentName,
            boolean docsUnavailable, CompanionFeed companion, int mask) {
        // Bits follow constructor order, from 1 for greetingRes up to 0x800 for companion.
        // greetingRes and docsLoading have no parameter, so a clear bit 1 gives 0 and a clear bit
        // 4 gives false. A mask of 4095 (0xFFF) keeps every field and ignores all the arguments.
        int greetingRes = (mask & 1) != 0 ? homeUiState.greetingRes : 0;
        String userName2 = (mask & 2) != 0 ? homeUiState.userName : userName;
        boolean docsLoading = (mask & 4) != 0 ? homeUiState.docsLoading : false;
        List realDocs2 = (mask & 8) != 0 ? homeUiState.realDocs : realDocs;
        LibraryDocument heroDoc2 = (mask & 0x10) != 0 ? homeUiState.heroDoc : heroDoc;
        int totalDocs2 = (mask & 0x20) != 0 ? homeUiState.totalDocs : totalDocs;
        int readyDocs2 = (mask & 0x40) != 0 ? homeUiState.readyDocs : readyDocs;
        SubscriptionInfo subscription2 = (mask & 0x80) != 0 ? homeUiState.subscription : subscription;
        boolean agentEnabled2 = (mask & 0x100) != 0 ? homeUiState.agentEnabled : agentEnabled;
        String agentName2 = (mask & 0x200) != 0 ? homeUiState.agentName : agentName;
        boolean docsUnavailable2 = (mask & 0x400) != 0 ? homeUiState.docsUnavailable : docsUnavailable;
        CompanionFeed companion2 = (mask & 0x800) != 0 ? homeUiState.companion : companion;
        // With a mask of 0, none of the lines above reads homeUiState, so this call still makes a
        // null state fail here.
        homeUiState.getClass();
        // The merged list and companion must be non-null, whichever source they came from. The
        // other reference fields may stay null.
        PlannerComposables.checkNotNullParameter(realDocs2, "realDocs");
        PlannerComposables.checkNotNullParameter(companion2, "companion");
        return new HomeUiState(greetingRes, userName2, docsLoading, realDocs2, heroDoc2, totalDocs2, readyDocs2,
                subscription2, agentEnabled2, agentName2, docsUnavailable2, companion2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeUiState)) {
            return false;
        }
        HomeUiState homeUiState = (HomeUiState) other;
        // Any single differing field makes the states unequal, so a copy that changes nothing
        // equals its source.
        if (this.greetingRes != homeUiState.greetingRes || !PlannerComposables.areEqual(this.userName, homeUiState.userName) || this.docsLoading != homeUiState.docsLoading || !PlannerComposables.areEqual(this.realDocs, homeUiState.realDocs) || !PlannerComposables.areEqual(this.heroDoc, homeUiState.heroDoc) || this.totalDocs != homeUiState.totalDocs || this.readyDocs != homeUiState.readyDocs || !PlannerComposables.areEqual(this.subscription, homeUiState.subscription) || this.agentEnabled != homeUiState.agentEnabled || !PlannerComposables.areEqual(this.agentName, homeUiState.agentName) || this.docsUnavailable != homeUiState.docsUnavailable || !PlannerComposables.areEqual(this.companion, homeUiState.companion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded by multiplying by 31. A null nullable field adds 0, and a boolean adds
        // 1 or 0.
        int c10 = Integer.hashCode(this.greetingRes) * 31;
        String str = this.userName;
        int i10 = 0;
        int hashCode = (c10 + (str == null ? 0 : str.hashCode())) * 31;
        int i12 = (hashCode + (this.docsLoading ? 1 : 0)) * 31;
        List list = this.realDocs;
        int docsHash = (list.hashCode() + i12) * 31;
        LibraryDocument libraryDocument = this.heroDoc;
        int hashCode2 = (docsHash + (libraryDocument == null ? 0 : libraryDocument.hashCode())) * 31;
        // totalDocs and readyDocs share one nested step. With hashCode2 = 10, totalDocs = 3 and
        // readyDocs = 2, this gives (2 + 13 * 31) * 31 = 405 * 31 = 12555.
        int c11 = (this.readyDocs + (this.totalDocs + hashCode2) * 31) * 31;
        SubscriptionInfo subscriptionInfo = this.subscription;
        if (subscriptionInfo != null) {
            i10 = subscriptionInfo.hashCode();
        }
        int i13 = (c11 + i10) * 31;
        int i15 = (i13 + (this.agentEnabled ? 1 : 0)) * 31;
        String str2 = this.agentName;
        int hashCode3 = (i15 + (str2 == null ? 0 : str2.hashCode())) * 31;
        // docsUnavailable enters before companion, whose hash is added last without a further
        // multiply.
        return this.companion.hashCode() + ((hashCode3 + (this.docsUnavailable ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "HomeUiState(greetingRes=" + this.greetingRes + ", userName=" + this.userName + ", docsLoading=" + this.docsLoading + ", realDocs=" + this.realDocs + ", heroDoc=" + this.heroDoc + ", totalDocs=" + this.totalDocs + ", readyDocs=" + this.readyDocs + ", subscription=" + this.subscription + ", agentEnabled=" + this.agentEnabled + ", agentName=" + this.agentName + ", docsUnavailable=" + this.docsUnavailable + ", companion=" + this.companion + ")";
    }
}
