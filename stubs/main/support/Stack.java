// Stand-in for the Compose runtime's internal Stack under an invented name: an array-backed stack.
package support;

import java.util.ArrayList;

public final class Stack {
    private final ArrayList<Object> items = new ArrayList<>();

    public int size() { return items.size(); }

    public void push(Object item) { items.add(item); }

    public Object pop() { return items.remove(items.size() - 1); }

    public Object peek() { return items.get(items.size() - 1); }

    public boolean isEmpty() { return items.isEmpty(); }
}
