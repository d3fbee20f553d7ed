/*
 * Recompresses picked images into smaller JPEG bytes and builds a project details screen with its
 * info rows and timeline entries through composer calls. compressImage reads the image bounds,
 * decodes with a power-of-two sample size, scales the longer side down to 2048, then passes the
 * bitmap to rotateBitmapByExif before encoding, and it returns null whenever the original file
 * should be kept. ProjectDetailsScreen keeps its flow, coroutine scope and state holders in
 * composer slots and hands them to the top bar, dialog and body lambdas. TimelineEventItem picks
 * an icon and title by event type. Each composable, on every path that returns normally, stores a
 * lambda built from its own arguments on the non-null object that composer.s() returns.
 */
package app.util;

import C.G_2;

import H6.d0_2;

import L0.I_2;

import O.A3_2;
import O.B3_2;
import O.I1_2;
import O.L2_2;
import O.M;
import O.O_2;
import O.g2_2;
import O.s1_2;
import O.x3_2;

import S.O0_2;
import S.S_2;
import S.Y_2;
import S.i0_2;
import S.n0_2;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import compose.platform.AndroidCompositionLocals_androidKt;

import com.solbelia.app.projects.data.db.ProjectEntity;
import com.solbelia.app.projects.data.db.ProjectWithRelations;
import com.solbelia.app.projects.data.dto.TimelineEventDto;
import com.solbelia.app.projects.data.dto.TimelineFileDto;

import com.solbelia.app.chat.data.CompressedImage;
import common.DateFormats;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import l0.Q_2;

import projectui.DialogButtonLambda;
import projectui.IconTextRowLambda;
import projectui.ProjectComposables;
import app.projects.compose.ProjectDetailsLambda;
import app.projects.compose.ProjectLoadTask;
import projectui.ProjectTopBarLambda;
import app.projects.compose.ResetVisibilityAction;
import app.projects.compose.StoreCanonicalIdAction;
import projectui.TimelineEventLambda;
import app.projects.compose.TimelineLoader;

import r0.A_2;

import app.projects.repository.ProjectRepository;

import z.P_2;

/**
 * The app members R8 merged into MediaUtils: the project details screen, its rows and timeline
 * items, and image recompression. The library members merged with them are in
 * MediaUtilsLibrary.java, which stays out of the build.
 */
public abstract class MediaUtils {
    /**
     * Returns null in each of these cases: a present MIME type that fails the "image/" test, GIF
     * or SVG, unreadable bounds, a null stream or bitmap, output larger than originalSize, or any
     * throwable. Otherwise it returns the JPEG bytes under a .jpg name. An originalSize below 1
     * turns the size comparison off, so an unknown size never rejects the result.
     */
    public static CompressedImage compressImage(Context context, Uri uri, String originalName, long originalSize) {
        m7.k.f(context, "context");
        m7.k.f(uri, "uri");
        m7.k.f(originalName, "originalName");
        ContentResolver contentResolver = context.getContentResolver();
        String type = contentResolver.getType(uri);
        // Only a type that is present and fails the check stops here. A null type goes on to
        // decoding, where data that is not an image yields no bounds.
        if (type != null && !u7.n_2.m(type, "image/", false)) {
            return null;
        }
        // Animated and vector images are not recompressed.
        if (m7.k.a(type, "image/gif") || m7.k.a(type, "image/svg+xml")) {
            return null;
        }
        try {
            // The first pass only fills outWidth and outHeight without allocating pixels. Because
            // it consumes the stream, the uri is opened a second time for the real decode.
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            InputStream boundsStream = contentResolver.openInputStream(uri);
            if (boundsStream != null) {
                try {
                    BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
                } catch (Throwable thrown) {
                    a.a_2.m(boundsStream, thrown);
                    throw thrown;
                }
                a.a_2.m(boundsStream, null);
            }
            // Non-positive sizes mean either that the stream was null and the options kept their
            // defaults, or that BitmapFactory could not read an image header, so there is nothing
            // to compress.
            if (boundsOptions.outWidth <= 0 || boundsOptions.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // The loop doubles sampleSize while half of the current side is still at least 2048.
            // For example, 5000 halves to 2500, giving a sample size of 2, and 1250 then stops the
            // loop. A side of 9000 gives 4 and decodes at about 2250. Any side under 4096 stays at
            // 1. The decoded bitmap therefore stays at or above 2048 whenever the source is, and
            // the exact scale comes afterwards.
            int side = Math.max(boundsOptions.outWidth, boundsOptions.outHeight);
            int sampleSize = 1;
            while (true) {
                side /= 2;
                if (side < 2048) {
                    break;
                }
                sampleSize *= 2;
            }
            // The sample size is always a power of two, which BitmapFactory uses as an integer
            // divisor of each dimension.
            decodeOptions.inSampleSize = sampleSize;
            InputStream stream = contentResolver.openInputStream(uri);
            if (stream == null) {
                return null;
            }
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
            } catch (Throwable thrown) {
                a.a_2.m(stream, thrown);
                throw thrown;
            }
            a.a_2.m(stream, null);
            if (bitmap == null) {
                return null;
            }
            // The sampled bitmap can still be too large, so it is filtered down until its longer
            // side is exactly 2048. For example, 2500×1875 gives scale 0.8192 and becomes
            // 2048×1536. The int cast truncates the shorter side.
            int maxSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (maxSide > 2048) {
                float scale = (float) 2048 / maxSide;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale),
                        (int) (bitmap.getHeight() * scale), true);
                m7.k.e(scaled, "createScaledBitmap(...)");
                // createScaledBitmap can hand back the source object when the size does not
                // change. Recycling happens only when a different bitmap came back, so the one
                // still in use is never freed.
                if (!scaled.equals(bitmap)) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            // Rotation runs after scaling so the matrix works on the smaller bitmap.
            // rotateBitmapByExif reopens the uri because the decoded bitmap carries no EXIF data.
            // It may recycle the bitmap it is given, so only its return value is used from here
            // on.
            Bitmap rotated = rotateBitmapByExif(context, uri, bitmap);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Every output is JPEG at quality 80. The bitmap is recycled as soon as it is encoded,
            // since only the byte array is kept.
            rotated.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            rotated.recycle();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            // Keep the original when compression does not make it smaller.
            if (1L <= originalSize && originalSize < bytes.length) {
                return null;
            }
            // The name always ends in .jpg to match the JPEG bytes, whatever the source extension
            // was.
            String name = u7.g.P(originalName, '.', originalName).concat(".jpg");
            Log.d("ImageCompressor",
                    "compressed " + originalName + ": " + originalSize + " \u2192 " + bytes.length + " bytes");
            return new CompressedImage(name, bytes);
        } catch (Throwable thrown) {
            Log.w("ImageCompressor", "compress failed, using original: " + thrown.getMessage());
            return null;
        }
    }

    /**
     * Draws a row of a size-20 icon, an 8-wide gap, and a column with the label above the value,
     * centred vertically. The icon and the label share one scheme colour.
     */
    public static final void IconTextRow(r0.e_2 icon, String label, String value, S.p_2 composer, int changed) {
        composer.U(-1240693503);
        int dirty;
        // Each parameter owns three bits of changed: icon 0x0e, label 0x70 and value 0x380. When
        // the caller left a group at zero, composer.f settles it: true sets the higher flag (4, 32
        // or 256) and false the lower one (2, 16 or 128). For example, changed 0 with three false
        // results gives 2|16|128 = 146.
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(label) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x380) == 0 ? dirty | (composer.f(value) ? 256 : 128) : dirty;
        // The mask 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9. The result equals 146 only when bit 0
        // is clear and each group has its 2, 16 or 128 flag set with its 8, 64 or 512 flag clear.
        // A group computed from a true composer.f result carries 4, 32 or 256 instead, so it rules
        // out the composer.N() branch.
        if ((dirtyAll & 0x2db) == 146 && composer.z()) {
            composer.N();
        } else {
            // Nothing is shown for an empty value.
            if (value == null || u7.g.y(value)) {
                n0_2 scopeUpdate = composer.s();
                if (scopeUpdate != null) {
                    // This early exit stores the lambda with a final argument of 0, while the
                    // normal end stores 1. No node is started before it returns.
                    scopeUpdate.d = new IconTextRowLambda(icon, label, value, changed, 0);
                }
                return;
            }
            e0.f_2 verticalAlignment = e0.b_2.A;
            e0.l_2 base = e0.l_2.q;
            // The row node is filled in a fixed order through the C0.j setters: measure policy,
            // locals, hash, then modifier. The column below repeats the same order.
            z.Q_2 rowPolicy = P_2.a(z.m_2.a, verticalAlignment, composer, 48);
            int rowHash = composer.P;
            i0_2 rowLocals = composer.m();
            e0.o_2 rowModifier = e0.a_2.d(composer, base);
            C0.i_2 nodeConstructor = C0.j.b;
            // The body makes two composer.W() calls, row then column, and ends with two
            // composer.q(true) calls. Keep these counts in step when adding or removing child
            // nodes.
            composer.W();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.f0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            S.d_2.R(composer, rowPolicy, setMeasurePolicy);
            C0.h_2 setLocals = C0.j.e;
            S.d_2.R(composer, rowLocals, setLocals);
            C0.h_2 setHash = C0.j.g;
            // The hash setter runs when composer.O is set or when the value composer.I() returns
            // differs from rowHash, so an unchanged hash is not written again.
            if (composer.O || !m7.k.a(composer.I(), rowHash)) {
                s.a_2.k(rowHash, composer, rowHash, setHash);
            }
            C0.h_2 setModifier = C0.j.d;
            S.d_2.R(composer, rowModifier, setModifier);
            O0_2 colorScheme = O_2.a;
            // Field s_3 of the colour scheme is read twice, for the icon tint and the label
            // colour, so the two always match. The value text passes 0L instead.
            long tint = ((M) composer.k(colorScheme)).s_3;
            s1_2.a(icon, null, androidx.compose.foundation.layout.c_2.i(base, 20), tint, composer,
                    dirtyAll & 0xe | 0x1b0, 0);
            z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(8));
            z.u_2 columnPolicy = z.t_2.a(z.m_2.c, e0.b_2.C, composer, 0);
            int columnHash = composer.P;
            i0_2 columnLocals = composer.m();
            e0.o_2 columnModifier = e0.a_2.d(composer, base);
            composer.W();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.f0();
            }
            S.d_2.R(composer, columnPolicy, setMeasurePolicy);
            S.d_2.R(composer, columnLocals, setLocals);
            if (composer.O || !m7.k.a(composer.I(), columnHash)) {
                s.a_2.k(columnHash, composer, columnHash, setHash);
            }
            S.d_2.R(composer, columnModifier, setModifier);
            O0_2 typography = B3_2.a;
            I_2 labelStyle = ((A3_2) composer.k(typography)).o;
            // Shifting dirtyAll right by 3 moves the label's 0x70 bits into the 0x0e position this
            // call takes for its first argument. The shift by 6 in the next call does the same for
            // the value's 0x380 bits.
            x3_2.b(label, null, ((M) composer.k(colorScheme)).s_3, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, labelStyle, composer, dirtyAll >> 3 & 0xe, 0, 65530);
            x3_2.b(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((A3_2) composer.k(typography)).k_2, composer, dirtyAll >> 6 & 0xe, 0, 65534);
            composer.q(true);
            composer.q(true);
        }
        n0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new IconTextRowLambda(icon, label, value, changed, 1);
        }
    }

    /**
     * Observes the project by key, keeps the screen's state holders in composer slots, and passes
     * them to two calls keyed on the key and the refresh counter that load the project and its
     * timeline. It then hands everything to the dialog, the top bar and the body lambdas.
     */
    public static final void ProjectDetailsScreen(String projectKey, ProjectRepository repository, l7.a_2 onBack,
            l7.c_2 onNavigate, S.p_2 composer, int changed) {
        composer.U(447640849);
        composer.S(3095126);
        // keyBits is the projectKey group of changed XORed with 6. A group of 4 makes keyChanged
        // true through the second test, and a group of 2 makes it false without asking. A group of
        // 0 gives 6, which is above 4, so composer.f(projectKey) decides.
        int keyBits = changed & 0xe ^ 6;
        boolean keyChanged = keyBits > 4 && composer.f(projectKey) || (changed & 6) == 4;
        Object projectFlowSlot = composer.I();
        S_2 empty = S.l_2.a;
        // The flow from observeByKey is created once and cached in the slot. A new one is made
        // only when the key changed, so recompositions with the same key keep the same flow.
        if (keyChanged || projectFlowSlot == empty) {
            projectFlowSlot = repository.database.projectDao().observeByKey(projectKey);
            composer.c0(projectFlowSlot);
        }
        kotlinx.coroutines.flow.Flow projectFlow = (kotlinx.coroutines.flow.Flow) projectFlowSlot;
        composer.q(false);
        String updatedAt = null;
        Y_2 projectState = P7.m_2.l(projectFlow, null, composer);
        Object scopeSlot = composer.I();
        // The coroutine scope is created on the first pass only and kept in an S.x_2 holder. Every
        // later pass reads it back through field q.
        if (scopeSlot == empty) {
            B7.e_2 scope = S.d_2.y(composer);
            S.x_2 scopeHolder = new S.x_2(scope);
            composer.c0(scopeHolder);
            scopeSlot = scopeHolder;
        }
        B7.e_2 coroutineScope = ((S.x_2) scopeSlot).q;
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        ProjectWithRelations value = (ProjectWithRelations) projectState.getValue();
        ProjectEntity project;
        String projectId;
        // projectId falls back to projectKey until the loaded project has an id, so the calls
        // below never get a null id. For example, key "abc" gives "abc" before loading and
        // switches to the entity's own id once it arrives.
        if (value == null || (project = value.getProject()) == null || (projectId = project.getId()) == null) {
            projectId = projectKey;
        }
        composer.S(3107103);
        Object slot3 = composer.I();
        // Every holder below is created once, with policy S_2.v, and then read back from its slot.
        // They are the load state (null), the refresh counter (0), dialog visible, dialog busy,
        // dialog error, the timeline list and timeline loading.
        S_2 policy = S_2.v;
        if (slot3 == empty) {
            slot3 = S.d_2.K(null, policy);
            composer.c0(slot3);
        }
        Y_2 loadState = (Y_2) slot3;
        Object slot4 = B6.b_2.d(composer, false, 3109203);
        if (slot4 == empty) {
            slot4 = S.d_2.K(0, policy);
            composer.c0(slot4);
        }
        // refreshCounter is passed both to the two keyed calls below and to the body lambda, so a
        // new counter value there comes back as a changed argument to both loads.
        Y_2 refreshCounter = (Y_2) slot4;
        Object slot5 = B6.b_2.d(composer, false, 3111095);
        if (slot5 == empty) {
            slot5 = S.d_2.K(Boolean.FALSE, policy);
            composer.c0(slot5);
        }
        Y_2 dialogVisible = (Y_2) slot5;
        Object slot6 = B6.b_2.d(composer, false, 3112855);
        if (slot6 == empty) {
            slot6 = S.d_2.K(Boolean.FALSE, policy);
            composer.c0(slot6);
        }
        Y_2 dialogBusy = (Y_2) slot6;
        Object slot7 = B6.b_2.d(composer, false, 3114719);
        if (slot7 == empty) {
            slot7 = S.d_2.K(null, policy);
            composer.c0(slot7);
        }
        Y_2 dialogError = (Y_2) slot7;
        composer.q(false);
        composer.S(3119630);
        boolean keyChangedAgain = keyBits > 4 && composer.f(projectKey) || (changed & 6) == 4;
        // The non-short-circuit | makes composer.f(projectId) run on every pass, even when the key
        // already counts as changed. The action object is then rebuilt whenever either value
        // changed.
        boolean idEffectChanged = composer.f(projectId) | keyChangedAgain;
        Object slot8 = composer.I();
        if (idEffectChanged || slot8 == empty) {
            slot8 = new StoreCanonicalIdAction(projectKey, projectId, null);
            composer.c0(slot8);
        }
        l7.e_2 idEffect = (l7.e_2) slot8;
        composer.q(false);
        // projectKey and projectId go ahead of the action, so a switch from the key fallback to
        // the loaded id hands a fresh StoreCanonicalIdAction to this call.
        S.d_2.f(projectKey, projectId, idEffect, composer);
        composer.S(3128373);
        Object slot9 = composer.I();
        if (slot9 == empty) {
            slot9 = S.d_2.K(a7.v_2.q, policy);
            composer.c0(slot9);
        }
        Y_2 timelineState = (Y_2) slot9;
        Object slot10 = B6.b_2.d(composer, false, 3131287);
        if (slot10 == empty) {
            slot10 = S.d_2.K(Boolean.FALSE, policy);
            composer.c0(slot10);
        }
        Y_2 timelineLoading = (Y_2) slot10;
        composer.q(false);
        // updatedAt stays null until a project with an update time is available. It goes to the
        // timeline call next to the key and counter.
        ProjectWithRelations currentValue = (ProjectWithRelations) projectState.getValue();
        if (currentValue != null) {
            ProjectEntity currentProject = currentValue.getProject();
            if (currentProject != null) {
                updatedAt = currentProject.getUpdatedAt();
            }
        }
        // TimelineLoader writes into timelineState and timelineLoading, the same holders the body
        // lambda reads. ProjectLoadTask gets loadState and projectState.
        S.d_2.e(projectKey, updatedAt, ((Number) refreshCounter.getValue()).intValue(),
                new TimelineLoader(repository, projectKey, projectState, timelineState, timelineLoading, null), composer);
        S.d_2.f(projectKey, ((Number) refreshCounter.getValue()).intValue(),
                new ProjectLoadTask(repository, projectKey, loadState, projectState, null), composer);
        composer.S(3167894);
        // The dialog is composed only while dialogVisible is true. Its dismiss action is built
        // once and receives the busy and visible holders.
        if ((Boolean) dialogVisible.getValue()) {
            composer.S(3168800);
            Object slot11 = composer.I();
            if (slot11 == empty) {
                slot11 = new ResetVisibilityAction(dialogBusy, dialogVisible, 0);
                composer.c0(slot11);
            }
            l7.a_2 onDismiss = (l7.a_2) slot11;
            composer.q(false);
            // The confirm content receives the scope, repository, the three dialog holders,
            // projectId and onBack. The error holder goes to a separate content block.
            I1_2.a(onDismiss,
                    a0.f_2.b(42750558, new g2_2(coroutineScope, repository, dialogBusy, dialogError, dialogVisible,
                            projectId, onBack), composer),
                    null, a0.f_2.b(541307360, new DialogButtonLambda(dialogBusy, dialogVisible, 2), composer), null,
                    ProjectComposables.dialogTitle, a0.f_2.b(1289142563, new d0_2(dialogError, 7), composer), null, 0L,
                    0L, 0L, 0L, 0.0F, null, composer, 1772598, 0);
        }
        composer.q(false);
        // The top bar is the only receiver of dialogVisible besides the dialog and its actions, so
        // opening the dialog depends on it. Both the bar and the body read projectState.
        L2_2.a(null,
                a0.f_2.b(-1420920115, new ProjectTopBarLambda(projectState, onBack, context, projectId, dialogError,
                        dialogVisible), composer),
                null, null, null, 0, 0L, 0L, null,
                a0.f_2.b(457581282, new ProjectDetailsLambda(projectState, loadState, refreshCounter, onNavigate,
                        timelineState, timelineLoading), composer),
                composer, 805306416, 509);
        n0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            // The stored lambda carries all four arguments, changed and the selector 7.
            scopeUpdate.d = new G_2(projectKey, repository, onBack, onNavigate, changed, 7);
        }
    }

    /**
     * Draws an icon, a title, an optional subtitle and, for photo reports, thumbnails. A type
     * outside the four handled cases returns at the first switch and draws nothing.
     */
    public static final void TimelineEventItem(TimelineEventDto timelineEventDto, S.p_2 composer, int changed) {
        composer.U(1152385235);
        String type = timelineEventDto.getType();
        r0.e_2 icon;
        // A null type makes the string switch throw NullPointerException before anything is drawn.
        switch (type) {
            case "status": {
                // The vector is built on first use and stored in s3.s_2.a_3, and later calls
                // return it from there. The path holds six closed subpaths.
                icon = s3.s_2.a_3;
                if (icon != null) {
                    break;
                }
                r0.d_2 builder = new r0.d_2("AutoMirrored.Filled.List", true);
                int fillType = A_2.a;
                Q_2 fill = new Q_2(l0.t_2.b);
                n2.c_2 path = new n2.c_2(1);
                path.n(3.0F, 13.0F);
                path.k(2.0F);
                path.r(-2.0F);
                path.l(3.0F, 11.0F);
                path.r(2.0F);
                path.f();
                path.n(3.0F, 17.0F);
                path.k(2.0F);
                path.r(-2.0F);
                path.l(3.0F, 15.0F);
                path.r(2.0F);
                path.f();
                path.n(3.0F, 9.0F);
                path.k(2.0F);
                path.l(5.0F, 7.0F);
                path.l(3.0F, 7.0F);
                path.r(2.0F);
                path.f();
                path.n(7.0F, 13.0F);
                path.k(14.0F);
                path.r(-2.0F);
                path.l(7.0F, 11.0F);
                path.r(2.0F);
                path.f();
                path.n(7.0F, 17.0F);
                path.k(14.0F);
                path.r(-2.0F);
                path.l(7.0F, 15.0F);
                path.r(2.0F);
                path.f();
                path.n(7.0F, 7.0F);
                path.r(2.0F);
                path.k(14.0F);
                path.l(21.0F, 7.0F);
                path.l(7.0F, 7.0F);
                path.f();
                r0.d_2.a(builder, path.q, 0, fill);
                icon = builder.b();
                s3.s_2.a_3 = icon;
                break;
            }
            case "checkin":
                icon = a.a_2.z();
                break;
            case "created":
                icon = u0.d_2.z();
                break;
            case "photo_report": {
                // Same caching as the status icon, in A3.f_2.c. This vector has two filled parts:
                // a circle list of four commands and a body path with two closed subpaths.
                icon = A3.f_2.c;
                if (icon != null) {
                    break;
                }
                r0.d_2 builder = new r0.d_2("Filled.PhotoCamera", false);
                int fillType = A_2.a;
                long black = l0.t_2.b;
                Q_2 lensFill = new Q_2(black);
                ArrayList lens = new ArrayList<>(32);
                lens.add(new r0.l_2(12.0F, 12.0F));
                lens.add(new r0.r_2(3, false));
                lens.add(new r0.n_2(6.4F));
                lens.add(new r0.n_2(-6.4F));
                r0.d_2.a(builder, lens, 0, lensFill);
                Q_2 bodyFill = new Q_2(black);
                n2.c_2 path = new n2.c_2(1);
                path.n(9.0F, 2.0F);
                path.l(7.17F, 4.0F);
                path.l(4.0F, 4.0F);
                path.h(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.r(12.0F);
                path.h(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.k(16.0F);
                path.h(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.l(22.0F, 6.0F);
                path.h(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.k(-3.17F);
                path.l(15.0F, 2.0F);
                path.l(9.0F, 2.0F);
                path.f();
                path.n(12.0F, 17.0F);
                path.h(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                path.p(2.24F, -5.0F, 5.0F, -5.0F);
                path.p(5.0F, 2.24F, 5.0F, 5.0F);
                path.p(-2.24F, 5.0F, -5.0F, 5.0F);
                path.f();
                r0.d_2.a(builder, path.q, 0, bodyFill);
                icon = builder.b();
                A3.f_2.c = icon;
                break;
            }
            default: {
                n0_2 scopeUpdate = composer.s();
                if (scopeUpdate != null) {
                    scopeUpdate.d = new TimelineEventLambda(timelineEventDto, changed, 2);
                }
                return;
            }
        }
        String type2 = timelineEventDto.getType();
        Object formatted = "";
        String title;
        switch (type2) {
            case "status":
                // A status event shows its status text. It falls back to one fixed title when the
                // status is null or when u7.g.y accepts it.
                title = timelineEventDto.getStatus();
                if (title != null) {
                    if (u7.g.y(title)) {
                        title = null;
                    }
                    if (title == null) {
                        title = "\u042d\u0442\u0430\u043f \u0438\u0437\u043c\u0435\u043d\u0451\u043d";
                    }
                } else {
                    title = "\u042d\u0442\u0430\u043f \u0438\u0437\u043c\u0435\u043d\u0451\u043d";
                }
                break;
            case "checkin":
                title = "\u041f\u0440\u0438\u0431\u044b\u0442\u0438\u0435 \u043d\u0430 \u043e\u0431\u044a\u0435\u043a\u0442";
                break;
            case "created":
                title = "\u0417\u0430\u044f\u0432\u043a\u0430 \u0441\u043e\u0437\u0434\u0430\u043d\u0430";
                break;
            case "photo_report": {
                // An explicit count wins over the file list size. For example, count null with
                // three files uses 3, and a count of 0 appends "" instead of the B6.b_2.f result.
                Integer count = timelineEventDto.getCount();
                int fileCount;
                if (count != null) {
                    fileCount = count;
                } else {
                    fileCount = timelineEventDto.getFiles().size();
                }
                String stage = timelineEventDto.getStage();
                // The stage is replaced by null when it is missing or when u7.g.y accepts it. The
                // array then goes through a7.l_2.u0 and a7.m_2.A0 with " · " as the separator
                // argument.
                title = Y1.P_2.e(a7.m_2.A0(a7.l_2.u0(new String[]{"\u0424\u043e\u0442\u043e\u043e\u0442\u0447\u0451\u0442",
                        stage == null || u7.g.y(stage) ? null : stage}), " \u00b7 ", null, null, null, 62),
                        fileCount > 0 ? B6.b_2.f(fileCount, " (", ")") : "");
                break;
            }
            default: {
                n0_2 scopeUpdate = composer.s();
                if (scopeUpdate != null) {
                    scopeUpdate.d = new TimelineEventLambda(timelineEventDto, changed, 1);
                }
                return;
            }
        }
        String at = timelineEventDto.getAt();
        String timeStr;
        // formatted starts as "", so when DateFormats.parse returns null, timeStr becomes ""
        // rather than null. A thrown parse error goes through Q1.H_2.s, and a Z6.k result turns
        // into a null time.
        if (at != null) {
            if (u7.g.y(at)) {
                at = null;
            }
            if (at != null) {
                try {
                    TimeZone timeZone = DateFormats.timeZone;
                    Date date = DateFormats.parse(at);
                    if (date != null) {
                        formatted = DateFormats.displayFormat.format(date);
                        m7.k.e(formatted, "format(...)");
                    }
                } catch (Throwable thrown) {
                    formatted = Q1.H_2.s(thrown);
                }
                timeStr = (String) (formatted instanceof Z6.k ? null : formatted);
            } else {
                timeStr = null;
            }
        } else {
            timeStr = null;
        }
        String actorName = timelineEventDto.getActorName();
        // The subtitle combines the time and a non-empty actor name through the same " · " call as
        // the photo title.
        String subtitle = a7.m_2.A0(a7.l_2.u0(new String[]{timeStr,
                actorName != null && !u7.g.y(actorName) ? actorName : null}), " \u00b7 ", null, null, null, 62);
        e0.f_2 verticalAlignment = e0.b_2.z;
        e0.l_2 base = e0.l_2.q;
        z.Q_2 rowPolicy = P_2.a(z.m_2.a, verticalAlignment, composer, 48);
        int rowHash = composer.P;
        i0_2 rowLocals = composer.m();
        e0.o_2 rowModifier = e0.a_2.d(composer, base);
        C0.i_2 nodeConstructor = C0.j.b;
        composer.W();
        if (composer.O) {
            composer.l(nodeConstructor);
        } else {
            composer.f0();
        }
        C0.h_2 setMeasurePolicy = C0.j.f;
        S.d_2.R(composer, rowPolicy, setMeasurePolicy);
        C0.h_2 setLocals = C0.j.e;
        S.d_2.R(composer, rowLocals, setLocals);
        C0.h_2 setHash = C0.j.g;
        if (composer.O || !m7.k.a(composer.I(), rowHash)) {
            s.a_2.k(rowHash, composer, rowHash, setHash);
        }
        C0.h_2 setModifier = C0.j.d;
        S.d_2.R(composer, rowModifier, setModifier);
        O0_2 colorScheme = O_2.a;
        long tint = ((M) composer.k(colorScheme)).s_3;
        // The icon is drawn at size 18, tinted with the same scheme field s_3 used for the
        // subtitle colour.
        s1_2.a(icon, null,
                androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.i(base, 18), 0.0F, 2,
                        0.0F, 0.0F, 13),
                tint, composer, 432, 0);
        z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(8));
        z.u_2 columnPolicy = z.t_2.a(z.m_2.c, e0.b_2.C, composer, 0);
        int columnHash = composer.P;
        i0_2 columnLocals = composer.m();
        e0.o_2 columnModifier = e0.a_2.d(composer, base);
        composer.W();
        if (composer.O) {
            composer.l(nodeConstructor);
        } else {
            composer.f0();
        }
        S.d_2.R(composer, columnPolicy, setMeasurePolicy);
        S.d_2.R(composer, columnLocals, setLocals);
        if (composer.O || !m7.k.a(composer.I(), columnHash)) {
            s.a_2.k(columnHash, composer, columnHash, setHash);
        }
        S.d_2.R(composer, columnModifier, setModifier);
        O0_2 typography = B3_2.a;
        x3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ((A3_2) composer.k(typography)).k_2, composer, 0, 0, 65534);
        composer.S(-502048945);
        // The subtitle text is skipped when u7.g.y accepts it. The surrounding group call still
        // runs on both paths.
        if (!u7.g.y(subtitle)) {
            I_2 labelStyle = ((A3_2) composer.k(typography)).o;
            x3_2.b(subtitle, null, ((M) composer.k(colorScheme)).s_3, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 0, 0, 65530);
        }
        composer.q(false);
        composer.S(-502039941);
        // Photo reports show up to four thumbnails.
        if (m7.k.a(timelineEventDto.getType(), "photo_report") && !timelineEventDto.getFiles().isEmpty()) {
            float spacing = 4;
            z.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(base, spacing));
            // The thumbnails share one row with a spacing of 4 and the same vertical alignment as
            // the main row. A spacer of the same size separates them from the text.
            z.Q_2 thumbnailsPolicy = P_2.a(new z.j(spacing), verticalAlignment, composer, 6);
            int thumbnailsHash = composer.P;
            i0_2 thumbnailsLocals = composer.m();
            e0.o_2 thumbnailsModifier = e0.a_2.d(composer, base);
            composer.W();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.f0();
            }
            S.d_2.R(composer, thumbnailsPolicy, setMeasurePolicy);
            S.d_2.R(composer, thumbnailsLocals, setLocals);
            if (composer.O || !m7.k.a(composer.I(), thumbnailsHash)) {
                s.a_2.k(thumbnailsHash, composer, thumbnailsHash, setHash);
            }
            S.d_2.R(composer, thumbnailsModifier, setModifier);
            composer.S(-82818753);
            // a7.m_2.G0 is called with 4 and the file list. Each file is drawn with size 56, a
            // shape built from F.e_2.a(6) and a background from the scheme's field r.
            for (TimelineFileDto timelineFileDto : (List<TimelineFileDto>) a7.m_2.G0(4, timelineEventDto.getFiles())) {
                String thumbnailUrl = timelineFileDto.getThumbnailUrl();
                // When a file has no thumbnail URL, the full file URL is loaded instead.
                if (thumbnailUrl == null) {
                    thumbnailUrl = timelineFileDto.getUrl();
                }
                G3.s_2.b(thumbnailUrl, null,
                        androidx.compose.foundation.a_2.a(s3.s_2.t(androidx.compose.foundation.layout.c_2.i(base, 56),
                                F.e_2.a(6)), ((M) composer.k(O_2.a)).r, l0.K_2.a),
                        null, composer, 48, 4088);
            }
            composer.q(false);
            composer.q(true);
        }
        // These three calls follow the group opened at -502039941, then the column and the row, in
        // that order.
        composer.q(false);
        composer.q(true);
        composer.q(true);
        n0_2 scopeUpdate = composer.s();
        if (scopeUpdate != null) {
            scopeUpdate.d = new TimelineEventLambda(timelineEventDto, changed, 0);
        }
    }

    /**
     * Maps EXIF orientation 3, 6 and 8 to 180, 90 and 270 degrees through Matrix.postRotate. Every
     * other value leaves the bitmap as is, including the default 1 and the mirrored values 2, 4, 5
     * and 7. Any failure to open or read EXIF also counts as 0 degrees.
     */
    public static Bitmap rotateBitmapByExif(Context context, Uri uri, Bitmap bitmap) {
        float degrees;
        try {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream == null) {
                degrees = 0.0F;
            } else {
                int orientation;
                try {
                    // The default of 1 makes a missing tag count as the normal orientation.
                    orientation = new ExifInterface(stream).getAttributeInt("Orientation", 1);
                } catch (Throwable thrown) {
                    a.a_2.m(stream, thrown);
                    throw thrown;
                }
                if (orientation == 3) {
                    degrees = 180.0F;
                } else if (orientation == 6) {
                    degrees = 90.0F;
                } else if (orientation == 8) {
                    degrees = 270.0F;
                } else {
                    degrees = 0.0F;
                }
                a.a_2.m(stream, null);
            }
        } catch (Throwable thrown) {
            // Unreadable EXIF data leaves the bitmap unrotated.
            degrees = 0.0F;
        }
        // With no rotation the same object comes back, so callers cannot assume they received a
        // new bitmap.
        if (degrees == 0.0F) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 and 270 degrees the width and height swap. For example, 2048×1536 becomes
        // 1536×2048.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        m7.k.e(rotated, "createBitmap(...)");
        // The input is recycled only when a new bitmap was created. After a rotation, the caller's
        // old reference must no longer be drawn or encoded.
        if (!rotated.equals(bitmap)) {
            bitmap.recycle();
        }
        return rotated;
    }

    /** Modifier.clip(shape), which R8 merged into this class. */
    public static e0.o_2 clip(androidx.compose.ui.Modifier modifier, I5.c_2 shape) {
        return s3.s_2.t(modifier, shape);
    }

    /** The badge of a project that has not been sent yet (see SendStateBadge). */
    public static void sendStateBadge(String sendState, S.p_2 composer, int changed) {
        // The caller's changed bits pass through unchanged.
        SendStateBadgeKt.SendStateBadge(sendState, composer, changed);
    }
}
