/*
 * Holds eight shared ComposableBlock constants built once in the static initializer, each pairing
 * a fixed int key with a content lambda taken from either ContentLambdas or
 * SecondaryContentLambdas.
 */
package app.projects.compose;

public abstract class FieldTextStyles {
    public static final composition.ComposableBlock fieldLabelStyle;
    public static final composition.ComposableBlock fieldValueStyle;
    public static final composition.ComposableBlock fieldHintStyle;
    public static final composition.ComposableBlock fieldErrorStyle;
    public static final composition.ComposableBlock fieldCounterStyle;
    public static final composition.ComposableBlock fieldPrefixStyle;
    public static final composition.ComposableBlock fieldSuffixStyle;
    public static final composition.ComposableBlock fieldTrailingStyle;

    static {
        // The lambda source differs from field to field, so a new field must name the holder class
        // as well as the entry.
        fieldLabelStyle = new composition.ComposableBlock(-1838877029, SecondaryContentLambdas.FIELD_LABEL, false);
        // ProjectFieldsLambda passes fieldValueStyle to FloatingChatButton.button, so changing
        // this block changes what that button receives.
        fieldValueStyle = new composition.ComposableBlock(-1340320227, SecondaryContentLambdas.FIELD_VALUE, false);
        fieldHintStyle = new composition.ComposableBlock(1039864162, ContentLambdas.FIELD_HINT, false);
        fieldErrorStyle = new composition.ComposableBlock(-1818564432, ContentLambdas.FIELD_ERROR, false);
        fieldCounterStyle = new composition.ComposableBlock(-1307219132, ContentLambdas.FIELD_COUNTER, false);
        fieldPrefixStyle = new composition.ComposableBlock(191062061, ContentLambdas.FIELD_PREFIX, false);
        fieldSuffixStyle = new composition.ComposableBlock(1629630609, SecondaryContentLambdas.FIELD_SUFFIX, false);
        fieldTrailingStyle = new composition.ComposableBlock(-1962774346, SecondaryContentLambdas.FIELD_TRAILING, false);
    }
}
