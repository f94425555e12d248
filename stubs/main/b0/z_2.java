// Stand-in for the Compose runtime's ComposerImpl (minified b0.z_2), the one composer of this
// build. It runs composable code for real and keeps what it remembers by group position: each group
// holds its slots and child groups, matched by key on the next pass; groups that a pass does not
// reach are dropped and their remembered observers forgotten. It never skips: every pass runs every
// body, and a state write recomposes each live composition from its root. Nodes are kept in the
// groups that create them; nodeTree() gives them as a tree. Nothing is measured or drawn.
package b0;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.StateKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public class z_2 implements androidx.compose.runtime.Composer {

    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
    private static final int NODE_KEY = 125;
    private static final int PROVIDER_KEY = 201;
    private static final int ROOT_KEY = 100;

    // ---- The minified fields the decompiled callers read.

    /** inserting */
    public boolean M;
    /** compoundKeyHash */
    public int N;
    /** applier */
    public final Object a = new ApplierImpl();
    /** parentContext */
    public final Object b = new CompositionContext() {};
    /** the reusing flag (disableReusing sets it) */
    public boolean x;

    // ---- The slot table.

    static final class Group {
        final int key;
        final Object dataKey;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        Object node;
        boolean isNode;

        Group(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }
    }

    static final class Frame {
        final Group group;
        final boolean inserting;
        final HashMap<CompositionLocal<?>, Object> locals;
        final int hash;
        int child;
        int slot;

        Frame(Group group, boolean inserting, HashMap<CompositionLocal<?>, Object> locals, int hash) {
            this.group = group;
            this.inserting = inserting;
            this.locals = locals;
            this.hash = hash;
        }
    }

    /** A node with the nodes below it, as the last pass left them. */
    public static final class NodeEntry {
        public final Object node;
        public final List<NodeEntry> children;

        NodeEntry(Object node, List<NodeEntry> children) {
            this.node = node;
            this.children = children;
        }
    }

    private Group root = new Group(ROOT_KEY, null);
    private final ArrayList<Frame> stack = new ArrayList<>();
    private final ArrayList<RememberObserver> remembering = new ArrayList<>();
    private final ArrayList<RememberObserver> forgetting = new ArrayList<>();
    private final ArrayList<Function0<Unit>> sideEffects = new ArrayList<>();
    private HashMap<CompositionLocal<?>, Object> rootLocals = new HashMap<>();
    private Function2 content;
    private Runnable onComposed;
    private boolean composing;
    private boolean pending;
    private boolean disposed;
    private CoroutineContext effectContext;

    public z_2() {
    }

    // ---- The host side: what a ComposeView drives.

    private static final CopyOnWriteArrayList<WeakReference<z_2>> LIVE = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<Function0<Unit>> STATE_LISTENERS = new CopyOnWriteArrayList<>();
    private static Handler mainHandler;

    /** A new composer of the most derived spelling, so that every cast the callers make holds. */
    public static z_2 create() {
        return new androidx.compose.runtime.ComposerImpl();
    }

    /** Sets the root content and the locals it sees, and composes it now. */
    public void setContent(Function2 content, java.util.Map<CompositionLocal<?>, Object> locals, Runnable onComposed) {
        this.content = content;
        this.rootLocals = new HashMap<>(locals);
        this.onComposed = onComposed;
        if (!LIVE.stream().anyMatch(r -> r.get() == this)) {
            LIVE.add(new WeakReference<>(this));
        }
        recompose();
    }

    public void setEffectContext(CoroutineContext context) {
        this.effectContext = context;
    }

    /** Called by every state write, from any thread. */
    public static void stateChanged() {
        for (Function0<Unit> listener : STATE_LISTENERS) {
            listener.invoke();
        }
        for (WeakReference<z_2> ref : LIVE) {
            z_2 composer = ref.get();
            if (composer == null) {
                LIVE.remove(ref);
            } else {
                composer.scheduleRecompose();
            }
        }
    }

    public static void addStateListener(Function0<Unit> listener) {
        STATE_LISTENERS.add(listener);
    }

    public static void removeStateListener(Function0<Unit> listener) {
        STATE_LISTENERS.remove(listener);
    }

    private static synchronized Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public synchronized void scheduleRecompose() {
        if (pending || disposed || content == null) {
            return;
        }
        pending = true;
        handler().post(() -> {
            synchronized (this) {
                pending = false;
            }
            recompose();
        });
    }

    public boolean isRecomposePending() {
        return pending;
    }

    /** Runs the root content again, then the effects it recorded. */
    public void recompose() {
        if (disposed || content == null) {
            return;
        }
        if (composing) {
            scheduleRecompose();
            return;
        }
        composing = true;
        try {
            stack.clear();
            stack.add(new Frame(root, false, rootLocals, 0));
            sync();
            startGroup(ROOT_KEY, null, false);
            content.invoke(this, 1);
            endGroup();
            stack.clear();
        } finally {
            composing = false;
        }
        applyEffects();
        if (onComposed != null) {
            onComposed.run();
        }
    }

    private void applyEffects() {
        ArrayList<RememberObserver> forgets = new ArrayList<>(forgetting);
        forgetting.clear();
        for (int i = forgets.size() - 1; i >= 0; i--) {
            forgets.get(i).onForgotten();
        }
        ArrayList<RememberObserver> remembers = new ArrayList<>(remembering);
        remembering.clear();
        for (RememberObserver observer : remembers) {
            observer.onRemembered();
        }
        ArrayList<Function0<Unit>> effects = new ArrayList<>(sideEffects);
        sideEffects.clear();
        for (Function0<Unit> effect : effects) {
            effect.invoke();
        }
    }

    /** Leaves the composition: every remembered observer is forgotten. */
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        forgetGroup(root);
        root = new Group(ROOT_KEY, null);
        applyEffects();
        LIVE.removeIf(r -> r.get() == this || r.get() == null);
    }

    /** The nodes of the last pass, top-level first. */
    public List<NodeEntry> nodeTree() {
        return collect(root);
    }

    private static List<NodeEntry> collect(Group group) {
        ArrayList<NodeEntry> out = new ArrayList<>();
        for (Group child : group.children) {
            if (child.isNode && child.node != null) {
                out.add(new NodeEntry(child.node, collect(child)));
            } else {
                out.addAll(collect(child));
            }
        }
        return out;
    }

    // ---- Groups.

    private Frame top() {
        return stack.get(stack.size() - 1);
    }

    private static boolean matches(Group g, int key, Object dataKey) {
        return g.key == key && Objects.equals(g.dataKey, dataKey);
    }

    private void startGroup(int key, Object dataKey, boolean isNode) {
        Frame parent = top();
        ArrayList<Group> children = parent.group.children;
        int at = parent.child;
        Group group = null;
        boolean created = false;
        if (at < children.size() && matches(children.get(at), key, dataKey)) {
            group = children.get(at);
        } else {
            for (int j = at + 1; j < children.size(); j++) {
                if (matches(children.get(j), key, dataKey)) {
                    group = children.remove(j);
                    children.add(at, group);
                    break;
                }
            }
            if (group == null) {
                group = new Group(key, dataKey);
                group.isNode = isNode;
                children.add(at, group);
                created = true;
            }
        }
        parent.child = at + 1;
        int hash = Integer.rotateLeft(parent.hash, 3) ^ (dataKey != null ? dataKey.hashCode() : key);
        stack.add(new Frame(group, parent.inserting || created, parent.locals, hash));
        sync();
    }

    private void endGroup() {
        Frame frame = stack.remove(stack.size() - 1);
        Group group = frame.group;
        while (group.children.size() > frame.child) {
            forgetGroup(group.children.remove(group.children.size() - 1));
        }
        while (group.slots.size() > frame.slot) {
            forgetValue(group.slots.remove(group.slots.size() - 1));
        }
        sync();
    }

    private void forgetGroup(Group group) {
        for (int i = group.children.size() - 1; i >= 0; i--) {
            forgetGroup(group.children.get(i));
        }
        for (int i = group.slots.size() - 1; i >= 0; i--) {
            forgetValue(group.slots.get(i));
        }
    }

    private void forgetValue(Object value) {
        if (value instanceof RememberObserver) {
            RememberObserver observer = (RememberObserver) value;
            if (!remembering.remove(observer)) {
                forgetting.add(observer);
            }
        }
    }

    /** Keeps the minified fields and the spellings' fields in step with the state. */
    protected void sync() {
        if (stack.isEmpty()) {
            M = false;
            N = 0;
        } else {
            Frame f = top();
            M = f.inserting;
            N = f.hash;
        }
    }

    @Override public Applier<?> getApplier() { return (Applier<?>) a; }
    @Override public boolean getInserting() { return !stack.isEmpty() && top().inserting; }
    // Always false, so compiled bodies never skip. Compose's composer gives true when a restarted
    // group's inputs are unchanged and its scope was not invalidated.
    @Override public boolean getSkipping() { return false; }
    // Always true, so default-parameter expressions run again on every pass. Compose gives true
    // only when those defaults must be recomputed.
    @Override public boolean getDefaultsInvalid() { return true; }
    // Compose returns the current group's own scope, and invalidating that scope recomposes only
    // that group. Here invalidating it schedules a pass that reruns this composition from its root
    // content.
    @Override public RecomposeScope getRecomposeScope() { return this::scheduleRecompose; }
    @Override public Object getRecomposeScopeIdentity() { return stack.isEmpty() ? null : top().group; }
    @Override public int getCompoundKeyHash() { return stack.isEmpty() ? 0 : top().hash; }
    @Override public int getCurrentMarker() { return stack.size(); }

    // Compose takes this context from the parent composition context. Here it is whatever
    // setEffectContext gave. If nothing was set, the main dispatcher joined with the default frame
    // clock is built once and kept.
    @Override public CoroutineContext getApplyCoroutineContext() {
        if (effectContext == null) {
            effectContext = kotlinx.coroutines.Dispatchers.getMain().plus(androidx.compose.runtime.DefaultFrameClock.INSTANCE);
        }
        return effectContext;
    }

    @Override public void startReplaceableGroup(int key) { startGroup(key, null, false); }
    @Override public void endReplaceableGroup() { endGroup(); }
    @Override public void startReplaceGroup(int key) { startGroup(key, null, false); }
    @Override public void endReplaceGroup() { endGroup(); }
    @Override public void startMovableGroup(int key, Object dataKey) { startGroup(key, dataKey, false); }
    @Override public void endMovableGroup() { endGroup(); }
    @Override public void startDefaults() { startGroup(-127, null, false); }
    @Override public void endDefaults() { endGroup(); }
    @Override public void startReusableGroup(int key, Object dataKey) { startGroup(key, dataKey, false); }
    @Override public void endReusableGroup() { endGroup(); }
    @Override public void disableReusing() { x = true; }
    @Override public void enableReusing() { x = false; }

    @Override
    public androidx.compose.runtime.Composer startRestartGroup(int key) {
        startGroup(key, null, false);
        return this;
    }

    // Compose returns null when the group's scope was never read, so the caller registers no
    // restart block. Here a fresh a2_2 is always returned, and the block given to it is only kept.
    @Override
    public ScopeUpdateScope endRestartGroup() {
        endGroup();
        return new a2_2();
    }

    @Override
    public void skipToGroupEnd() {
        Frame f = top();
        f.child = f.group.children.size();
        f.slot = f.group.slots.size();
    }

    @Override
    public void skipCurrentGroup() {
        Frame f = top();
        if (f.child < f.group.children.size()) {
            f.child++;
        }
    }

    @Override
    public void endToMarker(int marker) {
        while (stack.size() > marker) {
            endGroup();
        }
    }

    // Always true, so every body runs. Compose may return false so that a body with unchanged
    // parameters is skipped.
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { return true; }

    // ---- Nodes.

    @Override public void startNode() { startGroup(NODE_KEY, null, true); }
    @Override public void startReusableNode() { startGroup(NODE_KEY, null, true); }

    // Compose records the creation and inserts the node through its applier when changes are
    // applied. Here the factory runs at once, and its node is stored in the innermost open node
    // group. With no node group open, the factory is never called.
    @Override
    public <T> void createNode(Function0<? extends T> factory) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Group g = stack.get(i).group;
            if (g.isNode) {
                g.node = factory.invoke();
                return;
            }
        }
    }

    @Override public void useNode() { }
    @Override public void endNode() { endGroup(); }

    /** The node of the innermost node group being composed. */
    public Object currentNode() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Group g = stack.get(i).group;
            if (g.isNode) {
                return g.node;
            }
        }
        return null;
    }

    // Compose records the block and runs it on the node when changes are applied. Here it runs at
    // once on the innermost node group's node, and it is dropped when that group holds no node.
    @Override
    public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) {
        Object node = currentNode();
        if (node != null) {
            ((Function2) block).invoke(node, value);
        }
    }

    // ---- Slots.

    @Override
    public Object joinKey(Object left, Object right) {
        return java.util.Arrays.asList(left, right);
    }

    // The slot the last rememberedValue() read, so that an update without a read before it (the
    // compiled node setters do that while inserting) takes the next slot, as Compose's writer does.
    private Frame lastReadFrame;
    private int lastReadSlot = -1;

    @Override
    public Object rememberedValue() {
        Frame f = top();
        ArrayList<Object> slots = f.group.slots;
        lastReadFrame = f;
        if (f.slot < slots.size()) {
            Object value = slots.get(f.slot++);
            lastReadSlot = f.slot;
            return value;
        }
        slots.add(EMPTY);
        f.slot++;
        lastReadSlot = f.slot;
        return EMPTY;
    }

    @Override
    public void updateRememberedValue(Object value) {
        Frame f = top();
        if (lastReadFrame != f || lastReadSlot != f.slot) {
            rememberedValue();
        }
        lastReadFrame = null;
        Object old = f.group.slots.set(f.slot - 1, value);
        if (old != value) {
            forgetValue(old);
            if (value instanceof RememberObserver) {
                remembering.add((RememberObserver) value);
            }
        }
    }

    @Override
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == EMPTY || !Objects.equals(old, value)) {
            Frame f = top();
            f.group.slots.set(f.slot - 1, value);
            return true;
        }
        return false;
    }

    @Override public boolean changed(boolean value) { return changed((Object) value); }
    @Override public boolean changed(char value) { return changed((Object) value); }
    @Override public boolean changed(byte value) { return changed((Object) value); }
    @Override public boolean changed(short value) { return changed((Object) value); }
    @Override public boolean changed(int value) { return changed((Object) value); }
    @Override public boolean changed(float value) { return changed((Object) value); }
    @Override public boolean changed(long value) { return changed((Object) value); }
    @Override public boolean changed(double value) { return changed((Object) value); }

    @Override
    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            Frame f = top();
            f.group.slots.set(f.slot - 1, value);
            return true;
        }
        return false;
    }

    // ---- Composition locals.

    @Override
    public void startProviders(ProvidedValue<?>[] values) {
        startGroup(PROVIDER_KEY, null, false);
        Frame f = top();
        HashMap<CompositionLocal<?>, Object> locals = new HashMap<>(f.locals);
        for (ProvidedValue<?> v : values) {
            if (v.getCanOverride() || !locals.containsKey(v.getCompositionLocal())) {
                locals.put(v.getCompositionLocal(), v.getValue());
            }
        }
        stack.set(stack.size() - 1, copyWithLocals(f, locals));
    }

    private static Frame copyWithLocals(Frame f, HashMap<CompositionLocal<?>, Object> locals) {
        Frame copy = new Frame(f.group, f.inserting, locals, f.hash);
        copy.child = f.child;
        copy.slot = f.slot;
        return copy;
    }

    @Override public void endProviders() { endGroup(); }
    @Override public void startProvider(ProvidedValue<?> value) { startProviders(new ProvidedValue<?>[] {value}); }
    @Override public void endProvider() { endGroup(); }

    @Override
    public <T> T consume(CompositionLocal<T> key) {
        HashMap<CompositionLocal<?>, Object> locals = stack.isEmpty() ? rootLocals : top().locals;
        if (locals.containsKey(key)) {
            return (T) locals.get(key);
        }
        return StateKt.defaultValueOf(key);
    }

    @Override
    public CompositionLocalMap getCurrentCompositionLocalMap() {
        final HashMap<CompositionLocal<?>, Object> locals = stack.isEmpty() ? rootLocals : top().locals;
        return new u1_2(locals);
    }

    // Compose builds a new child context for each subcomposition. Here the same field b is given
    // on every call.
    @Override public CompositionContext buildContext() { return (CompositionContext) b; }

    @Override
    public void recordSideEffect(Function0<Unit> effect) {
        sideEffects.add(effect);
    }

    // An empty body. Compose uses this call to start recording parameter information for tooling.
    @Override public void collectParameterInformation() { }

    // ---- The minified spellings of the members above.

    public void i0(int key) { startReplaceableGroup(key); }
    public void j0(int key) { startRestartGroup(key); }
    public a2_2 y() { return (a2_2) endRestartGroup(); }
    /** end(isNode) */
    public void u(boolean isNode) { endGroup(); }
    public boolean f(Object value) { return changed(value); }
    public boolean d(int value) { return changed(value); }
    public boolean e(long value) { return changed(value); }
    public boolean g(boolean value) { return changed(value); }
    public boolean h(Object value) { return changedInstance(value); }
    public Object K() { return rememberedValue(); }
    public void v0(Object value) { updateRememberedValue(value); }
    public boolean H() { return getSkipping(); }
    public void c0() { skipToGroupEnd(); }
    public CompositionLocalMap o() { return getCurrentCompositionLocalMap(); }
    public Object l(CompositionLocal<?> key) { return consume(key); }
    public void l0() { startReusableNode(); }
    public void n(Function0<?> factory) { createNode(factory); }
    public void x0() { useNode(); }
    public void t() { enableReusing(); }
    public void e0() { startDefaults(); }
    public boolean F() { return getDefaultsInvalid(); }
    public void v() { endDefaults(); }

    /** The applier is only checked for its type; nodes are kept in their groups. */
    static final class ApplierImpl implements Applier<Object> {
        /**
         * Compose's applier gives the node currently being edited. This one always gives null, and
         * nodes are reached only through their groups.
         */
        @Override public Object getCurrent() { return null; }
    }
}
