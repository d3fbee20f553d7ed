/*
 * Holds four shared ComposableBlock constants, each built once in the static initializer from a
 * fixed int key and a ContentLambdas entry, so every reader gets the same instance.
 */
package app.projects.compose;

public abstract class CaptionTextStyles {
    public static final composition.ComposableBlock captionPrimaryStyle;
    public static final composition.ComposableBlock captionSecondaryStyle;
    public static final composition.ComposableBlock captionHintStyle;
    public static final composition.ComposableBlock captionErrorStyle;

    static {
        // The fields are final, so this initializer is the only place a block is made, and no
        // later code can replace one.
        captionPrimaryStyle = new composition.ComposableBlock(-1549329248, ContentLambdas.CAPTION_PRIMARY, false);
        captionSecondaryStyle = new composition.ComposableBlock(-847258817, ContentLambdas.CAPTION_SECONDARY, false);
        captionHintStyle = new composition.ComposableBlock(1916289655, ContentLambdas.CAPTION_HINT, false);
        captionErrorStyle = new composition.ComposableBlock(-1336615329, ContentLambdas.CAPTION_ERROR, false);
    }
}
