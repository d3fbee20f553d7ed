/*
 * Holds eighteen shared ComposableBlock constants, all created once in the static initializer when
 * the class is first used. Each pairs a fixed int key with a content lambda, and every one passes
 * false as the third argument. Most lambdas come from ContentLambdas; headerStyle, counterStyle
 * and menuStyle take theirs from SecondaryContentLambdas. ProjectFieldsLambda reads hintStyle,
 * errorStyle, overlineStyle, bodyStyle and bodyEmphasisStyle as textField arguments.
 */
package app.projects.compose;

public abstract class TextStyles {
    public static final composition.ComposableBlock primaryStyle;
    public static final composition.ComposableBlock secondaryStyle;
    public static final composition.ComposableBlock titleStyle;
    public static final composition.ComposableBlock subtitleStyle;
    public static final composition.ComposableBlock captionStyle;
    public static final composition.ComposableBlock labelStyle;
    /**
     * Passed as the seventh textField argument in case 0 of ProjectFieldsLambda, for the field
     * bound to firstState.
     */
    public static final composition.ComposableBlock hintStyle;
    /**
     * Also passed in case 0 of ProjectFieldsLambda, for the field bound to secondState.
     */
    public static final composition.ComposableBlock errorStyle;
    public static final composition.ComposableBlock buttonStyle;
    public static final composition.ComposableBlock overlineStyle;
    public static final composition.ComposableBlock bodyStyle;
    /**
     * bodyEmphasisStyle is the only block here that goes in the ninth textField slot rather than
     * the seventh, alongside bodyStyle on the second field of case 1.
     */
    public static final composition.ComposableBlock bodyEmphasisStyle;
    public static final composition.ComposableBlock smallStyle;
    public static final composition.ComposableBlock headerStyle;
    public static final composition.ComposableBlock footerStyle;
    public static final composition.ComposableBlock counterStyle;
    public static final composition.ComposableBlock menuStyle;
    public static final composition.ComposableBlock chipStyle;

    static {
        // The fields are public and final, so the blocks cannot be reassigned, and besides the
        // lambda the int key is the only value that differs from field to field.
        primaryStyle = new composition.ComposableBlock(-439414382, ContentLambdas.PRIMARY, false);
        secondaryStyle = new composition.ComposableBlock(1142943831, ContentLambdas.SECONDARY, false);
        titleStyle = new composition.ComposableBlock(849873038, ContentLambdas.TITLE, false);
        subtitleStyle = new composition.ComposableBlock(338860879, ContentLambdas.SUBTITLE, false);
        captionStyle = new composition.ComposableBlock(2015884206, ContentLambdas.CAPTION, false);
        labelStyle = new composition.ComposableBlock(-172151280, ContentLambdas.LABEL, false);
        hintStyle = new composition.ComposableBlock(1569839246, ContentLambdas.HINT, false);
        errorStyle = new composition.ComposableBlock(-898318587, ContentLambdas.ERROR, false);
        buttonStyle = new composition.ComposableBlock(905846928, ContentLambdas.BUTTON, false);
        overlineStyle = new composition.ComposableBlock(-1573632879, ContentLambdas.OVERLINE, false);
        bodyStyle = new composition.ComposableBlock(253176584, ContentLambdas.BODY, false);
        bodyEmphasisStyle = new composition.ComposableBlock(-2028428218, ContentLambdas.BODY_EMPHASIS, false);
        smallStyle = new composition.ComposableBlock(241854610, ContentLambdas.SMALL, false);
        headerStyle = new composition.ComposableBlock(463019085, SecondaryContentLambdas.HEADER, false);
        footerStyle = new composition.ComposableBlock(678662640, ContentLambdas.FOOTER, false);
        counterStyle = new composition.ComposableBlock(710409811, SecondaryContentLambdas.COUNTER, false);
        menuStyle = new composition.ComposableBlock(2027175569, SecondaryContentLambdas.MENU, false);
        chipStyle = new composition.ComposableBlock(-1044900535, ContentLambdas.CHIP, false);
    }
}
