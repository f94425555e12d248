// Stand-in for Google's datatransport Priority under the name the decompiler gave it
// (app.transport.Priority): the three priorities an event can be sent with.
package app.transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
