/*
 * Holds a study profile together with a raw list of documents, and defines equality, hashing and a
 * text form from those two fields. The constructor keeps the given list reference as it is, so
 * later changes to that list show up in equals, hashCode and toString.
 */
package app.home.snapshot;

import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.List;

import app.planner.model.StudyProfile;

public final class HomeSnapshotData {
    public final List documents;
    public final StudyProfile profile;

    public HomeSnapshotData(StudyProfile studyProfile, List list) {
        this.profile = studyProfile;
        this.documents = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false when obj is null.
        if (!(obj instanceof HomeSnapshotData)) {
            return false;
        }
        HomeSnapshotData homeSnapshotData = (HomeSnapshotData) obj;
        // Both fields must match for equality; the profile is compared first.
        return PlannerComposables.equalsNullSafe(this.profile, homeSnapshotData.profile) && PlannerComposables.equalsNullSafe(this.documents, homeSnapshotData.documents);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        StudyProfile studyProfile = this.profile;
        int i = 0;
        // The hash is 31 times the profile hash plus the documents hash, with a null field
        // counting as 0; for example, profile hash 2 and list hash 5 give 67.
        int hashCode2 = (studyProfile == null ? 0 : studyProfile.hashCode()) * 31;
        List list = this.documents;
        if (list != null) {
            hashCode = list.hashCode();
            i = hashCode;
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "HomeSnapshotData(profile=" + this.profile + ", documents=" + this.documents + ")";
    }
}
