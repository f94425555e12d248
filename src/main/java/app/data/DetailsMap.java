package app.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A payment method's details (account name, number...), in the server's order.
 */
public final class DetailsMap extends LinkedHashMap<String, String> {
    public DetailsMap() { super(); }

    public DetailsMap(Map<String, String> entries) { super(entries); }
}
