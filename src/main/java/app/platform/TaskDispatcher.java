/*
 * Combines several unrelated callbacks in one class, with the constructor's kind choosing which
 * branch each interface method runs. apply converts captions.Caption objects to and from Bundles
 * (kinds 23 and 24), casts parsed items (20) or extracts timestamps. readFromJson parses four
 * report record shapes (26, 27, 28 and a default thread record); each reads every key, then
 * validates. getConverters, getExecutorService and awaitTask pick a converter, an executor or a
 * task outcome by kind. No state besides kind is kept.
 */
package app.platform;

import tasks.TaskResult;

import executors.DefaultExecutor;

import parsers.ParsedItem;

import report.BuildIdEntry;
import report.ReportFile;
import report.ThreadInfo;
import report.RolloutBuilder;
import report.RolloutVariant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.solbelia.app.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;

import converters.Converter;
import converters.ConverterFactory;

import requests.Request;

// One instance serves one role, selected by kind.
public final class TaskDispatcher implements tasks.CompleteListener, deferred.TaskHandler, components.Factory, tasks.FailureListener, functions.Transform, ConverterFactory, json.JsonObjectReader {
    /**
     * Fixed at construction; kinds a method does not name fall to its default branch.
     */
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    private void handleTask(deferred.PendingTask task) {
    }

    /**
     * Kind 6 returns at once without reading the task. Any other kind reads task.get(), passes it
     * to helpers.Support.consume and then throws NullPointerException through throw null, so for
     * those kinds this method never returns normally.
     */
    @Override
    public void awaitTask(deferred.PendingTask task) {
        switch (kind) {
            case 6:
                return;
            default:
                helpers.Support.consume(task.get());
                throw null;
        }
    }



    /**
     * Kind 20 only casts, so any other argument type throws ClassCastException. Kinds 23 and 24
     * are inverse conversions between a Bundle and captions.Caption. Every other kind reads the
     * time of a media.TimedValue.
     */
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 20:
                return (ParsedItem) o;
            case 23: {
                Bundle bundle = (Bundle) o;
                // Spans are restored only when both the text and the KEY_SPANS list are present. A
                // null text still yields a caption.
                CharSequence text = bundle.getCharSequence(captions.Caption.KEY_TEXT);
                if (text != null) {
                    ArrayList<Bundle> spanBundles = bundle.getParcelableArrayList(captions.Caption.KEY_SPANS);
                    if (!(spanBundles == null)) {
                        // text is replaced by the SpannableString so that the spans set below
                        // reach the returned caption.
                        SpannableString spannedString = SpannableString.valueOf(text);
                        text = spannedString;
                        for (Bundle spanBundle : spanBundles) {
                            int spanStart = spanBundle.getInt(captions.SpanBundles.KEY_START);
                            int spanEnd = spanBundle.getInt(captions.SpanBundles.KEY_END);
                            int spanFlags = spanBundle.getInt(captions.SpanBundles.KEY_FLAGS);

                            // A missing type reads as -1 and, like any id other than 1, 2 or 3,
                            // matches no case, so that span is dropped silently; the ids match
                            // those case 24 writes.
                            int typeId = spanBundle.getInt(captions.SpanBundles.KEY_TYPE, -1);
                            Bundle spanDataBundle = spanBundle.getBundle(captions.SpanBundles.KEY_PARAMS);
                            switch (typeId) {
                                case 1:
                                    // getClass() throws NullPointerException when KEY_PARAMS is
                                    // absent, so annotation and emphasis spans need their data
                                    // bundle; requireNonNull also demands the annotation text.
                                    spanDataBundle.getClass();
                                    spannedString.setSpan(new captions.AnnotationSpan((String) Objects.requireNonNull(spanDataBundle.getString(captions.AnnotationSpan.KEY_TEXT)), spanDataBundle.getInt(captions.AnnotationSpan.KEY_POSITION)), spanStart, spanEnd, spanFlags);
                                    break;
                                case 2:
                                    spanDataBundle.getClass();
                                    spannedString.setSpan(new captions.EmphasisSpan(spanDataBundle.getInt(captions.EmphasisSpan.KEY_SHAPE), spanDataBundle.getInt(captions.EmphasisSpan.KEY_FILL), spanDataBundle.getInt(captions.EmphasisSpan.KEY_POSITION)), spanStart, spanEnd, spanFlags);
                                    break;
                                case 3:
                                    // The params bundle is not used for type 3.
                                    spannedString.setSpan(new captions.VerticalTextSpan(), spanStart, spanEnd, spanFlags);
                                    break;
                            }
                        }
                    }
                }
                // getSerializable gives null for an absent key, leaving that alignment null in the
                // caption.
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(captions.Caption.KEY_ALIGNMENT);
                if (alignment == null) {
                    alignment = null;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(captions.Caption.KEY_MULTI_ROW_ALIGNMENT);
                if (alignment2 == null) {
                    alignment2 = null;
                }
                // The parcelable bitmap is tried first, then PNG bytes as written by case 24.
                // BitmapFactory.decodeByteArray returns null for undecodable bytes, so a bad
                // payload gives a caption without a bitmap rather than an exception.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(captions.Caption.KEY_BITMAP);
                if (bitmap == null) {
                    byte[] bm = bundle.getByteArray(captions.Caption.KEY_BITMAP_BYTES);
                    if (bm != null) {
                        bitmap = BitmapFactory.decodeByteArray(bm, 0, bm.length);
                    } else {
                        bitmap = null;
                    }
                }
                // Missing values fall back to -Float.MAX_VALUE / Integer.MIN_VALUE as "unset" markers.
                float line = -3.4028235E38F;
                int lineType = Integer.MIN_VALUE;
                // line and lineType are read as a pair. If either key is missing, both keep their
                // unset markers, so a line without its type is ignored.
                if (bundle.containsKey(captions.Caption.KEY_LINE)) {
                    if (bundle.containsKey(captions.Caption.KEY_LINE_TYPE)) {
                        line = bundle.getFloat(captions.Caption.KEY_LINE);
                        lineType = bundle.getInt(captions.Caption.KEY_LINE_TYPE);
                    }
                }
                // lineAnchor, position and positionAnchor are independent; each falls back to its
                // own unset marker.
                int lineAnchor = bundle.containsKey(captions.Caption.KEY_LINE_ANCHOR) ? bundle.getInt(captions.Caption.KEY_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position = bundle.containsKey(captions.Caption.KEY_POSITION) ? bundle.getFloat(captions.Caption.KEY_POSITION) : -3.4028235E38F;
                int positionAnchor = bundle.containsKey(captions.Caption.KEY_POSITION_ANCHOR) ? bundle.getInt(captions.Caption.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float textSize = -3.4028235E38F;
                int textSizeType = Integer.MIN_VALUE;
                // Same pairing as line: textSize is taken only together with textSizeType.
                if (bundle.containsKey(captions.Caption.KEY_TEXT_SIZE)) {
                    if (bundle.containsKey(captions.Caption.KEY_TEXT_SIZE_TYPE)) {
                        textSize = bundle.getFloat(captions.Caption.KEY_TEXT_SIZE);
                        textSizeType = bundle.getInt(captions.Caption.KEY_TEXT_SIZE_TYPE);
                    }
                }
                float size = bundle.containsKey(captions.Caption.KEY_SIZE) ? bundle.getFloat(captions.Caption.KEY_SIZE) : -3.4028235E38F;
                float bitmapHeight = bundle.containsKey(captions.Caption.KEY_BITMAP_HEIGHT) ? bundle.getFloat(captions.Caption.KEY_BITMAP_HEIGHT) : -3.4028235E38F;
                boolean windowColorPresent = true;
                int windowColor;
                // When the color key is missing, windowColor takes the fallback value and
                // windowColorPresent becomes false.
                if (bundle.containsKey(captions.Caption.KEY_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(captions.Caption.KEY_WINDOW_COLOR);
                } else {
                    windowColor = -16777216;
                    windowColorPresent = false;
                }
                // windowColorSet is true only when KEY_WINDOW_COLOR_SET is true and the color key
                // exists. For example, a true flag with no color gives false, so the fallback
                // color is never reported as set.
                boolean windowColorSet = !bundle.getBoolean(captions.Caption.KEY_WINDOW_COLOR_SET, false) ? false : windowColorPresent;
                int verticalType = bundle.containsKey(captions.Caption.KEY_VERTICAL_TYPE) ? bundle.getInt(captions.Caption.KEY_VERTICAL_TYPE) : Integer.MIN_VALUE;
                // A missing shear reads as 0.0F, not as an unset marker.
                float shearDegrees = bundle.containsKey(captions.Caption.KEY_SHEAR_DEGREES) ? bundle.getFloat(captions.Caption.KEY_SHEAR_DEGREES) : 0.0F;
                // textSizeType is passed before textSize here, the reverse of the order they were
                // read in.
                return new captions.Caption(text, alignment, alignment2, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees);
            }
            case 24: {
                // getClass() throws NullPointerException for a null caption before any field is
                // read.
                captions.Caption styledText = (captions.Caption) o;
                styledText.getClass();
                Bundle out = new Bundle();
                CharSequence text = styledText.text;
                if (text != null) {
                    out.putCharSequence(captions.Caption.KEY_TEXT, text);
                    // Spans are gathered per type in a fixed order: annotation (id 1), emphasis
                    // (2), then vertical (3). Each span becomes a bundle through
                    // captions.SpanBundles.toBundle with its id and parameters; text that is not
                    // Spanned gets no span list.
                    if (text instanceof Spanned) {
                        Spanned spanned = (Spanned) text;
                        String uuidKeyString = captions.SpanBundles.KEY_START;

                        ArrayList<Bundle> arrayList = new ArrayList<>();
                        captions.AnnotationSpan[] annotationSpans = spanned.getSpans(0, spanned.length(), captions.AnnotationSpan.class);

                        int count = annotationSpans.length;

                        for (int index = 0; index < count; ++index) {
                            captions.AnnotationSpan span = annotationSpans[index];
                            span.getClass();
                            Bundle span_data = new Bundle();
                            span_data.putString(captions.AnnotationSpan.KEY_TEXT, span.text);
                            span_data.putInt(captions.AnnotationSpan.KEY_POSITION, span.position);

                            arrayList.add(captions.SpanBundles.toBundle(spanned, span, 1, span_data));
                        }

                        captions.EmphasisSpan[] emphasisSpans = spanned.getSpans(0, spanned.length(), captions.EmphasisSpan.class);
                        count = emphasisSpans.length;

                        for (int index = 0; index < count; ++index) {
                            captions.EmphasisSpan span = emphasisSpans[index];
                            span.getClass();
                            Bundle span_data = new Bundle();
                            span_data.putInt(captions.EmphasisSpan.KEY_SHAPE, span.shape);
                            span_data.putInt(captions.EmphasisSpan.KEY_FILL, span.fill);
                            span_data.putInt(captions.EmphasisSpan.KEY_POSITION, span.position);

                            arrayList.add(captions.SpanBundles.toBundle(spanned, span, 2, span_data));
                        }

                        captions.VerticalTextSpan[] verticalSpans = spanned.getSpans(0, spanned.length(), captions.VerticalTextSpan.class);
                        count = verticalSpans.length;

                        for (int index = 0; index < count; ++index) {
                            captions.VerticalTextSpan span = verticalSpans[index];
                            // Vertical spans pass null parameters, matching case 23, which does
                            // not use params for type 3.
                            arrayList.add(captions.SpanBundles.toBundle(spanned, span, 3, null));
                        }

                        // An empty list is left out, which case 23 reads back the same as having
                        // no spans.
                        if (!arrayList.isEmpty()) {
                            out.putParcelableArrayList(captions.Caption.KEY_SPANS, arrayList);
                        }
                    }
                }

                // Every field is written unconditionally, unset markers included, so after a round
                // trip through case 23 each containsKey check passes and each marker comes back
                // unchanged. For example, an unset line and lineType are written as their markers
                // and read back as the same pair.
                out.putSerializable(captions.Caption.KEY_ALIGNMENT, styledText.alignment);
                out.putSerializable(captions.Caption.KEY_MULTI_ROW_ALIGNMENT, styledText.multiRowAlignment);

                out.putFloat(captions.Caption.KEY_LINE, styledText.line);
                out.putInt(captions.Caption.KEY_LINE_TYPE, styledText.lineType);
                out.putInt(captions.Caption.KEY_LINE_ANCHOR, styledText.lineAnchor);
                out.putFloat(captions.Caption.KEY_POSITION, styledText.position);
                out.putInt(captions.Caption.KEY_POSITION_ANCHOR, styledText.positionAnchor);

                out.putInt(captions.Caption.KEY_TEXT_SIZE_TYPE, styledText.textSizeType);
                out.putFloat(captions.Caption.KEY_TEXT_SIZE, styledText.textSize);

                out.putFloat(captions.Caption.KEY_SIZE, styledText.size);
                out.putFloat(captions.Caption.KEY_BITMAP_HEIGHT, styledText.bitmapHeight);
                out.putBoolean(captions.Caption.KEY_WINDOW_COLOR_SET, styledText.windowColorSet);
                out.putInt(captions.Caption.KEY_WINDOW_COLOR, styledText.windowColor);
                out.putInt(captions.Caption.KEY_VERTICAL_TYPE, styledText.verticalType);
                out.putFloat(captions.Caption.KEY_SHEAR_DEGREES, styledText.shearDegrees);

                // Only PNG bytes are stored, never the Bitmap parcelable, so case 23 rebuilds the
                // bitmap through its byte path. PNG is lossless, so quality 0 does not degrade it.
                // The boolean result of compress goes to checks.Checks.check.
                if (styledText.bitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    checks.Checks.check(styledText.bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream));
                    out.putByteArray(captions.Caption.KEY_BITMAP_BYTES, stream.toByteArray());
                }

                return out;
            }
            default:
                // Only -9223372036854775807 is mapped to 0L; every other time, negatives included,
                // is returned as is.
                long timestamp = ((media.TimedValue) o).time;
                if (timestamp == -9223372036854775807L) {
                    return 0L;
                }
                return timestamp;
        }
    }

    /**
     * Each kind reads one JSON object key by key and skips unknown keys with skipValue; a repeated
     * key keeps its last value. Presence is checked only after endObject. o is reused as the
     * buildId, the filename or the thread name, depending on kind.
     */
    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        Object o = null;
        switch (kind) {
            case 26:
                String arch = null;
                String libraryName = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    String libraryKey = reader.nextName();
                    switch (libraryKey) {
                        case "libraryName":
                            libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "arch":
                            arch = reader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            o = reader.nextString();
                            if (o == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Missing fields are listed in a fixed order. For example, an object with only
                // arch gives " libraryName buildId", which goes to helpers.Support.prefixed with
                // the "Missing required properties:" prefix.
                if (arch != null && libraryName != null && o != null) {
                    return new BuildIdEntry(arch, libraryName, (String) o);
                }
                StringBuilder missingLibrary = new StringBuilder();
                if (arch == null) {
                    missingLibrary.append(" arch");
                }
                if (libraryName == null) {
                    missingLibrary.append(" libraryName");
                }
                if (o == null) {
                    missingLibrary.append(" buildId");
                }
                throw new IllegalStateException(helpers.Support.prefixed(missingLibrary, "Missing required properties:"));
            case 27:
                byte[] contents = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    String fileKey = reader.nextName();
                    switch (fileKey) {
                        case "contents":
                            // Base64.decode throws IllegalArgumentException on invalid input, so
                            // bad contents end the read with that exception instead of the
                            // missing-properties message.
                            contents = Base64.decode(reader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            break;
                        case "filename":
                            o = reader.nextString();
                            if (o == null) {
                                throw new NullPointerException("Null filename");
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Both fields are required; missing ones are listed filename first, then contents.
                if (o != null && contents != null) {
                    return new ReportFile((String) o, contents);
                }
                StringBuilder missingFile = new StringBuilder();
                if (o == null) {
                    missingFile.append(" filename");
                }
                if (contents == null) {
                    missingFile.append(" contents");
                }
                throw new IllegalStateException(helpers.Support.prefixed(missingFile, "Missing required properties:"));
            case 28:
                // No outer field is checked for presence here; the result is whatever
                // builder.build() returns.
                RolloutBuilder builder = new RolloutBuilder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String paramKey = reader.nextName();
                    switch (paramKey) {
                        case "parameterKey":
                            String parameterKey = reader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.parameterKey = parameterKey;
                            break;
                        case "parameterValue":
                            String parameterValue = reader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.parameterValue = parameterValue;
                            break;
                        case "templateVersion":
                            builder.templateVersion = reader.nextLong();
                            // Bit 1 of setFlags marks that templateVersion was read, since its
                            // value alone cannot show that.
                            builder.setFlags |= 1;
                            break;
                        case "rolloutVariant":
                            // The nested object needs both ids. A missing one throws at once,
                            // before any later outer key is read, naming rolloutId before
                            // variantId.
                            String variantId = null;
                            String rolloutId = null;
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String variantKey = reader.nextName();
                                switch (variantKey) {
                                    case "variantId":
                                        variantId = reader.nextString();
                                        if (variantId == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        break;
                                    case "rolloutId":
                                        rolloutId = reader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        break;
                                    default:
                                        reader.skipValue();
                                        break;
                                }
                            }
                            reader.endObject();
                            if (rolloutId == null || variantId == null) {
                                StringBuilder missingRollout = new StringBuilder();
                                if (rolloutId == null) {
                                    missingRollout.append(" rolloutId");
                                }
                                if (variantId == null) {
                                    missingRollout.append(" variantId");
                                }
                                throw new IllegalStateException(helpers.Support.prefixed(missingRollout, "Missing required properties:"));
                            }
                            builder.variant = new RolloutVariant(rolloutId, variantId);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return builder.build();
            default:
                // importance is an int whose 0 is a valid value, so bit 1 of setFlags, not the
                // value, marks it as present.
                List list = null;
                byte setFlags = 0;
                int importance = 0;
                reader.beginObject();
                while (reader.hasNext()) {
                    String threadKey = reader.nextName();
                    switch (threadKey) {
                        case "name":
                            o = reader.nextString();
                            if (o == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            importance = reader.nextInt();
                            setFlags = (byte) (setFlags | 1);
                            break;
                        case "frames":
                            json.ItemReader frameReader = new json.ItemReader(1);
                            list = json.JsonLists.readList(reader, frameReader);
                            if (list == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Example: {"name":"main","frames":[]} has no importance, so setFlags stays 0 and
                // the listed text is " importance".
                if (setFlags == 1 && o != null && list != null) {
                    return new ThreadInfo((String) o, importance, list);
                }
                StringBuilder missingThread = new StringBuilder();
                if (o == null) {
                    missingThread.append(" name");
                }
                if ((setFlags & 1) == 0) {
                    missingThread.append(" importance");
                }
                if (list == null) {
                    missingThread.append(" frames");
                }
                throw new IllegalStateException(helpers.Support.prefixed(missingThread, "Missing required properties:"));
        }
    }

    /**
     * Kind 21 returns one stream parser built from media.MediaConfig.defaults and 16; every other
     * kind returns one DefaultReader. A new array is built on each call.
     */
    @Override
    public Converter[] getConverters() {
        switch (kind) {
            case 21:
                return new Converter[]{new parsers.StreamParser(media.MediaConfig.defaults, 16)};
            default:
                return new Converter[]{new readers.DefaultReader()};
        }
    }

    /**
     * The switch has only a default branch, so every kind logs the exception at error level under
     * the FirebaseCrashlytics tag and nothing is rethrown.
     */
    @Override
    public void logSettingsError(Exception e) {
        switch (kind) {
            default:
                Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
                return;
        }

    }

    /**
     * Kinds 7, 8 and 9 read ExecutorsRegistrar fields a, c and b respectively through get() and
     * cast the result to ScheduledExecutorService. Any other kind returns
     * DefaultExecutor.INSTANCE. The request argument does not affect the choice.
     */
    @Override
    public Object getExecutorService(Request request) {
        switch (kind) {
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 9:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                components.LazyValue lazyExecutor = ExecutorsRegistrar.a;
                return DefaultExecutor.INSTANCE;
        }
    }
}
