/*
 * Two sources a result can come from: agent output or a summary.
 */
package app.annotation;

public enum ResultSource {
    AGENT_OUTPUT,
    SUMMARY
}
