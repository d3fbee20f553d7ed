/*
 * Runs many different two-argument callbacks of the chat UI through one class. The tag given at
 * construction selects a branch in invoke, and captured and extra hold whatever that branch needs;
 * each value is cast to the expected type only when the callback runs. Most branches are
 * composable bodies that take a Composer and an integer of changed flags. Each of these either
 * skips its group or emits layout nodes and runs nested content. The remaining branches calculate
 * lazy-grid column slots, run a subcomposition measure step, set a pair of float states, or handle
 * the start of a drag.
 */
package app.chat.compose

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import app.chat.ui.ChatMessageViewsKt
import app.chat.ui.ChatSingletons
import app.chat.ui.ChatUiState
import app.chat.ui.ImageViewerTapGestures
import app.chat.ui.CreateButtonContent
import app.chat.ui.SemanticsLabelLambda
import app.chat.ui.TransformLambda
import app.chat.ui.TransformUpdateLambda
import callbacks.DisposeCallback
import common.FloatStatesHolder
import common.StringResources
import composable.ComposableLambda
import composable.ComposableLambdaFactory
import dates.IsoDates
import geometry.Offset
import gestures.DragStarted
import gestures.DraggableNode
import gestures.TransformableState
import graphics.Colors
import graphics.Shapes
import imageloading.AsyncImages
import input.PointerInput
import input.PointerInputChange
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.Arrangement
import layout.BoxKt
import layout.ColumnKt
import layout.ColumnScopeInstance
import layout.HorizontalArrangement
import layout.PaddingValues
import layout.RowKt
import layout.RowScopeInstance
import layout.SpacerKt
import lazygrid.GridCells
import lazygrid.LazyGridSlots
import lazygrid.SemanticsTextLambda
import lazyitems.LazyLayoutItems
import lazylayout.CachedItemContent
import lazylayout.LazyLayoutItemContentFactory
import lazylayout.LazyLayoutItemProvider
import lazylayout.LazyLayoutMeasureScopeImpl
import lazylayout.LazySaveableStateHolder
import material3.AppBarDefaults
import material3.AppText
import material3.ButtonDefaults
import material3.ColorScheme
import material3.DatePickerDefaults
import material3.DatePickerFormatter
import material3.DatePickerKt
import material3.DatePickerState
import material3.IconButtonKt
import material3.LocalColors
import material3.MenuColors
import material3.SlotScope
import material3.ThemeLocals
import material3.Typography
import material3.TypographyLocals
import node.NodeCompanion
import outline.ComposerOutlines
import popup.PopupLambdas
import popup.PopupLayout
import popup.PopupMeasurePolicy
import popup.PopupPositionCallback
import remember.RememberSaveableKt
import runtime.Composer
import runtime.ComposerKt
import runtime.MutableFloatState
import runtime.MutableState
import runtime.RuntimeHelpers
import saveable.HolderFactory
import saveable.SaveableLocals
import saveable.SaveableStateHolderImpl
import saveable.SaveableStateRegistry
import shape.RoundedShapes
import tokens.ComponentTokens
import tracking.VelocityTracking
import flow.share.Alignments
import flow.share.ComposedModifiers
import ui.EmptyModifier
import flow.share.Modifier
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import update.KeyHashUpdater
import velocity.VelocityTracker
import java.util.Calendar

/**
 * Two-argument callbacks sharing one class; [tag] selects which body [invoke] runs.
 */
class ContentLambda(
    @JvmField val captured: Any?,
    @JvmField val tag: Int,
    @JvmField val extra: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds the tag 7 title box. The content lambda is stored as captured and leading as extra,
     * and a null leading is what makes tag 7 align the title to the start instead of centering it.
     */
    constructor(
        leading: ((Any?, Any?) -> Any?)?,
        content: ((Any?, Any?) -> Any?)?
    ) : this(content, 7, leading)

    /**
     * Builds the tag 1 three-column slot calculation, storing the padding as captured and the
     * arrangement as extra.
     */
    constructor(
        padding: PaddingValues?,
        cells: GridCells?,
        arrangement: HorizontalArrangement?
    ) : this(padding, 1, arrangement)

    /**
     * The return value depends on the tag. Composable branches return Unit, tag 1 returns
     * LazyGridSlots and tag 3 returns the measure lambda's result. Any tag outside 0 to 16 falls
     * through to the drag-start branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This is the sentinel the composer returns for a slot that was never written. Each
        // remember pattern below compares against it by identity so that its value is created only
        // once.
        val empty = ComposerKt.Empty
        // Every modifier chain built below starts from this base modifier.
        val modifier = EmptyModifier.INSTANCE
        return when (tag) {
            0 -> {
                val composer = p1 as Composer
                // The group is skipped only when the low two flag bits equal 2 and the composer
                // reports that it may skip. Any other flag value composes the body again.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The active flag is read from the holder on every pass, so the branch below
                    // follows changes to it.
                    val active = (captured as ChatUiStateHolder).active.value as Boolean
                    composer.updateValue(active)
                    val changed = composer.changed(active)
                    composer.startReplaceableGroup(-869707859)
                    // The content held in extra is composed only while the flag is true. Otherwise
                    // the group is deactivated, and the result of the changed check is passed
                    // along.
                    if (active) {
                        (extra as (Any?, Any?) -> Any?).invoke(composer, 0)
                    } else {
                        composer.deactivateToEndGroup(changed)
                    }
                    // Closes the replaceable group and then calls endDefaults. Tag 2 repeats the
                    // same closing order.
                    composer.end(false)
                    composer.endDefaults()
                }
                Unit
            }
            1 -> {
                val density = p1 as Density
                val constraints = (p2 as Constraints).value
                // Columns can only be sized from a finite width, so an unbounded maximum width
                // (Int.MAX_VALUE) is rejected with an exception.
                if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // Slots are always arranged left to right here, whatever the ambient direction is.
                val direction = LayoutDirection.Ltr
                val padding = captured as PaddingValues
                val sidePadding = PaddingKt.e(padding, direction)
                val horizontalPadding = PaddingKt.d(padding, direction) + sidePadding
                // The usable width is the maximum width minus the padding sum rounded to pixels.
                // For example, 1080 px with a 32 px sum gives 1048.
                val gridWidth = Constraints.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val arrangement = extra as HorizontalArrangement
                // Three equal columns; the remainder goes one pixel each to the first columns.
                val available = gridWidth - density.roundToPx(arrangement.spacing()) * 2
                // Two spacings are removed for the gaps between the three columns. For example, a
                // gridWidth of 1048 with an 8 px spacing leaves 1032, which gives three cells of
                // 344. With 1033 left over, the sizes become 345, 344 and 344.
                val cellSize = available / 3
                val remainder = available % 3
                val sizesList = ArrayList<Int>(3)
                for (column in 0 until 3) {
                    sizesList.add((if (column < remainder) 1 else 0) + cellSize)
                }
                val sizes = sizesList.toIntArray()
                val positions = IntArray(sizes.size)
                // The arrangement writes each column's start offset into positions, and the sizes
                // and positions together form the slot result.
                arrangement.arrange(density, gridWidth, sizes, direction, positions)
                LazyGridSlots(sizes, positions)
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val factory = captured as LazyLayoutItemContentFactory
                    // The item provider is fetched on every composition, so index lookups see the
                    // current item list.
                    val itemProvider = factory.itemProvider.invoke() as LazyLayoutItemProvider
                    val itemContent = extra as CachedItemContent
                    var index = itemContent.lastKnownIndex
                    val itemCount = itemProvider.getItemCount()
                    val key = itemContent.key
                    // The cached index is trusted only while it is still in range and still maps
                    // to the same key. Otherwise the index is looked up by key. For example, a
                    // cached index of 5 after the list shrinks to 4 items fails the range check.
                    if (index >= itemCount || itemProvider.getKey(index) != key) {
                        index = itemProvider.getIndex(key)
                        if (index != -1) {
                            // The cache is overwritten only with an index that was found. A
                            // missing key (-1) leaves the old cached value in place.
                            itemContent.lastKnownIndex = index
                        }
                    }
                    // An index of -1 means the key is gone from the provider. The item's group is
                    // then deactivated instead of being composed at some other position.
                    val isValid = index != -1
                    composer.updateValue(isValid)
                    val changed = composer.changed(isValid)
                    composer.startReplaceableGroup(-869707859)
                    if (isValid) {
                        composer.startReplaceableGroup(-2120167269)
                        // Composes the item at its current index, passing the factory's saveable
                        // state holder and the item's key.
                        LazyLayoutItems.SkippableItem(
                            itemProvider, factory.saveableStateHolder, index, itemContent.key, composer, 0
                        )
                        composer.end(false)
                    } else {
                        composer.deactivateToEndGroup(changed)
                    }
                    composer.end(false)
                    composer.endDefaults()
                    // The dispose callback is rebuilt only when a different itemContent instance
                    // arrives. It is registered as a disposable effect with the item key as its
                    // key.
                    val instanceChanged = composer.changedInstance(itemContent)
                    var effect = composer.rememberedValue()
                    if (instanceChanged || effect === empty) {
                        effect = DisposeCallback(2, itemContent)
                        composer.updateRememberedValue(effect)
                    }
                    RuntimeHelpers.disposableEffect(key, effect as (Any?) -> Any?, composer)
                }
                Unit
            }
            3 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = (p2 as Constraints).value
                // Wraps the subcompose scope together with the captured factory. The wrapper and
                // the reboxed constraints are then passed to the measure lambda in extra, and its
                // result is returned, possibly null.
                val measureScope = LazyLayoutMeasureScopeImpl(captured as LazyLayoutItemContentFactory, scope)
                val boxedConstraints = Constraints(constraints)
                (extra as (Any?, Any?) -> Any?).invoke(measureScope, boxedConstraints) as MeasureResult?
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-796080049)
                    // The holder is remembered saveably with no inputs, so no input change can
                    // reset it. HolderFactory builds it the first time, and the holder's Saver
                    // restores it afterwards.
                    val holder = RememberSaveableKt.rememberSaveable(
                        arrayOf<Any?>(), SaveableStateHolderImpl.Saver, null, HolderFactory.INSTANCE, composer, 3072, 4
                    ) as SaveableStateHolderImpl
                    // The parent registry is reassigned on every composition, so the holder always
                    // points at the registry currently provided above it.
                    holder.parentSaveableStateRegistry =
                        composer.consume(SaveableLocals.LocalSaveableStateRegistry) as SaveableStateRegistry
                    composer.end(false)
                    val stateHolder = captured as LazySaveableStateHolder
                    // The holder is published before the content runs, so the content invoked next
                    // already finds wrappedHolder set.
                    stateHolder.wrappedHolder.value = holder
                    (extra as ComposableLambdaFactory).invoke(stateHolder, composer, 0)
                }
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                // This branch masks the flags with 0xb instead of 3, but it skips under the same
                // rule: the masked value must equal 2.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val timeZone = ChatMessageViewsKt.timeZone
                    val chatState = extra as MutableState<*>
                    // The title falls back in this order: a non-blank partnerName, then the user
                    // label with partnerId converted by toInt, then the chat label with the
                    // captured string. A blank name and a null name both take the same fallback
                    // path.
                    var title = (chatState.value as ChatUiState).partnerName
                    if (title != null) {
                        if (title.isBlank()) {
                            title = null
                        }
                        if (title == null) {
                            val partnerId = (chatState.value as ChatUiState).partnerId
                            title = if (partnerId != null) {
                                "Пользователь #" + partnerId.toInt()
                            } else {
                                "Чат " + (captured as String)
                            }
                        }
                    } else {
                        val partnerId = (chatState.value as ChatUiState).partnerId
                        title = if (partnerId != null) {
                            "Пользователь #" + partnerId.toInt()
                        } else {
                            "Чат " + (captured as String)
                        }
                    }

                    // Row: avatar, spacer, then a column with the title and the status line.
                    val verticalAlignment = Alignments.CenterVertically
                    // Every layout node in this class is emitted in the same sequence. It starts a
                    // reusable node, creates it when inserting or reuses the existing one, then
                    // applies the measure policy, the composition locals, the key hash and the
                    // modifier. The key hash is written only on insert or when the remembered hash
                    // differs.
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.currentCompositeKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowModifier = ComposedModifiers.materialize(composer, modifier)
                    val constructor = NodeCompanion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeCompanion.SetMeasurePolicy
                    RuntimeHelpers.update(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeCompanion.SetResolvedCompositionLocals
                    RuntimeHelpers.update(composer, rowLocals, setLocals)
                    val setKeyHash = NodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashUpdater.apply(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeCompanion.SetModifier
                    RuntimeHelpers.update(composer, rowModifier, setModifier)

                    val avatar = (chatState.value as ChatUiState).partnerAvatar
                    val name = (chatState.value as ChatUiState).partnerName
                    // The initial is taken from the raw partnerName, not from the computed title.
                    // Fallback titles therefore give avatar a null initial.
                    val initial: String?
                    val firstChar = name?.firstOrNull()
                    if (name != null && firstChar != null) {
                        initial = firstChar.toString()
                    } else {
                        initial = null
                    }
                    ChatMessageViewsKt.avatar(avatar, initial, composer, 0)
                    SpacerKt.Spacer(composer, SizeKt.m(10f))

                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composer, 0)
                    val columnKeyHash = composer.currentCompositeKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnModifier = ComposedModifiers.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, columnPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        KeyHashUpdater.apply(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, columnModifier, setModifier)
                    // The title is drawn first inside the column, above the optional status line.
                    AppText.text(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                        composer, 0, 3120, 120830
                    )

                    // Status has a fixed priority: typing beats online, and online beats a
                    // last-seen time. When none of these applies, status stays null and no status
                    // line is drawn.
                    val status: String?
                    if ((chatState.value as ChatUiState).partnerTyping) {
                        status = "печатает…"
                    } else if ((chatState.value as ChatUiState).partnerOnline) {
                        status = "онлайн"
                    } else if ((chatState.value as ChatUiState).partnerLastSeenAt != null) {
                        val lastSeenAt = (chatState.value as ChatUiState).partnerLastSeenAt!!
                        // If the timestamp cannot be parsed, the relative part stays empty and the
                        // status shows only its prefix.
                        val date = IsoDates.parse(lastSeenAt)
                        val ago: String
                        if (date == null) {
                            ago = ""
                        } else {
                            val zone = ChatMessageViewsKt.timeZone
                            // Both calendars use the shared chat time zone, so the day comparisons
                            // below are made in that zone.
                            val now = Calendar.getInstance(zone)
                            val seen = Calendar.getInstance(zone)
                            seen.time = date
                            val seconds = (now.timeInMillis - seen.timeInMillis) / 1000
                            // Negative ages, from timestamps ahead of the clock, count as "just
                            // now" along with anything under 60 seconds.
                            if (seconds < 0L || seconds < 60L) {
                                ago = "только что"
                            } else if (seconds < 3600L) {
                                // Minutes are whole and rounded down: 150 s shows as 2 and 3599 s
                                // as 59.
                                ago = "${seconds / 60} мин назад"
                            } else {
                                // From one hour on, calendar days decide the wording. A match on
                                // both year and day of year gives the "today at" form with the
                                // formatted time.
                                val sameDay = now.get(Calendar.YEAR) == seen.get(Calendar.YEAR) &&
                                    now.get(Calendar.DAY_OF_YEAR) == seen.get(Calendar.DAY_OF_YEAR)
                                val timeFormat = ChatMessageViewsKt.timeFormat
                                if (sameDay) {
                                    ago = "сегодня в " + timeFormat.format(date)
                                } else {
                                    // Yesterday is found by stepping a copy of now back one day,
                                    // which also covers the year boundary. For example, on 1
                                    // January this matches 31 December of the previous year.
                                    val yesterday = now.clone() as Calendar
                                    yesterday.add(Calendar.DAY_OF_YEAR, -1)
                                    ago = if (yesterday.get(Calendar.YEAR) == seen.get(Calendar.YEAR) &&
                                        yesterday.get(Calendar.DAY_OF_YEAR) == seen.get(Calendar.DAY_OF_YEAR)
                                    ) {
                                        "вчера в " + timeFormat.format(date)
                                    } else {
                                        // Anything older than yesterday shows the full date
                                        // followed by the time.
                                        ChatMessageViewsKt.dateFormat.format(date) + " в " + timeFormat.format(date)
                                    }
                                }
                            }
                        }
                        status = "был " + ago
                    } else {
                        status = null
                    }

                    // The optional status gets its own replaceable group, and each color branch
                    // inside it opens a further group.
                    composer.startReplaceableGroup(1166444031)
                    if (status != null) {
                        val style = (composer.consume(TypographyLocals.LocalTypography) as Typography).captionStyle
                        val color: Long
                        // A typing status uses the primary color, while online and last-seen
                        // statuses use the muted text color.
                        if ((chatState.value as ChatUiState).partnerTyping) {
                            composer.startReplaceableGroup(1166453926)
                            color = (composer.consume(LocalColors.local) as ColorScheme).primary
                            composer.end(false)
                        } else {
                            composer.startReplaceableGroup(1166456335)
                            color = (composer.consume(LocalColors.local) as ColorScheme).mutedText
                            composer.end(false)
                        }
                        AppText.text(
                            status, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composer, 0, 0, 65530
                        )
                    }
                    // Closes the status group, then the column node, then the row node. These ends
                    // must mirror the starts above in reverse order.
                    composer.end(false)
                    composer.end(true)
                    composer.end(true)
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1887591961)
                    // The scale and both offsets are remembered once with no keys, starting at 1,
                    // 0 and 0, so zoom and pan persist across recompositions.
                    var scaleSlot = composer.rememberedValue()
                    if (scaleSlot === empty) {
                        scaleSlot = RuntimeHelpers.mutableFloatStateOf(1.0f)
                        composer.updateRememberedValue(scaleSlot)
                    }
                    val scale = scaleSlot as MutableFloatState
                    var offsetXSlot = ComposerOutlines.nextGroupValue(composer, false, 1887593881)
                    if (offsetXSlot === empty) {
                        offsetXSlot = RuntimeHelpers.mutableFloatStateOf(0.0f)
                        composer.updateRememberedValue(offsetXSlot)
                    }
                    val offsetX = offsetXSlot as MutableFloatState
                    var offsetYSlot = ComposerOutlines.nextGroupValue(composer, false, 1887595801)
                    if (offsetYSlot === empty) {
                        offsetYSlot = RuntimeHelpers.mutableFloatStateOf(0.0f)
                        composer.updateRememberedValue(offsetYSlot)
                    }
                    val offsetY = offsetYSlot as MutableFloatState
                    // The transform callback is created once as well and holds the three float
                    // states it is given.
                    var transformSlot = ComposerOutlines.nextGroupValue(composer, false, 1887599149)
                    if (transformSlot === empty) {
                        transformSlot = TransformUpdateLambda(scale, offsetX, offsetY, 0)
                        composer.updateRememberedValue(transformSlot)
                    }
                    val onTransform = transformSlot as (Any?, Any?, Any?) -> Any?
                    composer.end(false)
                    // Wrapping the callback in updated state lets the TransformableState, which is
                    // remembered once, call the callback from the latest composition.
                    val onTransformState = RuntimeHelpers.rememberUpdatedState(onTransform, composer)
                    var transformableSlot = composer.rememberedValue()
                    if (transformableSlot === empty) {
                        val callback = TransformLambda(onTransformState, 1)
                        val transformable = TransformableState(callback)
                        composer.updateRememberedValue(transformable)
                        transformableSlot = transformable
                    }
                    val transformableState = transformableSlot as TransformableState
                    val fillSize = SizeKt.b
                    val black = Colors.Black
                    // Draws a near-opaque black backdrop at 95% alpha.
                    val backgroundModifier =
                        BackgroundKt.background(fillSize, Colors.withAlpha(0.95f, black), Shapes.Rectangle)
                    composer.startReplaceableGroup(1887617868)
                    // The tap handler is rebuilt whenever a different dismiss callback arrives. It
                    // also receives the scale and both offset states.
                    val dismissChanged = composer.changed(captured as () -> Any?)
                    var gestureSlot = composer.rememberedValue()
                    if (dismissChanged || gestureSlot === empty) {
                        gestureSlot = ImageViewerTapGestures(scale, offsetX, offsetY, captured as () -> Any?, null)
                        composer.updateRememberedValue(gestureSlot)
                    }
                    val gestureHandler = gestureSlot as (Any?, Any?) -> Any?
                    composer.end(false)
                    val boxModifier = PointerInput.pointerInput(backgroundModifier, Unit, gestureHandler)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.TopStart, false)
                    val keyHash = composer.currentCompositeKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, boxModifier)
                    val constructor = NodeCompanion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, boxPolicy, NodeCompanion.SetMeasurePolicy)
                    RuntimeHelpers.update(composer, locals, NodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = NodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, NodeCompanion.SetModifier)
                    val boxScope = BoxScopeInstance.INSTANCE
                    val contentScale = ContentScales.Fit
                    // The scale state is passed for both axes, followed by the two offsets. The
                    // result is combined with transformableState. Because the float values are
                    // read here, this modifier is rebuilt when they change.
                    val imageModifier = androidx.compose.foundation.gestures.a_2.d(
                        GraphicsLayerModifierKt.b(
                            fillSize, scale.floatValue, scale.floatValue, 0.0f, offsetX.floatValue,
                            offsetY.floatValue, 0.0f, 0.0f, null, false, 131044
                        ),
                        transformableState
                    )
                    // Loads the model held in extra with Fit content scaling.
                    AsyncImages.asyncImage(extra, null, imageModifier, contentScale, composer, 1572920, 4024)
                    // The close button is aligned to the box's top end on a circle of 40% black.
                    // It calls the same captured dismiss callback that the tap handler receives.
                    val buttonModifier = BackgroundKt.background(
                        PaddingKt.g(boxScope.align(modifier, Alignments.TopEnd), 8f),
                        Colors.withAlpha(0.4f, black),
                        RoundedShapes.Circle
                    )
                    val buttonContent = ChatSingletons.dismissButtonContent
                    IconButtonKt.IconButton(
                        captured as () -> Any?, buttonModifier, false, null, null, buttonContent, composer, 196608, 28
                    )
                    // Closes the box node opened above.
                    composer.end(true)
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = PaddingKt.padding(modifier, AppBarDefaults.titlePadding)
                    // The title box is aligned within the parent column: to the start when there
                    // is no leading content, and centered otherwise.
                    val alignment = if (extra == null) Alignments.Start else Alignments.CenterHorizontally
                    val boxModifier = ColumnScopeInstance.INSTANCE.align(paddedModifier, alignment)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.TopStart, false)
                    val keyHash = composer.currentCompositeKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, boxModifier)
                    val constructor = NodeCompanion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, boxPolicy, NodeCompanion.SetMeasurePolicy)
                    RuntimeHelpers.update(composer, locals, NodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = NodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, NodeCompanion.SetModifier)
                    (captured as (Any?, Any?) -> Any?).invoke(composer, 0)
                    composer.end(true)
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The label comes from a string resource and feeds only the semantics below.
                    val label = StringResources.stringResource(2131755168, composer)
                    val minWidth = AppBarDefaults.minWidth
                    val minHeight = AppBarDefaults.minHeight
                    // Starts from the modifier held in captured, together with the app bar's
                    // minimum width and height.
                    val sizedModifier = SizeKt.l(captured as Modifier, minWidth, minHeight, 10)
                    val labelChanged = composer.changed(label)
                    var semanticsSlot = composer.rememberedValue()
                    // The semantics lambda is rebuilt only when the label text changes.
                    if (labelChanged || semanticsSlot === empty) {
                        semanticsSlot = SemanticsLabelLambda(label, 2)
                        composer.updateRememberedValue(semanticsSlot)
                    }
                    val boxModifier = sizedModifier.then(
                        semantics.SemanticsModifiers.semantics(modifier, false, semanticsSlot as (Any?) -> Any?)
                    )
                    // Unlike every other box in this class, this one passes true as the second
                    // argument of its measure policy.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.TopStart, true)
                    val keyHash = composer.currentCompositeKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, boxModifier)
                    val constructor = NodeCompanion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, boxPolicy, NodeCompanion.SetMeasurePolicy)
                    RuntimeHelpers.update(composer, locals, NodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = NodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, NodeCompanion.SetModifier)
                    (extra as ComposableLambdaFactory).invoke(composer, 0)
                    composer.end(true)
                }
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The button content row combines the minimum button size with the captured
                    // content padding, and its children are centered in both directions.
                    val rowModifier = PaddingKt.padding(
                        SizeKt.a(modifier, ButtonDefaults.MinWidth, ButtonDefaults.MinHeight),
                        captured as PaddingValues
                    )
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Center, Alignments.CenterVertically, composer, 54)
                    val keyHash = composer.currentCompositeKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, rowModifier)
                    val constructor = NodeCompanion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, rowPolicy, NodeCompanion.SetMeasurePolicy)
                    RuntimeHelpers.update(composer, locals, NodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = NodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, NodeCompanion.SetModifier)
                    // The content in extra runs with the row scope as its first argument and 6 as
                    // its flags.
                    val rowScope = RowScopeInstance.INSTANCE
                    (extra as (Any?, Any?, Any?) -> Any?).invoke(rowScope, composer, 6)
                    composer.end(true)
                }
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val text = captured as String
                    // The non-short-circuit or evaluates changed for both strings, so each value
                    // is recorded on every pass. A change in either one rebuilds the semantics
                    // lambda.
                    val textChanged = composer.changed(text)
                    val target = extra as String
                    val changed = textChanged or composer.changed(target)
                    var semanticsSlot = composer.rememberedValue()
                    if (changed || semanticsSlot === empty) {
                        semanticsSlot = SemanticsTextLambda(captured as String, 23, target)
                        composer.updateRememberedValue(semanticsSlot)
                    }
                    AppText.text(
                        text,
                        semantics.SemanticsModifiers.semantics(modifier, false, semanticsSlot as (Any?) -> Any?),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131068
                    )
                }
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val defaults = DatePickerDefaults.INSTANCE
                    val pickerState = captured as DatePickerState
                    // Reads the picker's current selection and display mode, and formats the
                    // headline with the formatter held in extra.
                    val selectedDate = pickerState.selectedDate()
                    val displayMode = pickerState.displayMode()
                    val headlineModifier = PaddingKt.padding(modifier, DatePickerKt.HeadlinePadding)
                    defaults.DatePickerHeadline(
                        selectedDate, displayMode, extra as DatePickerFormatter, headlineModifier, composer, 27648
                    )
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The content in extra runs with the menu's text color provided, together with
                    // the default component token.
                    ThemeLocals.provide(
                        (captured as MenuColors).textColor,
                        ComponentTokens.defaultToken,
                        extra as ComposableLambdaFactory,
                        composer,
                        48
                    )
                }
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The content in extra runs under the text style of the captured typography.
                    AppText.provideTextStyle((captured as Typography).textStyle, extra as ComposableLambdaFactory, composer, 0)
                }
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Calls the captured three-argument content, passing the slot scope held in
                    // extra as its first argument and 0 as its flags.
                    val scope = extra as SlotScope
                    (captured as (Any?, Any?, Any?) -> Any?).invoke(scope, composer, 0)
                }
                Unit
            }
            15 -> {
                // Receives a pair of numbers. For example, (12.5, 40) writes 12.5 and 40 into the
                // two float states and also stores 12.5 in the shared FloatRef.
                val first = (p1 as Number).toFloat()
                val second = (p2 as Number).toFloat()
                val states = (captured as FloatStatesHolder).states
                (states.first as MutableFloatState).floatValue = first
                (states.second as MutableFloatState).floatValue = second
                (extra as Ref.FloatRef).element = first
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds the popup content node from semantics taken from PopupLambdas, a
                    // position callback, and an alpha layer used while placement is not yet
                    // possible.
                    val semanticsModifier =
                        semantics.SemanticsModifiers.semantics(modifier, false, PopupLambdas.popupSemantics)
                    val popupLayout = captured as PopupLayout
                    val layoutChanged = composer.changedInstance(popupLayout)
                    // The position callback is rebuilt only when a different PopupLayout instance
                    // arrives.
                    var positionedSlot = composer.rememberedValue()
                    if (layoutChanged || positionedSlot === empty) {
                        positionedSlot = PopupPositionCallback(popupLayout, 1)
                        composer.updateRememberedValue(positionedSlot)
                    }
                    val positionedModifier =
                        androidx.compose.ui.layout.a_2.e(semanticsModifier, positionedSlot as (Any?) -> Any?)
                    // Hidden until the popup position can be calculated.
                    val alpha: Float
                    if (popupLayout.canCalculatePosition) {
                        alpha = 1.0f
                    } else {
                        alpha = 0.0f
                    }
                    // The layer is added only while alpha is 0. Once the position can be
                    // calculated, the chain carries no extra layer.
                    val layerModifier = if (alpha != 1.0f) {
                        GraphicsLayerModifierKt.b(
                            positionedModifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126971
                        )
                    } else {
                        positionedModifier
                    }
                    // The popup content is created under a fixed key and reads the state held in
                    // extra.
                    val content = ComposableLambda.create(
                        606497925, CreateButtonContent(extra as MutableState<*>, 11), composer
                    )
                    val measurePolicy = PopupMeasurePolicy.INSTANCE
                    val keyHash = composer.currentCompositeKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, layerModifier)
                    val constructor = NodeCompanion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.update(composer, measurePolicy, NodeCompanion.SetMeasurePolicy)
                    RuntimeHelpers.update(composer, locals, NodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = NodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, NodeCompanion.SetModifier)
                    // Runs the content with flags 6 and then closes the popup node.
                    content.invoke(composer, 6)
                    composer.end(true)
                }
                Unit
            }
            else -> {
                // The first pointer change is fed to the velocity tracker before the start event
                // is sent, so the tracked velocity includes it.
                val change = p1 as PointerInputChange
                val offset = (p2 as Offset).packedValue
                VelocityTracking.addPointerInputChange(captured as VelocityTracker, change)
                val channel = (extra as DraggableNode).channel
                if (channel != null) {
                    // trySend does not suspend and its result is ignored, so an event the channel
                    // cannot take is dropped. When there is no channel, nothing is sent.
                    channel.trySend(DragStarted(offset))
                }
                Unit
            }
        }
    }
}
