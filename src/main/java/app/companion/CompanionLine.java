/*
 * An immutable value for one companion line: a key, a body resource with arguments, an integer
 * action with an optional action resource and arguments, and an optional session id. The
 * constructor first swaps selected arguments for defaults according to a bitmask, then stores
 * them, and equals, hashCode and toString each use all seven fields.
 */
package app.companion;

import androidx.activity.e_2;


import app.callbacks.UrlBuilder;

import app.lambdas.EnumHashes;

import app.collections.EmptyList;

import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.List;

public final class CompanionLine {
    public final String key;
    public final int bodyRes;
    public final List args;
    public final int action;
    public final Integer actionRes;
    public final List actionArgs;
    public final String sessionId;

    public CompanionLine(String key, int bodyRes, List args, int action, Integer actionRes, List actionArgs, String sessionId, int defaults) {
        // Each set bit of defaults replaces the matching argument with its default value
        EmptyList emptyList = EmptyList.INSTANCE;
        // Bits 1 and 2 are never tested, since key and bodyRes take no default. For example,
        // defaults = 40 sets bits 8 and 32, so action becomes 1 and actionArgs becomes the empty
        // list, while args, actionRes and sessionId keep the given values.
        args = (defaults & 4) != 0 ? emptyList : args;
        action = (defaults & 8) != 0 ? 1 : action;
        actionRes = (defaults & 16) != 0 ? null : actionRes;
        actionArgs = (defaults & 32) != 0 ? emptyList : actionArgs;
        sessionId = (defaults & 64) != 0 ? null : sessionId;
        e_2.q(action, "action");
        // This check sees the value left after defaulting, so with bit 32 set, whatever was passed
        // for actionArgs is replaced before it is checked.
        PlannerComposables.checkNotNullParameter(actionArgs, "actionArgs");
        this.key = key;
        this.bodyRes = bodyRes;
        this.args = args;
        this.action = action;
        this.actionRes = actionRes;
        this.actionArgs = actionArgs;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanionLine)) {
            return false;
        }
        CompanionLine companionLine = (CompanionLine) obj;
        // Object fields go through equalsNullSafe, so two null actionRes or sessionId values count
        // as equal, while the int fields bodyRes and action are compared directly.
        if (!PlannerComposables.equalsNullSafe(this.key, companionLine.key) || this.bodyRes != companionLine.bodyRes || !PlannerComposables.equalsNullSafe(this.args, companionLine.args) || this.action != companionLine.action || !PlannerComposables.equalsNullSafe(this.actionRes, companionLine.actionRes) || !PlannerComposables.equalsNullSafe(this.actionArgs, companionLine.actionArgs) || !PlannerComposables.equalsNullSafe(this.sessionId, companionLine.sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, in field order. The nullable
        // actionRes and sessionId contribute 0 when null, so objects equal under equals hash
        // alike.
        int keyHash = this.key.hashCode() * 31;
        int bodyResHash = e_2.c(this.bodyRes, keyHash, 31);
        int argsHash = e_2.c(this.args, bodyResHash, 31);
        int actionHash = (EnumHashes.hashOf(this.action) + argsHash) * 31;
        Integer actionRes = this.actionRes;
        int actionResHash = (actionHash + (actionRes == null ? 0 : actionRes.hashCode())) * 31;
        int actionArgsHash = e_2.c(this.actionArgs, actionResHash, 31);
        String sessionId = this.sessionId;
        return actionArgsHash + (sessionId != null ? sessionId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CompanionLine(key=");
        sb.append(this.key);
        sb.append(", bodyRes=");
        sb.append(this.bodyRes);
        sb.append(", args=");
        sb.append(this.args);
        sb.append(", action=");
        // The action is printed through UrlBuilder.reviewModeName rather than as its raw int.
        sb.append(UrlBuilder.reviewModeName(this.action));
        sb.append(", actionRes=");
        sb.append(this.actionRes);
        sb.append(", actionArgs=");
        sb.append(this.actionArgs);
        sb.append(", sessionId=");
        return UrlBuilder.appendSessionEnd(sb, this.sessionId, ")");
    }
}
