/*
 * Stream item holding an error code and message, with value equality over both.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import app.callbacks.UrlBuilder;

public final class ErrorEvent implements StreamItem {
    public final String code;
    public final String message;

    public ErrorEvent(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorEvent)) return false;
        ErrorEvent errorEvent = (ErrorEvent) obj;
        return PlannerComposables.equalsNullSafe(this.code, errorEvent.code) && PlannerComposables.equalsNullSafe(this.message, errorEvent.message);
    }

    public int hashCode() {
        // Both fields are hashed directly, so neither may be null. Example: code hash 2 and
        // message hash 5 give 2 * 31 + 5 = 67.
        return this.message.hashCode() + (this.code.hashCode() * 31);
    }

    public String toString() {
        // The label printed is Error, not the class name; message and the closing text are handed
        // to UrlBuilder.appendClose to finish the string.
        return UrlBuilder.appendClose(new StringBuilder("Error(code=").append(this.code).append(", message="), this.message, ")");
    }
}
