/*
 * Holds one chat message with an int role code, text, citation and suggestion lists, streaming and
 * failed flags and a numeric localId. The seven-argument constructor is the primary one and checks
 * role, text, citations and suggestions. The mask constructor supplies defaults and can draw a
 * fresh localId from IdGenerator.counter. Because the fields are final, copy rebuilds a message
 * from an existing one. Equality and hashing cover all seven fields.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import app.lambdas.EnumHashes;
import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;
import m6.s_2;

public final class ChatMessage {
    public final int role;
    public final String text;
    public final List citations;
    public final boolean streaming;
    public final boolean failed;
    public final List suggestions;
    public final long localId;

    // Set bits in mask select the default for citations, streaming, suggestions and localId.
    public ChatMessage(int role, String text, List citations, boolean streaming, int mask) {
        // Bit 4 uses s_2.m for citations and bit 8 forces streaming to false. Bit 64 takes the
        // next IdGenerator.counter value as localId; otherwise localId is 0. failed is always
        // false. Example: mask 4 | 64 = 68 gives default citations and increments the shared
        // counter to get the id.
        this(role, text, (mask & 4) != 0 ? s_2.m : citations, (mask & 8) != 0 ? false : streaming, false, (mask & 32) == 0 ? null : s_2.m, (mask & 64) != 0 ? IdGenerator.counter.incrementAndGet() : 0L);
    }

    // Set bits in mask keep the value of the given message instead of the argument.
    public static ChatMessage copy(ChatMessage chatMessage, String text, List citations, boolean streaming, boolean failed, List suggestions, int mask) {
        // role and localId have no argument: with bit 1 clear role is 0, and with bit 64 clear
        // localId is 0. Example: mask 1 | 4 | 32 | 64 = 101 keeps role, citations, suggestions and
        // localId from the original and takes text, streaming and failed from the arguments.
        int role = (mask & 1) != 0 ? chatMessage.role : 0;
        if ((mask & 2) != 0) {
            text = chatMessage.text;
        }
        if ((mask & 4) != 0) {
            citations = chatMessage.citations;
        }
        if ((mask & 8) != 0) {
            streaming = chatMessage.streaming;
        }
        if ((mask & 16) != 0) {
            failed = chatMessage.failed;
        }
        if ((mask & 32) != 0) {
            suggestions = chatMessage.suggestions;
        }
        long localId = (mask & 64) != 0 ? chatMessage.localId : 0L;
        // These checks run on the merged values and match those in the primary constructor.
        e_2.q(role, "role");
        PlannerComposables.checkNotNullParameter(text, "text");
        PlannerComposables.checkNotNullParameter(citations, "citations");
        PlannerComposables.checkNotNullParameter(suggestions, "suggestions");
        return new ChatMessage(role, text, citations, streaming, failed, suggestions, localId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ChatMessage)) {
                return false;
            }
            ChatMessage chatMessage = (ChatMessage) obj;
            // role and localId are compared as numbers with ==, and the remaining references go
            // through PlannerComposables.areEqual.
            return this.role == chatMessage.role && PlannerComposables.areEqual(this.text, chatMessage.text) && PlannerComposables.areEqual(this.citations, chatMessage.citations) && this.streaming == chatMessage.streaming && this.failed == chatMessage.failed && PlannerComposables.areEqual(this.suggestions, chatMessage.suggestions) && this.localId == chatMessage.localId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // role is hashed through EnumHashes.hashOf rather than as a plain int. The other fields
        // fold in declaration order with multiplier 31, and Long.hashCode of localId is added last
        // without a further multiply.
        int hc = EnumHashes.hashOf(this.role) * 31;
        int hcText = e_2.c(this.text, hc, 31);
        int hcCitations = e_2.c(this.citations, hcText, 31);
        int hcStreaming = (hcCitations + (this.streaming ? 1 : 0)) * 31;
        int hcFailed = (hcStreaming + (this.failed ? 1 : 0)) * 31;
        int hcSuggestions = e_2.c(this.suggestions, hcFailed, 31);
        return Long.hashCode(this.localId) + hcSuggestions;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatMessage(role=");
        // The role code is rendered through UrlBuilder.roleName instead of being printed as a
        // number.
        sb.append(UrlBuilder.roleName(this.role)).append(", text=").append(this.text).append(", citations=").append(this.citations).append(", streaming=").append(this.streaming).append(", failed=").append(this.failed).append(", suggestions=").append(this.suggestions).append(", localId=").append(this.localId).append(")");
        return sb.toString();
    }

    /**
     * Primary constructor: both the mask constructor and copy end here, so its checks apply to
     * each instance.
     */
    public ChatMessage(int role, String text, List citations, boolean streaming, boolean failed, List suggestions, long localId) {
        e_2.q(role, "role");
        PlannerComposables.checkNotNullParameter(text, "text");
        PlannerComposables.checkNotNullParameter(citations, "citations");
        PlannerComposables.checkNotNullParameter(suggestions, "suggestions");
        this.role = role;
        this.text = text;
        this.citations = citations;
        this.streaming = streaming;
        this.failed = failed;
        this.suggestions = suggestions;
        this.localId = localId;
    }
}
