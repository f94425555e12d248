/*
 * Builds "chat/doc/…" and "doc/…/read" path strings from a document id, an optional page and an
 * optional PageScope, and holds Compose drawing code for a slider thumb, a slider track, an
 * animated text-field decoration and two thin indicator wrappers. The same class also acts as a
 * ViewModelProvider.Factory that creates models through their no-argument constructor, and as a
 * Firebase encoder Configurator. All composable methods here follow one sequence: they merge the
 * changed and default flag ints into a dirty mask of three-bit parameter slots, then run or skip
 * their body based on that mask, substitute defaults, and finally store a re-run object on the
 * recompose scope. The class has no instance fields, so every instance, including the many static
 * ones, behaves the same.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.material3.a4_2;
import androidx.compose.material3.c4_2;
import androidx.compose.material3.d4_2;
import androidx.compose.material3.k5_2;
import androidx.compose.material3.k7_2;
import androidx.compose.material3.l7_2;
import androidx.compose.material3.t3_2;
import androidx.compose.material3.v4_2;
import androidx.compose.material3.w4_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.planner.content.i1_2;
import app.planner.content.p3_2;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;
import com.selvidor.app.feature.planner.PlannerComposables;
import com.selvidor.app.feature.planner.PlannerComponents;

import d1.g1_2;
import d1.h1_2;

import app.flow.t0_2;

import app.lambdas.j1_2;
import app.lambdas.n1_2;
import app.lambdas.p1_2;
import app.lambdas.q1_2;
import app.lambdas.s1_2;

import app.compose.lambda2.o1_2;

import app.planner.model.PageScope;

/**
 * The instance methods below serve these interfaces. Both constructors store nothing, so the
 * choice of instance never changes a result.
 */
public class ComposeUtils implements q1.p_2, o6.g_2, ViewModelProvider.Factory, h1_2,
        e6.i_2, e1.h_2,
        Configurator, androidx.activity.result.c_2, i3.d_2 {

    public static ComposeUtils lastInstance;
    /**
     * Every defaultFactory field comes from the int constructor, which ignores its argument. They
     * are distinct objects with identical behaviour.
     */
    public static final ComposeUtils defaultFactoryM = new ComposeUtils(0);
    public static final ComposeUtils defaultFactoryN = new ComposeUtils(0);
    public static final ComposeUtils defaultFactoryO = new ComposeUtils(0);
    public static final ComposeUtils defaultFactoryP = new ComposeUtils(0);
    public static final ComposeUtils defaultFactoryQ = new ComposeUtils(0);
    public static final ComposeUtils defaultFactoryR = new ComposeUtils(0);
    public static final ComposeUtils defaultFactoryS = new ComposeUtils(0);
    /**
     * Used as a sentinel, compared by identity with composerImpl.K() in drawThumb, drawSliderTrack
     * and drawTextFieldDecoration. A match means nothing has been stored in that position yet, so
     * a fresh object is built and handed to composerImpl.v0.
     */
    public static final a0.b_2 viewModelCache = new a0.b_2(2);
    public static final ComposeUtils defaultFactoryV = new ComposeUtils(0);
    public static final a.a_2 stateCacheW = new a.a_2(4);
    public static final a.a_2 stateCacheX = new a.a_2(5);
    public static final ComposeUtils defaultFactoryY = new ComposeUtils(0);
    public static final ComposeUtils defaultFactoryZ = new ComposeUtils(0);
    public static final ComposeUtils defaultFactoryA = new ComposeUtils(0);
    public static final ComposeUtils defaultFactoryB = new ComposeUtils(0);
    public static final ComposeUtils defaultFactoryC = new ComposeUtils(0);
    public static final ComposeUtils defaultFactoryD = new ComposeUtils(0);
    public static final ComposeUtils defaultFactoryE = new ComposeUtils(0);
    public static final h7.o0_2 zeroRangeFactory = new h7.o0_2(0);
    public static final h7.o0_2 fullRangeFactory = new h7.o0_2(1);

    /**
     * Bit 1 of mask replaces value with 0 in the first slot, and bit 2 puts Long.MAX_VALUE in the
     * second slot instead of 0. Examples: mask 0 gives (value, 0), mask 1 gives (0, 0), mask 2
     * gives (value, Long.MAX_VALUE) and mask 3 gives (0, Long.MAX_VALUE). Higher mask bits are
     * ignored.
     */
    public static t0_2 createWithDefaults(long value, int mask) {
        long first = (mask & 1) != 0 ? 0L : value;
        long second = (mask & 2) != 0 ? Long.MAX_VALUE : 0L;
        return new t0_2(first, second);
    }

    /**
     * Both constructors discard their argument. The int used for the static fields carries no
     * meaning at run time.
     */
    public ComposeUtils(int kind) {
    }

    public ComposeUtils(Context context) {
    }

    /**
     * Builds the chat path from a base of "chat/doc/", docId and the range query from
     * buildRangeQuery, and then may append a "q=" parameter holding the prompt. A null prompt, or
     * one whose d7.k_2.R2 form is empty, leaves the base string untouched.
     */
    public static String buildChatDocUri(String docId, PageScope pageScope, String prompt) {
        PlannerComposables.checkNotNullParameter(docId, "docId");
        String concat = androidx.activity.e_2.k("chat/doc/", docId, buildRangeQuery(pageScope));
        if (prompt != null) {
            String string = d7.k_2.R2(prompt).toString();
            if (string != null) {
                boolean notEmpty = true;
                // An empty string is turned into null so the next check skips it, which keeps an
                // empty "q=" parameter out of the path.
                if (!(string.length() > 0)) {
                    notEmpty = false;
                }
                if (!notEmpty) {
                    string = null;
                }
                if (string != null) {
                    // The separator is "&" when d7.k_2.q2(concat, '?') returns true and "?"
                    // otherwise. Uri.encode percent-escapes the prompt, so "a b" becomes
                    // "q=a%20b", and characters such as '&' or '?' inside the prompt cannot split
                    // the query.
                    concat = concat + (d7.k_2.q2(concat, '?') ? "&" : "?") + "q=" + Uri.encode(string);
                }
            }
        }
        return concat;
    }

    /**
     * Resolves ten colour longs and passes them, in this order, to the a4_2 constructor. drawThumb
     * and drawSliderTrack fall back to this result when their colours are defaulted. Most values
     * go through r0.q_2.b with 0.38f, and one uses 0.12f.
     */
    public static a4_2 sliderColors(b0.i_2 composer) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        // Opens a group keyed 885588574 that the u(false) call before the return closes. A return
        // placed between the two would leave the group open.
        composerImpl.i0(885588574);
        long resolve = androidx.compose.material3.f0_2.d(z.q_2.g, composerImpl);
        long resolve2 = androidx.compose.material3.f0_2.d(20, composerImpl);
        long copyAlpha = r0.q_2.b(androidx.compose.material3.f0_2.d(z.q_2.j, composerImpl), 0.38f);
        long resolve3 = androidx.compose.material3.f0_2.d(z.q_2.i, composerImpl);
        long copyAlpha2 = r0.q_2.b(androidx.compose.material3.f0_2.d(z.q_2.l, composerImpl), 0.38f);
        // This is the only value built from two sources: the 0.38f result is combined through
        // androidx.compose.ui.graphics.a_2.i with u() of the object read through
        // composerImpl.l(f0_2.a).
        long composited = androidx.compose.ui.graphics.a_2.i(r0.q_2.b(androidx.compose.material3.f0_2.d(14, composerImpl), 0.38f),
                ((androidx.compose.material3.e0_2) composerImpl.l(androidx.compose.material3.f0_2.a)).u());
        long copyAlpha3 = r0.q_2.b(androidx.compose.material3.f0_2.d(14, composerImpl), 0.38f);
        long copyAlpha5 = r0.q_2.b(androidx.compose.material3.f0_2.d(z.q_2.k, composerImpl), 0.38f);
        long copyAlpha6 = r0.q_2.b(androidx.compose.material3.f0_2.d(z.q_2.f, composerImpl), 0.12f);
        long copyAlpha7 = r0.q_2.b(androidx.compose.material3.f0_2.d(z.q_2.k, composerImpl), 0.38f);
        // The a4_2 constructor takes these values by position, so reordering the arguments swaps
        // colours between slider parts. drawThumb reads fields a and f of the result.
        a4_2 colors = new a4_2(resolve, resolve2, copyAlpha, resolve3, copyAlpha2, composited, copyAlpha3, copyAlpha5, copyAlpha6, copyAlpha7);
        composerImpl.u(false);
        return colors;
    }

    /**
     * Collects optional query parts in the order page, from, to, and appends them after
     * "doc/<docId>/read" only if at least one exists. The range is written inline here rather than
     * through buildRangeQuery because it must share one query string with the page.
     */
    public static String buildDocReadUri(String docId, Integer page, PageScope pageScope) {
        PlannerComposables.checkNotNullParameter(docId, "docId");
        n6.a_2 queryParts = new n6.a_2();
        if (page != null) {
            // A null page adds nothing. Page 0 is still written as "page=0".
            queryParts.add("page=" + page.intValue());
        }
        if (pageScope != null) {
            // The two bounds are always added together. Example: page 2 with a scope from 1 to 3
            // puts "page=2", "from=1" and "to=3" into queryParts.
            queryParts.add("from=" + pageScope.pageFrom);
            queryParts.add("to=" + pageScope.pageTo);
        }
        PlannerComposables.markReadOnly(queryParts);
        // With no page and no scope, queryParts stays empty and the result is exactly
        // "doc/<docId>/read" with no "?". Otherwise the parts are joined by m6.q_2.B2 with "&"
        // after a single "?".
        return "doc/" + docId + "/read" + (queryParts.isEmpty() ? "" : "?".concat(m6.q_2.B2(queryParts, "&", null, null, null, 62)));
    }

    public static q1.d0_2 getBodyTextStyle() {
        return q1.d0_2.t;
    }

    public static q1.d0_2 getLabelTextStyle() {
        return q1.d0_2.q;
    }

    // True for dash, start, end, connector and other punctuation and for initial and final quotes.
    public static boolean isPunctuation(int codePoint) {
        // Worked values: '-' has type 20 and '_' has type 23, so both count. '$' has type 26 and
        // '+' has type 25, so neither does. Letters, digits and whitespace fall outside these
        // seven types and return false.
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * A null scope yields the empty string, so callers can concatenate the result unconditionally.
     * Example: pageFrom 3 and pageTo 5 give "?from=3&to=5".
     */
    public static String buildRangeQuery(PageScope pageScope) {
        if (pageScope == null) {
            return "";
        }
        return "?from=" + pageScope.pageFrom + "&to=" + pageScope.pageTo;
    }

    /**
     * WindowManager.updateViewLayout only works for a view already added to that window manager.
     * For a view that was never added, or was already removed, it throws IllegalArgumentException.
     */
    public static void updatePopupLayout(WindowManager windowManager, View view, WindowManager.LayoutParams layoutParams) {
        PlannerComposables.checkNotNullParameter(windowManager, "windowManager");
        PlannerComposables.checkNotNullParameter(view, "popupView");
        PlannerComposables.checkNotNullParameter(layoutParams, "params");
        windowManager.updateViewLayout(view, layoutParams);
    }

    /** The factory's entry on this lifecycle version: the model class's no-argument constructor. */
    @Override
    public <T extends ViewModel> T create(kotlin.reflect.KClass<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        // extras is ignored. The KClass is turned into its Java Class and handed to create(Class),
        // so both entry points build models the same way.
        return (T) create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
    }

    /**
     * The no-argument constructor is looked up with getDeclaredConstructor, which also finds
     * non-public constructors. A constructor that is not accessible still fails in newInstance
     * with IllegalAccessException.
     */
    public ViewModel create(Class cls) {
        try {
            try {
                // If the constructor itself throws, newInstance wraps the error in
                // InvocationTargetException. That exception is not caught by the inner handlers
                // and reaches the outer catch unwrapped by this code.
                Object newInstance = cls.getDeclaredConstructor().newInstance();
                PlannerComposables.checkNotNullExpressionValue(newInstance, "{\n                modelC\u2026wInstance()\n            }");
                // A class that does not extend ViewModel is still instantiated and then fails here
                // with ClassCastException.
                return (ViewModel) newInstance;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            } catch (InstantiationException e2) {
                throw new RuntimeException("Cannot create an instance of " + cls, e2);
            } catch (IllegalAccessException e3) {
                throw new RuntimeException("Cannot create an instance of " + cls, e3);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void b(g1_2 slotIds) {
        PlannerComposables.checkNotNullParameter(slotIds, "slotIds");
        slotIds.clear();
    }

    @Override
    public void configure(EncoderConfig encoderConfig) {
        Class cls = f4.p_2.class;
        f4.c_2 firstEncoder = f4.c_2.a;
        encoderConfig.registerEncoder(cls, firstEncoder);
        encoderConfig.registerEncoder(f4.i_2.class, firstEncoder);
        Class cls2 = f4.t_2.class;
        f4.f_2 secondEncoder = f4.f_2.a;
        encoderConfig.registerEncoder(cls2, secondEncoder);
        encoderConfig.registerEncoder(f4.m_2.class, secondEncoder);
        Class cls3 = f4.r_2.class;
        f4.d_2 thirdEncoder = f4.d_2.a;
        encoderConfig.registerEncoder(cls3, thirdEncoder);
        encoderConfig.registerEncoder(f4.j_2.class, thirdEncoder);
        Class cls4 = f4.a_2.class;
        f4.b_2 fourthEncoder = f4.b_2.a;
        encoderConfig.registerEncoder(cls4, fourthEncoder);
        encoderConfig.registerEncoder(f4.h_2.class, fourthEncoder);
        Class cls5 = f4.s_2.class;
        f4.e_2 fifthEncoder = f4.e_2.a;
        encoderConfig.registerEncoder(cls5, fifthEncoder);
        encoderConfig.registerEncoder(f4.l_2.class, fifthEncoder);
        Class cls6 = f4.w.class;
        f4.g_2 sixthEncoder = f4.g_2.a;
        encoderConfig.registerEncoder(cls6, sixthEncoder);
        encoderConfig.registerEncoder(f4.o_2.class, sixthEncoder);
    }

    @Override
    public void d(Object obj) {
        // The cast still throws ClassCastException for a non-Boolean argument. A null argument
        // passes without error.
        Boolean bool = (Boolean) obj;
    }

    @Override
    public boolean e(Object obj, Object obj2) {
        return false;
    }

    @Override
    public i3.e_2 f(i3.c_2 config) {
        return new j3.f_2(config.a, config.b, config.c, config.d, config.e);
    }

    /**
     * Draws the slider thumb as a sized box with an interaction indicator, a shadow and a
     * background of the enabled or disabled thumb colour. Bits 1, 2, 4, 8, 16 and 32 of
     * defaultFlags mark interactionSource, modifierDefaults, sliderColors, enabled, thumbSize and
     * the receiver as defaulted.
     */
    public void drawThumb(m.m_2 interactionSource, m0.m_2 modifierDefaults, a4_2 sliderColors, boolean enabled, long thumbSize, b0.i_2 composer, int changedFlags, int defaultFlags) {
        int dirty;
        PlannerComposables.checkNotNullParameter(interactionSource, "interactionSource");
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(-290277409);
        // Each parameter owns a three-bit slot of dirty, starting at bit 1: slot 0 is 14, slot 1
        // is 112, slot 2 is 896, and so on. A slot is set to 6 when defaulted, 4 when the
        // composerImpl check returns true and 2 otherwise, and it is left as the caller gave it
        // when already non-zero.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else {
            dirty = changedFlags;
            if ((changedFlags & 14) == 0) {
                dirty = changedFlags | (composerImpl.f(interactionSource) ? 4 : 2);
            }
        }
        int modifierDefault = defaultFlags & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            dirty |= composerImpl.f(modifierDefaults) ? 32 : 16;
        }
        if ((changedFlags & 896) == 0) {
            // The colours slot is set to 128 whenever bit 4 of defaultFlags is present, without
            // checking sliderColors, because that argument is replaced further down.
            dirty |= (defaultFlags & 4) == 0 ? composerImpl.f(sliderColors) ? 256 : 128 : 128;
        }
        int enabledDefault = defaultFlags & 8;
        if (enabledDefault != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 7168) == 0) {
            dirty |= composerImpl.g(enabled) ? 2048 : 1024;
        }
        int sizeDefault = defaultFlags & 16;
        if (sizeDefault != 0) {
            dirty |= 24576;
        } else if ((changedFlags & 57344) == 0) {
            dirty |= composerImpl.e(thumbSize) ? 16384 : 8192;
        }
        int selfDefault = defaultFlags & 32;
        if (selfDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changedFlags) == 0) {
            dirty |= composerImpl.f(this) ? 131072 : 65536;
        }
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the value 2 in each of the six slots. Under
        // the mask, 2 and 6 both read as 2 while 4 reads as 0. The body is skipped only when no
        // slot holds 4, bit 0 is clear and composerImpl.H() returns true.
        if ((374491 & dirty) != 74898 || !composerImpl.H()) {
            composerImpl.e0();
            // When bit 0 of changedFlags is set and composerImpl.F() returns false, the default
            // substitutions below are not applied. The values passed in are used as they stand.
            if ((changedFlags & 1) != 0 && !composerImpl.F()) {
                composerImpl.c0();
            } else {
                if (modifierDefault != 0) {
                    modifierDefaults = m0.j_2.c;
                }
                if ((defaultFlags & 4) != 0) {
                    sliderColors = sliderColors(composerImpl);
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (sizeDefault != 0) {
                    thumbSize = v4_2.b;
                }
            }
            composerImpl.v();
            composerImpl.i0(-492369756);
            // displayState is created only when K() returns the viewModelCache sentinel. Otherwise
            // the object stored earlier through v0 is reused, so the effect and the elevation
            // choice read the same instance.
            Object remembered = composerImpl.K();
            a0.b_2 composerKey = viewModelCache;
            if (remembered == composerKey) {
                remembered = new k0.t_2();
                composerImpl.v0(remembered);
            }
            composerImpl.u(false);
            k0.t_2 displayState = (k0.t_2) remembered;
            composerImpl.i0(511388516);
            // The c4_2 effect is rebuilt when either key check returns true or nothing is stored
            // yet. It closes over interactionSource and displayState, so a stale pair would feed
            // the wrong state.
            boolean changed = composerImpl.f(interactionSource) | composerImpl.f(displayState);
            Object effect = composerImpl.K();
            if (changed || effect == composerKey) {
                effect = new c4_2(interactionSource, displayState, null);
                composerImpl.v0(effect);
            }
            composerImpl.u(false);
            t.b1_2.o(interactionSource, (v6.e_2) effect, composerImpl);
            // A non-empty displayState selects v4_2.d over v4_2.c. A disabled thumb ignores both
            // and gets elevation 0 on the next line.
            float elevation = !displayState.isEmpty() ? v4_2.d : v4_2.c;
            r0.h0_2 shape = t3_2.a(z.q_2.h, composerImpl);
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            PlannerComposables.checkNotNullParameter(modifierDefaults, "$this$size");
            // The modifier order is: size from the two halves that x1.f_2 extracts from thumbSize,
            // then the indicator, then the interaction handling, then the shadow. The background
            // is added last at the layout call.
            m0.m_2 modifierO = androidx.compose.foundation.layout.d_2.o(modifierDefaults, x1.f_2.b(thumbSize), x1.f_2.a(thumbSize));
            m0.m_2 modifierN = o1_2.a(modifierO, interactionSource, y.t_2.a(false, z.q_2.d / 2, composerImpl, 54, 4));
            m0.m_2 modifierB = androidx.compose.foundation.a_2.n(interactionSource, modifierN, true);
            m0.m_2 modifierJ = androidx.compose.ui.draw.a_2.j(modifierB, enabled ? elevation : 0.0f, shape, 24);
            composerImpl.i0(-1917959445);
            // Field a of the colours is used when enabled and field f otherwise. The chosen colour
            // passes through t.b1_2.e1, and the box reads it through colorState.getValue().
            long thumbColor = enabled ? sliderColors.a : sliderColors.f;
            p3_2 colorState = t.b1_2.e1(new r0.q_2(thumbColor), composerImpl);
            composerImpl.u(false);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.a_2.e(modifierJ, ((r0.q_2) colorState.getValue()).a, shape), composerImpl, 0);
        } else {
            composerImpl.c0();
        }
        b0.a2_2 recomposeScope = composerImpl.y();
        if (recomposeScope != null) {
            // The re-run object captures modifierDefaults, sliderColors, enabled and thumbSize
            // after the default substitutions above, together with the original changedFlags and
            // defaultFlags.
            recomposeScope.d = new androidx.compose.material3.p_2(this, interactionSource, modifierDefaults, sliderColors, enabled, thumbSize, changedFlags, defaultFlags);
        }
    }

    @Override
    public Object h(e1.i_2 receiver) {
        PlannerComposables.checkNotNullParameter(receiver, "<this>");
        return receiver.a.invoke();
    }

    /**
     * Draws the slider track at height v4_2.f across the full width, through one draw block built
     * from sliderPositions and four colours. The flags follow drawThumb with five slots, where bit
     * 16 of defaultFlags marks the receiver.
     */
    public void drawSliderTrack(w4_2 sliderPositions, m0.m_2 modifierDefaults, a4_2 sliderColors, boolean enabled, b0.i_2 composer, int changedFlags, int defaultFlags) {
        int dirty;
        PlannerComposables.checkNotNullParameter(sliderPositions, "sliderPositions");
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(-1546713545);
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else {
            dirty = changedFlags;
            if ((changedFlags & 14) == 0) {
                dirty = changedFlags | (composerImpl.f(sliderPositions) ? 4 : 2);
            }
        }
        int modifierDefault = defaultFlags & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            dirty |= composerImpl.f(modifierDefaults) ? 32 : 16;
        }
        if ((changedFlags & 896) == 0) {
            dirty |= (defaultFlags & 4) == 0 ? composerImpl.f(sliderColors) ? 256 : 128 : 128;
        }
        int enabledDefault = defaultFlags & 8;
        if (enabledDefault != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 7168) == 0) {
            dirty |= composerImpl.g(enabled) ? 2048 : 1024;
        }
        int selfDefault = defaultFlags & 16;
        if (selfDefault != 0) {
            dirty |= 24576;
        } else if ((changedFlags & 57344) == 0) {
            dirty |= composerImpl.f(this) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the value 2 in each of the five slots, and 46811
        // masks the matching bits. The same skip rule as in drawThumb therefore applies to one
        // fewer parameter.
        if ((dirty & 46811) != 9362 || !composerImpl.H()) {
            composerImpl.e0();
            if ((changedFlags & 1) != 0 && !composerImpl.F()) {
                composerImpl.c0();
            } else {
                if (modifierDefault != 0) {
                    modifierDefaults = m0.j_2.c;
                }
                if ((defaultFlags & 4) != 0) {
                    sliderColors = sliderColors(composerImpl);
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
            }
            composerImpl.v();
            // sliderColors.b gives the track colours and sliderColors.a the tick colours. The
            // second argument selects the inactive (false) or active (true) part, each for the
            // current enabled flag.
            i1_2 inactiveTrackColor = sliderColors.b(enabled, false, composerImpl);
            i1_2 activeTrackColor = sliderColors.b(enabled, true, composerImpl);
            i1_2 inactiveTickColor = sliderColors.a(enabled, false, composerImpl);
            i1_2 activeTickColor = sliderColors.a(enabled, true, composerImpl);
            Object[] keys = {inactiveTrackColor, sliderPositions, activeTrackColor, inactiveTickColor, activeTickColor};
            m0.m_2 modifierH = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.g(modifierDefaults), v4_2.f);
            composerImpl.i0(-568225417);
            boolean changed = false;
            // The keys array is ordered to match the c.d_2 arguments. Adding a draw input without
            // adding it here would keep an outdated draw block.
            for (int index = 0; index < 5; index++) {
                changed |= composerImpl.f(keys[index]);
            }
            Object drawBlock = composerImpl.K();
            // A new draw block is built and stored when any of the five key checks returns true or
            // nothing is stored yet.
            if (changed || drawBlock == viewModelCache) {
                drawBlock = new c.d_2(inactiveTrackColor, sliderPositions, activeTrackColor, inactiveTickColor, activeTickColor, 2);
                composerImpl.v0(drawBlock);
            }
            composerImpl.u(false);
            androidx.compose.foundation.a_2.a(modifierH, (v6.c_2) drawBlock, composerImpl, 0);
        } else {
            composerImpl.c0();
        }
        b0.a2_2 recomposeScope = composerImpl.y();
        if (recomposeScope != null) {
            recomposeScope.d = new d4_2(this, sliderPositions, modifierDefaults, sliderColors, enabled, changedFlags, defaultFlags);
        }
    }

    /**
     * Animates five values across changes of inputState with one transition: label progress,
     * placeholder opacity, prefix and suffix opacity, label text colour and label content colour.
     * It then passes all five to content. This method has no defaultFlags, so every slot is filled
     * only from the composerImpl checks.
     */
    public void drawTextFieldDecoration(androidx.compose.material3.t0_2 inputState, long labelColor, long contentColor, v6.f_2 contentColorFor, boolean inputEmpty, v6.i_2 content, b0.i_2 composer, int changedFlags) {
        int dirty;
        PlannerComposables.checkNotNullParameter(inputState, "inputState");
        PlannerComposables.checkNotNullParameter(contentColorFor, "contentColor");
        PlannerComposables.checkNotNullParameter(content, "content");
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(-995111872);
        if ((changedFlags & 14) == 0) {
            dirty = (composerImpl.f(inputState) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 112) == 0) {
            dirty |= composerImpl.e(labelColor) ? 32 : 16;
        }
        if ((changedFlags & 896) == 0) {
            dirty |= composerImpl.e(contentColor) ? 256 : 128;
        }
        if ((changedFlags & 7168) == 0) {
            dirty |= composerImpl.h(contentColorFor) ? 2048 : 1024;
        }
        if ((57344 & changedFlags) == 0) {
            dirty |= composerImpl.g(inputEmpty) ? 16384 : 8192;
        }
        if ((458752 & changedFlags) == 0) {
            dirty |= composerImpl.h(content) ? 131072 : 65536;
        }
        if ((374491 & dirty) != 74898 || !composerImpl.H()) {
            // Passes inputState's slot (dirty & 14) plus 48 to the transition. Every animation
            // below reads its state pair from transition.b() and transition.d().
            n1_2 transition = PlannerComponents.updateTransition(inputState, "TextFieldInputState", composerImpl, dirty & 14 | 48);

            // Label progress
            composerImpl.i0(-1338768149);
            q1_2 motion = s1_2.a;
            composerImpl.i0(-142660079);
            androidx.compose.material3.t0_2 labelStartState = (androidx.compose.material3.t0_2) transition.b();
            composerImpl.i0(240378898);
            int labelStartOrdinal = labelStartState.ordinal();
            float labelStart;
            // Ordinals 0 and 2 map to 1.0 and ordinal 1 maps to 0.0. Example: moving from ordinal
            // 1 to ordinal 0 runs LabelProgress from 0.0 to 1.0.
            if (labelStartOrdinal == 0) {
                labelStart = 1.0f;
            } else if (labelStartOrdinal == 1) {
                labelStart = 0.0f;
            } else if (labelStartOrdinal == 2) {
                labelStart = 1.0f;
            } else {
                // Any ordinal beyond 2 throws androidx.fragment.app.h_2. Adding a state to the
                // enum requires a new branch in each of these mappings.
                throw new androidx.fragment.app.h_2();
            }
            composerImpl.u(false);
            androidx.compose.material3.t0_2 labelEndState = (androidx.compose.material3.t0_2) transition.d();
            composerImpl.i0(240378898);
            int labelEndOrdinal = labelEndState.ordinal();
            float labelEnd;
            if (labelEndOrdinal == 0) {
                labelEnd = 1.0f;
            } else if (labelEndOrdinal == 1) {
                labelEnd = 0.0f;
            } else if (labelEndOrdinal == 2) {
                labelEnd = 1.0f;
            } else {
                throw new androidx.fragment.app.h_2();
            }
            composerImpl.u(false);
            j.h1_2 labelSegment = transition.c();
            PlannerComposables.checkNotNullParameter(labelSegment, "$this$animateFloat");
            composerImpl.i0(-4765522);
            // Label progress, prefix and suffix opacity, and both colour animations all use
            // PlannerComponents.tween(150, 0, null, 6). The placeholder takes its spec from k7_2.m
            // instead.
            p1_2 labelSpec = PlannerComponents.tween(150, 0, null, 6);
            composerImpl.u(false);
            j1_2 labelProgress = PlannerComponents.createTransitionAnimation(transition, Float.valueOf(labelStart), Float.valueOf(labelEnd), labelSpec, motion, "LabelProgress", composerImpl);
            composerImpl.u(false);
            composerImpl.u(false);

            // Placeholder opacity
            k7_2 anim = k7_2.m;
            composerImpl.i0(-1338768149);
            composerImpl.i0(-142660079);
            androidx.compose.material3.t0_2 placeholderStartState = (androidx.compose.material3.t0_2) transition.b();
            composerImpl.i0(2067512179);
            int placeholderStartOrdinal = placeholderStartState.ordinal();
            float placeholderStart;
            // Ordinal 0 shows the placeholder (1.0), ordinal 2 hides it (0.0), and ordinal 1 shows
            // it only when inputEmpty is false.
            if (placeholderStartOrdinal == 0) {
                placeholderStart = 1.0f;
            } else if (placeholderStartOrdinal == 1) {
                placeholderStart = !inputEmpty ? 1.0f : 0.0f;
            } else if (placeholderStartOrdinal == 2) {
                placeholderStart = 0.0f;
            } else {
                throw new androidx.fragment.app.h_2();
            }
            composerImpl.u(false);
            androidx.compose.material3.t0_2 placeholderEndState = (androidx.compose.material3.t0_2) transition.d();
            composerImpl.i0(2067512179);
            int placeholderEndOrdinal = placeholderEndState.ordinal();
            float placeholderEnd;
            if (placeholderEndOrdinal == 0) {
                placeholderEnd = 1.0f;
            } else if (placeholderEndOrdinal == 1) {
                placeholderEnd = !inputEmpty ? 1.0f : 0.0f;
            } else if (placeholderEndOrdinal == 2) {
                placeholderEnd = 0.0f;
            } else {
                throw new androidx.fragment.app.h_2();
            }
            composerImpl.u(false);
            j1_2 placeholderOpacity = PlannerComponents.createTransitionAnimation(transition, Float.valueOf(placeholderStart), Float.valueOf(placeholderEnd), (j.b0_2) anim.g0(transition.c(), composerImpl, 0), motion, "PlaceholderOpacity", composerImpl);
            composerImpl.u(false);
            composerImpl.u(false);

            // Prefix and suffix opacity
            composerImpl.i0(-1338768149);
            composerImpl.i0(-142660079);
            androidx.compose.material3.t0_2 affixStartState = (androidx.compose.material3.t0_2) transition.b();
            composerImpl.i0(5829913);
            int affixStartOrdinal = affixStartState.ordinal();
            float affixStart;
            // Ordinals 0 and 2 give 1.0. Ordinal 1 gives 0.0 for empty input and 1.0 otherwise,
            // matching the target mapping below.
            if (affixStartOrdinal == 0) {
                affixStart = 1.0f;
            } else if (affixStartOrdinal == 1) {
                affixStart = inputEmpty ? 0.0f : 1.0f;
            } else if (affixStartOrdinal == 2) {
                affixStart = 1.0f;
            } else {
                throw new androidx.fragment.app.h_2();
            }
            composerImpl.u(false);
            androidx.compose.material3.t0_2 affixEndState = (androidx.compose.material3.t0_2) transition.d();
            composerImpl.i0(5829913);
            int affixEndOrdinal = affixEndState.ordinal();
            float affixEnd;
            if (affixEndOrdinal == 0) {
                affixEnd = 1.0f;
            } else if (affixEndOrdinal == 1) {
                affixEnd = !inputEmpty ? 1.0f : 0.0f;
            } else if (affixEndOrdinal == 2) {
                affixEnd = 1.0f;
            } else {
                throw new androidx.fragment.app.h_2();
            }
            composerImpl.u(false);
            j.h1_2 affixSegment = transition.c();
            PlannerComposables.checkNotNullParameter(affixSegment, "$this$animateFloat");
            composerImpl.i0(1189967029);
            p1_2 affixSpec = PlannerComponents.tween(150, 0, null, 6);
            composerImpl.u(false);
            j1_2 prefixSuffixOpacity = PlannerComponents.createTransitionAnimation(transition, Float.valueOf(affixStart), Float.valueOf(affixEnd), affixSpec, motion, "PrefixSuffixOpacity", composerImpl);
            composerImpl.u(false);
            composerImpl.u(false);

            // Label text style color
            composerImpl.i0(-1939694975);
            androidx.compose.material3.t0_2 brushState = (androidx.compose.material3.t0_2) transition.d();
            composerImpl.i0(-1468066062);
            int[] switchMap = l7_2.$SwitchMap$androidx$compose$material3$t0_2;
            // A switch-map entry of 1 for the state's ordinal selects labelColor, and any other
            // entry selects contentColor. The same test is repeated for the start and end colours.
            long brushColor = switchMap[brushState.ordinal()] == 1 ? labelColor : contentColor;
            composerImpl.u(false);
            s0.d_2 startBrush = r0.q_2.f(brushColor);
            composerImpl.i0(1157296644);
            // The converter comes from androidx.activity.y_2.s applied to the colour brush of the
            // target state. It is rebuilt only when that brush changes or nothing is stored yet.
            boolean brushChanged = composerImpl.f(startBrush);
            Object obj = composerImpl.K();
            a0.b_2 composerKey = viewModelCache;
            androidx.activity.y_2 converterFactory = androidx.activity.y_2.s;
            if (brushChanged || obj == composerKey) {
                obj = (q1_2) converterFactory.invoke(startBrush);
                composerImpl.v0(obj);
            }
            composerImpl.u(false);
            q1_2 labelTextStyleColorAdapter = (q1_2) obj;
            composerImpl.i0(-142660079);
            androidx.compose.material3.t0_2 textColorStartState = (androidx.compose.material3.t0_2) transition.b();
            composerImpl.i0(-1468066062);
            long textColorStart = switchMap[textColorStartState.ordinal()] == 1 ? labelColor : contentColor;
            composerImpl.u(false);
            r0.q_2 startTextColor = new r0.q_2(textColorStart);
            androidx.compose.material3.t0_2 textColorEndState = (androidx.compose.material3.t0_2) transition.d();
            composerImpl.i0(-1468066062);
            long textColorEnd = switchMap[textColorEndState.ordinal()] == 1 ? labelColor : contentColor;
            composerImpl.u(false);
            r0.q_2 endTextColor = new r0.q_2(textColorEnd);
            j.h1_2 textColorSegment = transition.c();
            PlannerComposables.checkNotNullParameter(textColorSegment, "$this$animateColor");
            composerImpl.i0(2041936647);
            p1_2 textColorSpec = PlannerComponents.tween(150, 0, null, 6);
            composerImpl.u(false);
            j1_2 labelTextStyleColor = PlannerComponents.createTransitionAnimation(transition, startTextColor, endTextColor, textColorSpec, labelTextStyleColorAdapter, "LabelTextStyleColor", composerImpl);
            composerImpl.u(false);
            composerImpl.u(false);

            // Label content color
            int contentFlags = dirty & 7168 | 384;
            composerImpl.i0(-1939694975);
            // contentFlags >> 6 & 112 moves contentColorFor's slot from bits 10–12 into the second
            // slot of the g0 call. Example: 2048 in dirty becomes 32.
            s0.d_2 backgroundBrush = r0.q_2.f(((r0.q_2) contentColorFor.g0(transition.d(), composerImpl, contentFlags >> 6 & 112)).a);
            composerImpl.i0(1157296644);
            boolean backgroundBrushChanged = composerImpl.f(backgroundBrush);
            Object obj2 = composerImpl.K();
            if (backgroundBrushChanged || obj2 == composerKey) {
                obj2 = (q1_2) converterFactory.invoke(backgroundBrush);
                composerImpl.v0(obj2);
            }
            composerImpl.u(false);
            q1_2 backgroundColorAdapter = (q1_2) obj2;
            int shiftedFlags = contentFlags << 3;
            // The shifts move the same slot out and back again. 2048 in contentFlags becomes 16384
            // after the shift, and (animationFlags >> 9) & 112 turns that back into 32. Both g0
            // calls below therefore see the same slot value as the call above.
            int animationFlags = contentFlags & 14 | 64 | shiftedFlags & 896 | shiftedFlags & 7168 | shiftedFlags & 57344;
            composerImpl.i0(-142660079);
            Object contentStartState = transition.b();
            int colorFlags = animationFlags >> 9 & 112;
            Object startContentColor = contentColorFor.g0(contentStartState, composerImpl, colorFlags);
            Object endContentColor = contentColorFor.g0(transition.d(), composerImpl, colorFlags);
            j.h1_2 contentColorSegment = transition.c();
            PlannerComposables.checkNotNullParameter(contentColorSegment, "$this$animateColor");
            composerImpl.i0(766065458);
            p1_2 contentColorSpec = PlannerComponents.tween(150, 0, null, 6);
            composerImpl.u(false);
            j1_2 labelContentColor = PlannerComponents.createTransitionAnimation(transition, startContentColor, endContentColor, contentColorSpec, backgroundColorAdapter, "LabelContentColor", composerImpl);
            composerImpl.u(false);
            composerImpl.u(false);

            Float labelProgressValue = ((Number) labelProgress.getValue()).floatValue();
            long textStyleColor = ((r0.q_2) labelTextStyleColor.getValue()).a;
            r0.q_2 textStyleColorValue = new r0.q_2(textStyleColor);
            long contentColorValue = ((r0.q_2) labelContentColor.getValue()).a;
            // Passes the current values of all five animations together with content's own slot
            // (dirty & 458752). Any getValue read here ties content to that animation.
            content.q(labelProgressValue, textStyleColorValue, new r0.q_2(contentColorValue), ((Number) placeholderOpacity.getValue()).floatValue(),
                    ((Number) prefixSuffixOpacity.getValue()).floatValue(), composerImpl, dirty & 458752);
        } else {
            composerImpl.c0();
        }
        b0.a2_2 recomposeScope = composerImpl.y();
        if (recomposeScope != null) {
            // The re-run object receives every argument and the original changedFlags. Nothing
            // here is replaced by a default, so a re-run repeats this call exactly.
            recomposeScope.d = new k5_2(this, inputState, labelColor, contentColor, contentColorFor, inputEmpty, content, changedFlags);
        }
    }

    public void measureComposeView(View composeView, int widthMeasureSpec, int heightMeasureSpec) {
        PlannerComposables.checkNotNullParameter(composeView, "composeView");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A small indicator in the given colour, on (filled) or off (a ring). Bits of defaultFlags:
     * 4, no modifier; 8, no alpha (opaque).
     */
    public static void ToggleIndicator(long color, boolean enabled, androidx.compose.ui.Modifier modifier, float alpha, b0.i_2 composer, int changedFlags, int defaultFlags) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        // The defaults are applied inline and 0 is forwarded as the changed flags. changedFlags is
        // used only for the re-run object, and bits 1 and 2 of defaultFlags have no effect.
        composerImpl.j0(-1336207101);
        app.ui.compose.IndicatorContent.ToggleIndicatorContent(color, enabled,
                (defaultFlags & 4) != 0 ? androidx.compose.ui.Modifier.Companion : modifier,
                (defaultFlags & 8) != 0 ? 1.0f : alpha, composerImpl, 0);
        b0.a2_2 recomposeScope = composerImpl.y();
        if (recomposeScope != null) {
            // Captures modifier and alpha as received, not their substitutes, along with both flag
            // ints. A re-run therefore applies the same defaults again.
            recomposeScope.d = new app.ui.compose.ComposeBoolLambda(color, enabled, modifier, alpha, changedFlags, defaultFlags);
        }
    }

    /**
     * A bordered surface: strokeWidth, spacing and elevation in dp, the two colours as packed
     * colour longs. Bits of defaultFlags: 1, a 1 dp border; 2, no modifier; 4, no spacing; 32, no
     * elevation.
     */
    public static void PlannerSurface(float strokeWidth, androidx.compose.ui.Modifier modifier, float spacing, long containerColor, long contentColor, float elevation, b0.i_2 composer, int changedFlags, int defaultFlags) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(1514592946);
        // Example: defaultFlags 33 gives strokeWidth 1.0 and elevation 0.0 while keeping the
        // passed modifier and spacing. Both colours are always taken from the arguments, and bits
        // 8 and 16 are unused.
        app.ui.compose.IndicatorContent.PlannerSurfaceContent(
                (defaultFlags & 1) != 0 ? 1.0f : strokeWidth,
                (defaultFlags & 2) != 0 ? androidx.compose.ui.Modifier.Companion : modifier,
                (defaultFlags & 4) != 0 ? 0.0f : spacing,
                containerColor, contentColor,
                (defaultFlags & 32) != 0 ? 0.0f : elevation, composerImpl, 0);
        b0.a2_2 recomposeScope = composerImpl.y();
        if (recomposeScope != null) {
            // As in ToggleIndicator, the original arguments and flags are stored, so each re-run
            // resolves the defaults afresh.
            recomposeScope.d = new app.ui.compose.ComposeFloatLambda(strokeWidth, modifier, spacing, containerColor, contentColor, elevation, changedFlags, defaultFlags);
        }
    }
}
