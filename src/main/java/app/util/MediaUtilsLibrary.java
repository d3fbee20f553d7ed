/*
 * Gathers unrelated static helpers on one abstract class, ranging from file and text utilities to
 * a lazy list composable, and most of them have no call path to one another. The statics share
 * only the lazily filled fields at the top, which keep icons, reflective handles and the trace tag
 * between calls. Instances supply byte coding and index stepping, and the four N0.e_2 lookups are
 * derived only from findNextIndex and findPreviousIndex.
 */
package app.util;

// The library members that R8 merged into app.util.MediaUtils (compose-ui-text, Kotlin collections
// and ranges, okio, OkHttp, firebase, Material Components, EdgeEffectCompat, TraceCompat, media3,
// Room, a LazyList composable...), moved here unchanged from MediaUtils.java. Nothing in the app
// calls them; like F3/** and T/** they stay out of the build and the real libraries replace them.
// The app members are in MediaUtils.java.

import B.B_2;
import B.z_2;

import D0.g1_2;
import D0.x0_2;

import G.C0_2;
import G.Z_2;

import G7.E_2;

import L0.D_2;
import L0.F_2;
import L0.H_2;

import S.N0_2;
import S.S_2;
import S.Y_2;
import S.n0_2;

import V7.y_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.widget.EdgeEffect;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import l0.Q_2;

import r0.A_2;

import u.A0_2;

import w.X_2;
import w.a0_2;

import z.K_2;

/**
 * Abstract base class. Subclasses supply findNextIndex and findPreviousIndex, and the N0.e_2
 * lookups below derive from them, with -1 meaning no index.
 */
public abstract class MediaUtils implements N0.e_2 {
    public static boolean cachedThirdFieldFetched;
    /**
     * Meaningful only once isTagEnabledMethod is set, since both are filled in the same reflective
     * lookup.
     */
    public static long traceTagAppValue;
    /**
     * While this stays null, isTraceEnabled tries Trace.isEnabled first on every call.
     */
    public static Method isTagEnabledMethod;
    /**
     * builderConstructor, setRotationDegreesMethod and buildMethod are filled together by
     * initTransformReflection and used as a set.
     */
    public static Constructor builderConstructor;
    public static Method setRotationDegreesMethod;
    public static Method buildMethod;
    public static r0.e_2 cachedIcon;
    /**
     * Set by the first getDeleteIcon call and returned from then on.
     */
    public static r0.e_2 deleteIcon;
    public static r0.e_2 cachedIconAlt;
    public static Field cachedField;
    public static boolean cachedFieldFetched;
    public static Class cachedClass;
    public static boolean cachedClassFetched;
    public static Field cachedSecondField;
    public static boolean cachedSecondFieldFetched;
    public static Field cachedThirdField;

    /**
     * Builds the image loader with an interceptor. On API 31 and later the interceptor's
     * adjustment is read from the context through Q0.l_2; on older versions it is 0.
     */
    public static final Q0.e_2 createImageLoader(Context context) {
        I5.c_2 loader = new I5.c_2(12);
        context.getApplicationContext();
        int adjustment = Build.VERSION.SDK_INT >= 31 ? Q0.l_2.a.a(context) : 0;
        Q0.a_2 interceptor = new Q0.a_2(adjustment);
        return new Q0.e_2(loader, interceptor);
    }

    /**
     * Each call returns a new instance; finishBuffer takes the same type once it has been filled.
     */
    public static b7.b_2 createCharBuffer() {
        return new b7.b_2(10);
    }

    /**
     * Removes everything below directory but not directory itself.
     */
    public static final void deleteRecursively(V7.n_2 fileSystem, y_2 directory) {
        try {
            List children;
            try {
                // Whatever fileSystem.d returns is treated as the directory's direct children.
                children = fileSystem.d(directory);
            } catch (Exception e) {
                // A missing directory counts as already empty.
                if (e instanceof FileNotFoundException) {
                    return;
                }
                throw e;
            }
            IOException firstError = null;
            // Example: with three children where the second fails with IOException, the third is
            // still deleted and the second's error is thrown afterwards.
            for (y_2 child : (List<y_2>) children) {
                try {
                    // Entries flagged by e(child).c are emptied recursively before fileSystem.a
                    // removes them.
                    if (fileSystem.e(child).c) {
                        deleteRecursively(fileSystem, child);
                    }
                    fileSystem.a(child);
                } catch (Exception e) {
                    // Only IOExceptions are collected; any other exception stops the walk at once.
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                    // Keep deleting the remaining entries and report the first failure at the end.
                    if (firstError == null) {
                        firstError = (IOException) e;
                    }
                }
            }
            if (firstError != null) {
                throw firstError;
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so checked IOExceptions reach the caller though none are
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a graph over the components and removes nodes in dependency order. Throws G5.l_2
     * listing the blocked nodes when not every component can be removed.
     */
    public static void checkDependencyCycles(ArrayList list) {
        // Keys pair a provided interface with a set flag, so a single-value key and a set key for
        // the same interface are separate entries.
        HashMap<G5.j, Set<G5.i_2>> providers = new HashMap<>(list.size());
        for (Object item : list) {
            G5.c_2 component = (G5.c_2) item;
            // One node per component, shared by every key it provides.
            G5.i_2 node = new G5.i_2(component);
            for (G5.t_2 provided : (Set<G5.t_2>) component.b) {
                // A component with e == 0 provides single values, and others contribute to sets.
                // The key's flag records which, and set keys may have many providers.
                boolean isValue = component.e == 0;
                G5.j key = new G5.j(provided, !isValue);
                if (!providers.containsKey(key)) {
                    providers.put(key, new HashSet<>());
                }
                Set<G5.i_2> nodes = providers.get(key);
                // A second provider for the same single-value key throws at once.
                if (!nodes.isEmpty() && isValue) {
                    // Example: two components that both provide the same interface with e == 0
                    // throw here, while with any other e both join the set key.
                    throw new IllegalArgumentException("Multiple components provide " + provided + ".");
                }
                nodes.add(node);
            }
        }
        // Edges are wired only after every provider is registered, so components may appear in
        // list in any order.
        for (Set<G5.i_2> nodes : providers.values()) {
            for (G5.i_2 node : nodes) {
                for (G5.k dependency : (Set<G5.k>) node.a.c) {
                    // Only dependencies with c == 0 create edges. A dependency on a key nobody
                    // provides is skipped, not reported.
                    if (dependency.c == 0) {
                        // A dependency with b == 2 is looked up under the flag that set providers
                        // use; any other b looks up the single-value key.
                        boolean isSet = dependency.b == 2;
                        G5.t_2 dependencyInterface = dependency.a;
                        Set<G5.i_2> dependencyNodes = providers.get(new G5.j(dependencyInterface, isSet));
                        if (dependencyNodes == null) {
                            continue;
                        }
                        for (G5.i_2 dependencyNode : dependencyNodes) {
                            // Edges are kept both ways: b holds what a node depends on, and c
                            // holds what depends on it.
                            node.b.add(dependencyNode);
                            dependencyNode.c.add(node);
                        }
                    }
                }
            }
        }
        // A component providing several keys shares one node across several sets, and this set
        // counts that node once.
        HashSet<G5.i_2> allNodes = new HashSet<>();
        for (Set<G5.i_2> nodes : providers.values()) {
            allNodes.addAll(nodes);
        }
        // Removal starts from nodes nothing depends on. Each removed node releases its
        // dependencies, and any dependency left with no dependents joins the queue.
        HashSet<G5.i_2> roots = new HashSet<>();
        for (G5.i_2 node : allNodes) {
            if (node.c.isEmpty()) {
                roots.add(node);
            }
        }
        int processed = 0;
        // Example: if A depends on B and B depends on A, each has a dependent, so no root exists,
        // processed stays 0 and both land in the error.
        while (!roots.isEmpty()) {
            // HashSet order picks which root goes first, but the final count does not depend on
            // it.
            G5.i_2 node = roots.iterator().next();
            roots.remove(node);
            processed++;
            for (G5.i_2 dependency : (HashSet<G5.i_2>) node.b) {
                dependency.c.remove(node);
                if (dependency.c.isEmpty()) {
                    roots.add(dependency);
                }
            }
        }
        // Every component was removed, so there is no cycle.
        if (processed == list.size()) {
            return;
        }
        ArrayList cycle = new ArrayList<>();
        for (G5.i_2 node : allNodes) {
            // Nodes still blocked that also depend on something are listed. The list can include
            // nodes reached from a cycle without being on one.
            if (!node.c.isEmpty() && !node.b.isEmpty()) {
                cycle.add(node.a);
            }
        }
        throw new G5.l_2("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
    }

    /**
     * Rounds to the nearest unit, halves away from zero, and right-aligns the result in 6
     * characters. Longer values are not cut.
     */
    public static final String formatDuration(long nanos) {
        String value;
        // Thresholds sit at 999.5 of the smaller unit so rounding never prints 1000 of it. For
        // example, 999_499 ns gives 999 µs and 999_500 ns gives 1 ms.
        if (nanos <= -999500000L) {
            // The seconds suffix carries a trailing space so it is as long as the other suffixes.
            value = s.a_2.g((nanos - 500000000) / 1000000000, " s ", new StringBuilder());
        } else if (nanos <= -999500L) {
            value = s.a_2.g((nanos - 500000) / 1000000, " ms", new StringBuilder());
        } else if (nanos <= 0L) {
            // Negatives subtract the half unit because Java division truncates toward zero; -1_500
            // ns gives -2_000 / 1_000 = -2 µs.
            value = s.a_2.g((nanos - 500) / 1000, " \u00b5s", new StringBuilder());
        } else if (nanos < 999500L) {
            value = s.a_2.g((nanos + 500) / 1000, " \u00b5s", new StringBuilder());
        } else if (nanos < 999500000L) {
            value = s.a_2.g((nanos + 500000) / 1000000, " ms", new StringBuilder());
        } else {
            value = s.a_2.g((nanos + 500000000) / 1000000000, " s ", new StringBuilder());
        }
        // Example: 1_500_000 ns gives (1_500_000 + 500_000) / 1_000_000 = 2, so "2 ms" is padded
        // to six characters with two leading spaces.
        return String.format("%6s", Arrays.copyOf(new Object[]{value}, 1));
    }

    /**
     * Maps a protocol identifier to its E_2 constant. The names differ in places: "h2" gives
     * HTTP_2 and "spdy/3.1" gives SPDY_3.
     */
    public static E_2 parseProtocol(String str) throws IOException {
        if (str.equals("http/1.0")) {
            return E_2.HTTP_1_0;
        }
        if (str.equals("http/1.1")) {
            return E_2.HTTP_1_1;
        }
        if (str.equals("h2_prior_knowledge")) {
            return E_2.H2_PRIOR_KNOWLEDGE;
        }
        if (str.equals("h2")) {
            return E_2.HTTP_2;
        }
        if (str.equals("spdy/3.1")) {
            return E_2.SPDY_3;
        }
        if (str.equals("quic")) {
            return E_2.QUIC;
        }
        // Matching is exact and case-sensitive; any other identifier throws IOException.
        throw new IOException("Unexpected protocol: ".concat(str));
    }

    /**
     * A resource reference that m1.e_2.c resolves wins. Otherwise the attribute's own value is
     * used, which is null when the attribute is unset.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                // A null from m1.e_2.c does not end the lookup, and the plain attribute read below
                // still runs.
                ColorStateList colorStateList = m1.e_2.c(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Uses the same lookup order as getColorStateList, but on the TypedArray held in attributes.s.
     * It falls back to attributes.n for the attribute's own value.
     */
    public static ColorStateList getColorStateListFromAttrs(Context context, m2.b_2 attributes, int index) {
        TypedArray typedArray = (TypedArray) attributes.s;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = m1.e_2.c(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return attributes.n(index);
    }

    /**
     * Built on first use and cached in deleteIcon; later calls return that instance.
     */
    public static final r0.e_2 getDeleteIcon() {
        r0.e_2 icon = deleteIcon;
        if (icon != null) {
            return icon;
        }
        r0.d_2 builder = new r0.d_2("Filled.Delete", false);
        int fillType = A_2.a;
        Q_2 fill = new Q_2(l0.t_2.b);
        n2.c_2 path = new n2.c_2(1);
        path.n(6.0F, 19.0F);
        path.h(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.k(8.0F);
        path.h(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.q(7.0F);
        path.j(6.0F);
        path.r(12.0F);
        path.f();
        path.n(19.0F, 4.0F);
        path.k(-3.5F);
        path.m(-1.0F, -1.0F);
        path.k(-5.0F);
        path.m(-1.0F, 1.0F);
        path.j(5.0F);
        path.r(2.0F);
        path.k(14.0F);
        path.q(4.0F);
        path.f();
        r0.d_2.a(builder, path.q, 0, fill);
        return deleteIcon = builder.b();
    }

    /**
     * EdgeEffect reports a distance only from API 31; older versions always give 0.
     */
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return D1.e_2.b(edgeEffect);
        }
        return 0.0F;
    }

    /**
     * Uses the same order as getColorStateList: a resource id that P7.d_2.i0 loads wins. Otherwise
     * TypedArray.getDrawable is used, which gives null for an unset attribute.
     */
    public static Drawable getDrawableFromAttrs(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = P7.d_2.i0(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    public static final int findItemAtOffset(L0.n_2 paragraph, long position, g1_2 viewConfiguration) {
        float slop = viewConfiguration != null ? viewConfiguration.f() : 0.0F;
        // Only one coordinate of position picks the line; the test below then checks both
        // coordinates against that line's bounds and the paragraph's extent. Example: with slop 8,
        // a point 5 units beyond a bound still returns the line, and a point 9 units beyond
        // returns -1.
        int line = paragraph.c(k0.c_2.f(position));
        // The point must lie inside the line's bounds widened by the touch slop in every
        // direction, or -1 is returned. Without a view configuration the slop is 0.
        if (k0.c_2.f(position) < paragraph.d(line) - slop || k0.c_2.f(position) > paragraph.b(line) + slop
                || k0.c_2.e(position) < -slop || k0.c_2.e(position) > paragraph.d + slop) {
            return -1;
        }
        return line;
    }

    /**
     * Resolves rect against the current text layout at the given granularity, using D_2.b as the
     * inclusion rule. calculateSelectionSpan calls this for both ends of a span.
     */
    public static final long calculateItemOffset(Z_2 layoutState, k0.d_2 rect, int granularity) {
        C0_2 layoutResult = layoutState.d();
        L0.n_2 paragraph;
        if (layoutResult != null) {
            paragraph = layoutResult.a.b;
        } else {
            paragraph = null;
        }
        A0.r_2 coordinates = layoutState.c();
        C6.b_2 inclusion = D_2.b;
        // Without a text layout or layout coordinates the result is H_2.b.
        return paragraph != null && coordinates != null
                ? paragraph.f(rect.h(coordinates.H(0L)), granularity, inclusion)
                : H_2.b;
    }

    /**
     * Reads the delegation flag from the app's manifest metadata. On API 29 and later it hands the
     * flag to n6.p_2 with a fresh H4.i_2, and older versions only call Q1.H_2.z(null). This method
     * never writes proxy_notification_initialized itself.
     */
    public static void initProxyNotification(Context context) {
        // Returns at once when the stored flag proxy_notification_initialized is true.
        if (s3.s_2.J(context).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        boolean delegationEnabled;
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(),
                        128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    // A present key read as false is the only way delegationEnabled ends up false.
                    if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        delegationEnabled = applicationInfo.metaData
                                .getBoolean("firebase_messaging_notification_delegation_enabled");
                    } else {
                        // Delegation defaults to true whenever the metadata key, the application
                        // info or the package manager is unavailable.
                        delegationEnabled = true;
                    }
                } else {
                    delegationEnabled = true;
                }
            } else {
                delegationEnabled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            delegationEnabled = true;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            H4.i_2 completion = new H4.i_2();
            new n6.p_2(context, delegationEnabled, completion).run();
        } else {
            Q1.H_2.z(null);
        }
    }

    /**
     * Uses Trace.isEnabled until a reflective method is cached. Where that call is missing, the
     * error falls through to calling isTagEnabled with TRACE_TAG_APP by reflection.
     */
    public static boolean isTraceEnabled() {
        // Trace.isEnabled is tried first. Platforms without it throw NoSuchMethodError or
        // NoClassDefFoundError, which leads to the reflective path below.
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
        }
        boolean enabled;
        try {
            // The field and method are looked up once and reused. A lookup failure is not cached,
            // so it is retried on every call.
            if (isTagEnabledMethod == null) {
                traceTagAppValue = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                Class[] parameterTypes = {long.class};
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", parameterTypes);
            }
            // The tag is boxed for invoke. A null result would throw NullPointerException on
            // unboxing, which the catch below logs and reports as false.
            enabled = (Boolean) isTagEnabledMethod.invoke(null, traceTagAppValue);
        } catch (Exception e) {
            // Errors thrown inside isTagEnabled reach the caller: runtime exceptions unchanged,
            // anything else wrapped.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            // Any other reflection failure reports tracing as disabled.
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            enabled = false;
        }
        return enabled;
    }

    public static boolean isLargeFontScale(Context context) {
        // A fontScale of 1.3 or more counts as large.
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    public static final boolean isPunctuationCodePoint(int codePoint) {
        int type = Character.getType(codePoint);
        // Character types 20 to 24, 29 and 30 are the seven punctuation categories: dash, start,
        // end, connector, other, initial quote and final quote. Symbols are not included.
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    public static final boolean isWhitespaceCodePoint(int codePoint) {
        // U+00A0 no-break space is added because Character.isWhitespace excludes it.
        return Character.isWhitespace(codePoint) || codePoint == 160;
    }

    /**
     * Example: ' ' and U+00A0 give true, while '\n' and U+2028 give false.
     */
    public static final boolean isNonBreakingWhitespace(int codePoint) {
        if (isWhitespaceCodePoint(codePoint)) {
            int type = Character.getType(codePoint);
            // Line and paragraph separators and '\n' are excluded. Other whitespace, such as '\r',
            // tab and U+00A0, counts.
            if (type != 14 && type != 13 && codePoint != 10) {
                return true;
            }
        }
        return false;
    }

    public static List singletonListOf(Object obj) {
        // The list is immutable and holds obj even when it is null.
        List list = Collections.singletonList(obj);
        m7.k.e(list, "singletonList(...)");
        return list;
    }

    /**
     * On API 31 and later D1.e_2.c decides how much of deltaDistance is consumed and returns that
     * amount.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return D1.e_2.c(edgeEffect, deltaDistance, displacement);
        }
        // Before API 31 the whole delta is reported as consumed.
        D1.d_2.a(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Packs first into the high 32 bits and second into the low 32 bits. Raw bits keep NaN
     * payloads. Example: 1f and 2f give 0x3F80000040000000.
     */
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // The mask drops the sign extension of second's bits. Without it, a negative float such as
        // -1f (0xBF800000) would fill the high half with ones.
        long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
        int unused = k0.a_2.b;
        return packed;
    }

    public static final boolean requiresBody(String method) {
        m7.k.f(method, "method");
        // Case-sensitive: only exact GET and HEAD return false. Every other method, including
        // lowercase get, returns true.
        return (method.equals("GET") || method.equals("HEAD")) ? false : true;
    }

    /**
     * Pairs display density and font scale with a converter. Y0.b_2.a's converter for this scale
     * is used when there is one; otherwise an X0.l_2 is built from the scale.
     */
    public static final X0.d_2 createDensity(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        Y0.a_2 converter;
        return new X0.d_2(context.getResources().getDisplayMetrics().density, fontScale,
                (converter = Y0.b_2.a(fontScale)) == null ? new X0.l_2(fontScale) : converter);
    }

    public static void initTransformReflection() throws ClassNotFoundException, NoSuchMethodException {
        // All three members are resolved together, and if any is still null they are all looked up
        // again. Throws ClassNotFoundException when the media3 effect classes are absent.
        if (builderConstructor == null || setRotationDegreesMethod == null || buildMethod == null) {
            // Class.forName needs the nested class's binary name, with '$' before Builder.
            Class<?> cls = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation$Builder");
            builderConstructor = cls.getConstructor(new Class[0]);
            setRotationDegreesMethod = cls.getMethod("setRotationDegrees", Float.TYPE);
            buildMethod = cls.getMethod("build", new Class[0]);
        }
    }

    /**
     * Each parameter has a 3-bit group in changed and dirty. A group the caller left 0 is filled
     * here: 4 when the argument differs from the stored one, 2 when it does not.
     */
    public static final void ProjectListItem(e0.o_2 modifier, z_2 state, B.c_2 itemSettings, K_2 contentPadding,
            boolean reverseLayout, X_2 flingBehavior, boolean userScrollEnabled, z.k verticalArrangement,
            z.h_2 horizontalAlignment, l7.c_2 content, S.p_2 composer, int changed, int changed1) {
        // Opens a restart group under a fixed key. The scope update fetched at the end is given
        // B.k with every original argument and changed value, so this call can be re-run on its
        // own.
        composer.U(-649686062);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Group masks step by 3 bits per parameter. State's pair lives under 0x30, so its 4 and 2
        // appear as 32 and 16.
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(itemSettings) : composer.h(itemSettings)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(contentPadding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(reverseLayout) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            // The group for the fixed argument true is filled from that constant.
            dirty |= composer.g(true) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.f(flingBehavior) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.g(userScrollEnabled) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.f(verticalArrangement) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.f(horizontalAlignment) ? 536870912 : 268435456;
        }
        int dirty1;
        // content is the only parameter tracked in changed1, and it uses the lowest group.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.h(content) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // Skips only when bit 0 is clear, no group reads 4, and composer.z() returns true.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.z()) {
            composer.N();
        } else {
            composer.P();
            if ((changed & 1) != 0 && !composer.y()) {
                composer.N();
            }
            composer.r();
            // Shifting by 3 moves state's group from bits 4-6 down to bits 1-3. providerBits then
            // adds content's group from dirty1 at bits 4-6.
            int shifted3 = dirty >> 3;
            int stateBits = shifted3 & 0xe;
            int providerBits = stateBits | dirty1 << 3 & 0x70;
            Y_2 latestContent = S.d_2.N(content, composer);
            // True when the state group is 4, or when it is undetermined and state compares as
            // changed. The same pattern decides every slot below.
            boolean providerChanged = (providerBits & 0xe ^ 6) > 4 && composer.f(state) || (providerBits & 6) == 4;
            // providerBits carries content's group, but only state's group is tested, so a new
            // content lambda alone keeps the existing slot.
            Object providerSlot = composer.I();
            S_2 empty = S.l_2.a;
            // A slot is rebuilt only when its inputs changed or it still holds the empty marker.
            // Otherwise the value read back is reused.
            if (providerChanged || providerSlot == empty) {
                Class<N0_2> ownerClass = N0_2.class;
                S_2 policy = S_2.t;
                S.D_2 latestProvider = S.d_2.C(policy, new A.o_2(latestContent, 1));
                S.D_2 itemProvider = S.d_2.C(policy, new B.i_2(latestProvider, 0, state));
                // The slot holds a reference to itemProvider's getValue, so each call reads the
                // provider's current value.
                providerSlot = new A.n_2(0, 1, ownerClass, itemProvider, "value", "getValue()Ljava/lang/Object;");
                composer.c0(providerSlot);
            }
            s7.c_2 itemProviderLambda = (s7.c_2) providerSlot;
            int shifted9 = dirty >> 9;
            int semanticsBits = stateBits | shifted9 & 0x70;
            // Example of the test: group 0 gives 0 ^ 6 = 6 > 4, so state is compared. Group 2
            // gives 4 and group 4 gives 2, and both skip the comparison.
            boolean stateChanged = (semanticsBits & 0xe ^ 6) > 4 && composer.f(state) || (semanticsBits & 6) == 4;
            // The semantics slot is also rebuilt when reverseLayout changes, though only state is
            // passed to B_2.
            boolean semanticsChanged = ((semanticsBits & 0x70 ^ 0x30) > 32 && composer.g(reverseLayout)
                    || (semanticsBits & 0x30) == 32) | stateChanged;
            Object semanticsSlot = composer.I();
            if (semanticsChanged || semanticsSlot == empty) {
                semanticsSlot = new B_2(state);
                composer.c0(semanticsSlot);
            }
            B_2 semanticState = (B_2) semanticsSlot;
            Object scopeSlot = composer.I();
            // The coroutine scope slot has no inputs and is created once.
            if (scopeSlot == empty) {
                B7.e_2 scope = S.d_2.y(composer);
                S.x_2 scopeHolder = new S.x_2(scope);
                composer.c0(scopeHolder);
                scopeSlot = scopeHolder;
            }
            B7.e_2 coroutineScope = ((S.x_2) scopeSlot).q;
            l0.B_2 graphicsContext = (l0.B_2) composer.k(x0_2.e);
            // Repacks the groups to where the checks below look. dirty keeps state through the
            // constant true at bits 4-18, horizontalAlignment's group moves down 9 bits into bits
            // 19-21, and verticalArrangement's group moves down 3 bits into bits 22-24.
            int policyBits = dirty & 0x7fff0 | shifted9 & 0x380000 | shifted3 & 0x1c00000;
            boolean policyStateChanged = (policyBits & 0x70 ^ 0x30) > 32 && composer.f(state)
                    || (policyBits & 0x30) == 32;
            boolean policyInputsChanged = ((policyBits & 0x380 ^ 0x180) > 256 && composer.f(itemSettings)
                    || (policyBits & 0x180) == 256) | policyStateChanged
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.f(contentPadding)
                            || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.g(reverseLayout)
                            || (policyBits & 0x6000) == 16384)
                    | ((0x70000 & policyBits ^ 0x30000) > 131072 && composer.g(true)
                            || (policyBits & 0x30000) == 131072)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.f(horizontalAlignment)
                            || (policyBits & 0x180000) == 1048576);
            // A change in graphicsContext, read through composer.k, rebuilds the measure policy
            // even when every parameter is unchanged.
            boolean policyChanged = ((0x1c00000 & policyBits ^ 0xc00000) > 8388608 && composer.f(verticalArrangement)
                    || (policyBits & 0xc00000) == 8388608) | policyInputsChanged | composer.f(graphicsContext);
            Object policySlot = composer.I();
            // The measure policy is rebuilt when any of its inputs or the graphics context
            // changes.
            if (policyChanged || policySlot == empty) {
                B.o_2 newPolicy = new B.o_2(state, contentPadding, reverseLayout, itemProviderLambda, itemSettings,
                        verticalArrangement, horizontalAlignment, coroutineScope, graphicsContext);
                composer.c0(newPolicy);
                policySlot = newPolicy;
            }
            l7.e_2 measurePolicy = (l7.e_2) policySlot;
            a0_2 orientation = a0_2.Vertical;
            e0.o_2 layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(modifier.j(state.i).j(state.j),
                    itemProviderLambda, semanticState, orientation, userScrollEnabled, reverseLayout);
            // The beyond-bounds slot depends on state alone.
            boolean beyondBoundsChanged = (stateBits ^ 6) > 4 && composer.f(state) || (shifted3 & 6) == 4;
            Object beyondBoundsSlot = composer.I();
            if (beyondBoundsChanged || beyondBoundsSlot == empty) {
                beyondBoundsSlot = new B.d_2(state);
                composer.c0(beyondBoundsSlot);
            }
            B.d_2 beyondBoundsState = (B.d_2) beyondBoundsSlot;
            X0.k layoutDirection = (X0.k) composer.k(x0_2.l);
            // flingBehavior and userScrollEnabled reach only this modifier chain and the layout
            // modifier; neither feeds the measure policy's slot check.
            v4.a_2.b(itemProviderLambda,
                    A0_2.c(P7.m_2.B(layoutModifier, beyondBoundsState, state.l, reverseLayout, layoutDirection,
                            orientation, userScrollEnabled, composer, shifted3 & 0x1c00 | 0x200 | shifted3 & 0x380000)
                            .j(state.k.i),
                            state, orientation, userScrollEnabled, reverseLayout, flingBehavior, state.d, composer),
                    state.m, measurePolicy, composer, 0);
        }
        n0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new B.k(modifier, state, itemSettings, contentPadding, reverseLayout, flingBehavior,
                    userScrollEnabled, verticalArrangement, horizontalAlignment, content, changed, changed1);
        }
    }

    /**
     * Example: (arr, 1, 3) clears arr[1] and arr[2] and leaves arr[3] as it was.
     */
    public static final void fillNulls(Object[] objArr, int fromIndex, int toIndex) {
        m7.k.f(objArr, "<this>");
        // Clears the half-open range [fromIndex, toIndex); an empty or reversed range changes
        // nothing.
        while (fromIndex < toIndex) {
            objArr[fromIndex] = null;
            fromIndex++;
        }
    }

    public static r7.b_2 stepRange(r7.d_2 progression, int step) {
        m7.k.f(progression, "<this>");
        boolean positive = step > 0;
        Integer boxedStep = step;
        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        // The sign of the new step follows progression.s, and zero or below makes it descending.
        // Example: step 2 on a descending progression from 10 to 1 gives (10, 1, -2). Endpoints
        // are kept as they are.
        int signedStep = progression.s <= 0 ? -step : step;
        return new r7.b_2(progression.q, progression.r, signedStep);
    }

    public static r7.d_2 createIntRange(int start, int end) {
        // Converts a half-open range to an inclusive one, so (0, 5) becomes 0..4 step 1. An end of
        // Integer.MIN_VALUE would underflow end - 1, so r7.d_2.t is returned instead.
        return end <= Integer.MIN_VALUE ? r7.d_2.t : new r7.d_2(start, end - 1, 1);
    }

    public static final long calculateSelectionSpan(Z_2 layoutState, k0.d_2 startRect, k0.d_2 endRect, int granularity) {
        long startRange = calculateItemOffset(layoutState, startRect, granularity);
        long result;
        // If either end cannot be placed, the whole span is H_2.b. Otherwise it runs from the high
        // 32 bits of the first range to the low 32 bits of the second.
        if (H_2.b(startRange)) {
            result = H_2.b;
        } else {
            // The end rect is measured only after the start rect has been placed.
            long endRange = calculateItemOffset(layoutState, endRect, granularity);
            if (H_2.b(endRange)) {
                result = H_2.b;
            } else {
                int start = (int) (startRange >> 32);
                int min = Math.min(start, start);
                int end = (int) (endRange & 0xffffffffL);
                result = Q1.H_2.e(min, Math.max(end, end));
            }
        }
        return result;
    }

    /**
     * Inside a line, layout.a at offset is compared with layout.a at offset - 1. At the line's
     * start (h) or end (d), layout.i is compared with layout.a at offset instead, so offset - 1 is
     * never read at a line start.
     */
    public static final boolean isGraphemeBoundary(F_2 layout, int offset) {
        int line = layout.e(offset);
        if (offset != layout.h(line) && offset != layout.d(line, false)) {
            return layout.a(offset) != layout.a(offset - 1);
        }
        return layout.i(offset) != layout.a(offset);
    }

    public static final void logDebug(J7.a_2 task, J7.b_2 queue, String message) {
        // message is left-aligned and padded to 22 characters; longer messages are not cut.
        J7.c_2.j.fine(queue.b + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.a);
    }

    public static final boolean arrayRegionEquals(Object[] objArr, int offset, int length, List list) {
        // A length mismatch returns false before any element is read. offset + length must stay
        // inside objArr.
        if (length != list.size()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!m7.k.a(objArr[offset + i], list.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: length 2 holding 1 and the collection itself gives [1, (this Collection)].
     */
    public static final String arrayRegionToString(Object[] objArr, int offset, int length, a7.g self) {
        // The capacity is only a starting estimate; the builder grows as needed.
        StringBuilder sb = new StringBuilder((length * 3) + 2);
        sb.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object obj = objArr[offset + i];
            // An element that is the collection itself prints as text instead of recursing into
            // its own toString.
            if (obj == self) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        String string = sb.append("]").toString();
        m7.k.e(string, "toString(...)");
        return string;
    }

    public static final void appendQuestionMarks(int count, StringBuilder sb) {
        for (int i = 0; i < count; i++) {
            // Example: count 3 gives ?,?,? and a count of 0 or below appends nothing.
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * When r is 0 or less, the shared b7.b_2.t is returned instead of the builder, so callers must
     * use the returned object.
     */
    public static b7.b_2 finishBuffer(b7.b_2 builder) {
        builder.m();
        builder.s = true;
        return builder.r <= 0 ? b7.b_2.t : builder;
    }

    /** Writes the trie node for byteStrings[fromIndex, toIndex) at byteIndex into sink. */
    public static void writeTrie(long nodeOffset, V7.h_2 sink, int byteIndex, ArrayList byteStrings, int fromIndex,
            int toIndex, ArrayList indexes) {
        // Needs at least one entry, and every entry at least byteIndex bytes long. Entries that
        // share a byte at byteIndex must be adjacent, as in sorted order. Otherwise one byte value
        // is written as two separate choices.
        if (fromIndex >= toIndex) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (int i = fromIndex; i < toIndex; i++) {
            if (((V7.k) byteStrings.get(i)).d() < byteIndex) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        V7.k from = (V7.k) byteStrings.get(fromIndex);
        V7.k to = (V7.k) byteStrings.get(toIndex - 1);
        int prefixIndex;
        // An entry that ends exactly at byteIndex already matches here. Its index becomes this
        // node's prefixIndex and it leaves the range. Only the first entry is checked, so such a
        // prefix must sort first.
        if (byteIndex == from.d()) {
            prefixIndex = ((Number) indexes.get(fromIndex)).intValue();
            fromIndex++;
            from = (V7.k) byteStrings.get(fromIndex);
        } else {
            prefixIndex = -1;
        }
        // Offsets are counted in written values, each worth four units of sink.r.
        long four = 4;
        // Differing bytes at byteIndex in the first and last entries make a select node. Equal
        // bytes make a scan node over their shared run.
        if (from.i(byteIndex) != to.i(byteIndex)) {
            int selectChoiceCount = 1;
            for (int i = fromIndex + 1; i < toIndex; i++) {
                if (((V7.k) byteStrings.get(i - 1)).i(byteIndex) != ((V7.k) byteStrings.get(i)).i(byteIndex)) {
                    selectChoiceCount++;
                }
            }
            long size = sink.r;
            // childNodesOffset is where this node's children will start: nodeOffset, plus sink.r /
            // 4 already written, plus 2 header values, plus a byte and a target per choice.
            // Example: an empty sink, nodeOffset 0 and 3 choices give 0 + 0 + 2 + 6 = 8.
            long childNodesOffset = size / four + nodeOffset + 2 + selectChoiceCount * 2;
            // A select node starts with its positive choice count. A scan node starts with its
            // byte count negated, so the sign tells the two kinds apart.
            sink.V(selectChoiceCount);
            sink.V(prefixIndex);
            for (int i = fromIndex; i < toIndex; i++) {
                byte rangeByte = ((V7.k) byteStrings.get(i)).i(byteIndex);
                if (i == fromIndex || rangeByte != ((V7.k) byteStrings.get(i - 1)).i(byteIndex)) {
                    // Masking with 0xff writes the byte as 0 to 255 rather than as a negative
                    // value.
                    sink.V(rangeByte & 0xff);
                }
            }
            V7.h_2 childNodes = new V7.h_2();
            int rangeEnd;
            // Each pass finds the run [fromIndex, rangeEnd) that shares one byte at byteIndex and
            // writes its target. Targets come in the same order as the bytes written above.
            for (; fromIndex < toIndex; fromIndex = rangeEnd) {
                byte rangeByte = ((V7.k) byteStrings.get(fromIndex)).i(byteIndex);
                int next = fromIndex + 1;
                int rangeStart = next;
                while (true) {
                    if (next >= toIndex) {
                        rangeEnd = toIndex;
                        break;
                    }
                    if (rangeByte != ((V7.k) byteStrings.get(next)).i(byteIndex)) {
                        rangeEnd = next;
                        break;
                    }
                    next++;
                }
                // A run of one entry that ends right after this byte becomes a leaf holding its
                // index. Any other run gets a child node, written as its offset negated. Targets
                // below zero therefore point at nodes, and the rest are indexes.
                if (rangeStart == rangeEnd && byteIndex + 1 == ((V7.k) byteStrings.get(fromIndex)).d()) {
                    sink.V(((Number) indexes.get(fromIndex)).intValue());
                } else {
                    // A child's target is its start within childNodes before the child is written.
                    // The first child, with childNodes still empty, gets -childNodesOffset, such
                    // as -8 in the example above.
                    sink.V((int) (childNodes.r / four + childNodesOffset) * -1);
                    writeTrie(childNodesOffset, childNodes, byteIndex + 1, byteStrings, fromIndex, rangeEnd, indexes);
                }
            }
            // Children are built in a separate buffer and appended after every choice. That is why
            // their offsets are computed from childNodesOffset before they exist.
            sink.R(childNodes);
        } else {
            // Taking min keeps the scan inside both the first and the last entry.
            int min = Math.min(from.d(), to.d());
            int scanByteCount = 0;
            // The scan runs while the first and last entries agree. With sorted input, every entry
            // between them agrees too.
            for (int i = byteIndex; i < min && from.i(i) == to.i(i); i++) {
                scanByteCount++;
            }
            long size = sink.r;
            // Scan layout is 2 header values, scanByteCount bytes and one target, so children
            // follow at 3 + scanByteCount past the written data.
            long childNodesOffset = size / four + nodeOffset + 2 + scanByteCount + 1L;
            sink.V(-scanByteCount);
            sink.V(prefixIndex);
            int scanEnd = scanByteCount + byteIndex;
            for (; byteIndex < scanEnd; byteIndex++) {
                sink.V(from.i(byteIndex) & 0xff);
            }
            if (fromIndex + 1 == toIndex) {
                // With one entry left, the scanned bytes must take it to its exact end.
                if (scanEnd != ((V7.k) byteStrings.get(fromIndex)).d()) {
                    throw new IllegalStateException("Check failed.");
                }
                sink.V(((Number) indexes.get(fromIndex)).intValue());
            } else {
                V7.h_2 childNodes = new V7.h_2();
                // childNodes is empty here, so the single child starts at childNodesOffset.
                // Example: an empty sink, nodeOffset 0 and 3 scanned bytes give 0 + 2 + 3 + 1 = 6
                // and a target of -6.
                sink.V((int) (childNodes.r / four + childNodesOffset) * -1);
                writeTrie(childNodesOffset, childNodes, scanEnd, byteStrings, fromIndex, toIndex, indexes);
                sink.R(childNodes);
            }
        }
    }

    /**
     * With NaN the result depends on order: maxFloat(NaN, 1f) is NaN but maxFloat(1f, NaN) is 1f,
     * unlike Math.max. minFloat behaves the same way.
     */
    public static float maxFloat(float f2, float f3) {
        return f2 < f3 ? f3 : f2;
    }

    public static float minFloat(float f2, float f3) {
        return f2 > f3 ? f3 : f2;
    }

    public static double coerceInDouble(double d, double d3, double d5) {
        if (d3 > d5) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + d5 + " is less than minimum " + d3 + '.');
        }
        // A NaN value fails both comparisons and is returned unchanged.
        return d < d3 ? d3 : d > d5 ? d5 : d;
    }

    /**
     * Follows the same rules as coerceInDouble, NaN included; for example, (5, 0, 3) gives 3.
     */
    public static float coerceInFloat(float f2, float f3, float f5) {
        if (f3 > f5) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + f5 + " is less than minimum " + f3 + '.');
        }
        return f2 < f3 ? f3 : f2 > f5 ? f5 : f2;
    }

    /**
     * A minimum equal to the maximum is allowed and pins every value to it, so (7, 2, 2) gives 2.
     */
    public static int coerceInInt(int i2, int i3, int i4) {
        if (i3 <= i4) {
            return i2 < i3 ? i3 : i2 > i4 ? i4 : i2;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i4 + " is less than minimum " + i3 + '.');
    }

    /**
     * Follows the same rules as coerceInInt, applied to longs.
     */
    public static long coerceInLong(long j, long j2, long j3) {
        if (j2 <= j3) {
            return j < j2 ? j2 : j > j3 ? j3 : j;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + j3 + " is less than minimum " + j2 + '.');
    }

    /**
     * The emptiness check runs first, and a value is compared with end only when it did not move
     * to start.
     */
    public static Comparable coerceInFloatRange(Float value, r7.a_2 range) {
        if (range.a()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + '.');
        }
        float start = range.a;
        if (r7.a_2.b(value, start) && !r7.a_2.b(start, value)) {
            value = start;
        } else {
            float end = range.b;
            if (r7.a_2.b(end, value) && !r7.a_2.b(value, end)) {
                value = end;
            }
        }
        return value;
    }

    /**
     * g and i forward directly to findPreviousIndex and findNextIndex, while m and n below add a
     * look-ahead.
     */
    @Override
    public int g(int offset) {
        return findPreviousIndex(offset);
    }

    @Override
    public int i(int offset) {
        return findNextIndex(offset);
    }

    /**
     * Example: with indexes 2, 5 and 9, m(3) gives 5 because 9 follows it, and m(6) gives -1
     * because 9 is last.
     */
    @Override
    public int m(int offset) {
        // Returns the next index only when another index follows it. If the next index is the last
        // one, the result is -1.
        int next = findNextIndex(offset);
        if (next == -1) {
            return -1;
        }
        return findNextIndex(next) == -1 ? -1 : next;
    }

    /**
     * Example: with indexes 2, 5 and 9, n(7) gives 5 because 2 precedes it, and n(4) gives -1.
     */
    @Override
    public int n(int offset) {
        // Returns the previous index only when another index precedes it. If the previous index is
        // the first one, the result is -1.
        int previous = findPreviousIndex(offset);
        if (previous == -1) {
            return -1;
        }
        return findPreviousIndex(previous) == -1 ? -1 : previous;
    }

    public abstract String decodeBytes(byte[] bArr, int i2, int i3);

    public abstract int encodeString(String str, byte[] bArr, int i2, int i3);

    /**
     * Must give -1 when no index follows offset, because m and i rely on that value.
     */
    public abstract int findNextIndex(int i2);

    public abstract int encodeBytes(byte[] bArr, int i2, int i3);

    /**
     * Must give -1 when no index precedes offset, because n and g rely on that value.
     */
    public abstract int findPreviousIndex(int i2);

    public abstract void resetState();

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable, checked or not, is thrown unwrapped. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

