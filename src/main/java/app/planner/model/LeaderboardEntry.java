/*
 * Immutable leaderboard row: id, name, rank, points, a float progress, and two flags, isMe and
 * online. Equality and hashing cover all seven fields.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;
import app.callbacks.UrlBuilder;

public final class LeaderboardEntry {
    public final boolean isMe;
    public final float progress;
    public final int rank;
    public final String name;
    public final int points;
    public final boolean online;
    public final String id;

    /**
     * Argument order here sets the field order used by equals, hashCode and toString.
     */
    public LeaderboardEntry(String id, String name, int rank, int points, float progress, boolean isMe, boolean online) {
        this.id = id;
        this.name = name;
        this.rank = rank;
        this.points = points;
        this.progress = progress;
        this.isMe = isMe;
        this.online = online;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LeaderboardEntry)) return false;
        LeaderboardEntry leaderboardEntry = (LeaderboardEntry) obj;
        // progress is compared with Float.compare rather than ==, so NaN equals NaN and 0.0f
        // differs from -0.0f.
        return PlannerComposables.equalsNullSafe(this.id, leaderboardEntry.id) && PlannerComposables.equalsNullSafe(this.name, leaderboardEntry.name) && this.rank == leaderboardEntry.rank && this.points == leaderboardEntry.points && Float.compare(this.progress, leaderboardEntry.progress) == 0 && this.isMe == leaderboardEntry.isMe && this.online == leaderboardEntry.online;
    }

    public int hashCode() {
        // id must be non-null. name, rank, points and progress are folded in by nested helper
        // calls in that order, then isMe and online each add 1 when true and 0 when false, with
        // one multiply by 31 between them.
        return (this.online ? 1 : 0) + (((this.isMe ? 1 : 0) + UrlBuilder.hashCombineFloat(this.progress, e_2.c(this.points, e_2.c(this.rank, e_2.c(this.name, this.id.hashCode() * 31, 31), 31), 31), 31)) * 31);
    }

    public String toString() {
        return UrlBuilder.appendAndClose(new StringBuilder("LeaderboardEntry(id=").append(this.id).append(", name=").append(this.name).append(", rank=").append(this.rank).append(", points=").append(this.points).append(", progress=").append(this.progress).append(", isMe=").append(this.isMe).append(", online="), this.online, ")");
    }
}
